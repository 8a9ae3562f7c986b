package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.google.android.material.button.MaterialButton;

import i.o0_2;
import i.q0_2;

/**
 * Holds the five views with ids in fragment_dialog_message. The fields are final and set only in
 * the constructor.
 */
public abstract class DialogMessageBinding extends ViewDataBinding {

  @o0_2
  public final MaterialButton btnNegative;

  @o0_2
  public final MaterialButton btnPositive;

  @o0_2
  public final NestedScrollView scrollView;

  @o0_2
  public final TextView tvMessage;

  @o0_2
  public final TextView tvTitle;

  /**
   * The views must arrive cast and in this order, with the negative button before the positive
   * one.
   */
  public DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, NestedScrollView scrollView,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * The default component is used. The view must come from fragment_dialog_message, or the cast in
   * the overload below fails.
   */
  public static DialogMessageBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@o0_2 View view, @q0_2 Object component) {
    // The layout id ties the lookup to fragment_dialog_message.
    return (DialogMessageBinding)bind(component, view, R.Layout.fragment_dialog_message);
  }

  @o0_2
  public static DialogMessageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides the layout params, and attachToRoot decides whether the tree is added to it.
   */
  @o0_2
  public static DialogMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads route here with the default component.
   */
  @Deprecated
  @o0_2
  public static DialogMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    return (DialogMessageBinding)inflateInternal(inflater, R.Layout.fragment_dialog_message, root, attachToRoot, component);
  }

  @Deprecated
  @o0_2
  public static DialogMessageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // A null root with attachToRoot false leaves the dialog tree detached, and the layout_*
    // attributes on its root are ignored.
    return (DialogMessageBinding)inflateInternal(inflater, R.Layout.fragment_dialog_message, null, false, component);
  }
}
