/*
 * Receives Firebase push messages, reads the integer in each message's result field, and turns the
 * message into an acknowledgement call, a notification, a broadcast or an activity launch.
 * New-order pushes (2 and 5) are first acknowledged through UserScope.sendNewOrderAck and shown
 * only when the server answers with body status 200. Cancel pushes (3) are matched against the
 * order stored in PreferenceStore. Cargo pushes (7, 11, 13) only post notifications. New push
 * tokens are stored in SessionManager and sent to the server, retrying every 10 s on the
 * main-thread handler.
 */
package com.driver.baarnet.Services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.driver.baarnet.Activity.ActCargoBoard;
import com.driver.baarnet.Activity.ActNewService;
import com.driver.baarnet.Activity.ActOrderProcess;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.payloads.NewOrderPayload;
import com.driver.baarnet.data.payloads.OrderCanceledPayload;
import com.driver.baarnet.data.payloads.OrderNotificationPayload;
import com.driver.baarnet.data.requests.FcmTokenRequest;
import com.driver.baarnet.data.requests.NewOrderAckRequest;
import com.driver.baarnet.data.responses.AckResponse;
import com.driver.baarnet.data.responses.FcmTokenResponse;
import com.driver.baarnet.data.responses.OrderResponse;
import com.driver.baarnet.utils.AppState;
import com.driver.baarnet.utils.NotificationHelper;
import com.driver.baarnet.utils.PreferenceStore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMService extends FirebaseMessagingService {
    private final String tag = getClass().getSimpleName();
    /**
     * Handler on the main looper that schedules token resend attempts, so each delayed retry runs
     * on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Route for result 2: stamps the payload with the current epoch milliseconds, re-serializes
     * it, posts the new-order notification under the fixed new-order id, and also starts
     * ActNewService directly with the same extras. NEW_TASK is needed because the start comes from
     * a service; SINGLE_TOP reuses an ActNewService already on top.
     */
    private void showNewOrderNotification(NewOrderPayload payload) {
        Intent intent = new Intent(this, ActNewService.class);
        intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.notificationService));
        payload.setTimestamp(String.valueOf(System.currentTimeMillis()));
        intent.putExtra(getResources().getString(R.string.newOrderJsonData), new Gson().toJson(payload));

        new NotificationHelper(FCMService.this).showNotification(getResources().getString(R.string.newOrderNotificationTitle), getResources().getString(R.string.newOrderNotificationDescription), intent, getResources().getInteger(R.integer.notificationNewOrderId));

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Parses the data JSON as a NewOrderPayload and acknowledges its order id; routing waits for
     * the reply. With showDialog true (result 2) the parsed payload goes to
     * showNewOrderNotification; with false (result 5) the raw data string goes to
     * showForcedNewOrder. A non-2xx reply, a body status other than 200 or a network failure shows
     * nothing.
     */
    private void sendOrderAckAndRoute(RemoteMessage remoteMessage, boolean showDialog) {
        NewOrderAckRequest newOrderAckRequest = new NewOrderAckRequest();
        NewOrderPayload incomeData = new Gson().fromJson(remoteMessage.getData().get("data"), NewOrderPayload.class);
        newOrderAckRequest.setOrderId(incomeData.getOrderId());

        ApiClient client = new ApiClient(this);
        client.getUserScope().sendNewOrderAck(newOrderAckRequest).enqueue(new Callback<AckResponse>() {
            @Override
            public void onResponse(Call<AckResponse> call, Response<AckResponse> response) {
                // Any reply carrying an Authorization header, successful or not, replaces the
                // stored auth token before the status is checked.
                String authToken = response.headers().get("Authorization");
                if (authToken != null)
                    SessionManager.getInstance().setAuthToken(authToken);

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        if (showDialog)
                            showNewOrderNotification(incomeData);
                        else
                            showForcedNewOrder(remoteMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<AckResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Maps the result field to a handler: 2 acknowledges, then shows a normal offer; 3 handles a
     * cancel; 5 acknowledges, then shows a forced offer; 7 posts a plain notification; 11 posts a
     * cargo board summary; 13 posts a cargo board notification. Any other code matches no case and
     * the message is dropped.
     */
    private void handleResultCode(RemoteMessage remoteMessage) {
        switch (Integer.parseInt(remoteMessage.getData().get("result"))) {
            case 2:
                sendOrderAckAndRoute(remoteMessage, true);
                break;
            case 3:
                // Order Canceled
                handleOrderCanceled(remoteMessage);
                break;
            case 5:
                sendOrderAckAndRoute(remoteMessage, false);
                break;
            case 7:
                // The catch covers more than malformed JSON: a push with no data entry fails on
                // replace and is dropped the same way.
                try {
                    showCargoNotification(remoteMessage);
                } catch (Exception e) {
                    // a malformed payload is ignored
                }
                break;
            case 11:
                try {
                    showMultiFlagNotification(remoteMessage);
                } catch (Exception e) {
                    // a malformed payload is ignored
                }
                break;
            case 13:
                // CargoBoard
                try {
                    showCargoBoardNotification(remoteMessage);
                } catch (Exception e) {
                    // a malformed payload is ignored
                }
                break;
        }
    }

    /**
     * Result 7: removes every backslash from the data string, so escaped JSON such as
     * {\"title\":\"A\"} becomes {"title":"A"} before Gson reads it. It then posts the title and
     * message with no intent, reusing the fixed id 130 on every call.
     */
    private void showCargoNotification(RemoteMessage remoteMessage) {
        OrderNotificationPayload payload = new Gson().fromJson(remoteMessage.getData().get("data").replace("\\", ""), OrderNotificationPayload.class);
        new NotificationHelper(FCMService.this).showNotification(payload.getTitle(), payload.getMessage(), null, 130);
    }

    /**
     * Sends a push token only while an auth token is stored; without one it returns at once and
     * schedules nothing, which also ends any retry loop once the auth token is cleared. On a
     * non-2xx reply or a network failure it reposts itself 10000 ms later with the same token,
     * with no limit on attempts.
     */
    private void sendFcmTokenToServer(String token) {
        if (SessionManager.getInstance().getAuthToken() == null || SessionManager.getInstance().getAuthToken().equals(""))
            return;

        FcmTokenRequest fcmTokenRequest = new FcmTokenRequest();
        fcmTokenRequest.setToken(token);

        ApiClient client = new ApiClient(this);
        client.getUserScope().updateFcmToken(fcmTokenRequest).enqueue(new Callback<FcmTokenResponse>() {
            @Override
            public void onResponse(Call<FcmTokenResponse> call, Response<FcmTokenResponse> response) {
                String authToken = response.headers().get("Authorization");
                if (authToken != null)
                    SessionManager.getInstance().setAuthToken(authToken);

                if (response.isSuccessful()) {
                    FcmTokenResponse apiResponse = response.body();
                } else {
                    // Any non-2xx response tries the same token again after 10 s.
                    handler.postDelayed(() -> sendFcmTokenToServer(token), 10000);
                }
            }

            @Override
            public void onFailure(Call<FcmTokenResponse> call, Throwable t) {
                // A network failure waits 10 s before trying again as well.
                handler.postDelayed(() -> sendFcmTokenToServer(token), 10000);
            }
        });
    }

    /**
     * Result 11: the same backslash stripping as result 7, but it returns early when no auth token
     * is stored, appends a fixed suffix to the message, and attaches an ActCargoBoard intent under
     * the fixed id 112.
     */
    private void showMultiFlagNotification(RemoteMessage remoteMessage) {
        if (SessionManager.getInstance().getAuthToken() == null || SessionManager.getInstance().getAuthToken().equals(""))
            return;

        OrderNotificationPayload notificationPayload = new Gson().fromJson(remoteMessage.getData().get("data").replace("\\", ""), OrderNotificationPayload.class);

        Intent intent = new Intent(this, ActCargoBoard.class);

        new NotificationHelper(this).showNotification(notificationPayload.getTitle(), (notificationPayload.getMessage() + " + چند اعلام بار دیگر"), intent, 112);
    }

    /**
     * Result 13: returns early without an auth token; otherwise it gives each push an id from the
     * range 120 to 129 kept in PreferenceStore, so successive pushes get different ids until the
     * ten are cycled.
     */
    private void showCargoBoardNotification(RemoteMessage remoteMessage) {
        if (SessionManager.getInstance().getAuthToken() == null || SessionManager.getInstance().getAuthToken().equals(""))
            return;

        OrderNotificationPayload notificationPayload = new Gson().fromJson(remoteMessage.getData().get("data").replace("\\", ""), OrderNotificationPayload.class);

        PreferenceStore preferenceStore = new PreferenceStore(this);
        int newNotificationId = preferenceStore.getCargoNotificationId();

        // Any stored value other than 129 is incremented, and 129 wraps to 120: a stored 125 gives
        // 126, a stored 129 gives 120. The new id is saved before posting so the next push
        // continues from it.
        if (newNotificationId != 129) {
            newNotificationId++;
        } else {
            newNotificationId = 120;
        }

        preferenceStore.setCargoNotificationId(newNotificationId);
        Intent intent = new Intent(this, ActCargoBoard.class);
        new NotificationHelper(this).showNotification(notificationPayload.getTitle(), notificationPayload.getMessage(), intent, newNotificationId);
    }

    /**
     * Result 3: acts only when PreferenceStore marks an order in progress, its stored order JSON
     * exists, and that order's id equals the pushed orderId; any other cancel push is ignored. If
     * AppState shows ActOrderProcess as current, the raw data JSON goes out as a local broadcast
     * whose action and extra key are both the orderCanceledExtra string. Otherwise ActOrderProcess
     * is started with the raw JSON under newOrderJsonData, and CLEAR_TOP removes activities above
     * an existing instance.
     */
    private void handleOrderCanceled(RemoteMessage remoteMessage) {
        Log.i("FCMServiceLog23","ok");
        Log.i("ACTOPCancelBroadcast4","ok");
        OrderCanceledPayload payload;
        payload = new Gson().fromJson(remoteMessage.getData().get("data"), OrderCanceledPayload.class);
        PreferenceStore preferenceStore = new PreferenceStore(this);

        if (preferenceStore.isInOrder()) {
            String orderData = preferenceStore.getOrderData();

            if (orderData != null) {
                OrderResponse order = new Gson().fromJson(orderData, OrderResponse.class);
                if (order.getOrder().getId().equals(payload.getOrderId())) {
                    // yes its our order
                    // check if user is on the order

                    if (AppState.currentActivity.equals(getResources().getString(R.string.ActOrderProcess))) {
                        Log.i("ACTOPCancelBroadcast41","ok");
                        Log.i("FCMServiceLog983","ok");
                        // user is on the order
                        Intent intent = new Intent(getResources().getString(R.string.orderCanceledExtra));
                        intent.putExtra(getResources().getString(R.string.orderCanceledExtra), remoteMessage.getData().get("data"));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    } else {
                        // user is not on the order - send a intent to show the order activity
                        Log.i("ACTOPCancelBroadcast42","ok");
                        Log.i("FCMServiceLog984","ok");
                        Intent intent = new Intent(this, ActOrderProcess.class);
                        intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.notificationService));
                        intent.putExtra(getResources().getString(R.string.newOrderJsonData), remoteMessage.getData().get("data"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Result 5: like showNewOrderNotification, but it passes the raw data string with no added
     * timestamp and sets newOrderModeExtra to the force value.
     */
    private void showForcedNewOrder(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, ActNewService.class);
        intent.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.notificationService));
        intent.putExtra(getResources().getString(R.string.newOrderJsonData), remoteMessage.getData().get("data"));
        intent.putExtra(getResources().getString(R.string.newOrderModeExtra), getResources().getString(R.string.newOrderModeForceExtra));

        new NotificationHelper(FCMService.this).showNotification(getResources().getString(R.string.newOrderNotificationTitle), getResources().getString(R.string.newOrderNotificationDescription), intent, getResources().getInteger(R.integer.notificationNewOrderId));

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        handleResultCode(remoteMessage);
    }

    /**
     * The token is stored before sending, so it is kept even when sendFcmTokenToServer returns
     * early because no auth token exists yet.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        SessionManager.getInstance().setFcmToken(s);
        sendFcmTokenToServer(s);
    }
}
