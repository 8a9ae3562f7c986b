/*
 * Drives the driver's home screen: a power button toggles the server-side online flag, and the
 * fetched profile (online flag, account status, allowance, balance) decides which controls and
 * dialogs appear. Each resume runs a battery-optimization prompt, fetches the current order, opens
 * order processing if one is in progress, then reloads the profile and income. Permissions are
 * walked as a chain, checkPermissionsAndProceed to checkGps to checkOverlayPermission to
 * checkAutoStart, and the activity-result launchers re-enter that chain after a short delay when
 * the driver returns from a settings screen. Dialog flags live in the activity-scoped
 * MainViewModel and outlive this fragment, while the lateinit dialog fields do not, hence the
 * isInitialized checks before dismissing.
 */
package com.driver.baarnet.ui.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.services.LocationService
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.appSettingsIntent
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.util.isServiceRunning
import com.driver.baarnet.util.toPersianDigits
import com.driver.baarnet.viewModel.home.HomeViewModel
import com.driver.baarnet.viewModel.main.MainViewModel
import com.driver.baarnet.viewModel.option.OptionViewModel
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import com.judemanutd.autostarter.AutoStartPermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentHomeBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import drawable.IndeterminateProgressDrawable
import ui.dialog.MessageDialogFragment
import app.model.Order
import suspension.SuspensionInfo
import kotlin.math.abs

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase(), BaseView {

    /**
     * Assigned in onCreateView; any view access before that throws, and onDestroy still reads it
     * to stop the animation.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * The three dialog fields are assigned only when their dialog is shown, so code that dismisses
     * them checks isInitialized first.
     */
    private lateinit var suspensionDialogFragment: SuspensionInfo
    private lateinit var increaseCreditDialog: MessageDialogFragment
    private lateinit var errorDialog: MessageDialogFragment

    private val homeViewModel: HomeViewModel by viewModels()

    private val userViewModel: UserViewModel by viewModels()

    private val currentOrderViewModel: CurrentOrderViewModel by viewModels()

    /**
     * Scoped to the host activity, so the dialog, sheet, data and filter flags kept here survive
     * this fragment being recreated.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private val optionViewModel: OptionViewModel by viewModels()

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val fineLocationGranted = permissions["android.permission.ACCESS_FINE_LOCATION"] ?: false
            // Both location permissions must be granted; for example fine granted but coarse
            // denied leads to the denied dialog, not to the GPS check.
            val coarseLocationGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] ?: false
            // Before Android 13 notifications need no runtime grant, so that case counts as
            // granted.
            val notificationGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions["android.permission.POST_NOTIFICATIONS"] ?: false
            } else {
                true
            }
            if (fineLocationGranted && coarseLocationGranted && notificationGranted)
                checkGps()
            else
                showPermissionDeniedDialog()
        }

    /**
     * The result code is ignored; after returning from location settings the GPS check runs again
     * 1000 ms later whether or not GPS was switched on, so the prompt repeats until it is.
     */
    private val gpsPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { Handler(Looper.getMainLooper()).postDelayed({ checkGps() }, 1000) }

    /**
     * Returning from the app settings screen restarts the whole permission chain after 500 ms.
     */
    private val permissionRequestResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { Handler(Looper.getMainLooper()).postDelayed({ checkPermissionsAndProceed() }, 500) }

    /**
     * Returning from the overlay settings screen rechecks the overlay grant after 500 ms, showing
     * the prompt again if it is still missing.
     */
    private val canDrawOverlays =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { Handler(Looper.getMainLooper()).postDelayed({ checkOverlayPermission() }, 500) }

    override fun getViewContext(): Context {
        return requireContext()
    }

    override fun clearToken() {
        lifecycleScope.launch { userViewModel.clearToken() }
    }

    /**
     * Uses the support number cached in DataStore; when it is empty, the call only fetches and
     * stores the number from the server and does not dial, so dialing happens on a later tap.
     */
    private fun callToSupport() {
        lifecycleScope.launch {
            val supportInfo = optionViewModel.getSupportTelFromDataStore()
            if (supportInfo.isEmpty())
                getSupportTelFromServer()
            else
                getViewContext().dialNumber(supportInfo)
        }
    }

    private fun getSupportTelFromServer() {
        lifecycleScope.launch {
            // Only a Success whose nested value is non-null is stored; loading and error results
            // are skipped.
            optionViewModel.getSupportInfo().collect { result ->
                (result as? CallResult.Success)?.data?.data?.value?.let { optionViewModel.setSupportTel(it) }
            }
        }
    }

    private fun eventBusObserve() {
        // Collected in the view lifecycle scope so collection stops with the view; every true
        // emission re-runs the order processing check.
        viewLifecycleOwner.lifecycleScope.launch { homeViewModel.orderByAdminEnabledFlow.collect { if (it) checkOrderProcessing() } }
    }

    /**
     * Runs only while the driver is online (2) and the prompt has not been recorded; the flag is
     * saved right after the dialog call even when the device offers no auto-start setting, so the
     * prompt is attempted only once.
     */
    private fun checkAutoStart() {
        lifecycleScope.launch {
            if (homeViewModel.getDriverOnlineStatus() == 2) {
                if (!homeViewModel.getHasShownAutoStart()) {
                    if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(getViewContext()))
                        showAlertDialog(requireActivity(),
                            getString(R.string.auto_start_message), false,
                            getString(R.string.enable),
                            onPositive = {
                                AutoStartPermissionHelper.getInstance().getAutoStartPermission(getViewContext())
                            })
                    homeViewModel.saveHasShownAutoStart(true)
                }
            }
        }
    }

    /**
     * Waits for the auto-start flag, so on the first resume this returns early and the battery
     * prompt first appears on a later resume; once its own flag is saved it never shows again.
     */
    private fun checkBatteryOptimization() {
        lifecycleScope.launch {
            if (!homeViewModel.getHasShownAutoStart()) return@launch
            else {
               if (homeViewModel.getHasShownBatteryOptimization()) return@launch
               else {
                   val pManager = getViewContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                   // A vendor permission editor intent carrying this package name, used only when
                   // the app already ignores battery optimizations.
                   val intent = Intent()
                   intent.action = "miui.intent.action.APP_PERM_EDITOR"
                   intent.addCategory(Intent.CATEGORY_DEFAULT)
                   intent.putExtra("extra_pkgname", getViewContext().packageName)
                   // Below API 23 the app is treated as not ignoring optimizations, which selects
                   // the system settings screen.
                   val isIgnoringOptimizations: Boolean = when {
                       Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                           pManager.isIgnoringBatteryOptimizations(getViewContext().packageName)
                       }
                       else -> false
                   }
                   showAlertDialog(requireActivity(),
                       getString(R.string.battery_pptimizations_message), false,
                       getString(R.string.enable),
                       onPositive = {
                           runCatching {
                               if (isIgnoringOptimizations)
                                   startActivity(intent)
                               else
                                   startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                           }
                       })
                   homeViewModel.saveHasShownBatteryOptimization(true)
               }
            }
       }
    }

    /**
     * onComplete runs only after the current-order flow completes, so a flow that never completes
     * never reaches it.
     */
    private fun getCurrentOrder(onComplete: () -> Unit = {}) {
        lifecycleScope.launch {
            currentOrderViewModel.getCurrentOrder().collect { if (it is CallResult.Success) it.data.data?.let(homeViewModel::setOrderByAdminConfig) }
            onComplete()
        }
    }
    
    /**
     * onSuccess runs on every Success emission; checkDriver launches its own coroutine, so
     * onSuccess can run before the UI updates from the profile are done.
     */
    private fun getProfile(loadingMustShow: Boolean, onSuccess: (() -> Unit)? = null) {
        lifecycleScope.launch {
            homeViewModel.observeUser().collect {
                // The checks and onSuccess run on the fetched profile only, not on loading or errors.
                if (it is CallResult.Success) {
                    checkDriver()
                    onSuccess?.invoke()
                }
            }
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            try {
                setProgressBarVisible(true)
                // getProfile and getTodayIncome each launch in lifecycleScope and return at once,
                // so this block waits for neither.
                coroutineScope {
                    getProfile(false)
                    getTodayIncome()
                }
            } finally {
                setProgressBarVisible(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getTodayIncome() {
        lifecycleScope.launch {
            // Collecting is what runs the report flow; the emitted values are dropped here.
            homeViewModel.observeReports(0).collect { }
        }
    }

    /**
     * When an order is in progress the location service is stopped, and after a 500 ms delay the
     * stored order opens the processing screen, which finishes this activity; with no stored order
     * nothing opens.
     */
    private fun checkOrderProcessing() {
        lifecycleScope.launch {
            val isProcessing = currentOrderViewModel.orderIsProcessing()
            if (isProcessing) {
                stopLocationService()
                val currentOrder = homeViewModel.getOrderByAdminConfig()

                if (currentOrder != null) {
                    delay(500)
                    openOrderProcessing(currentOrder, "home_fragment")
                }
            }
        }
    }

    /**
     * Reads the cached user and applies three independent checks: the online flag (2 online UI, 3
     * offline UI, other values leave the UI as is), the account status, and the allowance with
     * balance.
     */
    private fun checkDriver() {
        lifecycleScope.launch {
            val driver = homeViewModel.getUser()
            driver?.let {
                if (it.isOnline == 2) {
                    showOnlineState()
                }
                else if (it.isOnline == 3) {
                    showOfflineState()
                }
                // Status 1 swaps the power card for the cargo board button, 2 and 5 log out, and 6
                // shows suspension. Any other value restores the controls and clears a shown
                // suspension.
                when (it.status) {
                    1 -> {
                        binding.cvPower.visibility = View.GONE
                        binding.btnCargo.visibility = View.VISIBLE
                    }

                    2, 5 -> logout()

                    6 -> {
                        binding.cvPower.visibility = View.VISIBLE
                        binding.btnCargo.visibility = View.GONE
                        showSuspension()
                    }

                    else -> {
                        binding.cvPower.visibility = View.VISIBLE
                        binding.btnCargo.visibility = View.GONE
                        // The suspended flag is set when suspensionDialogFragment is shown, but it
                        // outlives a recreated fragment whose dialog field was never assigned.
                        // Clearing it lets a later suspension show the dialog again.
                        if (mainViewModel.isDialogOpen()) {
                            if (::suspensionDialogFragment.isInitialized) suspensionDialogFragment.dismiss()
                            mainViewModel.setDialogOpen(false)
                        }
                    }
                }
                // Allowance 0 forces an online driver offline and shows the debt dialog; for
                // example isOnline 2 with allowance 0 sends status 3 and then opens the dialog.
                if (it.allowance == 0) {
                    if (it.isOnline == 2)
                        sendOnlineStatus(3, false)
                    showIncreaseCredit(getString(R.string.deuda_message))
                }
                else if (it.allowance == 1) {
                    val balance = homeViewModel.getUser()?.balance
                    balance?.let { balance ->
                        if (balance.toLong() > 0) {
                            // dataLoaded is set right after increaseCreditDialog is shown, but it
                            // outlives a recreated fragment whose dialog field was never assigned.
                            if (mainViewModel.isDataLoaded() && ::increaseCreditDialog.isInitialized)
                                increaseCreditDialog.dismiss()
                        }
                        else if (balance.toLong() < 0)
                            showIncreaseCredit(getString(R.string.increase_credit_message))
                    }
                }
            }
        }
    }

    /**
     * Start of the permission chain; with both grants it goes straight to the GPS check, otherwise
     * the request result decides between the GPS check and the denied dialog.
     */
    private fun checkPermissionsAndProceed() {
        if (PermissionChecker.hasLocationPermission() && PermissionChecker.hasNotificationPermission())
            checkGps()
        else
            requestPermissionLauncher.launch(PermissionChecker.getRequiredPermissions().toTypedArray())
    }

    /**
     * Declining the GPS prompt skips ahead to the overlay check; with GPS on, the location service
     * starts only for an online driver (isOnline 2) before the chain continues.
     */
    private fun checkGps() {
        if (!PermissionChecker.isGpsEnabled(requireActivity())) {
            showAlertDialog(requireActivity(), getString(R.string.enable_gps),
                onPositive = { gpsPermissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                onNegative = { lifecycleScope.launch { checkOverlayPermission() } })
        }
        else {
            val driver = homeViewModel.getUser()
            if (driver != null && driver.isOnline == 2) {
                startLocationService()
            }
            checkOverlayPermission()
        }
    }

    /**
     * Overlay permission is checked only on API 23 and above; every path, granted, declined or
     * older platform, ends in checkAutoStart.
     */
    private fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionChecker.canDrawOverlays(requireActivity())) {
                showAlertDialog(requireActivity(), getString(R.string.enable_overlay),
                    onPositive = { canDrawOverlays.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}"))) },
                    onNegative = { checkAutoStart() })
            }
            else
                checkAutoStart()
        }
        else
            checkAutoStart()
    }

    /**
     * Confirming opens app settings, where returning re-runs the chain via
     * permissionRequestResult; declining asks for the permissions again at once.
     */
    private fun showPermissionDeniedDialog() {
        showAlertDialog(requireActivity(), getString(R.string.permission_deny_message),
            onPositive = { permissionRequestResult.launch(appSettingsIntent(getViewContext().packageName)) },
            onNegative = { lifecycleScope.launch { checkPermissionsAndProceed() } })
    }

    /**
     * The order travels as an intent extra, so Order must be a type that putExtra accepts;
     * finishing the host activity leaves home off the back stack.
     */
    private fun openOrderProcessing(order: Order, openedFrom: String) {
        val intent = Intent(getViewContext(), OrderProcessingActivity::class.java).apply {
            putExtra("current_order", order)
            putExtra("opened_order_process_from", openedFrom)
        }
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * If this is not the first run the permission chain starts directly; on the first run it waits
     * until the dialog state emits true, shows the guide over the power card, starts the chain
     * when the guide ends, and clears the first-run flag.
     */
    private fun checkFirstRun(shown: Boolean) {
        lifecycleScope.launch {
            if (!homeViewModel.getFirstRun())
                checkPermissionsAndProceed()
            else if (shown) {
                showGuideViews(requireActivity(), listOf(
                    Triple(getString(R.string.ready_to_work), getString(R.string.guide_view_home_body),
                        binding.clPower)
                )) {
                    checkPermissionsAndProceed()
                }
                homeViewModel.saveFirstRunHome(false)
            }
        }
    }

    private fun initViews() {
        mainGuideViewObserve()
        setupProgressBar()
        setupClickListeners()
        eventBusObserve()
    }

    private fun setProgressBarVisible(isVisible: Boolean) {
        binding.progressbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The UI switches to the requested state on every emission of the update flow, with no check
     * of whether the call succeeded.
     */
    private fun sendOnlineStatus(onlineStatus: Int, showLoading: Boolean) {
        lifecycleScope.launch {
            homeViewModel.updateOnlineStatus(onlineStatus).collect {
                if (onlineStatus == 2) showOnlineState() else showOfflineState()
            }
        }
    }

    /**
     * Going offline also stops location tracking and cancels notification 102.
     */
    private fun showOfflineState() {
        binding.btnPower.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_power_purple))
        binding.clPower.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_rounded_55dp)
        binding.animationView.setAnimation(R.raw.driver_off)
        binding.animationView.playAnimation()
        binding.tvTitle.text = getString(R.string.ready_to_work_question)
        stopLocationService()
        cancelNotification(102)
    }

    /**
     * Going online starts location tracking and checks for an order in progress, which may leave
     * this screen.
     */
    private fun showOnlineState() {
        binding.btnPower.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_power_white))
        binding.clPower.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_btn_gradient_purple)
        binding.animationView.setAnimation(R.raw.driver_on)
        binding.animationView.playAnimation()
        binding.tvTitle.text = getString(R.string.ready_to_work)
        startLocationService()
        checkOrderProcessing()
    }

    /**
     * Only a negative balance leads to the credit dialog; a zero or positive balance shows the
     * error dialog instead, once, guarded by the filter flag, which is never cleared here.
     */
    private fun showIncreaseCredit(text: String, clickedOnPower: Boolean = false) {
        lifecycleScope.launch {
            val driver = homeViewModel.getUser()
            val balance = driver?.balance
            balance?.let {
                val balanceFormatted = formatNumber(abs(balance.toLong()))
                val credit = getString(R.string.your_credit)
                if (balance.toLong() < 0) {
                    // The minus sign follows the number; for example balance -12500 gives
                    // formatNumber(12500) then "- " and the currency string, and the whole line is
                    // converted to Persian digits.
                    val balanceText = "$balanceFormatted- ${getString(
                        R.string.toman)}"
                    val creditInfo = "$credit $balanceText"
                    // A power tap forces sheetOpen true and dataLoaded false so the dialog can
                    // show again; otherwise the sheet opens only if the dialog has not been shown
                    // yet.
                    if (clickedOnPower) {
                        mainViewModel.setSheetOpen(true)
                        mainViewModel.setDataLoaded(false)
                    }
                    else {
                        if (!mainViewModel.isDataLoaded()) {
                            mainViewModel.setSheetOpen(true)
                        }
                    }
                    // The dialog needs the sheet open, data not yet loaded and no suspension
                    // dialog open; dataLoaded is then set so a repeat profile load does not show
                    // it twice.
                    if (mainViewModel.isSheetOpen() && !mainViewModel.isDataLoaded() && !mainViewModel.isDialogOpen()) {
                        increaseCreditDialog = MessageDialogFragment(toPersianDigits(creditInfo), text,
                            getString(R.string.increase_credit), getString(R.string.ahora_no),
                            onConfirm = { increaseCreditDialog.dismiss(); mainViewModel.setBottomSheetState(true) })
                        increaseCreditDialog.show(childFragmentManager,
                            "MESSAGE_DIALOG_FRAGMENT")
                        mainViewModel.setDataLoaded(true)
                    }
                }
                else {
                    if (!mainViewModel.getFilterOpen()) {
                        errorDialog = MessageDialogFragment(getString(R.string.error), getString(R.string.error_version),
                        getString(R.string.contact_support), cancelable = false,
                        onConfirm = { callToSupport() }, showCancel = true,
                        onCancel = { lifecycleScope.launch { getSupportTelFromServer() } } )
                        errorDialog.show(parentFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
                        mainViewModel.setFilterOpen(true)
                    }
                }
            }
        }
    }

    /**
     * Guarded by the shared dialog flag so the suspension dialog shows once; it forces an online
     * driver offline, and if the credit dialog was shown it is dismissed and the sheet and data
     * flags are reset.
     */
    private fun showSuspension() {
        lifecycleScope.launch {
            if (!mainViewModel.isDialogOpen()) {
                val driver = homeViewModel.getUser()
                if (driver != null && driver.isOnline == 2)
                    sendOnlineStatus(3, false)
                suspensionDialogFragment = SuspensionInfo(
                    homeViewModel.getUser()?.suspensionReasons, homeViewModel.getUser()?.suspendedUntilShamsi
                )
                suspensionDialogFragment.show(parentFragmentManager, "SUSPEND_DIALOG_FRAGMENT")
                mainViewModel.setDialogOpen(true)
                if (mainViewModel.isDataLoaded()) {
                    if (::increaseCreditDialog.isInitialized) increaseCreditDialog.dismiss()
                    mainViewModel.setSheetOpen(false)
                    mainViewModel.setDataLoaded(false)
                }
            }
        }
    }

    /**
     * Checking isServiceRunning first keeps a second start command from reaching a running
     * LocationService; the extra tells it to track for the online state.
     */
    private fun startLocationService() {
        lifecycleScope.launch {
            if (!isServiceRunning(LocationService::class.java, requireActivity())) {
                val serviceIntent = Intent(getViewContext(), LocationService::class.java)
                serviceIntent.putExtra("track_use_case", "online_state")
                requireActivity().startService(serviceIntent)
            }
        }
    }

    /**
     * From offline (isOnline 3) going online needs status 3, allowance 1, both permissions and
     * GPS; a missing permission or disabled GPS launches the permission request, any other
     * allowance shows the debt dialog, and status 6 shows the suspension. An online driver, or a
     * null user, is sent offline.
     */
    private fun togglePower() {
        lifecycleScope.launch {
            val driver = homeViewModel.getUser()
            if (driver != null && driver.isOnline == 3) {
                // The location service start is launched before any of the checks below, so it is
                // not tied to their outcome.
                lifecycleScope.launch { startLocationService() }
                val status = homeViewModel.getUser()?.status
                if (status == 3) {
                    val currentDriver = homeViewModel.getUser()
                    if (currentDriver != null && currentDriver.allowance == 1) {
                        if (PermissionChecker.hasLocationPermission() && PermissionChecker.hasNotificationPermission()) {
                            if (PermissionChecker.isGpsEnabled(
                                    requireActivity()
                                )) {
                                sendOnlineStatus(2, true)
                            }
                            else {
                                requestPermissionLauncher.launch(PermissionChecker.getRequiredPermissions().toTypedArray())
                            }
                        }
                        else {
                            requestPermissionLauncher.launch(PermissionChecker.getRequiredPermissions().toTypedArray())
                        }
                    }
                    else
                        showIncreaseCredit(getString(R.string.deuda_message), true)
                }
                else if (status == 6)
                    showSuspension()
            }
            else {
                lifecycleScope.launch { stopLocationService() }
                sendOnlineStatus(3, true)
            }
        }
    }

    private fun setupProgressBar() {
        binding.progressbar.apply {
            indeterminateDrawable = IndeterminateProgressDrawable()
        }
    }

    private fun mainGuideViewObserve() {
        viewLifecycleOwner.lifecycleScope.launch { mainViewModel.getDialogState().collect { checkFirstRun(it) } }
    }

    private fun setupClickListeners() {
        binding.btnPower.setOnClickListener {
            // The profile is reloaded before toggling so the decision uses fresh server data; the
            // toggle runs on each Success emission.
            getProfile(false) { togglePower() }
        }

        binding.btnCargo.setOnClickListener {
            // Opens the drawer through the activity-level model rather than from this fragment.
            mainViewModel.setDrawerState(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Cancels notification 103 every time the fragment becomes visible.
        cancelNotification(103)
    }

    override fun onResume() {
        super.onResume()
        // These three calls launch separate coroutines, so the battery prompt, the current-order
        // fetch and the data reload run concurrently rather than in sequence.
        checkBatteryOptimization()
        getCurrentOrder {
            checkOrderProcessing()
        }
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels notification 101 and stops the animation; binding still holds the last view here
        // since it is never cleared.
        cancelNotification(101)
        binding.animationView.clearAnimation()
        binding.animationView.cancelAnimation()
    }
}
