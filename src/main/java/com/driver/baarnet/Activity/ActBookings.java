/*
 * Shows the driver's bookings in a pull-to-refresh list. onStart calls loadBookings(false), which
 * shows the waiting dialog, while a pull calls refreshBookings, which empties the list, resets
 * bookingCount and calls loadBookings(true) without the dialog. On a "200" status the response
 * callback replaces the shared bookings list and stores its size in bookingCount. That count then
 * decides whether the no-orders text shows before refreshAdapter hands the list to BookingAdapter.
 * A successful HTTP reply also saves any renewed Authorization token into SessionManager.
 */
package com.driver.baarnet.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.R;
import com.driver.baarnet.adapter.BookingAdapter;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.model.BookingItem;
import com.driver.baarnet.data.response.BookingsResponse;
import com.driver.baarnet.util.EndlessScrollListener;
import com.driver.baarnet.util.ErrorCodeMap;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActBookings extends AppCompatActivity {

    /**
     * One list instance reused across loads: it is cleared and refilled in place, and
     * refreshAdapter passes this same list to the adapter.
     */
    private ArrayList<BookingItem> bookings = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Size of bookings after the last "200" reply, reset to 0 by refreshBookings; decides whether
     * the no-orders text is shown.
     */
    int bookingCount = 0;
    BookingAdapter adapter;
    private ViewGroup verifyParent;
    private TextView noOrdersView;
    private MaterialRefreshLayout refreshLayout;

    private void showToast(String s) {
        b.a.a.b_2.a(getBaseContext(), s, 0).show();
    }

    private void applyFonts() {
        new FontApplier().applyFont(this, verifyParent, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Clears the recycled view pool so old item views are not reused, then gives the adapter the
     * current list; the null checks make it do nothing before initViews has run.
     */
    private void refreshAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        BookingAdapter bookingAdapter = adapter;
        if (bookingAdapter != null) {
            ArrayList<BookingItem> bookings = this.bookings;
            if (bookings != null) {
                bookingAdapter.setItems(this, bookings);
            }
        }
    }

    /**
     * Called from both callbacks, whether or not a pull started the load.
     */
    private void stopRefreshing() {
        refreshLayout.f();
        refreshLayout.e();
    }

    public void showMessage(String message) {
        runOnUiThread(()-> showToast(message));
    }

    /**
     * z is true only when called from refreshBookings; the waiting dialog is shown only when z is
     * false.
     */
    void loadBookings(boolean z) {
        if (!z) {
            Utils.showProgress(this, getResources().getString(R.string.TXT_WAITING));
        }            new ApiClient(this).getDriverService().bookings().enqueue(new Callback<BookingsResponse>() {
            @Override
            public void onResponse(Call<BookingsResponse> call, Response<BookingsResponse> response) {
                if (!z) {
                    Utils.hideProgress();
                }
                stopRefreshing();
                // The server may send a renewed auth token with any response
                String token = response.headers().get("Authorization");
                if (token != null) {
                    SessionManager.getInstance().setToken(token);
                }
                if (response.isSuccessful()) {
                    BookingsResponse bookingsResponse = response.body();
                    String status = bookingsResponse.getStatus();
                    // 0 for "200", 1 for "400", 2 for "403", -1 otherwise
                    int statusIndex = -1;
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
                    // On "200" the list is replaced in full, so an empty data array sets
                    // bookingCount to 0 and the no-orders text is shown below.
                    if (statusIndex == 0) {
                        bookings.clear();
                        bookings.addAll(bookingsResponse.getData());
                        bookingCount = bookings.size();
                    } else if (statusIndex == 1 || statusIndex == 2) {
                        if (bookingCount == 0) {
                            TextView textView = noOrdersView;
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                                refreshAdapter();
                            }
                        }
                    } else {
                        showMessage(bookingsResponse.getMessage());
                    }
                    // Runs for every status, so after a "400" with bookings still held from an
                    // earlier load, that older list stays visible.
                    if (bookingCount > 0) {
                        TextView textView2 = noOrdersView;
                        if (textView2 != null) {
                            textView2.setVisibility(View.INVISIBLE);
                        }
                        refreshAdapter();
                    } else {
                        TextView textView3 = noOrdersView;
                        if (textView3 != null) {
                            textView3.setVisibility(View.VISIBLE);
                        }
                        refreshAdapter();
                    }
                } else {
                    // A non-2xx HTTP code leaves the current list as it is and shows the generic
                    // text stored under -1 in ErrorCodeMap.
                    if (bookingCount == 0) {
                        TextView textView4 = noOrdersView;
                        if (textView4 != null) {
                            textView4.setVisibility(View.VISIBLE);
                        }
                    }
                    showMessage((String) ErrorCodeMap.getMap().get(Integer.valueOf(-1)));
                }
            }

            @Override
            public void onFailure(Call<BookingsResponse> call, Throwable th) {
                // Hides the dialog whether or not one was shown, then shows the throwable's own
                // message.
                Utils.hideProgress();
                stopRefreshing();
                showMessage(th.getMessage());
                if (bookingCount == 0) {                            noOrdersView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before setContentView, so the act_bookings layout is inflated with vector support
        // on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_bookings);
        initViews();
        applyFonts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads with the dialog on every start; the list is not cleared first, so old rows stay
        // until the reply replaces them.
        loadBookings(false);
    }

    /**
     * Must run after setContentView. The LinearLayoutManager built here, vertical by default, is
     * shared by the RecyclerView and the EndlessScrollListener.
     */
    void initViews() {
        verifyParent = (ViewGroup) findViewById(R.id.verify_parent);
        noOrdersView = (TextView) findViewById(R.id.no_order_tv);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        noOrdersView = (TextView) findViewById(R.id.no_order_tv);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new BookingAdapter();
        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }

        this.recyclerView.setAdapter(adapter);

        // A pull gesture on the refresh layout calls refreshBookings.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshBookings();
            }
        });

      EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int scrollstate) {

                if (!(bookingCount == 1)) {
                    if (scrollstate == 0) {
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(endlessScrollListener);
        TextView textView = (TextView) findViewById(R.id.header_title);
        textView.setText("\u0631\u0632\u0631\u0648\u0647\u0627\u06cc \u0634\u0645\u0627");
        textView.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular)));
    }

    /**
     * Empties the shared list and resets bookingCount before reloading without the dialog, so a
     * reply that brings no data leaves the no-orders text showing.
     */
    public void refreshBookings() {
        ArrayList<BookingItem> arrayList = this.bookings;
        if (arrayList != null) {
            arrayList.clear();
        }
        bookingCount = 0;
        loadBookings(true);
    }
}
