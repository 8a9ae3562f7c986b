/*
 * Lists the loader types of the vehicle held in the shared AuthViewModel and sends the vehicle
 * name and chosen loader type back to the sign-up form as one string. The pick lives only in the
 * loaderType field, not in the view model, so it starts empty each time this fragment is created.
 * Confirm refuses an empty pick, then sets the fragment result and pops the back stack.
 */
package com.driver.baarnet.ui.auth.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentLoaderTypeBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.activity.SignUpActivity
import com.driver.baarnet.viewModel.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import message.MessageType
import ui.adapter.StringListAdapter

/**
 * Loader type of the heavy vehicle picked in AuthFragment. The vehicle and its loader type go back
 * to the sign-up form as one vehicle type.
 */
@AndroidEntryPoint
class AuthSheetFragment : BaseLoginFragment(), BaseView {
    private lateinit var binding: FragmentLoaderTypeBinding

    private val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Empty means nothing is picked yet, which confirm checks before sending.
     */
    private var loaderType = ""

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoaderTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
        view.setBackgroundResource(R.color.white)
        binding.toolbar.titleText.text = getString(R.string.select_loader_type)
        binding.toolbar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        val loaderAdapter = StringListAdapter(loaderType) { loaderType = it }
        // A null list and null entries are dropped, so a vehicle with no loader types shows an
        // empty list and confirm can only show the error.
        loaderAdapter.items = authViewModel.selectedVehicle.getLoaderTypes().orEmpty().filterNotNull()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = loaderAdapter
        binding.btnConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        if (loaderType.isEmpty()) {
            showToast(getString(R.string.select_loader_type), MessageType.ERROR, requireActivity())
            return
        }
        val vehicle = authViewModel.selectedVehicle.getName().orEmpty().trim()
        // Name and loader type are joined by one space, e.g. "Truck" and "Flatbed" give "Truck
        // Flatbed".
        setFragmentResult(SignUpActivity.VEHICLE_TYPE, bundleOf(SignUpActivity.VEHICLE_TYPE to "$vehicle $loaderType"))
        // Both vehicle screens close, back to the form.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
