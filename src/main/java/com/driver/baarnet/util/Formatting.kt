package com.driver.baarnet.util

import android.content.res.Resources
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Groups thousands with commas and keeps ASCII digits, e.g. 1500000 gives "1,500,000".
 */
@JvmName("formatLong")
fun Long.formatNumber(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

fun Int.formatNumber(): String = toLong().formatNumber()

fun formatNumber(number: Long): String = number.formatNumber()

/**
 * Writes the ASCII digits 0-9 as Persian digits (۰-۹) and keeps every other character. Persian
 * digits still parse with toLong, as ASCII ones do.
 */
fun String.toPersianDigits(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

@JvmName("toPersianDigitsOf")
fun toPersianDigits(text: String): String = text.toPersianDigits()

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()

/**
 * All messages of a field-error map in one list, field after field; a null map or value adds none.
 */
fun Map<String, List<String>?>?.flattenValues(): List<String> = this?.values?.filterNotNull()?.flatten() ?: emptyList()

@JvmName("flattenValuesOf")
fun flattenValues(map: Map<String, List<String>?>?): List<String> = map.flattenValues()
