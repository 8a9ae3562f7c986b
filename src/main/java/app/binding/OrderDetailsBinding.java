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
 * Base binding for activity_order_details. It exposes 28 views plus summaryInclude, which is a
 * nested ToolbarBinding for an included layout rather than a view.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final Button btnTertiary;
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
    /**
     * A child binding, not a view. Reach the included toolbar's views through this binding's own
     * fields.
     */
    @NonNull
    public final ToolbarBinding summaryInclude;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderDate;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPickupAddress;
    @NonNull
    public final TextView tvDropoffAddress;
    @NonNull
    public final TextView tvFare;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvDriverName;
    @NonNull
    public final TextView tvVehicleType;
    @NonNull
    public final TextView tvPaymentMethod;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvStatusLabel;
    /**
     * The dividers are typed as plain View, so any view type fits. Only View members are available
     * here without a cast.
     */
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
     * Arguments are positional, and many share a type: 3 Buttons, 14 TextViews and 6 Views. The
     * compiler cannot catch two same-typed arguments in swapped order, so any change to this list
     * must be mirrored exactly in the subclass call.
     */
    public OrderDetailsBinding(Object obj, View view, int i, Button btnPrimary, Button btnSecondary, Button btnTertiary,
                               LinearLayout llSummary, LinearLayout llDetails, FrameLayout flContainer, RelativeLayout rlHeader, NestedScrollView nsvContent,
                               ToolbarBinding summaryInclude, TextView tvOrderNumber, TextView tvOrderDate, TextView tvOrderStatus, TextView tvPickupAddress,
                               TextView tvDropoffAddress, TextView tvFare, TextView tvDistance, TextView tvDuration, TextView tvDriverName, TextView tvVehicleType,
                               TextView tvPaymentMethod, TextView tvNotes, TextView tvTotal, TextView tvStatusLabel, View dividerOne, View dividerTwo, View dividerThree,
                               View dividerFour, View dividerFive, View dividerSix) {
        super(obj, view, i);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.llSummary = llSummary;
        this.llDetails = llDetails;
        this.flContainer = flContainer;
        this.rlHeader = rlHeader;
        this.nsvContent = nsvContent;
        this.summaryInclude = summaryInclude;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPickupAddress = tvPickupAddress;
        this.tvDropoffAddress = tvDropoffAddress;
        this.tvFare = tvFare;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvDriverName = tvDriverName;
        this.tvVehicleType = tvVehicleType;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvNotes = tvNotes;
        this.tvTotal = tvTotal;
        this.tvStatusLabel = tvStatusLabel;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // All inflate and bind paths resolve to activity_order_details through the layout ids here
        // and in the two methods below. Change all three together.
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_order_details, viewGroup, attachToRoot, obj);
    }

    @NonNull
    @Deprecated
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_order_details, null, false, obj);
    }

    /**
     * The view must be the root of activity_order_details.
     */
    public static OrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (OrderDetailsBinding) bind(obj, view, R.layout.activity_order_details);
    }
}
