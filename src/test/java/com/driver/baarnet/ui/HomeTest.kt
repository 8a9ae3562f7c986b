/*
 * Drives the home screen of a signed-in driver through its states. Each test seeds the fake
 * server's driver record, opens the drawer activity and reads the home fragment's data binding.
 * home() signs in, merges extra fields into the server-side driver map before the activity opens,
 * and keeps that activity in main so Phone.texts can read it. power() clicks and then settles, so
 * the server call has run before anything is asserted. The permission test builds MainActivity
 * itself, so GPS can be switched off between create and start, and then answers each settings
 * prompt in turn through accept().
 */
package com.driver.baarnet.ui

import androidx.databinding.DataBindingUtil
import app.binding.FragmentHomeBinding
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.services.LocationService
import com.driver.baarnet.ui.Drawer.screen
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import androidx.fragment.app.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.PermissionChecker
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The power button takes the driver online and offline; credit, suspension and log-out states; a resumed order; the permission chain. */
@RunWith(AppTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = Phone.setUp()

    /**
     * Set by each home() call and read by later assertions; a second home() in the same test
     * replaces it, so texts come from the newest activity.
     */
    private var main: androidx.fragment.app.FragmentActivity? = null

    /**
     * The order matters: the fields are merged after signIn has created the server record, since
     * the !! fails otherwise. They are merged before the activity opens, so its first load already
     * sees them. For example, "charge" to -15000L is in the map before the screen fetches the
     * driver.
     */
    private fun home(mobile: String, vararg driver: Pair<String, Any>): FragmentHomeBinding {
        Phone.signIn(mobile)
        Phone.server.driver(mobile)!!.putAll(driver)
        main = Drawer.open(mobile)
        // The binding comes from the current screen's root view, so this fails with a null when
        // that screen has no data-binding layout.
        return DataBindingUtil.getBinding(main!!.screen()!!.requireView())!!
    }

    private fun FragmentHomeBinding.power() {
        btnPower.performClick()
        // Settling after the click lets the work queued by the tap run before the caller checks
        // server state or text.
        Phone.settle()
    }

    @Test
    fun powerButtonGoesOnlineThenOffline() {
        val mobile = "09120000601"
        val home = home(mobile)
        // Clearing first makes nextStartedService below the service started by this tap, not one
        // left over from opening the screen.
        shadowOf(Phone.app).clearStartedServices()
        home.power()
        // The server's is_online becomes 2 after the first tap and 3 after the second, and the
        // title text follows each change.
        assertTrue(Phone.waitFor { Phone.server.driver(mobile)!!["is_online"] == 2 })
        val service = shadowOf(Phone.app).nextStartedService
        assertEquals(LocationService::class.java.name, service.component?.className)
        // The started location service carries, as an extra, which use case it tracks.
        assertEquals("online_state", service.getStringExtra("track_use_case"))
        assertEquals(Phone.app.getString(R.string.ready_to_work), home.tvTitle.text)
        home.power()
        assertTrue(Phone.waitFor { Phone.server.driver(mobile)!!["is_online"] == 3 })
        assertEquals(Phone.app.getString(R.string.ready_to_work_question), home.tvTitle.text)
    }

    @Test
    fun noAllowanceOrADebtAsksForCredit() {
        // A driver with allow_to_online 0 and a negative charge gets the debt message. Tapping
        // power then leaves is_online at 3, so the driver does not go online.
        val debt = home("09120000602", "allow_to_online" to 0, "charge" to -15000L)
        assertTrue(Phone.waitFor { Phone.texts(main!!).contains(Phone.app.getString(R.string.deuda_message)) })
        debt.power()
        assertEquals(3, Phone.server.driver("09120000602")!!["is_online"])
        // A second driver with only a negative charge gets the increase-credit message instead;
        // home() has replaced main, so the texts come from the new activity.
        val negative = home("09120000603", "charge" to -15000L)
        assertTrue(Phone.waitFor { Phone.texts(main!!).contains(Phone.app.getString(R.string.increase_credit_message)) })
    }

    @Test
    fun suspensionShowsItsInfoAndARemovedAccountLogsOut() {
        // Status 6 with a reason list opens the dialog tagged SUSPEND_DIALOG_FRAGMENT in the
        // fragment's parent manager, and the reason text is shown.
        val suspended = home("09120000604", "status" to 6, "suspension_reasons" to listOf("Late delivery"))
        assertTrue(Phone.waitFor { suspended.root.findFragment<androidx.fragment.app.Fragment>().parentFragmentManager.findFragmentByTag("SUSPEND_DIALOG_FRAGMENT") != null })
        assertTrue(Phone.waitFor { Phone.texts(main!!).contains("Late delivery") })
        // Turned, the restored dialog has lost its reasons and closes.
        val turned = Phone.rotate(main!!) as androidx.fragment.app.FragmentActivity
        // The lookup goes through the rotated activity's screen, because the old activity is gone
        // after the turn.
        assertTrue(Phone.waitFor { turned.screen()!!.parentFragmentManager.findFragmentByTag("SUSPEND_DIALOG_FRAGMENT") == null })
        // A driver with status 5 is sent to the log-in screen.
        home("09120000605", "status" to 5)
        assertEquals(LoginActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun anOrderInProgressIsResumed() {
        val mobile = "09120000606"
        Phone.signIn(mobile)
        Phone.server.addOrder(mapOf("driver" to mobile))
        // The processing flag is written to the data store before the home screen opens, and the
        // server holds an order for this driver, so home sends the driver back into the order.
        kotlinx.coroutines.runBlocking {
            (Phone.app as com.driver.baarnet.app.MyApplication).userRepository.dataStore.putBoolean("order_is_processing", true)
        }
        home(mobile)
        // Peeking waits without consuming the intent; nextStartedActivity then takes it for the
        // checks.
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        val resumed = shadowOf(Phone.app).nextStartedActivity
        assertEquals(OrderProcessingActivity::class.java.name, resumed.component?.className)
        // The extra marks home as the opener, where the splash sends "splash_activity".
        assertEquals("home_fragment", resumed.getStringExtra("opened_order_process_from"))
    }

    @Test
    fun permissionChainAsksForEachMissingSettingInTurn() {
        val mobile = "09122000002"
        Phone.signIn(mobile)
        // The driver is seeded as online with 2, the same value the power test reaches.
        Phone.server.driver(mobile)!!["is_online"] = 2
        kotlinx.coroutines.runBlocking {
            (Phone.app as com.driver.baarnet.app.MyApplication).userRepository.dataStore.apply {
                // Both first-run flags are written before the activity is built, so its first read
                // sees false.
                putBoolean("first_run_main", false); putBoolean("first_run_home", false)
            }
        }
        // Location and notifications refused, no overlay, GPS off (below); the phone has a vendor auto-start screen.
        val permissions = PermissionChecker.getRequiredPermissions().toTypedArray()
        // The whole list from PermissionChecker is denied, so the request checked below must equal
        // this array in the same order.
        shadowOf(Phone.app).denyPermissions(*permissions)
        ShadowSettings.setCanDrawOverlays(false)
        // Registering the activity together with a filter for the action and CATEGORY_DEFAULT lets
        // an implicit intent for that action resolve to it, which the auto-start check compares.
        val autoStart = ComponentName("vendor.security", "vendor.security.AutoStart")
        shadowOf(Phone.app.packageManager).addActivityIfNotPresent(autoStart)
        shadowOf(Phone.app.packageManager).addIntentFilterForActivity(autoStart,
            IntentFilter("miui.intent.action.APP_PERM_EDITOR").apply { addCategory(Intent.CATEGORY_DEFAULT) })

        // Built step by step because GPS is switched off after create, which supplies the activity
        // the location service is taken from, and before start and resume run the checks.
        val screen = Robolectric.buildActivity(MainActivity::class.java).create()
        val main = screen.get()
        val locations = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        screen.start().postCreate(null).resume().visible()
        assertTrue(Phone.waitFor { shadowOf(main).lastRequestedPermission != null })
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(permissions.toList(), asked.requestedPermissions.toList())
        shadowOf(Phone.app).grantPermissions(*permissions)
        // Robolectric does not deliver permission results on its own, so the callback is called by
        // hand with every entry granted. The shadow grants them as well, so later checks agree.
        main.onRequestPermissionsResult(asked.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })

        // The prompts come in order: GPS, overlay, auto-start, battery. Each step turns its
        // setting on and returns a cancelled result, so the activity has to read the real state
        // again before it shows the next prompt.
        val gps = main.accept(R.string.enable_gps)!!.intent
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, gps.action)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(main).receiveResult(gps, Activity.RESULT_CANCELED, null)

        val overlay = main.accept(R.string.enable_overlay)!!.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(main).receiveResult(overlay, Activity.RESULT_CANCELED, null)

        main.accept(R.string.auto_start_message)
        // resolveActivity yields the component the implicit intent resolves to, which is the
        // vendor screen registered above.
        assertEquals(autoStart, shadowOf(Phone.app).nextStartedActivity.resolveActivity(Phone.app.packageManager))

        screen.pause().resume() // back from the auto-start screen
        // The battery prompt is awaited only after the pause and resume that stand for the return
        // from the auto-start screen.
        main.accept(R.string.battery_pptimizations_message)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(Phone.app).nextStartedActivity.action)
    }

    /** Waits for the prompt with [message], taps its positive button; the screen it asks for with a result. */
    private fun Activity.accept(message: Int): ShadowActivity.IntentForResult? {
        assertTrue(Phone.waitFor { Phone.texts(this).contains(getString(message)) })
        // The application's started list is cleared so that a caller's later nextStartedActivity
        // is the one this tap starts, as the auto-start and battery steps need.
        shadowOf(Phone.app).clearNextStartedActivities()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Phone.settle()
        // This is null when the tap started nothing for a result; that is why the last two steps
        // read the application's list instead.
        return shadowOf(this).nextStartedActivityForResult
    }
}
