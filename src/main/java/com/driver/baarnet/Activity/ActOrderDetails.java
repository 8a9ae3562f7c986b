/*
 * Loads the values returned by the order price call for one order and lets the user save and share
 * that order's printable document. onCreate reads the order id from the "orderId" intent extra and
 * then calls loadInvoice, which sends the id in a PriceRequest. On status "200", loadInvoice binds
 * seven values into the item views; on other known statuses or on failure it closes the screen.
 * The share button triggers downloadPdf, which decodes base64 content, writes it to a fixed file
 * under external storage and then calls shareInvoicePdf to offer that file through a FileProvider
 * URI. Each callback that receives a result first stores any non-null "Authorization" value as the
 * session token.
 */
package com.driver.baarnet.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.request.PriceRequest;
import com.driver.baarnet.data.response.PdfResponse;
import com.driver.baarnet.data.response.PriceResponse;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.Utils;

import f.b_2;
import f.d_2;
import f.r;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActOrderDetails extends AppCompatActivity {
    /**
     * Both storage permissions are checked together by hasPermissions before the saved file is
     * shared.
     */
    private static final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private d_2<PriceResponse> invoiceCallback;
    private String orderId;
    private TextView item1Value, item2Value, item3Value, item4Value, item5Value, item6Value, item7Value;
    private d_2<PdfResponse> pdfCallback;
    private ViewGroup rootLayout;

    private void onShareClick(View view) {
        downloadPdf();
    }

    /**
     * Returns false as soon as androidx.core.app.a_2.b gives a nonzero value for any listed
     * permission. Below API 23, with a null context or list, or with an empty list, it returns
     * true without checking.
     */
    private static boolean hasPermissions(Context context, String... permissionList) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissionList != null) {
            for (String permission : permissionList) {
                if (androidx.core.app.a_2.b(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Shows the loading indicator, builds the request from orderId as set in onCreate, and keeps
     * the callback in a field so onDestroy can drop the reference.
     */
    private void loadInvoice() {
        Utils.showLoading(this, getResources().getString(R.string.TXT_WAITING));
        PriceRequest request = new PriceRequest();
        request.setOrderId(this.orderId);
        b_2<PriceResponse> calculateOrderPrice = new ApiClient(this).getOrderApi()
                .calculateOrderPrice(request);
        this.invoiceCallback = new d_2<PriceResponse>() {

            // Only the first item goes through Utils.formatNumber; the other six are set as
            // returned, and item6Value carries the bold typeface set in initViews.
            private void bindInvoice(PriceResponse priceResponse) {
                item1Value.setText(Utils.formatNumber(priceResponse.getData().getItem1()));
                item2Value.setText(priceResponse.getData().getItem2());
                item3Value.setText(priceResponse.getData().getItem3());
                item4Value.setText(priceResponse.getData().getItem4());
                item5Value.setText(priceResponse.getData().getItem5());
                item6Value.setText(priceResponse.getData().getItem6());
                item7Value.setText(priceResponse.getData().getItem7());
            }

            public void a(b_2<PriceResponse> call, r<PriceResponse> result) {
                PriceResponse priceResponse;
                // Status strings map to a case index with 401 on 3 and 403 on 2, so the second
                // switch must be read with that mapping. For example, "403" gives i = 2, which
                // shows the server message and closes the screen. An unlisted status leaves i at
                // -1, and only hideLoading runs.
                int i = -1;
                // A non-null value under "Authorization" replaces the stored session token before
                // the status is examined, whatever the outcome turns out to be.
                String token = result.c().a("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (result.d()) {
                    priceResponse = result.e();
                    String status = priceResponse.getStatus();
                    switch (status) {
                        case "200":
                            i = 0;
                            break;
                        case "400":
                            i = 1;
                            break;
                        case "401":
                            i = 3;
                            break;
                        case "403":
                            i = 2;
                            break;
                    }
                    switch (i) {
                        case 0:
                            // Only binding is posted through runOnUiThread; the alert, finish and
                            // hideLoading calls run directly in this callback.
                            runOnUiThread(() -> bindInvoice(priceResponse));
                            break;
                        case 1:
                        case 2:
                            Utils.showAlert(ActOrderDetails.this, priceResponse.getMessage());
                            finish();
                            break;
                        case 3:
                            Utils.handleUnauthorized(ActOrderDetails.this);
                            finish();
                            break;
                    }

                } else {
                    // When result.d() is false, a long toast with a fixed connection message is
                    // shown and the screen closes without reading the body.
                    Toast.makeText(getApplicationContext(), "خطا در برقراری ارتباط.اتصال اینترنت خود را چک کنید", Toast.LENGTH_LONG).show();
                    finish();
                }
                Utils.hideLoading();
            }

            // The Throwable overload shows a fixed alert, hides the indicator and closes the
            // screen, so the user never sees an empty invoice.
            public void a(b_2<PriceResponse> call, Throwable throwable) {
                Utils.showAlert(ActOrderDetails.this, "خطا در دریافت اطلاعات");
                Utils.hideLoading();
                finish();
            }
        };
        calculateOrderPrice.a(this.invoiceCallback);
    }

    private void applyFont() {
        new FontApplier().apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * btn_update is wired to close the screen and btn_share to downloadPdf. The header title gets
     * fixed text and the regular font here, and setVisibility(0) is View.VISIBLE.
     */
    private void initViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootLayout = (ViewGroup) findViewById(R.id.lytRoot);
        Button button = (Button) findViewById(R.id.btn_update);
        Button button2 = (Button) findViewById(R.id.btn_share);
        button.setOnClickListener(v -> onCloseClick(v));
        button2.setOnClickListener(v -> onShareClick(v));
        TextView textView = (TextView) findViewById(R.id.header_title);
        textView.setText("جزئیات سرویس");
        textView.setVisibility(0);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
        item1Value = (TextView) findViewById(R.id.item1_val);
        item2Value = (TextView) findViewById(R.id.item2_val);
        item3Value = (TextView) findViewById(R.id.item3_val);
        item4Value = (TextView) findViewById(R.id.item4_val);
        item5Value = (TextView) findViewById(R.id.item5_val);
        item6Value = (TextView) findViewById(R.id.item6_val);
        item7Value = (TextView) findViewById(R.id.item7_val);
        item6Value.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_bold)));
    }

    /**
     * orderId is read after the views exist and before loadInvoice, which needs both; a missing
     * extra leaves orderId null.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_invoice);
        initViews();
        applyFont();
        orderId = getIntent().getStringExtra("orderId");
        loadInvoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field drops this activity's reference to the invoice callback.
        invoiceCallback = null;
    }

    /**
     * Rebuilds the same path that downloadPdf writes to: the external storage root, then the
     * baarnetFolder and baarnetpdf string resources, then barnameh.pdf. Both methods must change
     * together. The URI uses the package name plus ".provider" as the FileProvider authority, and
     * flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the chosen app can read the file.
     */
    public void shareInvoicePdf() {
        Intent intent;
        File pdfFo;
        Uri uri;
        if (hasPermissions(this, permissions)) {
            String pdfFolderPath = getResources().getString(R.string.baarnetFolder) + "/" + getResources().getString(R.string.baarnetpdf);
            pdfFo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pdfFolderPath + "/", "barnameh.pdf");
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", pdfFo);
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("application/pdf");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(1);
            try {
                startActivity(Intent.createChooser(intent, "Share"));
                return;
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when hasPermissions returns false, so no share is attempted.
        Toast.makeText(getApplicationContext(), "You don't have read access !", Toast.LENGTH_LONG).show();

    }

    /**
     * Requests the path "print_order/" plus orderId; for an orderId of "57" the path is
     * "print_order/57". The callback is kept in pdfCallback before the call starts.
     */
    public void downloadPdf() {

        b_2<PdfResponse> response = (new ApiClient(this)).getFileApi().getPdf("print_order/" + orderId);
        pdfCallback = new d_2<PdfResponse>() {
            @Override
            public void a(b_2<PdfResponse> call, r<PdfResponse> result) {
                String token = result.c().a("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (result.d()) {

                    PdfResponse pdfResponse = result.e();
                    String pdfFolderPath = getResources().getString(R.string.baarnetFolder) + "/" + getResources().getString(R.string.baarnetpdf);
                    // The folder is created when absent. If mkdirs does not succeed, opening the
                    // stream below throws FileNotFoundException, which is handled there.
                    File pdfFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pdfFolderPath + "/");
                    if (!pdfFolder.exists()) {
                        pdfFolder.mkdirs();
                    }
                    File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pdfFolderPath + "/", "barnameh.pdf");
                    // Base64.decode with flags 0 (DEFAULT) turns the content string into the file
                    // bytes. The stream is opened with append false, so each download overwrites
                    // the previous barnameh.pdf.
                    byte[] decoded = Base64.decode(pdfResponse.getData().getContent(), 0);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(pdfFile, false);
                        fos.write(decoded);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "خطا در ذخیره فایل", Toast.LENGTH_LONG).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "خطا در ذخیره فایل", Toast.LENGTH_LONG).show();
                        return;
                    }
                    shareInvoicePdf();
                } else {
                    // Unsuccessful responses only log. No message is shown to the
                    // user.
                    Log.i("snfls24444", "ok");
                }
            }

            // The Throwable overload logs and shows a fixed toast; unlike loadInvoice, the screen
            // stays open.
            @Override
            public void a(b_2<PdfResponse> call, Throwable throwable) {
                Log.i("snfls3", "ok");
                Toast.makeText(getApplicationContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_LONG).show();
            }
        };
        response.a(pdfCallback);
    }
}
