/*
 * Declares the view references of the order processing screen and stores each one once in its
 * constructor; OrderProcessingBindingImpl fills them from its bindings array. Besides plain views
 * it holds toolbar, a nested ToolbarBinding for an included layout. The subclass observes toolbar
 * as local field 0 and passes invalidation, the lifecycle owner and each binding pass on to it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_order_processing: map, status panel, toolbar include and the fragment
 * containers.
 */
public abstract class OrderProcessingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final ImageView btnCurrentLocation;

  @NonNull
  public final ImageView btnMaxScreen;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final AppCompatImageButton btnSupport;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final LinearLayout llAddressComment;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlCargoDescription;

  /**
   * This is filled from bindings slot 0, which no id in sViewsWithIds maps to.
   * OrderProcessingBindingImpl clears its tag after construction.
   */
  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final FrameLayout signatureContainer;

  /**
   * This is a child binding, not a View, taken from bindings slot 2. hasPendingBindings,
   * invalidateAll, setLifecycleOwner and executeBindings in OrderProcessingBindingImpl all call
   * into it, so it must already be set when that constructor calls invalidateAll.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressComment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWorkers;

  /**
   * ViewDataBinding sizes its observed-field table by _localFieldCount, and
   * OrderProcessingBindingImpl passes 1 for the toolbar. The parameters are matched by position,
   * and mapLayout sits after rlCargoDescription rather than in name order, so a subclass's cast
   * list must follow this exact sequence.
   */
  protected OrderProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attachmentContainer, ImageView btnCurrentLocation, ImageView btnMaxScreen, Button btnStatus,
      AppCompatImageButton btnSupport, ConstraintLayout clStatus, ImageView ivAttachment,
      AppCompatImageView ivLocation, AppCompatImageView ivPhone, LinearLayout llAddressComment,
      LinearLayout llInfo, FrameLayout mapContainer, RelativeLayout rlButtons,
      RelativeLayout rlCargoDescription, ConstraintLayout mapLayout,
      FrameLayout signatureContainer, ToolbarBinding toolbar, TextView tvAddress,
      TextView tvAddressComment, TextView tvDescription, TextView tvDescriptionTitle,
      TextView tvInsurance, TextView tvPackageType, TextView tvPrice, TextView tvWorkers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnMaxScreen = btnMaxScreen;
    this.btnStatus = btnStatus;
    this.btnSupport = btnSupport;
    this.clStatus = clStatus;
    this.ivAttachment = ivAttachment;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.llAddressComment = llAddressComment;
    this.llInfo = llInfo;
    this.mapContainer = mapContainer;
    this.rlButtons = rlButtons;
    this.rlCargoDescription = rlCargoDescription;
    this.mapLayout = mapLayout;
    this.signatureContainer = signatureContainer;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressComment = tvAddressComment;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvInsurance = tvInsurance;
    this.tvPackageType = tvPackageType;
    this.tvPrice = tvPrice;
    this.tvWorkers = tvWorkers;
  }
}
