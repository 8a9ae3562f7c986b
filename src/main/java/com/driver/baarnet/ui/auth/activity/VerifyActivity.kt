/*
 * Runs the phone-code check screen: it shows the mobile number passed in the intent, takes a
 * 4-digit code typed by the user or filled in from an SMS, and sends it with that number and an
 * FCM token through AuthViewModel. A 120-second countdown runs in the message text, and when it
 * ends the text becomes a resend prompt. A successful resend restarts the countdown. The SMS
 * receiver is built in onCreate and registered only between onResume and onPause. Each network
 * call is a flow whose results are handled by a collector class.
 */
package com.driver.baarnet.ui.auth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.VerifyBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.services.OtpSmsReceiver
import com.driver.baarnet.viewModel.auth.AuthViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse
import app.model.LoginResponse
import loader.LoaderDialogHelper
import message.MessageType

/**
 * Hilt supplies the dependencies behind the two viewModels() delegates, which keep their instances
 * across configuration changes.
 */
@AndroidEntryPoint
class VerifyActivity : BaseVerifyActivity(), BaseView {
    private lateinit var binding: VerifyBinding

    private val authViewModel: AuthViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Stays null until initSmsRetriever runs in onCreate, and onResume needs it set because it
     * unwraps it with !! on API 26 and above.
     */
    private var smsFilter: IntentFilter? = null

    private var smsReceiver: OtpSmsReceiver? = null

