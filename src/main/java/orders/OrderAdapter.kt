/*
 * Shows orders from paged data in a RecyclerView, one card per order. Paging hands each loaded
 * item to onBindViewHolder, which passes it to OrderViewHolder.bind. bind fills the card's text
 * fields from the order, turns numeric codes into localized strings, and shows one to three
 * destination lines. OrderDiffCallback lets the paging adapter compare old and new items when
 * pages change. Tapping a card's details button sends that order to the onOrderClick callback
 * given to the constructor.
 */
package orders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderItemBinding
import app.model.DoneOrder
import com.driver.baarnet.R
import com.driver.baarnet.util.formatNumber

class OrderAdapter(private val onOrderClick: (DoneOrder) -> Unit) :
    PagingDataAdapter<DoneOrder, OrderAdapter.OrderViewHolder>(OrderDiffCallback) {

    /**
     * getItem can return null for a placeholder that is not loaded yet; then nothing is bound and
     * the recycled holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        val biding: OrderItemBinding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(biding)
    }

    object OrderDiffCallback : DiffUtil.ItemCallback<DoneOrder>() {
        override fun areItemsTheSame(oldItem: DoneOrder, newItem: DoneOrder): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DoneOrder, newItem: DoneOrder): Boolean =
            oldItem.id == newItem.id
    }

    /**
     * Inner so that bind can reach the adapter's onOrderClick callback.
     */
    inner class OrderViewHolder(private val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(order: DoneOrder) {
            val context: Context = binding.root.context
            // Runs any pending data-binding updates now, before the fields below are set by hand.
            binding.executePendingBindings()
            // بایند کردن داده‌ها به فیلدهای UI
            binding.tvDate.setText(order.hmTime)
            binding.tvTimeAgo.setText(order.showTime)
            binding.tvOrderNumber.setText(order.code)

            // Only code 2 shows cash; every other value shows credit.
            binding.tvPaymentType.setText(
                when (order.paymentType) {
                    2 -> context.getString(R.string.cash)
                    else -> context.getString(R.string.credit)
                }
            )

            binding.tvCost.setText(
                formatNumber(order.cost) + " " + context.getString(R.string.toman)
            )


            // A null, empty or "0" count shows not_have; for example "3" becomes "3 " followed by
            // the person string.
            binding.tvWorker.setText(
                if (!order.workersCount.isNullOrEmpty() && order.workersCount != "0") {
                    order.workersCount + " " + context.getString(R.string.person)
                } else {
                    context.getString(R.string.not_have)
                }
            )

            // Only code 2 counts as having insurance; any other value shows not_have.
            binding.tvInsurance.setText(
                when (order.hasInsurance) {
                    2 -> context.getString(R.string.have)
                    else -> context.getString(R.string.not_have)
                }
            )

            // A null source address passes null, which the TextView shows as empty text.
            binding.tvOrigin.setText(order.sourceAddress?.address)

            if (order.destinationAddresses.isNullOrEmpty()) {
                binding.tvDestination1.setText("")
                binding.llDestinationMore.setVisibility(View.GONE)
            } else {
                binding.tvDestination1.setText(order.destinationAddresses[0].address)
                // Visibility is set explicitly in these branches because a recycled holder may
                // still show lines from an order with more destinations.
                if (order.destinationAddresses.size == 1) {
                    binding.llDestinationMore.setVisibility(View.GONE)
                    binding.ivDestination1.setImageResource(R.drawable.ic_location_orange)
                } else if (order.destinationAddresses.size == 2) {
                    binding.ivDestination1.setImageResource(R.drawable.ic_destination_1)
                    binding.llDestinationMore.setVisibility(View.VISIBLE)
                    binding.llDestination2.setVisibility(View.VISIBLE)
                    binding.tvDestination2.setText(order.destinationAddresses[1].address)
                    binding.llDestination3.setVisibility(View.GONE)
                } else if (order.destinationAddresses.size > 2) {
                    binding.ivDestination1.setImageResource(R.drawable.ic_destination_1)
                    binding.llDestination2.setVisibility(View.VISIBLE)
                    binding.llDestinationMore.setVisibility(View.VISIBLE)
                    binding.tvDestination2.setText(order.destinationAddresses[1].address)
                    binding.llDestination3.setVisibility(View.VISIBLE)
                    binding.tvDestination3.setText(order.destinationAddresses[2].address)
                }
            }
            // تنظیم کلیک رویداد
            binding.btnDetails.setOnClickListener { onOrderClick(order) }
        }
    }
}
