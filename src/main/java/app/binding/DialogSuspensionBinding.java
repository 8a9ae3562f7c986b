package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;

/**
 * Abstract base for fragment_dialog_suspension. DialogSuspensionBindingImpl looks up the list and
 * title views by id and passes them in.
 */
public abstract class DialogSuspensionBinding extends ViewDataBinding {
  @i.o0_2
  public final RecyclerView reasonsList;

  @i.o0_2
  public final TextView titleView;

  public DialogSuspensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reasonsList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonsList = reasonsList;
    this.titleView = titleView;
  }

  @i.o0_2
  public static DialogSuspensionBinding inflate(@i.o0_2 LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root's layout attributes have no container
    // to resolve against.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @i.o0_2
  public static DialogSuspensionBinding inflate(@i.o0_2 LayoutInflater inflater, @i.q0_2 ViewGroup parent,
    boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @i.o0_2
  public static DialogSuspensionBinding inflateWithParent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 ViewGroup parent, boolean attachToParent, @i.q0_2 Object _bindingComponent) {
    // The cast holds only if fragment_dialog_suspension maps to this class; otherwise it throws
    // ClassCastException.
    return (DialogSuspensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_suspension, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @i.o0_2
  public static DialogSuspensionBinding inflateWithComponent(@i.o0_2 LayoutInflater inflater,
      @i.q0_2 Object _bindingComponent) {
    return (DialogSuspensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_suspension, null, false, _bindingComponent);
  }

  public static DialogSuspensionBinding bind(@i.o0_2 View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuspensionBinding bindWithComponent(@i.o0_2 View view,
      @i.q0_2 Object _bindingComponent) {
    // The view is expected to be the root of fragment_dialog_suspension.
    return (DialogSuspensionBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_dialog_suspension);
  }
}
