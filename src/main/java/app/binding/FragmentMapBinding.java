/*
 * Wraps a single map view from the fragment_map layout in a typed field. Static factories inflate
 * that layout or bind an already inflated view. Every factory reaches a ViewDataBinding helper
 * with R.layout.fragment_map, the shorter ones after adding DataBindingUtil's default component,
 * and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class FragmentMapBinding extends ViewDataBinding {

  /**
   * The map view is the only view exposed; the layout's other views are reachable only through
   * getRoot.
   */
  @androidx.annotation.NonNull
  public final org.neshan.mapsdk.MapView mapView;

  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      org.neshan.mapsdk.MapView mapView) {
    // _localFieldCount sizes ViewDataBinding's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached hierarchy.
    return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map,
        null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map,
        root, attachToRoot, component);
  }

  public static FragmentMapBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an existing fragment_map view tree rather than inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (FragmentMapBinding) ViewDataBinding.bind(component, view, R.layout.fragment_map);
  }
}
