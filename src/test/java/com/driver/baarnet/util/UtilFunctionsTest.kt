/*
 * Tests small helpers: number formatting with thousands separators and Persian digits,
 * TimerHelper.startTimer's countdown callbacks, and the asFlow extension that turns EventBus posts
 * of one type into a Flow.
 */
package com.driver.baarnet.util

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.driver.baarnet.AppTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: EventBus looks for Android classes, which plain JUnit can't initialise.
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class UtilFunctionsTest {

    @Test
    fun amountsGroupThousandsAndReadBackFromPersianDigits() {
        assertEquals("1,500,000", 1_500_000L.formatNumber())
        assertEquals("1,500,000", formatNumber(1_500_000L))
        assertEquals("950", 950.formatNumber())
        // The wallet shows its amount in Persian digits and parses its own text back.
        val shown = formatNumber(50_000L).toPersianDigits()
        assertEquals("۵۰,۰۰۰", shown)
        // Only the comma has to go: toLong accepts Persian digits, because the JVM parser reads
        // any Unicode decimal digit.
        assertEquals(50_000L, shown.replace(",", "").toLong())
        // Latin digits inside other text are converted, and the words, comma and minus sign stay
        // as they are.
        assertEquals("اعتبار ۱۵,۰۰۰- تومان", toPersianDigits("اعتبار 15,000- تومان"))
    }

    @Test
    fun countdownReportsEachSecondLeftThenTimesUpOnce() {
        val ticks = mutableListOf<Triple<Int, String, Int>>()
        var timeUps = 0
        // runBlocking returns once the timer's job has ended.
        runBlocking {
            // With maxTime 4 and remainingTime 2, the ticks are 1 then 0. Percent is the seconds
            // left over maxTime (1 of 4 gives 25), and the text is mm:ss.
            TimerHelper.startTimer(maxTime = 4, remainingTime = 2, coroutineScope = this,
                onTimeChanged = { seconds, text, percent -> ticks += Triple(seconds, text, percent) },
                onTimeUp = { timeUps++ })
        }
        assertEquals(listOf(Triple(1, "00:01", 25), Triple(0, "00:00", 0)), ticks)
        assertEquals(1, timeUps)
    }

    @Test
    fun aTimerStartedWhenTimeIsUpKeepsRunning() {
        val restartedTicks = mutableListOf<Int>()
        runBlocking {
            // Starting at 0 fires onTimeUp, which starts a new timer from 1 in the same scope. Its
            // single tick, 0, still arrives.
            TimerHelper.startTimer(maxTime = 4, remainingTime = 0, coroutineScope = this, onTimeChanged = { _, _, _ -> },
                onTimeUp = {
                    TimerHelper.startTimer(maxTime = 4, remainingTime = 1, coroutineScope = this,
                        onTimeChanged = { seconds, _, _ -> restartedTicks += seconds }, onTimeUp = {})
                })
        }
        assertEquals(listOf(0), restartedTicks)
    }

    @Test
    fun busEventsOfTheAskedTypeReachTheFlow() = runBlocking {
        val bus = EventBus.builder().build()
        // UNDISPATCHED starts the collector at once, but the bus subscription may be registered
        // only later. The loop yields until a String subscriber exists, since EventBus drops a
        // post that has no subscriber.
        val received = async(start = CoroutineStart.UNDISPATCHED) { bus.asFlow<String>().first() }
        while (!bus.hasSubscriberForEvent(String::class.java)) yield()
        // An Int is a different event type and must not complete the flow; first() waits for the
        // String.
        bus.post(42)
        bus.post("enable_order_by_admin")
        assertEquals("enable_order_by_admin", received.await())
    }
}
