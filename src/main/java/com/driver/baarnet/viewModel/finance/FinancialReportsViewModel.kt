/*
 * Serves the finance reports screen with an income flow and one analytics event. observeReports
 * passes the day count straight to the order repository. reportFinanceEvent reports the driver's
 * mobile number to AppMetrica.
 */
package com.driver.baarnet.viewModel.finance

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import app.model.BaseServerResponse
import app.model.Income
import session.SessionManager
import javax.inject.Inject

@HiltViewModel
class FinancialReportsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * Returns the repository flow unchanged, so no request is made until a collector subscribes.
     */
    fun observeReports(numberOfDays: Int): Flow<CallResult<BaseServerResponse<Income>>> =
        orderRepository.getIncome(numberOfDays)

    fun reportFinanceEvent() {
        // If there is no session driver or the mobile is null, no event is sent.
        SessionManager.getDriver()?.mobile?.let { mobileNumber ->
            val eventName = "setFinanceReportEvent"
            // Builds a JSON object by string interpolation: mobile 555 gives {"mobile" : "555"}.
            val eventValue = """{"mobile" : "$mobileNumber"}"""
            YandexMetrica.reportEvent(eventName, eventValue)
        }
    }

}
