// Stand-in for the showcase-view library's GuideView (not served by any registry here), under the obfuscated
// names the code calls (e_2 and its builder d_2): an overlay over the activity with a guide's title and text,
// dismissed by a touch anywhere, which then tells its listener.
package pn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e_2 {

    public interface Listener {
        void onDismiss(View view);
    }

    private final Context context;
    private final String title;
    private final String content;
    private final Typeface titleTypeface;
    private final Typeface contentTypeface;
    private final int titleTextSize;
    private final int contentTextSize;
    private final View target;
    private final Listener listener;

    private e_2(d_2 builder) {
        context = builder.context;
        title = builder.title;
        content = builder.content;
        titleTypeface = builder.titleTypeface;
        contentTypeface = builder.contentTypeface;
        titleTextSize = builder.titleTextSize;
        contentTextSize = builder.contentTextSize;
        target = builder.target;
        listener = builder.listener;
    }

    /** Shows the guide over the activity's window. */
    public void K() {
        // Unlike GuideView, this stub draws no highlight on the target view and does not place the
        // message box beside it. It lays a dimmed full-screen panel over the window, with the
        // title and text centred, and hands the target only to the listener.
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return;
        ViewGroup decor = (ViewGroup) ((Activity) c).getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(c);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0xCC000000);
        overlay.addView(text(c, title, titleTypeface, titleTextSize));
        overlay.addView(text(c, content, contentTypeface, contentTextSize));
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            if (listener != null) listener.onDismiss(target);
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context context, String text, Typeface typeface, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        if (typeface != null) view.setTypeface(typeface);
        if (size > 0) view.setTextSize(size);
        return view;
    }

    public static class d_2 {
        private final Context context;
        private String title;
        private String content;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private int titleTextSize;
        private int contentTextSize;
        private View target;
        private Listener listener;

        public d_2(Context context) { this.context = context; }

        public d_2 p(String title) { this.title = title; return this; }

        public d_2 f(String content) { this.content = content; return this; }

        public d_2 r(Typeface typeface) { titleTypeface = typeface; return this; }

        public d_2 h(Typeface typeface) { contentTypeface = typeface; return this; }

        /**
         * This stub ignores the gravity, which GuideView uses to place the message box.
         */
        public d_2 j(qn.b_2 gravity) { return this; }

        /**
         * This stub ignores the dismiss type: a touch anywhere always dismisses.
         */
        public d_2 i(qn.a_2 dismissType) { return this; }

        public d_2 o(View target) { this.target = target; return this; }

        public d_2 g(int size) { contentTextSize = size; return this; }

        public d_2 q(int size) { titleTextSize = size; return this; }

        public d_2 k(Listener listener) { this.listener = listener; return this; }

        public e_2 a() { return new e_2(this); }
    }
}
