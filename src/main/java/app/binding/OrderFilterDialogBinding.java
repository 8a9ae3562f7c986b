/*
 * Typed handle for the order filter dialog, exposing a search Button, a close ImageView, and
 * from-date and to-date TextViews. The static bind and inflate overloads forward to
 * ViewDataBinding with R.layout.fragment_dialog_order_filter and cast the result back to this
 * class. When no component is given, they fill in DataBindingUtil.getDefaultComponent(). Callers
 * reach the dialog's controls through these four final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class OrderFilterDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button search;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView fromDate;

    @NonNull
    public final TextView toDate;

    /**
     * fromDate and toDate are both TextViews, so a subclass that swaps them still compiles but
     * binds the dates to the wrong fields.
     */
    public OrderFilterDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button search, ImageView close, TextView fromDate,
            TextView toDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.close = close;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Wraps a view tree already inflated from fragment_dialog_order_filter, using the default
     * component.
     */
    public static OrderFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFilterDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (OrderFilterDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_order_filter);
    }

    @NonNull
    public static OrderFilterDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only provides layout parameters, and the caller must add
     * the returned root view to a parent.
     */
    @NonNull
    public static OrderFilterDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderFilterDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (OrderFilterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_order_filter, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrderFilterDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (OrderFilterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_order_filter, null, false,
                component);
    }
}
