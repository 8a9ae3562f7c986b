/*
 * Loads an order's costs and print data from OrderRepository as flows and saves a base64-encoded
 * PDF through FileHelper.
 */
package com.driver.baarnet.viewModel.order

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.OrderCosts
import app.model.PrintOrder
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.util.FileHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import java.io.File
import javax.inject.Inject

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val repo: OrderRepository,
    private val fileHelper: FileHelper,
) : ViewModel() {
    var selectedOrderId = ""

    suspend fun savePdf(base64: String): File {
        // Every order uses the same folder and file name; the File returned is whatever FileHelper
        // produced.
        return fileHelper.savePdfFile("Cargoline/Barnameh/", "barnameh.pdf", base64)
    }


    /**
     * Despite the name, this returns the order's costs from getOrderCosts.
     */
    fun fetchOrderDetails(orderId: String): Flow<CallResult<BaseServerResponse<OrderCosts>>> {
        return repo.getOrderCosts(orderId)
    }

    /**
     * Returns the print data from printOrder, not the order details.
     */
    fun fetchOrderItems(orderId: String): Flow<CallResult<BaseServerResponse<PrintOrder>>> {
        return repo.printOrder(orderId)
    }

}
