/*
 * Checks the SMS pin for a phone number and, when the server accepts it, stores a bearer token and
 * opens the home screen. The static authMode and phoneNumber must be set before this screen
 * starts, because initViews displays phoneNumber and both requests send it. A 70-second countdown
 * on the timer button starts when the screen is created. Pressing that button again restarts the
 * countdown and re-sends the login request, which asks the server for a new code. The back button
 * returns to the login or register screen, depending on authMode.
 */
package com.driver.baarnet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.driver.baarnet.CustomView.HeaderView;
import com.driver.baarnet.CustomView.PinEntryEditText;
import com.driver.baarnet.R;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.LoginRequest;
import com.driver.baarnet.data.request.LoginVerificationRequest;
import com.driver.baarnet.data.response.LoginResponse;
import com.driver.baarnet.data.response.VerifyResponse;
import com.driver.baarnet.util.AuthMode;
import com.driver.baarnet.util.CountdownTimer;
import com.driver.baarnet.util.ErrorCodeMap;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.Utils;

import b.a.a.b_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActVerify extends AppCompatActivity {
    Button verifyButton, timerButton;
    TextView registeredNumberView;
    TextView titleView;
    PinEntryEditText pinEntry;
    /**
     * Empty until onPinEntered stores the completed entry; verifyPin sends whatever is held here.
     */
    private String pin = "";
    private ViewGroup rootLayout;

    public static AuthMode authMode;
    public static String phoneNumber;
    public static Handler handler = new Handler();

    /**
     * timeStamp is in milliseconds; the remaining time is 70 minus the whole seconds elapsed since
     * then. Both callers pass the current time, giving 70, while a time stamp 5 seconds old would
     * give 65.
     */
    private void startCountdown(long timeStamp) {
        long timeStampInSeconds = timeStamp / 1000;
        int spentTime = (int) (System.currentTimeMillis() / 1000 - timeStampInSeconds);
        int remainingTime = 70 - spentTime;
        if (remainingTime > 0) {
            // Ticks and the finish are posted through the static handler, because the timer's
            // listener calls may arrive off the UI thread.
            new CountdownTimer().setListener(
                    new CountdownTimer.CountdownListener() {
                        @Override
                        public void onTick(int second, String time, int totalSec) {
                            handler.post(() -> setTimerText(time));
                        }

                        private void setTimerText(String time) {
                            timerButton.setText(Utils.localizeDigits(time));
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends the button is re-enabled, given its first
                            // title and its white rounded background back.
                            handler.post(() -> runOnUiThread(this::onFinished));
                        }

                        private void onFinished() {
                            timerButton.setEnabled(true);
                            timerButton.setText(getResources().getString(R.string.TXT_TIMER_TITLE1));
                            timerButton.setBackgroundResource(R.drawable.btn_corner_white);
                        }
                    }
            ).start(70, remainingTime);
        } else {
            // When no time is left, the button is re-enabled at once without a countdown.
            runOnUiThread(this::resetTimerButton);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // authMode picks which screen the back button returns to; this screen is then
                // finished so it is not kept on the back stack.
                startActivity(authMode == AuthMode.LOGIN ? new Intent(ActVerify.this, ActLogin.class)
                        : new Intent(ActVerify.this, ActRegister.class));
                finish();
                break;

            case R.id.btn_verify:
                sendVerification();
                break;

            case R.id.btn_timer:
                // The countdown starts first, then the button is disabled and its background
                // cleared until onFinish restores it; the new code is requested last.
                startCountdown(System.currentTimeMillis());
                timerButton.setEnabled(false);
                timerButton.setBackgroundResource(0);
                timerButton.setText(getResources().getString(R.string.TXT_TIMER_TITLE0));
                requestCode();
                break;

        }
    }

    /**
     * The progress dialog shown here is hidden in both callbacks of verifyPin.
     */
    private void sendVerification() {
        Utils.showProgressDialog(this, getResources().getString(R.string.TXT_WAITING));
        verifyPin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_verify);
        initViews();
        applyFont();
        startCountdown(System.currentTimeMillis());
    }

    void initViews() {
        rootLayout = findViewById(R.id.verify_parent);

        // The header is built in code and appended to the root layout rather than inflated from
        // the layout file.
        HeaderView header = new HeaderView(this);
        rootLayout.addView(header.root);

        header.title.setText(ErrorCodeMap.defaultMessage);
        header.logo.setImageResource(R.drawable.ic_verify_logo);

        registeredNumberView = (TextView) findViewById(R.id.tv_registered_number);
        titleView = (TextView) findViewById(R.id.tv_title);
        verifyButton = (Button) findViewById(R.id.btn_verify);
        timerButton = (Button) findViewById(R.id.btn_timer);
        pinEntry = (PinEntryEditText) findViewById(R.id.txt_pin_entry);
        // Forced left-to-right so pin digits keep their order in a right-to-left layout.
        pinEntry.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        pinEntry.init();

        // The number is padded with a space on each side and its digits localized before display.
        registeredNumberView.setText(" " + Utils.localizeDigits(phoneNumber) + " ");

        if (pinEntry != null) {
            pinEntry.setOnPinEnteredListener(str -> onPinEntered(str));
        }
    }

    /**
     * Fired when the pin is complete; it stores the pin, enables the verify button and hides the
     * keyboard.
     */
    private void onPinEntered(CharSequence str) {
        pin = str.toString();
        runOnUiThread(this::resetVerifyButton);
    }

    private void showToast(String message) {
        b_2.a(getBaseContext(), message, 0).show();
    }

    private void applyFont() {
        FontApplier fontApplier = new FontApplier();
        fontApplier.apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    private void verifyPin() {
        // Sends phone, pin and device id together; the server reply decides whether the session
        // starts.
        LoginVerificationRequest verificationRequest = new LoginVerificationRequest();
        verificationRequest.setPhone(phoneNumber);
        verificationRequest.setPin(pin);
        verificationRequest.setDeviceId(SessionManager.getInstance().getDeviceId());
        Call<VerifyResponse> call = new ApiClient(this).getService().userLoginVerification(verificationRequest);
        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    VerifyResponse res = response.body();
                    switch (res.getStatus()) {
                        case "200":
                            // The server token is stored with a "Bearer " prefix so it can be used
                            // directly as an Authorization value.
                            String token = "Bearer " + res.getData().getToken();
                            SessionManager.getInstance().setToken(token);
                            openHome();
                            break;

                        case "400":
                        // Both statuses show the server's own message and keep the user on this
                        // screen to try again.
                        case "403":
                            showMessage(res.getMessage());
                            break;

                        case "401":
                            // For 401 the shared unauthorized handling runs and this screen is
                            // closed.
                            Utils.showUnauthorized(ActVerify.this);
                            finish();
                            break;
                    }
                } else {
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                Utils.hideProgressDialog();
                showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
            }
        });
    }

    private void openHome() {
        Intent intent = new Intent(ActVerify.this, ActHome.class);
        startActivity(intent);
        finish();
    }

    public void showMessage(String message) {
        runOnUiThread(() -> showToast(message));
    }

    /**
     * Re-sends the login request for the same number; a 200 status shows a fixed confirmation, and
     * any other status shows the server's message.
     */
    private void requestCode() {
        Utils.showProgressDialog(this, getResources().getString(R.string.TXT_WAITING));

        LoginRequest userRequest = new LoginRequest();
        userRequest.setPhone(phoneNumber);

        Call<LoginResponse> call = new ApiClient(this).getService().userLogin(userRequest);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    LoginResponse res = response.body();
                    if (res.getStatus().equals("200"))
                        showMessage("کد تایید برای شما پیامک شد");
                    else
                        showMessage(res.getMessage());
                } else {
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Utils.hideProgressDialog();
                showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
            }
        });
    }

    /**
     * Unlike the countdown's onFinished, this does not restore the button background.
     */
    private void resetTimerButton() {
        timerButton.setEnabled(true);
        timerButton.setText(getResources().getString(R.string.TXT_TIMER_TITLE1));
    }

    /**
     * Enables the verify button and sets its text colour. It then hides the soft keyboard and
     * clears focus from the pin field.
     */
    private void resetVerifyButton() {
        verifyButton.setEnabled(true);
        verifyButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(pinEntry.getWindowToken(), 0);
        }
        pinEntry.clearFocus();
    }

}
