/*
 * Holds the retry image and progress bar of the loading-state item layout and builds the binding
 * by inflating that layout or by binding an existing view. Public inflate and bind calls add
 * DataBindingUtil's default component and go through the deprecated overloads. Those overloads
 * pass the layout constant item_loading_state to ViewDataBinding and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class ItemLoadingStateBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView retryImage;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * The retry image comes before the progress bar; both fields are final and are assigned only
   * here.
   */
  public ItemLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView retryImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryImage = retryImage;
    this.progressBar = progressBar;
  }

  @androidx.annotation.NonNull
  public static ItemLoadingStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemLoadingStateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to the parent immediately; when
    // false, the caller adds it later.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLoadingStateBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (ItemLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_state, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemLoadingStateBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return (ItemLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_state, null, false, _bindingComponent);
  }

  public static ItemLoadingStateBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingStateBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns, which fits only a view inflated from
    // item_loading_state.
    return (ItemLoadingStateBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_loading_state);
  }
}
