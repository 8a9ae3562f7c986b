/*
 * Lets the driver pick a vehicle type and hands the choice back to the sign-up form. Each tap in
 * the adapter is written into the shared AuthViewModel's selectedVehicle, and confirm reads it
 * from there. Because of this, the choice outlives this fragment, and it is also the vehicle whose
 * loader types AuthSheetFragment lists. Confirm either returns the name as a fragment result and
 * pops this screen, or stacks the loader-type screen on top for a heavy vehicle.
 */
package com.driver.baarnet.ui.auth.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentLoaderTypeBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.activity.SignUpActivity
import com.driver.baarnet.viewModel.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import qa.VehicleCategory
import message.MessageType
import ui.adapter.VehicleListAdapter

/**
 * Vehicle type list of the sign-up. A light vehicle is handed back at once; a heavy one goes on to
 * the loader types in AuthSheetFragment.
 */
@AndroidEntryPoint
class AuthFragment : BaseAuthFragment(), BaseView {
    private lateinit var binding: FragmentLoaderTypeBinding

    /**
     * Activity-scoped, so the selected vehicle is shared with AuthSheetFragment and kept while the
     * driver moves between these screens.
     */
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoaderTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown over the sign-up form, so it takes the touches meant for it.
        view.isClickable = true
        view.setBackgroundResource(R.color.white)
        binding.toolbar.titleText.text = getString(R.string.select_vehicle_type)
        binding.toolbar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        // The current selection is passed in, and each tap replaces it in the view model, which is
        // where confirm reads it.
        val vehicleAdapter = VehicleListAdapter(authViewModel.selectedVehicle) {
            authViewModel.selectedVehicle = it
        }
        vehicleAdapter.vehicles = authViewModel.vehicleTypes
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = vehicleAdapter
        binding.btnConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val vehicle = authViewModel.selectedVehicle
        when (vehicle.getType()) {
            // A null type gets an error toast, and the list stays open.
            null -> showToast(getString(R.string.select_vehicle), MessageType.ERROR, requireActivity())
            // The loader screen is added on top of this one with its own back stack entry, and
            // AuthSheetFragment later pops the whole back stack.
            VehicleCategory.HEAVY -> parentFragmentManager.beginTransaction()
                .add(android.R.id.content, AuthSheetFragment())
                .addToBackStack(null)
                .commit()

            else -> {
                // For a light vehicle the result is the trimmed name, e.g. " Van " gives "Van",
                // and a null name sends an empty string.
                setFragmentResult(
                    SignUpActivity.VEHICLE_TYPE,
                    bundleOf(SignUpActivity.VEHICLE_TYPE to vehicle.getName().orEmpty().trim())
                )
                // Closes the list; the form receives the result under the VEHICLE_TYPE key.
                parentFragmentManager.popBackStack()
            }
        }
    }
}
