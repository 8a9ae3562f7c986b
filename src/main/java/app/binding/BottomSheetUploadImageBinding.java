/*
 * Exposes the camera and gallery rows of the upload-image sheet as public final fields that a
 * concrete subclass sets once. The static inflate builds the layout through inflateInternal with
 * the default DataBindingComponent and returns the binding. With attachToRoot false, the caller
 * adds the root view to a parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Binding for bottom_sheet_upload_image: the camera and gallery choices.
 */
public abstract class BottomSheetUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  /**
   * BottomSheetUploadImageBindingImpl passes the views mapped from ll_camera and ll_gallery, in
   * that order.
   */
  protected BottomSheetUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cameraLayout, LinearLayout galleryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLayout = cameraLayout;
    this.galleryLayout = galleryLayout;
  }

  @NonNull
  public static BottomSheetUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetUploadImageBinding>inflateInternal(inflater, R.layout.bottom_sheet_upload_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
