package com.driver.baarnet.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.google.android.material.navigation.NavigationView

/** MainActivity as a signed-in driver sees it, and its drawer. */
object Drawer {
    fun open(mobile: String, extras: Intent.() -> Unit = {}): FragmentActivity {
        Phone.signIn(mobile)
        return Phone.launch(Intent(Phone.app, MainActivity::class.java).apply(extras)) as FragmentActivity
    }

    /** The screen the nav host shows. */
    fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.lastOrNull { it !is androidx.fragment.app.DialogFragment }

    /** Taps a drawer item. */
    fun FragmentActivity.tap(item: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        Phone.settle()
    }

    /** Taps a view of the shown screen or of a dialog above it. */
    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        Phone.settle()
    }
}

/** The services the system reports running, as a phone's activity manager would. */
fun Phone.runningServices(vararg services: Class<*>) {
    val manager = app.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    org.robolectric.Shadows.shadowOf(manager).setServices(services.map {
        android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(app, it) }
    })
}
