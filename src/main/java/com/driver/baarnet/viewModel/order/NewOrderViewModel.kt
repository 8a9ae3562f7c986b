/*
 * Holds the screen state of a new order offer and turns its stops into one route list.
 * buildRouteList puts selectedLocation first and then every destination, stamping a marker icon on
 * each, so selectedLocation and destinations must be set before it runs. Answers to the offer go
 * through OrderRepository as flows the caller collects, small flags persist through
 * DataStoreRepository, and rejections are reported to YandexMetrica.
 */
package com.driver.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.Address
import app.model.BaseServerResponse
import app.model.Order
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import org.neshan.common.model.LatLng
import session.SessionManager
import javax.inject.Inject

@HiltViewModel
class NewOrderViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
    private val orderRepository: OrderRepository,
) : ViewModel() {

    private val destinationIcons = listOf(
        R.drawable.ic_destination_1,
        R.drawable.ic_destination_2,
        R.drawable.ic_destination_3,
        R.drawable.ic_destination_4,
        R.drawable.ic_destination_5
    )

    var stepIndex: Int = 0
    var ready = false
    var selectedLocation = Address()
    var originAddress = ""
    var position = LatLng(0.0, 0.0)
    var destinations: List<Address> = arrayListOf()
    /**
     * Filled only by buildRouteList, which appends and never clears it, so a second call adds the
     * origin and destinations again.
     */
    val routeStops = arrayListOf<Address>()
    var destinationTitle = ""
    var note = ""
    var submitting = false
    /**
     * Unix time in whole seconds, taken once when the ViewModel is created and not refreshed
     * afterwards.
     */
    var createdAt = (System.currentTimeMillis() / 1000).toInt()
    var customerPhone = ""
    var orderCode = ""

    var autoAccept = true


    /**
     * For three destinations the list becomes selectedLocation, then the destinations carrying
     * ic_destination_1, ic_destination_2 and ic_destination_3; a single destination gets
     * ic_location_orange instead. The icon is written onto the Address objects themselves, so the
     * entries in destinations change too.
     */
    fun buildRouteList() {
        routeStops.add(selectedLocation)
        for (index in destinations.indices) {
            // A single destination gets the orange marker, several get numbered markers
            if (destinations.size == 1) {
                destinations[index].icon = R.drawable.ic_location_orange
            } else {
                // The icon is picked by position, so this branch needs at most five destinations,
                // one per entry of destinationIcons.
                destinations[index].icon = destinationIcons[index]
            }
            routeStops.add(destinations[index])
        }
    }

    suspend fun saveCustomerPhone(phone: String) {
        dataStoreRepository.putString("customer_phone", phone)
    }

    suspend fun getFinishAffinity(): Boolean {
        // Returns false when the key has never been stored.
        return dataStoreRepository.getBoolean("finish_affinity") ?: false
    }

    suspend fun saveFinishAffinity(finish: Boolean) {
        dataStoreRepository.putBoolean("finish_affinity", finish)
    }


    /**
     * Passes the id to rejectOrder and hands back that call's flow of results.
     */
    fun trackOrder(orderId: String): Flow<CallResult<BaseServerResponse<Any?>>> {
        return orderRepository.rejectOrder(orderId)
    }

    /**
     * Sends the id and the driver's coordinates to acceptOrder; a successful response carries an
     * Order.
     */
    fun calculateRoute(orderId: String, lat: Double, lng: Double): Flow<CallResult<BaseServerResponse<Order>>> {
        return orderRepository.acceptOrder(orderId, lat, lng)
    }

    /**
     * Reports only when SessionManager has a driver with a mobile number, which is inserted into a
     * hand-built JSON string.
     */
    fun reportRejectOrder() {
        val mobile = SessionManager.getDriver()?.mobile
        if (mobile != null)
            YandexMetrica.reportEvent("rejectOrderEvent", "{\"mobile\" : \"$mobile\"}")
    }

}
