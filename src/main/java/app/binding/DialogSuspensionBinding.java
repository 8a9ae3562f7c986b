/*
 * Gives typed access to the title text and the reasons list of the suspension dialog layout, built
 * either by inflating that layout or by binding a view already inflated from it. The public
 * inflate and bind methods supply DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants pass the fixed layout constant fragment_dialog_suspension to
 * ViewDataBinding and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;

public abstract class DialogSuspensionBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView reasonsList;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Takes the list before the title; both fields are final and are assigned only here.
   */
  public DialogSuspensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reasonsList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonsList = reasonsList;
    this.titleView = titleView;
  }

  @androidx.annotation.NonNull
  public static DialogSuspensionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, a given parent is used only for the root's layout params; with
   * true, the inflated root is also added to it.
   */
  @androidx.annotation.NonNull
  public static DialogSuspensionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
    boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogSuspensionBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
    return (DialogSuspensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_suspension, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogSuspensionBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToParent false, so the root comes back detached.
    return (DialogSuspensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_suspension, null, false, _bindingComponent);
  }

  /**
   * Use this for a view already inflated from fragment_dialog_suspension, because the cast further
   * down assumes it.
   */
  public static DialogSuspensionBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuspensionBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (DialogSuspensionBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_dialog_suspension);
  }
}
