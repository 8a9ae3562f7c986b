/*
 * Holds typed references to the home screen's nine views and inflates the layout into a concrete
 * binding. The views include the power button, its Lottie animation, the SpinKit progress view and
 * the status texts. inflate hands the layout id and the default component to
 * ViewDataBinding.inflateInternal. The concrete constructor then fills these fields by passing its
 * casts to the protected constructor in parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.driver.baarnet.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding for fragment_home: the power button, its animation and the status texts.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnCargo;

  @NonNull
  public final ImageView btnPower;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final LinearLayout cvPower;

  @NonNull
  public final SpinKitView progressbar;

  /**
   * This is the RelativeLayout with id root_view, not the layout root. FragmentHomeBindingImpl
   * keeps the layout root as a LinearLayout in rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two TextViews arrive last, tvIncome then tvTitle. The concrete binding must pass slot 5
   * before slot 4 here, or the texts swap without any cast error.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button btnCargo, ImageView btnPower,
      ConstraintLayout clPower, LinearLayout cvPower, SpinKitView progressbar,
      RelativeLayout rootView, TextView tvIncome, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnCargo = btnCargo;
    this.btnPower = btnPower;
    this.clPower = clPower;
    this.cvPower = cvPower;
    this.progressbar = progressbar;
    this.rootView = rootView;
    this.tvIncome = tvIncome;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
