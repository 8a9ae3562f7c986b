/*
 * Holds typed references to the login screen's button, phone field, logo, register row and
 * register text. It also provides static factories that either inflate the activity_login layout
 * or wrap a view tree that already shows it. Each short overload forwards to a longer one with
 * DataBindingUtil's default component. Every path ends in a ViewDataBinding helper given
 * R.layout.activity_login, and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  /**
   * Each view field is final and non-null, and is filled once by the subclass constructor from the
   * inflated hierarchy, so callers can use it as soon as inflate or bind returns.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton loginButton;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText phoneEditText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout registerLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView registerView;

  /**
   * The count is passed straight to ViewDataBinding, which sizes its table of observed fields from
   * it; the view arguments are stored as given.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton loginButton,
      androidx.appcompat.widget.AppCompatEditText phoneEditText,
      androidx.appcompat.widget.AppCompatImageView logoView,
      android.widget.LinearLayout registerLayout, android.widget.TextView registerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneEditText = phoneEditText;
    this.logoView = logoView;
    this.registerLayout = registerLayout;
    this.registerView = registerView;
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy that the caller must place
    // itself.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login,
        null, false, component);
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated views are also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login,
        root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Binds an existing view instead of inflating, so the view must carry the activity_login
    // hierarchy.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
