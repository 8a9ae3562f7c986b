/*
 * Shows the driver's wallet balance and starts a top-up. On every start, fetchProfile asks the
 * driver service for the profile, caches it in SessionManager and then calls displayBalance, which
 * formats the cached balance. onClick takes the amount from the text field, or from the toggle's
 * preset when the field is empty, and hands it to requestTransaction. requestTransaction posts a
 * TransactionRequest and, on a "200" status, opens the returned transaction id in a browser
 * through openPaymentPage. Both response callbacks store any returned Authorization header in
 * SessionManager, and each is kept in a field that onDestroy clears.
 */
package com.driver.baarnet.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.TransactionRequest;
import com.driver.baarnet.data.response.ProfileResponse;
import com.driver.baarnet.data.response.TransactionResponse;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.NumberFormatter;
import com.driver.baarnet.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is registered as the click listener of the increase button, so onClick is the only
 * path that starts a top-up.
 */
public class ActBalance extends AppCompatActivity implements View.OnClickListener {
    
    private ViewGroup rootLayout;
    private TextView balanceView;
    private EditText amountInput;
    private ToggleSwitch amountSwitch;
    /**
     * Preset amounts indexed by toggle position; setAmountText reads it with the listener's
     * position and onClick with getCheckedTogglePosition.
     */
    private int[] amountOptions = {10000, 20000, 30000, 50000, 100000};
    /**
     * Field formatter used by displayBalance; initViews builds its own local instance instead.
     */
    NumberFormatter numberFormatter = new  NumberFormatter();
    /**
     * Kept in fields so onDestroy can drop the references; fetchProfile replaces profileCallback
     * on each start.
     */
    private Callback<TransactionResponse> transactionCallback;
    private Callback<ProfileResponse> profileCallback;

    /**
     * Called by the toggle listener; writes the preset at position, formatted by
     * Utils.formatAmount, into the amount field, which onClick then prefers over the toggle.
     */
    private void setAmountText(int position, boolean isChecked) {
        amountInput.setText(Utils.formatAmount(this.amountOptions[position]));
    }

