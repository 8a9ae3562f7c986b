/*
 * Typed handle for the notification details screen, exposing an included toolbar binding and the
 * body, date and title text views. The bind and inflate overloads route to ViewDataBinding with
 * R.layout.activity_notification_details and cast the result to this type. Where no component is
 * given, they default it to DataBindingUtil.getDefaultComponent().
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

public abstract class NotificationDetailsBinding extends ViewDataBinding {

    /**
     * Nested binding for the included toolbar layout. The toolbar's views are reached through this
     * binding rather than as direct fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matters here. body, date and title are all TextViews, so a subclass that
     * passes them in the wrong order still compiles but swaps the fields.
     */
    public NotificationDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ToolbarBinding toolbar, TextView body, TextView date,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.body = body;
        this.date = date;
        this.title = title;
    }

    public static NotificationDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (NotificationDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_notification_details);
    }

    @NonNull
    public static NotificationDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the new view tree. When attachToRoot is false, the caller must
        // add getRoot() to a parent itself.
        return (NotificationDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_details,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NotificationDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NotificationDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_details, null, false, component);
    }
}
