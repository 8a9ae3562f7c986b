package com.driver.baarnet.ui.auth.activity

import android.content.Intent
import app.model.BaseServerResponse
import com.driver.baarnet.ui.main.activity.MainActivity

/**
 * Collects the verify call. A 200 body means the token is saved, so the driver goes on to
 * MainActivity; any other body shows the server's message and leaves the code screen open.
 */
class VerifyResultCollector(activity: VerifyActivity) :
    AuthResultCollector<BaseServerResponse<*>, VerifyActivity>(activity) {
    override fun onSuccess(body: BaseServerResponse<*>) {
        if (body.status != 200) {
            activity.showMessage(activity, body.message)
        } else if (!activity.isFinishing) {
            // The flow may emit the refreshed profile more than once; only the first opens Main.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
