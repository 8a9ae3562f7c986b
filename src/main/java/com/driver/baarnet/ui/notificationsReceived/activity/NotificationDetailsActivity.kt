/*
 * Shows one notification's title, message and creation date on a details screen. The notification
 * arrives as a JSON string in the launching intent's extras under EXTRA_NOTIFICATION. onCreate
 * inflates the data-bound layout before setUp runs, because setUp first wires the toolbar (its
 * title and a back button that finishes the activity) and then fills the three text views.
 */
package com.driver.baarnet.ui.notificationsReceived.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import com.driver.baarnet.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.NotificationDetailsBinding
import app.model.Notification

class NotificationDetailsActivity : AppCompatActivity() {

    private lateinit var binding: NotificationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_details)
        setUp()
    }

    private fun setUp() {
        setupToolbar()
        populateNotification()
    }

    private fun populateNotification() {
        // If the extra is absent, Gson returns null for a null string, so the let block is skipped
        // and the views keep their inflated text.
        val notification = (Gson().fromJson<Notification>(
            intent.extras?.getString(EXTRA_NOTIFICATION),
            object :
                TypeToken<Notification?>() {}.type))
        notification?.let {
            binding.title.text = it.title
            binding.body.text = it.message
            binding.date.text = it.createdAtDate
        }
    }

    private fun setupToolbar() {
        binding.toolbar.titleText.text = getString(R.string.more_details)
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    companion object {

        /**
         * Intent extra key under which callers must put the JSON-serialized Notification.
         */
        const val EXTRA_NOTIFICATION = "notification"
    }
}
