package com.driver.baarnet.util

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The events of type T posted on this bus while the flow is collected.
 */
inline fun <reified T : Any> EventBus.asFlow(): Flow<T> = callbackFlow {
    val subscriber = EventSubscriber { if (it is T) trySend(it) }
    register(subscriber)
    awaitClose { unregister(subscriber) }
}

/**
 * Receives every event posted on the bus, as its Object parameter matches them all.
 */
class EventSubscriber(private val onEvent: (Any) -> Unit) {
    @Subscribe
    fun onEvent(event: Any) = onEvent.invoke(event)
}
