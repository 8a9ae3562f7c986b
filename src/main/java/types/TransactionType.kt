package types

/**
 * The kind of a wallet transaction, as the server's `type` number gives it.
 */
enum class TransactionType(val value: Int) {
    CREDIT_INCREASE(1),
    ORDER_INCOME(2),
    COMMISSION_DEDUCTION(3),
    DISCOUNT_CODE(4),
    SETTLEMENT(5),
    GIFT(6),
    FINE(7),
    INSURANCE_DEDUCTION(8)
}
