/*
 * Holds the radio button and two text views of the layout_item_vehicle_type layout and supplies
 * static inflate and bind factories. Each inflate overload reaches ViewDataBinding.inflateInternal
 * and each bind overload reaches ViewDataBinding's bind, with that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class VehicleTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton rbVehicleType;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * tvDescription precedes tvTitle; both are TextViews, so swapped arguments would compile and
     * fill the wrong fields.
     */
    public VehicleTypeItemBinding(Object obj, View view, int i, AppCompatRadioButton rbVehicleType, TextView tvDescription, TextView tvTitle) {
        super(obj, view, i);
        this.rbVehicleType = rbVehicleType;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the two-argument component overload, inflating with no parent and no attachment.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // A non-null viewGroup supplies layout params; with attachToRoot true, the view is also
        // added to it.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (VehicleTypeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_vehicle_type, viewGroup, attachToRoot, obj);
    }

    @NonNull
    @Deprecated
    public static VehicleTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (VehicleTypeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_vehicle_type, null, false, obj);
    }

    public static VehicleTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleTypeItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // view should be the root of a layout_item_vehicle_type layout for the cast to hold.
        return (VehicleTypeItemBinding) bind(obj, view, R.layout.layout_item_vehicle_type);
    }
}
