/*
 * Application entry point that stores itself in a static holder as soon as it is constructed. At
 * startup it turns on metrics and crash reporting, then initializes and refreshes the injected
 * user repository inside one coroutine on the main thread.
 */
package com.driver.baarnet.app

import com.driver.baarnet.data.repository.UserRepository
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApplication: InjectingApplication() {
    companion object {
        @get:Synchronized
        var instance: MyApplication? = null
    }

    @Inject
    lateinit var userRepository: UserRepository
    /**
     * No code here cancels this job, so the scope stays alive for the whole application process.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Set in the constructor, so instance is already non-null before onCreate runs.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").withAppVersion("3.1.3")
                .withCrashReporting(true).withNativeCrashReporting(true).build()
        YandexMetrica.activate(this, config)
        YandexMetrica.enableActivityAutoTracking(this)
        YandexMetrica.putErrorEnvironmentValue("BarnetDriver", "nvd")
        // Both calls run one after another in a single coroutine, so refresh only starts once
        // initialize has returned.
        scope.launch {
            userRepository.initialize()
            userRepository.refresh()
        }
    }
}
