/*
 * Runs the driver's screen for one active delivery order. It parses the order JSON from the
 * launching intent, binds the views, adds the map fragment and restarts the location service for
 * this order. Each tap on the status button posts the status held in the order and then advances
 * it through a flow chosen by the destination count. At the signature step a signature is
 * collected and uploaded first. When the order reaches 13 or end, a payment dialog fetches the
 * price and polls the server every five seconds until a 600 reply marks it paid. A local cancel
 * broadcast for the same order id swaps in a cancel layout, plays an alarm and runs a countdown
 * that finishes the activity.
 */
package com.driver.baarnet.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.Networking.NetworkUtils;
import com.driver.baarnet.R;
import com.driver.baarnet.Services.LocationService;
import com.driver.baarnet.callbacks.DialogCallback;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.model.OrderCanceledPayload;
import com.driver.baarnet.data.request.PriceRequest;
import com.driver.baarnet.data.request.SignatureRequest;
import com.driver.baarnet.data.request.StatusRequest;
import com.driver.baarnet.data.response.OrderResponse;
import com.driver.baarnet.data.response.OrderResponse.OrderInfo;
import com.driver.baarnet.data.response.OrderResponse.OrderInfo.OrderAddress;
import com.driver.baarnet.data.response.PriceResponse;
import com.driver.baarnet.data.response.SignatureResponse;
import com.driver.baarnet.data.response.StatusResponse;
import com.driver.baarnet.data.response.SupportResponse;
import com.driver.baarnet.fragments.MapManager;
import com.driver.baarnet.fragments.SignatureFragment;
import com.driver.baarnet.utils.AppState;
import com.driver.baarnet.utils.CountdownTimer;
import com.driver.baarnet.utils.ErrorCodeMap;
import com.driver.baarnet.utils.FontApplier;
import com.driver.baarnet.utils.NotificationHelper;
import com.driver.baarnet.utils.PreferenceStore;
import com.driver.baarnet.utils.SignatureHelper;
import com.driver.baarnet.utils.Utils;
import com.github.a.a.g;
import com.github.a.a.l;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;

import b.a.a.b_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds its state in fields that several paths share. order, statusCodes and price are written by
 * loading, polling and status replies. The PreferenceStore keeps the in-order flag and the saved
 * order JSON that other screens read.
 */
