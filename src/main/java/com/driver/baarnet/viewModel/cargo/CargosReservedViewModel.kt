/*
 * Gives the reserved-cargo screen its list from the order repository and the saved customer phone,
 * or an empty string when none is stored.
 */
package com.driver.baarnet.viewModel.cargo

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CargosReservedViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * Because this is a getter, each access calls getCargosReserved again.
     */
    val reservedCargos get() = orderRepository.getCargosReserved()

    suspend fun getCustomerPhone(): String {
        return dataStoreRepository.getString("customer_phone") ?: ""
    }
}
