/*
 * Holds one final reference to each of 38 views in R.layout.fragment_dialog_software_health and
 * offers the same inflate and bind factories as the other binding bases. Ten name suffixes
 * (Battery, FcmToken, GoogleService, Gps, Internet, Location, Microphone, Notification, Overlay,
 * Storage) each have a RelativeLayout, a TextView and an ImageView field. The remaining eight are
 * a title, a close icon, a receive-test-order row, a status layout with its icon and text, a
 * button and a SpinKitView. A concrete subclass locates the views and passes them to the
 * constructor by position. The factory overloads differ only in the parent, attach flag and
 * binding component they pass on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.driver.baarnet.R;

/**
 * This class holds all bindings from `R.layout.fragment_dialog_software_health`
 */
abstract public class SoftwareHealthDialogBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatButton btnReceiveTestOrder;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Unlike the other ImageView fields, ivClose has no RelativeLayout or TextView of the same
   * suffix.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFcmToken;

  @NonNull
  public final ImageView ivGoogleService;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivInternet;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ImageView ivTestOrderStatus;

  /**
   * Sits with ivTestOrderStatus and tvTestOrderStatus, the pair that shares the TestOrderStatus
   * suffix.
   */
  @NonNull
  public final LinearLayout llStatus;

  /**
   * Spelled progressbar in lower case although the constructor parameter is progressBar, so
   * callers must use this spelling.
   */
  @NonNull
  public final SpinKitView progressbar;

  @NonNull
  public final RelativeLayout rlBattery;

  @NonNull
  public final RelativeLayout rlFcmToken;

  @NonNull
  public final RelativeLayout rlGoogleService;

  @NonNull
  public final RelativeLayout rlGps;

  @NonNull
  public final RelativeLayout rlInternet;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlMicrophone;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlOverlay;

  /**
   * The only RelativeLayout field without a TextView and ImageView of the same suffix.
   */
  @NonNull
  public final RelativeLayout rlReceiveTestOrder;

  @NonNull
  public final RelativeLayout rlStorage;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvFcmToken;

  @NonNull
  public final TextView tvGoogleService;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTestOrderStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * All 38 views arrive by position in this order, so any change here must be matched in the
   * subclass's casts; swapping two views of the same type, such as two ImageViews, still compiles
   * and runs but puts views in the wrong fields.
   */
  public SoftwareHealthDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnReceiveTestOrder, ImageView ivBattery, ImageView ivClose,
      ImageView ivFcmToken, ImageView ivGoogleService, ImageView ivGps, ImageView ivInternet,
      ImageView ivLocation, ImageView ivMicrophone, ImageView ivNotification, ImageView ivOverlay,
      ImageView ivStorage, ImageView ivTestOrderStatus, LinearLayout llStatus,
      SpinKitView progressBar, RelativeLayout rlBattery, RelativeLayout rlFcmToken,
      RelativeLayout rlGoogleService, RelativeLayout rlGps, RelativeLayout rlInternet,
      RelativeLayout rlLocation, RelativeLayout rlMicrophone, RelativeLayout rlNotification,
      RelativeLayout rlOverlay, RelativeLayout rlReceiveTestOrder, RelativeLayout rlStorage,
      TextView tvBattery, TextView tvFcmToken, TextView tvGoogleService, TextView tvGps,
      TextView tvInternet, TextView tvLocation, TextView tvMicrophone, TextView tvNotification,
      TextView tvOverlay, TextView tvStorage, TextView tvTestOrderStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceiveTestOrder = btnReceiveTestOrder;
    this.ivBattery = ivBattery;
    this.ivClose = ivClose;
    this.ivFcmToken = ivFcmToken;
    this.ivGoogleService = ivGoogleService;
    this.ivGps = ivGps;
    this.ivInternet = ivInternet;
    this.ivLocation = ivLocation;
    this.ivMicrophone = ivMicrophone;
    this.ivNotification = ivNotification;
    this.ivOverlay = ivOverlay;
    this.ivStorage = ivStorage;
    this.ivTestOrderStatus = ivTestOrderStatus;
    this.llStatus = llStatus;
    // The field and the parameter differ only in the case of one letter.
    this.progressbar = progressBar;
    this.rlBattery = rlBattery;
    this.rlFcmToken = rlFcmToken;
    this.rlGoogleService = rlGoogleService;
    this.rlGps = rlGps;
    this.rlInternet = rlInternet;
    this.rlLocation = rlLocation;
    this.rlMicrophone = rlMicrophone;
    this.rlNotification = rlNotification;
    this.rlOverlay = rlOverlay;
    this.rlReceiveTestOrder = rlReceiveTestOrder;
    this.rlStorage = rlStorage;
    this.tvBattery = tvBattery;
    this.tvFcmToken = tvFcmToken;
    this.tvGoogleService = tvGoogleService;
    this.tvGps = tvGps;
    this.tvInternet = tvInternet;
    this.tvLocation = tvLocation;
    this.tvMicrophone = tvMicrophone;
    this.tvNotification = tvNotification;
    this.tvOverlay = tvOverlay;
    this.tvStorage = tvStorage;
    this.tvTestOrderStatus = tvTestOrderStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SoftwareHealthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach, so
    // the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoftwareHealthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent, when given, supplies layout params; attachToRoot decides whether the root is
    // also added to it.
    return (SoftwareHealthDialogBinding) ViewDataBinding.<SoftwareHealthDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_software_health, viewGroup, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SoftwareHealthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoftwareHealthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null and false leave the new root without parent layout params and unattached.
    return (SoftwareHealthDialogBinding) ViewDataBinding.<SoftwareHealthDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_software_health, null, false, bindingComponent);
  }

  public static SoftwareHealthDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_dialog_software_health layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftwareHealthDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast from the concrete subclass the data-binding mapper creates for this
    // layout id.
    return (SoftwareHealthDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dialog_software_health);
  }
}
