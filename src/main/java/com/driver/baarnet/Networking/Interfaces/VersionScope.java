/*
 * Retrofit endpoint that GETs the android_delivery path as a VersionResponse.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.responses.VersionResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionScope {
    @GET("android_delivery")
    Call<VersionResponse> getCurrentVersion();
}
