// Stand-in for the se.warting signature view's SignaturePad (its POM can't be read here): a plain View.
package se.warting.signatureview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SignaturePad extends View {
    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
