/*
 * Shows the home screen where the user switches between online (2) and offline (3), keeping
 * LocationService running only while online and polling the server for an assigned order, which is
 * handed to ActOrderProcess. Start-up checks that device location is on, then asks for location
 * and draw-over-apps permissions. Once location permission is held, locationCheck runs the first
 * order check. Server calls build an ApiClient request, store any Authorization value from the
 * reply in SessionManager, and branch on the string status inside the body. Several failure paths
 * retry through the shared handler after 10 s, and onDestroy removes those pending posts. The
 * static closing and finishPending flags end the screen: closing blocks order hand-off, and
 * finishPending forces logout on the next start or resume.
 */
package com.driver.baarnet.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.c.a.a.a_2;
import com.driver.baarnet.R;
import com.driver.baarnet.Services.LocationService;
import com.driver.baarnet.adapter.DrawerAdapter;
import com.driver.baarnet.adapter.DrawerItem;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.FcmTokenRequest;
import com.driver.baarnet.data.request.OnlineStateRequest;
import com.driver.baarnet.data.response.FcmTokenResponse;
import com.driver.baarnet.data.response.IncomeReport;
import com.driver.baarnet.data.response.OnlineStateResponse;
import com.driver.baarnet.data.response.OrderResponse;
import com.driver.baarnet.data.response.ProfileResponse;
import com.driver.baarnet.data.response.SupportResponse;
import com.driver.baarnet.util.ErrorCodeMap;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.NotificationHelper;
import com.driver.baarnet.util.PreferenceStore;
import com.driver.baarnet.util.Utils;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.Networking.NetworkUtils;
import com.github.a.a.g;
import com.github.a.a.l;
import com.yandex.metrica.YandexMetrica;

import f.d_2;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity behind the home layout. Location, permission and overlay dialogs, the drawer menu, the
 * online toggle and the order polling all live here and share the fields below.
 */
public class ActHome extends AppCompatActivity {
    // views
    private LottieAnimationView animationView;
    private DrawerLayout drawerLayout;
    AppCompatImageButton menuButton;
    ListView drawerList;
    DrawerAdapter drawerAdapter;
    PreferenceStore preferences;

    // gps
    AlertDialog gpsDialog = null;

    //overlay permission dialog
    AlertDialog overlayDialog = null;

    private FrameLayout rootLayout;
    private TextView incomeView;
    private Button powerButton;
    private TextView titleView;
    private ConstraintLayout powerContainer;

    //params
    // 2 = online, 3 = offline
    private int onlineState = 3;
    /**
     * Lets onResume skip the order check on the first resume after onCreate. That first check
     * comes from the location flow that onCreate starts.
     */
    boolean firstLaunch = true;
    /**
     * Cached support number. When preferences hold an empty string, setupViews asks the server for
     * it.
     */
    String supportPhone = "";
    /**
     * Static, so it is shared by every instance. onStart and onResume each reset it to false, then
     * log out and finish when it was true.
     */
    public static boolean finishPending = false;
    /**
     * Static flag set by closeFromReceiver. While true, locationCheck and openOrderProcess do
     * nothing. onCreate, onStart and onResume set it back to false.
     */
    public static boolean closing = false;
    /**
     * Handler for delayed retries and checks. onDestroy clears everything posted to it, so delayed
     * work must go through this instance to be cancelled with the screen.
     */
    Handler handler = new Handler();
    // The local "finish" receiver, unregistered in onDestroy.
    BroadcastReceiver mMessageReceiver;
    /**
     * Posted with no delay once location permission is available. It runs one order check,
     * skipping it when there is no connection or the screen is closing.
     */
    Runnable locationCheck = new Runnable() {
        @Override
        public void run() {
            if (!NetworkUtils.getInstance().isConnected()) return;
            if (closing) return;
            checkOrderStatus();
        }
    };

    /**
     * True from the start of the tutorial chain until its last step completes.
     */
    private boolean showcaseActive = false;
    /**
     * Counts back presses outside the drawer: 0 shows the exit hint, 1 finishes. It returns to 0
     * two seconds after the hint.
     */
    int backPressCount = 0;

    //callbacks
    private d_2<OnlineStateResponse> onlineStateCallback;
    /**
     * Each callback field holds the callback of the latest request of its kind, so onDestroy can
     * drop all of them at once.
     */
    private d_2<ProfileResponse> profileCallback;
    private d_2<IncomeReport> todayIncomeCallback;
    private d_2<FcmTokenResponse> fcmTokenCallback;
    private d_2<OrderResponse> orderCheckCallback;
    private d_2<SupportResponse> supportCallback;

