/*
 * Retrofit endpoint sending a ProfileRequest body with PUT to the relative path delivery, answered
 * with a ProfileUpdateResponse.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.requests.ProfileRequest;
import com.driver.baarnet.data.responses.ProfileUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface ProfileScope {
    @PUT("delivery")
    Call<ProfileUpdateResponse> updateProfile(@Body ProfileRequest profileRequest);
}
