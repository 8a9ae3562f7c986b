/*
 * Holds the two buttons and three text views of the fragment_dialog_payment layout and offers
 * static inflate and bind factories for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding's bind, both with
 * that layout id. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class PaymentDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCash;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvCostDetails;
    @NonNull
    public final TextView tvMessage;

    /**
     * Views are stored in parameter order; tvCost, tvCostDetails and tvMessage share a type, so a
     * caller that swaps them would compile but fill the wrong fields.
     */
    public PaymentDialogBinding(Object obj, View view, int i, Button btnCash, Button btnClose, TextView tvCost, TextView tvCostDetails, TextView tvMessage) {
        super(obj, view, i);
        this.btnCash = btnCash;
        this.btnClose = btnClose;
        this.tvCost = tvCost;
        this.tvCostDetails = tvCostDetails;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the component overload below, which inflates with no parent and does not
        // attach the view.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true and a non-null viewGroup, the inflated root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (PaymentDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dialog_payment, viewGroup, attachToRoot, obj);
    }

    @NonNull
    @Deprecated
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PaymentDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dialog_payment, null, false, obj);
    }

    public static PaymentDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // view should be the root of a fragment_dialog_payment layout for the cast to hold.
        return (PaymentDialogBinding) bind(obj, view, R.layout.fragment_dialog_payment);
    }
}
