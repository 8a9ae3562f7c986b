/*
 * Typed handle for the transaction list item layout, exposing a type icon and TextViews for
 * amount, code, date, status and type. The bind and inflate overloads forward to ViewDataBinding
 * with R.layout.layout_item_transaction and cast the result to this class. Where no component is
 * passed, they substitute DataBindingUtil.getDefaultComponent(). The inflate form that takes a
 * parent with attachToRoot false applies the parent's layout parameters without adding the view to
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class TransactionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvType;

    /**
     * The subclass passes views in this order. Five TextViews share a type, so swapping tvDate and
     * tvStatus, for example, compiles but binds them wrongly.
     */
    public TransactionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivType, TextView tvAmount, TextView tvCode, TextView tvDate,
            TextView tvStatus, TextView tvType) {
        // The fields are assigned only after the ViewDataBinding constructor returns, so they
        // cannot be read during that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.tvAmount = tvAmount;
        this.tvCode = tvCode;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
    }

    /**
     * Binds views already inflated from layout_item_transaction, using the default component.
     */
    public static TransactionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (TransactionItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_transaction);
    }

    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards using the default component. With attachToRoot false, root only supplies layout
     * parameters, and adding the view to a parent is left to the caller.
     */
    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (TransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_transaction, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (TransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_transaction, null, false,
                component);
    }
}
