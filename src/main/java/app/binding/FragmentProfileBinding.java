/*
 * Holds typed references to the profile screen's eight views and inflates the layout into a
 * concrete binding. The views are the photo, the rating bar, the name and mobile rows, the vehicle
 * text and the log-out button. inflate goes through ViewDataBinding.inflateInternal with the
 * default component. The concrete constructor passes its slot casts to the protected constructor
 * here, whose parameter order differs from the slot order.
 */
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Binding for fragment_profile: photo, score, the driver's name, mobile and vehicle, and log out.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Three TextViews arrive in a row: tvMobile, tvName, then tvVehicle. A subclass that passes them
   * out of order still compiles but shows each text in the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogout, AppCompatImageView ivProfile, LinearLayout llFullName,
      LinearLayout llPhoneNumber, AppCompatRatingBar ratingBar, TextView tvMobile,
      TextView tvName, TextView tvVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.ivProfile = ivProfile;
    this.llFullName = llFullName;
    this.llPhoneNumber = llPhoneNumber;
    this.ratingBar = ratingBar;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvVehicle = tvVehicle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
