package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Holds only the MapView of fragment_map. The root layout is kept by the implementation, not here.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {

  @i.o0_2
  public final org.neshan.mapsdk.MapView mapView;

  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      org.neshan.mapsdk.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @i.o0_2
  public static FragmentMapBinding inflate(@i.o0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentMapBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object component) {
    // With a null parent, layout params on the root element are dropped, and the caller must
    // attach the returned view itself.
    return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map,
        null, false, component);
  }

  @i.o0_2
  public static FragmentMapBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentMapBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object component) {
    return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map,
        root, attachToRoot, component);
  }

  public static FragmentMapBinding bind(@i.o0_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@i.o0_2 View view, @i.q0_2 Object component) {
    // Binds an already inflated fragment_map root. The implementation's casts assume that layout's
    // view types.
    return (FragmentMapBinding) ViewDataBinding.bind(component, view, R.layout.fragment_map);
  }
}
