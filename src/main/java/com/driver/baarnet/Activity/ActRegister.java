/*
 * Runs a sign-up screen that fills two spinners from string-array resources and enables the
 * register button only while the form looks complete. It checks this again after each name or
 * phone edit and each spinner selection. On click it validates the fields again and builds a
 * SignUpRequest with the session token. It then sends the request asynchronously through the API
 * service and reports the reply as a short toast. A successful status also puts the server message
 * on the button and disables it. The view fields are looked up once in initViews and shared by
 * every listener, so onCreate must run initViews before applyFonts.
 */
package com.driver.baarnet.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.driver.baarnet.CustomView.HeaderView;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.SignUpRequest;
import com.driver.baarnet.data.response.ApiResponse;
import com.driver.baarnet.utils.ErrorCodeMap;
import com.driver.baarnet.utils.FontApplier;
import com.driver.baarnet.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActRegister extends AppCompatActivity {
    Button registerButton;
    EditText phoneEdit;
    EditText nameEdit;
    EditText refererEdit;
    /**
     * Parent layout of the screen; initViews appends the header view to it and applyFonts walks
     * it, so it must be assigned before fonts are applied.
     */
    private ViewGroup root;
    private Spinner carSpinner;
    /**
     * Kept as fields because the selection listeners read the chosen label back through these
     * adapters by position.
     */
    private ArrayAdapter<String> spinnerAdapter;
    private Spinner provincespinner;
    private ArrayAdapter<String> spinnerAdapter1;

    /**
     * Called only from showResult, which has already moved onto the UI thread.
     */
    private void toast(String source) {
        b.a.a.b_2.a(getBaseContext(), source, Toast.LENGTH_SHORT).show();
    }

    private void applyFonts() {
        FontApplier fontApplier = new FontApplier();
        fontApplier.applyFont(this, root, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Validation runs in a fixed order: car, province, name, phone emptiness, then mobile format.
     * The first failure shows a dialog message or a field error and returns before any request is
     * built. The phone is normalized and given a leading zero before validation, so a normalized
     * value of 9121234567 is checked and sent as 09121234567.
     */
    private void register() {
        String phoneNumber = Utils.normalizeNumber(phoneEdit.getText().toString()), manufacturer = refererEdit.getText().toString(), name = nameEdit.getText().toString();

        // Mobile numbers are sent with a leading zero
        if (phoneNumber.charAt(0) != '0')
            phoneNumber = "0" + phoneNumber;
        // Any selection whose label contains this marker substring counts as no choice made; the
        // button-enabling rule in initViews uses the same test.
        if (carSpinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
            Utils.showMessage(this, "\u0646\u0648\u0639 \u0645\u0627\u0634\u06cc\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
            return;
        }
        if (provincespinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
            Utils.showMessage(this, "\u0627\u0633\u062a\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
            return;
        }
        if (name.isEmpty()) {
            nameEdit.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
            return;
        }
        if (phoneNumber.isEmpty()) {
            phoneEdit.setError(getResources().getString(R.string.TXT_ESSENTIAL_FIELD));
            return;
        }
        if (!Utils.isValidMobile(phoneNumber)) {
            phoneEdit.setError(getResources().getString(R.string.TXT_INVALID_MOBILE));
            return;
        }
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setName(name);
        signUpRequest.setMobile(phoneNumber);
        // The "other" car entry is submitted as the default open truck type
        signUpRequest.setCarType(carSpinner.getSelectedItem().toString().contains("\u0633\u0627\u06cc\u0631") ? "\u062e\u0627\u0648\u0631 \u0631\u0648\u0628\u0627\u0632" : carSpinner.getSelectedItem().toString());
        // The province is sent as the displayed label text, not an index or id.
        signUpRequest.setProvince(provincespinner.getSelectedItem().toString());
        // The referer text is sent as typed, possibly empty; no check above looks at it.
        signUpRequest.setReferer(manufacturer);
        // The token comes from the session singleton at the moment of the request, not from
        // anything entered on this screen.
        signUpRequest.setToken(SessionManager.getInstance().getToken());

        // The request runs asynchronously. Either callback must dismiss the progress shown just
        // before the request.
        Utils.showProgress(this, getResources().getString(R.string.TXT_WAITING));
        // A new ApiClient is built for each submission, bound to this activity.
        Call<ApiResponse> call = new ApiClient(this).getApiService().userSignUpTemp(signUpRequest);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                Utils.dismissProgress();
                // isSuccessful only covers the HTTP status; the body's own status string is
                // checked next. A 2xx reply whose status is not "200" is therefore shown as a
                // failure with the server's message.
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();
                    if (apiResponse.getStatus().equals("200")) {
                        // Putting the server message on the button and disabling it stops a second
                        // submission from this screen after a successful sign-up.
                        runOnUiThread(() -> {
                            registerButton.setText(apiResponse.getMessage());
                            registerButton.setEnabled(false);

                        });
                        // The same message is also shown as a toast, so the user sees it even
                        // though the button text changed.
                        showResult(apiResponse.getMessage(), 1);
                    } else
                        showResult(apiResponse.getMessage(), 0);
                } else
                    showResult("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f", 0);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a network failure the progress indicator is dismissed and the connection
                // error message is shown; the button stays as it was.
                Utils.dismissProgress();
                // Uses the same text as the non-2xx branch, so the user cannot tell a network
                // failure from an HTTP error.
                showResult("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f", 0);
            }
        });
    }

    /**
     * Posts the toast onto the UI thread so the Retrofit callbacks can call it directly; only the
     * message text reaches the toast.
     */
    public void showResult(String result, int status) {

        runOnUiThread(() -> {
            toast(result);
        });
    }

    /**
     * Routes by view id. The already-registered button opens ActLogin and finishes this activity
     * so Back does not return here; ids not listed do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_already_registered:
                Intent intent = new Intent(ActRegister.this, ActLogin.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every findViewById there resolves
        // against it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        initViews();
        applyFonts();
    }

    /**
     * Sets up the car and province spinners first, then the header, then the button and text
     * fields with their watchers.
     */
    void initViews() {

        carSpinner = findViewById(R.id.car_spinner);
        String[] arrayPrint;
        arrayPrint = getResources().getStringArray(R.array.car_array);
        // The platform's simple spinner layouts are used for both the closed item and the
        // drop-down rows.
        spinnerAdapter =
                new ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_spinner_item,
                        arrayPrint);
        spinnerAdapter.
                setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
        carSpinner.setAdapter(spinnerAdapter);
        carSpinner.
                setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            // Redraws the closed spinner's visible child in white with the newly
                            // selected label, then re-evaluates whether the button may be enabled.
                            @Override
                            public void onItemSelected(AdapterView<?> arg0,
                                                       View arg1,
                                                       int position, long id)

                            {
                                ((TextView) arg0.getChildAt(0)).
                                        setTextColor(Color.WHITE);
                                ((TextView) arg0.getChildAt(0)).
                                        setText(spinnerAdapter.getItem(position));
                                // The button is enabled when the name is non-empty and the raw
                                // phone text is either 11 characters, or 10 characters not
                                // starting with '0'. Neither spinner may be on a marker entry.
                                // Because && binds tighter than ||, "9121234567" passes and
                                // "0912123456" fails. The same rule is repeated in the other three
                                // listeners, so any change must be made in all four places.
                                if (nameEdit.getText().toString().length() > 0 &&
                                        (phoneEdit.getText().toString().length() == 11 ||
                                                phoneEdit.getText().toString().length() == 10 &&
                                                        phoneEdit.getText().toString().charAt(0) != '0') &&
                                        !carSpinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628") &&
                                        !provincespinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
                                    // Full-opacity white text marks the enabled state.
                                    registerButton.setEnabled(true);
                                    registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                                } else {
                                    // Quarter-opacity white text marks the disabled state, keeping
                                    // the colour in step with isEnabled.
                                    registerButton.setEnabled(false);
                                    registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });


        // Set up the same way as the car spinner, from the province array, with an identical
        // enabling check.
        provincespinner = findViewById(R.id.provience_spinner);
        String[] arrayPrint1;
        arrayPrint1 = getResources().getStringArray(R.array.provience_array);
        spinnerAdapter1 =
                new ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_spinner_item,
                        arrayPrint1);
        spinnerAdapter1.
                setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
        provincespinner.setAdapter(spinnerAdapter1);
        provincespinner.
                setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0,
                                                       View arg1,
                                                       int position, long id)

                            {
                                ((TextView) arg0.getChildAt(0)).
                                        setTextColor(Color.WHITE);
                                ((TextView) arg0.getChildAt(0)).
                                        setText(spinnerAdapter1.getItem(position));
                                // Same enabling rule as the car listener, run after a province is
                                // chosen.
                                if (nameEdit.getText().toString().length() > 0 &&
                                        (phoneEdit.getText().toString().length() == 11 ||
                                                phoneEdit.getText().toString().length() == 10 &&
                                                        phoneEdit.getText().toString().charAt(0) != '0') &&
                                        !carSpinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628") &&
                                        !provincespinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
                                    registerButton.setEnabled(true);
                                    registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                                } else {
                                    registerButton.setEnabled(false);
                                    registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });


        root = findViewById(R.id.register_parent);


        // addView appends the header's layout as the last child of root, after the children
        // already inflated from the layout.
        HeaderView headerView = new HeaderView(this);
        root.addView(headerView.layout);
        // The title text comes from a static field on ErrorCodeMap rather than a string resource.
        headerView.title.setText(ErrorCodeMap.registerTitle);
        headerView.logo.setImageResource(R.drawable.ic_register_logo);

        registerButton = findViewById(R.id.btn_register);
        phoneEdit = findViewById(R.id.edt_phone_register);
        nameEdit = findViewById(R.id.edt_name);
        refererEdit = findViewById(R.id.edt_referer);
        // Re-evaluates the enabling rule on every change to the name, so clearing the name
        // disables the button at once.
        nameEdit.
                addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {
                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                                runOnUiThread(
                                        () -> {
                                            // Same rule as the spinner listeners, evaluated
                                            // against the current text of both fields.
                                            if (nameEdit.getText().toString().length() > 0 && (phoneEdit.getText().toString().length() == 11 || phoneEdit.getText().toString().length() == 10 && phoneEdit.getText().toString().charAt(0) != '0') && !carSpinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628") && !provincespinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
                                                registerButton.setEnabled(true);
                                                registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                                            } else {
                                                registerButton.setEnabled(false);
                                                registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                                            }
                                        });
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
        // Works on the raw phone text length, not the normalized and zero-prefixed value that
        // register() validates and sends.
        phoneEdit.
                addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {
                            }

                            @Override
                            public void onTextChanged(
                                    CharSequence charSequence, int i, int j,
                                    int k) {

                                runOnUiThread(
                                        () -> {
                                            // Same four-part condition as above; a phone of 10
                                            // characters starting with '0' keeps the button
                                            // disabled.
                                            if (nameEdit.getText().toString().length() > 0 && (phoneEdit.getText().toString().length() == 11 || phoneEdit.getText().toString().length() == 10 && phoneEdit.getText().toString().charAt(0) != '0') && !carSpinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628") && !provincespinner.getSelectedItem().toString().contains("\u0627\u0646\u062a\u062e\u0627\u0628")) {
                                                registerButton.setEnabled(true);
                                                registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_100));
                                            } else {
                                                registerButton.setEnabled(false);
                                                registerButton.setTextColor(getResources().getColor(R.color.WHITE_ALPHA_25));
                                            }
                                        });
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
    }


}
