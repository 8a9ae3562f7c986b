/*
 * Service that reports the driver's position to the server in one of two modes chosen by
 * onStartCommand. Online mode, also the fallback when no use case arrives, sends through
 * setCurrentLocation at most once per 100 s. Order mode sends through setCurrentOrderLocation with
 * the order id at most once per 25 s; there a body status of 500 starts order-cancel routing like
 * FCMService's. Each mode change replaces the single listener and tracker pair, and onDestroy
 * removes them. The last send time lives in PreferenceStore, so the throttle spans both modes and
 * restarts.
 */
package com.driver.baarnet.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.driver.baarnet.Activity.ActHome;
import com.driver.baarnet.Activity.ActOrderProcess;
import com.driver.baarnet.BaarnetApp;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.Networking.NetworkUtils;
import com.driver.baarnet.R;
import com.driver.baarnet.data.requests.LocationRequest;
import com.driver.baarnet.data.responses.LocationResponse;
import com.driver.baarnet.data.responses.OrderResponse;
import com.driver.baarnet.utils.AppState;
import com.driver.baarnet.utils.AppUtils;
import com.driver.baarnet.utils.LocationTracker;
import com.driver.baarnet.utils.NotificationHelper;
import com.driver.baarnet.utils.PreferenceStore;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationService extends Service {
    private final String tag = getClass().getSimpleName();
    /**
     * Set from the use-case extra whenever a start intent has extras (null if that extra is
     * absent). An instance that only ever resumed from stored state keeps it null, so onDestroy
     * and onTaskRemoved cancel no notification.
     */
    private String useCase;

    /**
     * The current listener and tracker; requestLocationUpdates replaces both and onDestroy
     * unregisters them.
     */
    LocationListener locationListener;
    LocationTracker locationManager;

    /**
     * Callbacks of the latest online and order requests; each send overwrites its field and
     * onDestroy clears both.
     */
    Callback<LocationResponse> locationCallback;
    Callback<LocationResponse> orderLocationCallback;

    /**
     * Static copy of the last location handed to a send while the network was connected; it is set
     * before the token check, so it updates even when no request goes out.
     */
    public static Location lastLocation = null;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The use-case extra picks the mode. Online state starts online mode with its notification.
     * Cargo board starts online mode without startForeground. Order process starts order mode only
     * when an order id extra is present. An unknown use case, or order process without an id,
     * starts nothing new but still returns START_STICKY. A null intent, missing extras or a
     * missing use case fall back to resumeTracking; after killing a START_STICKY service the
     * system may restart it with a null intent, which lands there.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                useCase = bundle.getString(getResources().getString(R.string.srvTrackUseCase));
                if (useCase != null) {
                    // have valid extras
                    if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState))) {
                        startOnlineForeground(true);
                    } else if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOnlineStateCargoBoard))) {
                        startOnlineForeground(false);
                    } else if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOrderProcess))) {
                        String orderId = bundle.getString(getResources().getString(R.string.orderIdExtra));
                        if (orderId != null)
                            startOrderForeground(orderId);
                    }
                    return START_STICKY;
                }
            }
        }
        // no use case given: resume from the stored state
        resumeTracking();
        return START_STICKY;
    }

    /**
     * Order mode needs both the in-order flag and a non-empty stored order id; an in-order flag
     * with an empty id therefore resumes as online with its notification.
     */
    private void resumeTracking() {
        /*
         1. user online
         2. user is in the Order
         */
        PreferenceStore preferenceStore = new PreferenceStore(this);
        if (preferenceStore.isInOrder() && !preferenceStore.getOrderId().isEmpty()) {
            // user is in the order
            startOrderForeground(preferenceStore.getOrderId());
        } else {
            // user is not in the order
            startOnlineForeground(true);
        }
    }

    /**
     * Cancels any online notification first, promotes the service with the order-process
     * notification (no tap intent), then passes 30000 ms and 350 to LocationTracker; the listener
     * itself still waits 25 s between sends.
     */
    private void startOrderForeground(String orderId) {
        new NotificationHelper(this).cancelNotification(getResources().getInteger(R.integer.notificationOnlineId));
        Notification notification = new NotificationHelper(this).buildNotification(getResources().getString(R.string.youAreOnOrderProcessTextView), null, null, getResources().getInteger(R.integer.notificationOrderProcessId));
        startForeground(getResources().getInteger(R.integer.notificationOrderProcessId), notification);
        requestLocationUpdates(false, 30000, 350, orderId);
    }

    /**
     * With showNotification true it cancels the previous online notification and re-posts it
     * through startForeground with a tap intent to ActHome. With false (cargo board) the service
     * is not promoted and only tracking changes. Either way 120000 ms and 1200 go to
     * LocationTracker, while the listener sends at most once per 100 s.
     */
    private void startOnlineForeground(boolean showNotification) {
        if (showNotification) {
            Intent notifyIntent = new Intent(this, ActHome.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyIntent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.notificationService));
            NotificationHelper notificationHelper = new NotificationHelper(LocationService.this);
            notificationHelper.cancelNotification(getResources().getInteger(R.integer.notificationOnlineId));
            Notification notification = notificationHelper.buildNotification(getResources().getString(R.string.youAreOnlineTextView), null, notifyIntent, getResources().getInteger(R.integer.notificationOnlineId));
            startForeground(getResources().getInteger(R.integer.notificationOnlineId), notification);
        }
        requestLocationUpdates(true, 120000, 1200, null);
    }

    /**
     * Same matching as FCMService.handleOrderCanceled, with null checks on the parsed order: it
     * acts only if the stored in-progress order has this id. The broadcast carries the order id
     * under orderIdExtra rather than push JSON, and the launched ActOrderProcess is marked as
     * coming from SrvTracker with no order data extra.
     */
    private void notifyOrderCanceled(String orderId) {
        Log.i("ACTOPCancelBroadcast5","ok");
        PreferenceStore preferenceStore = new PreferenceStore(this);
                if (preferenceStore.isInOrder()) {
                    String orderData = preferenceStore.getOrderData();

                    if (orderData != null) {
                        OrderResponse order = new Gson().fromJson(orderData, OrderResponse.class);
                        if (order != null && order.getOrder() != null && order.getOrder().getId().equals(orderId)) {
                            // yes its our order
                            // check if user is on the order
                            if (AppState.currentActivity.equals(getResources().getString(R.string.ActOrderProcess))) {
                                Log.i("ACTOPCancelBroadcast6","ok");
                                // user is on the order
                                Intent intent = new Intent(getResources().getString(R.string.orderCanceledExtra));
                                intent.putExtra(getResources().getString(R.string.orderIdExtra), orderId);
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            } else {
                                // user is not on the order - send a intent to show the order activity
                                Log.i("ACTOPCancelBroadcast7","ok");
                                Intent intent = new Intent(LocationService.this, ActOrderProcess.class);
                                intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.SrvTracker));
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }
                }
    }

    /**
     * Online report: returns silently when offline, records lastLocation, then returns after
     * AppUtils.handleMissingToken when the "token" entry in default SharedPreferences is empty or
     * absent; this check does not read SessionManager. Coordinates go as their Java decimal
     * strings passed through AppUtils.encode, so 35.7 becomes "35.7" before encoding. The reply
     * only refreshes the auth token from an Authorization header; failures are not retried, and
     * the next send comes with a later location past the throttle.
     */
    void sendLocation(Location location) {
        // The application context is stored in BaarnetApp on every call, before NetworkUtils or
        // ApiClient are used.
        BaarnetApp.appContext = getApplicationContext();
        if (!NetworkUtils.getInstance().isConnected())
            return;

        lastLocation = location;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getString("token", "").equals("")) {
            AppUtils.handleMissingToken(this);
            return;
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setLatitude(AppUtils.encode(location.getLatitude() + ""));
        locationRequest.setLongitude(AppUtils.encode(location.getLongitude() + ""));

        ApiClient client = new ApiClient(LocationService.this);
        Call<LocationResponse> call = client.getUserScope().setCurrentLocation(locationRequest);

        locationCallback = new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                String authToken = response.headers().get("Authorization");
                if (authToken != null)
                    com.driver.baarnet.data.SessionManager.getInstance().setAuthToken(authToken);

                if (response.isSuccessful()) {
                    LocationResponse locationResponse = response.body();
                    if (locationResponse.getStatus().equals("200")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {

            }
        };
        call.enqueue(locationCallback);
    }

    /**
     * Same guards and encoding as sendLocation, plus the order id. Only a successful reply whose
     * body status is 500 passes this order id to notifyOrderCanceled; other non-200 statuses are
     * ignored.
     */
    void sendOrderLocation(Location location, String orderId) {
        BaarnetApp.appContext = getApplicationContext();
        if (!NetworkUtils.getInstance().isConnected()) {
            return;
        }

        lastLocation = location;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getString("token", "").equals("")) {
            AppUtils.handleMissingToken(this);
            return;
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setLatitude(AppUtils.encode(location.getLatitude() + ""));
        locationRequest.setLongitude(AppUtils.encode(location.getLongitude() + ""));
        locationRequest.setOrderId(orderId);

        ApiClient client = new ApiClient(LocationService.this);
        Call<LocationResponse> call = client.getUserScope().setCurrentOrderLocation(locationRequest);

        orderLocationCallback = new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                String authToken = response.headers().get("Authorization");
                if (authToken != null)
                    com.driver.baarnet.data.SessionManager.getInstance().setAuthToken(authToken);

                if (response.isSuccessful()) {
                    LocationResponse locationResponse = response.body();
                    if (!locationResponse.getStatus().equals("200")) {
                        if (locationResponse.getStatus().equalsIgnoreCase("500")) {
                            notifyOrderCanceled(orderId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {

            }
        };
        call.enqueue(orderLocationCallback);
    }

    /**
     * isOnline picks the endpoint and the throttle; periodMS and distance go to LocationTracker
     * unchanged; orderId matters only when isOnline is false.
     */
    public void requestLocationUpdates(final boolean isOnline, long periodMS, float distance, final String orderId) {

        // Each call creates a new listener and tracker. The previous ones are removed here first,
        // and the current ones are removed in onDestroy.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every location update bumps BaarnetApp.launchCounter and stamps BaarnetApp.tag
                // with the local time, even when the throttle below skips the send.
                PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
                String currentDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                BaarnetApp.launchCounter++;
                BaarnetApp.tag = currentDate;

                // Throttle against the shared last send time: online needs more than 100000 ms
                // since it, order more than 25000 ms. The time is saved before the request, so a
                // send that returns early offline still takes the slot. Order example: last send
                // at 0 s; an update at 20 s is skipped, one at 30 s is sent and becomes the new
                // mark.
                if (isOnline && System.currentTimeMillis() > preferenceStore.getLastLocationTime() + 100000L) {
                    // send online
                    preferenceStore.setLastLocationTime(System.currentTimeMillis());
                    sendLocation(location);
                } else if (!isOnline && System.currentTimeMillis() > preferenceStore.getLastLocationTime() + 25000L) {
                    // send order location
                    preferenceStore.setLastLocationTime(System.currentTimeMillis());
                    sendOrderLocation(location, orderId);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        locationManager = new LocationTracker(this);
        locationManager.requestUpdates(periodMS, distance, locationListener);
    }

    /**
     * Unregisters the listener, drops the callback references, then cancels the notification
     * matching useCase; the cargo board case posted none and cancels none.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
        }

        if (locationListener != null) {
            locationListener = null;
        }

        locationCallback = null;
        orderLocationCallback = null;

        if (useCase != null) {
            // have valid extras
            if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState))) {
                NotificationHelper notificationHelper = new NotificationHelper(LocationService.this);
                notificationHelper.cancelNotification(getResources().getInteger(R.integer.notificationOnlineId));
            } else if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOrderProcess))) {
                NotificationHelper notificationHelper = new NotificationHelper(LocationService.this);
                notificationHelper.cancelNotification(getResources().getInteger(R.integer.notificationOrderProcessId));
            }
        }
    }

    /**
     * When the app's task is removed, the notification for useCase is cancelled as in onDestroy,
     * but tracking is not stopped here.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (useCase != null) {
            // have valid extras
            if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState))) {
                NotificationHelper notificationHelper = new NotificationHelper(LocationService.this);
                notificationHelper.cancelNotification(getResources().getInteger(R.integer.notificationOnlineId));
            } else if (useCase.equals(getResources().getString(R.string.srvTrackUseCaseFlagForOrderProcess))) {
                NotificationHelper notificationHelper = new NotificationHelper(LocationService.this);
                notificationHelper.cancelNotification(getResources().getInteger(R.integer.notificationOrderProcessId));
            }
        }
    }
}