public class ActOrderProcess extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound by initViews only after an order is loaded, so these stay null while the GPS dialog is
     * waiting or when the activity opened straight into cancel handling.
     */
    TextView tvPrice;
    TextView tvCost;
    TextView tvWarning;
    /**
     * Created once by showPaymentDialog; tvWarning, tvCost, btnCash and tvDetails below are looked
     * up inside this dialog, not in the activity layout.
     */
    Dialog paymentDialog;
    TextView tvDetails;
    Button btnCash;
    TextView tvWhoPays;
    TextView tvWorkers;
    TextView tvInsurance;
    TextView tvSrc;
    TextView headerTitle;
    TextView tvDst;
    ImageView ivCallSrc;
    ImageView ivCallDst;
    ImageView ivOrigin;
    Button btnStatus;
    AppCompatImageButton btnMyLocation;
    AppCompatImageButton btnMaximize;
    AppCompatImageButton btnCallSupport;
    ConstraintLayout rootLayout;
    LinearLayout destLayout;

    /**
     * Status flow picked in setupOrderStatus by destination count; ErrorCodeMap looks up the
     * current and next status keys inside this array.
     */
    private String[] statusCodes;

    /**
     * REQ_A is the storage permission request code; onRequestPermissionsResult matches the same
     * value as the literal 1.
     */
    private final int REQ_A = 1, REQ_B = 1;
    /**
     * Its status field holds the status the next button tap will post, not the one already
     * reached; polling replaces the whole object on a 200 reply.
     */
    private OrderResponse order;
    /**
     * Default used when the order has no status; setupOrderStatus later reuses this field for the
     * button's label text.
     */
    private String statusCode = "2";
    /**
     * Released and recreated on every playAlarm, and released and nulled in onDestroy.
     */
    private MediaPlayer alarmPlayer = new MediaPlayer();
    /**
     * Persists the in-order flag, pending order, order JSON, support phone, guide count and last
     * update time across screens.
     */
    private PreferenceStore sessionManager;
    private MapManager mapManager;
    private CountdownTimer countdownTimer;
    /**
     * Registered in onCreate and unregistered in onDestroy; the wake lock is taken when the cancel
     * countdown starts and released on destroy if still held.
     */
    private BroadcastReceiver cancelReceiver;
    private PowerManager.WakeLock cancelWakeLock;

    /**
     * Written together by getRouteLabel and read by the navigation dialog; empty coordinates make
     * the geo URI parse fail and nothing opens.
     */
    private String routeLabel = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Set while the guide showcase chain is running and cleared at its last step.
     */
    private boolean delayShown = false;
    /**
     * Once true, the payment dialog's cash button closes the screen instead of posting status 71.
     */
    private boolean paymentDone = false;
    Handler handler = new Handler();
    /**
     * Reposts itself every 5000 ms after each poll, so it keeps running until removeCallbacks in
     * stopPolling, onStop, onDestroy or a 400/403 status reply.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollOrderStatus();
            handler.postDelayed(this, 5000L);
        }
    };
    /**
     * Kept in fields and nulled in onDestroy.
     */
    private Callback<StatusResponse> updateStatusCallback;
    private Callback<SupportResponse> supportCallback;
    private Callback<SignatureResponse> signatureCallback;
    private Callback<OrderResponse> checkOrderCallback;
    AlertDialog alertDialog = null;
    /**
     * The two texts tvSrc alternates between on tap; they start as the source address and source
     * details, and selectStatusLocation replaces them with the current destination's address and
     * details.
     */
    String dstName = "";
    String dstPhone = "";
    boolean showingDstName = true;
    public String cameFrom = "";
    private SignatureFragment signatureFragment;
    /**
     * Stays false in this class; if true, status 11 would stop triggering the signature step and
     * status 13 alone would no longer open the payment dialog.
     */
    private boolean skipStatusCheck = false;
    /**
     * Seeded from the order's price at load so the payment dialog has a value before the price
     * request returns.
     */
    private PriceResponse price;
    public static ActOrderProcess instance;
    /**
     * Key whose label the navigation dialog shows as the driver's current state.
     */
    String currentStatusKey = "2";
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * **************************** Life cycles ****************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderprocess);
        sessionManager = new PreferenceStore(this);
        // The stored last update time is reset to zero on each create and again in onRestart.
        sessionManager.setLastUpdateTime(Long.valueOf(0L));

        // Sets the static flag on ActHome and sends the local "finish" action, so any receiver
        // registered for that action is told to close.
        ActHome.closing = true;
        Intent intent = new Intent("finish");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        instance = this;
        // The cancel receiver is registered before the location check, so a cancel can still
        // arrive while the GPS dialog blocks order loading.
        registerCancelReceiver();
        checkLocationEnabled();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this screen as current in AppState; onDestroy clears it back to an empty string.
        AppState.currentActivity = getResources().getString(R.string.ActOrderProcess);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        notificationHelper.cancel(getResources().getInteger(R.integer.notificationOnlineId));

        int timeShowAction;
        // Hides the destination panel and reshows it later: 2000 ms while the guide has been shown
        // fewer than 3 times, otherwise 10000 ms. For example, a guide count of 1 gives 2000.
        if (sessionManager.getGuideShownCount() < 3) {
            timeShowAction = 2000;
        } else {
            timeShowAction = 10000;
        }
        hideLayoutDelayed(timeShowAction);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopAlarm runs before release because it queries isPlaying on a live player.
        stopAlarm();
        if (alarmPlayer != null) {
            alarmPlayer.release();
            alarmPlayer = null;
        }
        stopCountdown();
        if (cancelReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
            cancelReceiver = null;
        }
        if (cancelWakeLock != null && cancelWakeLock.isHeld()) {
            cancelWakeLock.release();
        }
        updateStatusCallback = null;
        supportCallback = null;
        signatureCallback = null;
        price = null;
        checkOrderCallback = null;
        if (mapManager != null) {
            mapManager.clear();
            mapManager = null;
        }
        AppState.currentActivity = "";

        // Removing the poll callback keeps pollOrderStatus from firing against a destroyed
        // activity.
        if (pollRunnable != null && handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage request. A denied request, or an empty result from a
        // cancelled prompt, shows a message and asks again while the system still allows a prompt.
        if (requestCode == 1
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showErrorMessage(getResources().getString(R.string.insistStoragePermission));
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermission(1);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sessionManager.setLastUpdateTime(Long.valueOf(0L));

        // onStop removed the poll, so it resumes here, and only while the payment dialog is still
        // open.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            handler.postDelayed(pollRunnable, 0);
        }
    }

    /**
     * **************************** Event handlers ****************************
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from openLocationSettings. Any other code, or location still off,
        // shows a toast and re-runs the check, which reopens the blocking GPS dialog.
        if (requestCode == 2 && isLocationEnabled()) {
            loadOrderFromIntent();
            applyCustomFont();
        } else {
            Toast.makeText(this,
                    "برای ادامه ی روند سفارش لازم است مکان یاب را فعال کنید", Toast.LENGTH_LONG)
                    .show();
            checkLocationEnabled();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen
    }

    @Override
    public void onClick(View v) {
        boolean isOpen;
        // Every click is routed by view id; the four buttons get this listener in initViews.
        switch (v.getId()) {
            case R.id.btn_call_support:
                // An empty cached number makes callSupport fetch it from the server, cache it and
                // dial it; otherwise the cached number is dialed directly.
                PreferenceStore preferenceStore = new PreferenceStore(this);
                String supportPhone = preferenceStore.getSupportPhone();
                if (supportPhone.equalsIgnoreCase("")) {
                    callSupport();
                } else {
                    dialPhoneNumber(supportPhone);
                }
                break;

            case R.id.btn_myloc:
                if (mapManager != null) {
                    mapManager.moveToMyLocation();
                }
                break;

            case R.id.btn_maxs:
                // Toggles the destination panel between visible and gone.
                isOpen = destLayout.getVisibility() == View.VISIBLE;
                destLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                break;

            case R.id.btn_stat:
                // statusKey is the pending status that this tap will post. The route label and the
                // map leg are recomputed for it before the request is sent.
                String statusKey = order.getData().getStatus();
                currentStatusKey = ErrorCodeMap.getCurrentStatus(statusKey, statusCodes);
                routeLabel = getRouteLabel();
                selectStatusLocation(statusKey);

                // Posts directly unless this is the signature step. The signature step is status
                // 11 with the skip flag off, or any status whose next flow entry is "end".
                // Example: with status "11" and the flag off, the signature fragment opens first.
                if ((skipStatusCheck || !statusKey.equals("11"))
                        && !ErrorCodeMap.getNextStatus(statusKey, statusCodes).equalsIgnoreCase("end")) {
                    updateDeliveryStatus(statusKey);
                } else {
                    showSignatureDialog(statusKey);
                }
                break;
        }
    }

    /**
     * **************************** Setup & Initialization ****************************
     */

    private void checkLocationEnabled() {
        // On API 19 and above it reads LOCATION_MODE, and a missing setting leaves the mode at
        // OFF, which counts as disabled. Older APIs treat an empty allowed-providers list as
        // disabled.
        boolean gpsStatus = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            gpsStatus = mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String providers = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            gpsStatus = !TextUtils.isEmpty(providers);
        }

        if (!gpsStatus) {
            AlertDialog.Builder gpsOptionsDialog = new AlertDialog.Builder(this);
            // Not cancelable. Its only button opens the system settings, and the return is handled
            // in onActivityResult with code 2.
            gpsOptionsDialog.setCancelable(false);
            gpsOptionsDialog.setMessage(getResources().getString(R.string.TXT_GPS_NOT_ENABLE));
            gpsOptionsDialog.setNeutralButton(
                    getResources().getString(R.string.TXT_ENABLE_GPS),
                    (dialog, which) -> openLocationSettings(dialog, which));
            alertDialog = gpsOptionsDialog.show();
        } else {
            // The order is loaded and the fonts applied only once location is confirmed on.
            loadOrderFromIntent();
            applyCustomFont();
        }
    }

    /**
     * Same check as checkLocationEnabled but without a dialog; onActivityResult uses it after
     * returning from settings.
     */
    private boolean isLocationEnabled() {
        boolean gpsStatus;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            gpsStatus = mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String providers = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            gpsStatus = !TextUtils.isEmpty(providers);
        }

        if (gpsStatus) {
            return true;
        }
        return false;
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        // Request code 2 is what onActivityResult matches to re-check location.
        startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 2);
    }

    /**
     * Missing extras or an empty cameFrom dismisses the screen. Catch-order, splash or main
     * sources parse the order and bind the views. Notification-service or tracker sources go
     * straight to cancel handling. Any other value does nothing, and the views stay unbound.
     */
    private void loadOrderFromIntent() {
        Intent intent = getIntent();
        Bundle intentData = intent.getExtras();
        if (intentData != null) {
            cameFrom = intentData.getString(getResources().getString(R.string.activityCameFromExtra));
            if (cameFrom == null || cameFrom.equals("")) {
                dismissOrderProcess();
                return;
            }
            if (cameFrom.equals(getResources().getString(R.string.ActCatchOrder))
                    || cameFrom.equals(getResources().getString(R.string.ActSplash))
                    || cameFrom.equals(getResources().getString(R.string.ActMain))) {

                String jsonOrder = intentData.getString(getResources()
                        .getString(R.string.catchOrderDetailsExtra));
                Gson gson = new Gson();
                order = gson.fromJson(jsonOrder, OrderResponse.class);
                // The price object starts from the order's own price until fetchOrderPrice
                // replaces it.
                price = new PriceResponse();
                price.initData();
                price.setPrice(order.getData().getPrice());
                initViews();
            } else if (cameFrom.equals(getResources().getString(R.string.notificationService))
                    || cameFrom.equals(getResources().getString(R.string.SrvTracker))) {
                onOrderCanceled();
            }
        } else {
            dismissOrderProcess();
        }
    }

    /**
     * Expects signatureFragment to be set; updateOrderStatusOnServer checks for null before
     * calling this.
     */
    private void removeSignatureFragment() {
        FragmentManager fmgr = getFragmentManager();
        FragmentTransaction ft = fmgr.beginTransaction();
        ft.remove(signatureFragment).commit();
    }

    /**
     * Requires order to be parsed; every later step reads order.getData() without a null check.
     */
    private void initViews() {
        rootLayout = (ConstraintLayout) findViewById(R.id.lytRoot);
        destLayout = (LinearLayout) findViewById(R.id.dst_lyt);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvWhoPays = (TextView) findViewById(R.id.tv_whopays);
        tvWorkers = (TextView) findViewById(R.id.tv_workers);
        tvInsurance = (TextView) findViewById(R.id.tv_insur);
        tvSrc = (TextView) findViewById(R.id.tv_src1);
        tvDst = (TextView) findViewById(R.id.tv_dst1);
        headerTitle = (TextView) findViewById(R.id.header_title);
        ivCallSrc = (ImageView) findViewById(R.id.iv_call_src1);
        ivCallDst = (ImageView) findViewById(R.id.iv_call_dst1);
        ivOrigin = (ImageView) findViewById(R.id.imageViewOrigin);

        btnStatus = (Button) findViewById(R.id.btn_stat);
        btnMyLocation = (AppCompatImageButton) findViewById(R.id.btn_myloc);
        btnMaximize = (AppCompatImageButton) findViewById(R.id.btn_maxs);
        btnCallSupport = (AppCompatImageButton) findViewById(R.id.btn_call_support);

        btnStatus.setOnClickListener(this);
        btnMyLocation.setOnClickListener(this);
        btnCallSupport.setOnClickListener(this);
        btnMaximize.setOnClickListener(this);

        // Route button - black text on a rounded background
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("مسیریابی پیشرفته");
        headerTitle.setClickable(true);
        headerTitle.setTextColor(Color.BLACK);
        headerTitle.setBackgroundResource(R.drawable.button_round_background);
        headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));

        // A one-slot array lets the click lambda store the dialog it creates, so the dialog's own
        // callbacks can dismiss it.
        final Dialog[] popup = new Dialog[1];
        headerTitle.setOnClickListener(view -> showNavigationDialog(popup, view));

        // The price string must be an integer, or Integer.parseInt throws. For example, "150000"
        // is grouped by formatPrice, converted to Persian digits and wrapped in the label and
        // currency text.
        tvPrice.setText(" هزینه اولیه: " +
                Utils.toPersianDigits(
                        Utils.formatPrice(
                                Integer.parseInt((order.getData().getPrice()))
                        )
                ) + " تومان ");

        tvSrc.setText(order.getData().getSourceAddress());
        // tvSrc starts on the source address; toggleDstName switches it to the source details when
        // those are non-empty.
        dstName = order.getData().getSourceAddress();
        dstPhone = order.getData().getSourceDetails();

        tvSrc.setOnClickListener(view -> toggleDstName(view));

        String orderInfo;
        // A non-empty worker count shows the yes text with the count; null or empty shows the none
        // text.
        if (order.getData().getWorkers() != null && !order.getData().getWorkers().equalsIgnoreCase("")) {
            orderInfo = "کارگر: " + "دارد/" + order.getData().getWorkers();
            orderInfo = orderInfo + " نفر";
        } else {
            orderInfo = "کارگر: " + "ندارد";
        }
        tvWorkers.setText(Utils.toPersianDigits(orderInfo));

        // Only an insurance value of "2" shows insurance as present.
        if (order.getData().getInsurance() != null && order.getData().getInsurance().equalsIgnoreCase("2")) {
            orderInfo = "بیمه: " + "دارد";
        } else {
            orderInfo = "بیمه: " + "ندارد";
        }
        tvInsurance.setText(orderInfo);

        // The cargo type is written into the tvWhoPays view, with a fallback text when null or
        // empty.
        if (order.getData().getCargoType() != null && !order.getData().getCargoType().equalsIgnoreCase("")) {
            orderInfo = "نوع بار: " + order.getData().getCargoType();
        } else {
            orderInfo = "نوع بار: " + "نامشخص";
        }
        tvWhoPays.setText(orderInfo);
        sessionManager = new PreferenceStore(this);
        // Order matters here. The map fragment is added first because setupOrderStatus schedules
        // route drawing on mapManager. The location service then restarts with this order's id.
        initMap();
        setupOrderStatus();
        startOrderTracking();

        // By Java precedence this reads as (skip flag off and status "13") or status "end". For
        // such an order the session is cleared and the payment dialog opens immediately.
        if (!skipStatusCheck && order.getData().getStatus().equals("13") || order.getData().getStatus().equals("end")) {
            sessionManager.setInOrder(false);
            sessionManager.setPendingOrder("");
            sessionManager.setOrderJson("");
            showPaymentDialog();
        }

        // Computed after setupOrderStatus has advanced the status, so the label and coordinates
        // point at the target of the pending status.
        routeLabel = getRouteLabel();
        // The feature guide runs only while it has been shown fewer than three times; its last
        // step raises the count.
        if (sessionManager.getGuideShownCount() < 3) {
            showDelayWarning();
        }
    }

    /**
     * Chains three showcases: the status button, then the route header 800 ms after the first
     * one's a(l) callback, then the support button. The last one's a(l) callback adds one to the
     * stored guide count.
     */
    private void showDelayWarning() {
        delayShown = true;
        Utils.showShowcase(this, "\nثبت تاخیر\n",
                "برای ثبت تاخیر سرویس ، لازم است مراحل سرویس را در زمان خود ثبت کنید.",
                btnStatus, new g() {
                    private void postRoutingShowcase() {
                        runOnUiThread(() -> showRoutingShowcase());
                    }

                    private void showRoutingShowcase() {
                        Utils.showShowcase(ActOrderProcess.this, "مسیریابی",
                                "با زدن این گزینه میتوانید از طریق نرم افزار های مسیریابی مسیر خود را پیدا کنید.",
                                headerTitle, new g() {
                                    @Override
                                    public void a(MotionEvent event) {
                                    }

                                    @Override
                                    public void a(l showcase) {
                                        Utils.showShowcase(ActOrderProcess.this, "تماس با پشتیبانی",
                                                "در صورت بروز هرگونه مشکل با پشتیبانی ترانو تماس بگیرید.",
                                                btnCallSupport, new g() {
                                                    @Override
                                                    public void a(MotionEvent event) {
                                                    }

                                                    @Override
                                                    public void a(l showcase) {
                                                        delayShown = false;
                                                        int delayCount = sessionManager.getGuideShownCount() + 1;
                                                        sessionManager.setGuideShownCount(delayCount);
                                                    }

                                                    @Override
                                                    public void b(l showcase) {
                                                    }

                                                    @Override
                                                    public void c(l showcase) {
                                                    }
                                                }, R.style.CustomShowcaseTheme3, true, false, true);
                                    }

                                    @Override
                                    public void b(l showcase) {
                                    }

                                    @Override
                                    public void c(l showcase) {
                                    }
                                }, R.style.CustomShowcaseTheme3, true, false, false);
                    }

                    @Override
                    public void a(MotionEvent event) {
                    }

                    @Override
                    public void a(l showcase) {
                        // A fresh Handler delays the next showcase by 800 ms, and runOnUiThread
                        // then opens it.
                        new Handler().postDelayed(() -> postRoutingShowcase(), 800L);
                    }

                    @Override
                    public void b(l showcase) {
                    }

                    @Override
                    public void c(l showcase) {
                    }
                }, R.style.CustomShowcaseTheme3, true, false, false);
    }

    /**
     * Picks the status flow from the destination count and shows the label for the pending status
     * on the button. It also wires the call icons and schedules the route drawing.
     */
    private void setupOrderStatus() {
        OrderInfo orderInfo = order.getData();
        ArrayList<OrderAddress> addresses = orderInfo.getDestinations();

        // With more than one destination, the labels for keys 7 and 43 in the shared
        // ErrorCodeMap.labels get the final-destination wording. The contains check keeps a later
        // order from applying the replacement twice.
        if (addresses.size() > 1) {
            String mainDest = (String) ErrorCodeMap.getLabels().get("7");

            if (!mainDest.contains("مقصد نهایی")) {
                mainDest = mainDest.replace("مقصد", "مقصد نهایی");
                ErrorCodeMap.labels.put("7", mainDest);
            }

            mainDest = (String) ErrorCodeMap.getLabels().get("43");
            if (!mainDest.contains("مقصد نهایی")) {
                mainDest = mainDest.replace("مقصد", "مقصد نهایی");
                ErrorCodeMap.labels.put("43", mainDest);
            }
        }

        int destCount = addresses.size();
        // Counts 1 to 5 pick their own flow, and any other count, 0 or 6 and up, falls back to the
        // one-destination flow. For example, 3 destinations use flowThreeDestinations.
        switch (destCount) {
            case 1:
                statusCodes = ErrorCodeMap.flowOneDestination;
                break;
            case 2:
                statusCodes = ErrorCodeMap.flowTwoDestinations;
                break;
            case 3:
                statusCodes = ErrorCodeMap.flowThreeDestinations;
                break;
            case 4:
                statusCodes = ErrorCodeMap.flowFourDestinations;
                break;
            case 5:
                statusCodes = ErrorCodeMap.flowFiveDestinations;
                break;
            default:
                statusCodes = ErrorCodeMap.flowOneDestination;
                break;
        }

        // A non-empty server status replaces the default "2".
        if (order.getData().getStatus() != null && !order.getData().getStatus().equalsIgnoreCase("")) {
            statusCode = order.getData().getStatus();
        }

        currentStatusKey = ErrorCodeMap.getCurrentStatus(statusCode, statusCodes);

        // The order's status becomes the next entry in the flow, which is what the button then
        // posts. statusCode is reused to hold that status's label for the button.
        if (statusCode != null) {
            String statusId = ErrorCodeMap.getNextStatus(statusCode, statusCodes);
            order.getData().setStatus(statusId);
            statusCode = (String) ErrorCodeMap.getLabels().get(statusId);
            btnStatus.setText(statusCode);
        } else {
            order.getData().setStatus("3");
            btnStatus.setText((CharSequence) ErrorCodeMap.getLabels().get("3"));
        }

        // The final destination is read at index size - 1, so the list must hold at least one
        // address.
        tvDst.setText(addresses.get(addresses.size() - 1).getAddress());

        // The source call icon appears only when a source phone exists; setPhoneCall wires it to
        // dial that number.
        if (orderInfo.getSourcePhone() != null) {
            ivCallSrc.setVisibility(View.VISIBLE);
            setPhoneCall(orderInfo.getSourcePhone());
        }

        if (addresses.get(addresses.size() - 1).getPhone() != null) {
            ivCallDst.setVisibility(View.VISIBLE);
            ivCallDst.setContentDescription(addresses.get(addresses.size() - 1).getPhone());
            ivCallDst.setOnClickListener(view -> dialLastDestination(addresses, view));
        }

        // Route drawing runs 2000 ms later on a new Handler, after the map fragment added in
        // initMap has been committed.
        new Handler().postDelayed(() -> showMapRoute(orderInfo), 2000);
    }

    private void initMap() {
        mapManager = new MapManager();
        addFragment(mapManager, R.id.mapContainer);
    }

    /**
     * Applies the named asset font across the views under rootLayout, which initViews must have
     * bound.
     */
    private void applyCustomFont() {
        FontApplier applier = new FontApplier();
        applier.apply(this, rootLayout,
                getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * **************************** API calls ****************************
     */

    private void callSupport() {
        // Returns silently with no message when there is no connection.
        NetworkUtils utilities = NetworkUtils.getInstance();
        if (!utilities.isConnected()) {
            return;
        }
        ApiClient client = new ApiClient(this);

        Call<SupportResponse> callSupport = client.supportService().getSupportTell();
        supportCallback = new Callback<SupportResponse>() {
            @Override
            public void onResponse(Call<SupportResponse> call, Response<SupportResponse> response) {
                // Each callback in this class stores a returned Authorization header as the new
                // session token before it looks at the body.
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    SupportResponse supportResponse = response.body();
                    // The number is cached and dialed only for a body status of "200" whose key
                    // matches the support-phone key; other bodies are ignored.
                    if (supportResponse.getStatus().equals("200")) {
                        if (supportResponse.getData().getKey()
                                .equals(getResources().getString(R.string.supportTellKey))) {
                            PreferenceStore sessionManager = new PreferenceStore(ActOrderProcess.this);
                            String phone = supportResponse.getData().getValue();
                            sessionManager.setSupportPhone(phone);
                            dialPhoneNumber(phone);
                        }
                    }
                } else {
                    showErrorMessage("برقراری ارتباط با مشکل مواجه شد.لطفا اتصال اینترنت خود را چک کنید");
                }
            }

            @Override
            public void onFailure(Call<SupportResponse> call, Throwable t) {
                showErrorMessage("اتصال اینترنت خود را چک کنید");
            }
        };
        callSupport.enqueue(supportCallback);
    }

    /**
     * Handles the payment dialog's cash button. Before payment is done it posts status 71, whose
     * 200 reply clears the session and closes the screen. After payment it switches the location
     * service to online tracking, ignoring any exception, and finishes.
     */
    private void onStatusButtonClick(View view) {
        if (paymentDone) {
            paymentDialog.dismiss();
            try {
                startOnlineTracking();
            } catch (Exception e) {
            }
            closeAndFinish();
            return;
        }

        updateDeliveryStatus("71");
    }

    private void dialLastDestination(ArrayList<OrderAddress> addresses, View v) {
        // ACTION_DIAL only opens the dialer with the last destination's number; it does not place
        // the call.
        Intent dialPhone = new Intent("android.intent.action.DIAL",
                Uri.fromParts("tel", addresses.get(addresses.size() - 1).getPhone(), null));
        startActivity(dialPhone);
    }

    /**
     * The message names the current state label and routeLabel. Yes reports a metric and opens a
     * geo URI for the stored coordinates. For example, "35.7" and "51.4" become
     * "geo:35.700000,51.400000", with Locale.ENGLISH keeping a dot as the decimal separator. Parse
     * errors and a missing map app are swallowed.
     */
    private void showNavigationDialog(Dialog[] popup, View viewC) {
        popup[0] = Utils.showConfirmDialog(this, "مسیریابی",
                "شما در وضعیت " + (String) ErrorCodeMap.getLabels().get(currentStatusKey) +
                        " هستید. آیا مایل به مسیریابی " + routeLabel + " هستید؟ ", "خیر", "بله", new DialogCallback() {
                    @Override
                    public void onNegative() {
                        popup[0].dismiss();
                    }

                    @Override
                    public void onPositive() {
                        popup[0].dismiss();
                        reportMetric();
                        String uri;
                        Intent intent;
                        try {
                            uri = String.format(Locale.ENGLISH, "geo:%f,%f",
                                    Float.parseFloat(latitude), Float.parseFloat(longitude));
                            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                            // The navigation app is started in a new, cleared task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void openOrderDetails(View v) {
        // Opens order details only when an order id exists.
        if (order != null && order.getData() != null && order.getData().getOrderId() != null) {
            startActivity(new Intent(this, ActOrderDetails.class)
                    .putExtra("orderId", order.getData().getOrderId()));
        }
    }

    /**
     * Encodes the signature image and posts it with the signer name to a path made from a resource
     * prefix plus the order id. On a "200" body it deletes the local image and posts the status
     * that required the signature. On "400" or "403" it shows the server message. Network failure
     * only hides the loading view.
     */
    private void submitSignature(String signerName, String imagePath, String status) {
        Utils.showLoading(this, getResources().getString(R.string.TXT_WAITING));
        SignatureHelper signatureHelper = new SignatureHelper();
        String encodedImage = signatureHelper.encodeImage(imagePath);
        String editSignature = getResources().getString(R.string.editSignatureOrders) +
                order.getData().getOrderId();

        SignatureRequest request = new SignatureRequest();
        request.setSignature(encodedImage);
        request.setSignerName(signerName);

        Call<SignatureResponse> call = new ApiClient(this).signatureService().editSignature(request, editSignature);
        signatureCallback = new Callback<SignatureResponse>() {
            @Override
            public void onResponse(Call<SignatureResponse> call, Response<SignatureResponse> response) {
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                Utils.hideLoading();
                if (response.isSuccessful()) {
                    SignatureResponse signatureResponse = response.body();
                    switch (signatureResponse.getStatus()) {
                        case "200":
                            signatureHelper.deleteImage(getApplicationContext(), imagePath);
                            updateDeliveryStatus(status);
                            break;
                        case "400":
                        case "403":
                            showErrorMessage(signatureResponse.getMessage());
                            break;
                    }
                } else {
                    showErrorMessage("برقراری ارتباط با مشکل مواجه شد.لطفا اتصال اینترنت خود را چک کنید");
                }
            }

            @Override
            public void onFailure(Call<SignatureResponse> call, Throwable t) {
                Utils.hideLoading();
            }
        };
        call.enqueue(signatureCallback);
    }

    /**
     * Same as openOrderDetails without null checks; the payment dialog switches to it once it is
     * already showing.
     */
    private void openOrderDetailsNoCheck(View v) {
        startActivity(new Intent(this, ActOrderDetails.class)
                .putExtra("orderId", order.getData().getOrderId()));
    }

    private void toggleDstName(View v) {
        String name;
        // Alternates only when the phone-side text is non-empty; otherwise tvSrc stays on the name
        // text.
        if (showingDstName && dstPhone != null && !dstPhone.equalsIgnoreCase("")) {
            name = dstPhone;
            showingDstName = false;
        } else {
            name = dstName;
            showingDstName = true;
        }
        tvSrc.setText(name);
    }

    /**
     * **************************** Signature dialog ****************************
     */

    private void showSignatureDialog(final String status) {
        // The fragment returns the signer name and image path. The status that triggered the
        // signature is then posted after the upload succeeds.
        SignatureFragment.SignatureListener listener = (signerName, imagePath) ->
                submitSignatureAndStatus(status, signerName, imagePath);

        signatureFragment = new SignatureFragment().setListener(listener);
        addFragment(signatureFragment, R.id.signatureContainer);
        // Storage permission is requested after the fragment is added, so the prompt appears over
        // the signature pad.
        requestStoragePermission(REQ_A);
    }

    private void submitSignatureAndStatus(String status, String signerName, String imagePath) {
        submitSignature(signerName, imagePath, status);
    }

    /**
     * **************************** Permissions ****************************
     */

    public void requestStoragePermission(final int requestCode) {
        // Prompts only on API 23 and above, only when not yet granted, and only for request code
        // REQ_A; other codes do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (requestCode == REQ_A) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQ_A);
                }
            }
        }
    }

    /**
     * **************************** Helpers & UI ****************************
     */

    private void dialPhone(String phoneNumber, View v) {
        // Uri.fromParts encodes the number as the scheme-specific part, while dialPhoneNumber
        // builds the URI by concatenating "tel:".
        Intent dialPhone = new Intent("android.intent.action.DIAL",
                Uri.fromParts("tel", phoneNumber, null));
        startActivity(dialPhone);
    }

    private void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    private void updateDeliveryStatus(final String droppedStatus) {
        // The loading view appears before the order check, so the early return has to hide it
        // again.
        Utils.showLoading(this, getResources().getString(R.string.TXT_WAITING));

        if (order == null || order.getData() == null || order.getData().getOrderId() == null) {
            Utils.hideLoading();
            return;
        }
        // The endpoint path is a resource prefix followed by the order id.
        String editStatus = getResources().getString(R.string.addDeliveriesStatus) +
                order.getData().getOrderId();

        StatusRequest tmp = new StatusRequest();
        tmp.setStatus(droppedStatus);

        ApiClient client = new ApiClient(this);

        Call<StatusResponse> call = client.deliveryService().addDeliveriesStatus(tmp, editStatus);
        updateStatusCallback = new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                Utils.hideLoading();
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    StatusResponse statusResponse = response.body();
                    switch (statusResponse.getStatus()) {
                        case "200":
                            // Status "71" on success ends the order: the session is cleared and
                            // the screen closes. Any other status advances the order to the next
                            // flow entry, relabels the button and saves or finishes the order
                            // through updateOrderStatusOnServer. Example: posting X on a "200"
                            // reply sets the order's status to getNextStatus(X).
                            if (droppedStatus.equalsIgnoreCase("71")) {
                                sessionManager.setInOrder(false);
                                sessionManager.setPendingOrder("");
                                sessionManager.setOrderJson("");
                                closeAndFinish();
                            } else {
                                String statusKey = ErrorCodeMap.getNextStatus(droppedStatus, statusCodes);
                                order.getData().setStatus(statusKey);
                                btnStatus.setText((CharSequence) ErrorCodeMap.getLabels().get(statusKey));
                                updateOrderStatusOnServer();
                            }
                            break;
                        case "500":
                            // A "500" body stops polling and, if the payment dialog views exist,
                            // switches them to the paid state.
                            stopPolling();
                            break;
                        case "400":
                        case "403":
                            showErrorMessage(statusResponse.getMessage());
                            // A "400" or "403" body shows the server message and stops the payment
                            // poll.
                            handler.removeCallbacks(pollRunnable);
                            break;
                    }
                } else {
                    showErrorMessage("دریافت اطلاعات با مشکل مواجه شد.لطفا دوباره تلاش کنید");
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                showErrorMessage("اتصال اینترنت خود را چک کنید");
                Utils.hideLoading();
            }
        };

        call.enqueue(updateStatusCallback);
    }

    /**
     * Makes no network call. While the order is still active (not "end", and not "13" unless the
     * skip flag is set), it marks the session in-order and saves the order JSON. Otherwise it
     * removes any signature fragment, clears the session and opens the payment dialog.
     */
    private void updateOrderStatusOnServer() {
        if (skipStatusCheck || !order.getData().getStatus().equals("13")) {
            if (!order.getData().getStatus().equals("end")) {
                sessionManager.setInOrder(true);
                Gson gson = new Gson();
                String json = gson.toJson(order);
                sessionManager.setOrderJson(json);
                return;
            }
        }

        if (signatureFragment != null) {
            removeSignatureFragment();
        }
        sessionManager.setInOrder(false);
        sessionManager.setPendingOrder("");
        sessionManager.setOrderJson("");
        showPaymentDialog();
    }

    /**
     * Reached through showErrorMessage, which runs it on the UI thread.
     */
    private void showToast(String text) {
        b_2.a(getBaseContext(), text, 1).show();
    }

    /**
     * **************************** Cancel handling ****************************
     */

    private void registerCancelReceiver() {
        // Listens locally for the action named by the orderCanceledExtra string. onReceive posts
        // the handling to a new Handler, and only a cancel for the current order id reaches
        // onOrderCanceled.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            private void handleCancel(Intent intent) {
                // Two payload forms are accepted: a JSON payload under orderCanceledExtra carrying
                // an order id, or a bare id under orderIdExtra. requireNonNull throws if the
                // broadcast has no extras at all.
                String orderInfo = Objects.requireNonNull(intent.getExtras())
                        .getString(getResources().getString(R.string.orderCanceledExtra));
                String tag;
                if (orderInfo != null) {
                    Gson gson = new Gson();
                    OrderCanceledPayload orderCanceledPayload = gson.fromJson(orderInfo,
                            OrderCanceledPayload.class);
                    if (orderCanceledPayload == null || order == null || order.getData() == null
                            || !orderCanceledPayload.getOrderId().equals(order.getData().getOrderId())) {
                        return;
                    }
                    tag = "ACTOPCancelBroadcast";
                } else {
                    if (order == null || order.getData() == null
                            || !Objects.requireNonNull(intent.getExtras()
                            .getString(getResources().getString(R.string.orderIdExtra)))
                            .equals(order.getData().getOrderId())) {
                        return;
                    }
                    tag = "ACTOPCancelBroadcast2";
                }
                Log.i(tag, "ok");
                onOrderCanceled();
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                new Handler().post(() -> handleCancel(intent));
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(
                getResources().getString(R.string.orderCanceledExtra)));
        cancelReceiver = receiver;
    }

    /**
     * Clears the map, shows the cancel layout and then, 100 ms later, starts the alarm and
     * countdown.
     */
    private void onOrderCanceled() {
        Log.i("ACTOPCancelBroadcast3", "ok");
        if (mapManager != null) {
            mapManager.clear();
        }
        showCanceledLayout();
        new Handler().postDelayed(() -> {
            startCatchCountdown();
        }, 100);
    }

    private void showCanceledLayout() {
        Intent intent = getIntent();
        // Relaunches this activity's own intent with REORDER_TO_FRONT so an existing instance
        // comes forward instead of a new one being created.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        Toast.makeText(getApplicationContext(), "سفارش لغو شد", Toast.LENGTH_LONG).show();
        Toast.makeText(getApplicationContext(), "سفارش لغو شد", Toast.LENGTH_LONG).show();

        // The cancel container replaces the main layout, and its button finishes the order
        // process.
        findViewById(R.id.cancelContainer).setVisibility(View.VISIBLE);
        findViewById(R.id.main_lyt).setVisibility(View.INVISIBLE);

        findViewById(R.id.cancel_action).setOnClickListener(view -> onCancelClick(view));
    }

    private void onCancelClick(View view) {
        // Stops the alarm and the countdown before dismissing, so neither continues after finish.
        runOnUiThread(() -> finishCanceledOrder());
    }

    private void finishCanceledOrder() {
        stopAlarm();
        stopCountdown();
        dismissOrderProcess();
    }

    /**
     * **************************** Alarm / countdown ****************************
     */

    private void startCatchCountdown() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wLock = null;
        if (powerManager != null) {
            wLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "TAG");
        }
        if (wLock != null) {
            wLock.acquire(10 * 60 * 1000L); // 10 minutes
            cancelWakeLock = wLock;
        }
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        if (sessionManager != null) {
            sessionManager.setInOrder(false);
        }
        sessionManager.setPendingOrder("");
        sessionManager.setOrderJson("");

        playAlarm();

        long startTime = System.currentTimeMillis() / 1000;
        long now = System.currentTimeMillis() / 1000;
        long elapsed = now - startTime;
        // Remaining seconds are the configured catch time minus the seconds elapsed between the
        // two clock reads. For example, a catch time of 60 with 0 elapsed gives 60; zero or less
        // skips the countdown and dismisses at once.
        int time = (int) (getResources().getInteger(R.integer.deliveryCatchTime) - elapsed);

        if (time > 0) {
            countdownTimer = new CountdownTimer();
            countdownTimer.setListener(new CountdownTimer.CountdownListener() {
                @Override
                public void onFinish() {
                    dismissOrderProcess();
                }

                @Override
                public void onTick(int secondsLeft, String formattedTime, int progress) {
                    runOnUiThread(() -> {
                        onTickUi();
                    });
                }
            }).start(getResources().getInteger(R.integer.deliveryCatchTime), time);
        } else {
            stopAlarm();
            stopCountdown();
            dismissOrderProcess();
        }
    }

    private static void onTickUi() {
    }

    private void playAlarm() {
        // Sets the music stream to volume index 15 with no flags, so no volume UI appears.
        AudioManager audManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audManager != null) {
            audManager.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        }

        // Any previous player is released before a fresh one is created from the raw resource; a
        // new player is not yet playing, so it starts.
        if (alarmPlayer != null) {
            alarmPlayer.release();
        }
        alarmPlayer = MediaPlayer.create(this, R.raw.order_alarm);

        if (alarmPlayer.isPlaying()) {
            alarmPlayer.seekTo(0);
        } else {
            alarmPlayer.start();
        }
    }

    /**
     * Pauses and rewinds instead of releasing, so the player can be reused until onDestroy
     * releases it.
     */
    private void stopAlarm() {
        if (alarmPlayer != null && alarmPlayer.isPlaying()) {
            alarmPlayer.pause();
            alarmPlayer.seekTo(0);
        }
    }

    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * **************************** Map interactions ****************************
     */

    private void showMapRoute(OrderInfo orderInfo) {
        // Source coordinates must be numeric strings, or Double.parseDouble throws inside the
        // delayed callback.
        LatLng srcLatlng = new LatLng(
                Double.parseDouble(orderInfo.getSourceLat()),
                Double.parseDouble(orderInfo.getSourceLng())
        );
        mapManager.showRoute(srcLatlng, orderInfo.getSourceAddress(), orderInfo.getSourcePhone(),
                orderInfo.getDestinations(), this);
    }

    /**
     * **************************** Dismissal & payment ****************************
     */

    private void stopLocationService() {
        // Stops LocationService; both tracking starters call this first so the service restarts
        // with fresh extras.
        Intent locService = new Intent(this, LocationService.class);
        stopService(locService);
    }

    private void startOrderTracking() {
        // Restarts the service with the order-process use case flag and this order's id.
        stopLocationService();
        Intent locService = new Intent(this, LocationService.class);
        locService.putExtra(getResources().getString(R.string.srvTrackUseCase),
                getResources().getString(R.string.srvTrackUseCaseFlagForOrderProcess));
        locService.putExtra(getResources().getString(R.string.orderIdExtra), order.getData().getOrderId());
        startService(locService);
    }

    private void startOnlineTracking() {
        // Restarts the service with the online-state use case flag and no order id.
        stopLocationService();
        Intent locService = new Intent(this, LocationService.class);
        locService.putExtra(getResources().getString(R.string.srvTrackUseCase),
                getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState));
        startService(locService);
    }

    /**
     * Cancels the order-process notification, stops location tracking and finishes. It is used for
     * missing intent data, the cancel button and the countdown's end.
     */
    private void dismissOrderProcess() {
        NotificationHelper notHelp1 = new NotificationHelper(this);
        notHelp1.cancel(getResources().getInteger(R.integer.notificationOrderProcessId));
        stopLocationService();
        finish();
    }

    /**
     * **************************** Utility helpers ****************************
     */

    public void showErrorMessage(String message) {
        // Runs the toast on the UI thread, so Retrofit callbacks and other threads can call it.
        runOnUiThread(() -> showToast(message));
    }

    /**
     * For status keys 5, 29, 31, 37 and 43 it targets destination 0, 1, 2, 3 or the last one. Each
     * branch redraws the route, repoints tvSrc, the map destination, the icons and the call
     * button, and hides the panel for 5000 ms. Other keys change nothing. Each branch expects the
     * destination list to contain its index.
     */
    public void selectStatusLocation(String selectedStatus) {
        switch (selectedStatus) {
            case "5":
                ArrayList<OrderAddress> addresses = order.getData().getDestinations();
                try {
                    // The route string is "lng,lat;lng,lat" from the last known location to the
                    // destination. Example: a fix at lng 51.4, lat 35.7 and a destination at
                    // "51.5", "35.8" gives "51.4,35.7;51.5,35.8". A missing fix throws, and the
                    // route is skipped.
                    String routes = mapManager.getLastLocation().getLongitude() + "," +
                            mapManager.getLastLocation().getLatitude() + ";" +
                            addresses.get(0).getLng() + "," +
                            addresses.get(0).getLat();
                    mapManager.drawRoute(routes);
                } catch (Exception eee) {

                }
                tvSrc.setText(addresses.get(0).getAddress());
                // The toggle resets to the name side for the new destination.
                showingDstName = true;
                dstName = addresses.get(0).getAddress();
                dstPhone = addresses.get(0).getDetails();
                try {
                    mapManager.setDestination(new LatLng(Double.parseDouble(addresses.get(0).getLat()),
                            Double.parseDouble(addresses.get(0).getLng())));
                } catch (Exception eee) {

                }
                Drawable dr = getResources().getDrawable(R.drawable.ic_phone_dst);
                ivCallSrc.setImageDrawable(dr);
                Drawable dr1 = getResources().getDrawable(R.drawable.ic_destination_1);
                ivOrigin.setImageDrawable(dr1);
                setPhoneCall(addresses.get(0).getPhone());
                hideLayoutDelayed(5000);
                break;
            case "29":
                addresses = order.getData().getDestinations();
                try {
                    String routes = mapManager.getLastLocation().getLongitude() + "," +
                            mapManager.getLastLocation().getLatitude() + ";" +
                            addresses.get(1).getLng() + "," +
                            addresses.get(1).getLat();
                    mapManager.drawRoute(routes);
                } catch (Exception eee) {

                }
                tvSrc.setText(addresses.get(1).getAddress());
                showingDstName = true;
                dstName = addresses.get(1).getAddress();
                dstPhone = addresses.get(1).getDetails();
                try {
                    mapManager.setDestination(new LatLng(Double.parseDouble(addresses.get(1).getLat()),
                            Double.parseDouble(addresses.get(1).getLng())));
                } catch (Exception eee) {

                }
                dr = getResources().getDrawable(R.drawable.ic_phone_dst);
                ivCallSrc.setImageDrawable(dr);
                dr1 = getResources().getDrawable(R.drawable.ic_destination_2);
                ivOrigin.setImageDrawable(dr1);
                setPhoneCall(addresses.get(1).getPhone());
                hideLayoutDelayed(5000);
                break;
            case "43":
                addresses = order.getData().getDestinations();
                try {
                    String routes = mapManager.getLastLocation().getLongitude() + "," +
                            mapManager.getLastLocation().getLatitude() + ";" +
                            addresses.get(addresses.size() - 1).getLng() + "," +
                            addresses.get(addresses.size() - 1).getLat();
                    mapManager.drawRoute(routes);
                } catch (Exception eee) {

                }
                tvSrc.setText(addresses.get(addresses.size() - 1).getAddress());
                showingDstName = true;
                dstName = addresses.get(addresses.size() - 1).getAddress();
                dstPhone = addresses.get(addresses.size() - 1).getDetails();
                try {
                    mapManager.setDestination(new LatLng(Double.parseDouble(addresses.get(addresses.size() - 1).getLat()),
                            Double.parseDouble(addresses.get(addresses.size() - 1).getLng())));
                } catch (Exception eee) {

                }
                dr = getResources().getDrawable(R.drawable.ic_phone_dst);
                ivCallSrc.setImageDrawable(dr);
                dr1 = getResources().getDrawable(R.drawable.ic_dst_location);
                ivOrigin.setImageDrawable(dr1);
                setPhoneCall(addresses.get(addresses.size() - 1).getPhone());
                hideLayoutDelayed(5000);
                break;
            case "31":
                addresses = order.getData().getDestinations();
                try {
                    String routes = mapManager.getLastLocation().getLongitude() + "," +
                            mapManager.getLastLocation().getLatitude() + ";" +
                            addresses.get(2).getLng() + "," +
                            addresses.get(2).getLat();
                    mapManager.drawRoute(routes);
                } catch (Exception eee) {

                }
                tvSrc.setText(addresses.get(2).getAddress());
                showingDstName = true;
                dstName = addresses.get(2).getAddress();
                dstPhone = addresses.get(2).getDetails();
                try {
                    mapManager.setDestination(new LatLng(Double.parseDouble(addresses.get(2).getLat()),
                            Double.parseDouble(addresses.get(2).getLng())));
                } catch (Exception eee) {

                }
                dr = getResources().getDrawable(R.drawable.ic_phone_dst);
                ivCallSrc.setImageDrawable(dr);
                dr1 = getResources().getDrawable(R.drawable.ic_destination_3);
                ivOrigin.setImageDrawable(dr1);
                setPhoneCall(addresses.get(2).getPhone());
                hideLayoutDelayed(5000);
                break;
            case "37":
                addresses = order.getData().getDestinations();
                try {
                    String routes = mapManager.getLastLocation().getLongitude() + "," +
                            mapManager.getLastLocation().getLatitude() + ";" +
                            addresses.get(3).getLng() + "," +
                            addresses.get(3).getLat();
                    mapManager.drawRoute(routes);
                } catch (Exception eee) {

                }
                tvSrc.setText(addresses.get(3).getAddress());
                showingDstName = true;
                dstName = addresses.get(3).getAddress();
                dstPhone = addresses.get(3).getDetails();
                try {
                    mapManager.setDestination(new LatLng(Double.parseDouble(addresses.get(3).getLat()),
                            Double.parseDouble(addresses.get(3).getLng())));
                } catch (Exception eee) {

                }
                dr = getResources().getDrawable(R.drawable.ic_phone_dst);
                ivCallSrc.setImageDrawable(dr);
                dr1 = getResources().getDrawable(R.drawable.ic_destination_4);
                ivOrigin.setImageDrawable(dr1);
                setPhoneCall(addresses.get(3).getPhone());
                hideLayoutDelayed(5000);
                break;
        }
    }

    public void setPhoneCall(String phone) {
        // The content description carries the number, and each call replaces the previous dial
        // listener.
        ivCallSrc.setContentDescription(phone);
        ivCallSrc.setOnClickListener(view -> dialPhone(phone, view));
    }

    /**
     * Adds with the framework FragmentManager; commit is asynchronous, so the fragment attaches
     * after this method returns.
     */
    public void addFragment(Fragment f, int address) {
        FragmentManager fmgr = getFragmentManager();
        FragmentTransaction ft = fmgr.beginTransaction();
        ft.add(address, f);
        ft.commit();
    }

    /**
     * Hides the destination panel now and shows it again after wait ms. Each call posts its own
     * runnable, so overlapping calls each reshow the panel when their own delay ends.
     */
    public void hideLayoutDelayed(long wait) {
        if (destLayout != null && destLayout.getVisibility() == View.VISIBLE) {
            destLayout.setVisibility(View.GONE);
        }
        if (destLayout != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        if (destLayout != null) {
                            destLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, wait);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops while the screen is not visible; onRestart resumes it if the payment
        // dialog is open.
        handler.removeCallbacks(pollRunnable);
    }

    public void reportMetric() {
        try {
            // Sends the event with the session's mobile number inside a hand-built JSON string;
            // any exception is swallowed.
            YandexMetrica.reportEvent("advanceTrackingEvent", "{\"mobile\" : \"" + SessionManager.getInstance().getMobile() + "\"}");
        } catch (Exception eee) {
        }
    }

    void showPaymentDialog() {
        // An open dialog only gets its cost refreshed and its details link switched to the
        // unchecked variant. Otherwise a non-cancelable dialog is built, styled and shown, and
        // only this path starts the price request and polling.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            if (order != null) {
                tvCost.setText(Utils.toPersianDigits(price.getData().getPrice()));
                tvDetails.setOnClickListener(view -> openOrderDetailsNoCheck(view));
            }
        } else {
            destLayout.setVisibility(View.GONE);
            paymentDialog = new Dialog(this);
            paymentDialog.setContentView(R.layout.dialog_payment);
            ConstraintLayout rootLayout = (ConstraintLayout) paymentDialog.findViewById(R.id.dialogLytRoot);
            paymentDialog.setCancelable(false);
            tvWarning = (TextView) paymentDialog.findViewById(R.id.tv_warning);
            tvCost = (TextView) paymentDialog.findViewById(R.id.tv_cost);
            btnCash = (Button) paymentDialog.findViewById(R.id.btn_cash);
            tvWarning.setText("نقدی از مشتری دریافت کنید یا منتظر پرداخت اعتباری باشید.");
            tvCost.setText(Utils.toPersianDigits(price.getData().getPrice()));
            FontApplier applier = new FontApplier();
            applier.apply(this, rootLayout,
                    getResources().getString(R.string.fontIranSansName_regular));
            tvDetails = (TextView) paymentDialog.findViewById(R.id.tv_details);
            tvDetails.setOnClickListener(view -> openOrderDetails(view));
            btnCash.setOnClickListener(view -> onStatusButtonClick(view));
            paymentDialog.show();

            // Fetch the price and start polling the order state
            startPricePolling();
        }
    }

    /**
     * The first poll is posted with zero delay; pollRunnable then reposts itself every 5000 ms.
     */
    private void startPricePolling() {
        // Immediately fetch the price
        fetchOrderPrice();
        // Then start polling the order state
        handler.postDelayed(pollRunnable, 0);
    }

    /**
     * A "200" body shows the price and opens order details. A "400", "401" or "403" body, or a
     * network failure, issues a new request right away with no delay.
     */
    private void fetchOrderPrice() {
        PriceRequest p = new PriceRequest();
        p.setOrderId(order.getData().getOrderId());
        ApiClient client = new ApiClient(this);
        Call<PriceResponse> call = client.priceService().calculateOrderPrice(p);
        call.enqueue(new Callback<PriceResponse>() {
            private void showPrice() {
                tvCost.setText(Utils.toPersianDigits(price.getData().getPrice()));
            }

            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                String auth = response.headers().get("Authorization");
                if (auth != null) {
                    SessionManager.getInstance().setToken(auth);
                }
                if (response.isSuccessful()) {
                    // The stored price is replaced by any successful body, including one whose
                    // status is not "200".
                    price = response.body();
                    switch (price.getStatus()) {
                        case "200":
                            // Price found: update the dialog and open the order details
                            runOnUiThread(() -> showPrice());
                            startActivity(new Intent(ActOrderProcess.this, ActOrderDetails.class)
                                    .putExtra("orderId", order.getData().getOrderId())
                            );
                            break;
                        case "400":
                        case "401":
                        case "403":
                            // Retry fetching the price
                            fetchOrderPrice();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                // API call failed, try again
                fetchOrderPrice();
            }
        });
    }

    /**
     * A "200" response replaces the current order with the response body. A "600"
     * response stops polling and marks the payment done.
     */
    private void pollOrderStatus() {
        // Each tick builds a new client and call; a network failure is ignored, and the next tick
        // tries again.
        ApiClient client = new ApiClient(this);
        Call<OrderResponse> payment = client.orderService().checkIsInOrder();

        checkOrderCallback = new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                String auth = response.headers().get("Authorization");
                if (auth != null) {
                    SessionManager.getInstance().setToken(auth);
                }
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                        order = response.body();
                    }
                    // Only "600" acts, by stopping polling and marking the payment done; "200" has
                    // already replaced the order above.
                    switch (response.body().getStatus()) {
                        case "200":
                        case "400":
                        case "403":
                            break;
                        case "600":
                            stopPolling();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
            }
        };

        payment.enqueue(checkOrderCallback);
    }

    void stopPolling() {
        // Called from a "600" poll reply and a "500" status reply. The paid state is shown only
        // when the payment dialog's views have been bound.
        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
        if (tvCost != null && tvWarning != null && btnCash != null) {
            runOnUiThread(() -> showPaymentDone());
        }
    }

    private void showPaymentDone() {
        // Setting paymentDone changes the cash button into a close action.
        tvCost.setText("پرداخت شد.");
        tvWarning.setText("");
        btnCash.setText("بستن");
        paymentDone = true;
    }

    void closeAndFinish() {
        // Dismisses the payment dialog if it is showing, then finishes.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        finish();
    }

    /**
     * This maps the status to the navigation target and also sets the latitude and longitude
     * fields used by showNavigationDialog. Status 3 or lower uses the source. 23 or 5 uses
     * destination 0, 29 or 47 uses destination 1, 31 or 53 uses destination 2, 37 or 59 uses
     * destination 3, 43 or 61 uses the last destination, and anything else uses destination 0.
     */
    public String getRouteLabel() {
        String label = "مبدا";
        // A status that is not an integer, such as "end", or a missing destination index, is
        // caught. The label computed so far is returned, and the stored coordinates keep whatever
        // was last written. For example, "end" returns the default source label and leaves
        // latitude and longitude unchanged.
        try {
            if (order != null && order.getData() != null) {
                String statusCode = order.getData().getStatus();
                if (Integer.parseInt(statusCode) <= 3) {
                    latitude = order.getData().getSourceLat();
                    longitude = order.getData().getSourceLng();
                    label = "مبدا";
                } else if (Integer.parseInt(statusCode) == 23 || Integer.parseInt(statusCode) == 5) {
                    latitude = order.getData().getDestinations().get(0).getLat();
                    longitude = order.getData().getDestinations().get(0).getLng();
                    label = "مقصد اول";
                } else if (Integer.parseInt(statusCode) == 29 || Integer.parseInt(statusCode) == 47) {
                    latitude = order.getData().getDestinations().get(1).getLat();
                    longitude = order.getData().getDestinations().get(1).getLng();
                    label = "مقصد دوم";
                } else if (Integer.parseInt(statusCode) == 31 || Integer.parseInt(statusCode) == 53) {
                    latitude = order.getData().getDestinations().get(2).getLat();
                    longitude = order.getData().getDestinations().get(2).getLng();
                    // With exactly three destinations index 2 is the last stop, so it gets the
                    // final-destination label; with four, index 3 does.
                    label = order.getData().getDestinations().size() == 3 ? "مقصد نهایی" : "مقصد سوم";
                } else if (Integer.parseInt(statusCode) == 37 || Integer.parseInt(statusCode) == 59) {
                    latitude = order.getData().getDestinations().get(3).getLat();
                    longitude = order.getData().getDestinations().get(3).getLng();
                    label = order.getData().getDestinations().size() == 4 ? "مقصد نهایی" : "مقصد چهارم";
                } else if (Integer.parseInt(statusCode) == 43 || Integer.parseInt(statusCode) == 61) {
                    // Uses size - 1, so statuses 43 and 61 target the final stop for any
                    // destination count.
                    int last = order.getData().getDestinations().size() - 1;
                    latitude = order.getData().getDestinations().get(last).getLat();
                    longitude = order.getData().getDestinations().get(last).getLng();
                    label = "مقصد نهایی";
                } else {
                    latitude = order.getData().getDestinations().get(0).getLat();
                    longitude = order.getData().getDestinations().get(0).getLng();
                    label = "مقصد";
                }
            }
        } catch (Exception e) {
        }

        return label;
    }
}
