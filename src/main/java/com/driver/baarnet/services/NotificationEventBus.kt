package com.driver.baarnet.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class NotificationEventBus @Inject constructor() {
    private val mutableEvents = MutableSharedFlow<NotificationEvent>()

    /**
     * events is this same flow, exposed as a SharedFlow so readers get only that view.
     */
    val events: SharedFlow<NotificationEvent> = mutableEvents

    /**
     * Suspends until every current subscriber has received the event. With no subscriber the
     * event is dropped.
     */
    suspend fun emit(event: NotificationEvent) {
        mutableEvents.emit(event)
    }
}
