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
        private val defaultTitleColors = binding.title.textColors

        @SuppressLint("SetTextI18n")
        fun bind(transaction: Transaction) {
            val context = binding.root.context
            // Cleared first because holders are reused and only CREDIT_INCREASE writes a status
            // here.
            binding.date.setText("")
            when (transaction.getType()) {
                TransactionType.CREDIT_INCREASE.value -> {
                    // Only credit increases show this view. Every other branch hides it, so each
                    // bind sets visibility explicitly.
                    binding.date.visibility = View.VISIBLE
                    binding.status.text = context.getString(R.string.credit_increase)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.subtitle.text = context.getString(R.string.tracking_code) + ": " + transaction.getRefId()
                    // 3 marks a successful payment, 5 an unsuccessful one
                    when (transaction.getStatus()) {
                        3 -> {
                            binding.date.text = "(" + context.getString(R.string.successful) + ")"
                            binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                            binding.title.setTextColor(ContextCompat.getColor(context, R.color.green))
                        }

                        5 -> {
                            binding.date.text = "(" + context.getString(R.string.unsuccessful) + ")"
                            binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_medium))
                            binding.title.setTextColor(ContextCompat.getColor(context, R.color.orange_medium))
                        }

                        else -> {
                            binding.date.text = ""
                            binding.icon.background = null
                            binding.title.setTextColor(defaultTitleColors)
                        }
                    }
                }

                TransactionType.ORDER_INCOME.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.order_income)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    // This is the only type whose title color follows the sign: green when
                    // positive, red when zero or negative.
                    if (transaction.getAmount() > 0) {
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.green))
                    } else {
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                    binding.subtitle.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.COMMISSION_DEDUCTION.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.commission_deduction)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.subtitle.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.DISCOUNT_CODE.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.discount_code)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.green))
                    binding.subtitle.text = context.getString(R.string.service_code) + ": " + transaction.getRefId()
                }

                TransactionType.SETTLEMENT.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.settlement)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.subtitle.text = context.getString(R.string.tracking_code) + ": " + transaction.getRefId()
                }

                TransactionType.GIFT.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.gift)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.green))
                    // Cleared so a reused row drops a code left from another type.
                    binding.subtitle.text = ""
                }

                TransactionType.FINE.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.fine)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.subtitle.text = ""
                }

                TransactionType.INSURANCE_DEDUCTION.value -> {
                    binding.date.visibility = View.GONE
                    binding.status.text = context.getString(R.string.insurance_deduction)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                    binding.icon.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.red))
                    binding.subtitle.text = ""
                }
            }

            // The sign goes after the number, not before. For -1500 the text is
            // formatNumber(1500), then "- ", then the toman string. Zero and positive amounts get
            // a single space instead.
            val isNegative = (transaction.getAmount() < 0)

            val amountPriceStr = formatNumber(Math.abs(transaction.getAmount()))
            val amountFinalPriceStr =
                    StringBuilder().apply { if (isNegative) append(amountPriceStr).append("- ") else append(amountPriceStr).append(' ') }
                            .append(context.getString(R.string.toman)).toString()

            // The formatted amount goes into title, and the amount view receives hmTime.
            binding.title.text = amountFinalPriceStr
            binding.amount.text = transaction.getHmTime()
        }

    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val props = getItem(position)
        // Paging returns null for placeholders. Such a row is not bound and keeps whatever it
        // showed before.
        if (props != null) {
            holder.bind(props)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    object TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(transactionItem: Transaction, newItem: Transaction): Boolean {
            // The same id means the same row, so an update animates in place rather than as a
            // remove plus an insert.
            return transactionItem.getId() == newItem.getId()
        }

        override fun areContentsTheSame(transactionItem: Transaction, newItem: Transaction): Boolean {
            // Relies on Transaction's equals to decide whether the row needs rebinding.
            return transactionItem == newItem
        }
    }
}
