/*
 * Inflates the loader layout with no parent and holds its root and its animation view, so callers
 * reach the animation through a field instead of looking it up.
 */
package loaderbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.driver.baarnet.R;

/**
 * View binding for fragment_cutom_loader: the full-screen loader dialog and its animation.
 */
public final class FragmentCutomLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private FragmentCutomLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutomLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_cutom_loader, null, false);
    LottieAnimationView animationView = root.findViewById(R.id.animation_view);
    // A layout lacking the animation view fails here, and the message names the missing resource.
    if (animationView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.animation_view));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new FragmentCutomLoaderBinding((RelativeLayout) root, animationView);
  }
}
