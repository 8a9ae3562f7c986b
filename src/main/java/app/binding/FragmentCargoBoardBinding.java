/*
 * Binding for the fragment_cargo_board layout. It exposes the root ConstraintLayout, a
 * RecyclerView, the SwipeRefreshLayout around it and an empty-state TextView. The static factories
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads. Those overloads name R.layout.fragment_cargo_board, and ViewDataBinding
 * uses that id to create the matching concrete binding. All four references are fixed at
 * construction, so screens built on this layout toggle content through these views instead of
 * replacing them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.baarnet.R;

public abstract class FragmentCargoBoardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  public FragmentCargoBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView emptyText) {
    // super runs before the fields are assigned, as Java requires, and the four references are
    // stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FragmentCargoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCargoBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCargoBoardBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_cargo_board tree and supplies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCargoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCargoBoardBinding>inflateInternal(inflater, R.layout.fragment_cargo_board, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCargoBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCargoBoardBinding>inflateInternal(inflater, R.layout.fragment_cargo_board, null, false, component);
  }

  @Deprecated
  public static FragmentCargoBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentCargoBoardBinding relies on the layout id passed here matching this
    // class.
    return (FragmentCargoBoardBinding)bind(component, view, R.layout.fragment_cargo_board);
  }
}
