/*
 * Concrete binding for layout_item_cargo. It collects the MaterialCardView root plus 23 id-bearing
 * views from the inflated tree in one pass, then passes them to ItemCargoBinding in that
 * constructor's parameter order. No variables or observed fields exist, so the only state is
 * dirtyFlags. The constructor sets it to 1, hasPendingBindings tests it and executeBindings zeroes
 * it. Binding here therefore just captures view references once per row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

public class ItemCargoBindingImpl extends ItemCargoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 23 in the order put here. Slot 0 is the card root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_car, 1);
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_clock, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.iv_calendar, 6);
        sViewsWithIds.put(R.id.tv_origin, 7);
        sViewsWithIds.put(R.id.iv_destination_1, 8);
        sViewsWithIds.put(R.id.tv_destination_1, 9);
        sViewsWithIds.put(R.id.ll_destination_more, 10);
        sViewsWithIds.put(R.id.ll_destination_2, 11);
        sViewsWithIds.put(R.id.tv_destination_2, 12);
        sViewsWithIds.put(R.id.ll_destination_3, 13);
        sViewsWithIds.put(R.id.tv_destination_3, 14);
        sViewsWithIds.put(R.id.tv_worker, 15);
        sViewsWithIds.put(R.id.tv_insurance, 16);
        sViewsWithIds.put(R.id.tv_cost, 17);
        sViewsWithIds.put(R.id.tv_type_title, 18);
        sViewsWithIds.put(R.id.tv_package_type, 19);
        sViewsWithIds.put(R.id.tv_scheduled, 20);
        sViewsWithIds.put(R.id.ll_btn, 21);
        sViewsWithIds.put(R.id.btn_get_cargo, 22);
        sViewsWithIds.put(R.id.btn_call, 23);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    public ItemCargoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus 23 ids. Any new id needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ItemCargoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemCargoBinding's constructor, not slot order. btnCall is first and
        // takes bindings[23] because btn_call was put at slot 23, while ivCar, fourth in line,
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root's lookup tag. setRootTag then links this binding to root so it can be
        // found from the view again.
        this.cardView.setTag(null);
        setRootTag(root);
        // dirtyFlags is all ones once super returns. This sets it to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, since no variable fields exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist to evaluate, so running bindings only clears dirtyFlags and
        // hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
