/*
 * Hilt bindings that live as long as the application: one shared DataStoreRepository built on the
 * application context, a new FileHelper for each injection because that provider has no scope, and
 * one ImageLoader wrapping the OkHttpClient supplied by the network bindings.
 */
package di

import android.content.Context
import app.image.GlideImageLoader
import app.image.ImageLoader
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepositoryImpl
import com.driver.baarnet.util.FileHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext app: Context) : DataStoreRepository = DataStoreRepositoryImpl(app)

    @Provides
    fun provideFileHelper(@ApplicationContext context: Context) = FileHelper(context)

    @Singleton
    @Provides
    fun provideImageLoader(okHttpClient: OkHttpClient) : ImageLoader{
        // This is the same client the API services use, so image requests also pass through its
        // logging and header-adding interceptors.
        return GlideImageLoader(httpClient = okHttpClient)
    }

}
