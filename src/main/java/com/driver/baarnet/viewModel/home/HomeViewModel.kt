/*
 * Backs the home screen. It caches the driver profile, sends online-status changes, fetches income
 * reports and sends online/offline analytics events. It also stores first-run and prompt flags
 * through the data store. On construction it collects EventBus OrderActivationEvents for the life
 * of viewModelScope. An "enable_order_by_admin" event flips orderByAdminEnabledFlow to true and
 * keeps that event's order, which the screen then reads through getOrderByAdminConfig. The cached
 * user is filled only while the observeUser flow is being collected, or through setUser.
 */
package com.driver.baarnet.viewModel.home

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.StatusFlow
import com.driver.baarnet.data.repository.UserRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.driver.baarnet.util.asFlow
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.BaseServerResponse
import app.model.Driver
import app.model.Income
import app.model.Order
import app.model.OrderActivationEvent
import org.greenrobot.eventbus.EventBus
import session.SessionManager
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {
    /**
     * Null until observeUser emits a Success or setUser is called.
     */
    private var user: Driver? = null

    /**
     * Starts false. Only the event collector or setOrderByAdminEnabled changes it.
     */
    private val orderByAdminEnabledState = MutableStateFlow(false)
    val orderByAdminEnabledFlow: StateFlow<Boolean> = orderByAdminEnabledState

    /**
     * Plain field holding the latest admin-enabled order, so observers must read it on demand
     * rather than observe it.
     */
    private var orderByAdminConfig : Order? = null
    init {
        subscribeToEvents()
    }

    fun subscribeToEvents() {
        // Collection runs until viewModelScope is cancelled when the ViewModel is cleared. Each
        // extra call starts another collection, and each event is then handled once per
        // collection.
        viewModelScope.launch {
            EventBus.getDefault().asFlow<OrderActivationEvent>().collect(OrderByAdminCollector())
        }
    }

    // Event receiver class implementing FlowCollector
    private inner class OrderByAdminCollector : FlowCollector<OrderActivationEvent> {
        override suspend fun emit(value: OrderActivationEvent) {
            handleEvent(value)
        }

        private suspend fun handleEvent(event: OrderActivationEvent) {
            // Any other message is ignored, and no event sets the flag back to false.
            if (event.message == "enable_order_by_admin") {
                setOrderByAdminEnabled(true)
                setOrderByAdminConfig(event.order)
            }
        }
    }


    /**
     * onEach caches only Success results (the response's inner data). Failures leave the previous
     * cached user in place.
     */
    fun observeUser(): Flow<CallResult<BaseServerResponse<Driver>>> = userRepository.getProfile()
        .onEach { if (it is CallResult.Success) setUser(it.data.data) }

    fun getOrderByAdminConfig(): Order? = orderByAdminConfig

    /**
     * Passes the repository's send call together with the repository and the status into
     * StatusFlow, which is what callers collect.
     */
    fun updateOnlineStatus(onlineStatus: Int): Flow<CallResult<BaseServerResponse<Any?>>> =
        StatusFlow(userRepository.sendOnlineStatus(onlineStatus), userRepository, onlineStatus)

    fun observeReports(numberOfDays: Int): Flow<CallResult<BaseServerResponse<Income>>> =
        orderRepository.getIncome(numberOfDays)

    fun getUser(): Driver? {
        return user
    }

    fun setUser(driver: Driver?) {
        user = driver
    }

    fun reportOfflineEvent() {
        SessionManager.getDriver()?.mobile?.let { mobileNumber ->
            val eventName = "offlineEvent"
            val eventValue = """{"mobile" : "$mobileNumber"}"""
            YandexMetrica.reportEvent(eventName, eventValue)
        }
    }

    fun reportOnlineEvent() {
        SessionManager.getDriver()?.mobile?.let { mobileNumber ->
            val eventName = "onlineEvent"
            val eventValue = """{"mobile" : "$mobileNumber"}"""
            YandexMetrica.reportEvent(eventName, eventValue)
        }
    }

    fun isXiaomiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        // Matches if either the manufacturer or the brand contains the text in any case. For
        // example, brand "XIAOMI" with manufacturer "Other" returns true.
        return manufacturer.contains("Xiaomi", ignoreCase = true) || brand.contains("Xiaomi", ignoreCase = true)
    }

    suspend fun getDriverOnlineStatus(): Int {
        // Falls back to status 3 when nothing has been stored yet
        return dataStoreRepository.getInt("user_online_status") ?: 3
    }

    suspend fun getFirstRun(): Boolean {
        // A missing key counts as the first run, so the first-run path runs until saveFirstRunHome
        // stores a value.
        return dataStoreRepository.getBoolean("first_run_home") ?: true
    }

    suspend fun getHasShownAutoStart(): Boolean {
        // Defaults to false, so the auto-start prompt is treated as not shown until
        // saveHasShownAutoStart records it.
        return dataStoreRepository.getBoolean("has_shown_auto_start") ?: false
    }

    suspend fun getHasShownBatteryOptimization(): Boolean {
        // Same default as the auto-start flag: not shown until saved.
        return dataStoreRepository.getBoolean("has_shown_battery_optimization") ?: false
    }

    suspend fun saveFirstRunHome(value: Boolean) {
        dataStoreRepository.putBoolean("first_run_home", value)
    }

    suspend fun saveHasShownAutoStart(value: Boolean) {
        dataStoreRepository.putBoolean("has_shown_auto_start", value)
    }

    suspend fun saveHasShownBatteryOptimization(value: Boolean) {
        dataStoreRepository.putBoolean("has_shown_battery_optimization", value)
    }

    /**
     * Stores the order without touching the enabled flag.
     */
    fun setOrderByAdminConfig(order: Order?) {
        this.orderByAdminConfig = order
    }

    fun setOrderByAdminEnabled(enabled: Boolean) {
        orderByAdminEnabledState.value = enabled
    }


}
