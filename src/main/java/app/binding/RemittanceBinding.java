package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.github.chrisbanes.photoview.PhotoView;

import i.o0_2;
import i.q0_2;

/**
 * Holds the views with ids in fragment_remittance, plus the included toolbar as a nested binding.
 * Each field is final and set once.
 */
public abstract class RemittanceBinding extends ViewDataBinding {

  @o0_2
  public final Button btnSubmit;

  @o0_2
  public final ImageView ivIcon;

  @o0_2
  public final PhotoView photoView;

  @o0_2
  public final LinearLayout remittanceLayout;

  @o0_2
  public final LinearLayout remittanceMainLayout;

  @o0_2
  public final RelativeLayout remittanceUpperLayout;

  @o0_2
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observable slots a subclass tracks. The views must be passed
   * already cast and in this order, with the toolbar last.
   */
  public RemittanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView ivIcon, PhotoView photoView, LinearLayout remittanceLayout,
      LinearLayout remittanceMainLayout, RelativeLayout remittanceUpperLayout,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivIcon = ivIcon;
    this.photoView = photoView;
    this.remittanceLayout = remittanceLayout;
    this.remittanceMainLayout = remittanceMainLayout;
    this.remittanceUpperLayout = remittanceUpperLayout;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. The view must come from fragment_remittance, because the result is
   * cast to this type.
   */
  public static RemittanceBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemittanceBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The layout id limits the lookup to fragment_remittance.
    return (RemittanceBinding)bind(component, view, R.Layout.fragment_remittance);
  }

  @o0_2
  public static RemittanceBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @o0_2
  public static RemittanceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated inflate overloads reach this one with the default component.
   */
  @Deprecated
  @o0_2
  public static RemittanceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    return (RemittanceBinding)inflateInternal(inflater, R.Layout.fragment_remittance, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static RemittanceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // With a null root and attachToRoot false, the tree is returned detached. LayoutInflater then
    // ignores the root element's layout_* attributes.
    return (RemittanceBinding)inflateInternal(inflater, R.Layout.fragment_remittance, null, false, component);
  }
}
