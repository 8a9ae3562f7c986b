/*
 * Describes a vehicle option by category, name, description and loader types. Every field defaults
 * to null, and only the description can be changed after construction.
 */
package app.model

import qa.VehicleCategory

data class Vehicle(
    private val type: VehicleCategory? = null,
    private val name: String? = null,
    private var description: String? = null,
    private val loaderTypes: List<String?>? = null,
) {
    fun getType(): VehicleCategory? = type
    fun getName(): String? = name
    fun getDescription(): String? = description
    fun setDescription(description: String?) {
        this.description = description
    }
    fun getLoaderTypes(): List<String?>? = loaderTypes
}
