// Stand-in for the analytics SDK's YandexMetrica (an analytics service is not rebuilt here; the real SDK refuses
// the app's placeholder key): keeps what the app reports in memory and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, String> environment = new HashMap<>();
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static synchronized void putErrorEnvironmentValue(String key, String value) {
        environment.put(key, value);
    }

    public static synchronized void reportEvent(String name) {
        events.add(name);
    }

    public static synchronized void reportEvent(String name, String json) {
        events.add(name + " " + json);
    }

    /** What the app has reported so far. */
    public static synchronized List<String> getReportedEvents() {
        return new ArrayList<>(events);
    }
}
