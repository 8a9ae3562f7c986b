/*
 * Holds typed references to the views of the attachment image item layout, created either by
 * inflating that layout or by wrapping a view already inflated from it. Both inflate overloads
 * pass DataBindingUtil's default component to the deprecated variants. Those variants hand the
 * layout constant layout_item_attachment_image to ViewDataBinding.inflateInternal and cast its
 * result. bind follows the same route through ViewDataBinding.bind. The view fields are final and
 * set once in the constructor, so a subclass must supply every view when it calls it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class AttachmentImageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView ivPicture;

  @androidx.annotation.NonNull
  public final LinearLayout errorLayout;

  @androidx.annotation.NonNull
  public final SpinKitView progressbar;

  @androidx.annotation.NonNull
  public final RelativeLayout uploadStateLayout;

  @androidx.annotation.NonNull
  public final TextView nameText;

  /**
   * Stores each view a subclass passes in the matching public field. The parameter names imageView
   * and progressView feed ivPicture and progressbar, so argument order, not parameter name,
   * decides which field gets which view.
   */
  public AttachmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout errorLayout, SpinKitView progressView,
      RelativeLayout uploadStateLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = imageView;
    this.errorLayout = errorLayout;
    this.progressbar = progressView;
    this.uploadStateLayout = uploadStateLayout;
    this.nameText = nameText;
  }

  @androidx.annotation.NonNull
  public static AttachmentImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AttachmentImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AttachmentImageBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (AttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_attachment_image, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AttachmentImageBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (AttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_attachment_image, null, false, _bindingComponent);
  }

  public static AttachmentImageBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachmentImageBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from this same layout constant.
    return (AttachmentImageBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_attachment_image);
  }
}
