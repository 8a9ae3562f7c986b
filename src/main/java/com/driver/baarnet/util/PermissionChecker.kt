/*
 * Answers runtime-permission and device-setting questions, reading the current state on each call.
 * Most checks go through MyApplication.instance and throw NullPointerException via !! if it is
 * null; the GPS and overlay checks use the given Activity instead. Checks for permissions that
 * older Android versions lack return true there. The two list builders supply the permission names
 * to request.
 */
package com.driver.baarnet.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.driver.baarnet.app.MyApplication

object PermissionChecker {

    fun hasLocationPermission(): Boolean {
        val fineLocation = ContextCompat.checkSelfPermission(
            MyApplication.instance!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocation = ContextCompat.checkSelfPermission(
            MyApplication.instance!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Either grant counts, so a user who allowed only approximate location still passes.
        return fineLocation == PackageManager.PERMISSION_GRANTED ||
                coarseLocation == PackageManager.PERMISSION_GRANTED
    }

    fun hasNotificationPermission(): Boolean {
        // API 33 is Android 13, where POST_NOTIFICATIONS became a runtime permission. Below it
        // this is always true, even if the user turned notifications off, unlike
        // areNotificationsEnabled.
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
        else {

            true
        }
    }

    fun hasAudioPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
            val audioPermission = ContextCompat.checkSelfPermission(MyApplication.instance!!, RECORD_AUDIO)
            audioPermission == PackageManager.PERMISSION_GRANTED
        }
        else {

            true
        }
    }

    fun hasStoragePermission(): Boolean {

        // There are three tiers: Android 13+ needs READ_MEDIA_IMAGES, Android 10 through 12 need
        // only read access, and older versions need both read and write.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.READ_MEDIA_IMAGES
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }
        else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        else {
            val readPermission = ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writePermission = ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isIgnoringBatteryOptimizations(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = MyApplication.instance!!.getSystemService(Context.POWER_SERVICE) as PowerManager
            // True when this package is exempt from the device's battery optimizations.
            powerManager.isIgnoringBatteryOptimizations(MyApplication.instance!!.packageName)
        }
        else {
            true
        }
    }

    fun isGpsEnabled(activity: Activity): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so network-based location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun areNotificationsEnabled(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ContextCompat.checkSelfPermission(
                MyApplication.instance!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
        else {

            // Below Android 13 this reflects the user's notification toggle for the app rather
            // than a permission.
            NotificationManagerCompat.from(MyApplication.instance!!).areNotificationsEnabled()
        }
    }

    fun canDrawOverlays(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(activity)
        }
        else {

            true
        }
    }

    /**
     * Returns a new list on each call, so callers may add to it. Location is always included;
     * POST_NOTIFICATIONS is added only on Android 13+.
     */
    fun getRequiredPermissions(): MutableList<String> {

        val requiredPermissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return requiredPermissions
    }

    fun getLocationPermissions(): List<String> {

        return mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
