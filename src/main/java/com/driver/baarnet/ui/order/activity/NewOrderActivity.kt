/*
 * Presents an incoming order offer: it wakes and unlocks the screen, fills the views from the
 * "order_details" extra, plays an alarm and runs a 60-second countdown that closes the screen when
 * time runs out. Accepting sends the driver's position through doAccept, and a successful reply
 * leads to a confirm dialog, then to OrderProcessingActivity. Rejecting reports the rejection,
 * then shows a reservation dialog. NewOrderViewModel holds the shared state: bindOrderDetails
 * fills the fields that the click handlers and dialogs read later, and the flags submitting,
 * autoAccept and ready steer the map toggle, the vibration and the one-time confirm. Every server
 * reply passes through consume, which splits accepted replies from failed ones.
 */
package com.driver.baarnet.ui.order.activity

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.base.BaseView
import app.binding.NewOrderBinding
import com.driver.baarnet.R
import com.driver.baarnet.ui.map.fragment.MapFragment
import com.driver.baarnet.ui.order.adapter.AddressAdapter
import com.driver.baarnet.util.AlarmSoundManager
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.TimerHelper
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.viewModel.map.MapViewModel
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel
import com.driver.baarnet.viewModel.order.NewOrderViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.AndroidEntryPoint
import ui.dialog.MessageDialogFragment
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.BaseServerResponse
import app.model.NewOrderResponse
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.data.remote.call.CallResult
import app.model.Order
import org.neshan.common.model.LatLng
import session.SessionManager

/**
 * A 200 reply completes with the reply. A refused reply or a failed call goes to onError.
 */
private fun <T> CallResult<BaseServerResponse<T>>.consume(
    onError: (ApiError?, String?) -> Unit,
    onComplete: (BaseServerResponse<T>?) -> Unit
) {
    // Only a reply with status 200 counts as success, so a Success carrying any other status
    // reaches onError with a null ApiError and the server's message.
    when (this) {
        is CallResult.Success -> if (data.status == 200) onComplete(data) else onError(null, data.message)
        is CallResult.Error -> onError(exception, exception.serverMessage)
        // Loading emissions are ignored, so a flow can emit them before its result without calling
        // either callback.
        CallResult.Loading -> {}
    }
}

@AndroidEntryPoint
class NewOrderActivity : HiltNewOrderActivity(), BaseView {

    /**
     * Assigned in onCreate before initViews runs, and every setup step reads it, so nothing may
     * touch it earlier.
     */
    lateinit var binding: NewOrderBinding
    /**
     * Set by acquireWakeLock. releaseWakeLock checks isInitialized because onDestroy can run
     * without it ever being set.
     */
    lateinit var wakeLock: PowerManager.WakeLock
    lateinit var orderAddressItemAdapter: AddressAdapter
    /**
     * Created lazily on the first map-button tap. showMapFragment and hideMapFragment assume it
     * already exists.
     */
    lateinit var mMap: MapFragment
    val newOrderViewModelHolder by viewModels<NewOrderViewModel>()
    private val currentOrderViewModelHolder by viewModels<CurrentOrderViewModel>()
    val mapViewModelHolder by viewModels<MapViewModel>()
    private val userViewModelHolder by viewModels<UserViewModel>()

    override fun attachBaseContext(newBase: Context) {
        // Ignore the system font scale so the layout keeps its size
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ColorDrawable(0) is fully transparent, so the window paints no background of its own
        // behind the layout.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    android.view.WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )

        // From API 27 the activity methods replace the deprecated window flags for showing over
        // the lock screen and turning the screen on. Older versions fall back to the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Asks the system to dismiss the keyguard. The null callback means the result is never
            // reported, so the screen goes on whether or not unlocking succeeds.
            keyguardManager.requestDismissKeyguard(this, null)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_order)

