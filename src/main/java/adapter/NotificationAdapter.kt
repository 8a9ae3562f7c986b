/*
 * Shows paged Notification items in LayoutItemNotificationBinding rows. onCreateViewHolder
 * inflates a row, and onBindViewHolder passes the item at the position to
 * NotificationViewHolder.bind. bind sets the title, message and date and routes taps to the
 * callback given to the constructor. NotificationDiffCallback matches rows by id and compares
 * their contents with equals.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemNotificationBinding
import app.model.Notification

/**
 * Paged list of received notifications; the details row opens the tapped one.
 */
class NotificationAdapter(
    private val onNotificationClick: (Notification) -> Unit
) : PagingDataAdapter<Notification, NotificationAdapter.NotificationViewHolder>(NotificationDiffCallback) {

    inner class NotificationViewHolder(private val binding: LayoutItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
            binding.titleView.text = notification.title
            binding.bodyView.text = notification.message
            binding.dateView.text = notification.createdAtDate
            // The details layout and the whole row pass the same object to the callback, so a tap
            // on either gives the caller the same argument.
            binding.detailsLayout.setOnClickListener { onNotificationClick(notification) }
            itemView.setOnClickListener { onNotificationClick(notification) }
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // A null item, as the paging adapter can return for an unloaded position, is skipped and
        // the holder is not rebound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = LayoutItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    object NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean = oldItem == newItem
    }
}
