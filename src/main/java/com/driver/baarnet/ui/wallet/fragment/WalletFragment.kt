/*
 * Shows the driver's wallet balance and lets the driver pick or type a top-up amount, then asks
 * the server to start a charge. Setup runs from onViewCreated through initViews, and onResume
 * refreshes the balance from the user settings flow. Typed amounts pass first through an
 * InputFilter that blocks values over 10,000,000 and then through AmountTextWatcher, which strips
 * separators, caps the amount and reformats it. onPayClick checks for an empty amount and the
 * 50,000 minimum before chargeRequest, whose results ChargeResultCollector turns into a loader, a
 * message or a browser intent.
 */
package com.driver.baarnet.ui.wallet.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.util.toPersianDigits
import com.driver.baarnet.viewModel.main.MainViewModel
import com.driver.baarnet.viewModel.user.UserViewModel
import com.driver.baarnet.viewModel.wallet.WalletViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WalletFragmentBinding
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper
import message.MessageType
import app.model.BaseServerResponse
import app.model.WalletResponse
import session.SessionManager

@AndroidEntryPoint
class WalletFragment : BaseWalletFragment(), BaseView {

    /**
     * Scoped to this fragment; its walletStatus holds the text of the last preset button the
     * toggle group picked.
     */
    private val walletViewModel: WalletViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Shared with the host activity, so setBottomSheetState here acts on activity-wide state.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Set in onCreateView; the listeners and coroutines below read it, so none may run before the
     * view is inflated.
     */
    private lateinit var binding: WalletFragmentBinding

    /**
     * Normalises the amount field after each edit. It ends by writing text back into the same
     * field, so it must detach itself first.
     */
    class AmountTextWatcher(
        private val binding: WalletFragmentBinding,
        private val fragment: WalletFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Removing the watcher stops setText below from calling afterTextChanged again
            // recursively; it is re-added on the last line.
            binding.etAmount.removeTextChangedListener(this)
            val cleanString =
                s.toString().toPersianDigits().replace(",", "")
                    .replace("٬", "")

            // Any edit that no longer matches the chosen preset unchecks the toggle group, so a
            // checked button always matches the amount shown.
            if (fragment.walletViewModel.walletStatus != s.toString()) {
                binding.toggleGroup.clearChecked()
            }
            try {
                // Unparseable or empty input counts as 0. For example, typing "12,0000" cleans to
                // 120000 and is rewritten as the formatted 120000, with the cursor moved to the
                // end.
                val parsed = cleanString.toLongOrNull() ?: 0L
                val maxLimit = 10_000_000L // ۱۰ میلیون تومان
                // Values above the cap are clamped, so 25000000 becomes 10000000.
                val validParsed = if (parsed > maxLimit) maxLimit else parsed

                val formatted = formatNumber(validParsed)
                if (s.toString() != formatted) {
                    binding.etAmount.setText(formatted)
                    binding.etAmount.setSelection(formatted.length)
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            binding.etAmount.addTextChangedListener(this)
        }
    }

    /**
     * Runs in lifecycleScope, so the call is cancelled if the fragment's lifecycle ends first.
     */
    override fun clearToken() {
        lifecycleScope.launch {
            userViewModel.clearToken()
        }
    }

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WalletFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Each emission of user settings re-renders the balance. The value is read from
     * SessionManager, not from the emitted settings.
     */
    private fun getProfile() {
        lifecycleScope.launch {
            // onResume calls getProfile() again, so every return to the fragment starts a new
            // collection.
            userViewModel.getUserSettings().collect { setWalletAmount() }
        }
    }

    private fun initViews() {
        getProfile()
        setWalletAmount()
        setupToggleGroup()
        setupAmountFilter()
        bindClickListeners()
    }

    fun setWalletAmount() {
        lifecycleScope.launch {
            mainViewModel.setBottomSheetState(false)

            // A null driver or null balance leaves tvCredit unchanged; an empty balance shows the
            // zero string.
            val amount = SessionManager.getDriver()?.balance
            amount?.let {
                if (it.isEmpty()) {
                    binding.tvCredit.text = getString(R.string.zero_toman)
                } else {
                    val isNegative = it.toLong() < 0
                    // The sign is placed after the absolute value. For example, a balance of
                    // "-25000" shows the formatted 25000 followed by "- " and the currency word.
                    val text = formatNumber(abs(it.toLong())) +
                            (if (isNegative) "- " else " ") + getString(R.string.toman)
                    binding.tvCredit.text = text
                }
            }
        }
    }

    private fun setupToggleGroup() {
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            // clearChecked reports View.NO_ID as checked; no button stands behind it.
            if (isChecked && checkedId != View.NO_ID) {
                binding.toggleGroup.check(checkedId)
                // Stores the button label without the currency word, which the watcher later
                // compares with the field text.
                walletViewModel.walletStatus =
                    binding.root.findViewById<MaterialButton>(checkedId).text.toString()
                        .replace(getString(R.string.toman), "").trim()
                binding.etAmount.setText(walletViewModel.walletStatus)
            }
        }
    }

