/*
 * Gives typed access to the views of the activity_new_order layout. These include the price and
 * timer area, a map container, an address RecyclerView, description sections, accept and reject
 * icons, and an included toolbar held as its own ToolbarBinding. The constructor stores each
 * argument in a public final field, in several cases under a different name than the parameter.
 * Instances come from bind, for an existing view, or from inflate. The one- and three-argument
 * forms of inflate fill in the default binding component and delegate to the deprecated forms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NewOrderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton mapButton;

  @NonNull
  public final AppCompatButton btnOfferedPrice;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final AppCompatImageView acceptIcon;

  @NonNull
  public final AppCompatImageView ivCircleAcc;

  @NonNull
  public final AppCompatImageView rejectIcon;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout cargoDescriptionLayout;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final RelativeLayout rlPriceMap;

  @NonNull
  public final RecyclerView addressList;

  /**
   * This is not a view: the included toolbar layout arrives already wrapped in its own binding, so
   * its views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView cargoDescriptionView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView moreCargoDescriptionView;

  @NonNull
  public final TextView moreDescriptionView;

  @NonNull
  public final TextView multiDestinationView;

  @NonNull
  public final TextView packageTypeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView scheduleView;

  @NonNull
  public final TextView tvSystemPrice;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final TextView workerView;

  /**
   * The 26 arguments after the local field count must come in exactly this order because callers
   * pass positional casts. Swapping two arguments of the same type, such as two TextViews, still
   * compiles but wires the wrong view.
   */
  public NewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMap, AppCompatButton btnOfferedPrice, ConstraintLayout clAction,
      ConstraintLayout clPrice, AppCompatImageView ivAccept, AppCompatImageView ivCircleAcc,
      AppCompatImageView ivReject, FrameLayout mapContainer, CircularProgressIndicator progressBar,
      RelativeLayout rlCargoDescription, RelativeLayout rlDescription, RelativeLayout rlPriceMap,
      RecyclerView rvAddress, ToolbarBinding toolbar, TextView tvCargoDescription,
      TextView tvDescription, TextView tvKm, TextView tvMoreCargoDescription,
      TextView tvMoreDescription, TextView tvMultiDestination, TextView tvPackageType,
      TextView tvPrice, TextView tvSchedule, TextView tvSystemPrice, TextView tvTimer,
      TextView tvWorker) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several fields from here on are named differently from their parameters; for example btnMap
    // is stored as mapButton and tvKm as distanceView.
    this.mapButton = btnMap;
    this.btnOfferedPrice = btnOfferedPrice;
    this.clAction = clAction;
    this.clPrice = clPrice;
    this.acceptIcon = ivAccept;
    this.ivCircleAcc = ivCircleAcc;
    this.rejectIcon = ivReject;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.cargoDescriptionLayout = rlCargoDescription;
    this.descriptionLayout = rlDescription;
    this.rlPriceMap = rlPriceMap;
    this.addressList = rvAddress;
    this.toolbar = toolbar;
    this.cargoDescriptionView = tvCargoDescription;
    this.descriptionView = tvDescription;
    this.distanceView = tvKm;
    this.moreCargoDescriptionView = tvMoreCargoDescription;
    this.moreDescriptionView = tvMoreDescription;
    this.multiDestinationView = tvMultiDestination;
    this.packageTypeView = tvPackageType;
    this.priceView = tvPrice;
    this.scheduleView = tvSchedule;
    this.tvSystemPrice = tvSystemPrice;
    this.timerView = tvTimer;
    this.workerView = tvWorker;
  }

  public static NewOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only when the view comes from
    // activity_new_order.
    return (NewOrderBinding)bind(component, view, R.layout.activity_new_order);
  }

  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root. When it is false the
    // hierarchy stays detached, and root, when not null, only supplies layout parameters.
    return (NewOrderBinding)inflateInternal(inflater, R.layout.activity_new_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root with attachToRoot false, so the result has no parent.
    return (NewOrderBinding)inflateInternal(inflater, R.layout.activity_new_order, null, false, component);
  }
}
