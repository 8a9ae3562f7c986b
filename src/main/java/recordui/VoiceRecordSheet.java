/*
 * Shows a bottom sheet where the user holds a button to record audio, then plays back, deletes or
 * sends the result. Touch events drive recording: a press beeps and starts the recorder, and a
 * release stops it, either at once or after a delay depending on a flag that onRecordStarted sets.
 * After a stop, the record button switches from touch to click handling and toggles playback
 * through startNext, which the paused and resumed callbacks flip. Recorder and player are built
 * once audio permission is held, and show, resetUi and dismiss release or rebuild them, while the
 * listener receives send and finish events.
 */
package recordui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.media.AudioPlayer;
import app.media.AudioRecorder;
import app.media.RecordCallback;
import app.media.RecordStateListener;

import voicerecorder.AppRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class VoiceRecordSheet extends BottomSheetDialogFragment
        implements View.OnClickListener, View.OnTouchListener, RecordCallback, RecordStateListener {

    /**
     * Matched in onRequestPermissionsResult; results carrying any other code skip the grant check.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 200;
    public TextView recordInfoView, closeButton,actionInfoView;
    public Chronometer recordChronometer;
    public ImageView btnRecord, deleteButton, sendButton;
    /**
     * Path offered for playback and sending; onSendRecording sets it, onRecordFinished clears it,
     * and the send button requires it to be non-empty.
     */
    public String filePath = null;
    public boolean beepEnabled = false;
    public AudioRecorder recorder;
    public AudioPlayer player;
    public boolean permissionsGranted = false;
    public boolean ready = true;
    /**
     * True means the next tap on the record button resumes playback and false means it pauses; the
     * state callbacks flip it, and show and resetUi set it back to true.
     */
    public boolean startNext = true;
    public RecordStrings strings = new RecordStrings();
    public RecordIcons icons = new RecordIcons();
    public RecordCallback listener;
    /**
     * Becomes true 700 ms after onRecordStarted; handleRecordPress reads it on release to choose
     * between an immediate stop and a delayed one.
     */
    public boolean recordingStarted = false;
    /**
     * Kept so that every recorder created later by initControllers or releaseControllers gets the
     * same file name.
     */
    private String recorderPath = null;
    /**
     * onCreateView replaces this with a list that depends on the SDK level.
     */
    public String[] requiredPermissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The listener may be null, in which case the notify methods drop events; strings and icons
     * default to fresh instances unless passed in.
     */
    public VoiceRecordSheet(RecordCallback listener) {
        this.listener= listener;
    }

    public VoiceRecordSheet(RecordCallback listener,RecordIcons icons) {
        this.icons= icons;
        this.listener= listener;
    }

    public VoiceRecordSheet(RecordCallback listener,RecordStrings strings) {
        this.strings = strings;
        this.listener= listener;
    }

    public VoiceRecordSheet(RecordCallback listener,RecordStrings strings,RecordIcons icons) {
        this.strings = strings;
        this.icons= icons;
        this.listener= listener;
    }

    /**
     * Only reaches a recorder that already exists, so before initControllers this does nothing.
     * releaseControllers and initControllers apply the path again to each new instance.
     */
    public void setRecorderPath(String path)
    {
        if (recorder != null) {
            recorderPath = path;
            recorder.setFileName(path);
        }
    }

    public final boolean hasRecordPermissions() {
        // On API 30 and later only microphone access is checked, while older versions also need
        // both storage permissions; requireActivity throws if the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initControllers() {

        // Must run after bindViews, because the listeners below are attached to the bound views.
        recorder = new AudioRecorder(this, requireContext());
        if (recorderPath != null) {
            recorder.setFileName(recorderPath);
        }
        player = new AudioPlayer(this);

        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The record button starts in press-and-hold mode; stopRecordingUi later swaps this for a
        // click listener.
        btnRecord.setOnTouchListener(this);
    }

    public void bindViews(View view) {
        recordChronometer = view.findViewById(AppRes.IdRes.chr_record_duration);
        recordInfoView = view.findViewById(AppRes.IdRes.txt_record_info);
        btnRecord = view.findViewById(AppRes.IdRes.btn_record);
        closeButton = view.findViewById(AppRes.IdRes.close_record_panel);
        deleteButton = view.findViewById(AppRes.IdRes.audio_delete);
        sendButton = view.findViewById(AppRes.IdRes.audio_send);
        actionInfoView= view.findViewById(AppRes.IdRes.audio_action_info);
        // Texts and images are applied here, so strings and icons must be set before the view is
        // created to show on first display.
        actionInfoView.setText(strings.actionInfoText);
        recordInfoView.setText(strings.recordInfoText);
        btnRecord.setImageDrawable(requireActivity().getDrawable(icons.startRecordIcon));
        deleteButton.setImageDrawable(requireActivity().getDrawable(icons.audioDeleteIcon));
        sendButton.setImageDrawable(requireActivity().getDrawable(icons.sendCircleIcon));
    }

    @Override
    public void dismiss() {
        // The fragment is dismissed first, and then resetUi rebuilds recorder and player and
        // restores the texts, so the views must already be bound.
        super.dismiss();
        resetUi();
        recordChronometer.setBase(SystemClock.elapsedRealtime());
        recordChronometer.stop();
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Flags are reset and recorder and player are released and nulled, so a later view
        // creation or permission result builds fresh ones through initControllers.
        ready = true;
        startNext = true;
        if (recorder != null) {
            recorder.releaseRecorder();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        return super.show(transaction, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, AppRes.StyleRes.AppBottomSheetDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(AppRes.LayoutRes.fragment_bottom_voice_record, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requiredPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };
        } else {
            requiredPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // Permissions are requested every time the view is created; controllers are built here
        // only if access is already held, and otherwise onRequestPermissionsResult builds them.
        requestPermissions(requiredPermissions, REQUEST_CODE_PERMISSIONS);
        bindViews(v);
        if (hasRecordPermissions()) {
            initControllers();
        }
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean permissionGranted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            } else {
                // Below API 30 only the first two results are checked, which are microphone and
                // write storage in the order requested; fewer than two results, as from a
                // cancelled request, count as denied.
                permissionGranted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }
            this.permissionsGranted = permissionGranted;
            // Skips building when onCreateView already did, so an existing recorder is not
            // replaced.
            if (permissionGranted && recorder == null) {
                initControllers();
            }
        }
        // Any result that arrives while no grant has been recorded closes the sheet.
        if (!this.permissionsGranted) {
            dismiss();
        }
    }

    /**
     * Example: a press at 0 ms starts the recorder at about 50 ms. A release at 400 ms finds the
     * flag still false, so the stop runs at about 1400 ms. A release after the flag is set stops
     * at once.
     */
    public final void handleRecordPress(boolean isDown) {
        if (isDown) {
            recordingStarted = false;
            beginRecordingUi();
        } else {
            if (recordingStarted) {
                stopRecordingUi();
            } else {
                // Released too early: stop after a short delay so the recording is not empty
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRecordingUi();
                        recordChronometer.setText("00:01");
                    }
                }, 1000);
            }
        }
    }

    private void beginRecordingUi() {
        actionInfoView.setText(strings.recordingActionText);
        btnRecord.setImageDrawable(requireActivity().getDrawable(icons.stopRecordIcon));
        playBeep();
        // The recorder starts 50 ms after the beep begins rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recorder.startRecording();
            }
        }, 50);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void stopRecordingUi() {
        // Skipped when the fragment is detached, which can happen because this also runs from a
        // delayed handler after the release.
        if (getActivity() != null) {
            deleteButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            actionInfoView.setText(strings.stopText);
            recordChronometer.stop();
            // From here on, the record button responds to taps for playback instead of
            // press-and-hold.
            btnRecord.setOnTouchListener(null);
            btnRecord.setOnClickListener(this);
            btnRecord.setImageDrawable(requireActivity().getDrawable(icons.playRecordIcon));
            recorder.stopRecording();
            recordingStarted = false;
        }
    }

    public final void playBeep() {
        if (beepEnabled) {
            // Uses volume 70 on the music stream, and each generator is released once its 150 ms
            // tone has ended.
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 70);
            toneGenerator.startTone(44, 150);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toneGenerator.release();
                }
            }, 150);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on the record button only occur after a stop, when it toggles playback.
        if (btnRecord.getId() == v.getId()) {
            onRecordToggle(startNext);
            return;
        }

        if (deleteButton.getId() == v.getId()) {
            if (deleteButton.getVisibility() == View.VISIBLE) {
                deleteRecordedFile();
                resetUi();
                recordChronometer.setBase(SystemClock.elapsedRealtime());
                recordChronometer.stop();
            }
            return;
        }

        if (sendButton.getId() == v.getId()) {
            // Sending needs a visible send button and a stored path; otherwise the click is
            // ignored and the sheet stays open.
            if (sendButton.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(filePath)) {
                notifySendRecording(filePath);
            } else {
                return;
            }
        }

        // A successful send falls through to here and closes the sheet, as the close button does.
        if (closeButton.getId() == v.getId() || sendButton.getId() == v.getId()) {
            dismiss();
        }
    }

    private void pauseRecording() {
        player.pause();
    }

    public final void resumeRecording() {
        player.start();
    }

    public void deleteRecordedFile() {
        // Tries a plain delete, then the canonical path, then the app-private file of the same
        // name. Any exception, including the NullPointerException new File throws for a null path,
        // is printed and swallowed.
        try {
            File file = new File(filePath);
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    getActivity().deleteFile(file.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void resetUi() {
        // Returns the sheet to press-and-hold mode: controllers are recreated, the action buttons
        // are hidden, and the texts and start icon are restored.
        ready = true;
        startNext = true;
        releaseControllers();
        btnRecord.setOnClickListener(null);
        btnRecord.setOnTouchListener(this);
        deleteButton.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        btnRecord.setImageDrawable(requireActivity().getDrawable(icons.startRecordIcon));
        recordInfoView.setText(strings.recordInfoText);
        actionInfoView.setText(strings.actionInfoText);
        recordChronometer.setText("00:00");
    }

    public final void releaseControllers() {
        // Only recreates what already existed, so before initControllers both stay null; a new
        // recorder gets the saved path.
        if (recorder != null) {
            recorder.releaseRecorder();
            recorder = null;
            recorder = new AudioRecorder(this, requireContext());
            if (recorderPath != null) {
                recorder.setFileName(recorderPath);
            }
        }
        if (player != null) {
            player.release();
            player = null;
            player = new AudioPlayer(this);
        }
    }

    @Override
    public void onRecordStarted() {
        // After a short delay, releasing the button stops the recording at once
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recordingStarted = true;
            }
        }, 700);
    }

    @Override
    public void onRecordResumed() {
        recordInfoView.setText(strings.stopText);
        btnRecord.setImageDrawable(requireActivity().getDrawable(icons.playRecordIcon));
        // The two state callbacks each flip startNext, so after playback starts the next tap
        // pauses, and after a pause the next tap resumes.
        startNext = !startNext;
    }

    @Override
    public void onRecordPaused() {
        recordInfoView.setText(strings.pausedText);
        btnRecord.setImageDrawable(requireActivity().getDrawable(icons.stopPlayIcon));
        startNext = !startNext;
    }

    @Override
    public void onRecordFinished(String filePath) {
        // The stored path is cleared, the received path is forwarded to the listener, and the
        // sheet closes.
        this.filePath= null;
        notifyRecordFinished(filePath);
        dismiss();
    }
    @Override
    public void onSendRecording(String filePath) {
        // Stores the path for the send button and plays it back immediately.
        this.filePath = filePath;
        player.playFromPath(filePath);
    }

    public void notifySendRecording(String filePath) {
        if (listener != null) {
            listener.onSendRecording(filePath);
        }
    }

    public void notifyRecordFinished(String filePath) {
        if (listener != null) {
            listener.onRecordFinished(filePath);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A down press starts recording, hides and disables the close button and restarts the
        // chronometer from zero; an up or button release stops it. Returning false for other
        // actions leaves them to the view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleRecordPress(true);
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setEnabled(false);
                recordChronometer.setBase(SystemClock.elapsedRealtime());
                recordChronometer.stop();
                recordChronometer.start();
                recordInfoView.setText(strings.recordingText);
                break;
            case MotionEvent.ACTION_BUTTON_RELEASE:
            case MotionEvent.ACTION_UP:
                handleRecordPress(false);
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setEnabled(true);
                recordChronometer.stop();
                recordInfoView.setText(strings.releaseText);
                break;
            default:
                return false;
        }
        return true;
    }

    public final void onRecordToggle(boolean startRecord) {
        if (startRecord) {
            resumeRecording();
        } else {
            pauseRecording();
        }
    }
}
