package com.driver.baarnet.util

import android.content.Context
import android.icu.util.Calendar
import android.icu.util.ULocale
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/**
 * A day of the Persian (solar hijri) calendar, with the moment it starts.
 */
class PersianDate(val year: Int, val month: Int, val day: Int, val timestamp: Long)

/**
 * A dialog to pick a Persian calendar day, starting at today; confirming passes the day on.
 * The caller shows it.
 */
fun showPersianDatePicker(context: Context, onSelect: (PersianDate?) -> Unit): AlertDialog {
    val calendar = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    val year = NumberPicker(context).apply {
        minValue = calendar.get(Calendar.YEAR) - 10
        maxValue = calendar.get(Calendar.YEAR)
        value = maxValue
    }
    val day = NumberPicker(context).apply { minValue = 1 }
    val month = NumberPicker(context).apply {
        minValue = 1
        maxValue = 12
        value = calendar.get(Calendar.MONTH) + 1
    }
    // The days offered follow the month and year chosen: 31, 30, or 29/30 in the last month.
    val updateDays = {
        calendar.set(year.value, month.value - 1, 1)
        day.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
    val today = calendar.get(Calendar.DAY_OF_MONTH)
    updateDays()
    day.value = today
    year.setOnValueChangedListener { _, _, _ -> updateDays() }
    month.setOnValueChangedListener { _, _, _ -> updateDays() }
    val layout = LinearLayout(context).apply {
        addView(year)
        addView(month)
        addView(day)
    }
    return AlertDialog.Builder(context)
        .setView(layout)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            calendar.clear()
            calendar.set(year.value, month.value - 1, day.value)
            onSelect(PersianDate(year.value, month.value, day.value, calendar.timeInMillis))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
}
