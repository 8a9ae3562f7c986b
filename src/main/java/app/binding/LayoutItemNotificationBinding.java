/*
 * Gives typed access to a notification item's title, body, date and details container. Static
 * factories inflate layout_item_notificatin or attach to an existing view of that layout. Calls
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads.
 * Those hand R.layout.layout_item_notificatin to ViewDataBinding's inflate or bind helper and cast
 * the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class LayoutItemNotificationBinding extends ViewDataBinding {

  /**
   * All four view fields are final and non-null, assigned once in the constructor.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView bodyView;

  @androidx.annotation.NonNull
  public final android.widget.TextView dateView;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout detailsLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  /**
   * The constructor takes detailsLayout first, then body, date and title, which differs from the
   * field order above; subclasses must pass views in this argument order.
   */
  public LayoutItemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.RelativeLayout detailsLayout,
      android.widget.TextView bodyView, android.widget.TextView dateView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsLayout = detailsLayout;
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.titleView = titleView;
  }

  @androidx.annotation.NonNull
  public static LayoutItemNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent-based layout
    // params.
    return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_notificatin, null, false, component);
  }

  @androidx.annotation.NonNull
  public static LayoutItemNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflater build matching layout params; attachToRoot decides whether the
    // views are also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_notificatin, root, attachToRoot, component);
  }

  public static LayoutItemNotificationBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemNotificationBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (LayoutItemNotificationBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_item_notificatin);
  }
}
