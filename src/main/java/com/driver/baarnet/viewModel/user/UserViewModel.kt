package com.driver.baarnet.viewModel.user

import androidx.lifecycle.ViewModel
import storage.TokenStore
import com.driver.baarnet.data.repository.UserRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * The token is cleared in both the persisted store and TokenStore, so neither copy keeps the
     * old value.
     */
    suspend fun clearToken() {
        dataStoreRepository.putString("user_token","")
        TokenStore.setUserToken("")
    }

    fun getUserProfile() = userRepository.getDriverScore()

    fun getUserSettings() = userRepository.getProfile()

    fun getUserNotifications() = userRepository.logout()
}
