package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Abstract base for item_loading_state. ItemLoadingStateBindingImpl looks up the retry image and
 * progress bar by id and passes them in.
 */
public abstract class ItemLoadingStateBinding extends ViewDataBinding {
  @i.o0_2
  public final ImageView retryImage;

  @i.o0_2
  public final ProgressBar progressBar;

  public ItemLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView retryImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryImage = retryImage;
    this.progressBar = progressBar;
  }

  @i.o0_2
  public static ItemLoadingStateBinding inflate(@i.o0_2 LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout attributes have nothing to resolve
    // against, so the caller must add the view to a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @i.o0_2
  public static ItemLoadingStateBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static ItemLoadingStateBinding inflateWithParent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup parent, boolean attachToParent, @i.q0_2 Object _bindingComponent) {
    // For an adapter item view, pass attachToParent false, since RecyclerView attaches item views
    // itself.
    return (ItemLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_state, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @i.o0_2
  public static ItemLoadingStateBinding inflateWithComponent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object _bindingComponent) {
    return (ItemLoadingStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_state, null, false, _bindingComponent);
  }

  public static ItemLoadingStateBinding bind(@i.o0_2 View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingStateBinding bindWithComponent(@i.o0_2 View view,
      @i.q0_2 Object _bindingComponent) {
    // The view is expected to be the root of item_loading_state.
    return (ItemLoadingStateBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_loading_state);
  }
}
