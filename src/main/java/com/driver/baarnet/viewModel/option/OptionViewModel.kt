/*
 * Keeps a support phone number under the DataStore key "support_tel" and fetches support info from
 * OptionRepository as an uncollected flow. Nothing here links the two, so a caller that wants the
 * fetched number stored must pass it to setSupportTel.
 */
package com.driver.baarnet.viewModel.option

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.SupportInfo
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OptionRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class OptionViewModel @Inject constructor(
    private val optionRepository: OptionRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * When the key is missing, orEmpty turns the null into an empty string instead of failing.
     */
    suspend fun getSupportTelFromDataStore(): String {
        return dataStoreRepository.getString("support_tel").orEmpty()
    }

    fun getSupportInfo(): Flow<CallResult<BaseServerResponse<SupportInfo>>> {
        return optionRepository.getSupportTel()
    }

    suspend fun setSupportTel(tel: String) {
        dataStoreRepository.putString("support_tel", tel)
    }
}