    /**
     * Shows the waiting dialog before sending; both onResponse and onFailure hide it as their
     * first step, so it comes down however the call ends. The amount is passed through
     * Utils.normalizeDigits before it is set on the request.
     */
    private void requestTransaction(String str) {
        Utils.showProgress(this, getResources().getString(R.string.TXT_WAITING));
        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setAmount(Utils.normalizeDigits(str));
        Call<TransactionResponse> prepareTransaction = new ApiClient(this).getTransactionService().prepareTransaction(transactionRequest);
        // Assigned to the field before enqueue, so the activity holds the callback until
        // onDestroy.
        this.transactionCallback = new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                Utils.hideProgress();
                // The server may send a renewed auth token with any response
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                // A non-2xx HTTP code takes the else branch with the fixed text; a 2xx reply still
                // carries its own status string in the body, which is checked below.
                if (response.isSuccessful()) {
                    TransactionResponse transactionResponse = response.body();
                    String status = transactionResponse.getStatus();
                    // 0 for "200", 1 for "400", 2 for "403", -1 otherwise
                    int statusIndex = -1;
                    // The hash code narrows the candidate and equals confirms it, so a different
                    // status that happens to share one of these hashes still yields -1.
                    int hashCode = status.hashCode();
                    if (hashCode != 49586) {
                        if (hashCode != 51508) {
                            if (hashCode == 51511) {
                                if (status.equals("403")) {
                                    statusIndex = 2;
                                }
                            }
                        } else if (status.equals("400")) {
                            statusIndex = 1;
                        }
                    } else if (status.equals("200")) {
                        statusIndex = 0;
                    }
                    // Only "200" opens the payment page; "400", "403" and any other status show
                    // the server's message instead.
                    if (statusIndex != 0) {
                        showMessage(transactionResponse.getMessage());
                    } else {
                        // The transaction id from the reply becomes a path segment of the payment
                        // URL.
                        openPaymentPage(transactionResponse.getData().getId());
                    }
                } else {
                    // A non-2xx reply shows the same fixed text as a network failure in onFailure.
                    showMessage("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f");
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable th) {
                // On a network failure the dialog is hidden and the fixed connection message is shown.
                Utils.hideProgress();
                showMessage("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a.\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f");
            }
        };
        prepareTransaction.enqueue(this.transactionCallback);
    }

    /**
     * Builds a URL of the form <host>/transactions/start/<id>/delivery and hands it to an
     * ACTION_VIEW intent, so whichever app handles web links shows the page; for example id 57
     * gives a path ending in /transactions/start/57/delivery. The two branches differ only in the
     * scheme.
     */
    private void openPaymentPage(String str) {
        String url;
        // Android versions below Lollipop use plain HTTP
        if (Build.VERSION.SDK_INT < 21) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://driver-app.example/transactions/start/");
            stringBuilder.append(str);
            stringBuilder.append("/");
            stringBuilder.append("delivery");
            url = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("https://driver-app.example/transactions/start/");
            stringBuilder2.append(str);
            stringBuilder2.append("/");
            stringBuilder2.append("delivery");
            url = stringBuilder2.toString();
        }
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    private void showToast(String s) {
        b.a.a.b_2.a(getBaseContext(), s, 0).show();
    }

    /**
     * Must run after setContentView, since every lookup uses findViewById on the inflated
     * act_balance layout. Wires the increase button, sets the header title and font, and builds
     * the four toggle labels.
     */
    private void initViews() {
        // Enables AppCompat vector drawables loaded from resources; the flag is static and applies
        // to the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootLayout = findViewById(R.id.lytRoot);
        balanceView = findViewById(R.id.tv_balance);
        amountInput = findViewById(R.id.edt_amount);
        ((Button) findViewById(R.id.btn_inc)).setOnClickListener(this);
        TextView textView = findViewById(R.id.header_title);
        textView.setText("\u06a9\u06cc\u0641 \u067e\u0648\u0644");
        textView.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        NumberFormatter numberFormatter = new NumberFormatter();
        // The #,### pattern groups thousands, so 10000 becomes "10,000" before localize changes
        // the digits.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        amountSwitch = findViewById(R.id.multiple_switches);
        ArrayList arrayList = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        // Each label parses an amount string resource to int, formats and localizes it, then
        // appends the currency unit; a resource that is not a plain integer throws
        // NumberFormatException here.
        stringBuilder.append(numberFormatter.localize(decimalFormat.format((long) Integer.parseInt(getResources().getString(R.string.amount10000)))));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
        arrayList.add(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(numberFormatter.localize(decimalFormat.format((long) Integer.parseInt(getResources().getString(R.string.amount20000)))));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
        arrayList.add(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(numberFormatter.localize(decimalFormat.format((long) Integer.parseInt(getResources().getString(R.string.amount30000)))));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
        arrayList.add(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(numberFormatter.localize(decimalFormat.format((long) Integer.parseInt(getResources().getString(R.string.amount50000)))));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
        arrayList.add(stringBuilder.toString());
        amountSwitch.setLabels(arrayList);
        // Set before the listener is attached, so this first selection does not fill the amount
        // field.
        amountSwitch.setCheckedTogglePosition(0);
        amountSwitch.setOnToggleSwitchChangeListener((position , isChecked) -> {
            setAmountText(position,  isChecked);
        });
    }

    /**
     * Reads the balance from the profile cached in SessionManager, so it depends on fetchProfile
     * having stored one; the profile callback calls it right after setProfile. A negative balance
     * is written with the sign after the digits: "-25000" becomes "25,000- " followed by the unit,
     * while 25000 becomes "25,000 " followed by the unit.
     */
    private void displayBalance() {
        TextView textView;
        StringBuilder stringBuilder;
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        // The balance string must parse as an int; a decimal point or a value beyond the int range
        // makes Integer.parseInt throw NumberFormatException.
        if (SessionManager.getInstance().getProfile().getData().getBalance().contains("-")) {
            // Both branches produce the same text shape; the English one removes the sign after
            // formatting and localizing, the other removes it before formatting.
            if (displayLanguage.contains("nglish")) {
                textView = balanceView;
                stringBuilder = new StringBuilder();
                stringBuilder.append(numberFormatter.localize(decimalFormat.format((long) Integer.parseInt(SessionManager.getInstance().getProfile().getData().getBalance()))).replace("-", ""));
                stringBuilder.append("- ");
            } else {
                textView = balanceView;
                stringBuilder = new StringBuilder();
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(decimalFormat.format((long) Integer.parseInt(SessionManager.getInstance().getProfile().getData().getBalance().replace("-", ""))));
                stringBuilder2.append("- ");
                stringBuilder.append(numberFormatter.localize(stringBuilder2.toString()));
            }
            stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
            textView.setText(stringBuilder.toString());
        } else {
        textView=balanceView;
        stringBuilder=new StringBuilder();
        stringBuilder.append(numberFormatter.localize(decimalFormat.format(Integer.parseInt(SessionManager.getInstance().getProfile().getData().getBalance()))));
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.priceUnitTextView));
        textView.setText(stringBuilder.toString());
        }
    }

    /**
     * Runs after initViews because it needs rootLayout and balanceView. The bold face is set after
     * FontApplier walks rootLayout, so it is what remains if that walk reaches balanceView.
     */
    private void applyFonts() {
        new FontApplier().applyFont(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
        balanceView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
    }

    /**
     * Goes through runOnUiThread so it can be called from any thread; on the UI thread the action
     * runs immediately.
     */
    public void showMessage(String message) {
        runOnUiThread(()-> showToast(message));
    }

    @Override
    public void onClick(View view)
    {
        String valueOf;
        // Typed text takes priority over the toggle. Every non-digit character is stripped, so
        // "20,000" is sent as "20000".
        if (!amountInput.getText().toString().isEmpty()) {
            valueOf = amountInput.getText().toString().replaceAll("[^\\p{Nd}]+", "");
        } else {valueOf = String.valueOf(amountOptions[amountSwitch.getCheckedTogglePosition()]);}
        requestTransaction(valueOf);
    }

    /**
     * The order matters: the layout must be inflated before initViews looks up views, and
     * applyFonts needs the views that initViews stored.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_balance);
        initViews();
        applyFonts();
    }

    /**
     * Only the fields are cleared; calls already enqueued keep their own reference to the callback
     * they were given.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.transactionCallback = null;
        this.profileCallback = null;
    }

    /**
     * Fetches on every start, so the balance is read again when the user comes back from the
     * payment page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fetchProfile();
    }

    /**
     * No progress dialog is shown for this request, and a network failure leaves the screen
     * unchanged.
     */
    void fetchProfile() {
        this.profileCallback = null;
        Call<ProfileResponse> profile = new ApiClient(this).getDriverService().getProfile();
        this.profileCallback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Checked before the success test, so even an error reply can renew the token.
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    ProfileResponse profileResponse = response.body();
                    // "200" caches the profile, which the balance is read from, and shows the
                    // balance. "401" sends the user to login and closes this screen. Any other
                    // status changes nothing on screen.
                    if (profileResponse.getStatus().equals("200")) {
                        SessionManager.getInstance().setProfile(profileResponse);
                        displayBalance();
                        return;
                    } else if (profileResponse.getStatus().equals("401")) {
                        Utils.redirectToLogin(ActBalance.this);
                        finish();
                        return;
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable th) {
            }
        };
        profile.enqueue(this.profileCallback);
    }
}
