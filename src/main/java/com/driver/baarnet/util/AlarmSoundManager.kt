/*
 * Plays the order alarm sound at full music-stream volume and replays it on each completion until
 * the count reaches the given maximum, reporting every new count to the caller. soundPlayer and
 * isReleased are shared across calls. playAlarm stops any unreleased earlier player before
 * creating a new one, and stopAlarm releases the player at most once.
 */
package com.driver.baarnet.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.driver.baarnet.R

object AlarmSoundManager {
    private var soundPlayer: MediaPlayer? = null
    /**
     * Set to true by stopAlarm once release() has run, so the player is never stopped or released
     * a second time.
     */
    private var isReleased = false

    fun playAlarm(
        context: Context,
        alarmCounter: Int,
        repeatAlarmMaxCount: Int,
        onAlarmCounterUpdate: (Int) -> Unit,
    ) {
        if (soundPlayer != null && isReleased.not()) {
            stopAlarm()
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // This changes the device's music volume to its maximum. Flag 0 means no volume UI is
        // shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
        soundPlayer = MediaPlayer.create(context, R.raw.order_alarm)!!
        isReleased = false
        // The completion listener reads and updates this captured variable, so each replay sees
        // the count from the previous one. With alarmCounter 0 and a maximum of 2, completions
        // report 1, then 2, and the third completion stops, giving three plays.
        var currentCount = alarmCounter
        soundPlayer?.setOnPreparedListener { togglePlayback(it) }
        soundPlayer?.setOnCompletionListener {
            onPlaybackCompleted(
                alarmCounter = currentCount,
                repeatMaxCount = repeatAlarmMaxCount,
                onAlarmCounterUpdate = { newCount ->
                    currentCount = newCount
                    onAlarmCounterUpdate(newCount)
                },
                mediaPlayer = it
            )
        }
    }

    private fun onPlaybackCompleted(
        alarmCounter: Int,
        repeatMaxCount: Int,
        onAlarmCounterUpdate: (Int) -> Unit,
        mediaPlayer: MediaPlayer
    ) {
        // Each completion replays while the current count is below the maximum and
        // reports that count plus one; otherwise the player is released.
        if (alarmCounter < repeatMaxCount) {
            onAlarmCounterUpdate(alarmCounter + 1)
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        } else {
            stopAlarm()
        }
    }

    /**
     * A player that is already playing restarts from the beginning instead of being started again.
     */
    private fun togglePlayback(mediaPlayer: MediaPlayer) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(0)
        } else {
            mediaPlayer.start()
        }
    }

    fun stopAlarm() {
        soundPlayer?.let {
            if (isReleased.not()) {
                // stop() is called only while the player is playing. release() then runs whether
                // or not it was playing.
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                isReleased = true
            }
        }
    }
}
