package com.driver.baarnet.services;

import fl.q2_2;

import fn.l_2;
import fn.m_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.i0_2;
import kotlinx.coroutines.flow.k0_2;

@javax.inject.Singleton
public final class NotificationEventBus {
  /**
   * events is this same object, exposed under the i0_2 type so readers get only that view.
   */
  @l_2
  public final d0_2<NotificationEvent> mutableEvents;

  @l_2
  public final i0_2<NotificationEvent> events;

  @javax.inject.Inject
  public NotificationEventBus() {
    this.mutableEvents = k0_2.b(0, 0, null, 7, null);
    this.events = mutableEvents;
  }

  @l_2
  public final i0_2<NotificationEvent> getEvents() {return events;}

  @m_2
  public final Object emit(@l_2 NotificationEvent event, @l_2 Continuation<? super q2_2> $completion) {
    Object result = mutableEvents.emit(event, $completion);
    // Hand the suspension marker back when the emit suspended
    if (result == kotlin.coroutines.intrinsics.b_2.l()) return result;
    // The emit finished without suspending, so the call completes at once with q2_2.a.
    return q2_2.a;
  }
}
