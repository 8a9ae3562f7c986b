package com.driver.baarnet.ui.order.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.OrderCancellationBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Tells the driver that the customer cancelled the current order. Confirming clears the stored
 * order and returns to the main screen in a fresh task.
 */
@AndroidEntryPoint
class OrderCancellationActivity : HiltOrderCancellationActivity(), BaseView {

    private lateinit var binding: OrderCancellationBinding
    private val currentOrderViewModel: CurrentOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_cancellation)
        binding.cancelButton.setOnClickListener { confirmCancellation() }
    }

    // Ignore the system font scale, like the other order screens
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    /**
     * The order notification (103) and the order tracking go with the order. The main screen
     * starts online tracking again when the driver is online.
     */
    private fun confirmCancellation() {
        lifecycleScope.launch {
            currentOrderViewModel.saveOrderProcessing(false)
            currentOrderViewModel.saveCurrentOrderId("")
            cancelNotification(103)
            stopLocationService()
            startActivity(Intent(this@OrderCancellationActivity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    override fun getViewContext(): Context = this
}
