package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Row views for one notification, inflated from layout_item_notificatin. The constructor takes
 * them in a different order than the fields are declared.
 */
public abstract class LayoutItemNotificationBinding extends ViewDataBinding {

  @i.o0_2
  public final android.widget.TextView bodyView;

  @i.o0_2
  public final android.widget.TextView dateView;

  @i.o0_2
  public final android.widget.RelativeLayout detailsLayout;

  @i.o0_2
  public final android.widget.TextView titleView;

  /**
   * Callers must pass views in this order: details, body, date, title. The implementation feeds
   * bindings[3], [2], [4] and [1] into these positions.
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

  @i.o0_2
  public static LayoutItemNotificationBinding inflate(@i.o0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static LayoutItemNotificationBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object component) {
    return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_notificatin, null, false, component);
  }

  @i.o0_2
  public static LayoutItemNotificationBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static LayoutItemNotificationBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object component) {
    // With attachToRoot true the row is added to root at once. Pass false when another owner, such
    // as a RecyclerView, attaches it.
    return (LayoutItemNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_notificatin, root, attachToRoot, component);
  }

  public static LayoutItemNotificationBinding bind(@i.o0_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemNotificationBinding bind(@i.o0_2 View view, @i.q0_2 Object component) {
    // The view must be a root inflated from layout_item_notificatin.
    return (LayoutItemNotificationBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_item_notificatin);
  }
}
