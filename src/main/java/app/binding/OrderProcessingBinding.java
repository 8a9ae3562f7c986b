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
  public final ImageView menuIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final LinearLayout llAddressComment;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlCargoDescription;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final FrameLayout signatureContainer;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressComment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWorkers;

  protected OrderProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attachmentContainer, ImageView menuIcon, ImageView backIcon, Button actionButton,
      AppCompatImageButton moreButton, ConstraintLayout clStatus, ImageView logoIcon,
      AppCompatImageView ivLocation, AppCompatImageView filterIcon, LinearLayout llAddressComment,
      LinearLayout contentFrame, FrameLayout mapContainer, RelativeLayout rlButtons,
      RelativeLayout rlCargoDescription, ConstraintLayout mapLayout,
      FrameLayout signatureContainer, ToolbarBinding toolbarInclude, TextView tvAddress,
      TextView tvAddressComment, TextView tvDescription, TextView tvDescriptionTitle,
      TextView addressText, TextView distanceText, TextView tvPrice, TextView tvWorkers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.menuIcon = menuIcon;
    this.backIcon = backIcon;
    this.actionButton = actionButton;
    this.moreButton = moreButton;
    this.clStatus = clStatus;
    this.logoIcon = logoIcon;
    this.ivLocation = ivLocation;
    this.filterIcon = filterIcon;
    this.llAddressComment = llAddressComment;
    this.contentFrame = contentFrame;
    this.mapContainer = mapContainer;
    this.rlButtons = rlButtons;
    this.rlCargoDescription = rlCargoDescription;
    this.mapLayout = mapLayout;
    this.signatureContainer = signatureContainer;
    this.toolbarInclude = toolbarInclude;
    this.tvAddress = tvAddress;
    this.tvAddressComment = tvAddressComment;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.tvPrice = tvPrice;
    this.tvWorkers = tvWorkers;
  }
}
