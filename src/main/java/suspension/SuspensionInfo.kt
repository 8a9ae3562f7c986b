/*
 * Shows a dialog listing the reasons for a suspension under a title that carries its end. Both
 * values come through the constructor rather than fragment arguments, so only the instance its
 * caller builds has them, and onCreate closes a restored one. The reasons feed a small private
 * adapter, one row per reason.
 */
package suspension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSuspensionBinding
import app.binding.ItemSuspensionReasonsBinding
import com.driver.baarnet.R

/**
 * Tells a suspended driver why and until when. It stays until HomeFragment dismisses it, when the
 * driver's status is no longer suspended.
 */
class SuspensionInfo(
    private val reasons: List<String>? = null,
    private val suspendedUntil: String? = null
) : DialogFragment() {

    private lateinit var binding: DialogSuspensionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without its reasons and out of HomeFragment's reach, it closes
        // at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = DialogSuspensionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The driver can't close it with back or an outside tap; only a dismiss call from code
        // ends it.
        isCancelable = false
        // A null or empty end leaves the message alone; otherwise the end follows it after one
        // space.
        binding.titleView.text = if (suspendedUntil.isNullOrEmpty()) getString(R.string.suspension_message)
        else "${getString(R.string.suspension_message)} $suspendedUntil"
        binding.reasonsList.layoutManager = LinearLayoutManager(requireContext())
        // A null list shows no rows.
        binding.reasonsList.adapter = ReasonAdapter(reasons.orEmpty())
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, once the dialog's window is shown, to stretch it to full
        // width with a height that fits its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private class ReasonAdapter(private val reasons: List<String>) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {
        class ReasonViewHolder(val binding: ItemSuspensionReasonsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ReasonViewHolder(ItemSuspensionReasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            holder.binding.reason.text = reasons[position]
        }

        override fun getItemCount() = reasons.size
    }
}
