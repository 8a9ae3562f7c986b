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
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView pickupIcon;

  @NonNull
  public final AppCompatImageView ivOrigin;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView secondAddressText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView totalText;

  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView ivCalendar, AppCompatImageView ivCar,
      AppCompatImageView ivClock, AppCompatImageView pickupIcon, AppCompatImageView ivOrigin,
      LinearLayout detailsLayout, LinearLayout itemsLayout, LinearLayout totalLayout,
      TextView orderIdText, TextView dateText, TextView statusText, TextView secondAddressText,
      TextView quantityText, TextView nameText, TextView addressText, TextView phoneText,
      TextView paymentText, TextView deliveryText, TextView tvTypeTitle, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.ivCalendar = ivCalendar;
    this.ivCar = ivCar;
    this.ivClock = ivClock;
    this.pickupIcon = pickupIcon;
    this.ivOrigin = ivOrigin;
    this.detailsLayout = detailsLayout;
    this.itemsLayout = itemsLayout;
    this.totalLayout = totalLayout;
    this.orderIdText = orderIdText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.secondAddressText = secondAddressText;
    this.quantityText = quantityText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.paymentText = paymentText;
    this.deliveryText = deliveryText;
    this.tvTypeTitle = tvTypeTitle;
    this.totalText = totalText;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.layout_item_order, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
