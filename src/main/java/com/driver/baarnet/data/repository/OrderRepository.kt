/*
 * Collects the driver's order operations in one injected class. Two paged listings are built with
 * Paging 3 Pagers, and one-shot API calls are each wrapped in the inherited safeCallRemote. Two
 * values, a processing flag and the current order id, are kept in DataStore under fixed keys.
 * Request bodies are built as Gson JsonObjects inside each call.
 */
package com.driver.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.driver.baarnet.data.pagingSource.CargoPagingSource
import com.driver.baarnet.data.pagingSource.OrderPagingSource
import com.driver.baarnet.data.remote.api.OrderApiService
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.google.gson.JsonObject
import javax.inject.Inject

class OrderRepository @Inject constructor(
    private val apiService : OrderApiService,
    private val dataStoreRepository: DataStoreRepository
) : SafeCallRemote() {

    /**
     * Page size and initial load are both 10, so the first load matches later pages. A prefetch
     * distance of 1 asks for the next page only when the list is within one item of its loaded
     * end.
     */
    fun getOrders(
        orderStatus : Int,
        search : String? = null,
        fromDate : String? = null,
        toDate : String? = null
    ) = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            prefetchDistance = 1,
            initialLoadSize = 10,
        ), null) {
        // Pager calls this factory whenever it needs a fresh source, for example after
        // invalidation. Each source captures the same filter values, and the trailing 10 repeats
        // the page size.
        OrderPagingSource(this, { page, pageSize ->
            apiService.getOrders(page, pageSize, orderStatus, search, fromDate, toDate)
        }, 10)
    }.flow

    /**
     * The loader here takes only the page number. The phone number is sent in the JSON body under
     * "mobile".
     */
    fun getCargos(status : Int, mobile : String) = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            prefetchDistance = 1,
            initialLoadSize = 10,
        ), null) {
        CargoPagingSource(this) { page ->
            apiService.getCargos(page, status, JsonObject().apply { addProperty("mobile", mobile) })
        }
    }.flow

    /**
     * Like the other one-shot calls, this is wrapped by safeCallRemote from the parent class,
     * which decides the returned type.
     */
    fun getCurrentOrder() = safeCallRemote { apiService.getCurrentOrder() }

    fun getCargosReserved() = safeCallRemote { apiService.getCargosReserved() }

    suspend fun setOrderIsProcessing(value : Boolean) = dataStoreRepository.putBoolean("order_is_processing", value)
    /**
     * A key that was never written reads as false.
     */
    suspend fun orderIsProcessing() = dataStoreRepository.getBoolean("order_is_processing") ?: false

    /**
     * An absent key yields an empty string instead of null.
     */
    suspend fun getCurrentOrderId() = dataStoreRepository.getString("current_order_id") ?: ""

    suspend fun setCurrentOrderId(id : String) = dataStoreRepository.putString("current_order_id", id)

    fun getIncome(numberOfDays : Int) =
        safeCallRemote {
            apiService.getIncome(numberOfDays)
        }

    fun setDriverStatus(orderId : String, status : Int, lat : Double, lng : Double) =
        safeCallRemote {
            // The order id is passed apart from the body, which carries the status code and the
            // latitude and longitude.
            apiService.setDriverStatus(orderId, JsonObject().apply {
                addProperty("status", status)
                addProperty("lat", lat)
                addProperty("lng", lng)
            })
        }

    fun acceptOrder(orderId : String, lat : Double, lng : Double) =
        safeCallRemote {
            apiService.acceptOrder(JsonObject().apply {
                addProperty("order_id", orderId)
                addProperty("lat", lat)
                addProperty("lng", lng)
            })
        }

    fun rejectOrder(orderId : String) =
        safeCallRemote {
            apiService.rejectOrder(JsonObject().apply {
                addProperty("order_id", orderId)
            })
        }

    fun uploadMedia(orderId : String, mediaInline : String, step : String) =
        safeCallRemote {
            apiService.uploadMedia(orderId, mediaInline, step)
        }

    fun getOrderDetails(orderId: String) =
        safeCallRemote {
            apiService.getOrderDetails(orderId)
        }

    fun sendSignature(orderId : String, ownerName : String, signature : String) =
        safeCallRemote {
            apiService.sendSignature(orderId, JsonObject().apply {
                addProperty("signature", signature)
                addProperty("signature_owner", ownerName)
            })
        }

    fun uploadRemittance(orderId : String, remittance : String) =
        safeCallRemote {
            apiService.uploadRemittance(orderId, JsonObject().apply {
                addProperty("remittance", remittance)
            })
        }

    fun getOrderCosts(orderId: String) =
        safeCallRemote {
            // The body key here is "order", unlike the "order_id" key used by acceptOrder and
            // rejectOrder.
            apiService.getOrderCosts(JsonObject().apply { addProperty("order", orderId) })
        }

    fun printOrder(orderId: String) =
        safeCallRemote {
            apiService.printOrder(orderId)
        }

}
