/*
 * Concrete binding for the software-health dialog layout: it locates the 38 id-bearing views plus
 * the root LinearLayout and hands them to SoftwareHealthDialogBinding. There are no includes,
 * variables or observed fields. After construction the dirty-flag word holds either the single 0x1
 * refresh bit set by invalidateAll or 0 after executeBindings, which has no expressions to
 * evaluate. hasPendingBindings is therefore true from construction until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public class SoftwareHealthDialogBindingImpl extends SoftwareHealthDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings gets a null include table.
    sIncludes = null;
    // Ids map to slots 1 to 38; slot 0 is the root, found by its tag rather than an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.rl_internet, 3);
    sViewsWithIds.put(R.id.tv_internet, 4);
    sViewsWithIds.put(R.id.iv_internet, 5);
    sViewsWithIds.put(R.id.rl_location, 6);
    sViewsWithIds.put(R.id.tv_location, 7);
    sViewsWithIds.put(R.id.iv_location, 8);
    sViewsWithIds.put(R.id.rl_gps, 9);
    sViewsWithIds.put(R.id.tv_gps, 10);
    sViewsWithIds.put(R.id.iv_gps, 11);
    sViewsWithIds.put(R.id.rl_battery, 12);
    sViewsWithIds.put(R.id.tv_battery, 13);
    sViewsWithIds.put(R.id.iv_battery, 14);
    sViewsWithIds.put(R.id.rl_overlay, 15);
    sViewsWithIds.put(R.id.tv_overlay, 16);
    sViewsWithIds.put(R.id.iv_overlay, 17);
    sViewsWithIds.put(R.id.rl_storage, 18);
    sViewsWithIds.put(R.id.tv_storage, 19);
    sViewsWithIds.put(R.id.iv_storage, 20);
    sViewsWithIds.put(R.id.rl_microphone, 21);
    sViewsWithIds.put(R.id.tv_microphone, 22);
    sViewsWithIds.put(R.id.iv_microphone, 23);
    sViewsWithIds.put(R.id.rl_notification, 24);
    sViewsWithIds.put(R.id.tv_notification, 25);
    sViewsWithIds.put(R.id.iv_notification, 26);
    sViewsWithIds.put(R.id.rl_fcm_token, 27);
    sViewsWithIds.put(R.id.tv_fcm_token, 28);
    sViewsWithIds.put(R.id.iv_fcm_token, 29);
    sViewsWithIds.put(R.id.rl_google_service, 30);
    sViewsWithIds.put(R.id.tv_google_service, 31);
    sViewsWithIds.put(R.id.iv_google_service, 32);
    sViewsWithIds.put(R.id.rl_receive_test_order, 33);
    sViewsWithIds.put(R.id.ll_status, 34);
    sViewsWithIds.put(R.id.tv_test_order_status, 35);
    sViewsWithIds.put(R.id.iv_test_order_status, 36);
    sViewsWithIds.put(R.id.btn_receive_test_order, 37);
    sViewsWithIds.put(R.id.progressbar, 38);
  }
  // Bit set of pending rebinds; -1 marks everything dirty
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public SoftwareHealthDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 is one slot for the root plus the 38 id-mapped views; a smaller size would leave the
    // higher slots without room.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  public SoftwareHealthDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells ViewDataBinding that nothing is observed. Each index matches sViewsWithIds:
    // btn_receive_test_order is mapped to 37, so bindings[37] becomes the first argument,
    // btnReceiveTestOrder.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[37]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[36]
        , (LinearLayout) bindings[34]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[38]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag so the root no longer carries the layout marker.
    this.rootLayout.setTag(null);
    // Lets this binding be found again from root.
    setRootTag(root);
    // Leaves one pending refresh so the first pass runs even though there is nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses, because it has no variables or fields of its own.
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass instead of running one now, so repeated calls collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only a pending invalidateAll can make this nonzero, since no field changes set bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; hasPendingBindings then returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
