/*
 * Bundles an order with an accompanying message as one event value.
 */
package app.model

data class OrderActivationEvent(
    val message: String,
    val order: Order
)
