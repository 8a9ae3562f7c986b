/*
 * Guides a driver through the steps of one active order: it secures location permission and GPS,
 * then reads the order from the launching intent, restarts the location service for that order,
 * attaches the map and seeds the view models. Screen state lives in the flows of
 * OrderProcessingViewModel (reported step, next step, step model, costs), and coroutines in
 * lifecycleScope copy each flow into views. The status button reports the next step through
 * updateOrderStatus, and StatusResultCollector passes a 200 reply to onStatusSent, which advances
 * both steps and opens the signature, invoice or payment screens in turn. Two local broadcast
 * receivers feed the driver's position to MapViewModel and react to cancellation of this order. A
 * shared preference flag is set while the screen is started and cleared when it is destroyed.
 */
package com.driver.baarnet.ui.order.activity

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.services.LocationService
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.map.fragment.MapFragment
import com.driver.baarnet.ui.order.dialog.InvoiceConfirmationDialogFragment
import com.driver.baarnet.ui.order.dialog.PaymentDialogFragment
import com.driver.baarnet.ui.order.fragment.AttachmentFragment
import com.driver.baarnet.ui.order.fragment.SignatureFragment
import com.driver.baarnet.util.DriverStatusHelper
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.util.dpToPx
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.util.isServiceRunning
import com.driver.baarnet.util.showFragment
import com.driver.baarnet.viewModel.map.MapViewModel
import com.driver.baarnet.viewModel.option.OptionViewModel
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel
import com.driver.baarnet.viewModel.order.OrderProcessingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.OrderProcessingBinding
import app.model.BaseServerResponse
import app.model.Order
import app.view.base.BaseView
import org.neshan.common.model.LatLng
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import enums.DriverStatus
import loader.LoaderDialogHelper
import ui.dialog.MessageDialogFragment

/**
 * Screen for an order in progress; must be launched with the "opened_order_process_from" string
 * extra and a "current_order" parcelable Order, or it finishes or stops loading.
 */
@AndroidEntryPoint
class OrderProcessingActivity : HiltOrderProcessingActivity(), BaseView {

    // Binding
    private lateinit var binding: OrderProcessingBinding

    // ViewModels
    private val currentOrderViewModel: CurrentOrderViewModel by viewModels()
    /**
     * Holds the order id, the step the driver last reported (type), the step the button will
     * report next (status), the step model for the address panel, and the cost, amount and income
     * values.
     */
    private val orderViewModel: OrderProcessingViewModel by viewModels()
    /**
     * Holds the route info and options, origin, destination and user locations, and the polyline
     * colour the map draws.
     */
    private val mapViewModel: MapViewModel by viewModels()
    /**
     * Supplies the support phone number, from its stored copy or from the server.
     */
    private val serverViewModel: OptionViewModel by viewModels()

    // Map
    private lateinit var mMap: MapFragment

    // BroadcastReceivers
    private lateinit var locationReceiver: BroadcastReceiver
    /**
     * Reacts to "order_canceled" broadcasts; both receivers are created in initComponents and
     * registered right after it in onCreate.
     */
    private lateinit var cancelRequestReceiver: BroadcastReceiver

    /**
     * Built in initValues only once the order has been read, so every observer and dialog that
     * uses it first checks isInitialized.
     */
    private lateinit var driverStatusHelper: DriverStatusHelper

    // Dialogs and fragments
    private lateinit var paymentDialogFragment: PaymentDialogFragment
    /**
     * Dialog and fragment fields are replaced each time they are shown; the methods that update
     * them check isInitialized, isAdded and isVisible before touching them.
     */
    private lateinit var invoiceConfirmationDialogFragment: InvoiceConfirmationDialogFragment
    private lateinit var signatureFragment: SignatureFragment
    private lateinit var attachmentFragment: AttachmentFragment

    /**
     * Holds the collector started by getCurrentOrderPeriod.
     */
    private var currentStatusJob: Job? = null

