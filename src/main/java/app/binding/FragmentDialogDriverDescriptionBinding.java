/*
 * Exposes a dialog layout's action button and description text as typed fields. Static factories
 * inflate fragment_dialog_driver_description or attach to an existing view built from it. Shorter
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.fragment_dialog_driver_description to ViewDataBinding's inflate or bind helper and cast
 * what comes back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public abstract class FragmentDialogDriverDescriptionBinding extends ViewDataBinding {

  /**
   * Both view fields are final and non-null, set once in the constructor by whichever subclass
   * maps the inflated views.
   */
  @androidx.annotation.NonNull
  public final android.widget.Button actionButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView descriptionView;

  public FragmentDialogDriverDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button actionButton,
      android.widget.TextView descriptionView) {
    // _localFieldCount is forwarded to ViewDataBinding, which allocates one observer slot per
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.descriptionView = descriptionView;
  }

  @androidx.annotation.NonNull
  public static FragmentDialogDriverDescriptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDialogDriverDescriptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root and a false attachToRoot give a detached tree that the caller attaches itself.
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_driver_description, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragmentDialogDriverDescriptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, attachToRoot decides whether the new views are added to it or only take
    // their layout params from it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentDialogDriverDescriptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_driver_description, root, attachToRoot, component);
  }

  public static FragmentDialogDriverDescriptionBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDriverDescriptionBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentDialogDriverDescriptionBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_dialog_driver_description);
  }
}
