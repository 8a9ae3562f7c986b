/*
 * Gives typed access to the five views of the fragment_dialog_message layout: two buttons, a
 * scroll container and two text views. The constructor only stores the views it receives. Callers
 * get an instance through bind, for a view that is already inflated, or through inflate, which
 * creates the hierarchy. The one- and three-argument forms pass the default binding component on
 * to the deprecated forms, which do the work.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogMessageBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to the superclass, and the views must be supplied in this exact
   * parameter order because callers pass them by position.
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

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_dialog_message.
    return (DialogMessageBinding)bind(component, view, R.layout.fragment_dialog_message);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return (DialogMessageBinding)inflateInternal(inflater, R.layout.fragment_dialog_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false, so the returned hierarchy has no parent.
    return (DialogMessageBinding)inflateInternal(inflater, R.layout.fragment_dialog_message, null, false, component);
  }
}