    /**
     * Holds at most one timer, because startCountdown cancels the previous one before it replaces
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getViewContext(): Context = this@VerifyActivity

    /**
     * Runs on lifecycleScope, so the clear is cancelled if the activity is destroyed before it
     * finishes.
     */
    override fun clearToken() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    /**
     * Fixes fontScale at 1.0 before any resources load, so a system font size of 1.3, for example,
     * still lays this screen out at 1.0.
     */
    override fun attachBaseContext(newBase: Context) {
        val newOverride = Configuration(newBase.resources.configuration)
        newOverride.fontScale = 1.0f // Set your desired font scaling factor
        val context = newBase.createConfigurationContext(newOverride)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@VerifyActivity, R.layout.activity_verify)
        setupViews()
    }

    /**
     * showRegisteredNumber runs first so that mobile is set before any verify or resend can read
     * it. The receiver is built after the retriever starts, but it is only registered in onResume,
     * which comes after onCreate.
     */
    private fun setupViews() {
        showRegisteredNumber()
        initPinEntry()
        startCountdown()
        startSmsListener()
        initSmsRetriever()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            messageText.setOnClickListener {
                // The resend prompt is only shown once the countdown has finished
                if (messageText.text == getString(R.string.not_receiving_sms)) {
                    resendCode()
                }
            }
            submitButton.setOnClickListener {
               verify()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRegisteredNumber() {
        // Without the extra, mobile is left unchanged and the title keeps its layout text.
        // Verify and resend still send mobile.value.
        intent.getStringExtra("user_mobile")?.let { mobile ->
            authViewModel.setMobile(mobile)
            // Reads the number back from the view model rather than from the extra, so the title
            // shows the stored value.
            binding.titleText.text = getString(R.string.your_registered_number) + " " + authViewModel.mobile.value
        }
    }

    private fun initSmsRetriever() {
        // Matches only the SMS Retriever broadcast, and registration also requires the sender to
        // hold SEND_PERMISSION.
        smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = OtpSmsReceiver()
        // Setting the text here goes through the pin TextWatcher, so a 4-digit code from the SMS
        // takes the same path as typed input.
        smsReceiver?.setOtpListener(object : OtpSmsReceiver.OtpListener {
            override fun onOtpReceived(otp: String) {
                binding.pinEntry.setText(otp)
            }
        })
    }

    /**
     * The timer is cancelled here so that onTick and onFinish no longer write to binding after the
     * screen is gone. The receiver was already unregistered in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        smsReceiver = null
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so the receiver only listens while the
        // screen is in front. The two calls must stay paired, because unregisterReceiver throws
        // for a receiver that is not registered.
        // The platform takes the export flag from API 26 (androidx.core 1.8 has no such call);
        // older releases export every receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(smsReceiver, smsFilter!!, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        else registerReceiver(smsReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(smsReceiver)
    }
    private fun initPinEntry() {
        binding.pinEntry.requestFocus()
        lifecycleScope.launch {
            // The keyboard is requested 200 ms after focus. Because this runs on lifecycleScope,
            // it is dropped if the activity is destroyed first.
            delay(200)
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.pinEntry, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // The code is stored before the length check because verify() reads it from
                // code. Text set from a retrieved SMS also passes through here, so a 4-digit
                // code from the SMS is submitted without a tap.
                authViewModel.setCode(code)
                // A complete code is submitted right away
                if (code.length == 4) {
                    // Each time the text reaches 4 characters, verify runs again. Changing one
                    // digit of a full code and then putting it back sends a second request.
                    binding.apply {
                        submitButton.isEnabled = true
                        submitButton.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white))
                    }
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.pinEntry.windowToken, 0)
                    binding.pinEntry.clearFocus()
                    verify()
                } else {
                    // Any length other than 4, including an empty field or a longer paste,
                    // disables submit and greys its text.
                    binding.apply {
                        submitButton.isEnabled = false
                        submitButton.setTextColor(ContextCompat.getColor(getViewContext(), R.color.gray_transparent))
                    }
                }
            }
        })
    }

    private fun startSmsListener() {
        SmsRetriever.getClient(this@VerifyActivity).startSmsRetriever()
    }

    private fun resendCode() {
        lifecycleScope.launch {
            // Sends the current mobile.value. Loading, error and success results are handled by
            // ResendResultCollector.
            authViewModel.resendVerificationCode(authViewModel.mobile.value).collect(ResendResultCollector(this@VerifyActivity))
        }

    }

    fun startCountdown() {
        countDownTimer?.cancel()
        // Counts down 120000 ms, ticking every 1000 ms. For example, 95000 ms left gives 95 s,
        // which is 1 minute and 35 seconds and shows as "01:35". Integer division drops any
        // partial second.
        countDownTimer = object : CountDownTimer(120000, 1000) {
            // This exact string is what the messageText click listener compares against, so the
            // resend prompt only becomes clickable after the timer ends.
            override fun onFinish() {
                binding.messageText.text = getString(R.string.not_receiving_sms)
            }

            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                binding.messageText.text = String.format("%02d:%02d", minutes, remainingSeconds)
            }

        }.start()
    }

    /**
     * Reads mobile and code from the view model at call time. Results go to VerifyResultCollector.
     */
    fun verify() {
        lifecycleScope.launch {
            authViewModel.verifyCode(authViewModel.mobile.value, authViewModel.code.value,authViewModel.getFcmToken()).collect(VerifyResultCollector(this@VerifyActivity))
        }
    }

    /**
     * Holds a strong reference to the activity while the flow is collected on that activity's
     * lifecycleScope. Every result type dismisses or shows the shared loader dialog, so the dialog
     * never stays up after a final result.
     */
    class ResendResultCollector(private val activity: VerifyActivity) :
        FlowCollector<CallResult<BaseServerResponse<LoginResponse>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<LoginResponse>>) = handleResult(value)
        suspend fun handleResult(result: CallResult<BaseServerResponse<LoginResponse>>){
            when (result) {
                is CallResult.Error -> {
                    LoaderDialogHelper.dismissDialog()
                    activity.showException(result.exception, activity)
                }

                is CallResult.Loading -> {
                    LoaderDialogHelper.showDialog(activity, isCancelable = false, animationResId = R.raw.loading)
                }

                is CallResult.Success<BaseServerResponse<LoginResponse>> -> {
                    LoaderDialogHelper.dismissDialog()
                    // Checks the status field of the response body. On 200 the countdown restarts,
                    // which replaces the resend prompt with the timer. On any other status the
                    // server's message is shown instead.
                    if(result.data.status == 200) {
                        activity.startCountdown()
                        activity.showToast(activity.getString(R.string.sent_verification_code), MessageType.SUCCESS, activity)
                    } else activity.showMessage(activity, result.data.message)
                }
            }
        }
    }
}
