/*
 * Retrofit endpoint that GETs the support_tel path into a SupportResponse.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.responses.SupportResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OptionsScope {
    @GET("support_tel")
    Call<SupportResponse> getSupportTell();
}
