/*
 * Retrofit endpoint posting a TransactionRequest body to the relative path prepare and reading the
 * reply as a TransactionResponse.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.requests.TransactionRequest;
import com.driver.baarnet.data.responses.TransactionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransactionScope {
    @POST("prepare")
    Call<TransactionResponse> prepareTransaction(@Body TransactionRequest transactionRequest);
}
