/*
 * Provides typed references to the received-notifications fragment's root layout, list,
 * pull-to-refresh container and empty-state text. Instances come from inflating
 * fragment_notifications_received or from binding a view already built from it. Overloads without
 * a component pass DataBindingUtil's default one to the deprecated versions. Those call
 * ViewDataBinding's inflate or bind helper with R.layout.fragment_notifications_received and cast
 * the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class FragmentNotificationsReceivedBinding extends ViewDataBinding {

  /**
   * The view fields are final and non-null; each is set once in the constructor from the view a
   * subclass passes in.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView emptyText;

  /**
   * The constraintLayout argument is stored in rootView; the other three keep their names.
   */
  public FragmentNotificationsReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView emptyText) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = constraintLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyText = emptyText;
  }

  @androidx.annotation.NonNull
  public static FragmentNotificationsReceivedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentNotificationsReceivedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false yields a hierarchy that is not yet in any parent.
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_notifications_received, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragmentNotificationsReceivedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the inflater uses it for layout params, and attachToRoot true also adds the
    // views to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentNotificationsReceivedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_notifications_received, root, attachToRoot, component);
  }

  public static FragmentNotificationsReceivedBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an existing view tree from fragment_notifications_received instead of inflating.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsReceivedBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_notifications_received);
  }
}
