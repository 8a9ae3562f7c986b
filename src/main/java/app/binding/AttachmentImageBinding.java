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

/**
 * Abstract base for layout_item_attachment_image, holding an image, a progress view, a name label
 * and two layouts.
 */
public abstract class AttachmentImageBinding extends ViewDataBinding {
  @i.o0_2
  public final ImageView imageView;

  @i.o0_2
  public final LinearLayout layout;

  @i.o0_2
  public final SpinKitView progressView;

  @i.o0_2
  public final RelativeLayout containerLayout;

  @i.o0_2
  public final TextView nameText;

  /**
   * The two layout parameters have different types, LinearLayout and RelativeLayout, so swapping
   * them fails to compile. The rest are all distinct types too.
   */
  public AttachmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layout, SpinKitView progressView,
      RelativeLayout containerLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout = layout;
    this.progressView = progressView;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
  }

  @i.o0_2
  public static AttachmentImageBinding inflate(@i.o0_2 LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout attributes have nothing to resolve
    // against.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @i.o0_2
  public static AttachmentImageBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static AttachmentImageBinding inflateWithParent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup parent, boolean attachToParent, @i.q0_2 Object _bindingComponent) {
    // For an adapter item view, pass attachToParent false, since RecyclerView attaches item views
    // itself.
    return (AttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_attachment_image, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @i.o0_2
  public static AttachmentImageBinding inflateWithComponent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object _bindingComponent) {
    return (AttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_attachment_image, null, false, _bindingComponent);
  }

  public static AttachmentImageBinding bind(@i.o0_2 View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachmentImageBinding bindWithComponent(@i.o0_2 View view,
      @i.q0_2 Object _bindingComponent) {
    // The view is expected to be the root of layout_item_attachment_image; otherwise the cast
    // fails with ClassCastException.
    return (AttachmentImageBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_attachment_image);
  }
}
