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

import i.o0_2;
import i.q0_2;

/**
 * Holds the views with ids in activity_new_order, plus the included toolbar as its own nested
 * binding. Each field is final and assigned once, by the constructor.
 */
public abstract class NewOrderBinding extends ViewDataBinding {

  @o0_2
  public final AppCompatButton btnMap;

  @o0_2
  public final AppCompatButton btnOfferedPrice;

  @o0_2
  public final ConstraintLayout clAction;

  @o0_2
  public final ConstraintLayout clPrice;

  @o0_2
  public final AppCompatImageView ivAccept;

  @o0_2
  public final AppCompatImageView ivCircleAcc;

  @o0_2
  public final AppCompatImageView ivReject;

  @o0_2
  public final FrameLayout mapContainer;

  @o0_2
  public final CircularProgressIndicator progressBar;

  @o0_2
  public final RelativeLayout rlCargoDescription;

  @o0_2
  public final RelativeLayout rlDescription;

  @o0_2
  public final RelativeLayout rlPriceMap;

  @o0_2
  public final RecyclerView rvAddress;

  @o0_2
  public final ToolbarBinding toolbar;

  @o0_2
  public final TextView tvCargoDescription;

  @o0_2
  public final TextView tvDescription;

  @o0_2
  public final TextView tvKm;

  @o0_2
  public final TextView tvMoreCargoDescription;

  @o0_2
  public final TextView tvMoreDescription;

  @o0_2
  public final TextView tvMultiDestination;

  @o0_2
  public final TextView tvPackageType;

  @o0_2
  public final TextView tvPrice;

  @o0_2
  public final TextView tvSchedule;

  @o0_2
  public final TextView tvSystemPrice;

  @o0_2
  public final TextView tvTimer;

  @o0_2
  public final TextView tvWorker;

  /**
   * _localFieldCount is the number of observable slots a subclass tracks. The views must arrive
   * already cast and in this parameter order, which is not the order of slots in the bindings
   * array.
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
    this.btnMap = btnMap;
    this.btnOfferedPrice = btnOfferedPrice;
    this.clAction = clAction;
    this.clPrice = clPrice;
    this.ivAccept = ivAccept;
    this.ivCircleAcc = ivCircleAcc;
    this.ivReject = ivReject;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.rlCargoDescription = rlCargoDescription;
    this.rlDescription = rlDescription;
    this.rlPriceMap = rlPriceMap;
    this.rvAddress = rvAddress;
    this.toolbar = toolbar;
    this.tvCargoDescription = tvCargoDescription;
    this.tvDescription = tvDescription;
    this.tvKm = tvKm;
    this.tvMoreCargoDescription = tvMoreCargoDescription;
    this.tvMoreDescription = tvMoreDescription;
    this.tvMultiDestination = tvMultiDestination;
    this.tvPackageType = tvPackageType;
    this.tvPrice = tvPrice;
    this.tvSchedule = tvSchedule;
    this.tvSystemPrice = tvSystemPrice;
    this.tvTimer = tvTimer;
    this.tvWorker = tvWorker;
  }

  /**
   * Uses the default binding component. The result is cast to this type, so the view must have
   * been inflated from activity_new_order.
   */
  public static NewOrderBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOrderBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The layout id limits the lookup to activity_new_order.
    return (NewOrderBinding)bind(component, view, R.Layout.activity_new_order);
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the layout_* attributes of the root
   * element.
   */
  @o0_2
  public static NewOrderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @o0_2
  public static NewOrderBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads come here with the default component.
   */
  @Deprecated
  @o0_2
  public static NewOrderBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup root,
      boolean attachToRoot, @q0_2 Object component) {
    return (NewOrderBinding)inflateInternal(inflater, R.Layout.activity_new_order, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static NewOrderBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 Object component) {
    // A null root with attachToRoot false gives a detached tree that the caller must add itself.
    return (NewOrderBinding)inflateInternal(inflater, R.Layout.activity_new_order, null, false, component);
  }
}
