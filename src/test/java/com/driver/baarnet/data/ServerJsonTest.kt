/*
 * Checks that one current-order reply from a TestServer is parsed into app.model.Order by the
 * client NetworkModule builds. This includes fields whose JSON spelling or type differs from the
 * model's. The token goes into TokenStore before the client is built. The base-URL property is
 * changed only while building and then restored, yet the requests still reach the test server
 * afterwards.
 */
package com.driver.baarnet.data

import app.model.Order
import di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import storage.TokenStore

/**
 * The server's JSON read into app.model through the app's own Retrofit and Gson set-up, with the
 * base URL taken from the setting and the token sent as Bearer.
 */
class ServerJsonTest {

    /**
     * The same kind of value comes as both string and number ("lng":"51.4" but 51.39,
     * "workers_count":"2"), and the insurance key is spelled order_has_insurace. The asserts below
     * show how each of these is read.
     */
    private val order = """
        {"status":200,"message":"ok","data":{
          "order_id":"41","order_code":"B-41","order_cost":250000,"order_status":3,"latest_status":5,
          "order_has_insurace":1,"workers_count":"2","gift_card_price":"0",
          "source_address":{"id":7,"title":"Depot","address":"Azadi St.","mobile":"0912","lat":35.7,"lng":"51.4"},
          "destination_addresses":[{"address":"Enghelab Sq.","lat":35.70,"lng":51.39}],
          "media":[{"id":3,"mime_type":"image/jpeg","original_url":"http://x/3.jpg","custom_properties":{"delivery_id":9,"step":"loading"}}],
          "remittance_image":[],"signature":[]}}
    """.trimIndent()

    @Test
    fun currentOrderIsReadWithTheTokenAsBearer() = TestServer { _, _ -> 200 to order }.use { server ->
        val shared = System.getProperty(NetworkModule.BASE_URL_PROPERTY)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        TokenStore.setUserToken("tok-1")
        // finally restores the property even if building throws. It clears the property when it
        // was unset, since System.setProperty rejects a null value.
        val api = try {
            NetworkModule.provideOrderApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        } finally {
            if (shared == null) System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
            else System.setProperty(NetworkModule.BASE_URL_PROPERTY, shared)
        }

        val body = runBlocking { api.getCurrentOrder() }.body()!!
        val data: Order = body.data!!

        assertEquals(200, body.status)
        assertEquals("41", data.orderId)
        assertEquals(250000L, data.orderCost)
        assertEquals(1, data.orderHasInsurance)
        // lat arrives as a JSON number and lng as a string, yet both are read as the same Double
        // values.
        assertEquals(35.7, data.sourceAddress!!.latitude!!, 0.0)
        assertEquals(51.4, data.sourceAddress!!.longitude!!, 0.0)
        assertEquals("Enghelab Sq.", data.destinationAddresses!!.single().address)
        val media = data.media!!.single()
        assertEquals("loading", media.properties!!.step)
        assertEquals("http://x/3.jpg", media.remoteUrl)
        // An empty JSON array becomes an empty list, not null.
        assertEquals(0, data.signature!!.size)
        assertNull(data.insuranceComment)
        assertEquals("GET /api/v1/delivery/current_order", server.requests.single().line)
        assertEquals("Bearer tok-1", server.requests.single().authorization)
    }
}
