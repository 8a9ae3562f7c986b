/*
 * Binds activity_new_order. Static tables give 25 view ids slots 2 through 26 and reserve slot 1
 * for the included toolbar layout; mapBindings then fills a 27-slot array from the root, and the
 * constructor passes the typed entries to NewOrderBinding. This binding has to keep its nested
 * ToolbarBinding in step, so invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the toolbar as well. A change the toolbar reports for field 0
 * sets bit 0 of dirtyFlags, and executeBindings clears every bit before it runs the toolbar's
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.baarnet.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewOrderBindingImpl extends NewOrderBinding  {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // Tells mapBindings that, inside slot 0, the include tagged view_default_toolbar is inflated
    // from view_default_toolbar and its binding is stored in slot 1. That is why bindings[1] is
    // cast to ToolbarBinding rather than to a View.
    sIncludes.setIncludes(0, new String[] {"view_default_toolbar"}, new int[] {1}, new int[] {R.layout.view_default_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_price_map, 2);
    sViewsWithIds.put(R.id.cl_price, 3);
    sViewsWithIds.put(R.id.btn_offered_price, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.tv_timer, 6);
    sViewsWithIds.put(R.id.tv_price, 7);
    sViewsWithIds.put(R.id.tv_system_price, 8);
    sViewsWithIds.put(R.id.tv_km, 9);
    sViewsWithIds.put(R.id.map_container, 10);
    sViewsWithIds.put(R.id.btn_map, 11);
    sViewsWithIds.put(R.id.rv_address, 12);
    sViewsWithIds.put(R.id.tv_worker, 13);
    sViewsWithIds.put(R.id.tv_package_type, 14);
    sViewsWithIds.put(R.id.tv_multi_destination, 15);
    sViewsWithIds.put(R.id.rl_description, 16);
    sViewsWithIds.put(R.id.tv_description, 17);
    sViewsWithIds.put(R.id.tv_more_description, 18);
    sViewsWithIds.put(R.id.rl_cargo_description, 19);
    sViewsWithIds.put(R.id.tv_cargo_description, 20);
    sViewsWithIds.put(R.id.tv_more_cargo_description, 21);
    sViewsWithIds.put(R.id.tv_schedule, 22);
    sViewsWithIds.put(R.id.cl_action, 23);
    sViewsWithIds.put(R.id.iv_accept, 24);
    sViewsWithIds.put(R.id.iv_circle_acc, 25);
    sViewsWithIds.put(R.id.iv_reject, 26);
  }

  // views

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayout;

  // bit 0: toolbar changed, bit 1: full rebind pending
  public long dirtyFlags = -1L;

  public NewOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  public NewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count; local field 0 is the toolbar, as onFieldChange shows.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[11]
        , (AppCompatButton) bindings[4]
        , (ConstraintLayout) bindings[23]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[24]
        , (AppCompatImageView) bindings[25]
        , (AppCompatImageView) bindings[26]
        , (FrameLayout) bindings[10]
        , (CircularProgressIndicator) bindings[5]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[12]
        , (ToolbarBinding) bindings[1]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[9]
        , (TextView) bindings[21]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one as its container, so the toolbar's own rebind requests
    // go through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the starting value of -1 in dirtyFlags with the full-rebind bit and also
    // invalidates the toolbar.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This check runs after the lock is released, and a pending toolbar rebind counts as pending
    // here even when this binding's flags are 0.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is the full-rebind bit. The toolbar is invalidated separately on the next line because
      // its state lives in its own binding.
      dirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Clearing dirtyFlags first and then delegating means a toolbar change that set bit 0 is
    // consumed here, while the toolbar's views are updated by its own binding.
    executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the toolbar; any other id falls through and reports no change.
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0 and returns true, telling the caller a rebind is needed. For
      // example, fieldId 3 leaves dirtyFlags unchanged and returns false.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
}
