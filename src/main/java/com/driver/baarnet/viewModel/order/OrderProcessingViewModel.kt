/*
 * Keeps the state of an order being carried out so the screen can observe it. Each value lives in
 * a private MutableStateFlow that only this class writes, through its setters, while the UI
 * collects the read-only StateFlow getters. Server actions such as changing the driver's status
 * and loading costs or details go through OrderRepository as flows. First-run flags persist in
 * DataStoreRepository, and chosen actions are reported to YandexMetrica.
 */
package com.driver.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.DriverStatusModel
import app.model.Media
import app.model.OrderCosts
import app.model.OrderDetailsResponse
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.SessionManager
import javax.inject.Inject

@HiltViewModel
class OrderProcessingViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {
    var notified = false
    /**
     * A StateFlow emits only when the new value differs from the old one, so setting an equal
     * value through a setter does not notify collectors.
     */
    private val descriptionFlow = MutableStateFlow("")
    private val amountFlow = MutableStateFlow(0L)
    private val incomeFlow = MutableStateFlow(0L)
    private val costFlow = MutableStateFlow(0L)
    private val countFlow = MutableStateFlow("")
    private val mediaFlow = MutableStateFlow<List<Media>>(listOf())
    private val doneFlow = MutableStateFlow(false)
    private val feeFlow = MutableStateFlow(0L)
    private val driverStatusFlow = MutableStateFlow<DriverStatusModel>(DriverStatusModel())
    private val statusFlow = MutableStateFlow(2)
    private val typeFlow = MutableStateFlow(3)
    /**
     * These are plain fields, not flows, so changing them notifies no observer.
     */
    var active = false
    var driverId = ""
    var orderId = ""

    var paymentMethod = ""

    // Read-only views of the state flows above
    val description: StateFlow<String> get() = descriptionFlow
    val amount: StateFlow<Long> get() = amountFlow
    val income: StateFlow<Long> get() = incomeFlow
    val cost: StateFlow<Long> get() = costFlow
    val count: StateFlow<String> get() = countFlow
    val media: StateFlow<List<Media>> get() = mediaFlow
    val done: StateFlow<Boolean> get() = doneFlow
    val fee: StateFlow<Long> get() = feeFlow
    val driverStatus: StateFlow<DriverStatusModel> get() = driverStatusFlow
    val status: StateFlow<Int> get() = statusFlow
    val type: StateFlow<Int> get() = typeFlow

    suspend fun getFirstRun(key: String): Boolean {
        // Returns true when the key has never been stored, so an unsaved flag counts as a first
        // run.
        return dataStoreRepository.getBoolean(key) ?: true
    }

    suspend fun saveBooleanPreference(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    /**
     * Like the other report methods, this sends nothing unless SessionManager has a driver with a
     * mobile number.
     */
    fun reportAdvanceTracking() {
        val mobile = SessionManager.getDriver()?.mobile
        if (mobile != null)
            YandexMetrica.reportEvent("advanceTrackingEvent", "{\"mobile\" : \"$mobile\"}")
    }

    fun reportInvoiceEvent() {
        val mobile = SessionManager.getDriver()?.mobile
        if (mobile != null)
            YandexMetrica.reportEvent("invoiceEvent", "{\"mobile\" : \"$mobile\"}")
    }

    fun reportCallSupport() {
        val mobile = SessionManager.getDriver()?.mobile
        if (mobile != null)
            YandexMetrica.reportEvent("callSupportInInvoiceEvent", "{\"mobile\" : \"$mobile\"}")
    }

    fun setAmount(amount: Long) {
        amountFlow.value = amount
    }

    fun setIncome(income: Long) {
        incomeFlow.value = income
    }

    fun setCost(cost: Long) {
        costFlow.value = cost
    }

    fun setCount(count: String) {
        countFlow.value = count
    }

    fun setMedia(newMedia: List<Media>) {
        mediaFlow.value = newMedia
    }

    /**
     * Only sets true; nothing in this class sets done back to false.
     */
    fun markDone() {
        doneFlow.value = true
    }

    /**
     * Builds a new list rather than changing the old one, so the StateFlow sees a different value
     * and emits; two items plus one gives a fresh three-item list.
     */
    fun addMedia(media: Media) {
        val current = mediaFlow.value
        mediaFlow.value = current + media
    }

    fun setDescription(description: String) {
        descriptionFlow.value = description
    }

    /**
     * Stores the value in fee; cost is kept separately by setCost.
     */
    fun setFee(cost: Long) {
        feeFlow.value = cost
    }

    fun setDriverStatusModel(driverStatusModel: DriverStatusModel) {
        driverStatusFlow.value = driverStatusModel
    }

    fun setStatus(status: Int) {
        statusFlow.value = status
    }

    /**
     * Stores its argument in type; status keeps its own value, set by setStatus.
     */
    fun setType(status: Int) {
        typeFlow.value = status
    }



    /**
     * Sends the status with the driver's coordinates through setDriverStatus and returns that
     * call's flow; the orderId used is the argument, not the orderId field.
     */
    fun updateOrderStatus(
        orderId: String,
        status: Int,
        lat: Double,
        lng: Double
    ): Flow<CallResult<BaseServerResponse<Any?>>> {
        return orderRepository.setDriverStatus(orderId, status, lat, lng)
    }

    /**
     * Returns the order's costs, the same call OrderDetailsViewModel makes.
     */
    fun fetchOrderDetails(orderId: String): Flow<CallResult<BaseServerResponse<OrderCosts>>> {
        return orderRepository.getOrderCosts(orderId)
    }

    /**
     * Returns full order details from getOrderDetails, whereas the same-named method in
     * OrderDetailsViewModel fetches print data.
     */
    fun fetchOrderItems(orderId: String): Flow<CallResult<BaseServerResponse<OrderDetailsResponse>>> {
        return orderRepository.getOrderDetails(orderId)
    }
}
