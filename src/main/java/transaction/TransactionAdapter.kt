/*
 * Binds paged transaction records into list rows and chooses a label, icon, icon background,
 * amount color and reference line for each transaction type. onCreateViewHolder inflates a row,
 * onBindViewHolder hands each loaded item to the holder's bind, and the diff callback decides
 * which rows the paging library rebinds. Every bind rewrites the status text, amount and date. The
 * other views are set only by the branch that matches the type, so a recycled holder keeps earlier
 * values for any view a branch leaves untouched. The amount is shown without its sign, with a
 * trailing dash when negative, followed by the currency word.
 */
package transaction

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionItemBinding
import app.model.Transaction
import com.driver.baarnet.R
import com.driver.baarnet.util.formatNumber
import androidx.core.content.ContextCompat
import types.TransactionType

/**
 * Paged list of transactions. Rows are matched by id and redrawn when equals reports a change.
 */
class TransactionAdapter : PagingDataAdapter<Transaction, TransactionAdapter.TransactionViewHolder>(TransactionDiffCallback) {

    inner class TransactionViewHolder(var binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind recolors the amount, so the
         * unknown-status branch can restore the layout's original colors on a reused row.
         */
        private val defaultAmountColors = binding.tvAmount.textColors

        @SuppressLint("SetTextI18n")
        fun bind(transaction: Transaction) {
            val context = binding.root.context
            // Cleared on every bind, because only the credit branch writes status text and the
            // other branches just hide the view.
            binding.tvStatus.setText("")
            // Compares the record's raw type against each enum's value. A type matching no branch
            // keeps the label, icon, colors, code and status visibility from whatever the holder
            // last showed.
            when (transaction.getType()) {
                TransactionType.CREDIT_INCREASE.value -> {
                    // Credit increases are the only type that shows the status view. Every other
                    // branch sets it GONE.
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvType.text = context.getString(R.string.credit_increase)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    // Credit increases and settlements label the reference as a tracking code.
                    // Order income, commission and discount use a service code. Gift, fine and
                    // insurance rows show no code.
                    binding.tvCode.text = context.getString(R.string.tracking_code) + ": " + transaction.getRefId()
                    // 3 marks a successful payment, 5 an unsuccessful one
                    when (transaction.getStatus()) {
                        3 -> {
                            binding.tvStatus.text = "(" + context.getString(R.string.successful) + ")"
                            binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                            binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green))
                        }

                        5 -> {
                            binding.tvStatus.text = "(" + context.getString(R.string.unsuccessful) + ")"
                            binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_medium))
                            binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.orange_medium))
                        }

                        else -> {
                            binding.tvStatus.text = ""
                            // Removes an icon background that an earlier bind with status 3 or 5
                            // may have left on this reused holder.
                            binding.ivType.background = null
                            binding.tvAmount.setTextColor(defaultAmountColors)
                        }
                    }
                }

                TransactionType.ORDER_INCOME.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.order_income)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    // This is the only type whose amount color follows the sign: green when
                    // positive, red when zero or negative.
                    if (transaction.getAmount() > 0) {
                        binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green))
                    } else {
                        binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                    binding.tvCode.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.COMMISSION_DEDUCTION.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.commission_deduction)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvCode.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.DISCOUNT_CODE.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.discount_code)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green))
                    binding.tvCode.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.SETTLEMENT.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.settlement)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvCode.text = context.getString(R.string.tracking_code) + ": " + transaction.getRefId()
                }

                TransactionType.GIFT.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.gift)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green))
                    // Blanked so the code line does not keep the reference of a row this holder
                    // showed before.
                    binding.tvCode.text = ""
                }

                TransactionType.FINE.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.fine)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvCode.text = ""
                }

                TransactionType.INSURANCE_DEDUCTION.value -> {
                    binding.tvStatus.visibility = View.GONE
                    binding.tvType.text = context.getString(R.string.insurance_deduction)
                    binding.ivType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.ivType.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.tvCode.text = ""
                }
            }

            // Zero counts as non-negative, so it gets the space separator that positive amounts
            // get.
            val isNegative = (transaction.getAmount() < 0)

            // The absolute value is formatted, so the sign shows up only as the dash appended
            // below.
            val amountPriceStr = formatNumber(Math.abs(transaction.getAmount()))
            // For example, -12500 becomes formatNumber(12500) followed by "- " and the toman
            // string, while 12500 becomes formatNumber(12500), a single space and the toman
            // string.
            val amountFinalPriceStr =
                    StringBuilder().apply { if (isNegative) append(amountPriceStr).append("- ") else append(amountPriceStr).append(' ') }
                            .append(context.getString(R.string.toman)).toString()

            binding.tvAmount.text = amountFinalPriceStr
            // The date text is taken straight from the record's getHmTime, with no formatting
            // here.
            binding.tvDate.text = transaction.getHmTime()
        }

    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem can return null, for example for a placeholder that has not loaded yet. The
        // holder is then left unbound and keeps its previous content.
        val props = getItem(position)
        if (props != null) {
            holder.bind(props)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself. The parent is
        // passed so the row's layout params are resolved against it.
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    /**
     * A single stateless instance, handed to the PagingDataAdapter constructor above and shared by
     * every adapter.
     */
    object TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(transactionItem: Transaction, newItem: Transaction): Boolean {
            // The same id means the same row, so an update animates in place rather than as a
            // remove plus an insert.
            return transactionItem.getId() == newItem.getId()
        }

        override fun areContentsTheSame(transactionItem: Transaction, newItem: Transaction): Boolean {
            // Delegates to Transaction's equals, so that method decides which field changes make a
            // row rebind.
            return transactionItem == newItem
        }
    }
}
