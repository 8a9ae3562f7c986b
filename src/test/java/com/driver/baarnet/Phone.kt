package com.driver.baarnet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import backend.BackendServer
import backend.SharedServer
import com.driver.baarnet.app.MyApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.runBlocking
import session.SessionManager
import storage.TokenStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What a phone gives the app and Robolectric doesn't: Play services, content providers, permissions and a
 * location fix; and a way to walk the screens the app opens, as a user would see them.
 */
object Phone {
    val server: BackendServer get() = SharedServer.get()
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Whether this phone has Play services, read by the shadow below. */
    @JvmStatic
    var playServices = true

    fun setUp() {
        playServices = true
        controllers.clear()
        // A phone creates the app's content providers as it starts it (FirebaseInitProvider among them).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.7; longitude = 51.4; time = System.currentTimeMillis()
        })
        settle()
        // A fresh install: the data store and the token and driver holders live as long as the
        // process, which Robolectric keeps from one test to the next.
        runBlocking { (app as MyApplication).userRepository.dataStore.clear() }
        TokenStore.setUserToken("")
        SessionManager.saveDriver(null)
        // Each test has its own files folder; the file provider keeps the first one's roots.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Signs a driver in as an earlier session would have: the token stored by the app itself. */
    fun signIn(mobile: String, name: String = "Driver"): String {
        if (server.driver(mobile) == null) server.addDriver(mobile, name)
        val token = server.login(mobile)
        runBlocking { (app as MyApplication).userRepository.saveToken(token) }
        return token
    }

    /** The row at the position of a list, laid out as on a phone's screen. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper and gives the app's background calls time to answer. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(40)
        }
    }

    fun launch(intent: Intent): Activity {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent.setComponent(component)).setup()
        controllers[controller.get()] = controller
        settle()
        return controller.get()
    }

    /** Each launched screen's controller, to turn the phone under it. */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Turns the phone: the screen is recreated and its fragments restored from their saved state. */
    fun rotate(activity: Activity): Activity {
        val controller = controllers.remove(activity)!!.recreate()
        controllers[controller.get()] = controller
        settle()
        return controller.get()
    }

    fun launchApp(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Settles until the check holds or the timeout passes; returns whether it holds. */
    fun waitFor(timeoutMillis: Long = 8000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!check() && System.currentTimeMillis() < end) settle(1)
        return check()
    }

    /** The next screen the app asks for within the timeout, started as the system would; null when none. */
    fun nextScreen(timeoutMillis: Long = 15000): Activity? {
        waitFor(timeoutMillis) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity ?: return null
        if (intent.component?.packageName != app.packageName) return null
        return launch(intent)
    }

    /** The texts a user sees: the activity's window, then the dialog on top of it. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}

/** Play services as the phone has them (Phone.playServices). */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (Phone.playServices) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING
}
