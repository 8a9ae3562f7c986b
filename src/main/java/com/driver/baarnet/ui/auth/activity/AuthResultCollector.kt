package com.driver.baarnet.ui.auth.activity

import android.app.Activity
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.FlowCollector
import loader.LoaderDialogHelper

/**
 * The branch the auth screens' calls share: the loader while loading, the error dialog on a failed
 * call. The server's reply to a finished call goes to onSuccess.
 */
abstract class AuthResultCollector<B, A>(protected val activity: A) :
    FlowCollector<CallResult<B>> where A : Activity, A : BaseView {
    override suspend fun emit(value: CallResult<B>) {
        when (value) {
            is CallResult.Error -> {
                LoaderDialogHelper.dismissDialog()
                activity.showException(value.exception, activity)
            }

            is CallResult.Loading -> LoaderDialogHelper.showDialog(activity, false, R.raw.loading)

            is CallResult.Success -> {
                LoaderDialogHelper.dismissDialog()
                onSuccess(value.data)
            }
        }
    }

    abstract fun onSuccess(body: B)
}
