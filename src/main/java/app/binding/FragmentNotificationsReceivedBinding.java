package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Same view set as FragmentCargosReservedBinding, but bound to fragment_notifications_received.
 * The two are unrelated types and cannot be cast to each other.
 */
public abstract class FragmentNotificationsReceivedBinding extends ViewDataBinding {

  @i.o0_2
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @i.o0_2
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @i.o0_2
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @i.o0_2
  public final android.widget.TextView textView;

  /**
   * Argument order is constraint layout, recycler, swipe-refresh, text. The fields are final and
   * are set only here.
   */
  public FragmentNotificationsReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  @i.o0_2
  public static FragmentNotificationsReceivedBinding inflate(@i.o0_2 LayoutInflater inflater) {
    // Uses the default component. With no parent, the caller attaches the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentNotificationsReceivedBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object component) {
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_notifications_received, null, false, component);
  }

  @i.o0_2
  public static FragmentNotificationsReceivedBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentNotificationsReceivedBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object component) {
    // When attachToRoot is true, root must be non-null to receive the view.
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_notifications_received, root, attachToRoot, component);
  }

  public static FragmentNotificationsReceivedBinding bind(@i.o0_2 View view) {
    // The view must be the fragment_notifications_received root, not a child of it.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsReceivedBinding bind(@i.o0_2 View view,
      @i.q0_2 Object component) {
    return (FragmentNotificationsReceivedBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_notifications_received);
  }
}
