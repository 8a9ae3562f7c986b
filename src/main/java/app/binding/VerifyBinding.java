/*
 * Exposes the submit button, PIN entry field, logo, and title and message texts of the
 * verification screen layout as final view fields. The binding is created by inflating that layout
 * or by binding an existing view. Each public factory adds DataBindingUtil's default component and
 * calls a deprecated overload, which passes activity_verify to ViewDataBinding and casts the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.driver.baarnet.R;

public abstract class VerifyBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatButton submitButton;

  @androidx.annotation.NonNull
  public final PinEntryEditText pinEntry;

  @androidx.annotation.NonNull
  public final AppCompatImageView logoImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView messageText;

  /**
   * Arguments run button, PIN field, logo, title, message. Title and message are both TextView, so
   * swapping them still compiles but fills the wrong fields.
   */
  public VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, PinEntryEditText pinEntry, AppCompatImageView logoImage,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pinEntry = pinEntry;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @androidx.annotation.NonNull
  public static VerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static VerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards the caller's parent and attach flag unchanged and fills in only the component.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VerifyBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (VerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VerifyBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // A null parent with attachToParent false returns a detached root that the caller must place.
    return (VerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify, null, false, _bindingComponent);
  }

  public static VerifyBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The cast fits only a view inflated from activity_verify.
    return (VerifyBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_verify);
  }
}
