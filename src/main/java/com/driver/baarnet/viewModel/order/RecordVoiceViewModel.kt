/*
 * Records microphone audio into a file created through FileHelper and exposes recording, timer,
 * playback and screen-step state to the UI as StateFlows. startRecording builds a MediaRecorder,
 * points it at the new Uri and starts it. startRecordingTimer runs separately and ticks
 * elapsedSeconds once a second until resetRecordingState clears the flag and cancels the job.
 * releaseRecorder stops and frees the recorder, and onCleared calls it before the reset. Failures
 * are reported as text in errorMessage rather than thrown.
 */
package com.driver.baarnet.viewModel.order

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.driver.baarnet.R
import com.driver.baarnet.util.FileHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RecordVoiceViewModel @Inject constructor(@ApplicationContext private val context: Context) :
    ViewModel() {

    /**
     * Non-null only from startRecording until releaseRecorder, which sets it back to null so that
     * a second release does nothing.
     */
    private var recorder: MediaRecorder? = null
    private val errorMessageState = MutableStateFlow("")
    val errorMessage: StateFlow<String> get() = errorMessageState


    private val recording = MutableStateFlow(false)
    private val elapsedSeconds = MutableStateFlow(0)
    val elapsedSecondsFlow: StateFlow<Int> = elapsedSeconds
    private var recordingJob: Job? = null


    private val playing = MutableStateFlow(false)
    val playingFlow: StateFlow<Boolean> = playing

    /**
     * Holds whatever Int the caller passes to setState and starts at 1; nothing in this class
     * reads it.
     */
    private val state = MutableStateFlow(1)
    val stateFlow: StateFlow<Int> = state

    private val position = MutableStateFlow(0L)
    val positionFlow: StateFlow<Long> = position


    fun setState(state: Int) {
        this.state.value = state
    }

    /**
     * Each startRecording call replaces this with the Uri from FileHelper. It is cast to Uri only
     * when non-null, and null means no file could be created.
     */
    var recordedUri: Any? = null


    override fun onCleared() {
        super.onCleared()
        releaseRecorder()
        resetRecordingState()
    }

    fun startRecording() {
        viewModelScope.launch {

            try {
                recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    MediaRecorder(context)
                } else {
                    MediaRecorder()
                }
                recordedUri = FileHelper(context).saveAudioFile("Baarnet/Voices", "voice")
                if (recordedUri != null)
                    recorder?.apply {
                        // Source, format and encoder are set in this order because MediaRecorder
                        // requires the output format before the encoder.
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        setOutputFile(
                            context.contentResolver.openAssetFileDescriptor(
                                recordedUri as Uri,
                                "w"
                            )?.fileDescriptor
                        )
                    } else {
                    errorMessageState.value = context.getString(R.string.create_file_error)
                }

                // prepare must come before start, and either call can throw IllegalStateException,
                // which is caught below with the generic recorder message.
                recorder?.prepare()
                recorder?.start()
            } catch (e: IOException) {
                // If e.message is null, toString turns it into the text "null".
                errorMessageState.value = e.message.toString()
            } catch (e: IllegalStateException) {
                errorMessageState.value = context.getString(R.string.recorder_error)
            }

        }
    }

    fun startRecordingTimer() {
        recording.value = true
        // The loop checks the flag only after each one-second delay, so the cancel in
        // resetRecordingState is what stops it promptly. For example, after 3.5 seconds
        // elapsedSeconds is 3.
        recordingJob = viewModelScope.launch {
            while (recording.value) {
                delay(1000)
                elapsedSeconds.update { it + 1 }
            }
        }
    }

    /**
     * stop() throws IllegalStateException when the recorder never started or has already stopped,
     * and RuntimeException when it is stopped before any audio arrived. release() sits in finally
     * so native resources are freed either way, and nulling the field makes a repeat call a no-op.
     */
    fun releaseRecorder() {
        recorder?.apply {
            try {
                stop()
                reset()

            } catch (e: RuntimeException) {
                errorMessageState.value = context.getString(R.string.stop_recording_error)
            } finally {
                release()
            }
        }
        recorder = null

    }

    /**
     * Stops the timer and zeroes the count but leaves the recorder untouched, so ending a
     * recording needs releaseRecorder as well.
     */
    fun resetRecordingState() {
        recording.value = false
        elapsedSeconds.value = 0
        recordingJob?.cancel()
        recordingJob = null
    }

    fun setPlaying(isPlaying: Boolean) {
        playing.value = isPlaying
    }

    fun setPosition(currentPosition: Long) {
        position.value = currentPosition
    }

}
