package com.driver.baarnet.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Opens the dialer with the number filled in; the user still places the call.
 */
fun Context.dialNumber(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
}

@JvmName("dialNumberFrom")
fun dialNumber(context: Context, number: String) = context.dialNumber(number)

@Suppress("DEPRECATION")
fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * The system screen with this app's settings, where the user can grant denied permissions.
 */
fun appSettingsIntent(packageName: String): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

fun getContextColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

/**
 * Draws the drawable (vector or bitmap) at its own size into a new bitmap.
 */
fun drawableToBitmap(resources: Resources, @DrawableRes drawableRes: Int): Bitmap {
    val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)!!
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Puts the fragment in the container and on the back stack, so popBackStack closes it again.
 */
fun showFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commit()
}

fun replaceActivityFragment(context: FragmentActivity, @IdRes id: Int, fragment: Fragment) =
    showFragment(context, id, fragment)
