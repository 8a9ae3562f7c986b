/*
 * Retrofit endpoint posting a PriceRequest body to the relative path price and returning an unsent
 * PriceResponse Call.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.requests.PriceRequest;
import com.driver.baarnet.data.responses.PriceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MapScope {
    @POST("price")
    Call<PriceResponse> calculateOrderPrice(@Body PriceRequest priceRequest);
}
