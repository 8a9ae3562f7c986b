package enums

import androidx.annotation.StringRes
import com.driver.baarnet.R

/**
 * An order's delivery step as the server numbers it, with the text shown for it. The numbers are
 * the ones DriverStatusHelper.getPrimesFor orders: the origin steps, a moving/reached pair for each
 * stop before the last, the last stop, the signature, unloading and the steps back to the origin.
 * The fifth stop's pair takes the next free numbers; the closing states are 71 (cash payment, as
 * the server took it before), 72 (credit payment) and 73.
 */
enum class DriverStatus(val value: Int, @StringRes val text: Int) {
    MOVING_TO_ORIGIN(2, R.string.moving_to_origin),
    I_REACHED_ORIGIN(3, R.string.i_reached_origin),
    LOADING_DONE(5, R.string.loading_done),
    MOVING_TO_FIRST_DESTINATION(23, R.string.moving_to_first_destination),
    MOVING_TO_SECOND_DESTINATION(29, R.string.moving_to_second_destination),
    MOVING_TO_THIRD_DESTINATION(31, R.string.moving_to_third_destination),
    MOVING_TO_FOURTH_DESTINATION(37, R.string.moving_to_fourth_destination),
    MOVING_TO_FIFTH_DESTINATION(41, R.string.moving_to_fifth_destination),
    MOVING_TO_DESTINATION(43, R.string.moving_to_destination),
    I_REACHED_FIRST_DESTINATION(47, R.string.i_reached_first_destination),
    I_REACHED_SECOND_DESTINATION(53, R.string.i_reached_second_destination),
    I_REACHED_THIRD_DESTINATION(59, R.string.i_reached_third_destination),
    I_REACHED_FOURTH_DESTINATION(61, R.string.i_reached_fourth_destination),
    I_REACHED_FIFTH_DESTINATION(67, R.string.i_reached_fifth_destination),
    I_REACHED_DESTINATION(7, R.string.i_reached_destination),
    SIGNATURE_TAKEN(1000, R.string.register_signature),
    CARGO_UNLOADED(11, R.string.cargo_unloaded),
    RETURNING_TO_ORIGIN(13, R.string.returning_to_origin),
    I_RETURNED_TO_ORIGIN(17, R.string.i_returned_origin),
    I_DELIVERED_CARGO_TO_ORIGIN(19, R.string.i_delivered_cargo_to_origin),
    CASH_INVOICE_PAYMENT(71, R.string.cash_invoice_payment),
    CREDIT_INVOICE_PAYMENT(72, R.string.credit_invoice_payment),
    ORDER_FINISHED(73, R.string.order_finished)
}
