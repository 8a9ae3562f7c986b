/*
 * Binding for layout_item_loader_type, one selectable row that holds an AppCompatRadioButton and a
 * title TextView. The factories without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which hand the layout
 * id to ViewDataBinding so it builds the concrete subclass. Both references are final and fixed at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class ItemLoaderTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView tvTitle;

  public ItemLoaderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton, TextView tvTitle) {
    // super runs first, then the radio button and title are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false, usual for list rows, uses root only for layout parameters and leaves
    // attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoaderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLoaderTypeBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_item_loader_type tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource is named layout_item_loader_type, not item_loader_type. The cast to
    // ItemLoaderTypeBinding relies on this id.
    return ViewDataBinding.<ItemLoaderTypeBinding>inflateInternal(inflater, R.layout.layout_item_loader_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLoaderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoaderTypeBinding>inflateInternal(inflater, R.layout.layout_item_loader_type, null, false, component);
  }

  @Deprecated
  public static ItemLoaderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoaderTypeBinding)bind(component, view, R.layout.layout_item_loader_type);
  }
}
