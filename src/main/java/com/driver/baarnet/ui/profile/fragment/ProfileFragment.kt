/*
 * Shows the signed-in driver's profile and handles logout. Name, mobile, vehicle and photo come
 * from SessionManager, and a rating bar is filled from a score request. Once the view exists, the
 * fragment fills these fields, starts the settings and score requests and wires the logout button.
 * Each request runs in lifecycleScope, and a private inner FlowCollector handles its flow: it
 * branches on the CallResult type and then on the response status, and status 401 calls logout().
 */
package com.driver.baarnet.ui.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.viewModel.main.MainViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentProfileBinding
import ui.dialog.MessageDialogFragment
import app.image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.BaseServerResponse
import app.model.Driver
import app.model.DriverScore
import session.SessionManager

@AndroidEntryPoint
class ProfileFragment : HiltProfileFragment(), BaseView {
    private val userViewModel by viewModels<UserViewModel>()
    /**
     * Shared with the host activity, so the menu state set here reaches the activity and its other
     * fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned in onCreateView; any method that touches it before then throws.
     */
    private lateinit var binding: FragmentProfileBinding

    @Inject
    lateinit var imageLoading: ImageLoader


    /**
     * Fields read from a missing session driver are set to null text, and the photo loads only
     * when its URL is non-empty.
     */
    private fun initValue() {
        lifecycleScope.launch {
            with(binding) {
                tvName.text = SessionManager.getDriver()?.name
                tvMobile.text = SessionManager.getDriver()?.mobile
                tvVehicle.text = SessionManager.getDriver()?.vehicleType
                val photoUrl = SessionManager.getDriver()?.photoUrl
                if (!photoUrl.isNullOrEmpty()) imageLoading.load(
                    ivProfile, photoUrl, true
                )
            }
        }
    }

    private fun initialize() {
        initValue()
        getProfile()
        getDriverScore()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnLogout.setOnClickListener {
            showLogoutDialog(it)
        }
    }

    private fun showLogoutDialog(view: View) {
        // Confirming the dialog is the only path from the logout button to logoutFromServer.
        MessageDialogFragment(
            title = getString(R.string.logout),
            body = getString(R.string.logout_question),
            onConfirm = { logoutFromServer() }
        ).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    override fun clearToken() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    override fun getViewContext(): Context = requireContext()

    /**
     * Fed by getUserProfile() in getDriverScore. Loading is ignored, and a 200 with data fills the
     * rating, e.g. an avg of "4.5" gives 4.5 stars.
     */
    private inner class DriverScoreCollector : FlowCollector<CallResult<BaseServerResponse<DriverScore>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<DriverScore>>) {
            when (value) {
                is CallResult.Loading -> {}
                is CallResult.Success -> {
                    when (value.data.status) {
                        200 -> {
                            value.data.data?.let {
                                // avg must be a numeric string; toFloat throws on anything
                                // else.
                                binding.ratingBar.rating = it.getAvg().toFloat()
                            }
                        }
                        // A 401 status means the server rejected the session, so the user is
                        // logged out rather than shown a message.
                        401 -> logout()
                        else -> showMessage(requireActivity(), value.data.message)
                    }
                }
                is CallResult.Error -> showException(value.exception, requireActivity())
            }
        }
    }


    fun getDriverScore() {
        lifecycleScope.launch {
            userViewModel.getUserProfile().collect(DriverScoreCollector())
        }
    }


    /**
     * Only a 200 reacts: it refreshes the fields from the session and turns the activity's menu
     * on. Every other status, Loading and Error are ignored.
     */
    private inner class ProfileCollector : FlowCollector<CallResult<BaseServerResponse<Driver>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<Driver>>) {
            when (value) {
                is CallResult.Success -> {
                    when (value.data.status) {
                        200 -> {
                            initValue()
                            mainViewModel.setMenuState(true)
                        }
                        401 -> logout()
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Called from both initialize and onResume, and onViewCreated runs before onResume, so the
     * first display sends two of these requests.
     */
    fun getProfile() {
        lifecycleScope.launch {
            userViewModel.getUserSettings().collect(ProfileCollector())
        }
    }


    private inner class LogoutCollector : FlowCollector<CallResult<BaseServerResponse<Any?>>> {
        override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
            // Runs for every emitted value, whatever its type. The local token is cleared even
            // when the server call fails.
            clearToken()
            when (value) {
                is CallResult.Success -> {
                    when (value.data.status) {
                        200 -> {
                            showMessageRes(R.string.successful_logout)
                        }
                        else -> {}
                    }
                }
                is CallResult.Error -> showException(value.exception, requireActivity())
                else -> {}
            }
            // Runs after the result is reported, so the location service stops and the session
            // ends whether or not the server accepted the logout.
            stopLocationService()
            SessionManager.logout(requireActivity())
        }
    }


    /**
     * The result of getUserNotifications() is what LogoutCollector treats as the logout response.
     */
    private fun logoutFromServer() {
        lifecycleScope.launch {
            userViewModel.getUserNotifications().collect(LogoutCollector())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
