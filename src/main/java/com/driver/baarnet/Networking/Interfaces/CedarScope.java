/*
 * Retrofit endpoint fetching a PlaceResponse from whatever full or relative URL the caller passes.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.responses.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CedarScope {
@GET
Call<PlaceResponse> snapToPlace(@Url String latitude);
}
