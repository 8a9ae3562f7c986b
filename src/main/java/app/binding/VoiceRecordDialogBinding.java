/*
 * Exposes the voice note dialog's eleven views as public final fields and offers a static inflate
 * that builds the binding from fragment_dialog_record_voice. inflate goes through
 * ViewDataBinding.inflateInternal with the default component, and the resulting subclass finds the
 * views and passes them, in parameter order, to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

/**
 * Binding for fragment_dialog_record_voice: record, play back and send a voice note.
 */
public abstract class VoiceRecordDialogBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final ImageView playVoiceIcon;

  @NonNull
  public final TextView recordAgainText;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final Button sendVoiceButton;

  @NonNull
  public final LinearLayout sendVoiceLayout;

  @NonNull
  public final ImageView stopRecordIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is stored as given, so callers must supply them in exactly this order. Swapping two
   * ImageViews or the two RelativeLayouts would still compile but would bind the wrong view.
   */
  protected VoiceRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar audioSeekBar, ImageView closeIcon, RelativeLayout playLayout,
      ImageView playVoiceIcon, TextView recordAgainText, ImageView recordIcon,
      RelativeLayout recordLayout, Button sendVoiceButton, LinearLayout sendVoiceLayout,
      ImageView stopRecordIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekBar = audioSeekBar;
    this.closeIcon = closeIcon;
    this.playLayout = playLayout;
    this.playVoiceIcon = playVoiceIcon;
    this.recordAgainText = recordAgainText;
    this.recordIcon = recordIcon;
    this.recordLayout = recordLayout;
    this.sendVoiceButton = sendVoiceButton;
    this.sendVoiceLayout = sendVoiceLayout;
    this.stopRecordIcon = stopRecordIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static VoiceRecordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component set through DataBindingUtil is always used, so this method cannot take
    // a per-call component.
    return ViewDataBinding.<VoiceRecordDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_record_voice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
