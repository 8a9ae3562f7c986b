/*
 * Holds typed references to the views of one voice attachment row and inflates the layout into a
 * concrete binding. The views are an error row, a SpinKit progress view, a name text and an
 * upload-state container. inflate goes through ViewDataBinding.inflateInternal with the default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for layout_item_attachment_voice, one voice attachment with its upload state.
 */
public abstract class LayoutItemAttachmentVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SpinKitView progressbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout uploadStateLayout;

  /**
   * The concrete binding passes slots 1 to 4 in this order, so these parameters must stay aligned
   * with its id table.
   */
  protected LayoutItemAttachmentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout, SpinKitView progressbar, TextView nameText,
      RelativeLayout uploadStateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.progressbar = progressbar;
    this.nameText = nameText;
    this.uploadStateLayout = uploadStateLayout;
  }

  /**
   * With attachToRoot true the new view is added to root. Either way, root supplies the layout
   * parameters.
   */
  @NonNull
  public static LayoutItemAttachmentVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemAttachmentVoiceBinding>inflateInternal(inflater, R.layout.layout_item_attachment_voice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
