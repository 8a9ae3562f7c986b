/*
 * Declares final references to the ten views of R.layout.fragment_wallet and the static factories
 * that inflate or bind that layout. A concrete subclass supplies the views to the constructor by
 * position. The inflate overloads go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, with each shorter overload adding DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.driver.baarnet.R;

/**
 * This class holds all bindings from `R.layout.fragment_wallet`
 */
abstract public class WalletFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MaterialButton btn100;

  @NonNull
  public final MaterialButton btn300;

  @NonNull
  public final MaterialButton btn500;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvIncreaseCreditTitle;

  /**
   * Views arrive by position, so a subclass must pass them in this order; btn100, btn300 and
   * btn500 share a type, and swapping any two still compiles but puts them in the wrong fields.
   */
  public WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn100, MaterialButton btn300, MaterialButton btn500, Button btnPayment,
      MaterialButtonToggleGroup toggleGroup, EditText etAmount, LinearLayout llAmount,
      TextView tvCredit, TextView tvCreditTitle, TextView tvIncreaseCreditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn100 = btn100;
    this.btn300 = btn300;
    this.btn500 = btn500;
    this.btnPayment = btnPayment;
    this.toggleGroup = toggleGroup;
    this.etAmount = etAmount;
    this.llAmount = llAmount;
    this.tvCredit = tvCredit;
    this.tvCreditTitle = tvCreditTitle;
    this.tvIncreaseCreditTitle = tvIncreaseCreditTitle;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach, so
    // the caller must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null parent supplies layout params; attachToRoot decides whether the root is also
    // added to it.
    return (WalletFragmentBinding) ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_wallet, viewGroup, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null and false leave the new root without parent layout params and unattached.
    return (WalletFragmentBinding) ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
  }

  public static WalletFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_wallet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast from the concrete subclass the data-binding mapper creates for this
    // layout id.
    return (WalletFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wallet);
  }
}
