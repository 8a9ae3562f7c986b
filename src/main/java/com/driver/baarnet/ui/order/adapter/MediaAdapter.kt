/*
 * Shows media attachments in a RecyclerView with two row layouts, overlaying upload progress or an
 * error with a retry action on each row. The list can be replaced wholesale through items, diffed
 * in via updateItems, grown with addMedia, or have one row's upload state changed with
 * updateUploadState. Each of these changes the shared items list and then notifies the adapter.
 * Clicks forward the media's local uri or remote url to the constructor callbacks, and retries
 * pass the media with its bind-time position.
 */
package com.driver.baarnet.ui.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttachmentImageBinding
import app.binding.LayoutItemAttachmentVoiceBinding
import app.image.ImageLoader
import app.model.Media
import drawable.IndeterminateProgressDrawable
import upload.UploadState

class MediaAdapter(
  private val glideImageLoading: ImageLoader,
  private val clickOnPicture: (Any) -> Unit,
  private val clickOnVoice: (Any) -> Unit,
  private val clickOnRetry: (Media, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The same list object is read by getItemViewType and the binders and is mutated in place by
   * updateItems, addMedia and updateUploadState.
   */
  var items: MutableList<Media> = mutableListOf()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * Audio reuses the video layout. For example, "audio/mpeg" has the prefix "audio" and maps to
   * VIEW_TYPE_VIDEO. A null contentType, or any other prefix such as "application/pdf", throws, so
   * every item needs an image, video or audio content type.
   */
  override fun getItemViewType(position: Int): Int {
    // Media type prefix, e.g. "image" of "image/png"
    return when (items[position].contentType?.substringBefore("/")) {
      "image" -> VIEW_TYPE_IMAGE
      "video" -> VIEW_TYPE_VIDEO
      "audio" -> VIEW_TYPE_VIDEO
      else -> throw IllegalArgumentException("Attachment type cannot be null")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder class was chosen in onCreateViewHolder from getItemViewType, so each branch binds
    // the layout that matches the item's type.
    when (holder) {
      is ImageViewHolder -> {
        holder.bind(items[position], position)
      }
      is AudioVideoViewHolder -> {
        holder.bind(items[position], position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      VIEW_TYPE_IMAGE -> {
        val binding = AttachmentImageBinding.inflate(inflater, parent, false)
        ImageViewHolder(binding)
      }
      VIEW_TYPE_VIDEO -> {
        val binding = LayoutItemAttachmentVoiceBinding.inflate(inflater, parent, false)
        AudioVideoViewHolder(binding)
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  internal fun updateItems(newItems: List<Media>) {
    // The callback holds this same items object as oldList, so the diff must be computed before
    // items is cleared, or the old list would read as empty.
    val diffCallback = MediaDiffCallback(items, newItems)
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    items.clear()
    items.addAll(newItems)
    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * position must lie in 0..items.size, or MutableList.add throws IndexOutOfBoundsException.
   */
  fun addMedia(media: Media, position: Int) {
    items.add(position, media)
    notifyItemInserted(position)
  }

  /**
   * Changes the state on the stored Media object itself and rebinds only that row. position must
   * be an existing index.
   */
  internal fun updateUploadState(uploadState: UploadState, position: Int) {
    items[position].uploadState = uploadState
    notifyItemChanged(position)
  }

  private inner class ImageViewHolder(private val binding: AttachmentImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(media: Media, position: Int) {
      binding.nameText.text = media.properties?.step
      val uri = media.uri
      // A local uri wins over remoteUrl. If both are null, the image and click listener are
      // cleared in this bind.
      if (uri != null) {
        glideImageLoading.load(binding.ivPicture, uri, false)
        itemView.setOnClickListener { clickOnPicture(uri) }
      } else {
        val url = media.remoteUrl
        if (url != null) {
          glideImageLoading.load(binding.ivPicture, media.remoteUrl, false)
          itemView.setOnClickListener { clickOnPicture(url) }
        } else {
          binding.ivPicture.setImageDrawable(null)
          itemView.setOnClickListener(null)
        }
      }
      // A new drawable is assigned on every bind.
      binding.progressbar.indeterminateDrawable = IndeterminateProgressDrawable()
      // Any other state leaves the overlay visibilities as a previous bind of this recycled view
      // set them.
      when (media.uploadState) {
        UploadState.LOADING -> {
          binding.uploadStateLayout.visibility = View.VISIBLE
          binding.progressbar.visibility = View.VISIBLE
          binding.errorLayout.visibility = View.GONE
        }
        UploadState.ERROR -> {
          binding.uploadStateLayout.visibility = View.VISIBLE
          binding.progressbar.visibility = View.GONE
          binding.errorLayout.visibility = View.VISIBLE
        }
        UploadState.DONE -> {
          binding.uploadStateLayout.visibility = View.GONE
          binding.progressbar.visibility = View.GONE
          binding.errorLayout.visibility = View.GONE
        }
        else -> {
        }
      }
      // The retry callback receives the media together with the position this row was bound at.
      binding.errorLayout.setOnClickListener {
        clickOnRetry(media, position)
      }
    }
  }

  private inner class AudioVideoViewHolder(private val binding: LayoutItemAttachmentVoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(media: Media, position: Int) {
      binding.nameText.text = media.properties?.step
      val uri = media.uri
      // Uses the same order as the image row, preferring uri over remoteUrl, but sets only the
      // click target and loads nothing into the view.
      if (uri != null) {
        itemView.setOnClickListener { clickOnVoice(uri) }
      } else {
        val url = media.remoteUrl
        if (url != null) {
          itemView.setOnClickListener { clickOnVoice(url) }
        }
      }
      binding.progressbar.indeterminateDrawable = IndeterminateProgressDrawable()
      when (media.uploadState) {
        UploadState.LOADING -> {
          binding.uploadStateLayout.visibility = View.VISIBLE
          binding.progressbar.visibility = View.VISIBLE
          binding.errorLayout.visibility = View.GONE
        }
        UploadState.ERROR -> {
          binding.uploadStateLayout.visibility = View.VISIBLE
          binding.progressbar.visibility = View.GONE
          binding.errorLayout.visibility = View.VISIBLE
        }
        UploadState.DONE -> {
          binding.uploadStateLayout.visibility = View.GONE
          binding.progressbar.visibility = View.GONE
          binding.errorLayout.visibility = View.GONE
        }
        else -> {
        }
      }
      binding.errorLayout.setOnClickListener {
        clickOnRetry(media, position)
      }
    }
  }

  /**
   * Rows are matched by id. A row with the same id but content that is not equal under Media's
   * equals is reported as changed, rather than removed and inserted.
   */
  class MediaDiffCallback(private val oldList: List<Media>, private val newList: List<Media>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return oldList.size
    }

    override fun getNewListSize(): Int {
      return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
      return oldList[oldPosition].id == newList[newPosition].id
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
      return oldList[oldPosition] == newList[newPosition]
    }
  }

  /**
   * Values returned by getItemViewType and switched on in onCreateViewHolder.
   */
  internal companion object {
    private const val VIEW_TYPE_IMAGE = 1
    private const val VIEW_TYPE_VIDEO = 2
  }
}
