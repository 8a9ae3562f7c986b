/*
 * Turns an integer status value into the text, icons, colors, address, phone number, routing title
 * and map coordinates for one order, based on an origin address and an ordered list of destination
 * addresses. A lookup table is filled once when the helper is built. Origin-side statuses point at
 * the origin, numbered-destination statuses at the matching list index, and the general
 * destination statuses at the last list entry. getStatusItem reads that table, rewrites the titles
 * of three final-leg entries when there are several destinations, and falls back to a fresh origin
 * model for values the table lacks. getPrimesFor and getNextPrime supply a fixed ordered integer
 * sequence per destination count and step one place forward through it.
 */
package com.driver.baarnet.util

import android.content.Context
import com.driver.baarnet.R
import org.neshan.common.model.LatLng
import enums.DriverStatus
import app.model.Address
import app.model.DriverStatusModel

/**
 * The address fields and coordinates in the table below are read from origin and destinations
 * once, while the property initializer runs. Only destinations.size is read again on each
 * getStatusItem call, and origin is read again by the fallback. The context is used only to
 * resolve string resources for the guard in getStatusItem.
 */
class DriverStatusHelper(
    private val context: Context,
    private val origin: Address,
    private val destinations: List<Address>,
) {
    // Map of status values to their corresponding text and navigation data
    private val statusesByValue = mapOf(
        // Origin stage
        DriverStatus.MOVING_TO_ORIGIN.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_ORIGIN.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        DriverStatus.I_REACHED_ORIGIN.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_ORIGIN.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        DriverStatus.LOADING_DONE.value to DriverStatusModel(
            statusText = DriverStatus.LOADING_DONE.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        // Final destination stage
        DriverStatus.I_REACHED_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_DESTINATION.text,
            statusAddress = destinations.lastOrNull()?.address,
            statusAddressComment = destinations.lastOrNull()?.comment,
            statusAddressCall = destinations.lastOrNull()?.mobile,
            statusTextColor = R.drawable.ic_location_orange,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.destination,
            routingLatLong = destinations.lastOrNull()?.let {
                // Coordinates for the last-destination statuses come from the final list entry.
                // With an empty list, lastOrNull is null, so address, comment, phone and
                // coordinates are all null. A LatLng is built only when both latitude and
                // longitude are present; if either is missing the result is null rather than a
                // partial point.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.SIGNATURE_TAKEN.value to DriverStatusModel(
            statusText = DriverStatus.SIGNATURE_TAKEN.text,
            statusAddress = destinations.lastOrNull()?.address,
            statusAddressComment = destinations.lastOrNull()?.comment,
            statusAddressCall = destinations.lastOrNull()?.mobile,
            statusTextColor = R.drawable.ic_location_orange,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.destination,
            routingLatLong = destinations.lastOrNull()?.let {
                // With a single destination, lastOrNull and getOrNull(0) pick the same address, so
                // the general destination statuses and the first-destination statuses then carry
                // identical address data and differ only in text, icon and routing title.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.CARGO_UNLOADED.value to DriverStatusModel(
            statusText = DriverStatus.CARGO_UNLOADED.text,
            statusAddress = destinations.lastOrNull()?.address,
            statusAddressComment = destinations.lastOrNull()?.comment,
            statusAddressCall = destinations.lastOrNull()?.mobile,
            statusTextColor = R.drawable.ic_location_orange,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.destination,
            routingLatLong = destinations.lastOrNull()?.let {
                // getStatusItem later changes only the routing title of this entry, never its
                // text, so it keeps the general unloaded wording even on multi-destination orders.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Return to origin stage
        DriverStatus.RETURNING_TO_ORIGIN.value to DriverStatusModel(
            statusText = DriverStatus.RETURNING_TO_ORIGIN.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        DriverStatus.I_RETURNED_TO_ORIGIN.value to DriverStatusModel(
            statusText = DriverStatus.I_RETURNED_TO_ORIGIN.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        DriverStatus.I_DELIVERED_CARGO_TO_ORIGIN.value to DriverStatusModel(
            statusText = DriverStatus.I_DELIVERED_CARGO_TO_ORIGIN.text,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        ),

        // First destination stage
        DriverStatus.MOVING_TO_FIRST_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_FIRST_DESTINATION.text,
            statusAddress = destinations.getOrNull(0)?.address,
            statusAddressComment = destinations.getOrNull(0)?.comment,
            statusAddressCall = destinations.getOrNull(0)?.mobile,
            statusTextColor = R.drawable.ic_destination_1,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.first_destination,
            routingLatLong = destinations.getOrNull(0)?.let {
                // Numbered destination stages index the list from zero, so the first destination
                // is index 0 and the fifth is index 4.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Second destination stage
        DriverStatus.MOVING_TO_SECOND_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_SECOND_DESTINATION.text,
            statusAddress = destinations.getOrNull(1)?.address,
            statusAddressComment = destinations.getOrNull(1)?.comment,
            statusAddressCall = destinations.getOrNull(1)?.mobile,
            statusTextColor = R.drawable.ic_destination_2,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.second_destination,
            routingLatLong = destinations.getOrNull(1)?.let {
                // With only one destination, getOrNull(1) returns null. The entry still exists and
                // keeps its icons and title, but its address, comment, phone and coordinates are
                // all null.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Third destination stage
        DriverStatus.MOVING_TO_THIRD_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_THIRD_DESTINATION.text,
            statusAddress = destinations.getOrNull(2)?.address,
            statusAddressComment = destinations.getOrNull(2)?.comment,
            statusAddressCall = destinations.getOrNull(2)?.mobile,
            statusTextColor = R.drawable.ic_destination_3,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.third_destination,
            routingLatLong = destinations.getOrNull(2)?.let {
                // Example: with three destinations, index 2 is also the last entry, so this entry
                // and the lastOrNull-based entries resolve to the same address.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Fourth destination stage
        DriverStatus.MOVING_TO_FOURTH_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_FOURTH_DESTINATION.text,
            statusAddress = destinations.getOrNull(3)?.address,
            statusAddressComment = destinations.getOrNull(3)?.comment,
            statusAddressCall = destinations.getOrNull(3)?.mobile,
            statusTextColor = R.drawable.ic_destination_4,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.fourth_destination,
            routingLatLong = destinations.getOrNull(3)?.let {
                // The numbered entries stop at index 4, so any destination past the fifth is
                // reachable only through the lastOrNull-based statuses.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Fifth destination stage
        DriverStatus.MOVING_TO_FIFTH_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_FIFTH_DESTINATION.text,
            statusAddress = destinations.getOrNull(4)?.address,
            statusAddressComment = destinations.getOrNull(4)?.comment,
            statusAddressCall = destinations.getOrNull(4)?.mobile,
            statusTextColor = R.drawable.ic_destination_5,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.fifth_destination,
            routingLatLong = destinations.getOrNull(4)?.let {
                // The fifth stage uses ic_destination_5 and fifth_destination, following the same
                // per-index pattern as the stages before it.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Moving to the last destination
        DriverStatus.MOVING_TO_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.MOVING_TO_DESTINATION.text,
            statusAddress = destinations.lastOrNull()?.address,
            statusAddressComment = destinations.lastOrNull()?.comment,
            statusAddressCall = destinations.lastOrNull()?.mobile,
            statusTextColor = R.drawable.ic_location_orange,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.destination,
            routingLatLong = destinations.lastOrNull()?.let {
                // This entry and I_REACHED_DESTINATION are the two whose text and routing title
                // getStatusItem replaces when the order has more than one destination.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Destination reached stages
        DriverStatus.I_REACHED_FIRST_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_FIRST_DESTINATION.text,
            statusAddress = destinations.getOrNull(0)?.address,
            statusAddressComment = destinations.getOrNull(0)?.comment,
            statusAddressCall = destinations.getOrNull(0)?.mobile,
            statusTextColor = R.drawable.ic_destination_1,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.first_destination,
            routingLatLong = destinations.getOrNull(0)?.let {
                // The reached stages reuse each moving stage's index, icons, button color and
                // routing title, so a reached entry and its moving counterpart differ only in
                // statusText.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.I_REACHED_SECOND_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_SECOND_DESTINATION.text,
            statusAddress = destinations.getOrNull(1)?.address,
            statusAddressComment = destinations.getOrNull(1)?.comment,
            statusAddressCall = destinations.getOrNull(1)?.mobile,
            statusTextColor = R.drawable.ic_destination_2,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.second_destination,
            routingLatLong = destinations.getOrNull(1)?.let {
                // Same index 1 as the second moving stage; on a single-destination order this
                // entry also carries null address data.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.I_REACHED_THIRD_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_THIRD_DESTINATION.text,
            statusAddress = destinations.getOrNull(2)?.address,
            statusAddressComment = destinations.getOrNull(2)?.comment,
            statusAddressCall = destinations.getOrNull(2)?.mobile,
            statusTextColor = R.drawable.ic_destination_3,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.third_destination,
            routingLatLong = destinations.getOrNull(2)?.let {
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.I_REACHED_FOURTH_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_FOURTH_DESTINATION.text,
            statusAddress = destinations.getOrNull(3)?.address,
            statusAddressComment = destinations.getOrNull(3)?.comment,
            statusAddressCall = destinations.getOrNull(3)?.mobile,
            statusTextColor = R.drawable.ic_destination_4,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.fourth_destination,
            routingLatLong = destinations.getOrNull(3)?.let {
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        DriverStatus.I_REACHED_FIFTH_DESTINATION.value to DriverStatusModel(
            statusText = DriverStatus.I_REACHED_FIFTH_DESTINATION.text,
            statusAddress = destinations.getOrNull(4)?.address,
            statusAddressComment = destinations.getOrNull(4)?.comment,
            statusAddressCall = destinations.getOrNull(4)?.mobile,
            statusTextColor = R.drawable.ic_destination_5,
            statusAddressCallColor = R.drawable.ic_phone_circle_orange,
            statusButtonColor = R.color.purple_medium,
            routingTitle = R.string.fifth_destination,
            routingLatLong = destinations.getOrNull(4)?.let {
                // Last numbered entry. After it, only the final states follow, which set nothing
                // but their text and leave every other field at the model's defaults.
                it.latitude?.let { lat ->
                    it.longitude?.let { lon ->
                        LatLng(lat.toDouble(), lon.toDouble())
                    }
                }
            }
        ),

        // Final states
        DriverStatus.ORDER_FINISHED.value to
            DriverStatusModel(statusText = DriverStatus.ORDER_FINISHED.text),
        DriverStatus.CASH_INVOICE_PAYMENT.value to
            DriverStatusModel(statusText = DriverStatus.CASH_INVOICE_PAYMENT.text),
        DriverStatus.CREDIT_INVOICE_PAYMENT.value to
            DriverStatusModel(statusText = DriverStatus.CREDIT_INVOICE_PAYMENT.text)
    )

    // Get status item with proper handling of multiple destinations
    fun getStatusItem(value: Int): DriverStatusModel {
        // The map lookup returns the same instance stored in the table, not a copy, so the
        // assignments below change that table entry for the rest of this helper's life.
        var status = statusesByValue[value]
        // A value that is not in the table gives null here, skips all rewriting and reaches the
        // fallback below. Orders with zero or one destination also skip the rewriting and get the
        // entry exactly as built.
        if (status != null && destinations.size > 1) {
            // statusText holds a string resource id, which context.getString resolves in the
            // current locale.
            val titleRes = status.statusText
            // The guard compares resolved strings from the current context. It skips the rewrite
            // when the status text is null or already contains the final-destination wording,
            // so the result depends on the active locale's strings.
            if (titleRes != null &&
                !context.getString(titleRes).contains(context.getString(R.string.final_destination))) {
                // Multiple destination special cases
                when (value) {
                    // Example with two destinations: on the first call the stored text resolves to
                    // the general reached wording. If that wording lacks the final-destination
                    // string, the text becomes i_reached_final_destination and the title becomes
                    // final_destination. Later calls compare against that new text; they either
                    // skip or repeat the same assignments, so the result stays the same.
                    DriverStatus.I_REACHED_DESTINATION.value -> {
                        status.statusText = R.string.i_reached_final_destination
                        status.routingTitle = R.string.final_destination
                    }
                    // Same rewrite as above, applied to the moving entry: both the routing title
                    // and the text switch to the final-destination resources.
                    DriverStatus.MOVING_TO_DESTINATION.value -> {
                        status.routingTitle = R.string.final_destination
                        status.statusText = R.string.moving_to_final_destination
                    }
                    // Only the title changes here and the stored text stays as built, so the guard
                    // passes again on every call and reassigns the same title. Values not named in
                    // this when, such as SIGNATURE_TAKEN, come back unchanged.
                    DriverStatus.CARGO_UNLOADED.value -> {
                        status.routingTitle = R.string.final_destination
                    }
                }
            }
        }
        // The fallback is built fresh on each call and never stored, so the rewrites above never
        // touch it. Its fields match the MOVING_TO_ORIGIN table entry, but its text is set
        // straight from R.string.moving_to_origin.
        return status ?: DriverStatusModel(
            statusText = R.string.moving_to_origin,
            statusAddress = origin.address,
            statusAddressComment = origin.comment,
            statusAddressCall = origin.mobile,
            statusTextColor = R.drawable.ic_location_blue,
            statusAddressCallColor = R.drawable.ic_phone_circle_blue,
            statusButtonColor = R.color.blue_light,
            routingTitle = R.string.origin,
            routingLatLong = origin.latitude?.let { lat ->
                origin.longitude?.let { lon ->
                    LatLng(lat.toDouble(), lon.toDouble())
                }
            }
        )
    }

    // Ordered status values for the given number of destinations
    fun getPrimesFor(destCount: Int): Array<Int> {
        // Each call builds a new array, so callers can change the result without affecting later
        // calls. Any count outside 1 to 5, including zero and negatives, gets the same array as 1.
        return when (destCount) {
            // The base sequence of ten values. Every larger count keeps the head 2, 3, 5 and the
            // tail from 43 through 19 unchanged.
            1 -> arrayOf(2, 3, 5, 43, 7, 1000, 11, 13, 17, 19)
            // Two destinations insert the pair 23, 47 between 5 and 43, giving twelve values.
            2 -> arrayOf(2, 3, 5, 23, 47, 43, 7, 1000, 11, 13, 17, 19)
            // Each further destination adds one more pair just before 43: three destinations add
            // 29, 53, giving fourteen values.
            3 -> arrayOf(2, 3, 5, 23, 47, 29, 53, 43, 7, 1000, 11, 13, 17, 19)
            // Four destinations add 31, 59, giving sixteen values.
            4 -> arrayOf(2, 3, 5, 23, 47, 29, 53, 31, 59, 43, 7, 1000, 11, 13, 17, 19)
            // Five destinations add 37, 61, giving eighteen values, the longest sequence. All
            // values within each array are distinct.
            5 -> arrayOf(2, 3, 5, 23, 47, 29, 53, 31, 59, 37, 61, 43, 7, 1000, 11, 13, 17, 19)
            else -> arrayOf(2, 3, 5, 43, 7, 1000, 11, 13, 17, 19)
        }
    }

    // Get the status value following the given one for the destination count, or -1
    fun getNextPrime(prime: Int, primeOrder: Int): Int {
        // primeOrder is passed as the destination count, so it follows the same rule: values
        // outside 1 to 5 use the single-destination sequence.
        val primes = getPrimesFor(primeOrder)
        // indexOf returns the first position of the value or -1 if it is absent. Because the
        // values in each array are distinct, the position found is the only one.
        val index = primes.indexOf(prime)
        // Examples: getNextPrime(5, 1) finds index 2 and returns 43, while getNextPrime(5, 2)
        // returns 23. Passing 19, the last value, returns -1, as does a value missing from the
        // chosen array, such as 23 with a count of 1.
        return if (index >= 0 && index < primes.size && index + 1 < primes.size)
            primes[index + 1] else -1
    }
}
