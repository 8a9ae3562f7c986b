/*
 * Binding for fragment_loader_type. It exposes a confirm AppCompatButton, a RecyclerView and the
 * nested binding of the toolbar, whose own views are reached through that object. The static
 * inflate and bind overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those overloads name
 * R.layout.fragment_loader_type, so ViewDataBinding returns the concrete binding for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;

/**
 * View holder for fragment_loader_type. toolbar is typed as ToolbarBinding rather than as a
 * View.
 */
public abstract class FragmentLoaderTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * All three references are stored as given. Because the fields are final, toolbar cannot
   * later be replaced with another ToolbarBinding.
   */
  public FragmentLoaderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, RecyclerView recyclerView, ToolbarBinding toolbar) {
    // The base class receives the root and the local field count before any of the three
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoaderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoaderTypeBinding bind(@NonNull View view) {
    // view must already be the root of an inflated fragment_loader_type tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is cast to FragmentLoaderTypeBinding, so this layout id must stay the
    // one whose binding is this class.
    return ViewDataBinding.<FragmentLoaderTypeBinding>inflateInternal(inflater, R.layout.fragment_loader_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoaderTypeBinding>inflateInternal(inflater, R.layout.fragment_loader_type, null, false, component);
  }

  @Deprecated
  public static FragmentLoaderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoaderTypeBinding)bind(component, view, R.layout.fragment_loader_type);
  }
}
