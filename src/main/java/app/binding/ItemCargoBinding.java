/*
 * Holds references to all 23 views of one cargo list entry, whose layout resource is
 * layout_item_cargo. They are two buttons, four icons, four containers and thirteen text fields.
 * The static factories without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads give ViewDataBinding the layout id, and
 * ViewDataBinding builds the concrete subclass and fills every final field through the
 * constructor. A list adapter would typically inflate one per row and then write each cargo's
 * details into these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class ItemCargoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnGetCargo;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivDestination1;

  @NonNull
  public final RelativeLayout llBtn;

  @NonNull
  public final LinearLayout llDestination2;

  @NonNull
  public final LinearLayout llDestination3;

  @NonNull
  public final LinearLayout llDestinationMore;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination1;

  @NonNull
  public final TextView tvDestination2;

  @NonNull
  public final TextView tvDestination3;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvScheduled;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvWorker;

  public ItemCargoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCall, Button btnGetCargo, AppCompatImageView ivCalendar, AppCompatImageView ivCar,
      AppCompatImageView ivClock, AppCompatImageView ivDestination1, RelativeLayout llBtn,
      LinearLayout llDestination2, LinearLayout llDestination3, LinearLayout llDestinationMore,
      TextView tvCode, TextView tvCost, TextView tvDate, TextView tvDestination1,
      TextView tvDestination2, TextView tvDestination3, TextView tvInsurance, TextView tvOrigin,
      TextView tvPackageType, TextView tvScheduled, TextView tvTime, TextView tvTypeTitle,
      TextView tvWorker) {
    // Parameters arrive in field order. Anyone calling this directly must keep that order:
    // thirteen TextView parameters sit side by side, so a swap still compiles but wires text into
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnGetCargo = btnGetCargo;
    this.ivCalendar = ivCalendar;
    this.ivCar = ivCar;
    this.ivClock = ivClock;
    this.ivDestination1 = ivDestination1;
    this.llBtn = llBtn;
    this.llDestination2 = llDestination2;
    this.llDestination3 = llDestination3;
    this.llDestinationMore = llDestinationMore;
    this.tvCode = tvCode;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvDestination1 = tvDestination1;
    this.tvDestination2 = tvDestination2;
    this.tvDestination3 = tvDestination3;
    this.tvInsurance = tvInsurance;
    this.tvOrigin = tvOrigin;
    this.tvPackageType = tvPackageType;
    this.tvScheduled = tvScheduled;
    this.tvTime = tvTime;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWorker = tvWorker;
  }

  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, as is usual for list rows, root only supplies layout parameters and
    // the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCargoBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_item_cargo tree. Only the default component is
    // added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource is layout_item_cargo, not item_cargo, so that is the name to look for when
    // editing the XML. The cast to ItemCargoBinding depends on this id.
    return ViewDataBinding.<ItemCargoBinding>inflateInternal(inflater, R.layout.layout_item_cargo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCargoBinding>inflateInternal(inflater, R.layout.layout_item_cargo, null, false, component);
  }

  @Deprecated
  public static ItemCargoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCargoBinding)bind(component, view, R.layout.layout_item_cargo);
  }
}
