/*
 * Builds MyFirebaseMessagingService and hands it RemoteMessages whose data holds a result code and
 * a JSON string, the way the replacement server's pushes carry them. The tests check which
 * notification id is posted, which activity starts, what the server records as acknowledged or
 * uploaded, and what lands in the data store. setUp resets the phone before each service is built.
 * Pushes are either written out here or taken from the server's push log, so their codes match
 * what it sends.
 */
package com.driver.baarnet.services

import android.app.NotificationManager
import android.os.Bundle
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.app.MyApplication
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.order.activity.NewOrderActivity
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The pushes the server sends, as the phone hands them to the push service. */
@RunWith(AppTestRunner::class)
class PushServiceTest {
    private lateinit var service: MyFirebaseMessagingService
    private val store get() = (Phone.app as MyApplication).userRepository.dataStore
    private val notifications get() = shadowOf(Phone.app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        Phone.setUp()
        service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    }

    /**
     * Only the result and data keys are set, which are the two fields a server push carries.
     */
    private fun deliver(result: String, data: String) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("result", result); putString("data", data) }))

    /**
     * The notification may be posted after onMessageReceived returns, so this polls for up to 3000
     * ms.
     */
    private fun shown(id: Int) = Phone.waitFor(3000) { notifications.getNotification(id) != null }

    @Test
    fun newOrderPushIsAckedThenOffered() {
        Phone.signIn("09120000501")
        val order = Phone.server.addOrder(mapOf("fullname" to "Ali", "cost" to 500000L))
        // offerOrder returns the push as the server sent it, including a push_id. The server marks
        // that id as acked, which is checked below.
        val push = Phone.server.offerOrder(order["id"], "09120000501")
        @Suppress("UNCHECKED_CAST") val data = push["data"] as Map<String, Any>
        deliver(data["result"].toString(), data["data"].toString())
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        assertEquals(NewOrderActivity::class.java.name, shadowOf(Phone.app).nextStartedActivity.component?.className)
        assertEquals(true, Phone.server.pushes().first { it["push_id"] == push["push_id"] }["acked"])
    }

    @Test
    fun withoutTokenOnlyMessagesShowAndOpenLogin() {
        // No signIn happened, so there is no token. Code 11, which posts 112 when signed in, shows
        // nothing. Code 7 posts 130, and tapping it opens LoginActivity.
        deliver("11", """{"title":"Cargo","body":"Tehran"}""")
        deliver("7", """{"title":"Hello","body":"News"}""")
        assertTrue(shown(130))
        assertNull(notifications.getNotification(112))
        val tap = shadowOf(notifications.getNotification(130).contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, tap.component?.className)
    }

    @Test
    fun orderEndedOnlyForTheCurrentOrder() {
        Phone.signIn("09120000502")
        runBlocking { store.putString("current_order_id", "77001") }
        // 77002 is not the stored current order 77001, so code 77 must not post 104. The later
        // code 11 push is awaited first, so the absence of 104 is checked only after the earlier
        // push has had time to be handled.
        deliver("77", """{"order_id":"77002","order_code":"BN1","order_payment_type":"1"}""")
        deliver("11", """{"title":"Cargo","body":"Tehran"}""")
        assertTrue(shown(112))
        assertNull(notifications.getNotification(104))
        deliver("7777", """{"order_id":"77001","order_code":"BN1","order_payment_type":"1"}""")
        assertTrue(shown(104))
    }

    @Test
    fun eachNoticeShowsUnderItsId() {
        Phone.signIn("09120000504")
        val cargo = """{"title":"Cargo","body":"Tehran"}"""
        val cancel = """{"delivery_id":"1","order_id":"1","code":"BN1"}"""
        deliver("13", cargo)
        assertTrue(shown(120))
        // The codes are listed in the same order as the expected ids below. The second 13 gives
        // 121 after the first gave 120, 30 gives 105, 5050 gives 106, 50 with "{}" gives 101 and
        // 900 gives 131.
        listOf("13" to cargo, "30" to cancel, "5050" to cancel, "50" to "{}", "900" to """{"message":"Test"}""")
            .forEach { (code, data) -> deliver(code, data) }
        listOf(121, 105, 106, 101, 131).forEach { assertTrue("notification $it", shown(it)) }
    }

    @Test
    fun orderEnabledByAdminThenCancelledByTheCustomer() {
        val mobile = "09120000505"
        Phone.signIn(mobile)
        val id = Phone.server.addOrder(mapOf("driver" to mobile))["id"].toString()
        // Code 5 with the order id posts 101 and stores the id as the current order. The
        // cancellation push the server then logs is delivered and must open
        // OrderCancellationActivity.
        deliver("5", """{"order_id":"$id"}""")
        assertTrue(shown(101))
        assertEquals(id, runBlocking { store.getString("current_order_id") })
        Phone.server.cancelOrder(id)
        @Suppress("UNCHECKED_CAST") val data = Phone.server.pushes().last()["data"] as Map<String, Any>
        deliver(data["result"].toString(), data["data"].toString())
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        assertEquals(OrderCancellationActivity::class.java.name, shadowOf(Phone.app).nextStartedActivity.component?.className)
    }

    @Test
    fun newTokenIsSavedAndUploadedOnlyWhenSignedIn() {
        // The server's request log is shared with other sign-ins, so uploads are compared as a
        // difference from before.
        val uploads = { Phone.server.requests().count { it["path"].toString().endsWith("delivery/fcm_token") } }
        val before = uploads()
        service.onNewToken("fcm-0")
        assertTrue(Phone.waitFor { runBlocking { store.getString("fcm_token") } == "fcm-0" })
        // Settles so that any upload started by the unsigned token would be logged before the
        // count is compared.
        Phone.settle()
        assertEquals(before, uploads())
        Phone.signIn("09120000503")
        service.onNewToken("fcm-503")
        assertTrue(Phone.waitFor { Phone.server.driver("09120000503")["fcm_token"] == "fcm-503" })
        assertEquals("fcm-503", runBlocking { store.getString("fcm_token") })
    }

    @Test
    fun tokenUploadIsRetriedUpToFiveTimes() {
        val path = "api/v1/delivery/fcm_token"
        val uploads = { Phone.server.requests().count { it["path"] == path } }
        Phone.signIn("09120000506")
        try {
            // Two failures are fewer than the retry limit, so the token still reaches the server.
            // With six, exactly five uploads are made and the server keeps fcm-506.
            Phone.server.failNext(path, 2)
            service.onNewToken("fcm-506")
            assertTrue(Phone.waitFor { Phone.server.driver("09120000506")["fcm_token"] == "fcm-506" })
            val before = uploads()
            Phone.server.failNext(path, 6)
            service.onNewToken("fcm-506b")
            Phone.waitFor(10000) { uploads() == before + 5 }
            Phone.settle(20)
            assertEquals(before + 5, uploads())
            assertEquals("fcm-506", Phone.server.driver("09120000506")["fcm_token"])
        } finally {
            // Reset in finally so the shared server does not fail uploads in later tests.
            Phone.server.failNext(path, 0)
        }
    }
}
