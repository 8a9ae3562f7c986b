/*
 * Holds final references to the views of one order card and inflates that card through data
 * binding. A subclass such as OrderItemBindingImpl looks the views up in the inflated layout and
 * passes them to the constructor, which stores each one as given. inflate is the entry point: it
 * asks ViewDataBinding for the binding of layout_item_order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Binding for layout_item_order, one done order in the service report.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  /**
   * This is filled from slot 21 of the bindings array, the last id slot, even though it is the
   * first view parameter.
   */
  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivDestination1;

  @NonNull
  public final AppCompatImageView ivOrigin;

  @NonNull
  public final LinearLayout llDestination2;

  @NonNull
  public final LinearLayout llDestination3;

  @NonNull
  public final LinearLayout llDestinationMore;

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
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvWorker;

  /**
   * ViewDataBinding sizes its table of observed fields by _localFieldCount, and
   * OrderItemBindingImpl passes 0. The views are matched by position, so this parameter order is
   * the sequence that a subclass's casts must follow.
   */
  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDetails, AppCompatImageView ivCalendar, AppCompatImageView ivCar,
      AppCompatImageView ivClock, AppCompatImageView ivDestination1, AppCompatImageView ivOrigin,
      LinearLayout llDestination2, LinearLayout llDestination3, LinearLayout llDestinationMore,
      TextView tvCost, TextView tvDate, TextView tvDestination1, TextView tvDestination2,
      TextView tvDestination3, TextView tvInsurance, TextView tvOrderNumber, TextView tvOrigin,
      TextView tvPaymentType, TextView tvTimeAgo, TextView tvTypeTitle, TextView tvWorker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.ivCalendar = ivCalendar;
    this.ivCar = ivCar;
    this.ivClock = ivClock;
    this.ivDestination1 = ivDestination1;
    this.ivOrigin = ivOrigin;
    this.llDestination2 = llDestination2;
    this.llDestination3 = llDestination3;
    this.llDestinationMore = llDestinationMore;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvDestination1 = tvDestination1;
    this.tvDestination2 = tvDestination2;
    this.tvDestination3 = tvDestination3;
    this.tvInsurance = tvInsurance;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrigin = tvOrigin;
    this.tvPaymentType = tvPaymentType;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWorker = tvWorker;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The binding object comes from the data-binding mapper registered for layout_item_order, and
    // the type argument only fixes the static type. When attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.layout_item_order, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
