/*
 * Runs one countdown at a time, ticking once a second in the caller's scope. Each tick reports the
 * seconds left, an mm:ss label and the percent of maxTime left. startTimer and stopTimer share the
 * single stored Job, so starting a timer cancels the previous one.
 */
package com.driver.baarnet.util

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object TimerHelper {

    private var timerJob : Job? = null

    @SuppressLint("DefaultLocale")
    private fun formatTime(seconds: Int): String {
        // For example, 125 seconds gives 2 and 5, formatted as 02:05; minutes are not capped at
        // 59.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun calculatePercent(seconds: Int, timerValue: Int): Int {
        // Integer division rounds down, so 59 of 60 gives 98. timerValue must be nonzero or this
        // throws ArithmeticException.
        return (seconds * 100) / timerValue
    }

    fun startTimer(
            maxTime: Int = 60,
            remainingTime: Int = 60,
            coroutineScope: CoroutineScope,
            onTimeChanged: (Int, String, Int) -> Unit,
            onTimeUp: () -> Unit
    ) {

        timerJob?.cancel()

        timerJob = coroutineScope.launch {

            var currentTime = remainingTime
            while (isActive) {
                // The first tick runs with no delay, so a remainingTime of 60 reports 59 at once
                // and 0 after 59 more seconds. onTimeUp comes one second after the 0 tick, or
                // right away if remainingTime starts at 0 or below.
                if (currentTime > 0) {

                    currentTime--

                    onTimeChanged(currentTime, formatTime(currentTime), calculatePercent(currentTime, maxTime))
                }
                else {

                    // This cancels the running job itself before onTimeUp, so the following delay
                    // ends the loop, onTimeUp fires only once and a timer it starts keeps running.
                    stopTimer()
                    onTimeUp()
                }
                delay(1000)
            }
        }
    }

    fun stopTimer() {

        timerJob?.cancel()
        timerJob = null
    }
}
