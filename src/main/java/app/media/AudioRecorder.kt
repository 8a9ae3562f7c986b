/*
 * Records microphone audio to an AAC-encoded MPEG-4 file under the app's external files directory
 * and reports start, completion and errors to an optional RecordCallback. startRecording builds a
 * fresh MediaRecorder and keeps the output path, and stopRecording stops it and hands that same
 * path to onRecordComplete. A context must be set before starting, and isRecording tracks whether
 * a recording is live.
 */
package app.media

import android.content.Context
import android.media.MediaRecorder
import java.util.UUID

class AudioRecorder(private var listener: RecordCallback?, private var context: Context?) {
    private var recorder: MediaRecorder? = null
    private var fileName: String? = null
    private var isRecording = false
   private var outputPath : String =""

    private fun onRecordError(errorMessage: String) {
        listener?.onRecordError(errorMessage)
        isRecording = false
    }

    private fun onRecordComplete(path: String) {
        listener?.onRecordComplete(path)
        isRecording = false
    }

    fun releaseRecorder() {
        if (recorder != null) {
            recorder?.release()
            recorder = null
            isRecording = false
        }
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setFileName(fileName: String?) {
        this.fileName = fileName
    }

    fun startRecording() {
        if (context == null) {
            throw IllegalStateException("Context cannot be null")
        }
        // If external storage is unavailable, the path starts from an empty string.
        val fileDir = context?.getExternalFilesDir(null)?.absolutePath ?: ""
        recorder = MediaRecorder()
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        outputPath = fileDir
        // A fileName that has been set is appended as it stands, so it needs its own leading slash
        // and gets no extension. Without one, a name like /Recorder_<random UUID>.m4a is
        // generated.
        outputPath += if (fileName != null) fileName else "/Recorder_" + UUID.randomUUID()
            .toString() + ".m4a"
        recorder?.setOutputFile(outputPath)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        try {
            recorder?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed prepare reports the error and returns before start, so onRecordStarted is
            // not called.
            onRecordError(e.toString())
            return
        }
        recorder?.start()
        isRecording = true
        listener?.onRecordStarted()
    }

    fun stopRecording() {
        try {
            //make the thread sleep 150 millis
            Thread.sleep(150)
            recorder?.stop()
            recorder?.release()
            recorder = null
            onRecordComplete(outputPath)
        } catch (e: Exception) {
            releaseRecorder()
            e.printStackTrace()
            onRecordError(e.toString())
        }
    }
}
