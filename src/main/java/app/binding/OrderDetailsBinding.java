/*
 * Declares typed, final references to the views of the activity_order_details layout, plus the
 * nested toolbar binding, and static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding's bind with the same id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so a
 * concrete subclass decides which view lands in which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Base binding for activity_order_details. It exposes 28 views plus toolbar, which is a
 * nested ToolbarBinding for an included layout rather than a view.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so a binding's views cannot
     * change after it is built.
     */
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnSendBillOfLading;
    @NonNull
    public final Button btnSendRemittance;
    @NonNull
    public final LinearLayout llSummary;
    @NonNull
    public final LinearLayout llDetails;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * The fourteen TextViews form seven value/title pairs, such as tvInsuranceCost with
     * tvInsuranceCostTitle.
     */
    @NonNull
    public final TextView tvInsuranceCost;
    @NonNull
    public final TextView tvInsuranceCostTitle;
    @NonNull
    public final TextView tvEntryCost;
    @NonNull
    public final TextView tvEntryCostTitle;
    @NonNull
    public final TextView tvExtraTime;
    @NonNull
    public final TextView tvExtraTimeTitle;
    @NonNull
    public final TextView tvOvertimeCost;
    @NonNull
    public final TextView tvOvertimeCostTitle;
    @NonNull
    public final TextView tvWorkerCost;
    @NonNull
    public final TextView tvWorkerCostTitle;
    @NonNull
    public final TextView tvDiscountCode;
    @NonNull
    public final TextView tvDiscountCodeTitle;
    @NonNull
    public final TextView tvInvoice;
    @NonNull
    public final TextView tvInvoiceTitle;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;
    @NonNull
    public final View dividerSix;

    /**
     * Parameters arrive in the same order as the fields are declared, after the base-class triple
     * of component, root and observable-field count. Callers must pass views in exactly this
     * order: many parameters share a type, so a swap compiles silently and fills the wrong field.
     */
    public OrderDetailsBinding(Object obj, View view, int i, Button btnConfirm, Button btnSendBillOfLading, Button btnSendRemittance,
                               LinearLayout llSummary, LinearLayout llDetails, FrameLayout flContainer, RelativeLayout rlHeader, NestedScrollView nsvContent,
                               ToolbarBinding toolbar, TextView tvInsuranceCost, TextView tvInsuranceCostTitle, TextView tvEntryCost, TextView tvEntryCostTitle,
                               TextView tvExtraTime, TextView tvExtraTimeTitle, TextView tvOvertimeCost, TextView tvOvertimeCostTitle, TextView tvWorkerCost, TextView tvWorkerCostTitle,
                               TextView tvDiscountCode, TextView tvDiscountCodeTitle, TextView tvInvoice, TextView tvInvoiceTitle, View dividerOne, View dividerTwo, View dividerThree,
                               View dividerFour, View dividerFive, View dividerSix) {
        // The third argument is the count of observable local fields that the base class keeps
        // listeners for.
        super(obj, view, i);
        this.btnConfirm = btnConfirm;
        this.btnSendBillOfLading = btnSendBillOfLading;
        this.btnSendRemittance = btnSendRemittance;
        this.llSummary = llSummary;
        this.llDetails = llDetails;
        this.flContainer = flContainer;
        this.rlHeader = rlHeader;
        this.nsvContent = nsvContent;
        this.toolbar = toolbar;
        this.tvInsuranceCost = tvInsuranceCost;
        this.tvInsuranceCostTitle = tvInsuranceCostTitle;
        this.tvEntryCost = tvEntryCost;
        this.tvEntryCostTitle = tvEntryCostTitle;
        this.tvExtraTime = tvExtraTime;
        this.tvExtraTimeTitle = tvExtraTimeTitle;
        this.tvOvertimeCost = tvOvertimeCost;
        this.tvOvertimeCostTitle = tvOvertimeCostTitle;
        this.tvWorkerCost = tvWorkerCost;
        this.tvWorkerCostTitle = tvWorkerCostTitle;
        this.tvDiscountCode = tvDiscountCode;
        this.tvDiscountCodeTitle = tvDiscountCodeTitle;
        this.tvInvoice = tvInvoice;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the two-argument (inflater, component) overload below, so the view is
        // inflated with no parent and is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default component through to the four-argument overload; with attachToRoot
        // true and a non-null viewGroup, the inflated view is added to that parent.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // inflateInternal inflates activity_order_details and returns the binding for its root;
        // obj is the binding component and may be null.
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_order_details, viewGroup, attachToRoot, obj);
    }

    @NonNull
    @Deprecated
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_order_details, null, false, obj);
    }

    public static OrderDetailsBinding bind(@NonNull View view) {
        // Delegates to the component-taking overload with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object obj) {
        // Expects view to be the root of an activity_order_details layout; the cast relies on the
        // binding made for that layout extending this class.
        return (OrderDetailsBinding) bind(obj, view, R.layout.activity_order_details);
    }
}