        initViews()

    }

    /**
     * The order matters: loadOrderDetails fills the view-model fields that the click listeners
     * later send, and the wake lock is held before the alarm and countdown start.
     */
    private fun initViews() {
        acquireWakeLock()
        setupToolbar()
        loadOrderDetails()
        setupAlarm()
        startCountdown()
        setupClickListeners()
    }

    override fun getViewContext(): Context {
        return this
    }

    @SuppressLint("Wakelock")
    fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "NewOrderActivity:WakeLock"
        )
        // Times out after 10 * 60 * 1000 = 600000 ms, so the lock frees itself even if onDestroy
        // never releases it.
        wakeLock.acquire(10 * 60 * 1000L)
    }

    fun releaseWakeLock() {
        if (::wakeLock.isInitialized) {
            if (wakeLock.isHeld) wakeLock.release()
        }
    }

    fun setupToolbar() {
        binding.toolbar.backButton.visibility = View.GONE
        binding.toolbar.titleText.text = getString(R.string.accept_request)
    }

    /**
     * Both arguments are false, so the map shows the points without route lines or info windows.
     * It is added only once, and later toggles show or hide the same instance.
     */
    private fun addMapFragment() {
        mMap = MapFragment()
        val bundle = Bundle()
        bundle.putBoolean("show_polyline", false)
        bundle.putBoolean("show_info_window", false)
        mMap.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.map_container, mMap)
            .commit()
    }

    // Shows the "more" button only when the description does not fit on one line
    private fun updateDescriptionMoreVisibility(binding: NewOrderBinding) {
        binding.descriptionView.layout?.let { layout ->
            val lines = layout.lineCount
            // Only the last line's ellipsis count is checked. A two-line text shows the button
            // through lineCount, while a one-line text cut short with an ellipsis shows it through
            // a count above 0.
            val ellipsis = layout.getEllipsisCount(lines - 1)
            binding.moreDescriptionView.visibility = if (lines > 1 || ellipsis > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same test as updateDescriptionMoreVisibility, applied to the cargo description and its own
     * button.
     */
    private fun updateCargoMoreVisibility(binding: NewOrderBinding) {
        binding.cargoDescriptionView.layout?.let { layout ->
            val lines = layout.lineCount
            val ellipsis = layout.getEllipsisCount(lines - 1)
            binding.moreCargoDescriptionView.visibility = if (lines > 1 || ellipsis > 0) View.VISIBLE else View.GONE
        }
    }

    private fun setupClickListeners() {
        // submitting acts as the map's visibility toggle. The button text names what the next
        // tap will do.
        binding.mapButton.setOnClickListener {
            // First tap: submitting is false, so the fragment is created if needed and shown, and
            // the flag turns true. The next tap takes the else branch and hides it, so a hide
            // always follows a show.
            if (!newOrderViewModelHolder.submitting) {
                binding.mapButton.setText(R.string.view_price)
                newOrderViewModelHolder.submitting = true
                if (!::mMap.isInitialized) {
                    addMapFragment()
                }
                showMapFragment()
            } else {
                binding.mapButton.setText(R.string.view_map)
                newOrderViewModelHolder.submitting = false
                hideMapFragment()
            }
        }

        binding.acceptIcon.setOnClickListener {
            acceptWithCurrentLocation()
        }

        binding.rejectIcon.setOnClickListener {
            rejectOrder()
        }

        binding.moreDescriptionView.setOnClickListener {
            // The body comes from customerPhone, which bindOrderDetails fills with the order's
            // comment text.
            MessageDialogFragment(
                title = getString(R.string.description),
                body = newOrderViewModelHolder.customerPhone,
                cancelable = false,
                onConfirm = { it.dismiss() }
            ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        }

        binding.moreCargoDescriptionView.setOnClickListener {
            // The body comes from orderCode, which bindOrderDetails fills with insuranceComment.
            MessageDialogFragment(
                title = getString(R.string.cargo_description),
                body = newOrderViewModelHolder.orderCode,
                cancelable = false,
                onConfirm = { it.dismiss() }
            ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
        }
    }

    fun showMapFragment() {
        supportFragmentManager.beginTransaction().show(mMap).commit()
    }

    fun hideMapFragment() {
        supportFragmentManager.beginTransaction().hide(mMap).commit()
    }

    fun loadOrderDetails() {
        // On API 33+ the typed overload is used. Older versions cast with as?, so an extra of
        // another type gives null, and then no details are bound and the views keep their layout
        // defaults.
        val newOrderRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("order_details", NewOrderResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("order_details") as? NewOrderResponse
        }
        newOrderRes?.apply {
            bindOrderDetails(this)
        }
    }

    fun startOrderProcessing(order: Order) {
        // The order is passed along with a marker naming this screen as the opener, and
        // finishAffinity then closes this activity together with the ones below it in its task
        // affinity.
        val intent = Intent(this, OrderProcessingActivity::class.java)
        intent.putExtra("current_order", order)
        intent.putExtra("opened_order_process_from", "new_order_activity")

        startActivity(intent)
        finishAffinity()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        val createdAt = newOrderViewModelHolder.createdAt
        val totalTime = 60
        // Remaining seconds are measured from the order's creation time in epoch seconds. For
        // example, createdAt = 1000 and now = 1015 give 60 - 15 = 45 seconds left.
        val remainedTime = totalTime - (currentTime - createdAt)

        TimerHelper.startTimer(
            maxTime = totalTime,
            remainingTime = remainedTime,
            coroutineScope = lifecycleScope,
            onTimeChanged = { seconds, _, progress ->
                val minutePart = if (seconds < 10) "۰" else ""
                binding.timerView.text = "۰۰:$minutePart$seconds"
                binding.progressBar.progress = progress
                if (newOrderViewModelHolder.autoAccept) {
                    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager =
                            getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        getSystemService(VIBRATOR_SERVICE) as Vibrator
                    }
                    val duration = 200L
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                duration,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(duration)
                    }
                }
            },
            onTimeUp = { finish() }
        )
    }

    /**
     * The alarm is stopped and autoAccept cleared first, so the countdown stops vibrating while
     * the location request is still pending.
     */
    fun acceptWithCurrentLocation() {
        AlarmSoundManager.stopAlarm()
        newOrderViewModelHolder.autoAccept = false
        var location = SessionManager.getDriver()
        // Falls back to the driver's stored coordinates, or 0.0 for each if none are stored. These
        // values are used unless a fresh fix replaces them.
        var lat = location?.lat ?: 0.0
        var lng = location?.lng ?: 0.0
        // A fresh high-accuracy fix is requested only when permission is granted and GPS is on.
        // Each path (fix found, null fix, failure, no permission) calls doAccept exactly once, for
        // example with the stored 10.0, 20.0 when the fix is null.
        if (PermissionChecker.hasLocationPermission() && PermissionChecker.isGpsEnabled(this))
            LocationServices.getFusedLocationProviderClient(getViewContext())
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { location ->
                    if (location != null) {
                        lat = location.latitude
                        lng = location.longitude
                        doAccept(lat, lng)
                    } else {
                        doAccept(lat, lng)
                    }
                }.addOnFailureListener {
                    it.printStackTrace()
                    doAccept(lat, lng)
                }
        else
            doAccept(lat, lng)
    }


    @SuppressLint("SetTextI18n")
    fun bindOrderDetails(orderDetails: NewOrderResponse) {
        // orderId is stored in destinationTitle, which doAccept and rejectOrder later send to the
        // server.
        orderDetails.orderId?.let {
            newOrderViewModelHolder.destinationTitle = it
        }
        orderDetails.scheduledOn?.let {
            newOrderViewModelHolder.note = it
        }
        // The whole source is kept as selectedLocation, because confirmOrder later reads its
        // mobile number.
        orderDetails.sourceAddress?.let { source ->
            newOrderViewModelHolder.selectedLocation = source

            source.address?.let {
                newOrderViewModelHolder.originAddress = it
            }
            // The origin is set only when both latitude and longitude are present. Otherwise
            // neither the view model nor the map gets a position.
            source.latitude?.let { lat ->
                source.longitude?.let { lng ->
                    LatLng(lat, lng).apply {
                        newOrderViewModelHolder.position = this
                        mapViewModelHolder.setOriginLocation(this)
                    }
                }
            }
        }
        orderDetails.destinations?.let {
            newOrderViewModelHolder.destinations = it
            mapViewModelHolder.setRouteOptions(it)
        }
        // Runs after destinations are stored, because setupAddressList hands its routeStops to the
        // adapter right after.
        newOrderViewModelHolder.buildRouteList()
        setupAddressList()

        // toLong drops any fraction before formatNumber, so a cost of 1500.9 is shown as 1500.
        binding.priceView.text =
            "${orderDetails.cost?.toLong()?.formatNumber()} ${getString(R.string.toman)}"

        orderDetails.workersCount?.let { workers ->
            binding.workerView.text = "${getString(R.string.worker)}: $workers ${getString(R.string.person)}"
        } ?: run {
            binding.workerView.text = "${getString(R.string.worker)}: ${getString(R.string.not_have)}"
        }

        // A type containing the pipes-and-fittings string is shown as that string alone. An empty
        // or null type hides the view with INVISIBLE, which keeps its space in the layout.
        orderDetails.packageType.let {
            if (!it.isNullOrEmpty()) {
                binding.packageTypeView.text = "${getString(R.string.cargo_type)}: ${
                    if (it.contains(getString(R.string.pipes_and_fittings)))
                        getString(R.string.pipes_and_fittings)
                    else it
                }"
            } else {
                binding.packageTypeView.visibility = View.INVISIBLE
            }
        }

        // The elvis binds before the comparison, so this reads (size ?: 0) > 1. Three destinations
        // show "…: 3", while one or none hide the view but keep its space.
        if (orderDetails.destinations?.size ?: 0 > 1) {
            binding.multiDestinationView.text =
                "${getString(R.string.destination_count)}: ${orderDetails.destinations?.size}"
        } else {
            binding.multiDestinationView.visibility = View.INVISIBLE
        }

        if (orderDetails.scheduledOn.isNullOrEmpty().not()) {
            binding.scheduleView.text =
                "${getString(R.string.scheduled_for)}: ${orderDetails.scheduledOn}"
        } else {
            binding.scheduleView.visibility = View.GONE
        }

        if (orderDetails.comment.isNullOrEmpty().not()) {
            newOrderViewModelHolder.customerPhone = orderDetails.comment
            binding.descriptionView.text =
                "${getString(R.string.description)}: ${orderDetails.comment}"
            // The text layout exists only after a layout pass, so the check is posted. Run
            // directly, layout would be null and the button would keep its default visibility.
            binding.descriptionView.post {
                updateDescriptionMoreVisibility(binding)
            }
        } else {
            binding.descriptionLayout.visibility = View.GONE
        }

        // Unlike the description, this layout is made visible explicitly when text is present.
        if (orderDetails.insuranceComment.isNullOrEmpty().not()) {
            binding.cargoDescriptionLayout.visibility = View.VISIBLE
            newOrderViewModelHolder.orderCode = orderDetails.insuranceComment
            binding.cargoDescriptionView.text =
                "${getString(R.string.cargo_description)} ${orderDetails.insuranceComment}"
            binding.cargoDescriptionView.post {
                updateCargoMoreVisibility(binding)
            }
        } else {
            binding.cargoDescriptionLayout.visibility = View.GONE
        }

        // Only the exact string "0" counts as no distance here, along with null or empty, and
        // those hide the view.
        if (orderDetails.meter.isNullOrEmpty().not() && orderDetails.meter != "0") {
            binding.distanceView.text =
                "${getString(R.string.distance_from_origin_to_destination)}: ${orderDetails.meter} ${getString(R.string.kilometer)}"
        } else {
            binding.distanceView.visibility = View.GONE
        }

    }

    /**
     * A new adapter is attached on each call, and the list is then set from the route stops built
     * in bindOrderDetails.
     */
    fun setupAddressList() {
        orderAddressItemAdapter = AddressAdapter()
        binding.addressList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.addressList.adapter = orderAddressItemAdapter
        orderAddressItemAdapter.addresses = newOrderViewModelHolder.routeStops
    }

    fun doAccept(
        lat: Double,
        lng: Double,
    ) {
        // The collect runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the reply arrives. A 200 reply without data shows nothing.
        lifecycleScope.launch {
            newOrderViewModelHolder.calculateRoute(
                newOrderViewModelHolder.destinationTitle,
                lat, lng
            ).collect {
                it.consume(
                    onError = { error, message ->
                        showError(error, message)
                    },
                    onComplete = {
                        it?.data?.let { order ->
                            showOrderConfirmDialog(order)
                        }
                    }
                )
            }
        }
    }

    fun rejectOrder(){
        AlarmSoundManager.stopAlarm()
        newOrderViewModelHolder.autoAccept = false
        lifecycleScope.launch {
            // The rejection is reported before trackOrder is called. The trailing lambda is
            // consume's onComplete, so the reservation dialog appears only for a 200 reply.
            newOrderViewModelHolder.reportRejectOrder()
            newOrderViewModelHolder.trackOrder(newOrderViewModelHolder.destinationTitle).collect {
                it.consume(
                    onError = { error, message ->
                        showError(error, message)
                    }
                ) {
                    showReservationDialog()
                }
            }
        }
    }

    fun setupAlarm(){
        // The starting step comes from the view model, and each step the manager reports is
        // written back so the view model keeps the latest one.
        AlarmSoundManager.playAlarm(this, newOrderViewModelHolder.stepIndex, 4) {
            newOrderViewModelHolder.stepIndex = it;
        }
    }

    /**
     * The dialog confirms on tap, and a coroutine confirms after 7 s otherwise. Setting ready on
     * tap stops the coroutine from calling confirmOrder a second time. Both paths run in
     * lifecycleScope, so destroying the screen within the 7 s prevents the automatic confirm.
     */
    fun showOrderConfirmDialog(order: Order) {
        val dialog = MessageDialogFragment(
            title = getString(R.string.order_confirm),
            body = getString(R.string.accept_order_success),
            cancelable = false,
            onConfirm = {
                it.dismiss()
                newOrderViewModelHolder.ready = true
                confirmOrder(order)
            }
        )
        dialog.show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")

        // Confirm automatically if the driver has not confirmed within 7 seconds
        lifecycleScope.launch {
            delay(7000L)
            if (!newOrderViewModelHolder.ready) {
                dialog.dismiss()
                confirmOrder(order)
            }
        }
    }

    /**
     * The processing flag and order id are saved inside the coroutine before startOrderProcessing
     * runs. A null orderId skips saving the id, but processing still starts.
     */
    fun confirmOrder(order: Order) {
        lifecycleScope.launch {
            currentOrderViewModelHolder.saveOrderProcessing(true)
            order.orderId?.let { currentOrderViewModelHolder.saveCurrentOrderId(it) }
            // The reserved cargos' call button dials the customer at the offer's origin.
            newOrderViewModelHolder.selectedLocation.mobile?.let { newOrderViewModelHolder.saveCustomerPhone(it) }
            startOrderProcessing(order)
        }
    }

    /**
     * Confirming closes only this activity, unlike confirmOrder, which clears the whole task
     * affinity.
     */
    fun showReservationDialog(){
        MessageDialogFragment(
            title = getString(R.string.reservation_confirm),
            body = getString(R.string.guide_viewing_reserved_items),
            cancelable = false,
            onConfirm = {
                it.dismiss()
                finish()
            }
        ).show(supportFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    /**
     * Required by BaseView, and it delegates the clearing to the user view model inside
     * lifecycleScope.
     */
    override fun clearToken() {
        lifecycleScope.launch {
            userViewModelHolder.clearToken()
        }
    }

    /**
     * Every return from the stopped state saves the finish-affinity flag as true, which onDestroy
     * then reads and resets. The progress bar reading exactly 40 closes the task at once.
     */
    override fun onRestart() {
        super.onRestart()
        lifecycleScope.launch {
            newOrderViewModelHolder.saveFinishAffinity(true)
        }
        if(binding.progressBar.progress == 40){
            finishAffinity()
        }
    }

    @SuppressLint("Wakelock")
    override fun onDestroy() {
        super.onDestroy()
        // The wake lock, alarm, timer and vibration flag are torn down here, so nothing from this
        // offer keeps running after the screen is gone.
        releaseWakeLock()
        cancelNotification(101)
        newOrderViewModelHolder.autoAccept = false
        AlarmSoundManager.stopAlarm()
        TimerHelper.stopTimer()
        // lifecycleScope is already cancelled during destruction. NonCancellable detaches this
        // launch from that job so the flag is still read. Resetting it to false keeps a later
        // instance from finishing the task affinity again.
        lifecycleScope.launch(NonCancellable) {
            if(newOrderViewModelHolder.getFinishAffinity()){
                newOrderViewModelHolder.saveFinishAffinity(false)
                finishAffinity()
            }
        }
    }

}
