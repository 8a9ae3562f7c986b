package qa

/**
 * The two vehicle groups of the sign-up vehicle list.
 */
enum class VehicleCategory {
    LIGHT, HEAVY
}
