/*
 * Holds the animation view, the no-internet layout, the spinner and the retry text of the splash
 * screen layout. The binding is created by inflating that layout or by binding an existing view.
 * Both public inflate overloads and bind supply DataBindingUtil's default component and delegate
 * to the deprecated variants, which pass the layout constant activity_splash to ViewDataBinding
 * and cast the result. All four view fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.driver.baarnet.R;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LottieAnimationView animationView;

  @androidx.annotation.NonNull
  public final LinearLayout internetLayout;

  @androidx.annotation.NonNull
  public final SpinKitView progressbar;

  @androidx.annotation.NonNull
  public final TextView retryText;

  /**
   * The parameter progressView feeds the field progressbar. Arguments go in the order animation
   * view, internet layout, spinner, retry text.
   */
  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout internetLayout, SpinKitView progressView,
      TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.internetLayout = internetLayout;
    this.progressbar = progressView;
    this.retryText = retryText;
  }

  @androidx.annotation.NonNull
  public static SplashActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller places the returned root
    // itself, for example as a content view.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SplashActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SplashActivityBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (SplashActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SplashActivityBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (SplashActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, _bindingComponent);
  }

  public static SplashActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Only valid for a view inflated from activity_splash, since the result is cast to this type.
    return (SplashActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_splash);
  }
}
