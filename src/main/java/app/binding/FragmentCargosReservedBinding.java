/*
 * Gives typed access to the reserved-cargos fragment's root layout, list, pull-to-refresh
 * container and empty-state text. Instances come from inflating fragment_cargos_reserved or from
 * wrapping a view that already holds it. The one- and three-argument factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call the
 * ViewDataBinding helpers with R.layout.fragment_cargos_reserved and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class FragmentCargosReservedBinding extends ViewDataBinding {

  /**
   * rootView need not be the hierarchy's top view; the subclass picks which inflated view goes in
   * each field.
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
   * Stores the four views as passed; _localFieldCount goes to ViewDataBinding to size its
   * observed-field table.
   */
  public FragmentCargosReservedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyText = emptyText;
  }

  @androidx.annotation.NonNull
  public static FragmentCargosReservedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentCargosReservedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent-based layout params until the
    // caller attaches it.
    return (FragmentCargosReservedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_cargos_reserved, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragmentCargosReservedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the inflater build layout params for it; attachToRoot true also adds
    // the views to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentCargosReservedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FragmentCargosReservedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_cargos_reserved, root, attachToRoot, component);
  }

  public static FragmentCargosReservedBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view tree already inflated from fragment_cargos_reserved instead of creating a new
    // one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCargosReservedBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (FragmentCargosReservedBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_cargos_reserved);
  }
}
