/*
 * Lists strings as radio-button rows; a row is checked when it equals the selected string, which
 * starts as the constructor's loader value. Clicking a row or its button stores that string as the
 * selection, reports it through onItemClick and rebinds the whole list, so the row that was
 * checked before is cleared.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLoaderTypeBinding

class StringListAdapter(
    loader: String,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<StringListAdapter.ItemViewHolder>() {

    var items: List<String> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selected: String = loader

    inner class ItemViewHolder(val binding: ItemLoaderTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: String) {
            binding.tvTitle.text = item
            // Rows are matched by string equality. If loader is not in items, no row is checked,
            // and duplicate strings are checked together.
            binding.radioButton.isChecked = item == selected

            binding.radioButton.setOnClickListener { selected = item;onItemClick(item); notifyDataSetChanged() }
            itemView.setOnClickListener { selected = item;onItemClick(item); notifyDataSetChanged() }
        }
    }



    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val service = items[position]
        holder.bind(service)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemLoaderTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }


    override fun getItemCount() = items.size
}
