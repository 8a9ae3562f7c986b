/*
 * Sets up process-wide services once per launch: multidex in attachBaseContext, then in onCreate
 * the YandexMetrica analytics with crash reporting and the Prefs wrapper over SharedPreferences.
 * The application context is kept in a static field for use elsewhere.
 */
package com.driver.baarnet;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.pixplicity.easyprefs.library.Prefs;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class BaarnetApp extends MultiDexApplication {

    private static final String YANDEX_METRICA_API_KEY = "YOUR_APPMETRICA_API_KEY";
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static Context appContext;
    public static int launchCounter = 0;
    public static String tag="";

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Running in attachBaseContext makes classes in secondary dex files loadable before
        // onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
            super.onCreate();
        appContext = getApplicationContext();
        // Turns on both Java and native crash reporting.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(YANDEX_METRICA_API_KEY).withAppVersion("2.02").withCrashReporting(true).withNativeCrashReporting(true).build();
        YandexMetrica.activate(this, config);
        YandexMetrica.enableActivityAutoTracking(this);
        YandexMetrica.putErrorEnvironmentValue("BarnetDriver", "nvd");
        // Built in onCreate so Prefs is set up before any activity reads or writes through it.
        new Prefs.Builder()
                .setContext(appContext)
                .setMode(0)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        b.a.a.b_2.a_2.a().b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
