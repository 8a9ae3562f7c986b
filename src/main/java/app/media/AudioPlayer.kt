/*
 * Wraps one MediaPlayer and passes playback changes to an optional RecordStateListener. The caller
 * loads a file with playFromPath before calling start. After release the player is gone, and
 * createPlayer or setPlayer must supply a new one before playing again.
 */
package app.media

import android.media.MediaPlayer

class AudioPlayer(private val listener: RecordStateListener?) {
    private var player: MediaPlayer? = MediaPlayer()

    fun getPlayer(): MediaPlayer? {
        return player
    }

    fun setPlayer(player: MediaPlayer?) {
        this.player = player
    }

    fun createPlayer() {
        this.player = MediaPlayer()
    }

    fun start() {
        if (player != null) {
            player!!.start()
        }
        // The listener hears about start even when there is no player.
        listener?.onPlaybackStarted()
    }

    fun pause() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
            }
        }
        listener?.onPlaybackStopped()
    }

    fun playFromPath(path: String?) {
        try {
            // After release this throws NullPointerException, which is caught below and only
            // printed.
            player!!.setDataSource(path)
            player!!.prepare()
            player!!.setOnCompletionListener {
                listener?.onPlaybackStopped()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }
}
