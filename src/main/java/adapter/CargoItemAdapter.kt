/*
 * Binds paged Cargo items into ItemCargoBinding rows for a RecyclerView. onCreateViewHolder
 * inflates a row, and onBindViewHolder takes the item at the position and hands it to
 * CargoViewHolder.bind. bind fills each text and visibility from the cargo and wires three click
 * targets to the single callback. CargoDiffCallback lets the paging adapter match rows by id and
 * redraw a row only when its Cargo differs. The reserved flag is set in the constructor and
 * applies to every row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCargoBinding
import app.model.Cargo
import com.driver.baarnet.R
import com.driver.baarnet.util.formatNumber

/**
 * Cargo rows of the cargo board and of the reserved cargos. On the board a row asks for the cargo
 * by its code; a reserved row shows the call button instead. Both report the cargo code.
 */
class CargoItemAdapter(
    private val reserved: Boolean,
    private val onCargoClick: (String) -> Unit
) : PagingDataAdapter<Cargo, CargoItemAdapter.CargoViewHolder>(CargoDiffCallback) {

    inner class CargoViewHolder(private val binding: ItemCargoBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(cargo: Cargo) {
            val context = binding.root.context
            // A null code becomes an empty string, so the callback always gets a non-null String,
            // though it may be empty.
            val code = cargo.code.orEmpty()
            binding.tvCode.text = code
            binding.tvTime.text = cargo.hmTime
            binding.tvDate.text = cargo.showTime
            binding.tvScheduled.text = cargo.scheduledOn
            // Each visibility is set in both branches on every bind, because a recycled row keeps
            // the visibility left by the cargo it showed before.
            binding.tvScheduled.visibility = if (cargo.scheduledOn.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null cost counts as 0 and is converted to Long before formatNumber, and the
            // currency string is appended after a space.
            binding.tvCost.text = "${(cargo.cost ?: 0).toLong().formatNumber()} ${context.getString(R.string.toman)}"
            binding.tvPackageType.text = cargo.packageType
            // workersCount is text: "3" shows 3 followed by the person string, while null, "0",
            // "-2" or non-numeric text such as "abc" all give not_have_worker.
            binding.tvWorker.text = if ((cargo.workersCount?.toIntOrNull() ?: 0) > 0)
                "${cargo.workersCount} ${context.getString(R.string.person)}" else context.getString(R.string.not_have_worker)
            // Only the value 2 selects have_insurance; null, 0, 1 or any other number shows
            // not_have_insurance.
            binding.tvInsurance.text = context.getString(
                if (cargo.hasInsurance == 2) R.string.have_insurance else R.string.not_have_insurance
            )
            binding.tvOrigin.text = cargo.sourceAddress?.address

            // Up to three stops are listed; the second and third sit in the "more" block.
            val destinations = cargo.destinationAddresses.orEmpty()
            // getOrNull gives null past the end of the list, so with one destination the second
            // and third text views are cleared rather than keeping a recycled row's text.
            binding.tvDestination1.text = destinations.getOrNull(0)?.address
            binding.tvDestination2.text = destinations.getOrNull(1)?.address
            binding.tvDestination3.text = destinations.getOrNull(2)?.address
            // With two destinations the more block shows but the third row stays hidden; with
            // three or more both show, and stops after the third are not listed.
            binding.llDestination3.visibility = if (destinations.size > 2) View.VISIBLE else View.GONE
            binding.llDestinationMore.visibility = if (destinations.size > 1) View.VISIBLE else View.GONE

            // Exactly one of the two buttons is visible, chosen by reserved, yet both buttons and
            // the whole row report the same code.
            binding.btnGetCargo.visibility = if (reserved) View.GONE else View.VISIBLE
            binding.btnCall.visibility = if (reserved) View.VISIBLE else View.GONE
            binding.btnGetCargo.setOnClickListener { onCargoClick(code) }
            binding.btnCall.setOnClickListener { onCargoClick(code) }
            itemView.setOnClickListener { onCargoClick(code) }
        }
    }

    override fun onBindViewHolder(holder: CargoViewHolder, position: Int) {
        // getItem can return null for a position whose data is not loaded, and then bind is
        // skipped and the holder keeps its previous content.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CargoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params are resolved against it.
        val binding = ItemCargoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CargoViewHolder(binding)
    }

    object CargoDiffCallback : DiffUtil.ItemCallback<Cargo>() {
        /**
         * Rows with equal ids count as the same item; areContentsTheSame then uses Cargo's equals,
         * so a change in any compared field rebinds the row.
         */
        override fun areItemsTheSame(oldItem: Cargo, newItem: Cargo): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Cargo, newItem: Cargo): Boolean = oldItem == newItem
    }
}
