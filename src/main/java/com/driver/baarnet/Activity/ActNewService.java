/*
 * Shows an incoming delivery order to a driver as a full-screen alert that can appear over the
 * lock screen, and lets the driver accept or reject it before a countdown runs out. onCreate wakes
 * the device and reads the order JSON and mode from the intent extras. bindViews then fills in
 * addresses, stops, price and extras, wires the tap and drag handlers, and starts the countdown
 * with its replaying alarm and per-tick vibration, unless the order is forced. Accepting or
 * rejecting sends a request through ApiClient; a caught order is either stored as a reservation or
 * saved as the active order and handed as JSON to ActOrderProcess. requestPending, orderFinished
 * and the dialog field are shared by the callbacks, the timer and the delayed auto-accept, so each
 * path can tell whether another has already acted; onDestroy stops sound, timer, vibration and any
 * catch request still in flight.
 */
package com.driver.baarnet.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.callback.DialogCallback;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.order.NewOrderPayload;
import com.driver.baarnet.data.request.CatchOrderRequest;
import com.driver.baarnet.data.request.RejectOrderRequest;
import com.driver.baarnet.data.response.OrderResponse;
import com.driver.baarnet.data.response.RejectOrderResponse;
import com.driver.baarnet.fragment.RouteMapFragment;
import com.driver.baarnet.util.CountdownTimer;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.NotificationHelper;
import com.driver.baarnet.util.PreferenceStore;
import com.driver.baarnet.util.SwipeTouchListener;
import com.driver.baarnet.util.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import flepsik.github.com.progress_ring.ProgressRingView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActNewService
        extends AppCompatActivity {
    /**
     * Number of times the alarm has been replayed after finishing; playAlarm's listener stops
     * replaying once this reaches four, so the sound plays at most five times.
     */
    int alarmRepeatCount = 0;
    /**
     * Set in bindViews when the order carries a schedule time; confirmOrder then takes the
     * reservation branch instead of opening the order process.
     */
    private boolean isScheduled = false;
    private NewOrderPayload order;
    /**
     * Taken when the activity instance is built, before onCreate; startCountdown measures the
     * elapsed seconds from it.
     */
    private long startTime = System.currentTimeMillis();
    private ConstraintLayout rootLayout;
    private ConstraintLayout accRejLayout;
    private CountdownTimer countdownTimer;
    private ProgressRingView progressRing;
    private TextView timerText;
    private TextView priceText;
    private TextView kmText;
    private TextView destText;
    private TextView destCompleteText;
    private ImageView acceptImage;
    private ImageView rejectImage;
    private TextView headerTitle;
    private ImageView headerIcon;
    private TextView destsText;
    private TextView packageTypeText;
    private TextView workerText;
    private TextView scheduleText;
    private ScrollView scrollView;
    private TextView descText;
    private boolean vibrateEnabled = true;
    private MediaPlayer alarmPlayer;
    /**
     * Retries of the catch request made so far on this screen; it is only ever incremented, never
     * reset.
     */
    private int catchRetryCount = 0;
    private ImageView circleAcceptImage;
    /**
     * True when the intent's mode extra equals the force-mode string; in that case no countdown,
     * alarm or vibration starts.
     */
    private boolean forceMode = false;
    /**
     * Set once the order has left this screen, by confirming the dialog or by onDestroy;
     * autoAcceptOrder returns early when it is set, so the order process is not opened twice.
     */
    private boolean orderFinished = false;
    /**
     * Gate against a second catch or reject while one is in flight. The drag handlers check it,
     * the tap handlers only set it, and the callbacks clear it on each outcome that keeps the
     * screen open.
     */
    private boolean requestPending = false;
    /**
     * True while the source view shows the short address; a tap on either source view switches to
     * the detail text and clears it.
     */
    private boolean sourceExpanded = true;
    private TextView sourceCompleteText;
    private TextView sourceText;
    /**
     * Same flag for the stop rows, one per stop, covering list indexes 0 to 4.
     */
    private boolean destExpanded = true;
    private boolean dest2Expanded = true;
    private ConstraintLayout dstLayout2;
    private TextView dest2Text;
    private TextView dest2CompleteText;
    private boolean dest3Expanded = true;
    private boolean dest4Expanded = true;
    private boolean dest5Expanded = true;
    private ConstraintLayout dstLayout3;
    private ConstraintLayout dstLayout4;
    private ConstraintLayout dstLayout5;
    private TextView dest3Text;
    private TextView dest3CompleteText;

    private Button bidButton;
    private Button mapButton;
    private TextView dest4Text;
    private TextView dest5Text;
    private TextView systemPriceText;
    /**
     * The confirm dialog from confirmOrder; finishIfNotShowing and autoAcceptOrder read it to tell
     * whether the driver is still looking at it.
     */
    Dialog dialog;
    private Callback<OrderResponse> catchCallback;
    /**
     * Kept so onDestroy can cancel the catch request; each retry replaces it with the new call.
     */
    private Call<OrderResponse> catchCall;
    private Callback<RejectOrderResponse> rejectCallback;
    /**
     * Non-null exactly while the map is shown; toggleMapView uses it as the shown or hidden state.
     */
    private RouteMapFragment mapFragment;

    /**
     * Works in whole seconds: the catch window from resources minus the seconds since startTime
     * gives what is left. With a window of 30 and 12 seconds already gone, 18 are left, so the
     * timer starts at 18 of 30. If nothing is left, the ring is zeroed and the screen closes
     * unless a dialog is showing. The alarm starts in both cases.
     */
    private void startCountdown(long startTime) {
        int totalCountDownTime;
        playAlarm();
        long startTimeSeconds = startTime / 1000;
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        // Only count down while part of the catch window is still left.
        if ((int) (getResources().getInteger(R.integer.deliveryCatchTime) - (currentTimeSeconds - startTimeSeconds)) > 0) {
            // In the start call, the assignment inside the argument list sets totalCountDownTime
            // to the full window, and the second argument is the seconds left, computed the same
            // way as in the check above.
            countdownTimer = new CountdownTimer();
            countdownTimer.setListener(new CountdownTimer.CountdownListener() {
                @Override
                public void onFinish() {
                    // When time runs out without an answer the screen closes, but not while the
                    // confirm dialog is up, so a caught order is not cut off by the timer.
                    finishIfNotShowing();
                }

                @Override
                public void onTick(int timeLeft, String timeLeftText, int percentRemaining) {
                    // Posted through runOnUiThread so the ring and text are changed on the main
                    // thread, whichever thread delivers the ticks.
                    runOnUiThread(() -> updateCountdown(percentRemaining, timeLeft));
                }

                @SuppressLint("DefaultLocale")
                private void updateCountdown(int remainPercentage, int timeLeftInSeconds) {
                    // The ring takes a fraction, so a percent of 75 becomes 0.75.
                    progressRing.setProgress((float) remainPercentage / 100);
                    // Pads single digits: 7 seconds becomes "00:07" and 18 becomes "00:18", then
                    // the digits are localized.
                    timerText.setText(Utils.localizeDigits(String.format("00:" + (timeLeftInSeconds < 10 ? "0" : "") + "%s", timeLeftInSeconds + "")));
                    // Buzzes for 200 ms on every tick until catch, reject or onDestroy clears
                    // vibrateEnabled.
                    if (vibrateEnabled) {
                        Vibrator vibrateService = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrateService != null) {
                            vibrateService.vibrate(200);
                        }
                    }
                }
            }).start(totalCountDownTime = getResources().getInteger(R.integer.deliveryCatchTime), (int) (totalCountDownTime - (currentTimeSeconds - startTimeSeconds)));
        } else {
            // No time left: the ring and text show zero before the screen tries to close.
            progressRing.setProgress(0);
            timerText.setText(getResources().getString(R.string.zeroTextView));
            finishIfNotShowing();
        }
    }

    /**
     * Tap path to rejection; it sets the same requestPending flag the drag handlers read, so a
     * later drag does not send a second request.
     */
    private void onRejectClick(View view) {
        this.requestPending = true;
        rejectOrder2(this.order.getOrderId());
    }

    /**
     * Called only after the server answered 200 to the catch. Scheduled orders are recorded by
     * schedule id and the screen closes on confirm. Immediate orders become the active order and
     * go to ActOrderProcess, either when the driver confirms or after seven seconds.
     */
    private void confirmOrder(OrderResponse response) {
        if (isScheduled) {
            // The schedule id is persisted before the dialog appears, so it is saved even if the
            // driver never confirms.
            new PreferenceStore(this).saveScheduledOrder(response.getData().getScheduleId());

            Log.i("ACNorderDetailS", response.getData().getScheduleId());
            dialog = Utils.showConfirmDialog(this, "تایید رزرو", "سفارش در لیست رزرو قرار گرفت. میتوانید آن را از منوی رزروهای شما ببینید.", "", "تایید", new DialogCallback() {
                @Override
                public void onCancel() {

                }


                @Override
                @SuppressLint("DefaultLocale")
                public void onConfirm() {
                    dialog.dismiss();
                    // For a reservation nothing is stored as active; the screen just closes.
                    finish();
                }
            });


        } else {
            dialog = Utils.showConfirmDialog(this, "تایید سفارش", "پذیرش سفارش توسط شما با موفقیت انجام شد", "", "تایید", new DialogCallback() {
                @Override
                public void onCancel() {

                }


                @Override
                @SuppressLint("DefaultLocale")
                public void onConfirm() {
                    dialog.dismiss();
                    // Set before opening the process so the pending seven-second auto-accept
                    // returns instead of opening it again.
                    orderFinished = true;
                    PreferenceStore preferenceStore = new PreferenceStore(ActNewService.this);
                    Gson gsonDelivery = new Gson();
                    // The whole response is stored as JSON; openOrderProcess serializes it again
                    // for the intent.
                    String toJson = gsonDelivery.toJson(response);

                    Log.i("ACNorderDetailS", toJson);
                    // The active-order flag, JSON and id are written together; autoAcceptOrder
                    // writes the same three.
                    preferenceStore.setHasActiveOrder(true);
                    preferenceStore.setActiveOrderJson(toJson);
                    preferenceStore.setActiveOrderId(response.getData().getOrderId());
                    openOrderProcess(response);
                }
            });
            // Move on by itself if the driver does not confirm the dialog in time.
            new Handler().postDelayed(() -> autoAcceptOrder(response), 7000);

        }
    }

    /**
     * Tap path to acceptance; it sets requestPending so the drag handler will not send a second
     * catch.
     */
    private void onAcceptClick(View view) {
        this.requestPending = true;
        catchOrder2(this.order.getOrderId());
    }

    /**
     * Passes the response as a JSON string, plus an extra naming this screen as the source, and
     * then finishes. The finish leads to onDestroy, which sets orderFinished, so a pending
     * auto-accept does nothing.
     */
    private void openOrderProcess(OrderResponse orderResponse) {
        final Intent intent = new Intent(this, ActOrderProcess.class);
        Gson gsonDelivery = new Gson();
        String orderDetailsJson = gsonDelivery.toJson(orderResponse);
        intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.ActCatchOrder));
        intent.putExtra(getResources().getString(R.string.catchOrderDetailsExtra), (orderDetailsJson));
        startActivity(intent);
        finish();

    }

    /**
     * Sends the catch request for the order id. Sound and vibration stop first, so they end as
     * soon as the driver acts, whatever the outcome. Each retry calls this method again, building
     * a new request and callback, showing the progress dialog again and replacing catchCall.
     */
    private void catchOrder2(final String orderId) {
        Utils.showProgressDialog(this, getResources().getString(R.string.TXT_WAITING));
        stopAlarm();
        vibrateEnabled = false;
        CatchOrderRequest request = new CatchOrderRequest();
        request.setOrderId(orderId);
        ApiClient apiClient = new ApiClient(this);
        Call<OrderResponse> call = apiClient.getService().catchOrder(request);
        this.catchCallback = new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                Utils.hideProgressDialog();
                // A returned Authorization header replaces the session token on every response,
                // including error responses, before the body is read.
                String authHeader = response.headers().get("Authorization");
                if (authHeader != null) {
                    SessionManager.getInstance().setToken(authHeader);
                }
                requestPending = false;
                // HTTP success only means the body can be read; the actual outcome is the status
                // string inside it.
                if (response.isSuccessful()) {
                    OrderResponse orderResponse = response.body();
                    String status = orderResponse.getStatus();
                    String message;
                    switch (status) {
                        // Caught: confirmOrder shows the dialog, which also stops the timer's end
                        // from closing the screen.
                        case "200":
                            Log.i("catchTheOrder1", orderResponse.getMessage());
                            confirmOrder(orderResponse);
                            break;
                        // An unauthorized status in the body runs the shared handler and closes
                        // the screen unless a dialog is up.
                        case "401":
                            Utils.handleUnauthorized((Context) ActNewService.this);
                            finishIfNotShowing();
                            break;
                        // For 400 the server's message is shown and the screen closes; any other
                        // status shows the message and leaves the screen open for another try.
                        case "400":
                            message = orderResponse.getMessage();
                            Log.i("catchTheOrder2", message);
                            showMessageOnUiThread(orderResponse.getMessage());
                            finishIfNotShowing();
                            break;
                        default:
                            message = orderResponse.getMessage();
                            Log.i("catchTheOrder3", message);
                            showMessageOnUiThread(orderResponse.getMessage());
                            break;
                    }
                } else {
                    // Non-2xx HTTP answers retry just like network failures. With the count at 0,
                    // a failed first attempt is followed by four retries, five attempts in all,
                    // and only the fifth failure shows the message. Since the count is never
                    // reset, later attempts on the same screen get no further retries.
                    if (catchRetryCount < 4) {
                        catchRetryCount++;
                        catchOrder2(orderId);
                    } else {
                        showMessageOnUiThread("برقراری ارتباط با مشکل مواجه شد.لطفا دوباره تلاش کنید");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // A cancelled call, as cancelled by onDestroy, returns here without touching views
                // or retrying.
                if (call.isCanceled()) {
                    return;
                }
                requestPending = false;
                Utils.hideProgressDialog();
                // After the fourth retry a failure shows a message. requestPending is already false,
                // so the driver can swipe again.
                if (catchRetryCount < 4) {
                    catchRetryCount++;
                    catchOrder2(orderId);
                } else {
                    showMessageOnUiThread("برقراری ارتباط با مشکل مواجه شد.لطفا دوباره تلاش کنید");
                }
            }
        };
        this.catchCall = call;
        call.enqueue(this.catchCallback);
    }

    /**
     * Tap toggle for the fifth stop, index 4. If the row shows its address and that stop has
     * non-empty detail, a tap shows the detail and clears the flag; the next tap, or any tap when
     * there is no detail, puts the address back and sets the flag. bindViews makes this row
     * visible only when the list has at least five stops.
     */
    private void toggleDest5Text(View view) {
        if (this.dest5Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(4)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(4)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest5Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(4)).getAddressDetail());
            this.dest5Expanded = false;
            return;
        }
        this.dest5Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(4)).getAddress());
        this.dest5Expanded = true;
    }

    /**
     * Runs seven seconds after an immediate order is caught. If the driver has already confirmed,
     * or the screen was destroyed, orderFinished is set and nothing happens; otherwise it closes
     * the dialog and does what the dialog's confirm does.
     */
    private void autoAcceptOrder(OrderResponse response) {
        if (this.orderFinished) {
            return;
        }
        // dialog is assigned in confirmOrder before this call is posted, so it is set here.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        PreferenceStore preferenceStore = new PreferenceStore(this);
        Gson gsonDelivery = new Gson();
        String toJson = gsonDelivery.toJson(response);

        Log.i("ACNorderDetailS", toJson);
        preferenceStore.setHasActiveOrder(true);
        preferenceStore.setActiveOrderJson(toJson);
        preferenceStore.setActiveOrderId(response.getData().getOrderId());
        openOrderProcess(response);
    }

    /**
     * Follows catchOrder2 but never retries. The screen closes on a 200 or 401 body and on any
     * network failure, and stays open with a message on other statuses or on non-2xx answers.
     */
    private void rejectOrder2(String orderId) {
        stopAlarm();
        Utils.showProgressDialog(this, getResources().getString(R.string.TXT_WAITING));
        vibrateEnabled = false;
        RejectOrderRequest request = new RejectOrderRequest();
        request.setOrderId(orderId);
        ApiClient apiClient = new ApiClient(this);
        Call<RejectOrderResponse> call = apiClient.getService().rejectOrder(request);
        this.rejectCallback = new Callback<RejectOrderResponse>() {
            @Override
            public void onResponse(Call<RejectOrderResponse> call, Response<RejectOrderResponse> response) {
                Utils.hideProgressDialog();
                // The token refresh works the same way as in the catch callback.
                String authHeader = response.headers().get("Authorization");
                if (authHeader != null) {
                    SessionManager.getInstance().setToken(authHeader);
                }
                if (response.isSuccessful()) {
                    RejectOrderResponse responseBody = response.body();
                    String status = responseBody.getStatus();
                    switch (status) {
                        case "200":
                            Log.i("ACNrejectCatchOrder", "ok");
                            break;
                        case "401":
                            Log.i("ACNrejectCatchOrder2", "ok");
                            // Clears the gate and runs the unauthorized handler, then leaves the
                            // switch and reaches the finish below.
                            requestPending = false;
                            Utils.handleUnauthorized((Context) ActNewService.this);
                            break;
                        default:
                            Log.i("ACNrejectCatchOrder3", "ok");
                            requestPending = false;
                            showMessageOnUiThread(responseBody.getMessage());
                            // This return skips the finish, so the driver stays on the screen and
                            // can try again.
                            return;
                    }
                    finish();
                    return;
                }
                Log.i("ACNrejectCatchOrder4", "ok");
                requestPending = false;
                showMessageOnUiThread("برقراری ارتباط با مشکل مواجه شد.لطفا دوباره تلاش کنید");
            }

            @Override
            public void onFailure(Call<RejectOrderResponse> call, Throwable t) {
                Log.i("ACNrejectCatchOrder5", "ok");
                requestPending = false;
                Utils.hideProgressDialog();
                // A failed reject still closes the screen.
                finish();
            }
        };
        // The reject call is not kept in a field; onDestroy only drops rejectCallback.
        call.enqueue(this.rejectCallback);
    }

    /**
     * Same toggle for the fourth stop, index 3; its row is visible only when there are at least
     * four stops.
     */
    private void toggleDest4Text(View view) {
        if (this.dest4Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(3)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(3)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest4Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(3)).getAddressDetail());
            this.dest4Expanded = false;
            return;
        }
        this.dest4Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(3)).getAddress());
        this.dest4Expanded = true;
    }

    /**
     * Uses the base context; network callbacks reach it only through showMessageOnUiThread, so it
     * runs on the main thread.
     */
    private void showToast(String message) {
        b.a.a.b_2.a(getBaseContext(), message, 1).show();
    }

    /**
     * Same toggle for the third stop, index 2, bound to the detail label; toggleDest3Label below
     * has the same body and is bound to the address text.
     */
    private void toggleDest3Text(View view) {
        if (this.dest3Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest3Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail());
            this.dest3Expanded = false;
            return;
        }
        this.dest3Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddress());
        this.dest3Expanded = true;
    }

    /**
     * Address-text handler for the third stop; it shares dest3Expanded with the detail-label
     * handler, so taps on either view alternate the text.
     */
    private void toggleDest3Label(View view) {
        if (this.dest3Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest3Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail());
            this.dest3Expanded = false;
            return;
        }
        this.dest3Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddress());
        this.dest3Expanded = true;
    }

    /**
     * Same toggle for the second stop, index 1, bound to the detail label.
     */
    private void toggleDest2Text(View view) {
        if (this.dest2Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest2Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail());
            this.dest2Expanded = false;
            return;
        }
        this.dest2Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddress());
        this.dest2Expanded = true;
    }

    /**
     * Address-text handler for the second stop, sharing dest2Expanded with the detail-label
     * handler.
     */
    private void toggleDest2Label(View view) {
        if (this.dest2Expanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail().equalsIgnoreCase("")) {
            this.dest2Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail());
            this.dest2Expanded = false;
            return;
        }
        this.dest2Text.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddress());
        this.dest2Expanded = true;
    }

    /**
     * Same toggle for the first stop, index 0, which bindViews always shows when an order is
     * bound.
     */
    private void toggleDestText(View view) {
        if (this.destExpanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail().equalsIgnoreCase("")) {
            this.destText.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail());
            this.destExpanded = false;
            return;
        }
        this.destText.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddress());
        this.destExpanded = true;
    }

    /**
     * Address-text handler for the first stop, sharing destExpanded with the detail-label handler.
     */
    private void toggleDestLabel(View view) {
        if (this.destExpanded && ((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail().equalsIgnoreCase("")) {
            this.destText.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail());
            this.destExpanded = false;
            return;
        }
        this.destText.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddress());
        this.destExpanded = true;
    }

    /**
     * The source toggle reads the order's own source fields, not the destination list.
     */
    private void toggleSourceText(View view) {
        if (this.sourceExpanded && this.order.getSourceAddressDetail() != null && !this.order.getSourceAddressDetail().equalsIgnoreCase("")) {
            this.sourceText.setText(this.order.getSourceAddressDetail());
            this.sourceExpanded = false;
            return;
        }
        this.sourceText.setText(this.order.getSourceAddress());
        this.sourceExpanded = true;
    }

    /**
     * Address-text handler for the source, sharing sourceExpanded with the detail-label handler.
     */
    private void toggleSourceLabel(View view) {
        if (this.sourceExpanded && this.order.getSourceAddressDetail() != null && !this.order.getSourceAddressDetail().equalsIgnoreCase("")) {
            this.sourceText.setText(this.order.getSourceAddressDetail());
            this.sourceExpanded = false;
            return;
        }
        this.sourceText.setText(this.order.getSourceAddress());
        this.sourceExpanded = true;
    }
    /**
     * A null mapFragment means the map is hidden. Showing it recolors the timer, price and ring
     * and relabels the button to go back to the price. Hiding it restores white and the map label.
     */
    private void toggleMapView(View view) {
        if(mapFragment==null){
            timerText.setTextColor(getResources().getColor(R.color.colorDrawerShowcase));
            priceText.setTextColor(getResources().getColor(R.color.colorDrawerShowcase));
            progressRing.setProgressFillColor(getResources().getColor(R.color.colorDrawerShowcase));
            mapButton.setText("مشاهده قیمت");



            showMapFragment();
        }else{
            timerText.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
            priceText.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
            progressRing.setProgressFillColor(getResources().getColor(R.color.WHITE_ALPHA_100));
            hideMapFragment();
            mapButton.setText("مشاهده نقشه");



        }
    }

    /**
     * Looks up every view and then, when an order was parsed, fills in the source, stops, price,
     * worker, package, schedule, description and distance, and wires the toggles. The accept,
     * reject and drag listeners are set even without an order. The countdown or forced branch
     * starts last, so the alarm begins only after the screen is filled.
     */
    @SuppressLint("DefaultLocale")
    private void bindViews() {
        this.rootLayout = (ConstraintLayout) findViewById(R.id.lytRoot);
        this.dstLayout2 = (ConstraintLayout) findViewById(R.id.dst_lyt_2);
        this.dstLayout3 = (ConstraintLayout) findViewById(R.id.dst_lyt_3);
        this.dstLayout4 = (ConstraintLayout) findViewById(R.id.dst_lyt_4);
        this.dstLayout5 = (ConstraintLayout) findViewById(R.id.dst_lyt_5);
        this.accRejLayout = (ConstraintLayout) findViewById(R.id.acc_rej_lyt);
        this.progressRing = (ProgressRingView) findViewById(R.id.progress_bar);
        this.timerText = (TextView) findViewById(R.id.txtTimer);
        this.destText = (TextView) findViewById(R.id.tv_dst);
        this.destCompleteText = (TextView) findViewById(R.id.tv_dst_com);
        this.dest2Text = (TextView) findViewById(R.id.tv_dst2);
        this.dest2CompleteText = (TextView) findViewById(R.id.tv_dst2_com);
        this.dest3Text = (TextView) findViewById(R.id.tv_dst3);
        this.dest3CompleteText = (TextView) findViewById(R.id.tv_dst3_com);
        this.dest4Text = (TextView) findViewById(R.id.tv_dst4);
        this.dest5Text = (TextView) findViewById(R.id.tv_dst5);
        this.destsText = (TextView) findViewById(R.id.tv_dsts);
        this.priceText = (TextView) findViewById(R.id.tv_price);
        this.systemPriceText = (TextView) findViewById(R.id.txt_sys);
        this.kmText = (TextView) findViewById(R.id.txt_km);
        this.bidButton = (Button) findViewById(R.id.btn_bid);
        this.mapButton=(Button)findViewById(R.id.btn_map);
        this.packageTypeText = (TextView) findViewById(R.id.tv_package_type);
        this.sourceText = (TextView) findViewById(R.id.tv_src);
        this.sourceCompleteText = (TextView) findViewById(R.id.tv_src_com);
        this.headerTitle = (TextView) findViewById(R.id.header_title);
        this.workerText = (TextView) findViewById(R.id.tv_worker);
        this.descText = (TextView) findViewById(R.id.tv_desc);
        this.scheduleText = (TextView) findViewById(R.id.sch_tv);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.acceptImage = (ImageView) findViewById(R.id.iv_accept);
        this.circleAcceptImage = (ImageView) findViewById(R.id.iv_circle_acc);
        this.rejectImage = (ImageView) findViewById(R.id.iv_reject);
        this.headerIcon = (ImageView) findViewById(R.id.header_icon);
        AppCompatImageButton homeMenuBtn = (AppCompatImageButton) findViewById(R.id.home_menu_btn);
        // This screen hides the header icon and menu button and shows only the title in the
        // regular font.
        this.headerIcon.setVisibility(View.GONE);
        homeMenuBtn.setVisibility(View.GONE);
        this.headerTitle.setText(R.string.TXT_ACCPET_ORDER);
        this.headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        mapButton.setOnClickListener(v -> toggleMapView(v));
        if (this.order != null) {
            // If the system price is non-empty and differs from the order price, the bid button
            // and the system price are shown. Both prices are strings, and Integer.parseInt throws
            // NumberFormatException on text that is not a number.
            if (!this.order.getSystemPrice().equalsIgnoreCase(this.order.getPrice()) && !this.order.getSystemPrice().equalsIgnoreCase("")) {
                this.bidButton.setVisibility(View.VISIBLE);
                this.systemPriceText.setVisibility(View.VISIBLE);
                this.systemPriceText.setText(" مبلغ سیستم: " + Utils.localizeDigits(Utils.formatNumber(Integer.parseInt(this.order.getSystemPrice()))) + " تومان ");
            }
            this.sourceText.setText(this.order.getSourceAddress());
            // The detail label appears only when there is detail text to switch to.
            if (this.order.getSourceAddressDetail() != null && !this.order.getSourceAddressDetail().equalsIgnoreCase("")) {
                this.sourceCompleteText.setVisibility(View.VISIBLE);
            }
            this.sourceText.setOnClickListener(v -> toggleSourceLabel(v));
            this.sourceCompleteText.setOnClickListener(v -> toggleSourceText(v));
            this.destText.setText(((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddress());
            if (((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(0)).getAddressDetail().equalsIgnoreCase("")) {
                this.destCompleteText.setVisibility(View.VISIBLE);
            }
            this.destText.setOnClickListener(v -> toggleDestLabel(v));
            this.destCompleteText.setOnClickListener(v -> toggleDestText(v));
            // The size checks guard the reads at index 1 and 2 when the order has fewer stops.
            if(this.order.getDestinations().size()>1){
                if (((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(1)).getAddressDetail().equalsIgnoreCase("")) {
                    this.dest2CompleteText.setVisibility(View.VISIBLE);
                }
            }

            this.dest2Text.setOnClickListener(v -> toggleDest2Label(v));
            this.dest2CompleteText.setOnClickListener(v -> toggleDest2Text(v));
            if(this.order.getDestinations().size()>2){
                if (((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail() != null && !((NewOrderPayload.OrderStop) this.order.getDestinations().get(2)).getAddressDetail().equalsIgnoreCase("")) {
                    this.dest3CompleteText.setVisibility(View.VISIBLE);
                }
            }
            this.dest3Text.setOnClickListener(v -> toggleDest3Label(v));
            this.dest3CompleteText.setOnClickListener(v -> toggleDest3Text(v));
            // The fourth and fifth rows get only an address-view handler.
            this.dest4Text.setOnClickListener(v -> toggleDest4Text(v));
            this.dest5Text.setOnClickListener(v -> toggleDest5Text(v));
            this.priceText.setText(Utils.localizeDigits(Utils.formatNumber(Integer.parseInt(this.order.getPrice()))) + " تومان ");
            String workerMsg = "کارگر: ";
            // The worker line reads "none" when empty; otherwise it reads "has", a slash and the
            // worker value.
            if (this.order.getWorker() == null || this.order.getWorker().equalsIgnoreCase("")) {
                workerMsg = workerMsg + "ندارد";
            } else {
                workerMsg = workerMsg + "دارد" + "/" + this.order.getWorker();
            }
            this.workerText.setText(workerMsg);
            String packMsg = "";
            if (this.order.getPackageType() == null || this.order.getPackageType().equalsIgnoreCase("")) {
                // INVISIBLE keeps the label's space in the layout, unlike GONE.
                this.packageTypeText.setVisibility(View.INVISIBLE);
            } else {
                packMsg = packMsg + "نوع بار:" + this.order.getPackageType();
                this.packageTypeText.setText(packMsg);
            }
            // With one stop or none, the multi-stop label stays hidden and no extra rows appear.
            // With more stops, each stop after the first gets a row up to the fifth; later stops
            // get none.
            if (this.order.getDestinations() == null || this.order.getDestinations().size() <= 1) {
                this.destsText.setVisibility(View.INVISIBLE);
            } else {
                this.destsText.setText("چند مقصده:" + "است");
                // i is the list position; for three stops the loop shows rows two and three and
                // leaves four and five hidden.
                int i = 0;
                // The first stop is shown above; the others fill the extra rows.
                for (NewOrderPayload.OrderStop dst : this.order.getDestinations()) {
                    switch (i) {
                        case 0:
                            break;
                        case 1:
                            this.dstLayout2.setVisibility(View.VISIBLE);
                            this.dest2Text.setText(dst.getAddress());
                            break;
                        case 2:
                            this.dstLayout3.setVisibility(View.VISIBLE);
                            this.dest3Text.setText(dst.getAddress());
                            break;
                        case 3:
                            this.dstLayout4.setVisibility(View.VISIBLE);
                            this.dest4Text.setText(dst.getAddress());
                            break;
                        case 4:
                            this.dstLayout5.setVisibility(View.VISIBLE);
                            this.dest5Text.setText(dst.getAddress());
                            break;
                    }

                    i++;
                }
            }
            if (this.order.getScheduleTime() == null || this.order.getScheduleTime().equalsIgnoreCase("")) {
                this.scheduleText.setVisibility(View.GONE);
            } else {
                this.scheduleText.setText("زمانبندی شده برای:" + Utils.localizeDigits(this.order.getScheduleTime()));
                // confirmOrder reads this to choose the reservation path.
                isScheduled = true;
            }
            if (this.order.getDescription() != null && !this.order.getDescription().equalsIgnoreCase("")) {
                this.descText.setVisibility(View.VISIBLE);
                this.descText.setText(this.order.getDescription());
            }
        }
        findViewById(R.id.iv_accept).setOnClickListener(v -> onAcceptClick(v));
        findViewById(R.id.iv_reject).setOnClickListener(v -> onRejectClick(v));
        // The drag handlers divide diffY by 10 and compare with 32, so the threshold is 320. A
        // drag of 400 gives 40 and sends the catch, while 300 gives 30 and does nothing. The
        // negative side mirrors this for reject. requestPending is set before the request, so
        // further move events in the same drag send nothing.
        this.circleAcceptImage.setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {
                Toast.makeText(ActNewService.this, "top", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDragPositive(float diffY) {
                if (diffY / 10.0F > 32.0F && !requestPending) {
                    requestPending = true;
                    catchOrder2(order.getOrderId());
                }
            }

            @Override
            public void onSwipeBottom() {
                Toast.makeText(ActNewService.this, "bottom", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDragNegative(float diffY) {
                if (diffY / 10.0F < -32.0F && !requestPending) {
                    requestPending = true;
                    rejectOrder2(order.getOrderId());
                }
            }
        });
        // Force mode skips startCountdown, so there is no timer, alarm or vibration, and nothing
        // closes the screen by itself.
        if (this.forceMode) {
            handleForcedOrder();
        } else {
            startCountdown(this.startTime);
        }
        // Distance is shown only when it is non-null, non-empty and not "0". Any exception here is
        // swallowed, so the rest of the screen stays usable.
        try {
            if (order.getDistance() != null && !order.getDistance().equals("") && !order.getDistance().equals("0")) {
                kmText.setVisibility(View.VISIBLE);
                kmText.setText(Utils.localizeDigits(order.getDistance()) + " کیلومتر ");
            }
        } catch (Exception e) {

        }
    }

    private void handleForcedOrder() {
        // Forced orders run without the countdown.
    }

    /**
     * Keeps the screen while a dialog is up. If a catch succeeds with 2 seconds left, the confirm
     * dialog is showing when the timer finishes, so the screen stays and the dialog's confirm or
     * the auto-accept decides what happens.
     */
    private void finishIfNotShowing() {
        if (dialog != null && dialog.isShowing()) {

        } else {
            finish();
        }
    }

    /**
     * Raises the music stream to its maximum, passing no flags so no volume panel shows, before
     * creating the player, so the alarm plays at full volume. Only startCountdown calls this.
     */
    private void playAlarm() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }

        this.alarmPlayer = MediaPlayer.create(this, R.raw.order_alarm);
        // On each completion the sound rewinds and restarts until alarmRepeatCount reaches
        // maxRepeats.
        this.alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            final int maxRepeats;

            {
                this.maxRepeats = 4;
            }

            public void onCompletion(MediaPlayer mp) {
                if (alarmRepeatCount < this.maxRepeats) {
                    alarmRepeatCount++;
                    mp.seekTo(0);
                    mp.start();
                }
            }
        });
        // A freshly created player is not playing, so start runs.
        if (this.alarmPlayer.isPlaying()) {
            this.alarmPlayer.seekTo(0);
        } else {
            this.alarmPlayer.start();
        }
    }

    /**
     * Pauses and rewinds without releasing, so calling it again does nothing; a paused player
     * fires no completion, so the replays stop too. onDestroy releases the player.
     */
    private void stopAlarm() {
        if (this.alarmPlayer != null && this.alarmPlayer.isPlaying()) {
            this.alarmPlayer.pause();
            this.alarmPlayer.seekTo(0);
        }
    }

    /**
     * countdownTimer stays null in force mode or when no time was left, hence the check.
     */
    private void stopCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
    }

    /**
     * Runs after bindViews, so the texts set there get the font.
     */
    private void applyFont() {
        new FontApplier().apply(this, this.rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Back is swallowed; the screen leaves only through accept, reject, timeout or the task
     * closing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The window flags let the alert show over the lock screen, turn the screen on and keep it on.
     * The wake lock also wakes the device and carries a 600000 ms timeout, ten minutes, after
     * which it releases itself.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(128);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.act_newservice);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wl = null;
        if (pm != null) {
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        }
        if (wl != null) {
            wl.acquire(600000);
        }
        getWindow().addFlags(
                (WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON) |
                        (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) |
                        (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) |
                        (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) |
                        (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        );
        // The order arrives as JSON under the new-order key and is parsed with Gson; without
        // extras the order stays null and bindViews fills in nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Log.i("ACNonCreate2", "ok");
            Gson gson = new Gson();
            this.order = gson.fromJson(extras.getString(getResources().getString(R.string.newOrderJsonData)), NewOrderPayload.class);
            String newOrderModeExtra = extras.getString(getResources().getString(R.string.newOrderModeExtra));
            if (newOrderModeExtra != null) {
                // Any mode value other than the force string leaves forceMode false.
                this.forceMode = newOrderModeExtra.equals(getResources().getString(R.string.newOrderModeForceExtra));
            }
        }
        // bindViews reads order and forceMode, so both must be set first; applyFont then runs over
        // the filled layout.
        bindViews();
        applyFont();
    }

    /**
     * Cleanup runs in order: orderFinished is set so a pending auto-accept does nothing, the map
     * is cleared, the new-order notification is cancelled, vibration, timer and alarm stop, the
     * player is released, and the catch call is cancelled.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.orderFinished = true;
        if (this.mapFragment != null) {
            this.mapFragment.clear();
            this.mapFragment = null;
        }
        Log.i("ACNonDestroyLog", "ok");
        // Cancels the new-order notification by its resource id.
        new NotificationHelper(this).cancel(getResources().getInteger(R.integer.notificationNewOrderId));
        this.vibrateEnabled = false;
        stopCountdown();
        stopAlarm();
        if (this.alarmPlayer != null) {
            this.alarmPlayer.release();
            this.alarmPlayer = null;
        }
        // Cancelling makes the catch callback's onFailure see isCanceled and return.
        if (this.catchCall != null) {
            this.catchCall.cancel();
            this.catchCall = null;
        }
        this.catchCallback = null;
        this.rejectCallback = null;

        // Set by onRestart: close the whole task on the way out.
        if (getSharedPreferences("last_ring", 0).getBoolean("finish", false)) {
            getSharedPreferences("last_ring", 0).edit().putBoolean("finish", false).apply();
            ActivityCompat.finishAffinity(this);
        }

    }

    /**
     * Runs when the screen comes back after being stopped. It sets the finish flag, so the next
     * onDestroy closes every activity in the task with this affinity.
     */
    protected void onRestart() {
        super.onRestart();
        Log.i("ACNonRestartLog", "ok");
        getSharedPreferences("last_ring", 0).edit().putBoolean("finish", true).apply();
        // Compares the ring progress with 40.0 exactly; when equal, it closes the task right away.
        if (this.progressRing.getProgress() == 40.0F) {
            Log.i("ACNonRestartLog2", "ok");
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * Adds a new RouteMapFragment to the map container and asks for the route one second later,
     * once the fragment transaction, which commits asynchronously, has had time to attach.
     */
    private void showMapFragment(){
        mapFragment=new RouteMapFragment();
        addFragment(mapFragment,R.id.ctl_map);

        new Handler().postDelayed(() -> drawMapRoute(), 1000);

    }
    /**
     * Clearing the field is what toggleMapView reads as hidden.
     */
    private void hideMapFragment(){
        getFragmentManager().beginTransaction().remove(mapFragment).commit();
        if(mapFragment!=null){
            mapFragment=null;
        }
    }
    /**
     * Does nothing if the map was hidden during the delay. The source coordinates are strings, and
     * Double.parseDouble throws on text that is not a number; the destination list is passed as
     * is.
     */
    private void drawMapRoute(){
        if(mapFragment!=null){
            mapFragment.drawRoute(new LatLng(Double.parseDouble(order.getSourceLat()),Double.parseDouble(order.getSourceLng())),order.getDestinations());
        }
    }

    /**
     * Uses the framework android.app fragment manager; commit schedules the transaction rather
     * than running it at once.
     */
    public void addFragment(Fragment fragment, int containerId) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(containerId, fragment);
        ft.commit();
    }
    /**
     * Lets the network callbacks show a toast through showToast on the main thread.
     */
    public void showMessageOnUiThread(String message) {
        runOnUiThread(() -> showToast(message));
    }
}
