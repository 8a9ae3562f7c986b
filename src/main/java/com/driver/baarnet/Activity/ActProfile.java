/*
 * Shows the user's name, mobile number, avatar and rating, and offers a confirmed logout. onCreate
 * fills name, mobile and avatar from the profile cached in SessionManager, or calls loadProfile
 * when the cache is empty, and then always calls loadRating. The logout button opens a confirm
 * dialog whose confirm action calls logout. On status "200", logout clears the token, sets
 * ActHome.finishPending and closes this screen. Each network callback that gets a result first
 * stores any non-null "Authorization" value as the session token, and a "401" status goes to
 * Utils.handleUnauthorized and finishes the activity.
 */
package com.driver.baarnet.Activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.response.InfoResponse;
import com.driver.baarnet.data.response.LogoutResponse;
import com.driver.baarnet.data.response.ProfileResponse;
import com.driver.baarnet.data.response.RateResponse;
import com.driver.baarnet.listener.DialogCallback;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.Utils;
import com.squareup.picasso.Picasso;

import f.b_2;
import f.d_2;
import f.r;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActProfile extends AppCompatActivity {
    private d_2<InfoResponse> infoCallback;
    /**
     * Holds the dialog returned by Utils.showConfirmDialog so its callbacks can dismiss it. It is
     * assigned only after showConfirmDialog returns, so the callbacks depend on that assignment
     * having happened before a tap.
     */
    private Dialog logoutDialog;
    private d_2<LogoutResponse> logoutCallback;
    private d_2<ProfileResponse> profileCallback;
    private d_2<RateResponse> rateCallback;
    private TextView mobileView;
    private TextView nameView;
    private MaterialRatingBar ratingBar;
    private ImageView avatarView;
    private ViewGroup rootLayout;
    /**
     * Passes the text and a third argument of 0 to b.a.a.b_2.a and calls show on the result;
     * showMessage wraps it in runOnUiThread for use from callbacks.
     */
    private void showToast(String str) {
        b.a.a.b_2.a(getBaseContext(), str, 0).show();
    }
    private void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.lytRoot);
        mobileView = (TextView) findViewById(R.id.tv_mobile);
        nameView = (TextView) findViewById(R.id.tv_name);
        ratingBar = (MaterialRatingBar) findViewById(R.id.ratingBar);
        avatarView = (ImageView) findViewById(R.id.iv_pro);
        TextView textView = (TextView) findViewById(R.id.header_title);
        textView.setText(getResources().getString(R.string.TXT_PROFILE));
        textView.setVisibility(0);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));

        // Both dialog actions dismiss the dialog first; only onConfirm goes on to call logout.
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                logoutDialog = Utils.showConfirmDialog(ActProfile.this, "خروج از حساب", "برای خروج از حساب اطمینان دارید؟", "بستن", "تایید", new DialogCallback() {
                    public void onCancel() {
                        logoutDialog.dismiss();
                    }

                    public void onConfirm() {
                        logoutDialog.dismiss();
                        logout();
                    }
                });
            }
        });
    }

    /**
     * The loading indicator is hidden at the start of both overloads. Status "200" maps to 0,
     * "400" to 1 and "401" to 2. Any other status, or a false result.d(), does nothing further.
     * For example, "400" shows the server message through showMessage and leaves the user on this
     * screen.
     */
    private void logout() {
        Utils.showLoading(this, getResources().getString(R.string.TXT_WAITING));
        b_2<LogoutResponse> logout = new ApiClient(this).getUserApi().deliveryLogOut();
        this.logoutCallback = new d_2<LogoutResponse>() {
            public void a(b_2<LogoutResponse> call, r<LogoutResponse> result) {
                LogoutResponse logoutResponse;
                int i = -1;
                Utils.hideLoading();
                String token = result.c().a("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (result.d()) {
                    logoutResponse = result.e();
                    String status = logoutResponse.getStatus();
                    switch (status) {
                        case "200":
                            i = 0;
                            break;
                        case "400":
                            i = 1;
                            break;
                        case "401":
                            i = 2;
                            break;
                    }
                    switch (i) {
                        case 0:
                            // The empty string replaces the stored token, and
                            // ActHome.finishPending is already true by the time this screen
                            // closes.
                            SessionManager.getInstance().setToken("");
                            ActHome.finishPending = true;
                            finish();
                            break;
                        case 1:
                            showMessage(logoutResponse.getMessage());
                            break;
                        case 2:
                            Utils.handleUnauthorized(ActProfile.this);
                            finish();
                            break;
                    }
                }
            }

            // The Throwable overload only hides the loading indicator, leaving the user on the
            // profile screen.
            public void a(b_2<LogoutResponse> call, Throwable throwable) {
                Utils.hideLoading();
            }
        };
        logout.a(this.logoutCallback);
    }

    /**
     * Runs on every onCreate, whether or not the profile came from the cache, and shows no loading
     * indicator. With status "200", the rate string is parsed with Float.parseFloat, so "4.5" sets
     * the bar to 4.5.
     */
    private void loadRating() {
        b_2<RateResponse> rateInfo = new ApiClient(this).getUserApi().getRateInfo();
        this.rateCallback = new d_2<RateResponse>() {
            public void a(b_2<RateResponse> call, r<RateResponse> result) {
                String token = result.c().a("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (result.d()) {
                    RateResponse rateResponse = result.e();
                    if (rateResponse.getStatus().equals("200")) {
                        String rate = rateResponse.getData().getRate();
                        ratingBar.setRating(Float.parseFloat(rate));
                    } else if (rateResponse.getStatus().equals("401")) {
                        Utils.handleUnauthorized(ActProfile.this);
                        finish();
                    }
                }
            }

            // Failures are ignored; the bar keeps whatever rating it already had.
            public void a(b_2<RateResponse> call, Throwable throwable) {
            }
        };
        rateInfo.a(this.rateCallback);
    }

    /**
     * The name view gets the bold face after the root-wide regular pass.
     */
    private void applyFont() {
        new FontApplier().apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
        nameView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
    }
    public void showMessage(final String message) {
        runOnUiThread(() -> showToast(message));
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_profile);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initViews();
        applyFont();
        // A cached profile is shown with no network call, so it changes only when loadProfile
        // stores a new one. The avatar loads only when it is non-null and contains "http". Here
        // the default profile drawable is passed to the first .a call, which bindProfile does not
        // do.
        if (SessionManager.getInstance().getProfile() == null) {
            loadProfile();
        } else {
            ProfileResponse baseProfileResponse = SessionManager.getInstance().getProfile();
            nameView.setText(baseProfileResponse.getData().getName());
            mobileView.setText(Utils.formatNumber(baseProfileResponse.getData().getMobile()));
            if (baseProfileResponse.getData().getAvatar() != null && baseProfileResponse.getData()
                    .getAvatar()
                    .contains("http")) {
                Picasso.get()
                        .load(baseProfileResponse.getData().getAvatar())
                        .a(getResources().getDrawable(R.drawable.ic_default_user_profile_empty_inside))
                        .a(new c.a.a.a.a_2())
                        .into(avatarView);
            }
        }
        loadRating();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the fields drops this activity's references to the four callbacks.
        this.profileCallback = null;
        this.rateCallback = null;
        this.logoutCallback = null;
        this.infoCallback = null;
    }

    /**
     * Within this class it is called only from onCreate, when SessionManager has no cached
     * profile.
     */
    void loadProfile() {
        this.profileCallback = null;
        b_2<ProfileResponse> profile = new ApiClient(this).getUserApi().getProfile();
        this.profileCallback = new d_2<ProfileResponse>() {
            // Name and formatted mobile come from the argument, while the avatar check and URL
            // read the cached copy in SessionManager.
            private void bindProfile(ProfileResponse profileResponse) {
                nameView.setText(profileResponse.getData().getName());
                mobileView.setText(Utils.formatNumber(profileResponse.getData().getMobile()));
                if (SessionManager.getInstance().getProfile()
                        .getData()
                        .getAvatar() != null && SessionManager.getInstance()
                        .getProfile()
                        .getData()
                        .getAvatar()
                        .contains("http")) {
                    Picasso.get()
                            .load(SessionManager.getInstance().getProfile().getData().getAvatar())
                            .a(new c.a.a.a.a_2())
                            .into(avatarView);
                }
            }

            public void a(b_2<ProfileResponse> call, r<ProfileResponse> result) {
                String token = result.c().a("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                ProfileResponse response;
                if (result.d()) {
                    response = result.e();
                    if (response.getStatus().equals("200")) {
                        // Only a "200" body is cached, since a cached profile is shown without a
                        // fetch. It must stay before bindProfile, which reads the avatar from the cache.
                        SessionManager.getInstance().setProfile(response);
                        runOnUiThread(() -> bindProfile(response));

                    } else if (response.getStatus().equals("401")) {
                        Utils.handleUnauthorized(ActProfile.this);
                        ActProfile.this.finish();
                    }
                }
            }

            // Failures leave the name, mobile and avatar views as they were inflated, with no
            // message to the user.
            public void a(b_2<ProfileResponse> call, Throwable throwable) {
            }
        };
        profile.a(this.profileCallback);
    }
}
