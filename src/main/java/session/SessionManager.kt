package session

import android.app.Activity
import android.content.Intent
import app.model.Driver

/**
 * The signed-in driver in memory: UserRepository saves each profile it fetches, and the last
 * location fix updates its position.
 */
object SessionManager {
    @Volatile
    private var current: Driver? = null

    fun getDriver(): Driver? = current

    fun saveDriver(driver: Driver?) {
        current = driver
    }

    fun saveLocation(lat: Double, lng: Double) {
        current = current?.copy(lat = lat, lng = lng)
    }

    /**
     * Forgets the driver and opens the login screen as a new task, closing the activity's task.
     */
    fun logout(activity: Activity) {
        current = null
        activity.startActivity(
            Intent().setClassName(activity, "com.driver.baarnet.ui.auth.activity.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
