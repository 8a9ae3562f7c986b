package voicerecorder;

import com.driver.baarnet.R;

/**
 * The voice recorder's resource handles: its layout, theme, view ids and icons, merged into the
 * app's resources.
 */
public final class AppRes {
    private AppRes() {
    }

    public static final class LayoutRes {
        public static final int fragment_bottom_voice_record = R.layout.fragment_bottom_voice_record;
    }

    public static final class StyleRes {
        public static final int AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;
    }

    public static final class IdRes {
        public static final int chr_record_duration = R.id.chr_record_duration;
        public static final int txt_record_info = R.id.txt_record_info;
        public static final int btn_record = R.id.btn_record;
        public static final int close_record_panel = R.id.close_record_panel;
        public static final int audio_delete = R.id.audio_delete;
        public static final int audio_send = R.id.audio_send;
        public static final int audio_action_info = R.id.audio_action_info;
    }

    public static final class DrawableRes {
        public static final int ic_start_record = R.drawable.ic_start_record;
        public static final int ic_stop_play = R.drawable.ic_stop_play;
        public static final int ic_play_record = R.drawable.ic_play_record;
        public static final int ic_audio_delete = R.drawable.ic_audio_delete;
        public static final int ic_send_circle = R.drawable.ic_send_circle;
        public static final int ic_stop_record = R.drawable.ic_stop_record;
    }
}
