/*
 * Retrofit endpoints for cargo lists, delivery status, PDFs and signatures. Each takes its full or
 * relative URL from the caller through @Url instead of a fixed path, so one client can reach
 * whatever address the caller builds.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.requests.DeliveriesStatusRequest;
import com.driver.baarnet.data.requests.EditSignatureRequest;
import com.driver.baarnet.data.requests.LoginRequest;
import com.driver.baarnet.data.responses.CargoListResponse;
import com.driver.baarnet.data.responses.PdfResponse;
import com.driver.baarnet.data.responses.SignatureResponse;
import com.driver.baarnet.data.responses.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrderScope {
    @POST
    Call<CargoListResponse> getCargoList(@Url String url, @Body LoginRequest loginRequest);

    @POST
    Call<StatusResponse> addDeliveriesStatus(@Body DeliveriesStatusRequest deliveriesStatusRequest, @Url String url);

    @GET
    Call<PdfResponse> getPdf(@Url String url);

    @POST
    Call<SignatureResponse> editSignature(@Body EditSignatureRequest editSignatureRequest, @Url String url);
}