    // ActivityResultLaunchers
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSettingsResult)

    /**
     * Its result goes to onPermissionResult, which continues to the GPS check when both location
     * permissions are granted.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }

    /**
     * On return, onAttachmentResult reruns the permission chain after a one-second delay.
     */
    private val attachmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAttachmentResult)

    /**
     * Sets up the window over the lock screen, then the layout, then the components and receivers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the screen on and show it over the lock screen
        window.addFlags(
            LayoutParams.FLAG_KEEP_SCREEN_ON
                    or LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
        // From API 27 the activity methods replace the deprecated window flags used on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        // Asks the system to dismiss the keyguard on API 26 and later, with no callback for the
        // result.
        val manager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.requestDismissKeyguard(
            this,
            null
        )


        // The binding must exist before initComponents, because the observers and button setup
        // write to its views.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_order_processing
        )
        // The receivers are created here and registered only afterwards, since registering reads
        // the lateinit receiver fields.
        initComponents()
        registerLocationReceiver()
        registerCancelRequestReceiver()
    }


    /**
     * Runs on every start, so the preference flag is set again after the screen returns to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        saveOrderProcessingState(true)
        // Removes the notification with id 102.
        cancelNotification(102)
    }


    /**
     * Receivers are unregistered with isInitialized checks, so destroying the screen before they
     * exist does not throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveOrderProcessingState(false)
        unregisterLocationReceiver()
        unregisterCancelRequestReceiver()
    }

    /**
     * Returns the activity itself as the context for helpers and services.
     */
    override fun getViewContext(): Context {
        return this
    }

    /**
     * Forces a font scale of 1.0 so the system font size setting does not enlarge this screen's
     * text.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    /**
     * The permission request comes first; when permission and GPS are already on, the order loads
     * synchronously inside it, before the observers below are launched.
     */
    private fun initComponents() {
        requestPermissions()
        initLocationReceiver()
        initCancelRequestReceiver()
        currentStatusObserve()
        driverStatusObserve()
        nextStatusObserve()
        finalCostObserve()
        workerCountObserve()
        cargoDescriptionObserve()
        orderCostObserve()
        setupAdvancedRoutingButton()
        setClickListeners()
    }

    /**
     * Hides the placeholder and turns the toolbar routing button into a clickable black-on-white
     * rounded button with 10 dp side and 5 dp vertical padding.
     */
    private fun setupAdvancedRoutingButton() {
        binding.toolbar.advancedRoutingPlaceholder.visibility = View.GONE

        binding.toolbar.routingButton.apply {
            text = getString(R.string.advanced_routing)
            isClickable = true
            setTextColor(Color.BLACK)
            setBackgroundResource(R.drawable.shape_white_stroke_orange_rounded_200dp)
            setPadding(
                dpToPx(10f),
                dpToPx(5f),
                dpToPx(10f),
                dpToPx(5f)
            )
        }
    }

    /**
     * Wires the buttons; each handler reads the view model state at the time of the tap.
     */
    private fun setClickListeners() = with(binding) {
        // The max-screen button shows or hides the order info panel.
        btnMaxScreen.setOnClickListener { llInfo.visibility = if (llInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        binding.toolbar.routingButton.setOnClickListener { showRoutingDialog() }
        ivPhone.setOnClickListener {
            // Dials only when the current step has a mobile number; the icon is hidden otherwise
            // by driverStatusObserve.
            orderViewModel.driverStatus.value.getAddressMobile()?.let { dialNumber(getViewContext(), it) }
        }
        btnSupport.setOnClickListener { callToSupport() }
        // Centres the map only if permission and GPS are on and the map has been created;
        // otherwise it restarts the permission chain.
        btnCurrentLocation.setOnClickListener {
            if (PermissionChecker.hasLocationPermission() && PermissionChecker.isGpsEnabled(this@OrderProcessingActivity)) {
                if (::mMap.isInitialized) mMap.moveToCurrentLocation(true)
            } else {
                requestPermissions()
            }
        }
        // Either reports the next step or opens the signature screen, depending on the next step.
        btnStatus.setOnClickListener { onStatusActionClick() }
        // Each tap creates a new attachment fragment.
        ivAttachment.setOnClickListener { showAttachmentFragment() }
    }

    /**
     * Shows the four guide views once: the "first_run_processing" preference is set to false after
     * they are shown, and nothing is shown while the attachment fragment is visible.
     */
    private fun checkFirstRun() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            if (::attachmentFragment.isInitialized && attachmentFragment.isAdded && attachmentFragment.isVisible) return@launch
                if (orderViewModel.getFirstRun("first_run_processing")) {
                    val guides = listOf(
                        Triple(getString(R.string.record_delay),getString(R.string.guide_view_record_delay), binding.btnStatus ),
                        Triple(getString(R.string.routing),getString(R.string.guide_view_routing), binding.toolbar.routingButton),
                        Triple(getString(R.string.add_attachment),getString(R.string.guide_view_attachment), binding.ivAttachment),
                        Triple(getString(R.string.contact_support),getString(R.string.guide_view_contact_support), binding.btnSupport)
                    )
                    showGuideViews(this@OrderProcessingActivity, guides)
                    orderViewModel.saveBooleanPreference("first_run_processing", false)
                }
            }
    }

    //=================================================================================================================================================
    private fun clearCurrentOrderValues() {
        // Marks no order as being processed and clears the stored current order id, in a coroutine
        // tied to this screen's lifecycle.
        this.lifecycleScope.launch {
            currentOrderViewModel.saveOrderProcessing(false)
            currentOrderViewModel.saveCurrentOrderId("")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getCurrentOrder(changePrice: Boolean, onSuccess: (() -> Unit)? = null) {

        // Each call launches a new coroutine; every Success emission updates the values and then
        // runs onSuccess.
        this@OrderProcessingActivity.lifecycleScope.launch {
            currentOrderViewModel.getCurrentOrder().collect {
                // The amounts shown by the payment and invoice dialogs follow the server's order.
                (it as? CallResult.Success)?.data?.data?.let { order ->
                    order.finalCost?.let(orderViewModel::setAmount)
                    order.income?.let(orderViewModel::setIncome)
                    if (changePrice) order.orderCost?.let(orderViewModel::setCost)
                    onSuccess?.invoke()
                }
            }
        }
    }

    //=================================================================================================================================================
    private fun getOrderDetails() {
        // Fetches details for the stored order id and updates only the amount and income, which
        // finalCostObserve pushes into an open invoice dialog.
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.fetchOrderDetails(orderViewModel.orderId).collect {
                (it as? CallResult.Success)?.data?.data?.let { costs ->
                    costs.finalCost?.let(orderViewModel::setAmount)
                    costs.income?.let(orderViewModel::setIncome)
                }
            }
        }
    }

    /**
     * Collects the next step and writes its label onto the status button, when the helper exists
     * and the step has a label.
     */
    private fun nextStatusObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.status.collect {
                // The button names the step the next tap reports.
                if (::driverStatusHelper.isInitialized)
                    binding.btnStatus.text = driverStatusHelper.getStatusItem(it).statusText?.let { text -> getString(text) }
            }
        }
    }

    /**
     * Each new reported step is turned into the step model that driverStatusObserve displays.
     */
    private fun currentStatusObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.type.collect {
                if (::driverStatusHelper.isInitialized) orderViewModel.setDriverStatusModel(driverStatusHelper.getStatusItem(it))
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun driverStatusObserve() {
        // Each new step model updates the address panel and the map's route colour and target.
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.driverStatus.collect {
                // The address, phone and route shown are those of the step the driver is in.
                binding.tvAddress.text = it.getAddress()
                binding.tvAddressComment.text = it.getAddressComment()
                it.getAddressIcon()?.let(binding.ivLocation::setImageResource)
                it.getPhoneIcon()?.let(binding.ivPhone::setImageResource)
                binding.ivPhone.visibility = if (it.getAddressMobile().isNullOrEmpty()) View.GONE else View.VISIBLE
                // Colour and target are set only when the step supplies them; otherwise the map
                // keeps the previous ones.
                it.getPolylineColor()?.let(mapViewModel::setSelectedColor)
                it.getRoutingLocation()?.let(mapViewModel::setDestinationLocation)
            }
        }
    }

    /**
     * Shows the order cost as the label, the formatted number and the currency string.
     */
    @SuppressLint("SetTextI18n")
    private fun orderCostObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.cost.collect {
                binding.tvPrice.text = "${getString(R.string.order_cost)}: ${it.formatNumber()} ${getString(R.string.toman)}"
            }
        }
    }

    private fun cargoDescriptionObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.description.collect {
                // An empty description hides the whole description panel.
                binding.rlCargoDescription.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.tvDescription.text = it
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun workerCountObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.count.collect {
                // An empty count shows the "not_have" string instead of a number of persons.
                binding.tvWorkers.text = if (it.isEmpty()) "${getString(R.string.worker)}: ${getString(R.string.not_have)}"
                else "${getString(R.string.worker)}: $it ${getString(R.string.person)}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun finalCostObserve() {
        this@OrderProcessingActivity.lifecycleScope.launch {
            // Each new amount is pushed into the payment dialog and the invoice dialog, but only
            // into those that are currently visible.
            orderViewModel.amount.collect {
                updatePaymentDialogPrice(it)
                updateInvoiceDialog()
            }
        }
    }

    // Runs a short loop of at most three steps, half a second apart
    private fun runPollingLoop() {
        // Traced: fetches start at 500, 1000 and 1500 ms with count 1, 2 and 3, and the loop ends
        // when count reaches 3. Each fetch runs in its own coroutine and may finish after the loop
        // has ended.
        var count = 0
        var isRunning = true
        this@OrderProcessingActivity.lifecycleScope.launch {
            while (isRunning) {
                delay(500L)
                getCurrentOrder(true)
                count++
                if (count >= 3) isRunning = false
            }
        }
    }

    //=========================================================================================================
    private fun requestPermissions() {
        // Without location permission the system request is shown and the chain resumes in
        // onPermissionResult.
        if (!PermissionChecker.hasLocationPermission())
            permissionsLauncher.launch(PermissionChecker.getLocationPermissions().toTypedArray())
        else checkLocationSettings()
    }

    private fun checkLocationSettings() {
        // With GPS off an alert is shown; its positive action opens the location settings, and
        // onSettingsResult runs this check again on return.
        if (!PermissionChecker.isGpsEnabled(this))
            return showAlertDialog(
                this,
                getString(R.string.enable_gps_for_continuation_service),
                false,
                onPositive = {
                    settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            )
        // Reached only with GPS on.
        checkPermissionsAndLoad()
    }

    private fun checkPermissionsAndLoad() {
        // Both conditions are checked again, so loading never starts without permission and GPS.
        if (!PermissionChecker.hasLocationPermission() || !PermissionChecker.isGpsEnabled(this)) return
        // Starts refreshing the current order on every step change, before the intent is checked.
        getCurrentOrderPeriod()
        // A missing extra is stored as an empty string, which the next line treats as an error.
        orderViewModel.paymentMethod = intent.extras?.getString("opened_order_process_from") ?: ""
        // An intent that does not say where it came from ends the order screen and its tracking.
        if (orderViewModel.paymentMethod.isEmpty()) return finishWithError()
        // Uses the typed getParcelableExtra on API 33 and a cast on older versions; a missing or
        // mistyped order returns quietly, leaving the screen without a map or values.
        val currentOrder =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(
                    "current_order",
                    Order::class.java
                )
            else intent.getParcelableExtra<Parcelable>("current_order") as? Order) ?: return
        // On these two paths the service still tracks the online state. It is stopped so that it
        // starts again below with this order's extras.
        if(orderViewModel.paymentMethod == "new_order_activity" || orderViewModel.paymentMethod == "notification_service") stopLocationService()
        // startLocationService does nothing while the service runs, which is why the two paths
        // above stop it first.
        startLocationService("order_processing", currentOrder)
        // The map, values and guide views depend on the order, so they are set up only after it
        // has been read.
        initMapFragment()
        initValues(currentOrder)
        checkFirstRun()
    }




    /**
     * Each new next-step value launches a current-order fetch; because getCurrentOrder launches
     * its own coroutine, collectLatest does not cancel earlier fetches.
     */
    private fun getCurrentOrderPeriod() {
        // The job is kept in currentStatusJob. Every new step triggers a fresh current order
        // fetch.
        currentStatusJob = this@OrderProcessingActivity.lifecycleScope.launch {
            orderViewModel.status.collectLatest {
                getCurrentOrder(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initValues(order: Order) {
        // The order info panel appears five seconds after loading.
        lifecycleScope.launch {
            delay(5000)
            binding.llInfo.visibility = View.VISIBLE
        }
        // A null order id keeps the view model's existing id; the cancel receiver and status
        // reports use this id.
        order.orderId?.let { orderViewModel.orderId = it }
        order.orderComment?.let { orderViewModel.setDescription(it) }
        order.sourceAddress?.let {
            // The origin address is stored as route info before the helper below is built from it.
            mapViewModel.setRouteInfo(it)
            val latitude = it.latitude?.toDouble()
            val longitude = it.longitude?.toDouble()
            // The route target starts at the origin, and only when both coordinates are present.
            if (latitude != null && longitude != null) {
                mapViewModel.setDestinationLocation(
                    LatLng(
                        latitude,
                        longitude
                    )
                )
                // The origin marker is moved only when the origin differs from the flow's current
                // origin. isSameLocation compares exact doubles.
                val currentLatLng: LatLng? = mapViewModel.getOriginLocationFlow().value
                if (!isSameLocation(
                        currentLatLng,
                        LatLng(
                            latitude,
                            longitude
                        )
                    )
                ) {
                    mapViewModel.setOriginLocation(LatLng(latitude, longitude))
                }
            }
        }
        // Route options are stored before the helper is built; their count is also passed to
        // getNextPrime.
        order.destinationAddresses?.let { mapViewModel.setRouteOptions(it) }
        // Built from the route info and options stored above, so it must follow those two calls.
        driverStatusHelper =
            DriverStatusHelper(getViewContext(), mapViewModel.getRouteInfo(), mapViewModel.getRouteOptions().value)
        // The latest reported step is where the driver is; the button offers the one after it.
        // Before the first report (0) the button keeps the first step.
        order.latestStatus?.takeIf { it > 0 }?.let {
            // For example, latestStatus 3 sets the reported step to 3 and the next step to
            // getNextPrime(3, number of route options). A null or 0 value leaves both at their
            // initial values.
            orderViewModel.setType(it)
            orderViewModel.setStatus(driverStatusHelper.getNextPrime(it, mapViewModel.getRouteOptions().value.size))
        }
        // Set directly because driverStatusHelper was not yet initialized when the type collector
        // first saw the value.
        orderViewModel.setDriverStatusModel(driverStatusHelper.getStatusItem(orderViewModel.type.value))
        // A missing cost shows 0 and a missing worker count shows as "not_have".
        orderViewModel.setCost(order.orderCost ?: 0L)
        orderViewModel.setCount(order.workersCount ?: "")
        // Only orderHasInsurance equal to 2 shows "have"; any other value, null included, shows
        // "not_have".
        binding.tvInsurance.text = if (order.orderHasInsurance==2) "${getString(R.string.insurance)}: ${getString(R.string.have)}" else "${getString(R.string.insurance)}: ${getString(R.string.not_have)}"
        // An empty or null type shows "uncertain", a type containing the pipes-and-fittings string
        // shows that string alone, and any other type is shown as given.
        val packageType = order.packageType.let { type ->
            if (type.isNullOrEmpty()) getString(R.string.uncertain)
            else if (type.contains(getString(R.string.pipes_and_fittings))) getString(R.string.pipes_and_fittings)
            else type
        }
        binding.tvPackageType.text = "${getString(R.string.package_type)}: $packageType"
        // Labels the button directly, because the status collector ran before the helper existed.
        binding.btnStatus.text = driverStatusHelper.getStatusItem(orderViewModel.status.value).statusText?.let {
            getString(
                it
            )
        }
    }

    /**
     * Reuses the map fragment the FragmentManager kept across recreation, so no second map is
     * added; a new one draws the polyline and info window.
     */
    private fun initMapFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.map_container)
        if (fragment == null) {
            mMap=MapFragment().apply {
                arguments= bundleOf(
                    "show_polyline" to true,
                    "show_info_window" to true
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.map_container, mMap).commit()
        } else if (fragment is MapFragment) mMap = fragment
    }

    /**
     * Compares exact doubles; two null locations count as the same, while a null and a non-null
     * location do not.
     */
    private fun isSameLocation(loc1: LatLng?, loc2: LatLng?): Boolean {
        return loc1?.latitude == loc2?.latitude && loc1?.longitude == loc2?.longitude
    }

    /**
     * Reads the "driver_location" Location extra, using the typed API on 33 and later, and
     * forwards it to the map view model; intents without it are ignored.
     */
    private fun initLocationReceiver() {
        locationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val location: Location? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelableExtra("driver_location", Location::class.java)
                    else it.getParcelableExtra<Parcelable>("driver_location") as? Location
                    location?.let { loc -> mapViewModel.setUserLocation(LatLng(loc.latitude, loc.longitude)) }
                }
            }
        }
    }

    /**
     * Acts only when the broadcast's "current_order_id" equals this screen's order id; it clears
     * the stored order and opens the cancellation screen.
     */
    private fun initCancelRequestReceiver() {
        cancelRequestReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val orderId = it.getStringExtra("current_order_id")
                    if (orderId != null && orderId == orderViewModel.orderId) {
                        clearCurrentOrderValues()
                        openOrderCancellation()
                    }
                }
            }
        }
    }

    /**
     * Local broadcasts reach only receivers within this app's process.
     */
    private fun registerLocationReceiver() = LocalBroadcastManager.getInstance(this)
        .registerReceiver(locationReceiver, IntentFilter("update_driver_location"))

    private fun registerCancelRequestReceiver() = LocalBroadcastManager.getInstance(this)
        .registerReceiver(cancelRequestReceiver, IntentFilter("order_canceled"))

    /**
     * Skips unregistering when the receiver was never created.
     */
    private fun unregisterLocationReceiver() {
        if (::locationReceiver.isInitialized) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(locationReceiver)
    }

    private fun unregisterCancelRequestReceiver() {
        if (::cancelRequestReceiver.isInitialized) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(cancelRequestReceiver)
    }

    /**
     * Writes "is_order_processing" to the "app_prefs" file with apply, so the write happens
     * asynchronously.
     */
    private fun saveOrderProcessingState(isActive: Boolean) {
        getSharedPreferences("app_prefs", MODE_PRIVATE).edit()
            .putBoolean("is_order_processing", isActive).apply()
    }

    /**
     * Starts the service only when it is not running, passing the use case and the order as
     * extras.
     */
    private fun startLocationService(useCase: String, order: Order? = null) {
        this@OrderProcessingActivity.lifecycleScope.launch {
            if (!isServiceRunning(
                    LocationService::class.java,
                    getViewContext()
                )
            ) {
                Intent(getViewContext(), LocationService::class.java).apply {
                    putExtra("track_use_case", useCase)
                    putExtra("current_order", order)
                }.also { getViewContext().startService(it) }
            }
        }
    }

    /**
     * Stops quietly when the helper, the current step label, the destination title or the routing
     * location is missing.
     */
    private fun showRoutingDialog() {
        if (!::driverStatusHelper.isInitialized) return
        val statusTitle = driverStatusHelper.getStatusItem(orderViewModel.type.value).statusText ?: return
        val destinationTitle = orderViewModel.driverStatus.value.routingTitle ?: return
        val location = orderViewModel.driverStatus.value.getRoutingLocation() ?: return
        MessageDialogFragment(
            title = getString(R.string.routing),
            body =
            "${getString(R.string.you_in_status)} ${getString(statusTitle)} ${getString(R.string.you_are)}. " +
                    "${getString(R.string.would_you_routing)} ${getString(destinationTitle)} ${getString(R.string.you_are)}؟",
            confirmText = getString(R.string.yes),
            cancelText = getString(R.string.no),
            onConfirm = {
                it.dismiss()
                orderViewModel.reportAdvanceTracking()
                try{
                    // Locale.ENGLISH keeps Latin digits and a dot separator; for example 35.7 and
                    // 51.4 give "geo:35.700000,51.400000", since %f prints six decimals.
                    val geoUri= String.format(Locale.ENGLISH,"geo:%f,%f",location.latitude, location.longitude)
                    val mapIntent=Intent(Intent.ACTION_VIEW, geoUri.toUri())
                    // Opens the external map in a new task, clearing that task.
                    mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(mapIntent)
                }catch (e: Exception){
                }
            },
        ).show(this@OrderProcessingActivity.supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    /**
     * Shows the current amount and income. The first callback reports the next step, the second
     * records the invoice event and opens the details, and the third calls support.
     */
    private fun showInvoiceConfirmation() {
        invoiceConfirmationDialogFragment = InvoiceConfirmationDialogFragment.newInstance(
            orderViewModel.amount.value,
            orderViewModel.income.value,
            { openMapWithStatus() },
            {
                lifecycleScope.launch { orderViewModel.reportInvoiceEvent() }
                openOrderDetails()
            },
            { callToSupport() },
        )
        invoiceConfirmationDialogFragment.show(this@OrderProcessingActivity.supportFragmentManager, "INVOICE_CONFIRMATION_DIALOG_FRAGMENT")
    }

    /**
     * Asks the details screen to show the bill of lading button, and the remittance upload button
     * only when the order is not marked notified.
     */
    private fun openOrderDetails() = Intent(this, OrderDetailsActivity::class.java).apply {
        putExtra("current_order_id", orderViewModel.orderId)
        putExtra("show_bill_of_lading_button", true)
        putExtra("show_upload_remittance_button", !orderViewModel.notified)
    }.run { startActivity(this) }

    /**
     * Skipped when the screen is not at least started, since showing a dialog then can fail.
     */
    private fun showPaymentDialog(mode: String) {
        if(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Callbacks: open the details, report the finished step, and, when the order is active,
        // mark it done and leave it.
        paymentDialogFragment = PaymentDialogFragment.newInstance(mode,
            orderViewModel.cost.value,
            { openOrderDetails() },
            { openMapWithStatus(DriverStatus.ORDER_FINISHED.value) },
            {
                if (orderViewModel.active) {
                    lifecycleScope.launch { orderViewModel.markDone() }
                    leaveFinishedOrder()
                }
            }
        )
        paymentDialogFragment.show(supportFragmentManager, "PAYMENT_DIALOG_FRAGMENT")
        // In "not_paid" mode the order is fetched three times to refresh the cost and amount that
        // the dialog shows.
        if (mode == "not_paid") runPollingLoop()
    }

    /**
     * When the next step is the signature step or -1, the signature screen opens instead of
     * reporting; any other step is reported with the current location.
     */
    private fun onStatusActionClick() {
        if(orderViewModel.status.value != DriverStatus.SIGNATURE_TAKEN.value
            && orderViewModel.status.value != -1)
            openMapWithStatus()
        else showSignatureFragment()
    }

    /**
     * Passes the last known user coordinates as strings and the notified flag.
     */
    private fun showSignatureFragment() {
        signatureFragment = SignatureFragment.newInstance(
            mapViewModel.getUserLocationFlow().value.latitude.toString(),
            mapViewModel.getUserLocationFlow().value.longitude.toString(),
            orderViewModel.notified,
        ) {
            // The signature fragment has reported the signature step. Its screen closes and the
            // order moves on as after any reported step.
            supportFragmentManager.popBackStack()
            onStatusSent(DriverStatus.SIGNATURE_TAKEN.value)
        }
        // Adds the signature fragment to its own container.
        showFragment(this, R.id.signature_container, signatureFragment)
    }

    /**
     * Each tap replaces the field with a new fragment, which checkFirstRun inspects.
     */
    private fun showAttachmentFragment() {
        attachmentFragment= AttachmentFragment()
        showFragment(this, R.id.attachment_container, attachmentFragment)
    }

    /**
     * Records the support call, then dials the stored number, or fetches it from the server when
     * none is stored.
     */
    private fun callToSupport() {
        lifecycleScope.launch {
            orderViewModel.reportCallSupport()
            if (serverViewModel.getSupportTelFromDataStore().isNotEmpty()) dialNumber(getViewContext(), serverViewModel.getSupportTelFromDataStore())
            else getSupportTelFromServer()
        }
    }

    /**
     * Stores the fetched number before dialing it, so later calls use the stored copy.
     */
    private fun getSupportTelFromServer() {
        lifecycleScope.launch {
            serverViewModel.getSupportInfo().collect {
                (it as? CallResult.Success)?.data?.data?.value?.let { tel ->
                    serverViewModel.setSupportTel(tel)
                    dialNumber(getViewContext(), tel)
                }
            }
        }
    }

    /**
     * Removes notification 103, stops the location service and closes every activity in this task
     * below and including this one.
     */
    private fun finishWithError()=cancelNotification(103).also { stopLocationService() }.also { this@OrderProcessingActivity.finishAffinity() }

    /**
     * Starts the cancellation screen in a new, cleared task.
     */
    private fun openOrderCancellation() {
        Intent(getViewContext(), OrderCancellationActivity::class.java).apply { flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;startActivity(this) }
    }

    /**
     * Sets active first so the third payment dialog callback can mark the order done.
     */
    private fun endOrder()
    {
        lifecycleScope.launch {
            orderViewModel.active = true
            onPaymentDialogResult()
        }
    }

    /**
     * Dismisses the invoice dialog only while it is shown and the screen is started.
     */
    private fun dismissInvoiceDialog() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && ::invoiceConfirmationDialogFragment.isInitialized
            && invoiceConfirmationDialogFragment.isAdded
            && invoiceConfirmationDialogFragment.isVisible
        ) invoiceConfirmationDialogFragment.dismiss()
    }

    /**
     * Refreshes the shown amount and income only while the invoice dialog is visible.
     */
    private fun updateInvoiceDialog() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && ::invoiceConfirmationDialogFragment.isInitialized
            && invoiceConfirmationDialogFragment.isAdded
            && invoiceConfirmationDialogFragment.isVisible
        ) invoiceConfirmationDialogFragment.showAmounts(
            orderViewModel.amount.value,
            orderViewModel.income.value
        )
    }

    /**
     * Sends the new price to the payment dialog only while it is visible.
     */
    private fun updatePaymentDialogPrice(price: Long) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && ::paymentDialogFragment.isInitialized
            && paymentDialogFragment.isAdded
            && paymentDialogFragment.isVisible
        ) paymentDialogFragment.showCost(price)
    }

    /**
     * A visible payment dialog switches to its paid state; otherwise the invoice dialog closes and
     * a new payment dialog opens in "paid" mode.
     */
    private fun onPaymentDialogResult() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && ::paymentDialogFragment.isInitialized
            && paymentDialogFragment.isAdded
            && paymentDialogFragment.isVisible
        ) {
            paymentDialogFragment.showPaid()
            return
        }
        dismissInvoiceDialog()
        showPaymentDialog("paid")
    }

    /**
     * The result is ignored; the permission chain is rerun one second later on the main thread.
     */
    private fun onAttachmentResult(result: ActivityResult) {
        Handler(Looper.getMainLooper()).postDelayed({ requestPermissions() }, 1000)
    }

    /**
     * Coming back from the location settings repeats the GPS check.
     */
    private fun onSettingsResult(result: ActivityResult) = checkLocationSettings()

    /**
     * Both fine and coarse location must be granted; for example fine denied with coarse granted
     * shows the denial alert, whose positive action goes to the GPS check rather than requesting
     * again.
     */
    private fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        if (permissions["android.permission.ACCESS_FINE_LOCATION"] == true &&
            permissions["android.permission.ACCESS_COARSE_LOCATION"] == true
        ) checkLocationSettings()
        else showAlertDialog(
            this,
            getString(R.string.permission_deny_message),
            false,
            onPositive = { checkLocationSettings() }
        )
    }

    /**
     * The step is fixed when the method is called, so a step change while the location is found
     * does not change what is reported.
     */
    private fun openMapWithStatus(status: Int? = null) {
        if (PermissionChecker.hasLocationPermission() && PermissionChecker.isGpsEnabled(this)) {
            if (!::mMap.isInitialized) return
            val step = status ?: orderViewModel.status.value
            mMap.moveToCurrentLocation(false) { latLng ->
                lifecycleScope.launch {
                    // Each emission goes to StatusResultCollector with the step captured above.
                    orderViewModel.updateOrderStatus(orderViewModel.orderId, step, latLng.latitude, latLng.longitude)
                        .collect(StatusResultCollector(this@OrderProcessingActivity, step))
                }
            }
        } else {
            requestPermissions()
        }
    }

    /**
     * A reported step becomes the driver's current step and the button moves on to the next one.
     * The signature step brings the invoice, the step confirmed from the invoice brings the
     * payment, and the finished step the paid state.
     */
    private fun onStatusSent(status: Int) {
        // For example, reporting the signature step makes it the current step, computes the step
        // after it and then opens the invoice.
        orderViewModel.setType(status)
        orderViewModel.setStatus(driverStatusHelper.getNextPrime(status, mapViewModel.getRouteOptions().value.size))
        if (status == DriverStatus.ORDER_FINISHED.value) endOrder()
        else if (status == DriverStatus.SIGNATURE_TAKEN.value) getOrderDetails().also { showInvoiceConfirmation() }
        else if (::invoiceConfirmationDialogFragment.isInitialized && invoiceConfirmationDialogFragment.isAdded) {
            dismissInvoiceDialog()
            showPaymentDialog(PaymentDialogFragment.NOT_PAID)
        }
    }

    /**
     * The finished order is cleared with its notification and tracking. The main screen starts
     * online tracking again when the driver is online.
     */
    private fun leaveFinishedOrder() {
        // The stored order is cleared before the main screen opens in a fresh task.
        clearCurrentOrderValues()
        cancelNotification(103)
        stopLocationService()
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /**
     * Shows the loader while a step is sent. Only a 200 reply moves the order on.
     */
    private class StatusResultCollector(
        private val activity: OrderProcessingActivity,
        private val status: Int
    ) : FlowCollector<CallResult<BaseServerResponse<Any?>>> {
        /**
         * Loading shows a loader that cannot be cancelled; Success and Error both dismiss it
         * before acting.
         */
        override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
            when (value) {
                is CallResult.Loading ->
                    LoaderDialogHelper.showDialog(activity, isCancelable = false, animationResId = R.raw.loading)

                is CallResult.Success -> {
                    LoaderDialogHelper.dismissDialog()
                    // Any other server status shows the server's message and leaves both steps
                    // unchanged.
                    if (value.data.status == 200) activity.onStatusSent(status)
                    else activity.showMessage(activity, value.data.message)
                }

                is CallResult.Error -> {
                    LoaderDialogHelper.dismissDialog()
                    activity.showException(value.exception, activity)
                }
            }
        }
    }

    /**
     * Does nothing; the loader is handled by StatusResultCollector.
     */
    override fun hideProgress() {}
}
