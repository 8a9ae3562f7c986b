/*
 * Shows the cost breakdown of one order and lets the driver share its bill of lading as a PDF or
 * upload a remittance image. The order id and the visibility of the two action buttons come from
 * intent extras, which must be read before the first cost request because that request uses the id
 * stored on OrderDetailsViewModel. Each request runs in lifecycleScope and passes every CallResult
 * state to a nested collector. The collector toggles the header and a blocking loader, then
 * renders the data, logs out on 401 or shows an error. Sharing goes through a FileProvider content
 * URI.
 */
package com.driver.baarnet.ui.order.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.ui.order.fragment.OrderSummaryFragment
import com.driver.baarnet.util.flattenValues
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.util.replaceActivityFragment
import com.driver.baarnet.viewModel.order.OrderDetailsViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.OrderDetailsBinding
import message.MessageType
import java.io.File
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper
import app.model.BaseServerResponse
import app.model.OrderCosts
import app.model.PrintOrder

@AndroidEntryPoint
class OrderDetailsActivity : HiltOrderDetailsActivity(), BaseView {
    /**
     * Assigned in onCreate before setup runs, and every other method reads it, including both
     * collectors; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderDetailsBinding
    /**
     * Scoped to this activity and kept across configuration changes, so the selectedOrderId taken
     * from the extras stays available to later cost, print and upload calls.
     */
    private val orderDetailsViewModel by viewModels<OrderDetailsViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        setup()
    }

    // Ignore the system font scale
    override fun attachBaseContext(newBase: Context) {
        // Edits a copy of the incoming configuration and builds a new context from it, so sp text
        // sizes render as if the user's scale were 1.0.
        val newOverride = Configuration(newBase.resources.configuration)
        newOverride.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(newOverride))
    }

    /**
     * Order matters here: applyIntentExtras must store the order id before getOrderCosts reads it.
     */
    private fun setup() {
        setupToolbar()
        applyIntentExtras()
        getOrderCosts()
        setupClickListeners()
    }

    private fun applyIntentExtras() {
        // Without this extra, selectedOrderId keeps whatever value the view model already holds.
        intent.extras?.getString("current_order_id")?.let {
            orderDetailsViewModel.selectedOrderId = it
        }

        // If extras exist but the flag is absent, getBoolean returns false and the button is
        // hidden; if there are no extras at all, the layout's own visibility stays unchanged.
        intent.extras?.let {
            if (it.getBoolean("show_bill_of_lading_button")) {
                binding.btnSendBillOfLading.visibility = View.VISIBLE
            } else {
                binding.btnSendBillOfLading.visibility = View.GONE
            }
        }

        intent.extras?.let {
            if (it.getBoolean("show_upload_remittance_button")) {
                binding.btnSendRemittance.visibility = View.VISIBLE
            } else {
                binding.btnSendRemittance.visibility = View.GONE
            }
        }

    }

    private fun setupToolbar() {
        binding.toolbar.titleText.text = getString(R.string.service_details)
        // With the back button hidden, the screen closes through the confirm button's finish() or
        // the system back action.
        binding.toolbar.backButton.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.btnConfirm.setOnClickListener { finish() }
        binding.btnSendBillOfLading.setOnClickListener { printOrder() }
        binding.btnSendRemittance.setOnClickListener { showUploadRemittanceDialog() }
    }

    /**
     * Public so that the error layout's retry action can call it again; each call starts a fresh
     * collection, which is cancelled when the activity's lifecycle is destroyed.
     */
    fun getOrderCosts() {
        lifecycleScope.launch {
            orderDetailsViewModel.fetchOrderDetails(orderDetailsViewModel.selectedOrderId)
                .collect(OrderCostsCollector(this@OrderDetailsActivity))
        }
    }

    /**
     * A nested rather than inner class, so it reaches the activity only through the reference
     * passed in; a new instance is built for each request.
     */
    private class OrderCostsCollector(
        private val activity: OrderDetailsActivity
    ) : FlowCollector<CallResult<BaseServerResponse<OrderCosts>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<OrderCosts>>) {
            when (value) {
                is CallResult.Loading -> {
                    // The header is hidden while loading, so the success branch and the error
                    // branch must each make it visible again.
                    activity.binding.rlHeader.visibility = View.GONE
                    LoaderDialogHelper.showDialog(
                        activity.getViewContext(),
                        isCancelable = false,
                        animationResId = R.raw.loading
                    )
                }

                is CallResult.Success -> {
                    LoaderDialogHelper.dismissDialog()
                    activity.binding.rlHeader.visibility = View.VISIBLE
                    val response = value.data
                    when (response.status) {
                        HttpURLConnection.HTTP_OK -> {
                            // A 200 response with null data leaves the cost fields untouched and
                            // shows no message.
                            response.data?.let(activity::displayOrderCosts)

                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> activity.logout()
                        else -> activity.showMessage(activity, response.message)
                    }
                }

                is CallResult.Error -> {
                    LoaderDialogHelper.dismissDialog()
                    activity.binding.rlHeader.visibility = View.VISIBLE
                    // Falls back to the generic server error text and icon when the exception
                    // carries none; the retry block repeats the whole request, loader included.
                    activity.showErrorLayout(
                        view = activity.binding.rlHeader,
                        textError = value.exception.serverMessage?: activity.getString(R.string.server_error),
                        fieldErrors = value.exception.fieldErrors.flattenValues(),
                        icon = value.exception.img?: R.drawable.ic_server_error,
                    ) {
                        activity.getOrderCosts()
                    }
                }
            }
        }
    }

    private fun displayOrderCosts(orderCosts: OrderCosts) {
        // A null, empty or "-" duration shows the zero-minutes string instead.
        binding.tvExtraTime.text = if (orderCosts.secsText.isNullOrEmpty() || orderCosts.secsText == "-") getString(R.string.zero_minutes) else orderCosts.secsText
        // Every amount follows the same rule: null shows the zero-toman string, otherwise the
        // formatted number, a space and the toman unit. Each !! comes right after a null check of
        // the same property.
        binding.tvEntryCost.text = if (orderCosts.sysCost==null) getString(R.string.zero_toman) else orderCosts.sysCost!!.formatNumber() + " " + getString(R.string.toman)
        binding.tvOvertimeCost.text = if (orderCosts.distancePrice==null) getString(R.string.zero_toman) else orderCosts.distancePrice!!.formatNumber() + " " + getString(R.string.toman)
        binding.tvInvoice.text = if (orderCosts.finalCost==null) getString(R.string.zero_toman) else orderCosts.finalCost!!.formatNumber() + " " + getString(R.string.toman)
        binding.tvDiscountCode.text = if (orderCosts.giftCardPrice==null) getString(R.string.zero_toman) else orderCosts.giftCardPrice!!.formatNumber() + " " + getString(R.string.toman)
        binding.tvWorkerCost.text = if (orderCosts.workerPrice==null) getString(R.string.zero_toman) else orderCosts.workerPrice!!.formatNumber() + " " + getString(R.string.toman)
        binding.tvInsuranceCost.text = if (orderCosts.insuranceCost==null) getString(R.string.zero_toman) else orderCosts.insuranceCost!!.formatNumber() + " " + getString(R.string.toman)
    }

    /**
     * Puts OrderSummaryFragment into flContainer; after a successful upload the fragment is popped
     * and the remittance button is hidden, which removes the upload option from this screen.
     */
    fun showUploadRemittanceDialog() {
        replaceActivityFragment(
            context = this,
            id = binding.flContainer.id,
            fragment = OrderSummaryFragment.newInstance(
                orderId = orderDetailsViewModel.selectedOrderId, onUploadImageSuccess = {
                    supportFragmentManager.popBackStack()
                    binding.btnSendRemittance.visibility = View.GONE
                }
            ),
        )
    }

    /**
     * Each tap starts a new, independent collection in lifecycleScope.
     */
    private fun printOrder() {
        lifecycleScope.launch {
            orderDetailsViewModel.fetchOrderItems(orderDetailsViewModel.selectedOrderId)
                .collect(PrintOrderCollector(this@OrderDetailsActivity))
        }
    }

    /**
     * A non-200 code or a missing file both end in the same generic error toast; nothing is saved
     * in those cases.
     */
    private class PrintOrderCollector(
        private val activity: OrderDetailsActivity
    ) : FlowCollector<CallResult<BaseServerResponse<PrintOrder>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<PrintOrder>>) {
            when (value) {
                is CallResult.Loading -> {
                    activity.binding.rlHeader.visibility = View.GONE
                    LoaderDialogHelper.showDialog(
                        activity.getViewContext(),
                        isCancelable = false,
                        animationResId = R.raw.loading
                    )
                }

                is CallResult.Success -> {
                    LoaderDialogHelper.dismissDialog()
                    activity.binding.rlHeader.visibility = View.VISIBLE
                    val response = value.data

                    if (response.status == HttpURLConnection.HTTP_OK) {
                        // The bill of lading arrives as a base64 PDF, written to a file to share.
                        val file = response.data?.file
                        if (file != null) {
                            // The File returned by savePdf goes straight to shareFile, which turns
                            // it into a content URI.
                            activity.shareFile(activity.orderDetailsViewModel.savePdf(file))
                        } else {
                            activity.showToast(
                                message = activity.getString(R.string.sth_went_wrong),
                                messageType = MessageType.ERROR,
                                activity = activity
                            )
                        }
                    } else {
                        activity.showToast(
                            message = activity.getString(R.string.sth_went_wrong),
                            messageType = MessageType.ERROR,
                            activity = activity
                        )
                    }
                }

                is CallResult.Error -> {
                    // Unlike the cost collector, a failed request here only shows a toast, with no
                    // error layout or retry.
                    LoaderDialogHelper.dismissDialog()
                    activity.binding.rlHeader.visibility = View.VISIBLE
                    activity.showToast(
                        activity.getString(R.string.err_server),
                        MessageType.ERROR,
                        activity
                    )
                }
            }
        }
    }


    fun shareFile(file: File) {
        // The authority is the package name plus ".provider" and must match a provider declared in
        // the manifest; getUriForFile throws IllegalArgumentException if the file lies outside
        // that provider's configured paths.
        val uri: Uri = FileProvider.getUriForFile(getViewContext(), "${getViewContext().packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the chosen app temporary read access to the content URI; without it the
            // receiver cannot open the PDF.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            getViewContext().startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.application_pdf_not_foumd), MessageType.ERROR, this)
        }
    }

    override fun clearToken() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    /**
     * Returns the activity itself, which is used for the loader dialog, the FileProvider lookup
     * and starting the chooser.
     */
    override fun getViewContext(): Context = this
}
