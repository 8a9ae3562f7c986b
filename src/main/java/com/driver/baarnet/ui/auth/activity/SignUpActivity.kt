/*
 * Collects the sign-up form, checks it field by field and sends the register call, then moves to
 * VerifyActivity with the mobile number. The vehicle field is a one-row spinner whose touch opens
 * AuthFragment. The chosen type comes back as a fragment result under VEHICLE_TYPE and is kept in
 * vehicleType. Province choices and the mobile number live in AuthViewModel, which openVerify
 * reads after a successful reply.
 */
package com.driver.baarnet.ui.auth.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.SignUpActivityBinding
import app.model.BaseServerResponse
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.fragment.AuthFragment
import com.driver.baarnet.viewModel.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import message.MessageType
import ui.adapter.SpinnerAdapter

/**
 * Registers a driver: name, mobile, province, vehicle type (picked in AuthFragment, then the loader
 * type in AuthSheetFragment for heavy vehicles) and an optional referrer code.
 */
@AndroidEntryPoint
class SignUpActivity : BaseSignUpActivity(), BaseView {
    private lateinit var binding: SignUpActivityBinding

    private val authViewModel: AuthViewModel by viewModels()

    /**
     * Empty until a vehicle fragment returns a result; register refuses to send while it is empty.
     */
    private var vehicleType = ""

    override fun getViewContext(): Context = this

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        // Pins the font scale so the system text-size setting does not resize this screen.
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        setupProvinces()
        setupVehicle()
        setupClickListeners()
        // The vehicle fragments hand back the chosen type, with the loader type for heavy vehicles.
        supportFragmentManager.setFragmentResultListener(VEHICLE_TYPE, this) { _, result ->
            vehicleType = result.getString(VEHICLE_TYPE).orEmpty()
            // Rebuilding the adapter makes its one row show the new type instead of the hint.
            setupVehicle()
        }
    }

    private fun setupProvinces() {
        // The first row is the hint and stands for no province.
        authViewModel.provinces = listOf(getString(R.string.province_input_hint)) +
            resources.getStringArray(R.array.province_array)
        binding.spProvince.adapter = SpinnerAdapter(this, authViewModel.provinces)
        binding.spProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint row and clears the province; position 1, for example,
                // stores the first entry of province_array.
                authViewModel.province = if (position == 0) "" else authViewModel.provinces[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupVehicle() {
        // The adapter always holds one row: the chosen type, or the hint while vehicleType is
        // empty.
        binding.spVehicle.adapter =
            SpinnerAdapter(this, listOf(vehicleType.ifEmpty { getString(R.string.select_vehicle_type) }))
        // The vehicle field opens the vehicle list instead of a drop-down.
        binding.spVehicle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) openVehicleTypes()
            // Returning true consumes every touch, so the spinner never opens its own list.
            true
        }
    }

    private fun openVehicleTypes() {
        // The fragment is laid over the whole content area and put on the back stack, so Back
        // removes it and shows the form again.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AuthFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun setupClickListeners() {
        binding.btnRegister.setOnClickListener { register() }
        binding.tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing keeps Back on the login screen from returning to this form.
            finish()
        }
    }

    private fun register() {
        val fullName = binding.etFullName.text?.toString().orEmpty().trim()
        // Each Unicode decimal digit becomes its ASCII digit, so a number typed on a Persian
        // keyboard still passes the pattern below, whose \d matches ASCII digits only.
        val mobile = binding.etPhone.text?.toString().orEmpty().trim()
            .map { if (it.isDigit()) '0' + it.digitToInt() else it }.joinToString("")
        // Checked in the order of the form; the first failure stops the request.
        when {
            fullName.isEmpty() -> binding.etFullName.error = getString(R.string.full_name_input_hint)
            // An empty number also fails here, so there is no separate empty check; the pattern
            // wants 09 plus nine digits, eleven in all.
            !Regex("^09\\d{9}$").matches(mobile) -> binding.etPhone.error = getString(R.string.incorrect_phone)
            authViewModel.province.isEmpty() ->
                showToast(getString(R.string.province_input_hint), MessageType.ERROR, this)
            vehicleType.isEmpty() -> showToast(getString(R.string.select_vehicle_type), MessageType.ERROR, this)
            else -> lifecycleScope.launch {
                // The mobile is stored before the call because openVerify reads it back from the
                // view model.
                authViewModel.setMobile(mobile)
                // The referrer code is sent trimmed and may be empty.
                authViewModel.register(
                    mobile, fullName, authViewModel.getFcmToken(), vehicleType, authViewModel.province,
                    binding.etCode.text?.toString().orEmpty().trim()
                ).collect(RegisterResultCollector(this@SignUpActivity))
            }
        }
    }

    fun openVerify() {
        startActivity(Intent(this, VerifyActivity::class.java).putExtra("user_mobile", authViewModel.mobile.value))
        finish()
    }

    class RegisterResultCollector(activity: SignUpActivity) :
        AuthResultCollector<BaseServerResponse<Any?>, SignUpActivity>(activity) {
        /**
         * A status other than 200 shows the server's message and keeps the form open.
         */
        override fun onSuccess(body: BaseServerResponse<Any?>) {
            if (body.status == 200) {
                // The registered number gets its verification code, entered as at login.
                activity.showToast(body.message.orEmpty(), MessageType.SUCCESS, activity)
                activity.openVerify()
            } else activity.showMessage(activity, body.message)
        }
    }

    companion object {
        /**
         * Used both as the fragment result key and as the Bundle key that holds the type.
         */
        const val VEHICLE_TYPE = "vehicle_type"
    }
}
