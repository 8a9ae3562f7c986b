/*
 * Exposes an order address row's icon and two text views as typed fields. Static factories inflate
 * layout_item_order_address or wrap a view already built from it. Short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones. Those give
 * R.layout.layout_item_order_address to ViewDataBinding's inflate or bind helper and cast the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class LayoutItemOrderAddressBinding extends ViewDataBinding {

  /**
   * Each view field is final and non-null, set once by the constructor from views a subclass
   * supplies.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @androidx.annotation.NonNull
  public final android.widget.TextView primaryTextView;

  @androidx.annotation.NonNull
  public final android.widget.TextView secondaryTextView;

  public LayoutItemOrderAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView,
      android.widget.TextView primaryTextView, android.widget.TextView secondaryTextView) {
    // _localFieldCount is forwarded so ViewDataBinding can size its observed-field table; the
    // three views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @androidx.annotation.NonNull
  public static LayoutItemOrderAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemOrderAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root and a false attachToRoot give a detached hierarchy without parent-based layout
    // params.
    return (LayoutItemOrderAddressBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_order_address, null, false, component);
  }

  @androidx.annotation.NonNull
  public static LayoutItemOrderAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot true also adds the inflated views to it; false only uses the
    // parent for layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemOrderAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (LayoutItemOrderAddressBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_item_order_address, root, attachToRoot, component);
  }

  public static LayoutItemOrderAddressBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an existing layout_item_order_address view tree instead of inflating.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemOrderAddressBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (LayoutItemOrderAddressBinding) ViewDataBinding.bind(component, view,
        R.layout.layout_item_order_address);
  }
}
