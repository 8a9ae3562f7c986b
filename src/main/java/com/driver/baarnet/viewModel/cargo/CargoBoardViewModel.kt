package com.driver.baarnet.viewModel.cargo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Cargo
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import session.SessionManager

@HiltViewModel
class CargoBoardViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * The flow is built once, when the view model is created. It starts with empty PagingData, and cachedIn
     * keeps loaded pages for the view model's lifetime. Loading stays active for 5 seconds after
     * the last subscriber leaves. Without a driver session, an empty mobile is sent.
     */
    val cargoPagingFlow: StateFlow<PagingData<Cargo>> =
        orderRepository.getCargos(733, SessionManager.getDriver()?.mobile ?: "")
            .cachedIn(viewModelScope)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = PagingData.empty()
            )

    suspend fun saveLastCargoNotification(lastCargoNotification: Int){
        dataStoreRepository.putInt("last_cargo_notification",lastCargoNotification)
    }

    fun reportCargoBoardEvent() {
        // Nothing is reported when no driver is in the session.
        SessionManager.getDriver()?.mobile?.let { driverMobile ->
            val jsonEvent = "{\"mobile\" : \"$driverMobile\"}"
            YandexMetrica.reportEvent("inCargoBoardEvent", jsonEvent)
        }
    }

}
