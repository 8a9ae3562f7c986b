package com.driver.baarnet.ui.auth.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityLoginBinding
import app.model.BaseServerResponse
import app.model.LoginResponse
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.viewModel.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Sends the mobile number for a verification code and hands it to VerifyActivity as "user_mobile".
 */
@AndroidEntryPoint
class LoginActivity : BaseLoginActivity(), BaseView {
    private lateinit var binding: ActivityLoginBinding

    private val authViewModel: AuthViewModel by viewModels()

    override fun getViewContext(): Context = this

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        // Same fixed font scale as the other auth screens.
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener { login() }
        binding.registerView.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }

    private fun login() {
        // Persian or Arabic digits typed on a local keyboard are read as ASCII digits.
        val mobile = binding.phoneEditText.text?.toString().orEmpty().trim()
            .map { if (it.isDigit()) '0' + it.digitToInt() else it }.joinToString("")
        // An empty or malformed number stops here with the error on the field; nothing is sent.
        if (mobile.isEmpty()) {
            binding.phoneEditText.error = getString(R.string.mobile_input_hint)
            return
        }
        if (!MOBILE_PATTERN.matches(mobile)) {
            binding.phoneEditText.error = getString(R.string.incorrect_phone)
            return
        }
        authViewModel.setMobile(mobile)
        lifecycleScope.launch {
            authViewModel.sendVerificationCode(mobile).collect(LoginResultCollector(this@LoginActivity))
        }
    }

    fun openVerify() {
        val intent = Intent(this, VerifyActivity::class.java)
        intent.putExtra("user_mobile", authViewModel.mobile.value)
        startActivity(intent)
        finish()
    }

    class LoginResultCollector(activity: LoginActivity) :
        AuthResultCollector<BaseServerResponse<LoginResponse>, LoginActivity>(activity) {
        override fun onSuccess(body: BaseServerResponse<LoginResponse>) {
            // A body status other than 200 carries the server's reason, e.g. an unknown number.
            if (body.status == 200) activity.openVerify()
            else activity.showMessage(activity, body.message)
        }
    }

    companion object {
        private val MOBILE_PATTERN = Regex("^09\\d{9}$")
    }
}