    private fun setupAmountFilter() {
        // Rejects edits that would push the amount above the maximum
        val amountFilter = InputFilter { source, start, end, spanned, dstart, dend ->
            try {
                // The candidate value is the existing text with the edited range replaced by the
                // inserted text, with separators stripped before parsing.
                val input = spanned.subSequence(0, dstart).toString() +
                        source.subSequence(start, end).toString() +
                        spanned.subSequence(dend, spanned.length).toString()
                val cleanInput = input.replace(",", "").replace("٬", "")
                val value = cleanInput.toPersianDigits().toLongOrNull() ?: 0L
                // For example, with the field at "9,999,999", typing another 9 at the end forms
                // 99999999, which is over the cap, so the keystroke is rejected.
                if (value > 10_000_000L) "" else null
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                null
            }
        }
        // Assigning the array replaces any filters set in the layout.
        binding.etAmount.filters = arrayOf(amountFilter)
        binding.etAmount.addTextChangedListener(AmountTextWatcher(binding, this))
    }

    private fun bindClickListeners() {
        binding.btn100.setOnClickListener { onPresetSelected(it) }
        binding.btnPayment.setOnClickListener { onPayClick() }
    }

    /**
     * Copies the tapped button's label, minus the currency word, into the field, which then passes
     * through the filter and the watcher.
     */
    private fun onPresetSelected(view: View) {
        binding.etAmount.setText(
            binding.root.findViewById<MaterialButton>(view.id).text.toString()
                .replace(getString(R.string.toman), "").trim()
        )
    }

    fun onPayClick() {
        when {
            // Order matters: the empty check must come before the parse in the next branch, which
            // has no fallback for empty text.
            binding.etAmount.text.toString().isEmpty() -> showToast(
                getString(R.string.price_empty_error), MessageType.ERROR,
                requireActivity()
            )

            // Separators are removed before parsing. For example, "40,000" parses to 40000, falls
            // below 50000, and shows the minimum-amount error.
            binding.etAmount.text.toString().toPersianDigits().replace(",", "")
                .replace("٬", "").toLong() >= 50000L -> chargeRequest()
            else -> showToast(
                getString(R.string.error_minimum_wallet), MessageType.ERROR,
                requireActivity()
            )
        }
    }

    /**
     * Only onPayClick calls this, after the amount has passed its checks; the amount is sent as an
     * Int.
     */
    fun chargeRequest() {
        lifecycleScope.launch {
            walletViewModel.getWalletTransactions(
                binding.etAmount.text.toString().trim().toPersianDigits()
                    .replace(",", "")
                    .replace("٬", "")
                    .toInt()
            ).collect(ChargeResultCollector(this@WalletFragment))
        }
    }

    /**
     * Turns each state of the charge call into UI on the fragment it holds.
     */
    class ChargeResultCollector(
        private val fragment: WalletFragment
    ) : FlowCollector<CallResult<BaseServerResponse<WalletResponse>>> {

        override suspend fun emit(value: CallResult<BaseServerResponse<WalletResponse>>) {
            handleChargeResult(value)
        }

        private suspend fun handleChargeResult(callResult: CallResult<BaseServerResponse<WalletResponse>>) {
            // Loading shows the loader. Both Success and Error dismiss it before acting, so the
            // dialog never stays open after a result.
            when (callResult) {
                is CallResult.Loading -> LoaderDialogHelper.showDialog(
                    fragment.getViewContext(),
                    false,
                    R.raw.loading
                )

                is CallResult.Success -> {
                    LoaderDialogHelper.dismissDialog()
                    val result = callResult.data
                    // Only status 200 with a non-null data body opens the payment page, built from
                    // the returned token. A status of 200 with null data only dismisses the
                    // loader.
                    if (result.status == 200) {
                        result.data?.let { response ->
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://payments.example/transactions/start/" + response.token + "/delivery")
                            )
                            fragment.startActivity(intent)
                        }
                    } else {
                        // Any other status shows the server's own message.
                        fragment.showMessage(
                            fragment.requireActivity(),
                            result.message
                        )
                    }
                }

                is CallResult.Error -> {
                    LoaderDialogHelper.dismissDialog()
                    fragment.showException(callResult.exception, fragment.requireActivity())
                }
            }
        }
    }
}
