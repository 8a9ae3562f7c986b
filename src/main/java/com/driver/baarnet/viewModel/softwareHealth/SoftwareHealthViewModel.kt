/*
 * Exposes a health check that sends a test notification through the notification repository.
 */
package com.driver.baarnet.viewModel.softwareHealth

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SoftwareHealthViewModel @Inject constructor(
    private val repository: NotificationRepository
): ViewModel() {

    /**
     * Returns the repository call's result directly, without any processing here.
     */
    fun getHealthStatus() = repository.sendTestNotification()

}
