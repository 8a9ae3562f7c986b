/*
 * Gives the splash screen access to the app's current version from the app repository.
 */
package com.driver.baarnet.viewModel.splash

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {
    /**
     * Each call passes straight through to getCurrentVersion.
     */
    fun observeConfig() = appRepository.getCurrentVersion()
}
