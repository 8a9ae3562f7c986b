/*
 * Shows vehicles as single-choice rows with a title, a description and a radio button; the vehicle
 * passed to the constructor starts as the selection. Replacing vehicles, or clicking a row,
 * rebinds every row. A click stores the vehicle as selected and calls onItemClick before the list
 * redraws.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleTypeItemBinding
import app.model.Vehicle

class VehicleListAdapter(
    vehicle: Vehicle,
    private val onItemClick: (Vehicle) -> Unit
) : RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>() {

    var vehicles: List<Vehicle> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selected: Vehicle = vehicle

    inner class VehicleViewHolder(val binding: VehicleTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(vehicle: Vehicle) {
            binding.tvTitle.text = vehicle.getName()
            binding.tvDescription.text = vehicle.getDescription()
            // A row is checked when Vehicle's equals matches the stored selection; if no listed
            // vehicle matches, every radio button stays unchecked.
            binding.rbVehicleType.isChecked = vehicle.equals(selected)

            // Listeners are set again on each bind because holders are reused for other positions;
            // each listener captures the vehicle from its own bind.
            itemView.setOnClickListener {
                selected = vehicle
                onItemClick(vehicle)
                notifyDataSetChanged()
            }

            binding.rbVehicleType.setOnClickListener {
                selected = vehicle
                onItemClick(vehicle)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val vehicle = vehicles[position]
        holder.bind(vehicle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding = VehicleTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VehicleViewHolder(binding)
    }

    override fun getItemCount() = vehicles.size
}
