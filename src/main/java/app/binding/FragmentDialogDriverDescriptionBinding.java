package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * The two views of fragment_dialog_driver_description: an action button and its description text.
 */
public abstract class FragmentDialogDriverDescriptionBinding extends ViewDataBinding {

  @i.o0_2
  public final android.widget.Button actionButton;

  @i.o0_2
  public final android.widget.TextView descriptionView;

  /**
   * Both fields are final, so each is assigned exactly once here, after super.
   */
  public FragmentDialogDriverDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button actionButton,
      android.widget.TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
  }

  @i.o0_2
  public static FragmentDialogDriverDescriptionBinding inflate(@i.o0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentDialogDriverDescriptionBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object component) {
    // No parent is passed, so the dialog or fragment host must attach the returned root itself.
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_driver_description, null, false, component);
  }

  @i.o0_2
  public static FragmentDialogDriverDescriptionBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static FragmentDialogDriverDescriptionBinding inflate(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup root, boolean attachToRoot, @i.q0_2 Object component) {
    // Layout params on the root element are applied only when root is non-null.
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_driver_description, root, attachToRoot, component);
  }

  public static FragmentDialogDriverDescriptionBinding bind(@i.o0_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDriverDescriptionBinding bind(@i.o0_2 View view,
      @i.q0_2 Object component) {
    // The view must be a root inflated from fragment_dialog_driver_description.
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_dialog_driver_description);
  }
}
