package com.driver.baarnet.ui.auth.activity

import android.content.Intent
import app.model.BaseServerResponse
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.ui.main.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import loader.LoaderDialogHelper

/**
 * Collects the verify call. A 200 body means the token is saved, so the driver goes on to
 * MainActivity; any other body shows the server's message and leaves the code screen open.
 */
class VerifyResultCollector(private val activity: VerifyActivity) :
    FlowCollector<CallResult<BaseServerResponse<*>>> {
    override suspend fun emit(value: CallResult<BaseServerResponse<*>>) {
        when (value) {
            is CallResult.Error -> {
                LoaderDialogHelper.dismissDialog()
                activity.showException(value.exception, activity)
            }

            is CallResult.Loading -> LoaderDialogHelper.showDialog(activity, false, R.raw.loading)

            is CallResult.Success -> {
                LoaderDialogHelper.dismissDialog()
                if (value.data.status != 200) {
                    activity.showMessage(activity, value.data.message)
                } else if (!activity.isFinishing) {
                    // The flow may emit the refreshed profile more than once; only the first opens Main.
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
