/*
 * Runs the splash screen that decides where the driver goes next. After a three-second animation
 * it connects a Google API client with the location API. On connection, a user with no saved
 * session token goes to login; otherwise the server is asked whether an order is in progress. An
 * active order is stored in PreferenceStore and opened in the order screen; otherwise the
 * installed version is compared with the server's minimum and latest codes, which leads to a
 * forced update dialog, an optional update dialog or the home screen. Network and permission
 * failures show a retry panel, and clicking it restarts the chain from the Google API connection.
 */
package com.driver.baarnet.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.driver.baarnet.R;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.callback.DialogCallback;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.model.OrderResponse;
import com.driver.baarnet.data.model.VersionResponse;
import com.driver.baarnet.utils.FontApplier;
import com.driver.baarnet.utils.PreferenceStore;
import com.driver.baarnet.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ActSplash extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and used only to reset the counter; handleOrder and clearOrderState each
     * build their own PreferenceStore.
     */
    PreferenceStore loader;

    private LottieAnimationView splashAnimation;
    /**
     * Kept in fields so onDestroy can drop them; checkOrder and checkVersion replace them on each
     * call.
     */
    private Callback<OrderResponse> orderCallback;
    private Callback<VersionResponse> versionCallback;
    private ViewGroup rootLayout;
    private ViewGroup updateLayout;
    private ViewGroup retryLayout;
    /**
     * Set by showUpdateDialog; its buttons dismiss it, and the download receiver also dismisses it
     * after checking that it is showing.
     */
    private Dialog updateDialog;
    private BroadcastReceiver onComplete;
    /**
     * Rebuilt on every connectGoogleApi call, and the previous client is disconnected first.
     */
    private GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        loader=new PreferenceStore(this);
        // The counter is reset to zero on every splash start.
        loader.setCounter(0L);

        // Views must be bound before startAnimation, which uses splashAnimation.
        bindViews();
        startAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderCallback=null;
        versionCallback=null;
        if (onComplete != null) {
            // The download receiver unregisters itself when it runs, so a second unregister here
            // throws IllegalArgumentException, which is ignored.
            try {
                unregisterReceiver(onComplete);
            } catch (IllegalArgumentException ignored) {
            }
            onComplete = null;
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public void requestStoragePermission() {
        // Below API 23, permissions are granted at install time, so the download starts at once.
        // Otherwise both permissions must already be granted; if either is missing, both are
        // requested with code 1, which onRequestPermissionsResult handles.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)== PackageManager.PERMISSION_GRANTED)) {
            downloadApk();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked. A denial, or an
                // empty array from a cancelled request, shows a message and the retry panel.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadApk();
                } else {
                    showMessage(getResources().getString(R.string.insistStoragePermission));
                    showRetry();
                }
                return;
        }
    }

    private void downloadApk() {
        Utils.showProgress(this,"در حال دانلود فایل");
        // The APK goes to driver.apk in the public Downloads folder, and any earlier copy is
        // deleted so the file checked after download is the new one.
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/";
        String fileName ="driver.apk";
        destination += fileName;
        final Uri uri = Uri.parse("file://" + destination);

        File mFile = new File(destination);
        if (mFile.exists())
            mFile.delete();

        Uri imageUri = Uri.parse("http://downloads.example/driver.apk");
        DownloadManager.Request request = new DownloadManager.Request(imageUri);
        request.setDescription("download");
        request.setTitle("driverapp");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        request.setDestinationUri(uri);
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The id from enqueue is used later to ask for the downloaded file's MIME type on older
        // devices.
        final long downloadId = manager.enqueue(request);
        // Fires on any download-complete broadcast. It dismisses the update dialog and progress,
        // then checks the file before starting the install.
        onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctx, Intent intent) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
                Utils.hideProgress();
                // The file is rejected if it is missing, has a different package name or has a
                // different signing set. In that case it is deleted, the receiver removed and
                // retry offered.
                if (!hasOwnSignature(mFile)) {
                    mFile.delete();
                    unregisterReceiver(this);
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                    showRetry();
                    return;
                }
                Intent pendingIntent;
                // set the type of file
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri contentUri = FileProvider.getUriForFile(ActSplash.this, getApplicationContext().getPackageName() + ".GenericFileProvider", mFile);
                    pendingIntent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(contentUri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Older versions open the plain file URI with the MIME type that
                    // DownloadManager reports for this download id.
                    pendingIntent = new Intent(Intent.ACTION_VIEW);
                    pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent.setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId));
                }
                startActivity(pendingIntent);
                // Unregistered before finish; onDestroy then meets an already removed receiver and
                // ignores the resulting exception.
                unregisterReceiver(this);
                finish();
            }
        };
        //Broadcast whenever the download is complete to install the APK programmatically
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true only when the archive's package name equals this app's and its signatures form
     * the same set as the installed app's. HashSets are compared, so order and duplicates do not
     * matter. For example, the same package signed with another key gives unequal sets and false.
     * A null archive, null or empty signatures, or a failed lookup also gives false.
     */
    private boolean hasOwnSignature(File apk) {
        if (apk == null || !apk.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(own.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stores the response as JSON with the active flag set, then opens the order screen with the
     * same response.
     */
    private void handleOrder(OrderResponse response) {
        PreferenceStore loader = new PreferenceStore(this);
        String orderJson = new Gson().toJson(response);
        loader.setOrderActive(true);
        loader.setOrderJson(orderJson);
        openOrderProcess(response);
    }

    /**
     * Used as the connection-failure listener. Its positive button continues as a successful
     * connection would, choosing checkOrder or login by the saved token, so a failed connection
     * does not stop the app. Its negative handler does nothing.
     */
    private void showPlayServicesError(@NonNull ConnectionResult api) {
        Utils.showDialog(this,"بروزرسانی سرویس گوگل","برای دریافت سفارشات، باید سرویس های گوگل ( play service ) خود را بروزرسانی کنید", "", "باشه",new DialogCallback() {
            @Override
            public void onPositive() {
                String token = SessionManager.getInstance().getToken();
                if (token != null && !token.isEmpty()) {
                    checkOrder();
                } else {
                    Intent newAct = new Intent(ActSplash.this, ActLogin.class);
                    startActivity(newAct);
                    finish();
                }
            }

            @Override
            public void onNegative() { }
        });
    }

    /**
     * isCancellable picks the negative label. A forced update passes false and an empty label; an
     * optional one passes a label whose button opens home.
     */
    private void showUpdateDialog(boolean isCancellable, VersionResponse versionResponse) {
        updateDialog = Utils.showDialog(this, versionResponse.getData().getTitle(), versionResponse.getData().getMessage(), isCancellable ? "بعدا!" : "", "دانلود", new DialogCallback() {
            @Override
            public void onPositive() {
                updateDialog.dismiss();
                PackageManager mPm = getPackageManager();
                // If the named package is installed, this app's details page there is opened and
                // the splash finishes. Otherwise the APK URL is opened in a viewer, a toast is
                // shown, and the in-app download starts through the permission check.
                if (isAppInstalled("com.farsitel.bazaar", mPm)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar://details?id=" + "com.driver.baarnet"));
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                    finish();
                } else {
                    Intent direct_download = new Intent("android.intent.action.VIEW", Uri.parse("http://downloads.example/driver.apk"));
                    startActivity(direct_download);
                    Toast.makeText(getApplicationContext(), "کافه بازار نصب نیست", Toast.LENGTH_SHORT).show();
                    requestStoragePermission();
                }
            }

            @Override
            public void onNegative() {
                updateDialog.dismiss();
                openHome();
            }
        });
    }

    /**
     * Looks the package up with no flags; NameNotFoundException means it is absent.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        boolean istalled;
        try {
            packageManager.getPackageInfo(packageName, 0);
            istalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            istalled = false;
        }
        return istalled;
    }

    /**
     * The order goes to ActOrderProcess as JSON in an extra, with a second extra naming this
     * screen as the caller. Both keys are string resources.
     */
    private void openOrderProcess(OrderResponse orderResponse) {
        String json = new Gson().toJson(orderResponse);
        Intent gotoActOrderProcess = new Intent(this, ActOrderProcess.class);
        gotoActOrderProcess.putExtra(getResources().getString(R.string.activityCameFromExtra), getResources().getString(R.string.ActSplash));
        gotoActOrderProcess.putExtra(getResources().getString(R.string.catchOrderDetailsExtra), json);
        startActivity(gotoActOrderProcess);
        finish();
    }

    private void showToast(String message) {
        b.a.a.b_2.a(getBaseContext(), message, 1).show();
    }

    /**
     * The animation loops at double speed. The Google API connection is posted three seconds
     * later, so the splash shows for at least that long.
     */
    private void startAnimation() {
        splashAnimation.setAnimation("splash.json");
        splashAnimation.setImageAssetsFolder("fonts/");
        splashAnimation.setSpeed(2);
        splashAnimation.loop(true);
        splashAnimation.playAnimation();

        new Handler().postDelayed(this::connectGoogleApi, 3000);
    }

    private void bindViews() {
        // Turns on vector drawables from resources before the views are looked up.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        rootLayout = findViewById(R.id.lytRoot);

        updateLayout = findViewById(R.id.lytUpdateApp);

        retryLayout = findViewById(R.id.lytRetry);
        // The retry panel is the only view that reaches onClick.
        retryLayout.setOnClickListener(this);

        splashAnimation = findViewById(R.id.gif);

        applyFont();
    }

    private void applyFont() {
        FontApplier fontApplier = new FontApplier();
        // Passes the root layout and the regular font name from resources to FontApplier.
        fontApplier.apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Disconnecting any existing client first lets retry clicks call this again without leaving an
     * older client connected.
     */
    private void connectGoogleApi() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(this).addOnConnectionFailedListener(this::showPlayServicesError).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {
                String token = SessionManager.getInstance().getToken();
                // A null or empty token means there is no session, so login opens; otherwise the
                // server is asked about an active order.
                if (token != null && !token.isEmpty()) {
                    checkOrder();
                } else {
                    Intent newAct = new Intent(ActSplash.this, ActLogin.class);
                    startActivity(newAct);
                    finish();
                }
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        }).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    private void checkOrder() {
        // A new ApiClient is built with this context for each check.
        Call<OrderResponse> orderCall = new ApiClient(this).getOrderService().checkIsInOrder();
        orderCallback = new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // Any Authorization header replaces the stored token, even on an unsuccessful
                // response, so the token is refreshed by each reply.
                String authHeader = response.headers().get("Authorization");
                if (authHeader != null) {
                    SessionManager.getInstance().saveToken(authHeader);
                }
                if (response.isSuccessful()) {
                    OrderResponse orderResponse = response.body();
                    // 200 means an order is active and opens the order screen. 400 and 403 go on
                    // to the version check and leave stored order state as it is. 600 clears
                    // stored order state first. Other statuses match no case, and the splash stays
                    // as it is.
                    switch (orderResponse.getStatus()) {
                        case "200":
                            handleOrder(orderResponse);
                            break;
                        case "400":
                        case "403":
                            checkVersion();
                            break;
                        case "600":
                            clearOrderState();
                            checkVersion();
                            break;
                    }
                } else {
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                    showRetry();
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // A transport failure shows retry without the message that unsuccessful responses
                // get.
                showRetry();
            }
        };
        orderCall.enqueue(orderCallback);
    }

    /**
     * Resets the active flag, status and JSON so no stored order is resumed later.
     */
    private void clearOrderState() {
        PreferenceStore loader = new PreferenceStore(this);
        loader.setOrderActive(false);
        loader.setOrderStatus("");
        loader.setOrderJson("");
    }

    private void checkVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 marks an unknown installed version. Both comparisons below then fail, and home opens
        // without an update prompt.
        int currentVersionCode = info != null ? info.versionCode : -1;

        Call<VersionResponse> versionCall = new ApiClient(this).getVersionService().getCurrentVersion();
        versionCallback = new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                String authHeader = response.headers().get("Authorization");
                if (authHeader != null) {
                    SessionManager.getInstance().saveToken(authHeader);
                }
                if (response.isSuccessful()) {
                    VersionResponse versionResponse = response.body();
                    switch (versionResponse.getStatus()) {
                        case "200":
                            // The minimum is checked first, so a forced update wins. With
                            // installed code 5, minimum 6 and latest 8, the dialog is not
                            // cancellable; with minimum 4 and latest 8, it is optional; with
                            // latest 5 or lower, home opens. parseInt throws NumberFormatException
                            // on a non-numeric version.
                            if (currentVersionCode != -1 && Integer.parseInt(versionResponse.getData().getMinVersion()) > currentVersionCode) {
                                showUpdateDialog(false, versionResponse);
                            } else if (currentVersionCode != -1 && Integer.parseInt(versionResponse.getData().getLatestVersion()) > currentVersionCode) {
                                showUpdateDialog(true, versionResponse);
                            } else {
                                openHome();
                            }
                            break;
                        // These statuses all fall back to the retry panel, which restarts from the
                        // Google API connection.
                        case "401":
                        case "400":
                        case "403":
                            showRetry();
                            break;
                    }
                } else {
                    showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                    showRetry();
                }
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {
                showMessage("خطا در دریافت اطلاعات.اتصال اینترنت خود را چک کنید");
                showRetry();
            }
        };

        versionCall.enqueue(versionCallback);
    }

    private void showRetry() {
        // The update panel is hidden whenever retry is offered; a retry click hides both.
        retryLayout.setVisibility(View.VISIBLE);
        updateLayout.setVisibility(View.INVISIBLE);
    }

    public void showMessage(String msg) {
        // runOnUiThread lets this be called from any thread while the toast is still shown on the
        // main thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lytRetry) {
            retryLayout.setVisibility(View.INVISIBLE);
            updateLayout.setVisibility(View.INVISIBLE);
            connectGoogleApi();
        }
    }

    /**
     * Called after the version check passes and from the optional update dialog's negative button.
     * Finishing the splash keeps back navigation from returning to it.
     */
    void openHome() {
        Intent gotoHome = new Intent(this, ActHome.class);
        startActivity(gotoHome);
        finish();
    }

}
