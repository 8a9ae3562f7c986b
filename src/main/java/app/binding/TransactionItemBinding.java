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

/**
 * Abstract holder for the views of layout_item_transaction; the subclass supplies them.
 */
public abstract class TransactionItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView status;

    /**
     * The subclass passes views in this order. Five TextViews share a type, so swapping amount and
     * date, for example, compiles but binds them wrongly.
     */
    public TransactionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView amount,
            TextView date, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }

    public static TransactionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of layout_item_transaction.
        return (TransactionItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_item_transaction);
    }

    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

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
        // With attachToRoot false, the root only supplies layout params, which list items need
        // when measured in a parent.
        return (TransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_transaction, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent container.
        return (TransactionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_transaction, null, false,
                component);
    }
}
