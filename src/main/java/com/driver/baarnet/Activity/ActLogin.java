/*
 * Reads a mobile number, normalizes and checks it locally, then sends it in a LoginRequest through
 * ApiClient's user API. When the response carries status "200", the number goes to ActVerify
 * through that class's static fields and to the SessionManager singleton, and this screen is
 * replaced by ActVerify. onCreate builds the PreferenceStore before initViews, because initViews
 * reads it to decide whether to show a one-time guide pointing at the register button. A text
 * watcher keeps the login button enabled only while the field holds exactly 11 characters.
 */
package com.driver.baarnet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.driver.baarnet.CustomView.HeaderView;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.LoginRequest;
import com.driver.baarnet.data.response.LoginResponse;
import com.driver.baarnet.util.AuthMode;
import com.driver.baarnet.util.ErrorCodeMap;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.PreferenceStore;
import com.driver.baarnet.util.Utils;

import f.d_2;
import f.r;

public class ActLogin extends AppCompatActivity {
    Button loginButton;

    EditText phoneInput;
    /**
     * Created in onCreate before initViews runs; initViews dereferences it for the guide flag, so
     * the two lines there must keep their order.
     */
    PreferenceStore session;
    private ViewGroup rootLayout;
    /**
     * Passes the text and a third argument of 0 to b.a.a.b_2.a and calls show on what it returns;
     * callbacks reach it through showMessage, which wraps it in runOnUiThread.
     */
    private void showToast(String str) {
        b.a.a.b_2.a(getBaseContext(), str, 0).show();
    }

    private void applyFont() {
        new FontApplier().apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * The loading indicator is raised before validation, so each early return below hides it
     * again; otherwise it would stay on screen. The normalized value is the one checked, sent in
     * the request and later handed to ActVerify and SessionManager.
     */
    private void attemptLogin() {
        Utils.showLoading(this, getResources().getString(R.string.TXT_WAITING));
        String phone = Utils.normalizeNumber(phoneInput.getText().toString());

        if (phone.isEmpty()) {
            phoneInput.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
            Utils.hideLoading();
            return;
        } else if (!Utils.isValidMobile(phone)) {
            phoneInput.setError(getResources().getString(R.string.TXT_INVALID_MOBILE));
            Utils.hideLoading();
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setMobile(phone);
        // The call is started with a d_2 callback, and both overloads of a hide the loading
        // indicator, so it closes whichever one runs.
        new ApiClient(this).getUserApi().userLogin(loginRequest).a(new d_2<LoginResponse>() {
            @Override
            public void a(f.b_2<LoginResponse> call, r<LoginResponse> result) {
                Utils.hideLoading();
                // The body is read only when result.d() is true; otherwise the same fixed
                // connection message as the Throwable overload is shown and the user stays on this
                // screen.
                if (result.d()) {
                    LoginResponse response = result.e();
                    // The status is compared as a string, so only the exact text "200" proceeds;
                    // any other status shows the server's message. ActVerify gets the mode and
                    // number through static fields rather than intent extras, set before
                    // startActivity, and finish removes this screen from the back stack.
                    if (response.getStatus().equals("200")) {
                        Intent intent = new Intent(ActLogin.this, ActVerify.class);
                        ActVerify.authMode = AuthMode.LOGIN;
                        ActVerify.phoneNumber = phone;
                        SessionManager.getInstance().setMobile(phone);
                        startActivity(intent);
                        finish();
                    } else {
                        showMessage(response.getMessage());
                    }
                } else {
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");

                }
            }

            @Override
            public void a(f.b_2<LoginResponse> call, Throwable throwable) {
                showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");

                Utils.hideLoading();
            }
        });
    }
    public void showMessage(final String message) {
        runOnUiThread(() -> showToast(message));
    }
    /**
     * Dispatches on view id: the login button starts validation and the request, the register
     * button opens ActRegister and closes this screen, and any other id returns with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                return;
            case R.id.btn_not_register_yet:
                startActivity(new Intent(this, ActRegister.class));
                this.finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        session = new PreferenceStore(this);
        initViews();
        applyFont();
    }

    void initViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ConstraintLayout layoutParent = (ConstraintLayout) findViewById(R.id.login_parent);
        rootLayout = layoutParent;
        // HeaderView exposes rootView, titleView and iconView; rootView is appended to the
        // ConstraintLayout parent, then the title and icon are filled in.
        HeaderView head = new HeaderView(this);
        layoutParent.addView(head.rootView);
        head.titleView.setText(ErrorCodeMap.LOGIN_TITLE);
        head.iconView.setImageResource(R.drawable.ic_login_logo);

        loginButton = (Button) findViewById(R.id.btn_login);
        phoneInput = (EditText) findViewById(R.id.edt_phone_login);
        // The guide runs only while the stored flag is false, and the flag is set right after the
        // guide is shown, so later visits skip it as long as PreferenceStore keeps the value. The
        // guide's callback calls the superclass handler first, then opens ActRegister and finishes
        // this activity.
        if (!this.session.isGuideShown()) {
            Utils.showGuide(this, "\nثبت نام\n", "در صورتیکه قبلا در تیک‌رو ثبت نام نکرده اید این گزینه را بزنید.", findViewById(R.id.btn_not_register_yet), new com.b.a.c_2.a_2() {
                @Override
                public void a(com.b.a.c_2 dialog) {
                    super.a(dialog);
                    Intent intent = new Intent(ActLogin.this, ActRegister.class);
                    startActivity(intent);
                    finish();
                }

            });
            this.session.setGuideShown(true);
        }
        phoneInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Text watcher methods are called on the UI thread, so runOnUiThread runs this
                // block at once rather than queueing it.
                runOnUiThread(() -> {
                    // A full mobile number enables the button and closes the keyboard
                    if (phoneInput.getText().toString().length() == 11) {
                        loginButton.setEnabled(true);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                        }
                        phoneInput.clearFocus();
                        loginButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                        return;
                    }
                    // Any length other than 11, shorter or longer, lands here: typing "0912123456"
                    // (10 characters) leaves the button disabled with the 25-alpha text colour,
                    // and the eleventh digit switches it to enabled with the 100-alpha colour.
                    loginButton.setEnabled(false);
                    loginButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                });
            }
        });

    }
}
