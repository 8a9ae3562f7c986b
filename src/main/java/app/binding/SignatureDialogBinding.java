/*
 * Exposes typed references to the fragment_signature layout's views: the name input, signature
 * pad, delete icon, buttons and remittance containers. It also provides static inflate and bind
 * factories. The inflate overloads all reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding's bind, each with the fragment_signature layout id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.warting.signatureview.views.SignaturePad;

public abstract class SignatureDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRemittance;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final TextInputEditText etFullName;
    /**
     * ilFullName is the Material TextInputLayout and etFullName is the TextInputEditText; the two
     * are exposed as separate fields.
     */
    @NonNull
    public final TextInputLayout ilFullName;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final FrameLayout flRemittance;
    @NonNull
    public final RelativeLayout rlRemittanceContainer;
    /**
     * All nine view fields are final and set only in the constructor.
     */
    @NonNull
    public final SignaturePad signaturePad;

    /**
     * btnRemittance and btnSend are both Buttons, so callers must keep the argument order; a swap
     * compiles and fills the wrong field.
     */
    public SignatureDialogBinding(Object obj, View view, int i, Button btnRemittance, Button btnSend, TextInputEditText etFullName, TextInputLayout ilFullName, ImageView ivDelete, LinearLayout llButtons, FrameLayout flRemittance, RelativeLayout rlRemittanceContainer, SignaturePad signaturePad) {
        super(obj, view, i);
        this.btnRemittance = btnRemittance;
        this.btnSend = btnSend;
        this.etFullName = etFullName;
        this.ilFullName = ilFullName;
        this.ivDelete = ivDelete;
        this.llButtons = llButtons;
        this.flRemittance = flRemittance;
        this.rlRemittanceContainer = rlRemittanceContainer;
        this.signaturePad = signaturePad;
    }

    @NonNull
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument component overload, which inflates with a null parent and
        // no attachment.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true and a non-null viewGroup, the inflated root is added to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        return (SignatureDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_signature, viewGroup, attachToRoot, obj);
    }

    @NonNull
    @Deprecated
    public static SignatureDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SignatureDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_signature, null, false, obj);
    }

    public static SignatureDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignatureDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // view should be the root of a fragment_signature layout so that the result can be cast to
        // this class.
        return (SignatureDialogBinding) bind(obj, view, R.layout.fragment_signature);
    }
}
