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
  public final MaterialButton btnFirst;

  @NonNull
  public final MaterialButton btnSecond;

  @NonNull
  public final MaterialButton btnThird;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Views arrive in a fixed parameter order that the subclass must match. The fields are final, so
   * they are fixed once constructed.
   */
  public WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFirst, MaterialButton btnSecond, MaterialButton btnThird, Button btnAction,
      MaterialButtonToggleGroup toggleGroup, EditText etInput, LinearLayout llContainer,
      TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.btnAction = btnAction;
    this.toggleGroup = toggleGroup;
    this.etInput = etInput;
    this.llContainer = llContainer;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is an untyped Object.
   */
  @Deprecated
  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the root to viewGroup; false uses viewGroup only for layout params.
    return (WalletFragmentBinding) ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_wallet, viewGroup, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is not attached to anything; the caller has to add it.
    return (WalletFragmentBinding) ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
  }

  /**
   * The view has to come from the fragment_wallet layout.
   */
  public static WalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is valid only when the view and R.layout.fragment_wallet agree.
    return (WalletFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wallet);
  }
}
