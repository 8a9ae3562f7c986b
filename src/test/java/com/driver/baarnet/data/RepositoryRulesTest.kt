/*
 * Drives AuthRepository, UserRepository, OrderRepository and OrderPagingSource against a
 * TestServer whose replies each test scripts. Each client is built through NetworkModule after the
 * base-URL system property has been pointed at that server. Each test then reads the server's
 * recorded requests to check what was sent. After each test the property is written back, so later
 * tests see the shared server again. The checks cover storing and sending the token, turning error
 * replies into ApiError, and paging by the reply's pagination meta.
 */
package com.driver.baarnet.data

import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import com.driver.baarnet.data.pagingSource.OrderPagingSource
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.AuthRepository
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.UserRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepositoryImpl
import di.NetworkModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.driver.baarnet.AppTestRunner
import org.junit.After
import session.SessionManager

/**
 * The repositories against a local server, through the app's Retrofit set-up and data store.
 */
@RunWith(AppTestRunner::class)
class RepositoryRulesTest {

    private val dataStore = DataStoreRepositoryImpl(RuntimeEnvironment.getApplication())
    /**
     * Read once when the test class is constructed, before any test changes the property;
     * restoreServer writes this value back.
     */
    private val shared = System.getProperty(NetworkModule.BASE_URL_PROPERTY)

    @After
    fun restoreServer() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, shared)
    }

    /**
     * Sets the property before provideRetrofit runs, so the client built here targets this server.
     * Each call builds a fresh client.
     */
    private fun retrofit(server: TestServer) = server.baseUrl.let {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, it)
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
    }

    private fun users(server: TestServer) = UserRepository(NetworkModule.provideUserApi(retrofit(server)), dataStore)

    @Test
    fun verifiedTokenIsStoredAndSentAsBearer() = TestServer { line, _ ->
        when (line) {
            "POST /api/v1/delivery/login/verify" -> 200 to """{"status":200,"data":{"mobile":"0912","token":"tok-9"}}"""
            else -> 200 to """{"status":200,"data":{"id":1,"mobile":"0912","is_online":3,"fullname":"Ali"}}"""
        }
    }.use { server ->
        val users = users(server)
        // AuthRepository is handed the same UserRepository and data store. That is why verify's
        // effects are then checked both in dataStore and in SessionManager.
        val auth = AuthRepository(NetworkModule.provideAuthApi(retrofit(server)), users)

        // verify returns a Flow. toList collects it to completion, and last() is its final
        // emission, which is expected to be the Success.
        val last = runBlocking { auth.verify("0912", "1234", "fcm").toList() }.last()

        assertEquals(200, (last as CallResult.Success).data.status)
        // The last request is the follow-up that the else branch answers with the driver. It must
        // already carry the token that was just verified.
        assertEquals("Bearer tok-9", server.requests.last().authorization)
        assertEquals("tok-9", runBlocking { dataStore.getString("user_token") })
        assertEquals("Ali", SessionManager.getDriver()!!.name)
    }

    @Test
    fun errorRepliesBecomeTheirApiErrors() {
        // Each status gets its own server. The same JSON body must yield the message and the field
        // errors whatever the code.
        val cases = mapOf(
            400 to ApiError.ErrorType.BAD_REQUEST, 401 to ApiError.ErrorType.AUTH,
            404 to ApiError.ErrorType.NOT_FOUND, 500 to ApiError.ErrorType.SERVER
        )
        for ((code, type) in cases) TestServer { _, _ ->
            code to """{"message":"wrong mobile","errors":{"mobile":["invalid"]}}"""
        }.use { server ->
            val auth = AuthRepository(NetworkModule.provideAuthApi(retrofit(server)), users(server))
            val error = (runBlocking { auth.login("1").toList() }.last() as CallResult.Error).exception
            assertEquals(type, error.type)
            assertEquals(code, error.code)
            assertEquals("wrong mobile", error.serverMessage)
            assertEquals(mapOf("mobile" to listOf("invalid")), error.fieldErrors)
        }
        // A 502 whose body is not JSON still maps to SERVER, but with code 0, whereas the 500
        // above keeps its code.
        TestServer { _, _ -> 502 to "<html>" }.use { server ->
            val auth = AuthRepository(NetworkModule.provideAuthApi(retrofit(server)), users(server))
            val error = (runBlocking { auth.login("1").toList() }.last() as CallResult.Error).exception
            assertEquals(ApiError.ErrorType.SERVER to 0, error.type to error.code)
        }
    }

    @Test
    fun orderPagesStopAtTheLastPage() = TestServer { _, query ->
        val page = Regex("(?:^|&)page=(\\d+)").find(query!!)!!.groupValues[1].toInt()
        200 to """{"status":200,"data":[{"id":"$page"}],"meta":{"pagination":{"current_page":$page,"last_page":2}}}"""
    }.use { server ->
        val api = NetworkModule.provideOrderApi(retrofit(server))
        val source = OrderPagingSource(OrderRepository(api, dataStore), { size, page -> api.getOrders(size, page, 1) }, 10)

        // The server echoes the page it was asked for, with last_page 2. A first page below that
        // must give nextKey 2, and page 2 must give a null nextKey.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        val last = runBlocking { source.load(PagingSource.LoadParams.Append(2, 10, false)) }

        assertEquals(2, (first as PagingSource.LoadResult.Page).nextKey)
        assertEquals(listOf("2"), (last as PagingSource.LoadResult.Page).data.map { it.id })
        assertEquals(null, last.nextKey)
        // Shows how the lambda's arguments reach the query: size 10 as perpage, key 2 as page, and
        // the fixed 1 as order_status.
        assertEquals("perpage=10&page=2&order_status=1", server.requests.last().query)
    }
}
