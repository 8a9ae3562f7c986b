/*
 * Shows the user's transaction history from the server in a scrolling list, switching between
 * list, empty and error layouts. It also plays a circular reveal on a loading overlay. onCreate
 * calls initViews, which starts the first load. Each server reply is routed by its status to
 * applyResponse, showEmptyState or showErrorState. applyResponse replaces the stored list for page
 * 0 and appends for any other page. Scroll-to-end and pull-to-refresh both call loadTransactions
 * again and set refreshRequested, which skips the overlay reveal for that reply. onDestroy cancels
 * the last enqueued call so its callback returns early.
 */
package com.driver.baarnet.Activity;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.driver.baarnet.R;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.adapter.TransactionsAdapter;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.response.TransactionsResponse;
import com.driver.baarnet.util.EndlessScrollListener;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.Utils;
import com.yandex.metrica.YandexMetrica;

import b.a.a.b_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActTransactions extends AppCompatActivity {
    private ViewGroup emptyLayout, transactionListLayout, rootLayout, loadingLayout;
    private RecyclerView transactionsRecycler;
    private TransactionsAdapter adapter;
    /**
     * Accumulated result handed to the adapter in setupList; replaced by each page-0 reply and
     * extended by later ones.
     */
    private TransactionsResponse transactions;
    /**
     * Size of the accumulated list, passed as the page argument of the next scroll load; it starts
     * at 0, so the first load replaces rather than appends.
     */
    private int itemCount = 0;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Set once a scroll or pull load has been enqueued; while set, showErrorState and
     * showTransactionList skip the overlay, and applyResponse clears it instead of revealing.
     */
    private boolean refreshRequested;

    /**
     * Last reply and its page, kept so onResume can apply page 0 again.
     */
    private TransactionsResponse lastResponse;
    private int page;
    private Callback<TransactionsResponse> callback;
    private boolean viewsReady;
    /**
     * Only the most recently enqueued call is kept here, so onDestroy cancels just that one.
     */
    private Call<TransactionsResponse> pendingCall;
    private EndlessScrollListener scrollListener;

    /**
     * Stores the reply, merges its list into transactions, chooses which layout to show, stops the
     * refresh indicators, then either plays the overlay reveal or consumes the refreshRequested
     * flag.
     */
    private void applyResponse(TransactionsResponse response, int page) {
        lastResponse = response;
        this.page = page;

        if (response.getTransactions() != null) {
            if (page == 0) {
                transactions = response;
            } else {
                // Requires an earlier page-0 reply, because transactions is still null until one
                // has been stored.
                transactions.getTransactions().addAll(response.getTransactions());
            }

            // For example, 20 items from page 0 plus 15 appended later gives 35, which the next
            // scroll load sends as its page.
            itemCount = transactions.getTransactions().size();

            if (transactions.getTransactions().size() != 0) {
                if (page == 0) {
                    showTransactionList();
                    refreshLayout.e();
                } else {
                    refreshAdapter();
                    refreshLayout.f();
                }
            } else {
                showEmptyState();
            }
        } else if (itemCount == 0) {
            showEmptyState();
        }

        stopRefreshing();

        if (!refreshRequested)
            revealLoading();
        else
            refreshRequested = false;
    }

    /**
     * refresh is true for the initial load and for pull-to-refresh, and false for scroll loads;
     * only a false value shows the blocking progress dialog.
     */
    public void loadTransactions(int page, boolean refresh) {
        if (!refresh)
            Utils.showProgressDialog(this, getResources().getString(R.string.TXT_WAITING));

        // The page value is put straight into the path before a fixed "/0", so page 35 ends the
        // path with "35/0".
        String address = getResources().getString(R.string.transactions_list) + page + "/0";
        Call<TransactionsResponse> call = new ApiClient(this).getService().getTransactionsList(address);
        callback = new Callback<TransactionsResponse>() {
            @Override
            public void onResponse(Call<TransactionsResponse> call, Response<TransactionsResponse> response) {
                // Hidden only when refresh is false, matching the condition under which the dialog
                // was shown.
                if (!refresh)
                    Utils.hideProgressDialog();

                // Any Authorization header replaces the stored session token, whatever the status
                // in the body.
                String header = response.headers().get("Authorization");
                if (header != null) {
                    SessionManager.getInstance().setToken(header);
                }

                if (response.isSuccessful()) {
                    TransactionsResponse res = response.body();
                    // Statuses other than the three handled here change no layout and leave the
                    // refresh indicators running.
                    switch (res.getStatus()) {
                        case "200":
                            applyResponse(res, page);
                            break;

                        case "403":
                            showErrorState();
                            stopRefreshing();
                            break;

                        case "400":
                            showEmptyState();
                            stopRefreshing();
                            break;
                    }
                } else {
                    showErrorState();
                    stopRefreshing();
                    showMessage("برقراری ارتباط با مشکل مواجه شد");
                }
            }

            @Override
            public void onFailure(Call<TransactionsResponse> call, Throwable t) {
                if (!refresh)
                    Utils.hideProgressDialog();

                // A call cancelled in onDestroy returns here before any view of the finished
                // screen is touched.
                if (call.isCanceled())
                    return;

                showErrorState();
                stopRefreshing();
            }
        };

        pendingCall = call;
        call.enqueue(callback);
    }

    public void showMessage(String message) {
        runOnUiThread(() -> showToast(message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transactions);
        initViews();
        reportCheckEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingCall != null)
            pendingCall.cancel();
        callback = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first response arrives asynchronously, so this does nothing until one has been
        // stored. Only page 0 is applied again; a later page would be appended twice.
        if (lastResponse != null && viewsReady && page == 0)
            applyResponse(lastResponse, page);
    }

    public void initViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        rootLayout = findViewById(R.id.lytRoot);
        transactionListLayout = findViewById(R.id.lytTransactionList);
        emptyLayout = findViewById(R.id.lytNoTransaction);
        transactionsRecycler = findViewById(R.id.rclTransactionList);
        loadingLayout = findViewById(R.id.lytLoading);
        refreshLayout = findViewById(R.id.refreshLayout);

        // itemCount is still 0 here, so this requests the first page; refresh is true, so the
        // loading overlay stands in for the progress dialog.
        loadTransactions(itemCount, true);
        // Set after the first load is enqueued; the reply arrives later, so onResume only
        // reapplies once both this flag and lastResponse are set.
        viewsReady = true;

        // setting header
        TextView txtTitle = findViewById(R.id.header_title);
        txtTitle.setText("تراکنش های مالی");
        txtTitle.setVisibility(View.VISIBLE);
        Typeface font = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontIranSansName_regular));
        txtTitle.setTypeface(font);

        applyFont();
    }

    private void applyFont() {
        FontApplier fontApplier = new FontApplier();
        fontApplier.apply(this, rootLayout, getResources().getString(R.string.fontIranSansName_regular));
    }

    public void reportCheckEvent() {
        try {
            // Any exception from the analytics call is swallowed so that opening the screen is
            // never blocked by it.
            YandexMetrica.reportEvent("checkTransactionEvent");
        } catch (Exception e) {
        }
    }

    private void showToast(String message) {
        b_2.a(getBaseContext(), message, 0).show();
    }

    public void showErrorState() {
        // Skipped while refreshRequested is set, so a failed scroll or pull load leaves the list
        // already shown in place.
        if (!refreshRequested) {
            emptyLayout.setVisibility(View.VISIBLE);
            transactionListLayout.setVisibility(View.INVISIBLE);

            revealLoading();
        }
    }

    /**
     * On the next global layout pass this shows the overlay and shrinks it with a circular reveal
     * from finalRadius down to 0, then hides it. loadingDone is shared with the delayed fallback
     * so the fallback knows whether the animation finished.
     */
    private void revealLoading() {
        final boolean[] loadingDone = {false};
        loadingLayout.postInvalidate();
        loadingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                loadingLayout.setVisibility(View.VISIBLE);
                try {
                    // The centre is a quarter of each edge sum. With left 0, right 1080, top 0 and
                    // bottom 1920, cx is 270 and cy is 480, and finalRadius is hypot(810, 1440),
                    // about 1652.
                    int cx = (loadingLayout.getLeft() + loadingLayout.getRight()) / 4;
                    int cy = (loadingLayout.getTop() + loadingLayout.getBottom()) / 4;
                    float finalRadius = (float) Math.hypot(
                            Math.max(cx, loadingLayout.getWidth() - cx),
                            Math.max(cy, loadingLayout.getHeight() - cy));

                    // Circular reveal needs API 21; below that the overlay is hidden at once and
                    // marked done.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Animator anim = ViewAnimationUtils.createCircularReveal(loadingLayout, cx, cy, finalRadius, 0);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.setDuration(getResources().getInteger(R.integer.circularRevealAnimationTimeSlow));
                        anim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator arg0) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator arg0) {

                            }

                            @Override
                            public void onAnimationEnd(Animator arg0) {
                                loadingLayout.setVisibility(View.INVISIBLE);
                                loadingDone[0] = true;
                            }

                            @Override
                            public void onAnimationCancel(Animator arg0) {

                            }
                        });
                        anim.start();
                    } else {
                        loadingLayout.setVisibility(View.INVISIBLE);
                        loadingDone[0] = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener removes itself, so each revealLoading call animates at most once.
                loadingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Fallback: hide the overlay if the reveal has not finished after 3 seconds
        new Handler().postDelayed(() -> hideLoadingIfDone(loadingDone), 3000);
    }

    private void hideLoadingIfDone(boolean[] loadingDone) {
        if (!loadingDone[0]) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showEmptyState() {
        transactionListLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);

        revealLoading();
    }

    /**
     * Every page-0 reply with items comes here, so setupList builds a fresh adapter and fresh
     * listeners each time.
     */
    private void showTransactionList() {
        if (!refreshRequested)
            revealLoading();

        emptyLayout.setVisibility(View.INVISIBLE);
        transactionListLayout.setVisibility(View.VISIBLE);

        setupList();
    }

    private void stopRefreshing() {
        // Called for both success and failure replies, so whichever refresh indicator is active is
        // ended.
        refreshLayout.f();
        refreshLayout.e();
    }

    private void setupList() {
        adapter = new TransactionsAdapter(ActTransactions.this, transactions);
        final LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        transactionsRecycler.setLayoutManager(layoutManager);
        transactionsRecycler.setItemAnimator(new DefaultItemAnimator());
        transactionsRecycler.setAdapter(adapter);

        // onLoadMore only starts a load when there was vertical movement and this listener is
        // still the current one, per the comment inside it.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view, int dy) {
                // Ignores calls that come with no vertical scroll movement, and calls from
                // listeners replaced by a later setupList.
                if (dy == 0 || this != ActTransactions.this.scrollListener)
                    return;
                loadTransactions(itemCount, false);
                // Set after enqueueing; the callback runs later, so the flag is already set when
                // the reply is handled.
                refreshRequested = true;
            }
        };

        transactionsRecycler.a(scrollListener);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void a(MaterialRefreshLayout materialRefreshLayout) {
                Log.i("implementTheList1", "onRefresh");
                // Pull-to-refresh reloads page 0, so applyResponse replaces the whole list and
                // setupList runs again.
                loadTransactions(0, true);
                refreshRequested = true;
            }
        });
    }

    /**
     * Clears recycled holders before passing the enlarged list to the existing adapter, so views
     * from the previous list are not reused.
     */
    private void refreshAdapter() {
        if (transactionsRecycler != null)
            transactionsRecycler.getRecycledViewPool().clear();

        if (adapter != null && transactions != null)
            adapter.updateData(this, transactions);
    }
}
