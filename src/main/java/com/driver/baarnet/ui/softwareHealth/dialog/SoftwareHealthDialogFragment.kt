/*
 * Shows a dialog that checks whether the device is ready to receive orders and lets the user send
 * a test order. Each time it resumes it re-reads eleven checks: network, location permission, GPS,
 * overlay, storage, microphone, notifications, battery optimization, the FCM token and Play
 * services. Each result goes into a text and icon pair in the binding. Tapping a row opens a help
 * dialog through showMessageDialog. The test button collects the view model's health-status call
 * and, after Success, waits up to five seconds on the shared notification bus for a test push. The
 * binding is created in onCreateView, so every other method here runs only after that.
 */
package com.driver.baarnet.ui.softwareHealth.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseView
import ui.dialog.MessageDialogFragment
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.services.NotificationEvent
import com.driver.baarnet.services.NotificationEventBus
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.isNetworkConnected
import com.driver.baarnet.viewModel.softwareHealth.SoftwareHealthViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import drawable.IndeterminateProgressDrawable
import message.MessageType
import app.binding.SoftwareHealthDialogBinding

/**
 * Hilt field injection fills notificationEventBus when the fragment attaches, so the bus is ready
 * before any click can reach observeNotificationEvents.
 */
@AndroidEntryPoint
class SoftwareHealthDialogFragment : HiltSoftwareHealthDialog() , BaseView{

    /**
     * The view model is scoped to this fragment, so it is discarded when the dialog is destroyed.
     */
    private val viewModel: SoftwareHealthViewModel by viewModels()
    /**
     * This is assigned in onCreateView, and both the async FCM callback and the test-order
     * coroutines read it later.
     */
    private lateinit var binding: SoftwareHealthDialogBinding
    @Inject
    lateinit var notificationEventBus: NotificationEventBus


    override fun getViewContext(): Context = requireContext()

    override fun showProgress() {
        // The BaseView members below all use super<BaseView> to run BaseView's own body explicitly
        // rather than any version from the superclass.
        super<BaseView>.showProgress()
    }

    override fun hideProgress() {
    }

    override fun showMessage(
        activity: Activity,
        message: String?
    ) {
        super<BaseView>.showMessage(activity,message)
    }

    override fun showToast(message: String, type: MessageType, activity: Activity, position: Int) {
        super<BaseView>.showToast(message, type, activity, position)
    }

    override fun showMessageRes(messageResId: Int) {
        super<BaseView>.showMessageRes(messageResId)
    }

    override fun showAlertDialog(
        activity: Activity,
        title: String,
        cancelable: Boolean,
        positiveText: String,
        negativeText: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?
    ) {

        super<BaseView>.showAlertDialog(
            activity,
            title,
            cancelable,
            positiveText,
            negativeText,
            onConfirm,
            onCancel
        )
    }

    override fun showException(
        exception: ApiError,
        activity: Activity
    ) {
        super<BaseView>.showException(exception, activity)
    }

    override fun showErrorLayout(
        view: View,
        needImage: Boolean,
        title: String?,
        message: String,
        buttons: List<String>,
        drawable: Int,
        imageable: String,
        handleSingleView: Boolean,
        textColor: Int,
        backGroundColor: Int,
        onRetry: (() -> Unit)?
    ) {
        super<BaseView>.showErrorLayout(
            view,
            needImage,
            title,
            message,
            buttons,
            drawable,
            imageable,
            handleSingleView,
            textColor,
            backGroundColor,
            onRetry
        )
    }

    override suspend fun showGuideViews(
        activity: Context,
        guideSteps: List<Triple<String, String, View>>,
        onFinish: (() -> Unit)?
    ) {
        super<BaseView>.showGuideViews(activity, guideSteps, onFinish)
    }

    override fun hideErrorLayout(eviewBase: View) {
        super<BaseView>.hideErrorLayout(eviewBase)
    }

    override fun logout() {
        super<BaseView>.logout()
    }

