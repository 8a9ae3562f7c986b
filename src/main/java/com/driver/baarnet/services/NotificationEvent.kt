/*
 * Defines a sealed notification event hierarchy with one object subtype.
 */
package com.driver.baarnet.services

sealed class NotificationEvent {
    data object TestNotificationReceived : NotificationEvent()
}