    /**
     * Builds the screen in a fixed order: preferences, the finish receiver, views and state, then
     * the location check, then the tutorial on first use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        preferences = new PreferenceStore(this);
        // The stored timestamp is reset to 0 on every creation; onRestart does the same.
        preferences.setTimestamp(Long.valueOf(0));
        // Registered before anything else runs, so a "finish" broadcast received during start-up
        // still closes the screen.
        registerFinishReceiver();
        setupScreen();
        // Returns false and shows the GPS dialog when location is off. Otherwise it moves on to
        // the permission request and the overlay check.
        ensureLocation();
        closing = false;
        // The tutorial runs only until its last step stores the shown flag, so an interrupted
        // tutorial shows again on the next launch.
        if (!preferences.isTutorialShown()) showTutorial();
    }

    /**
     * Three-step tutorial: the power button first, then drawer rows 2 and 5. Each step's a(l)
     * override starts the next step, and the last one closes the drawer and stores the shown flag.
     */
    private void showTutorial() {
        showcaseActive = true;
        Utils.showShowcase(
                this,
                "\nآماده به کار\n",
                "با فعال کردن این گزینه در وضعیت آماده به کار قرار میگیرید.",
                powerButton,
                new g() {
                    @Override
                    public void a(MotionEvent motionEvent) {
                    }

                    @Override
                    public void a(l l) {
                        // Opens the drawer, then waits 800 ms on a new Handler before the next
                        // step. That gives the drawer time to open, since the next step points at
                        // one of its rows.
                        drawerLayout.openDrawer(Gravity.RIGHT);
                        new Handler().postDelayed(() -> runOnUiThread(() -> showStepThree()), 800L);
                    }

                    // Points at row 2, the cargo board entry in the list order set in setupViews.
                    // If items are reordered, this index and the 5 below must follow.
                    void showStepThree() {
                        Utils.showShowcase(
                                ActHome.this,
                                "",
                                "در این قسمت میتوانید لیست بارهای در دسترس را ببینید.",
                                drawerList.getChildAt(2),
                                new g() {
                                    @Override
                                    public void a(MotionEvent motionEvent) {
                                    }

                                    @Override
                                    public void a(l l) {
                                        // Last step, pointing at row 5, the transactions entry.
                                        Utils.showShowcase(
                                                ActHome.this,
                                                "",
                                                "در این قسمت میتوانید لیست تراکنش های خود را ببینید.",
                                                drawerList.getChildAt(5),
                                                new g() {
                                                    @Override
                                                    public void a(MotionEvent motionEvent) {
                                                    }

                                                    @Override
                                                    public void a(l l) {
                                                        // Ends the tutorial: closes the drawer, clears
                                                        // showcaseActive and stores the flag that makes
                                                        // onCreate skip showTutorial from now on.
                                                        drawerLayout.closeDrawer(Gravity.RIGHT);
                                                        showcaseActive = false;
                                                        preferences.setTutorialShown(true);
                                                    }

                                                    @Override
                                                    public void b(l l) {
                                                    }

                                                    @Override
                                                    public void c(l l) {
                                                    }
                                                },
                                                R.style.CustomShowcaseTheme2,
                                                true,
                                                true,
                                                false
                                        );
                                    }

                                    @Override
                                    public void b(l l) {
                                    }

                                    @Override
                                    public void c(l l) {
                                    }
                                },
                                R.style.CustomShowcaseTheme2,
                                true,
                                true,
                                false
                        );
                    }

                    @Override
                    public void b(l l) {
                    }

                    @Override
                    public void c(l l) {
                    }
                },
                R.style.CustomShowcaseTheme3,
                true,
                false,
                false
        );
    }

    /**
     * Reports whether device location is enabled and, when it is, carries on with the permission
     * request and the overlay check. onClick uses the return value to block going online while
     * location is off.
     */
    private boolean ensureLocation() {
        // Check if GPS enabled
        boolean gps_enabled = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Starts as OFF, so when the setting cannot be read (SettingNotFoundException)
            // location counts as disabled.
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            gps_enabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            // Before KitKat there is no location mode, so any non-empty list of allowed providers
            // counts as enabled.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            gps_enabled = !TextUtils.isEmpty(locationProviders);
        }

