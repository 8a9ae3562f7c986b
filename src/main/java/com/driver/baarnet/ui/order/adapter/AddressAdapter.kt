/*
 * Lists addresses in a RecyclerView, one row per Address showing its text, an optional icon and an
 * indicator that a comment exists. Assigning addresses replaces the whole list and redraws every
 * row. Each bound row lets a tap on either text view switch the main text between the address and
 * its comment.
 */
package com.driver.baarnet.ui.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemOrderAddressBinding
import app.model.Address

class AddressAdapter :
  RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

  var addresses: List<Address> = listOf()
    /**
     * Every assignment, even of an equal list, rebinds all rows because no diffing is done.
     */
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
    holder.bind(addresses[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
    val binding = LayoutItemOrderAddressBinding
      .inflate(LayoutInflater.from(parent.context), parent, false)
    return AddressViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return addresses.size
  }

  inner class AddressViewHolder(private val binding: LayoutItemOrderAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(address: Address) {
      binding.primaryTextView.text = address.address
      // INVISIBLE rather than GONE keeps the row's spacing the same whether or not there is a
      // comment.
      binding.secondaryTextView.visibility =
        if (address.comment.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
      // When imageRes is null, the image view is cleared.
      address.icon?.let {
        binding.imageView.setImageResource(it)
      } ?: binding.imageView.setImageDrawable(null)

      // Toggles between the primary and the secondary text
      var expanded = false
      val listener = fun(it: View) {
        // With a null or empty comment, every tap falls to the else branch and the address stays
        // shown.
        if (!expanded && !address.comment.isNullOrEmpty()) {
          binding.primaryTextView.text = address.comment
          expanded = true
        } else {
          binding.primaryTextView.text = address.address
          expanded = false
        }
      }

      binding.primaryTextView.setOnClickListener { listener(it) }
      binding.secondaryTextView.setOnClickListener { listener(it) }
    }
  }
}
