/*
 * Shows a paged list of cargo items from the cargo service, and on creation cancels a range of
 * notifications and decides whether to restart the location tracking service. loadCargoList posts
 * the session mobile with a path built from itemCount, appends the returned items to cargoItems
 * and sets itemCount to the list size. itemCount is therefore both the offset of the next request
 * and the first-page test used when choosing whether to show the empty-list text. The endless
 * scroll listener calls loadCargoList(false) for further pages, while the refresh listener goes
 * through reloadList, which empties the list and resets itemCount before loading with isRefresh
 * true. Any Authorization header on a response replaces the session token.
 */
package com.driver.baarnet.Activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.driver.baarnet.R;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.Services.LocationService;
import com.driver.baarnet.adapters.CargoBoardAdapter;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.model.CargoItem;
import com.driver.baarnet.data.request.LoginRequest;
import com.driver.baarnet.data.response.CargoListResponse;
import com.driver.baarnet.util.EndlessScrollListener;
import com.driver.baarnet.util.ErrorCodeMap;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.NotificationHelper;
import com.driver.baarnet.util.PreferenceStore;
import com.driver.baarnet.util.Utils;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActCargoBoard extends AppCompatActivity {
    private MaterialRefreshLayout refreshLayout;
    private TextView noOrderText;
    RecyclerView recyclerView;
    CargoBoardAdapter cargoAdapter;
    /**
     * Shared by every load and by refreshRecycler; entries build up across pages until reloadList
     * or a refreshed 200 response clears them.
     */
    private ArrayList<CargoItem> cargoItems = new ArrayList<>();
    private ViewGroup verifyParent;
    /**
     * Number of items held; it is sent as the first path segment of the next request and reset to
     * 0 only by reloadList, so 0 means the first page is being loaded.
     */
    int itemCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.act_bookings);
        initViews();
        applyFont();
        // isRefresh is false here, so the first page is loaded behind the progress dialog.
        loadCargoList(false);

        PreferenceStore preferenceStore = new PreferenceStore(this);
        preferenceStore.save(120);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        try {
            notificationHelper.cancel(112);
        } catch (Exception e1) {
        }
        // Cancels IDs 120 through 129 one at a time, each inside its own try, so a failure on one
        // ID does not stop the rest.
        for (int i = 120; i < 130; i++) {
            try {
                notificationHelper.cancel(i);
            } catch (Exception e1) {
            }
        }
        // Any exception from the service check is swallowed, so onCreate still reaches
        // reportEvent.
        try {
            updateTrackingService();
        } catch (Exception e) {
        }

        reportEvent();
    }

    public void reportEvent() {
        try {
            // The payload is a hand-built JSON string holding the session mobile, and any failure
            // of the metrics call is ignored.
            YandexMetrica.reportEvent("inCargoBoardEvent", "{\"mobile\" : \"" + SessionManager.getInstance().getMobile() + "\"}");
        } catch (Exception e) {
        }
    }

    private void stopLocationService() {
        stopService(new Intent(this, LocationService.class));
    }

    private void updateTrackingService() {
        // Stays 0 when neither notification 102 nor 103 is active, and also below Android M, where
        // the active list is never queried and the array stays empty.
        int alreadyStartedServiceID = 0;
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] barNotifications = new StatusBarNotification[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                barNotifications = notificationManager.getActiveNotifications();
            }
            // If both IDs are active, whichever comes later in the array decides the branch.
            for (StatusBarNotification notification : barNotifications) {
                if (notification.getId() == 102 || notification.getId() == 103) {
                    alreadyStartedServiceID = notification.getId();
                }
            }
        } catch (Exception ignored) {
        }

        // the service is left alone while notification 103 is shown, otherwise it is restarted
        if (alreadyStartedServiceID == 102) {
            // Example: with only 102 active, the service restarts with the online-state flag; with
            // 103 active, nothing changes; with neither active, it restarts with the cargo-board
            // flag.
            stopLocationService();
            Intent intent2 = new Intent(this, LocationService.class);
            intent2.putExtra(getResources().getString(R.string.srvTrackUseCase), getResources().getString(R.string.srvTrackUseCaseFlagForOnlineState));
            startService(intent2);
        } else if (alreadyStartedServiceID != 103) {
            stopLocationService();
            Intent intent2 = new Intent(this, LocationService.class);
            intent2.putExtra(getResources().getString(R.string.srvTrackUseCase), getResources().getString(R.string.srvTrackUseCaseFlagForOnlineStateCargoBoard));
            startService(intent2);
        }
    }

    private void applyFont() {
        FontApplier fontApplier = new FontApplier();
        fontApplier.applyFont(this, verifyParent, getResources().getString(R.string.fontIranSansName_regular));
    }

    /**
     * Clears the recycled view pool before handing the current cargoItems to the adapter; called
     * after a successful load and from reloadList to show the emptied list.
     */
    private void refreshRecycler() {
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        if (cargoAdapter != null && cargoItems != null) {
            cargoAdapter.setItems(this, cargoItems);
        }
    }

    private void stopRefreshing() {
        // Called from every onResponse, whether or not the load was a refresh.
        refreshLayout.f();
        refreshLayout.e();
    }

    /**
     * isRefresh only controls the progress dialog and whether a 200 body clears cargoItems first;
     * the request path is itemCount, a slash and 733, for example "0/733" for the first page and
     * "25/733" once 25 items are held.
     */
    void loadCargoList(boolean isRefresh) {
        if (!isRefresh) {
            Utils.showProgress(this, getResources().getString(R.string.TXT_WAITING));
        }

        LoginRequest cargoRequest = new LoginRequest();
        cargoRequest.setMobile(SessionManager.getInstance().getMobile());

        Call<CargoListResponse> bookings = new ApiClient(this).getCargoService().getCargoList(itemCount + "/" + 733, cargoRequest);
        bookings.enqueue(new Callback<CargoListResponse>() {
            @Override
            public void onResponse(Call<CargoListResponse> call, Response<CargoListResponse> response) {
                if (!isRefresh) {
                    Utils.hideProgress();
                }
                stopRefreshing();
                // The token header is stored even when the HTTP status is not successful.
                String tokenHeader = response.headers().get("Authorization");
                if (tokenHeader != null) {
                    SessionManager.getInstance().setToken(tokenHeader);
                }

                if (response.isSuccessful()) {
                    CargoListResponse cargoList = response.body();
                    if (cargoList != null) {
                        // The body's own status string chooses the branch, separately from the
                        // HTTP code.
                        switch (cargoList.getStatus()) {
                            case "200":
                                if (isRefresh) {
                                    cargoItems.clear();
                                }
                                cargoItems.addAll(cargoList.getData().getItems());
                                // Example: 20 items held plus 10 returned gives itemCount 30,
                                // which becomes the offset of the next request.
                                itemCount = cargoItems.size();
                                break;
                            case "403":
                            case "400":
                                if (itemCount == 0 && noOrderText != null) { // itemCount == 0 mean we are on first page
                                    noOrderText.setVisibility(View.VISIBLE);
                                    refreshRecycler();
                                }
                                break;
                            default:
                                Utils.showMessage(ActCargoBoard.this, cargoList.getMessage());
                        }
                    }
                    // Runs after every non-null or null body of a successful response, including
                    // the 400/403 and default branches, so the empty text ends up visible whenever
                    // no items are held.
                    if (itemCount > 0) {
                        if (noOrderText != null) {
                            noOrderText.setVisibility(View.INVISIBLE);
                        }
                        refreshRecycler();
                    } else if (noOrderText != null) {
                        noOrderText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemCount == 0 && noOrderText != null) { // itemCount == 0 mean we are on first page
                        noOrderText.setVisibility(View.VISIBLE);
                    }
                    // Shows the message stored under key -1 in ErrorCodeMap.
                    Utils.showMessage(ActCargoBoard.this, (String) ErrorCodeMap.getMessages().get(-1));
                }
            }

            @Override
            public void onFailure(Call<CargoListResponse> call, Throwable t) {
                // Hides the progress and shows the throwable's message whatever isRefresh was.
                Utils.hideProgress();
                Utils.showMessage(ActCargoBoard.this, t.getMessage());
                if (itemCount == 0) {
                    noOrderText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    void initViews() {
        verifyParent = findViewById(R.id.verify_parent);
        noOrderText = findViewById(R.id.no_order_tv);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        noOrderText = findViewById(R.id.no_order_tv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        cargoAdapter = new CargoBoardAdapter();
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }
        recyclerView.setAdapter(cargoAdapter);

        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view, int pos) {
                // A further page loads only when itemCount is not 1 and the reported position is
                // not 0; each such load shows the progress dialog.
                if (itemCount != 1 && pos != 0) {
                    loadCargoList(false);
                }
            }
        };
        recyclerView.a(scrollListener);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void a(MaterialRefreshLayout materialRefreshLayout) {
                // Empties the list and loads again from offset 0.
                reloadList();
            }

            @Override
            public void b(MaterialRefreshLayout materialRefreshLayout) {
            }
        });

        noOrderText.setText("درحال حاضر لیست اعلام بار خالی میباشد");

        TextView toolbarTitleTextView = findViewById(R.id.header_title);
        toolbarTitleTextView.setText("تابلو اعلام بار");
        toolbarTitleTextView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_regular)));
    }

    /**
     * Clearing before refreshRecycler empties the visible list at once, and itemCount must be 0
     * before loadCargoList so the request path starts at "0/733".
     */
    public void reloadList() {
        if (cargoItems != null) {
            cargoItems.clear();
        }
        refreshRecycler();
        itemCount = 0;
        loadCargoList(true);
    }

}