    companion object {
        const val TAG = "SOFTWARE_HEALTH_DIALOG_FRAGMENT"
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Apply rounded corners to dialog (native background)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = SoftwareHealthDialogBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onResume() {
        // Statuses are refreshed on every resume, not once at creation, so a permission or setting
        // changed in another screen shows up when the dialog returns to the foreground.
        super.onResume()
        updateStatusIndicators()
    }

    override fun onStart() {
        // The window size is set after super.onStart(), which is where the dialog is shown. Sizes
        // set earlier can be replaced by the dialog's default layout when it appears.
        super.onStart()
        // Make dialog full width with wrap_content height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

    }


    private fun setupViews() {

        setupProgressBar()
        setupClickListeners()
    }

    private fun setupProgressBar() {
        // The spinner stays hidden until a test order is running. sendTestNotification switches
        // its visibility.
        binding.progressbar.indeterminateDrawable = IndeterminateProgressDrawable()

    }

    private fun setupClickListeners() {
        // The close icon dismisses the dialog and the send button starts the test order. Every
        // other row only opens its help text.
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.rlInternet.setOnClickListener { onInternetHelperClick(it) }
        binding.rlLocation.setOnClickListener { onLocationHelperClick(it) }
        binding.rlGps.setOnClickListener { onGpsHelperClick(it) }
        binding.rlStorage.setOnClickListener { onStorageHelperClick(it) }
        binding.rlMicrophone.setOnClickListener { onMicrophoneHelperClick(it) }
        binding.rlNotification.setOnClickListener { onNotificationHelperClick(it) }
        binding.rlOverlay.setOnClickListener { onOverlayHelperClick(it) }
        binding.rlGoogleService.setOnClickListener { onPlayServicesHelperClick(it) }
        binding.rlFcmToken.setOnClickListener { onFcmTokenHelperClick(it) }
        binding.rlBattery.setOnClickListener { onBatteryHelperClick(it) }
        binding.btnReceiveTestOrder.setOnClickListener { onSendTestClick(it) }
    }

    private fun updateStatusIndicators() {

        // Every row follows the same pattern. A passing check sets a positive label with
        // ic_confirm, and a failing one sets the opposite label with ic_wrong.
        val permissionChecker = PermissionChecker



        // Internet Status
        if (requireContext().isNetworkConnected()) {
            binding.tvInternet.text = getString(R.string.on)
            binding.ivInternet.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvInternet.text = getString(R.string.off)
            binding.ivInternet.setImageResource(R.drawable.ic_wrong)
        }


        if (permissionChecker.hasLocationPermission()) {
            binding.tvLocation.text = getString(R.string.active)
            binding.ivLocation.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvLocation.text = getString(R.string.inactive)
            binding.ivLocation.setImageResource(R.drawable.ic_wrong)
        }

        if (permissionChecker.isGpsEnabled(requireActivity())) {
            binding.tvGps.text = getString(R.string.on)
            binding.ivGps.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvGps.text = getString(R.string.off)
            binding.ivGps.setImageResource(R.drawable.ic_wrong)
        }

        // Below API 23 (M) the overlay row is reported as active without a check, because the
        // runtime draw-over-apps permission only exists from M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Overlay Status
            if (!permissionChecker.canDrawOverlays(requireActivity())) {
                binding.tvOverlay.text = getString(R.string.inactive)
                binding.ivOverlay.setImageResource(R.drawable.ic_wrong)
            } else {
                binding.tvOverlay.text = getString(R.string.active)
                binding.ivOverlay.setImageResource(R.drawable.ic_confirm)
            }

        } else {
            binding.tvOverlay.text = getString(R.string.active)
            binding.ivOverlay.setImageResource(R.drawable.ic_confirm)
        }



        // Storage Status
        if (permissionChecker.hasStoragePermission()) {
            binding.tvStorage.text = getString(R.string.active)
            binding.ivStorage.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvStorage.text = getString(R.string.inactive)
            binding.ivStorage.setImageResource(R.drawable.ic_wrong)
        }

        // Microphone Status
        if (permissionChecker.hasAudioPermission()) {
            binding.tvMicrophone.text = getString(R.string.active)
            binding.ivMicrophone.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvMicrophone.text = getString(R.string.inactive)
            binding.ivMicrophone.setImageResource(R.drawable.ic_wrong)
        }

        // Notifications Status
        if (permissionChecker.areNotificationsEnabled()) {
            binding.tvNotification.text = getString(R.string.on)
            binding.ivNotification.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvNotification.text = getString(R.string.off)
            binding.ivNotification.setImageResource(R.drawable.ic_wrong)
        }

        // Battery Optimization
        if (permissionChecker.isIgnoringBatteryOptimizations()) {
            // The label shows whether battery optimization itself is on, not whether the check
            // passes. When the app is exempt (isIgnoringBatteryOptimizations true), the row reads
            // inactive with ic_confirm. When the app is optimized, it reads active with ic_wrong.
            binding.tvBattery.text = getString(R.string.inactive)
            binding.ivBattery.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvBattery.text = getString(R.string.active)
            binding.ivBattery.setImageResource(R.drawable.ic_wrong)
        }

        // Play Services & FCM Token

         FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!isAdded) return@addOnCompleteListener
            // This listener runs after the token task finishes, possibly after the dialog has
            // closed. The isAdded guard above stops getString, which needs an attached context,
            // from running on a detached fragment. The row only reports whether fetching the token
            // succeeded and never shows the token.
            if (!task.isSuccessful) {
                binding.tvFcmToken.text = getString(R.string.inactive)
                binding.ivFcmToken.setImageResource(R.drawable.ic_wrong)
            } else {
                binding.tvFcmToken.text = getString(R.string.active)
                binding.ivFcmToken.setImageResource(R.drawable.ic_confirm)
            }
        }


        // Unlike the FCM row, this check is synchronous, so the Play services row is updated in
        // the same pass.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())

        // A status of 0 is shown as available. Any other result code, for example a missing or
        // outdated install, shows needs_installing.
        if (playServicesStatus == 0) {
            binding.tvGoogleService.text = getString(R.string.available)
            binding.ivGoogleService.setImageResource(R.drawable.ic_confirm)
        } else {
            binding.tvGoogleService.text = getString(R.string.needs_installing)
            binding.ivGoogleService.setImageResource(R.drawable.ic_wrong)
        }
    }



    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onInternetHelperClick(view: View) {
        val message = getString(R.string.internet_helper)
        // The helpers that pass an empty lambda let the confirm button only close the help dialog.
        showMessageDialog(message) {
        }
    }

    private fun onLocationHelperClick(view: View) {
        val message = getString(R.string.location_permission_helper)
        showMessageDialog(message) {
        }
    }

    private fun onGpsHelperClick(view: View) {
        val message = getString(R.string.gps_helper)
        showMessageDialog(message) {
        }
    }

    private fun onStorageHelperClick(view: View) {
        val message = getString(R.string.storage_permission_helper)
        showMessageDialog(message) {
        }
    }

    private fun onMicrophoneHelperClick(view: View) {
        val message = getString(R.string.microphone_permission_helper)
        showMessageDialog(message) {
        }
    }

    private fun onNotificationHelperClick(view: View) {
        val message = getString(R.string.notification_permission_helper)
        showMessageDialog(message) {
        }
    }

    private fun onOverlayHelperClick(view: View) {
        val message = getString(R.string.overlay_helper)
        showMessageDialog(message) {
        }
    }

    private fun onPlayServicesHelperClick(view: View) {
        val message = getString(R.string.play_services_helper)
        // openPlayStore runs from the "check" button, which showMessageDialog passes its callback to.
        showMessageDialog(message, getString(R.string.check)) {
            openPlayStore()
        }
    }

    private fun onFcmTokenHelperClick(view: View) {
        val message = getString(R.string.fcm_token_helper)
        // This row gets the check label on its confirm button, but its callback is empty, so
        // confirming only dismisses.
        showMessageDialog(message, getString(R.string.check)) {
        }
    }

    private fun onBatteryHelperClick(view: View) {
        val message = getString(R.string.battery_helper)
        showMessageDialog(message) {
        }
    }

    private fun onSendTestClick(view: View) {

            // Each tap starts a new health-status collection. Nothing here cancels a collection or
            // wait from an earlier tap.
            sendTestNotification()

    }

    private fun sendTestNotification() {
        // The binding is copied into a local val so the collect block works on the same binding
        // object for the whole run.
        val binding = binding
        lifecycleScope.launch {
            // The view model's flow drives the sequence. Loading shows the spinner, Error ends the
            // run at once, and Success starts the five-second wait for the test push.
            viewModel.getHealthStatus().collect { response ->
                when (response) {
                    is CallResult.Success -> {

                            // The wait for the push starts only after the server call reports
                            // Success, so the five seconds are counted from that moment.
                            observeNotificationEvents()


                    }
                    is CallResult.Error -> {
                        binding.progressbar.visibility = View.GONE
                        binding.llStatus.visibility = View.VISIBLE
                        // A failed request shows the same error text and icon that
                        // showTestOrderError uses for a timeout, so the user sees one failure
                        // state for both.
                        binding.tvTestOrderStatus.text = getString(R.string.receive_test_order_error)
                        binding.ivTestOrderStatus.setImageResource(R.drawable.ic_wrong)
                    }
                    is CallResult.Loading -> {

                        // Loading shows the inline spinner and BaseView's progress. binding.progressbar
                        // is hidden only on Error or when the order wait ends.
                        binding.llStatus.visibility = View.GONE
                        binding.progressbar.visibility = View.VISIBLE
                        showProgress()
                    }
                }
            }
        }

    }
    /**
     * Shows the dialog message
     */
    fun showMessageDialog(
        message: String,
        positiveText: String? = null,
        clickOnItem: () -> Unit
    ) {
        // Confirm dismisses the help dialog first and then runs clickOnItem, so an action such as
        // openPlayStore starts after the help dialog is gone. The cancel button keeps the dialog's
        // own handling, and its label is i_understand. When positiveText is null, the confirm
        // label falls back to go_to_settings.
        MessageDialogFragment(
            title = getString(R.string.help),
            body = message,
            confirmText = positiveText ?: getString(R.string.go_to_settings),
            cancelText = getString(R.string.i_understand),
            onConfirm = { it.dismiss(); clickOnItem() },
        ).show(parentFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }


    private fun observeNotificationEvents() {
        // This launch is separate from the health-status collection, so the five-second timeout
        // does not block that flow.
        lifecycleScope.launch {

            // Wait up to 5 seconds for an order-received notification event
            val isReceived = withTimeoutOrNull(5000) { // 5000ms = 5 sec
                // The test push counts as the test order. first() stops collecting after the
                // first match.
                notificationEventBus.events
                    .filter { it is NotificationEvent.TestNotificationReceived }
                    .first()
            }

            // withTimeoutOrNull returns null only on timeout. Otherwise first() returns the
            // matching event, which is non-null, so the else branch means the push arrived within
            // five seconds.
            if (isReceived == null) {
                // Only call showTestOrderError() if timeout happened
                showTestOrderError()
            } else {
                showTestOrderSuccess()
            }
        }
    }

    private fun showTestOrderSuccess(){
        // Hiding the spinner and showing llStatus here undoes the Loading state set in
        // sendTestNotification.
        binding.progressbar.visibility = View.GONE
        binding.llStatus.visibility = View.VISIBLE
        binding.tvTestOrderStatus.text = getString(R.string.receive_test_order_success)
        binding.ivTestOrderStatus.setImageResource(R.drawable.ic_confirm)
    }

    private fun showTestOrderError(){
        // This is reached only from the timeout path. A failed request sets the same views
        // directly in the Error branch.
        binding.progressbar.visibility = View.GONE
        binding.llStatus.visibility = View.VISIBLE
        binding.tvTestOrderStatus.text = getString(R.string.receive_test_order_error)
        binding.ivTestOrderStatus.setImageResource(R.drawable.ic_wrong)
    }


    private fun openPlayStore() {
        // The view intent targets the Play Store listing for the Play services package, and the
        // system resolves it to whichever app handles that link, such as the store app or a
        // browser.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
        startActivity(intent)
    }


}
