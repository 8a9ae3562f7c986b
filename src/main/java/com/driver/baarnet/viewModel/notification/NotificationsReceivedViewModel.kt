/*
 * Turns NotificationRepository's paged notifications into a StateFlow the screen can collect.
 */
package com.driver.baarnet.viewModel.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Notification
import com.driver.baarnet.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NotificationsReceivedViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, and stateIn starts with empty PagingData. The
     * upstream stops 5000 ms after the last collector leaves. Each call builds a new chain, so a
     * caller should keep one result.
     */
    fun observeNotifications(): StateFlow<PagingData<Notification>> = notificationRepository
        .pagedInternalNotifications()
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = PagingData.empty()
        )
}
