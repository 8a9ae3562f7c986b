/*
 * Concrete binding for the sign-up screen layout. The constructor walks the inflated tree once,
 * gathers the scrolling root and twelve id-tagged views into a 13-slot array, and passes them,
 * cast to their widget types, to the parent constructor. The layout has no bound variables or
 * expressions, so rebinding only sets and clears the dirty flag, under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public class SignUpActivityBindingImpl extends SignUpActivityBinding  {
/**
* Included layouts; this layout has none.
*/
@androidx.annotation.Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes;
/**
* View ids mapped to their index in the bindings array.
*/
@androidx.annotation.Nullable
public static final SparseIntArray sViewsWithIds;
/**
* Dirty flags; 0 when no rebind is pending.
*/
public long mDirtyFlags = 0xffffffffffffffffL;
/**
* Views.
*/
@androidx.annotation.NonNull
public final androidx.core.widget.NestedScrollView rootLayout;

  
  static {
    sIncludes = null;
    // Each view id gets a fixed array slot from 1 to 12, and slot 0 holds the NestedScrollView
    // root. Adding a view therefore means a new slot here and a larger size in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.et_full_name, 3);
    sViewsWithIds.put(R.id.et_phone, 4);
    sViewsWithIds.put(R.id.sp_vehicle, 5);
    sViewsWithIds.put(R.id.sp_province, 6);
    sViewsWithIds.put(R.id.et_code, 7);
    sViewsWithIds.put(R.id.rl_register, 8);
    sViewsWithIds.put(R.id.btn_register, 9);
    sViewsWithIds.put(R.id.tv_message, 10);
    sViewsWithIds.put(R.id.ll_login, 11);
    sViewsWithIds.put(R.id.tv_login, 12);
  }
  
  public SignUpActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 13 equals the twelve ids above plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public SignUpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the views in its own order, not in slot order: bindings[9], from
    // btn_register, comes first and bindings[2], from tv_title, comes last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[11]
        , (RelativeLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        );
    this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root, so DataBindingUtil
    // can later find this binding from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
    
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
}
}
