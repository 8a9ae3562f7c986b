/*
 * Receives SMS Retriever broadcasts, pulls a numeric code out of a matching message and hands it
 * to a registered listener. Nothing is reported for failed or non-matching messages.
 */
package com.driver.baarnet.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OtpSmsReceiver : BroadcastReceiver() {

    /**
     * This stays null until setOtpListener is called. A code that arrives before then is dropped.
     */
    private var otpListener: OtpListener? = null

    fun setOtpListener(otpListener: OtpListener) {
        this.otpListener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // Any exception here is swallowed and the listener is not called, including a missing
            // extras bundle or a failed cast.
            try {
                val bundle = intent.extras!!
                val status: Status = bundle.get(SmsRetriever.EXTRA_STATUS) as Status
                // Non-success statuses, such as a timeout, fall to the empty branch.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String

                        // Extract OTP using regex
                        val pattern = "کد تایید شما: (\\d+)".toRegex()
                        // The regex needs the fixed prefix text followed by digits. When there is
                        // no match, nothing happens.
                        val matchResult = pattern.find(message)

                        matchResult?.let {
                            // Group 1 holds just the digits. If the prefix is followed by 48213,
                            // the listener receives 48213.
                            val extractedOtp = it.groupValues[1].trim()
                            otpListener?.onOtpReceived(extractedOtp)
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) { }
        }
    }

    interface OtpListener {
        fun onOtpReceived(otp: String)
    }
}
