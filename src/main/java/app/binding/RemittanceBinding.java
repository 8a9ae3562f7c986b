/*
 * Gives typed access to the views of the fragment_remittance layout. These are a submit button, a
 * delete icon, a zoomable PhotoView for the image, camera and gallery layouts, the image
 * container, and an included toolbar held as its own ToolbarBinding. The constructor only stores
 * what it is given. Instances come from bind, for an existing view, or from inflate, whose short
 * forms add the default binding component and call the deprecated forms.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RemittanceBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PhotoView ivRemittance;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * This is a binding, not a view, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The views must be supplied in this parameter order because callers pass them by position;
   * _localFieldCount goes straight to the superclass.
   */
  public RemittanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView ivDelete, PhotoView ivRemittance, LinearLayout cameraLayout,
      LinearLayout galleryLayout, RelativeLayout rlImage,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivDelete = ivDelete;
    this.ivRemittance = ivRemittance;
    this.cameraLayout = cameraLayout;
    this.galleryLayout = galleryLayout;
    this.rlImage = rlImage;
    this.toolbar = toolbar;
  }

  public static RemittanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemittanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_remittance.
    return (RemittanceBinding)bind(component, view, R.layout.fragment_remittance);
  }

  @NonNull
  public static RemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (RemittanceBinding)inflateInternal(inflater, R.layout.fragment_remittance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned hierarchy has no parent yet.
    return (RemittanceBinding)inflateInternal(inflater, R.layout.fragment_remittance, null, false, component);
  }
}
