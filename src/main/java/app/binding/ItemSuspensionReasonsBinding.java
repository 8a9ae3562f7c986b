/*
 * Declares the typed access point for the suspension-reason list item layout, which holds a single
 * TextView, reason. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.layout_item_suspension_reasons. The library builds the concrete
 * subclass, and the result is cast back to this type. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class ItemSuspensionReasonsBinding extends ViewDataBinding {

    @NonNull
    public final TextView reason;

    public ItemSuspensionReasonsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView reason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reason = reason;
    }

    /**
     * Use this on a view already inflated from layout_item_suspension_reasons. The cast assumes
     * the library returns a binding of this class for that layout.
     */
    public static ItemSuspensionReasonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSuspensionReasonsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemSuspensionReasonsBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_suspension_reasons);
    }

    @NonNull
    public static ItemSuspensionReasonsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument form. When attachToRoot is true the item is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemSuspensionReasonsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSuspensionReasonsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemSuspensionReasonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_suspension_reasons,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSuspensionReasonsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to inflating with a null parent and attachToRoot false, so the item view gets
        // no parent layout parameters.
        return (ItemSuspensionReasonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_suspension_reasons, null, false, component);
    }
}
