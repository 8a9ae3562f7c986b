/*
 * Shows today's income, this month's income and a credit figure, plus a seven-day income line
 * chart, all from one today-income request, with a no-data layout that retries on tap.
 * loadTodayIncome enqueues the request and routes the response to showReport or showNoData, and
 * both of those run startRevealAnimation. That animation shrinks the loading layout away with a
 * circular reveal and, as a fallback, hides it after three seconds. showReport keeps the report so
 * onResume can redraw it, then builds a seven-slot DayIncome array with today in the last slot;
 * fillDayIncome places the server's days into it before the chart entries are made.
 */
package com.driver.baarnet.Activity;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.driver.baarnet.R;
import com.driver.baarnet.Networking.ApiClient;
import com.driver.baarnet.data.DayIncome;
import com.driver.baarnet.data.SessionManager;
import com.driver.baarnet.data.response.IncomeReport;
import com.driver.baarnet.util.FontApplier;
import com.driver.baarnet.util.NumberFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.yandex.metrica.YandexMetrica;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActFinanceReport extends AppCompatActivity {
    private LineChart incomeChart;
    private ViewGroup loadingLayout;
    private ViewGroup noDataLayout;
    private ViewGroup rootLayout;
    private TextView dayIncomeText;
    private TextView monthIncomeText;
    private TextView creditText;
    /**
     * Last report passed to showReport; onResume reads it to redraw.
     */
    private IncomeReport report;
    /**
     * Seven chart slots, index 6 for today down to index 0 for six days back; rebuilt on each
     * showReport that has daily incomes.
     */
    private DayIncome[] dayIncomes;
    /**
     * Set true in initViews before the first request; onResume redraws only when this is true and
     * report is set.
     */
    private boolean reportLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_financereport);
        initViews();
        reportEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's own reference to the last callback built by loadTodayIncome.
        todayIncomeCallback = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first onResume report is still null, so nothing is redrawn until a 200 response
        // has stored one.
        if (report != null && reportLoaded) {
            showReport(report);
        }
    }

    public void reportEvent() {
        try {
            YandexMetrica.reportEvent("checkFinanceReportEvent", "{\"mobile\" : \"" + SessionManager.getInstance().getMobile() + "\"}");
        } catch (Exception e) {
        }
    }

    /**
     * Builds a fresh callback on each call and stores it in todayIncomeCallback before enqueuing
     * it.
     */
    public void loadTodayIncome() {
        Call<IncomeReport> call = new ApiClient(this).getIncomeService().getTodayIncome();

        todayIncomeCallback = new Callback<IncomeReport>() {
            @Override
            public void onResponse(Call<IncomeReport> call, Response<IncomeReport> response) {
                // Any Authorization header replaces the session token, whatever the HTTP status.
                String tokenHeader = response.headers().get("Authorization");
                if (tokenHeader != null) {
                    SessionManager.getInstance().setToken(tokenHeader);
                }

                if (response.isSuccessful()) {
                    IncomeReport responseModel = response.body();
                    // Statuses other than 200, 400 and 403 show the no-data layout.
                    switch (responseModel.getStatus()) {
                        case "200":
                            showReport(responseModel);
                            break;
                        case "403":
                        case "400":
                            showNoData();
                            showMessage(responseModel.getMessage());
                            break;
                        default:
                            showNoData();
                            break;
                    }
                } else {
                    // An unsuccessful HTTP status shows the no-data layout plus a fixed
                    // connection-error message.
                    showNoData();
                    showMessage("برقراری ارتباط با مشکل مواجه شد");
                }
            }

            @Override
            public void onFailure(Call<IncomeReport> call, Throwable t) {
                // A transport failure only shows the no-data layout, with no message.
                showNoData();
            }
        };

        call.enqueue(todayIncomeCallback);
    }

    private Callback<IncomeReport> todayIncomeCallback;

    /**
     * Sends the request again and shows the loading layout; it is wired to taps on the no-data
     * layout in initViews.
     */
    private void onRetryClick(View view) {
        loadTodayIncome();
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        rootLayout = findViewById(R.id.lytRoot);
        loadingLayout = findViewById(R.id.lytLoading);
        noDataLayout = findViewById(R.id.lytNoData);
        incomeChart = findViewById(R.id.chart);
        dayIncomeText = findViewById(R.id.txtCurrentDayIncome);
        monthIncomeText = findViewById(R.id.txtCurrentMountIncome);
        creditText = findViewById(R.id.txtDeliveryCredit);
        TextView toolbarTitleTextView = findViewById(R.id.header_title);

        Button withdrawButton = findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(ActFinanceReport::onWithdrawClick);
        toolbarTitleTextView.setText("حساب مالی");
        toolbarTitleTextView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_regular)));

        applyFonts();

        reportLoaded = true;
        noDataLayout.setOnClickListener(this::onRetryClick);
        loadTodayIncome();
    }

    private static void onWithdrawClick(View view) {
    }

    private void applyFonts() {
        FontApplier fontApplier = new FontApplier();
        fontApplier.applyFont(this, rootLayout, this.getResources().getString(R.string.fontIranSansName_regular));
        dayIncomeText.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_bold)));
        monthIncomeText.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_bold)));
        creditText.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_bold)));
    }

    /**
     * If the end callback has not yet set the shared flag, the loading layout is hidden here
     * anyway.
     */
    private void hideLoadingIfNeeded(boolean[] isAnimationEnded) {
        if (!isAnimationEnded[0]) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The flag is a one-element array because it is written from the animator listener and read
     * from the delayed lambda, and both can only capture effectively final locals.
     */
    private void startRevealAnimation() {
        final boolean[] isAnimationEnded = new boolean[]{false};
        loadingLayout.postInvalidate();
        // Waits for a layout pass so the loading layout has bounds before the centre and radius
        // are computed.
        loadingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                loadingLayout.setVisibility(View.VISIBLE);
                try {
                    // Example: left 0, right 1080, top 0, bottom 1920 give cx 270 and cy 480, and
                    // the radius is hypot(810, 1440), about 1652, so it reaches past the farthest
                    // corner.
                    int cx = (loadingLayout.getLeft() + loadingLayout.getRight()) / 4;
                    int cy = (loadingLayout.getTop() + loadingLayout.getBottom()) / 4;
                    float finalRadius = (float) Math.hypot(Math.max(cx, loadingLayout.getWidth() - cx), Math.max(cy, loadingLayout.getHeight() - cy));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The radius goes from finalRadius down to 0, so the circle clips the view
                        // away rather than revealing it.
                        Animator anim = ViewAnimationUtils.createCircularReveal(loadingLayout, cx, cy, finalRadius, 0);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.setDuration(getResources().getInteger(R.integer.circularRevealAnimationTimeSlow));
                        anim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                loadingLayout.setVisibility(View.INVISIBLE);
                                isAnimationEnded[0] = true;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        anim.start();
                    } else {
                        // Below Lollipop there is no circular reveal, so the layout is hidden at
                        // once and the flag is set.
                        loadingLayout.setVisibility(View.INVISIBLE);
                        isAnimationEnded[0] = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Removing the listener makes the animation run once per call instead of on every
                // later layout pass.
                loadingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        final Handler handler = new Handler();
        // Fallback: after 3000 ms the loading layout is hidden if the end callback has not fired,
        // for example when the animation threw before starting.
        handler.postDelayed(() -> hideLoadingIfNeeded(isAnimationEnded), 3000);
    }

    /**
     * Summary amounts are parsed as long and grouped before NumberFormatter, e.g. "1234567" becomes
     * "1,234,567". A non-integer string throws NumberFormatException. The chart is built only when
     * daily incomes are present.
     */
    public void showReport(IncomeReport report) {
        // Fixed at seven; fillDayIncome only maps days 0 to 6 onto these slots.
        final int dayCount = 7;
        this.report = report;
        NumberFormatter formatter = new NumberFormatter();

        noDataLayout.setVisibility(View.INVISIBLE);
        startRevealAnimation();

        DecimalFormat commaDecimalFormat = new DecimalFormat("#,###");

        dayIncomeText.setText(formatter.format(commaDecimalFormat.format(Long.parseLong(report.getData().getSummary().getTodayIncome()))));
        monthIncomeText.setText(formatter.format(commaDecimalFormat.format(Long.parseLong(report.getData().getSummary().getMonthIncome()))));
        creditText.setText(formatter.format(commaDecimalFormat.format(Long.parseLong(report.getData().getSummary().getDeliveryCredit()))));

        // Set before the null check, so the chart has its empty-state text when daily incomes are
        // absent.
        incomeChart.setNoDataText(getResources().getString(R.string.chartNoDataDescription));

        if (report.getData().getDailyIncomes() != null) {
            List<Entry> valueSet = new ArrayList<>();
            final String[] xAxis = new String[dayCount];

            dayIncomes = new DayIncome[dayCount];

            // i counts 6 down to 0 while j counts 0 up to 6, so slot i gets day 6 - i with amount
            // "0"; slot 6 is day 0 with the today label, and slot 0 is day 6 with the formatted 6
            // plus the last-day string.
            for (int i = dayCount - 1, j = 0; i >= 0; i--, j++) {
                DayIncome dayIncome = new DayIncome();
                dayIncome.setAmount(String.valueOf(0));
                dayIncome.setDay(String.valueOf(j));

                dayIncomes[i] = dayIncome;
                if (j == 0) {
                    xAxis[i] = getResources().getString(R.string.toDayTextView);
                } else {
                    xAxis[i] = formatter.format(String.valueOf(j)) + " " + getResources().getString(R.string.lastDayTextView);
                }
            }

            // Each server entry overwrites the zero amount in its slot, so days missing from the
            // response stay at 0.
            for (DayIncome dayIncome : report.getData().getDailyIncomes()) {
                fillDayIncome(dayIncome);
            }
            for (int i = 0; i < dayCount; i++) {
                // x is the slot index 0 to 6; each amount goes through Integer.parseInt, so it
                // must be an integer string within int range or a NumberFormatException is thrown.
                valueSet.add(new Entry(i, Integer.parseInt(dayIncomes[i].getAmount())));
            }

            // Maps each x value on the axis back to its label in xAxis through axisLabel.
            IAxisValueFormatter xAxisFormatter = (value, axis) -> axisLabel(xAxis, value, axis);

            LineDataSet lineDataSet = new LineDataSet(valueSet, "");
            lineDataSet.b(false);
            lineDataSet.b(ContextCompat.getColor(this, R.color.ORANGE_DO_REG));
            lineDataSet.f(ContextCompat.getColor(this, R.color.ORANGE_DO_REG));
            lineDataSet.g(ContextCompat.getColor(this, R.color.ORANGE_DO_REG));

            LineData lineData = new LineData(lineDataSet);
            incomeChart.setData(lineData);

            Description description = new Description();
            description.setText("");
            incomeChart.setDescription(description);
            incomeChart.setDrawBorders(false);

            ((LineData) incomeChart.getData()).b(false);
            ((LineData) incomeChart.getData()).a(false);

            incomeChart.getLegend().b(false);

            XAxis xAxis1 = incomeChart.getXAxis();
            xAxis1.a(false);
            xAxis1.b(1f);
            xAxis1.a(ContextCompat.getColor(this, R.color.WHITE_ALPHA_100));
            xAxis1.a(1f);
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis1.c(ContextCompat.getColor(this, R.color.WHITE_ALPHA_100));
            xAxis1.c(0.2f);
            xAxis1.setValueFormatter(xAxisFormatter);
            xAxis1.e(10f);


            YAxis yAxis = incomeChart.getAxisLeft();

            yAxis.a(false);
            yAxis.a(ContextCompat.getColor(this, R.color.WHITE_ALPHA_100));
            yAxis.b(1f);
            yAxis.a(1f);
            yAxis.c(ContextCompat.getColor(this, R.color.WHITE_ALPHA_100));
            yAxis.c(0.2f);

            yAxis = incomeChart.getAxisRight();
            yAxis.a(false);
            yAxis.b(false);
            yAxis.c(0.2f);
            incomeChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.WHITE_ALPHA_100));
            incomeChart.setNoDataTextTypeface(Typeface.createFromAsset(this.getAssets(), this.getResources().getString(R.string.fontIranSansName_regular)));
            // Redraws the chart with the new data and styling.
            incomeChart.invalidate();


        }
    }

    /**
     * Truncates the axis value toward zero and returns the label at that index, or an empty string
     * outside 0 to length - 1. Example: 3.0 gives values[3], 7.0 with seven labels gives "", and
     * -0.5 truncates to 0 and gives values[0].
     */
    private static String axisLabel(String[] values, float value, AxisBase axis) {
        int intVal = (int) value;
        try {
            if (intVal >= values.length || intVal < 0) {
                return "";
            } else {
                return values[intVal];
            }
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Shows the retry layout and runs the same loading-layout animation as showReport.
     */
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        startRevealAnimation();
    }

    /**
     * Posts the toast to the UI thread so this can be called from any thread.
     */
    public void showMessage(String message) {
        runOnUiThread(() -> showToast(message));
    }

    private void showToast(String message) {
        b.a.a.b_2.a(getBaseContext(), message, 0).show();
    }

    /**
     * Places an entry in slot 6 - day, so day 0 goes to slot 6 and day 6 to slot 0. Day numbers
     * outside 0 to 6 match no case and are dropped, a later entry for the same day replaces an
     * earlier one, and a non-integer day string throws NumberFormatException.
     */
    private void fillDayIncome(DayIncome income) {
        switch (Integer.parseInt(income.getDay())) {
            case 0:
                dayIncomes[6].setAmount(income.getAmount()); // today
                break;
            case 1:
                dayIncomes[5].setAmount(income.getAmount()); // one before today
                break;
            case 2:
                dayIncomes[4].setAmount(income.getAmount());
                break;
            case 3:
                dayIncomes[3].setAmount(income.getAmount());
                break;
            case 4:
                dayIncomes[2].setAmount(income.getAmount());
                break;
            case 5:
                dayIncomes[1].setAmount(income.getAmount());
                break;
            case 6:
                dayIncomes[0].setAmount(income.getAmount());
                break;
        }
    }
}
