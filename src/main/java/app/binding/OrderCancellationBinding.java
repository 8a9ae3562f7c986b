/*
 * Typed handle for the order cancellation screen, exposing only its cancel Button. Every bind and
 * inflate overload ends at ViewDataBinding with R.layout.activity_order_cancellation and casts the
 * result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Order Cancellation Binding
 *
 */
public abstract class OrderCancellationBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    /**
     * Stores the cancel button handed in by the concrete subclass. The local field count tells the
     * superclass how many observable objects that subclass watches.
     */
    public OrderCancellationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
    }

    /**
     * Wraps an existing view tree. Use it only with views inflated from
     * activity_order_cancellation.
     */
    public static OrderCancellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCancellationBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (OrderCancellationBinding)ViewDataBinding.bind(component, view, R.layout.activity_order_cancellation);
    }

    @NonNull
    public static OrderCancellationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when false, root is used only
     * for layout parameters.
     */
    @NonNull
    public static OrderCancellationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderCancellationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (OrderCancellationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_cancellation, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OrderCancellationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null parent and attachToRoot false.
        return (OrderCancellationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_cancellation, null, false,
                component);
    }
}
