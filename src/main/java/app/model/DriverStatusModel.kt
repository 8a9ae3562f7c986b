/*
 * Bundles the display values for a status panel: address text fields, several nullable int styling
 * values and a routing target LatLng. Every field defaults to null, so callers set only what they
 * need. Only statusText and routingTitle can change after construction.
 */
package app.model

import org.neshan.common.model.LatLng

data class DriverStatusModel(
    var statusText: Int? = null,
    private val statusAddress: String? = null,
    private val statusAddressComment: String? = null,
    private val statusAddressCall: String? = null,
    private val statusTextColor: Int? = null,
    private val statusAddressCallColor: Int? = null,
    private val statusButtonColor: Int? = null,
    var routingTitle: Int? = null,
    private val routingLatLong: LatLng? = null
) {
    fun getAddress() = statusAddress
    fun getAddressComment() = statusAddressComment
    fun getAddressMobile() = statusAddressCall
    /**
     * The getter names for the three colour ints differ from their fields: this returns
     * statusTextColor, getPhoneIcon returns statusAddressCallColor, and getPolylineColor returns
     * statusButtonColor.
     */
    fun getAddressIcon() = statusTextColor
    fun getPhoneIcon() = statusAddressCallColor
    fun getPolylineColor() = statusButtonColor
    fun getRoutingLocation() = routingLatLong
}
