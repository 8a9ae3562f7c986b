/*
 * Concrete binding for the wallet fragment layout. Its constructor walks the inflated tree once,
 * fills an 11-slot array with the LinearLayout root and ten id-tagged views, and passes those
 * views, cast to their widget types, to the parent. The layout declares no variables or
 * expressions, so rebinding only sets and clears the dirty flag, under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class WalletFragmentBindingImpl extends WalletFragmentBinding  {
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
public final LinearLayout rootLayout;

  
  static {
    sIncludes = null;
    // Slots 1 to 10 follow this table and slot 0 is the root, so a new view needs the next free
    // slot and a larger array size below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_credit_title, 1);
    sViewsWithIds.put(R.id.tv_credit, 2);
    sViewsWithIds.put(R.id.tv_increase_credit_title, 3);
    sViewsWithIds.put(R.id.btn_toggle_group, 4);
    sViewsWithIds.put(R.id.btn_500, 5);
    sViewsWithIds.put(R.id.btn_300, 6);
    sViewsWithIds.put(R.id.btn_100, 7);
    sViewsWithIds.put(R.id.ll_amount, 8);
    sViewsWithIds.put(R.id.et_amount, 9);
    sViewsWithIds.put(R.id.btn_payment, 10);
  }
  
  public WalletFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 11 is the ten ids above plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public WalletFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the amount buttons first, in the order btn_100, btn_300, btn_500 (slots 7,
    // 6, 5), then the payment button at slot 10 and the toggle group at slot 4.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[5]
        , (Button) bindings[10]
        , (MaterialButtonToggleGroup) bindings[4]
        , (EditText) bindings[9]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with the flag at 1 and a rebind requested, so hasPendingBindings is true until
    // executeBindings runs.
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
