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

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // A null item leaves the row without fresh binding, keeping whatever it last showed.
        getItem(position)?.let { holder.bind(it) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val biding: OrderItemBinding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(biding)
    }

    object OrderDiffCallback : DiffUtil.ItemCallback<DoneOrder>() {
        override fun areItemsTheSame(oldItem: DoneOrder, newItem: DoneOrder): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DoneOrder, newItem: DoneOrder): Boolean =
            oldItem.getIdAlt() == newItem.getIdAlt()
    }

    inner class OrderViewHolder(private val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(order: DoneOrder) {
            val context: Context = binding.root.context
            binding.executePendingBindings()
            // بایند کردن داده‌ها به فیلدهای UI
            binding.dateText.setText(order.getHmTimeAlt())
            binding.deliveryText.setText(order.getShowTimeAlt())
            binding.addressText.setText(order.getCodeAlt())

            binding.paymentText.setText(
                when (order.getPaymentType()) {
                    // Only payment type 2 shows cash; any other value, including unknown ones,
                    // shows credit.
                    2 -> context.getString(R.string.cash)
                    else -> context.getString(R.string.credit)
                }
            )

            binding.orderIdText.setText(
                formatNumber(order.getCostAlt()) + " " + context.getString(R.string.toman)
            )


            binding.totalText.setText(
                if (!order.getWorkersCountAlt().isNullOrEmpty() && order.getWorkersCountAlt() != "0") {
                    order.getWorkersCountAlt() + " " + context.getString(R.string.person)
                } else {
                    context.getString(R.string.not_have)
                }
            )

            binding.nameText.setText(
                when (order.getHasInsuranceAlt()) {
                    // Only 2 counts as insured; every other value shows not_have.
                    2 -> context.getString(R.string.have)
                    else -> context.getString(R.string.not_have)
                }
            )

            binding.phoneText.setText(order.getSourceAddressAlt()?.getAddressText())

            // With no destinations the first-stop text is cleared and the extra-stop block hidden.
            if (order.getDestinationAddressesAlt().isNullOrEmpty()) {
                binding.statusText.setText("")
                binding.totalLayout.setVisibility(View.GONE)
            } else {
                binding.statusText.setText(order.getDestinationAddressesAlt()[0].getAddressText())
                // A single stop uses the orange pin and hides the extra-stop block.
                if (order.getDestinationAddressesAlt().size == 1) {
                    binding.totalLayout.setVisibility(View.GONE)
                    binding.pickupIcon.setImageResource(R.drawable.ic_location_orange)
                } else if (order.getDestinationAddressesAlt().size == 2) {
                    binding.pickupIcon.setImageResource(R.drawable.ic_destination_1)
                    binding.totalLayout.setVisibility(View.VISIBLE)
                    binding.detailsLayout.setVisibility(View.VISIBLE)
                    binding.secondAddressText.setText(order.getDestinationAddressesAlt()[1].getAddressText())
                } else if (order.getDestinationAddressesAlt().size > 2) {
                    binding.pickupIcon.setImageResource(R.drawable.ic_destination_1)
                    binding.detailsLayout.setVisibility(View.VISIBLE)
                    binding.totalLayout.setVisibility(View.VISIBLE)
                    binding.secondAddressText.setText(order.getDestinationAddressesAlt()[1].getAddressText())
                    binding.itemsLayout.setVisibility(View.VISIBLE)
                    binding.quantityText.setText(order.getDestinationAddressesAlt()[2].getAddressText())
                }
            }
            // تنظیم کلیک رویداد
            binding.actionButton.setOnClickListener { onOrderClick(order) }
        }
    }
}