        if (!gps_enabled) {
            showGpsDisabledDialog();
            return false;
        } else {
            // Permission first, then the overlay check. Both run whenever location is on, so the
            // overlay dialog can appear on top of the permission prompt.
            requestLocationPermission();
            checkOverlayPermission();
            return true;
        }
    }

    /**
     * When neither fine nor coarse location is granted, it requests both and posts locationCheck
     * only if the result is true. When either is already granted, it posts locationCheck at once.
     */
    private void requestLocationPermission() {
        if ((ActivityCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            com.d.a.b_2 rxPermissions = new com.d.a.b_2(ActHome.this);
            rxPermissions.a(true);

            // The lambda receives a Boolean result and passes it to onLocationPermissionResult. A
            // false result posts nothing, so no order check runs from this path.
            rxPermissions
                    .b(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .a((io.a.c.d_2<Boolean>) granted -> {
                        onLocationPermissionResult(granted);
                    });
        } else {
            // Delay 0 still puts the check on the handler queue, so onDestroy can remove it before
            // it runs.
            handler.postDelayed(locationCheck, 0);
        }

    }

    /**
     * Returns true when no prompt is needed: below Android M, or when the overlay permission is
     * already granted. Otherwise it shows a non-cancelable dialog and returns false.
     */
    public boolean checkOverlayPermission() {
        try {
            // Settings.canDrawOverlays exists only from M, so the version check must short-circuit
            // before it.
            boolean canShowDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this);
            if (canShowDialog) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage("برای دریافت بهتر سرویس ها، قابلیت << قرار گرفتن در بالا >> را در تنظیمات خود فعال کنید.");
                dialogBuilder.setPositiveButton(getResources().getString(R.string.TXT_ENABLE_GPS), this::openOverlaySettings);
                dialogBuilder.setNegativeButton(getString(R.string.TXT_CANCEL), this::dismissOverlayDialog);
                // Kept in a field so the dismiss and open-settings handlers can close this dialog.
                overlayDialog = dialogBuilder.show();
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets up the views and font, then sends the stored FCM token 2 s later. That post uses a new
     * Handler, not the shared one.
     */
    private void setupScreen() {
        setupViews();
        applyFont();
        new Handler().postDelayed(() -> refreshFcmToken(), 2000);
    }

    /**
     * Builds the toolbar, drawer and main views, restores the saved online state, and starts the
     * income and support-phone loads.
     */
    private void setupViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The order of these eight items sets the positions that onDrawerMenuSelected switches on
        // (0 to 7) and the rows the tutorial points at (2 and 5).
        ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerItem(getString(R.string.TXT_PROFILE), R.drawable.ic_profile));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_INC_BALANCE), R.drawable.ic_wallet));
        drawerItems.add(new DrawerItem("تابلو اعلام بار", R.drawable.ic_cargo_list));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_BOOKINGS), R.drawable.ic_calendar_icon_dark));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_FINANCIAL), R.drawable.ic_activity_archive));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_TRANSACTIONS), R.drawable.ic_invoice));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_SUPPORT), R.drawable.ic_support));
        drawerItems.add(new DrawerItem(getString(R.string.TXT_TERMS), R.drawable.ic_rules));

        drawerList = (ListView) findViewById(R.id.list);
        drawerAdapter = new DrawerAdapter(this, R.layout.custom_drawer_item, drawerItems);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener((parent, view, position, id) -> onDrawerItemClick(parent, view, position, id));

        // Every listener method is empty, so adding it changes no drawer behaviour.
        DrawerLayout.DrawerListener actnToggle = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };

        drawerLayout.addDrawerListener(actnToggle);
        menuButton = (AppCompatImageButton) findViewById(R.id.home_menu_btn);
        ImageView imageView = (ImageView) findViewById(R.id.header_icon);

