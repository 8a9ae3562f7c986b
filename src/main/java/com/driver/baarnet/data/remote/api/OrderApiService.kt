/*
 * Retrofit endpoints for the order lifecycle of a delivery user. They cover listing orders as
 * DoneOrder items, reading the current order and its details, accepting or rejecting an order,
 * uploading media, remittance images and signatures, reporting status, printing, income charts,
 * cargo lists and price quotes. Most calls return a raw Response wrapping BaseServerResponse.
 * Requests with a body take a JsonObject built by the caller, so the field names live with the
 * callers.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Cargo
import app.model.CargoResponse
import app.model.DoneOrder
import app.model.Income
import app.model.Media
import app.model.Order
import app.model.OrderCosts
import app.model.OrderDetailsResponse
import app.model.PrintOrder
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApiService {
    /**
     * Retrofit drops null search and date filters from the query string, so only perpage, page and
     * order_status are always sent.
     */
    @GET("api/v1/delivery/orders")
    suspend fun getOrders(
        @Query("perpage") perPage: Int,
        @Query("page") page: Int,
        @Query("order_status") orderStatus: Int,
        @Query("search") search: String? = null,
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null
    ): Response<BaseServerResponse<List<DoneOrder>>>

    @GET("api/v1/delivery/current_order")
    suspend fun getCurrentOrder(): Response<BaseServerResponse<Order>>

    /**
     * The day count goes into the URL path, so 7 requests charts/income/7.
     */
    @GET("api/v1/delivery/charts/income/{numberOfDays}")
    suspend fun getIncome(@Path("numberOfDays") numberOfDays: Int): Response<BaseServerResponse<Income>>

    @POST("api/v1/delivery/orders/catch")
    suspend fun acceptOrder(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Order>>

    @POST("api/v1/delivery/orders/reject")
    suspend fun rejectOrder(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    /**
     * Sent form-encoded rather than as JSON: media[] and step go as form fields, with mediaInline
     * carrying the whole media value as one string.
     */
    @FormUrlEncoded
    @POST("api/v1/delivery/orders/{orderId}/media")
    suspend fun uploadMedia(
        @Path("orderId") orderId: String,
        @Field("media[]") mediaInline: String,
        @Field("step") step: String
    ): Response<BaseServerResponse<List<Media>>>

    @POST("api/v1/order/remittance_image/{orderId}")
    suspend fun uploadRemittance(
        @Path("orderId") orderId: String,
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<List<Media>>>

    @POST("api/v1/order/edit_signature/{orderId}")
    suspend fun sendSignature(
        @Path("orderId") orderId: String,
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @POST("api/v1/orders/deliveries_status/{orderId}")
    suspend fun setDriverStatus(
        @Path("orderId") orderId: String,
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @GET("api/v1/orders/print_order/{orderId}")
    suspend fun printOrder(@Path("orderId") orderId: String): Response<BaseServerResponse<PrintOrder>>

    /**
     * Index and status are path segments while filters go in the JSON body. This POST returns a
     * CargoResponse rather than a bare list.
     */
    @POST("api/v1/orders_all/{index}/{status}")
    suspend fun getCargos(
        @Path("index") index: Int,
        @Path("status") status: Int,
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<CargoResponse>>

    @GET("api/v1/delivery/orders/{id}")
    suspend fun getOrderDetails(
        @Path("id") id: String
    ): Response<BaseServerResponse<OrderDetailsResponse>>

    @POST("api/v1/map/price")
    suspend fun getOrderCosts(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<OrderCosts>>

    @GET("api/v1/delivery/schedules")
    suspend fun getCargosReserved(): Response<BaseServerResponse<List<Cargo>>>
}
