/*
 * Holds the three buttons and two text views of fragment_dialog_invoice_confirmation as public
 * final fields set once by a concrete subclass. The static inflate builds the layout through
 * inflateInternal with the default component and returns it typed as this class.
 * DialogInvoiceConfirmationBindingImpl passes its mapped views in this constructor's order, which
 * differs from the order of their slots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_dialog_invoice_confirmation: final cost, income and the call, confirm and
 * invoice buttons.
 */
public abstract class DialogInvoiceConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnInvoice;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvIncome;

  /**
   * Parameters run in field-name order: btnCall, btnConfirm, btnInvoice, tvFinalPrice, tvIncome.
   */
  protected DialogInvoiceConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCall, MaterialButton btnConfirm, MaterialButton btnInvoice,
      TextView tvFinalPrice, TextView tvIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnConfirm = btnConfirm;
    this.btnInvoice = btnInvoice;
    this.tvFinalPrice = tvFinalPrice;
    this.tvIncome = tvIncome;
  }

  @NonNull
  public static DialogInvoiceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing false for attachToRoot leaves it to the caller to add the returned root to a parent.
    return ViewDataBinding.<DialogInvoiceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dialog_invoice_confirmation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
