/*
 * Starts a wallet charge request through the transaction repository and holds a status string.
 */
package com.driver.baarnet.viewModel.wallet

import androidx.lifecycle.ViewModel
import com.driver.baarnet.data.repository.TransactionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepo: TransactionRepository
) : ViewModel() {
    /**
     * Starts empty and is never read or written within this class.
     */
    var walletStatus = ""

    /**
     * The amount is passed unchanged to chargeRequest.
     */
    fun getWalletTransactions(
        amount: Int
    ) = walletRepo.chargeRequest(amount)
}
