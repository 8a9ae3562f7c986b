/*
 * Exposes the server's current-order flow and keeps two values in the DataStore: whether an order
 * is processing, and the current order id. orderIsProcessing and saveOrderProcessing share the key
 * "order_is_processing". Renaming that key in one of them without the other breaks the round trip.
 */
package com.driver.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.Order
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CurrentOrderViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
    private val orderRepository: OrderRepository
) : ViewModel() {

    fun getCurrentOrder(): Flow<CallResult<BaseServerResponse<Order>>> {
        return orderRepository.getCurrentOrder()
    }

    suspend fun orderIsProcessing(): Boolean {
        // A null from the repository reads as false.
        return dataStoreRepository.getBoolean("order_is_processing") ?: false
    }

    suspend fun saveCurrentOrderId(id: String) {
        // Stored under "current_order_id". This class writes the value but never reads it back.
        dataStoreRepository.putString(key = "current_order_id", value = id)
    }

    suspend fun saveOrderProcessing(isProcessing: Boolean) {
        dataStoreRepository.putBoolean(
            key = "order_is_processing",
            value = isProcessing
        )
    }

}
