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
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected DialogInvoiceConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, MaterialButton neutralButton,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogInvoiceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogInvoiceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_dialog_invoice_confirmation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