//        otherViews
        rootLayout = (FrameLayout) findViewById(R.id.lytRoot);
        powerButton = (Button) findViewById(R.id.power_btn);
        powerContainer = (ConstraintLayout) findViewById(R.id.power_cont);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        titleView = (TextView) findViewById(R.id.title_tv);
        incomeView = (TextView) findViewById(R.id.income_tv);

        // Placeholder shown until loadTodayIncome gets a 200 body. On no connection or a failed
        // request it stays as is.
        incomeView.setText("درآمد امروز شما: ۰ تومان");
        menuButton.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

        menuButton.setOnClickListener(v -> onClosDrawerClick(v));

        // Sets the offline button look first; goOffline or goOnline below replaces it.
        powerButton.setBackground(getResources().getDrawable(R.drawable.ic_power_button___purple));
        // Reads back the state that goOnline and goOffline save under the "isOnline" key. The
        // default 3 means a fresh install starts offline.
        onlineState = a_2.a("isOnline", 3);
        // Restoring online also restarts LocationService through goOnline. Restoring offline stops
        // it.
        if (onlineState == 3) goOffline();
        else goOnline();
        loadTodayIncome();
        supportPhone = preferences.getSupportPhone();
        // Only an empty stored number triggers a fetch. Once a number is saved, it is not fetched
        // again on later launches.
        if(supportPhone.equalsIgnoreCase("")) loadSupportPhone();
    }

    /**
     * Fetches the support number and saves it only when the body status is "200" and the returned
     * key equals the supportTellKey resource. Any other key or status leaves preferences
     * unchanged.
     */
    private void loadSupportPhone() {
        if(!NetworkUtils.getInstance().isConnected()) return;
        ApiClient apiClient = new ApiClient(ActHome.this);
        f.b_2<SupportResponse> call = apiClient.getSupportApi().getSupportTell();
        supportCallback = new d_2<SupportResponse>() {
            @Override
            public void a(f.b_2<SupportResponse> call, f.r<SupportResponse> response) {

                // Every callback in this class first stores any Authorization value from the
                // reply, whatever the body status, so later requests can use the newer value.
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }
                if (response.d()) {

                    SupportResponse supportResponse = response.e();

                    if (supportResponse.getStatus().equals("200") && supportResponse.getData().getKey().equals(getResources().getString(R.string.supportTellKey))) {
                        String phone = supportResponse.getData().getValue();
                        preferences.setSupportPhone(phone);
                    }
                } else {
                    // Only a reply that fails the d() check shows this toast. A transport failure,
                    // handled below, is silent.
                    showToastOnUi("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                }
            }

            // Transport failures are ignored here, so no retry is scheduled for the support
            // number.
            @Override
            public void a(f.b_2<SupportResponse> call, Throwable t) {
            }
        };
        call.a(supportCallback);
    }

    /**
     * Applies the regular font to the views under rootLayout, so it must run after setupViews has
     * set that field.
     */
    private void applyFont() {
        new FontApplier().applyFont(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Asks the server whether the driver is in an order. "200" hands the order off. "400", "403"
     * and "600" reload the profile after 10 s, with "600" first clearing the stored order. Any
     * other status does nothing.
     */
    private void checkOrderStatus() {
        if (!NetworkUtils.getInstance().isConnected()) return;
        ApiClient apiClient = new ApiClient(this);
        f.b_2<OrderResponse> call = apiClient.getApi().checkIsInOrder();
        orderCheckCallback = new d_2<OrderResponse>() {
            @Override
            public void a(f.b_2<OrderResponse> call, f.r<OrderResponse> response) {
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }

                if (response.d()) {
                    OrderResponse orderResponse = response.e();
                    String httpCode = orderResponse.getStatus();

                    // The body status is compared as a string, so for example a status of "500"
                    // matches no case and is ignored.
                    switch (httpCode) {
                        case "200":
                            onOrderReceived(orderResponse);
                            break;
                        case "400":
                            handler.postDelayed(() -> loadProfile(), 10000);
                            break;
                        case "403":
                            handler.postDelayed(() -> loadProfile(), 10000);
                            break;
                        // Clears the saved order flag, id and details before the profile reload.
                        case "600":
                            clearSessionData();
                            handler.postDelayed(() -> loadProfile(), 10000);
                            break;
                    }
                }
            }

            // On a transport failure the order check and the profile reload are each posted again
            // after 10 s. This keeps polling until a reply arrives or onDestroy clears the
            // handler.
            @Override
            public void a(f.b_2<OrderResponse> call, Throwable t) {
                handler.postDelayed(() -> checkOrderStatus(), 10000);
                handler.postDelayed(() -> loadProfile(), 10000);
            }
        };
        call.a(orderCheckCallback);
    }

    /**
     * Resets the three saved order values that onOrderReceived sets.
     */
    private void clearSessionData() {
        preferences.setInOrder(false);
        preferences.setOrderId("");
        preferences.setOrderDetails("");
    }

    private void stopLocationService() {
        Intent mIntent = new Intent(this, LocationService.class);
        stopService(mIntent);
    }

    /**
     * Stops any running LocationService before starting it again, so every start carries the
     * online-state use-case extra.
     */
    private void startLocationService() {
        stopLocationService();
        Intent mIntent = new Intent(this, LocationService.class);
        mIntent.putExtra(getResources().getString(R.string.srvTrackUseCase), getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState));
        startService(mIntent);
    }

    /**
     * Posted two seconds after the exit hint, so a second back press must come within that window
     * to finish.
     */
    private void resetBackPressCount() {
        backPressCount = 0;
    }

    /**
     * Sends whatever FCM token SessionManager holds. uploadFcmToken returns early when there is no
     * connection or no auth token.
     */
    private void refreshFcmToken() {
        uploadFcmToken(SessionManager.getInstance().getFcmToken());
    }

    /**
     * Cancelling the GPS dialog still goes on to the overlay check, but skips the location
     * permission request.
     */
    private void onGpsDialogCancel(DialogInterface dialog, int which) {
        checkOverlayPermission();
    }

    /**
     * Refreshes the drawer rows, for example after a profile load, before opening the drawer.
     */
    private void onClosDrawerClick(View view) {
        if (null != drawerAdapter)
            drawerAdapter.notifyDataSetChanged();
        drawerLayout.openDrawer(8388613);
    }

    private void onDrawerItemClick(AdapterView parent, View view, int position, long id) {
        onDrawerMenuSelected(position);
    }

    /**
     * Saves the order as in progress, with its id and the string form that the f_2 instance
     * builds. It then stops LocationService and opens ActOrderProcess.
     */
    private void onOrderReceived(OrderResponse orderResponse) {
        com.google.b.f_2 gson = new com.google.b.f_2();
        String orderDetails = gson.a(orderResponse);
        preferences.setInOrder(true);
        preferences.setOrderId(orderResponse.getData().getOrderId());
        preferences.setOrderDetails(orderDetails);
        // Stopped before the hand-off, which also finishes this screen.
        stopLocationService();
        openOrderProcess(orderResponse);
    }

    private void onLocationPermissionResult(Boolean granted) {
        if (granted) {
            handler.postDelayed(locationCheck, 0);
        }
    }

    /**
     * Request code 2 is what onActivityResult matches to run the permission and overlay checks
     * again after the settings screen closes.
     */
    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(myIntent, 2);
    }

    /**
     * Starts ActOrderProcess with this screen as the origin extra and the order as a string, then
     * finishes. When closing is set, nothing happens.
     */
    private void openOrderProcess(OrderResponse orderResponse) {
        if (closing) return;
        com.google.b.f_2 gson = new com.google.b.f_2();
        String order = gson.a(orderResponse);
        Intent intent = new Intent(this, ActOrderProcess.class);
        intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.ActMain));
        intent.putExtra(getResources().getString(R.string.catchOrderDetailsExtra), order);
        startActivity(intent);
        finish();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call.
     */
    private void dialPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    /**
     * Dismisses through the stored field, not the dialog argument, so overlayDialog must already
     * be set by checkOverlayPermission.
     */
    private void dismissOverlayDialog(DialogInterface dialog, int which) {
        overlayDialog.dismiss();
    }

    /**
     * Sends the token to the server. A "401" body logs out and finishes.
     */
    private void uploadFcmToken(String token) {
        if (!NetworkUtils.getInstance().isConnected()) return;
        // Skips the upload when the auth token is null or empty. No retry is scheduled in that
        // case.
        if (null == SessionManager.getInstance().getAuthToken() || SessionManager.getInstance().getAuthToken().equals("")) return;
        FcmTokenRequest tokenRequest = new FcmTokenRequest();
        tokenRequest.setToken(token);
        ApiClient apiClient = new ApiClient(this);
        f.b_2<FcmTokenResponse> call = apiClient.getApi().updateFcmToken(tokenRequest);
        fcmTokenCallback = new d_2<FcmTokenResponse>() {
            @Override
            public void a(f.b_2<FcmTokenResponse> call, f.r<FcmTokenResponse> response) {
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }

                if (response.d()) {
                    FcmTokenResponse fcmTokenResponse = response.e();
                    // Only the "401" status is acted on. Any other body status, including errors,
                    // ends the upload without a retry.
                    if (fcmTokenResponse.getStatus().equals("401")) {
                        Utils.logout(ActHome.this);
                        finish();
                    }
                } else {
                    // A reply without success, like a transport failure below, waits 10 s before
                    // trying again.
                    handler.postDelayed(() -> uploadFcmToken(token), 10000);
                }
            }

            @Override
            public void a(f.b_2<FcmTokenResponse> call, Throwable t) {
                handler.postDelayed(() -> uploadFcmToken(token), 10000);
            }
        };
        call.a(fcmTokenCallback);
    }

    /**
     * Asks the server to switch from the given state and shows a loading indicator while the
     * request runs. The UI changes only after a "200" body.
     */
    private void updateOnlineState(int state) {
        if (!NetworkUtils.getInstance().isConnected()) return;
        String msg = getResources().getString(R.string.TXT_WAITING);
        Utils.showLoading(this, msg);
        // request the opposite of the given state
        OnlineStateRequest request = new OnlineStateRequest();
        // Example: state 3 (offline) sends "2", and any other state sends "3".
        if (state == 3) request.setState(String.valueOf(2));
        else request.setState(String.valueOf(3));
        ApiClient apiClient = new ApiClient(this);
        f.b_2<OnlineStateResponse> call = apiClient.getApi().setOnlineState(request);
        onlineStateCallback = new d_2<OnlineStateResponse>() {
            @Override
            public void a(f.b_2<OnlineStateResponse> call, f.r<OnlineStateResponse> response) {
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }

                // Hidden before anything else, so the loading indicator closes on every reply.
                Utils.hideLoading();
                if (response.d()) {
                    OnlineStateResponse onlineResponse = response.e();
                    String httpCode = onlineResponse.getStatus();

                    // Body statuses: "200" switches the UI, "401" logs out and finishes, and any
                    // other status shows the server's message.
                    switch (httpCode) {
                        case "200":
                            // Switches the UI to the state that was requested: with state 3 the
                            // driver goes online, otherwise offline.
                            if (state == 3) runOnUiThread(() -> goOnline());
                            else runOnUiThread(() -> goOffline());
                            break;
                        case "401":
                            Utils.logout(ActHome.this);
                            finish();
                            break;
                        default:
                            showToastOnUi(onlineResponse.getMessage());
                            break;
                    }
                } else {
                    showToastOnUi("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                }
            }

            @Override
            public void a(f.b_2<OnlineStateResponse> call, Throwable t) {
                Utils.hideLoading();
                showToastOnUi("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
            }
        };
        call.a(onlineStateCallback);
    }

    /**
     * Opens the overlay permission page for this package. onActivityResult does not see it, so the
     * overlay check runs again only through other paths.
     */
    private void openOverlaySettings(DialogInterface dialog, int which) {
        startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())));
        overlayDialog.dismiss();
    }

    private void showToast(String msg) {
        b.a.a.b_2.a(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Listens for the local "finish" broadcast, which marks the screen as closing and finishes it.
     * onDestroy unregisters the receiver.
     */
    private void registerFinishReceiver() {
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Posts the close step to a new Handler, so it runs after onReceive returns.
                new Handler().post(() -> finishActivity());
            }

            private void finishActivity() {
                closeFromReceiver();
            }
        };

        // listen for the local "finish" broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("finish"));
    }

    /**
     * Ui Operations
     */
    public void showToastOnUi(String msg) {
        // Wraps showToast in runOnUiThread, so a toast can be requested from any thread.
        runOnUiThread(() -> showToast(msg));
    }

    /**
     * Drawer part
     */
    void onDrawerMenuSelected(int position) {
        // Handles a drawer tap by position, in the order built in setupViews, then closes the
        // drawer. The support branch returns early when no number is stored and leaves the drawer
        // open.
        Intent intent;
        switch (position) {
            case 0:
                // Starts a profile load when none is cached, but opens the screen at once without
                // waiting for the load.
                if (null == SessionManager.getInstance().getProfile()) loadProfile();
                intent = new Intent(ActHome.this, ActProfile.class);
                startActivity(intent);
                break;
            case 1:
                if (null == SessionManager.getInstance().getProfile()) loadProfile();
                intent = new Intent(ActHome.this, ActBalance.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(ActHome.this, ActCargoBoard.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(ActHome.this, ActBookings.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(ActHome.this, ActFinanceReport.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(ActHome.this, ActTransactions.class);
                startActivity(intent);
                break;
            case 6:
                // When the stored number is empty, a fetch starts. The saved number only helps
                // later taps, since this tap dials the value already read.
                String phone = preferences.getSupportPhone();
                if(phone.equalsIgnoreCase("")) {
                    loadSupportPhone();
                    dialPhone(phone);
                    return;
                }
                dialPhone(phone);
                break;
            case 7:
                String url;
                // Devices below Lollipop get the http form of the terms address, and newer ones
                // the https form.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                    url = "http://www.company.example/terms/courier";
                else
                    url = "https://www.company.example/terms/courier";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
        }
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Non-cancelable dialog. Its positive button opens the location settings with request code 2,
     * and cancelling goes on to the overlay check.
     */
    public void showGpsDisabledDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(getResources().getString(R.string.TXT_GPS_NOT_ENABLE));
        dialogBuilder.setPositiveButton(getResources().getString(R.string.TXT_ENABLE_GPS), this::openLocationSettings);
        dialogBuilder.setNegativeButton(getString(R.string.TXT_CANCEL), this::onGpsDialogCancel);
        gpsDialog = dialogBuilder.show();
    }

    /**
     * Reports an analytics event with the user's mobile and the current state. Exceptions are
     * swallowed, so a reporting error never blocks the toggle.
     */
    public void reportOnlineEvent() {
        try {
            // Example: with onlineState 2 the payload is {"mobile" : "<number>","2" : "2"}, the
            // state serving as both key and value.
            YandexMetrica.reportEvent("isONlineEvent", "{\"mobile\" : \"" + SessionManager.getInstance().getMobile() + "\"," + "\"" + onlineState + "\"" + " : " + "\"" + onlineState + "\"" + "}");
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Handles the return from the location settings opened with code 2: it runs the permission
     * flow and the overlay check again. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                requestLocationPermission(); //run the retry permission flow
                checkOverlayPermission();
                break;
        }
    }

    /**
     * Power-button handler. Going offline only needs a connection. Going online also needs
     * location enabled. If the checks pass, it asks the server to flip the current state.
     */
    public void onClick(View view) {
        reportOnlineEvent();
        if (onlineState == 2) {
            if (!NetworkUtils.getInstance().isConnected()) {
                b.a.a.b_2.a(this, ErrorCodeMap.getMessages().get(-1009), Toast.LENGTH_SHORT, false).show();
                return;
            }
        } else {
            // ensureLocation also shows the GPS dialog when it fails, so this return leaves the
            // user on that prompt.
            if (!ensureLocation()) return;

            //if no connection found
            if (!NetworkUtils.getInstance().isConnected()) {
                b.a.a.b_2.a(this, ErrorCodeMap.getMessages().get(-1009), Toast.LENGTH_SHORT, false).show();
                return;
            }
        }

        // Passes the current state, and updateOnlineState requests the opposite one.
        updateOnlineState(onlineState);
    }

    /**
     * Loads today's income and, on a "200" body, writes it into incomeView. Failures keep the
     * placeholder text.
     */
    void loadTodayIncome() {
        if (!NetworkUtils.getInstance().isConnected()) return;
        ApiClient apiClient = new ApiClient(this);
        f.b_2<IncomeReport> call = apiClient.getApi().getTodayIncome();
        todayIncomeCallback = new d_2<IncomeReport>() {
            @Override
            public void a(f.b_2<IncomeReport> call, f.r<IncomeReport> response) {
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }

                if (response.d()) {
                    IncomeReport income = response.e();
                    if (income.getStatus().equals("200")) {
                        // Example: an amount of "1500000" is shown as 1,500,000 after the prefix
                        // text. The amount must parse with Integer.parseInt, which throws on
                        // non-numeric text or values above int range.
                        DecimalFormat myFormatter = new DecimalFormat("#,###");
                        incomeView.setText(Utils.formatForDisplay("درآمد امروز شما: " + myFormatter.format(Integer.parseInt(income.getData().getIncome().getAmount())) + " تومان"));
                    }

                }
            }

            @Override
            public void a(f.b_2<IncomeReport> call, Throwable t) {

            }
        };
        call.a(todayIncomeCallback);
    }

    /**
     * Loads the profile, caches it on "200", and pushes the local online state to the server when
     * the two differ. A "401" body logs out and finishes.
     */
    void loadProfile() {
        if (!NetworkUtils.getInstance().isConnected()) return;
        // Cleared first, so the field never holds the callback of an earlier profile request while
        // the new one is built.
        profileCallback = null;
        ApiClient apiClient = new ApiClient(this);
        f.b_2<ProfileResponse> call = apiClient.getApi().getProfile();
        profileCallback = new d_2<ProfileResponse>() {
            @Override
            public void a(f.b_2<ProfileResponse> call, f.r<ProfileResponse> response) {
                String accessToken = response.c().a("Authorization");
                if (null != accessToken) {
                    SessionManager.getInstance().setAuthToken(accessToken);
                }
                if (response.d()) {
                    ProfileResponse profileResponse = response.e();
                    if (profileResponse.getStatus().equals("200")) SessionManager.getInstance().setProfile(profileResponse);
                    // The drawer is refreshed before the status is checked; only a 200 body is cached.
                    runOnUiThread(() -> drawerAdapter.notifyDataSetChanged());

                    if (profileResponse.getStatus().equals("200")) {
                        // Only two states exist, so passing the server's state makes
                        // updateOnlineState request the local one. Example: local 3, server "2"
                        // sends "3", and the reply switches the UI to offline.
                        if (!profileResponse.getData().getOnlineState().equals(String.valueOf(onlineState)))
                            updateOnlineState(Integer.valueOf(profileResponse.getData().getOnlineState()));
                    } else if (profileResponse.getStatus().equals("401")) {
                        // A "401" body logs out and finishes this screen.
                        Utils.logout(ActHome.this);
                        finish();
                    }

                }
            }

            @Override
            public void a(f.b_2<ProfileResponse> call, Throwable t) {

            }
        };
        call.a(profileCallback);
    }

    /**
     * With the drawer open, back closes it and resets the count. Otherwise the first press shows
     * the exit hint and a second press within 2 s finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            backPressCount = 0;
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (backPressCount == 0) {
                Toast.makeText(this, "برای خروج بازگشت بزنید", Toast.LENGTH_SHORT).show();
                backPressCount++;
                // The reset runs on a new Handler, so onDestroy does not cancel it.
                new Handler().postDelayed(() -> resetBackPressCount(), 2000);
            } else if (backPressCount == 1) {
                finish();
            }
        }
    }

    /**
     * Tears down in order: unregisters the receiver, drops the callback references, cancels the
     * new-order notification, stops the animation, and clears the shared handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, the local broadcast manager would keep
        // a reference to this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        // Clearing these fields does not cancel requests still in flight. Their callbacks can
        // still run.
        onlineStateCallback = null;
        profileCallback = null;
        todayIncomeCallback = null;
        supportCallback = null;
        fcmTokenCallback = null;
        orderCheckCallback = null;

        // Cancels the notification whose id is the notificationNewOrderId integer resource.
        new NotificationHelper(this).cancel(getResources().getInteger(R.integer.notificationNewOrderId));

        // The view may be null if the screen is destroyed before setupViews has run.
        if (null != animationView) {
            animationView.clearAnimation();
            animationView.cancelAnimation();
        }

        // Removes a location check, order check, profile reload or token upload that is still queued.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Puts the screen into state 2: online button look, purple container and the driver_on
     * animation. It saves the state under "isOnline" and restarts LocationService.
     */
    void goOnline() {
        onlineState = 2;
        powerButton.setBackground(getResources().getDrawable(R.drawable.ic_power_button));
        powerContainer.setBackground(getResources().getDrawable(R.drawable.power_btn_corner_purple));
        animationView.setAnimation(R.raw.driver_on);
        animationView.playAnimation();
        titleView.setText(R.string.TXT_YOUR_ONLINE);
        // Saves the state under the same "isOnline" key that setupViews reads on the next launch.
        a_2.b("isOnline", onlineState);
        startLocationService();
    }

    /**
     * Puts the screen into state 3: offline button look, white container and the driver_off
     * animation. It saves the state, stops LocationService and cancels the online notification.
     */
    void goOffline() {
        onlineState = 3;
        powerButton.setBackground(getResources().getDrawable(R.drawable.ic_power_button___purple));
        powerContainer.setBackground(getResources().getDrawable(R.drawable.power_btn_corner_white));
        animationView.setAnimation(R.raw.driver_off);
        animationView.playAnimation();
        titleView.setText(R.string.TXT_READY_TO_WORK);
        a_2.b("isOnline", onlineState);
        stopLocationService();
        // Going offline also removes the notification with id notificationOnlineId.
        new NotificationHelper(this).cancel(getResources().getInteger(R.integer.notificationOnlineId));
    }

    /**
     * Cancels the order-process notification on every start, acts on finishPending, then clears
     * closing so order hand-off works again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new NotificationHelper(this).cancel(getResources().getInteger(R.integer.notificationOrderProcessId));
        // The flag is cleared before logout, so the logout runs once even though onResume checks
        // the same flag.
        if (finishPending) {
            finishPending = false;
            Utils.logout(this);
            finish();
        }
        // Clearing closing here lets a screen that saw a "finish" broadcast but is shown again
        // hand off orders.
        closing = false;
    }

    /**
     * Resets the stored timestamp to 0 when the screen comes back from stopped, as onCreate does
     * at creation.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        preferences.setTimestamp(Long.valueOf(0));
    }

    /**
     * Polls the order state on every resume except the first, then handles finishPending and
     * clears closing, the same way onStart does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // firstLaunch is set to false only after this check, so the first resume after onCreate
        // never polls here.
        if (!firstLaunch) checkOrderStatus();
        firstLaunch = false;
        if (finishPending) {
            finishPending = false;
            Utils.logout(this);
            finish();
        }
        closing = false;
    }

    /**
     * Called from the "finish" receiver. It sets closing first, so a locationCheck or order
     * hand-off that arrives during teardown does nothing.
     */
    public void closeFromReceiver() {
        closing = true;
        finish();
    }
}
