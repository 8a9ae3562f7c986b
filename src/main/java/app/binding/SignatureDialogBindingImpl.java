/*
 * Builds the signature-dialog binding by locating eight views by id in a 9-slot array whose slot 0
 * is the layout root, then passing all nine to the base constructor. Unlike the other bindings in
 * the package, it keeps no separate root field; the root arrives as rlRemittanceContainer. The
 * remaining methods only track a pending-rebind flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.warting.signatureview.views.SignaturePad;

public class SignatureDialogBindingImpl extends SignatureDialogBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 at construction, 1 after invalidateAll and 0 after executeBindings; any non-zero
     * value makes hasPendingBindings true.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_full_name, 1);
        sViewsWithIds.put(R.id.et_full_name, 2);
        sViewsWithIds.put(R.id.signature_pad, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.ll_buttons, 5);
        sViewsWithIds.put(R.id.btn_send_signature, 6);
        sViewsWithIds.put(R.id.btn_remittance, 7);
        // remittance_Container fills slot 8 and is passed as flRemittance; the RelativeLayout
        // rlRemittanceContainer comes from slot 0 instead.
        sViewsWithIds.put(R.id.remittance_Container, 8);
    }

    public SignatureDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slot 0 for the root plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SignatureDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (btn_remittance) is passed as btnRemittance and slot 6 (btn_send_signature) as btnSend.
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[5], (FrameLayout) bindings[8], (RelativeLayout) bindings[0], (SignaturePad) bindings[3]);
        // Reads the base-class field, so it depends on super having already stored slot 0 there;
        // it clears the root's tag left by mapBindings.
        this.rlRemittanceContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a rebind; executeBindings later resets the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
