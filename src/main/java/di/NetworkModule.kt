/*
 * Builds the app's HTTP stack as singletons: one OkHttpClient with a logging interceptor and a
 * header-adding interceptor, one Retrofit on top of that client, and one service for each API
 * interface, created from that Retrofit. Hilt works out the build order from the parameters, so
 * the client comes first, then Retrofit, then each service. The BASE_URL_PROPERTY system property
 * is read in two places. Retrofit reads it once, when it is built, and that fixes the base URL for
 * its lifetime. authInterceptor reads it on every request, and there it also redirects calls aimed
 * at the routing host.
 */
package di

import com.driver.baarnet.data.remote.api.AppApiService
import com.driver.baarnet.data.remote.api.AuthApiService
import com.driver.baarnet.data.remote.api.LocationApiService
import com.driver.baarnet.data.remote.api.MapApiService
import com.driver.baarnet.data.remote.api.NotificationApiService
import com.driver.baarnet.data.remote.api.OptionApiService
import com.driver.baarnet.data.remote.api.OrderApiService
import com.driver.baarnet.data.remote.api.TransactionApiService
import com.driver.baarnet.data.remote.api.UserApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import storage.TokenStore

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * A system property that points the app at another server, e.g. http://127.0.0.1:8080/.
     */
    const val BASE_URL_PROPERTY = "baarnet.base_url"

    @Singleton
    @Provides
    fun provideAppApi(retrofit: Retrofit): AppApiService =
        retrofit.create(AppApiService::class.java)

    @Singleton
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApiService =
        retrofit.create(AuthApiService::class.java)

    @Singleton
    @Provides
    fun provideLocationApi(retrofit: Retrofit): LocationApiService =
        retrofit.create(LocationApiService::class.java)

    @Singleton
    @Provides
    fun provideMapApi(retrofit: Retrofit): MapApiService =
        retrofit.create(MapApiService::class.java)

    @Singleton
    @Provides
    fun provideNotificationApi(retrofit: Retrofit): NotificationApiService =
        retrofit.create(NotificationApiService::class.java)

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, without headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before this one adds its headers or rewrites its host.
        val authInterceptor = Interceptor { chain -> authInterceptor(chain) }

        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .build()
    }

    @Singleton
    @Provides
    fun provideOptionApi(retrofit: Retrofit): OptionApiService =
        retrofit.create(OptionApiService::class.java)

    @Singleton
    @Provides
    fun provideOrderApi(retrofit: Retrofit): OrderApiService =
        retrofit.create(OrderApiService::class.java)


    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The property is read only when this singleton is first built. Setting it later changes
        // the interceptor's host rewriting but not this base URL. Retrofit rejects a base URL
        // whose path does not end in '/'.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "https://backend.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApiService =
        retrofit.create(UserApiService::class.java)

    @Singleton
    @Provides
    fun provideTransactionApi(retrofit: Retrofit): TransactionApiService =
        retrofit.create(TransactionApiService::class.java)
}

// Adds the bearer token (when present), the JSON headers and the API key to every request.
private fun authInterceptor(chain: Interceptor.Chain): Response {
    return chain.proceed(
        chain.request().newBuilder().apply {
            if(TokenStore.getToken() != null)
                header("Authorization", "Bearer ${TokenStore.getToken()!!}")
            // With the base URL set, the routing service is asked of that server too.
            System.getProperty(NetworkModule.BASE_URL_PROPERTY)?.toHttpUrl()?.let { server ->
                val url = chain.request().url
                if (url.host == "api.neshan.org")
                    url(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build())
            }
            // header() replaces any value already on the request under the same name, so these
            // headers override whatever the caller set.
            header("Accept", "application/json")
            header("Content-Type","application/json")
            header("Api-Key","API_KEY_PLACEHOLDER")
        }.build()
    )
}
