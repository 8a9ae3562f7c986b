/*
 * Retrofit endpoints for the driver account and session: login and verification, sign-up, online
 * status, location reports, catching, acknowledging and rejecting orders, push token, profile,
 * rates, income and transactions. All but getTransactionsList use fixed paths relative to the
 * client's base URL, so editing a path string changes the endpoint called. FCMService calls
 * sendNewOrderAck and updateFcmToken, and LocationService calls setCurrentLocation and
 * setCurrentOrderLocation.
 */
package com.driver.baarnet.Networking.Interfaces;

import com.driver.baarnet.data.requests.CatchOrderRequest;
import com.driver.baarnet.data.requests.FcmTokenRequest;
import com.driver.baarnet.data.requests.LocationRequest;
import com.driver.baarnet.data.requests.LoginRequest;
import com.driver.baarnet.data.requests.LoginVerificationRequest;
import com.driver.baarnet.data.requests.NewOrderAckRequest;
import com.driver.baarnet.data.requests.OnlineStateRequest;
import com.driver.baarnet.data.requests.RejectOrderRequest;
import com.driver.baarnet.data.requests.SignUpRequest;
import com.driver.baarnet.data.responses.AckResponse;
import com.driver.baarnet.data.responses.ApiResponse;
import com.driver.baarnet.data.responses.BookingsResponse;
import com.driver.baarnet.data.responses.FcmTokenResponse;
import com.driver.baarnet.data.responses.IncomeReport;
import com.driver.baarnet.data.responses.LocationResponse;
import com.driver.baarnet.data.responses.LoginResponse;
import com.driver.baarnet.data.responses.LogoutResponse;
import com.driver.baarnet.data.responses.OnlineStateResponse;
import com.driver.baarnet.data.responses.OrderResponse;
import com.driver.baarnet.data.responses.ProfileResponse;
import com.driver.baarnet.data.responses.RatesResponse;
import com.driver.baarnet.data.responses.RejectOrderResponse;
import com.driver.baarnet.data.responses.TransactionsResponse;
import com.driver.baarnet.data.responses.VerifyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserScope {
    @GET("current_order")
    Call<OrderResponse> checkIsInOrder();

    @GET("schedules")
    Call<BookingsResponse> bookings();

    /**
     * FCMService fills only the order id of this request and shows the offer only when the reply's
     * body status is 200.
     */
    @POST("push/ack")
    Call<AckResponse> sendNewOrderAck(@Body NewOrderAckRequest newOrderAckRequest);

    @POST("login")
    Call<LoginResponse> userLogin(@Body LoginRequest loginRequest);

    @POST("signUp")
    Call<ApiResponse> userSignUpTemp(@Body SignUpRequest signUpRequest);

    @POST("orders/catch")
    Call<OrderResponse> catchOrder(@Body CatchOrderRequest catchOrderRequest);

    /**
     * LocationService sends encoded coordinate strings here while online and to the order variant
     * below while in an order; the order variant also carries the order id.
     */
    @POST("current_location")
    Call<LocationResponse> setCurrentLocation(@Body LocationRequest locationRequest);

    @POST("current_order_location")
    Call<LocationResponse> setCurrentOrderLocation(@Body LocationRequest locationRequest);

    @POST("status")
    Call<OnlineStateResponse> setOnlineState(@Body OnlineStateRequest onlineStateRequest);

    @POST("login/verify")
    Call<VerifyResponse> userLoginVerification(@Body LoginVerificationRequest loginVerificationRequest);

    /**
     * The 7 is a literal part of the path, not a parameter.
     */
    @GET("charts/income/7")
    Call<IncomeReport> getTodayIncome();

    /**
     * The only call in this interface that takes its URL from the caller.
     */
    @GET
    Call<TransactionsResponse> getTransactionsList(@Url String url);

    /**
     * The comma-separated list after me/ is a literal part of the path, so asking for another
     * profile field means editing this string.
     */
    @GET(value = "me/charge,is_online,fullname,shaba,mobile,image_url")
    Call<ProfileResponse> getProfile();

    @GET(value = "rates")
    Call<RatesResponse> getRateInfo();

    @POST(value = "logout")
    Call<LogoutResponse> deliveryLogOut();

    @POST(value = "orders/reject")
    Call<RejectOrderResponse> rejectOrder(@Body RejectOrderRequest rejectOrderRequest);

    /**
     * FCMService calls this only when an auth token is stored, and retries it every 10 s on any
     * failure.
     */
    @POST(value = "fcm_token")
    Call<FcmTokenResponse> updateFcmToken(@Body FcmTokenRequest fcmTokenRequest);
}
