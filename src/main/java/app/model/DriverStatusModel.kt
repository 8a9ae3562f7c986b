package app.model

import org.neshan.common.model.LatLng

/**
 * All fields default to null, so callers pass only what applies. Only statusText and routingTitle
 * can change after construction.
 */
data class DriverStatusModel(
    var statusText: Int? = null,
    private val address: String? = null,
    private val addressComment: String? = null,
    private val addressMobile: String? = null,
    private val addressIcon: Int? = null,
    private val phoneIcon: Int? = null,
    private val polylineColor: Int? = null,
    var routingTitle: Int? = null,
    private val routingLocation: LatLng? = null
) {
    fun getAddress() = address
    fun getAddressComment() = addressComment
    fun getAddressMobile() = addressMobile
    fun getAddressIcon() = addressIcon
    fun getPhoneIcon() = phoneIcon
    fun getPolylineColor() = polylineColor
    fun getRoutingLocation() = routingLocation
}
