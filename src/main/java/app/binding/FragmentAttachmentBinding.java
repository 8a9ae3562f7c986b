/*
 * Holds direct references to the views of the fragment_attachment layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. The
 * inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward it to their deprecated counterparts. Those
 * counterparts pass R.layout.fragment_attachment to ViewDataBinding, which builds the concrete
 * subclass and fills the final fields through the constructor. Callers read the fields only after
 * one of these factories has returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;

public abstract class FragmentAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddPicture;

  @NonNull
  public final Button btnAddVoice;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public FragmentAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPicture, Button btnAddVoice, ImageView btnConfirm, LinearLayout llButtons,
      LinearLayout llEmpty, RecyclerView rvAttachment, Toolbar toolbar, TextView tvTitle) {
    // The base class is set up first. The eight view references stored below never change
    // afterwards, because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPicture = btnAddPicture;
    this.btnAddVoice = btnAddVoice;
    this.btnConfirm = btnConfirm;
    this.llButtons = llButtons;
    this.llEmpty = llEmpty;
    this.rvAttachment = rvAttachment;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with a null parent and attachToRoot false, so the
    // root view has no layout parameters until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAttachmentBinding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated fragment_attachment tree. Only the
    // default component is added here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentBinding>inflateInternal(inflater, R.layout.fragment_attachment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentBinding>inflateInternal(inflater, R.layout.fragment_attachment, null, false, component);
  }

  @Deprecated
  public static FragmentAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAttachmentBinding)bind(component, view, R.layout.fragment_attachment);
  }
}
