/*
 * Drives showPersianDatePicker as a user would. It builds an activity with an AppCompat theme,
 * fixes the clock, finds the dialog's three NumberPickers, sets a Persian date and presses the
 * positive button. It then checks the callback's PersianDate fields and its timestamp against the
 * Gregorian start of that day.
 */
package com.driver.baarnet.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.driver.baarnet.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class PersianDatePickerTest {

    @Test
    fun theChosenPersianDayGivesItsGregorianStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // R here is androidx.appcompat.R, imported for this theme, not the app's resources.
        activity.setTheme(R.style.Theme_AppCompat)
        // clear() zeroes every time field, so start is local midnight of 20 March 2024, the exact
        // value picked.timestamp must equal.
        val start = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 20) }
        // Today is in 1403, the picker's last year.
        SystemClock.setCurrentTimeMillis(start.timeInMillis + 30L * 24 * 3600 * 1000)
        var picked: PersianDate? = null
        val dialog = showPersianDatePicker(activity) { picked = it }
        dialog.show()
        // collect walks the view tree depth-first, so the pickers come in layout order: year,
        // month, day.
        val pickers = collect(dialog.window!!.decorView as ViewGroup)
        // Year, month, day: 1 Farvardin 1403 is 20 March 2024.
        pickers[0].value = 1403
        pickers[1].value = 1
        pickers[2].value = 1
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the click's callback has run before picked is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1403, 1, 1), picked!!.run { listOf(year, month, day) })
        assertEquals(start.timeInMillis, picked!!.timestamp)
    }

    private fun collect(group: ViewGroup): List<NumberPicker> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is NumberPicker -> listOf(child)
            is ViewGroup -> collect(child)
            else -> emptyList()
        }
    }
}
