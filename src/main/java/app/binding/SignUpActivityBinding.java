/*
 * Declares the view references of R.layout.activity_sign_up and the static factories that create
 * or attach a binding for it. The constructor stores twelve views that a concrete subclass passes
 * in by position. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each shorter
 * overload adds DataBindingUtil's default component and forwards to a longer one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * This class holds all bindings from `R.layout.activity_sign_up`
 */
abstract public class SignUpActivityBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etFullName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlRegister;

  @NonNull
  public final AppCompatSpinner spProvince;

  @NonNull
  public final AppCompatSpinner spVehicle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this parameter order; the
   * int goes straight to ViewDataBinding as the number of observed local fields.
   */
  public SignUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRegister, AppCompatEditText etCode, AppCompatEditText etFullName,
      AppCompatEditText etPhone, AppCompatImageView ivLogo, LinearLayout llLogin,
      RelativeLayout rlRegister, AppCompatSpinner spProvince, AppCompatSpinner spVehicle,
      TextView tvLogin, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etFullName = etFullName;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.rlRegister = rlRegister;
    this.spProvince = spProvince;
    this.spVehicle = spVehicle;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null parent supplies layout params for the root; attachToRoot decides whether the root
    // is also added to that parent.
    return (SignUpActivityBinding) ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.activity_sign_up, viewGroup, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Same as the four-argument form but with the default component filled in.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the new root has no parent layout params and is not attached
    // anywhere.
    return (SignUpActivityBinding) ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
  }

  public static SignUpActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_sign_up layout for the lookup to produce
    // this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast from whichever concrete subclass the data-binding mapper creates for this
    // layout id.
    return (SignUpActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sign_up);
  }
}
