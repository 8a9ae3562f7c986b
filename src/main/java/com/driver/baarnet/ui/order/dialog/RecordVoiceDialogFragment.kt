/*
 * Shows a dialog that either records a voice clip or plays one passed in, depending on type.
 * Button clicks call the recorder and player methods here, which push state into
 * RecordVoiceViewModel. Small nested FlowCollector classes collect the view model's flows and
 * redraw the title, play icon and seek bar. An ExoPlayer is built on the first play press from
 * viewModel.recordedUri and reports its state, playing flag and errors back into the view model.
 * While playingFlow is true, a coroutine polls the player position into positionFlow, and send
 * hands a Voice to onResult before dismissing.
 */
package com.driver.baarnet.ui.order.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.viewModel.order.RecordVoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VoiceRecordDialogBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import message.MessageType
import app.model.Voice

/**
 * type picks the starting controls, and data is read only in play mode, as the clip to play (a
 * String or a Uri). onResult receives the confirmed Voice; when it is null, send just dismisses.
 */
@AndroidEntryPoint
class RecordVoiceDialogFragment(
    private val type: String = TYPE_RECORD,
    private val data: Any? = null,
    private val onResult: ((Voice) -> Unit)? = null
) : HiltOrderDialogFragment(), BaseView {

    private lateinit var binding: VoiceRecordDialogBinding
    /**
     * initPlayer creates it on the first play press, and releasePlayer sets it back to null, so a
     * later play press builds a fresh player.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so that a new start, a drag or a reset can cancel the running poll before another
     * begins.
     */
    private var seekBarJob: Job? = null
    private val viewModel: RecordVoiceViewModel by viewModels()

    companion object {
        const val TAG = "RECORD_VOICE_DIALOG_FRAGMENT"
        const val TYPE_RECORD = "RECORD"
        const val TYPE_PLAY = "PLAY"
    }

    // Initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the caller's callbacks, it closes at once rather than
        // stay with buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = VoiceRecordDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; the close icon and send close it.
        isCancelable = false
        // Runs after binding is inflated, since every observer and listener here reads binding.
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start: full width, with the height following the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Lifecycle Management
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleanup runs both here and in onDismiss, so the recorder and player are freed whichever
        // comes first.
        stopRecording()
        releasePlayer()
        binding.audioSeekBar.setOnSeekBarChangeListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopRecording()
        releasePlayer()
        binding.audioSeekBar.setOnSeekBarChangeListener(null)
    }

    // Observers Setup
    private fun initObservers() {
        // The mode's controls and recordedUri are set before the collectors and click listeners
        // start using them.
        updateUiForMode()
        observeRecordingTime()
        observePlaying()
        observePlaybackState()
        observePlaybackPosition()
        observeMessages()
        setupClickListeners()
    }

    /**
     * Only the two known types change the controls; any other type string leaves the inflated
     * layout as it is.
     */
    private fun updateUiForMode() {
        when (type) {
            TYPE_RECORD -> {
                setControlsVisibility(
                    recordIcon = true,
                    record = false,
                    play = false,
                    sendVoice = false
                )
                binding.titleText.text = getString(R.string.record_voice)
            }

            TYPE_PLAY -> {
                setControlsVisibility(
                    recordIcon = false,
                    record = false,
                    play = true,
                    sendVoice = false
                )
                binding.playVoiceIcon.setImageResource(R.drawable.ic_play_circle)
                // Play mode plays the caller's data instead of a new recording, and initPlayer
                // reads it from here.
                viewModel.recordedUri = data
                binding.titleText.text = getString(R.string.play_vocie)
            }

            else -> {}
        }
    }

    private fun observeMessages() {
        // Each collector runs in the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch {
            viewModel.errorMessage.collect(
                MessageObserver(
                    this@RecordVoiceDialogFragment
                )
            )
        }
    }

    private fun observePlaying() {
        lifecycleScope.launch {
            viewModel.playingFlow.collect(
                PlayingObserver(
                    this@RecordVoiceDialogFragment
                )
            )
        }
    }

    private fun observePlaybackState() {
        lifecycleScope.launch {
            viewModel.stateFlow.collect(
                PlaybackStateObserver(
                    this@RecordVoiceDialogFragment
                )
            )
        }
    }

    @SuppressLint("DefaultLocale")
    private fun observePlaybackPosition() {
        lifecycleScope.launch {
            viewModel.positionFlow.collect(
                PlaybackPositionObserver(
                    this@RecordVoiceDialogFragment
                )
            )
        }
    }

    @SuppressLint("DefaultLocale")
    private fun observeRecordingTime() {
        lifecycleScope.launch {
            viewModel.elapsedSecondsFlow.collect(
                RecordingTimeObserver(
                    this@RecordVoiceDialogFragment
                )
            )
        }
    }


    // Recording Logic
    private fun startRecording() {
        // While recording, only the recording row with its stop icon shows.
        setControlsVisibility(recordIcon = false, record = true, play = false, sendVoice = false)
        viewModel.startRecording()
        // confirmRecording later sends elapsedSecondsFlow's value as the clip length in seconds.
        viewModel.startRecordingTimer()
    }

    private fun stopRecording() {
        // Shows play and send for the clip; the same call also runs on close, destroy, dismiss and
        // record again.
        setControlsVisibility(recordIcon = false, record = false, play = true, sendVoice = true)
        viewModel.releaseRecorder()
        viewModel.resetRecordingState()
    }

    // Playback Logic
    private fun initPlayer() {
        // The guard makes repeated play presses reuse one player, and nothing happens while
        // recordedUri is null.
        if (player == null) {
            viewModel.recordedUri?.let { uri ->
                player = ExoPlayer.Builder(getViewContext()).build().apply {
                    // Both a String and a Uri become a MediaItem.
                    val mediaItem = when (uri) {
                        is String -> MediaItem.fromUri(uri)
                        is Uri -> MediaItem.fromUri(uri)
                        else -> null
                    }
                    setMediaItem(mediaItem!!)
                    repeatMode = Player.REPEAT_MODE_OFF
                    prepare()
                    // The listener mirrors player events into the view model, whose flows then
                    // drive PlayingObserver and PlaybackStateObserver.
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            viewModel.setState(state)
                        }

                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            super.onIsPlayingChanged(isPlaying)
                            viewModel.setPlaying(isPlaying)
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            showToast(
                                "Player error: ${error.message}",
                                MessageType.ERROR,
                                requireActivity()
                            )
                        }
                    })
                }
                // The seek bar gets its listener only once there is a player to seek.
                setupSeekBarListener()
            }
        }
    }

    private fun togglePlayback() {
        initPlayer()
        // Setting playing to false at once ends the polling loop on its next check.
        if (player?.isPlaying == true) {
            player?.pause()
            viewModel.setPlaying(false)
        } else {
            // After the clip has ended, play restarts from 0 rather than staying at the end
            // position.
            if (player?.playbackState == Player.STATE_ENDED) {
                player?.seekTo(0)
            }
            player?.play()
            // Setting this here lets PlayingObserver start the seek bar polling without waiting
            // for the player listener.
            viewModel.setPlaying(true)
        }

    }

    private fun setupSeekBarListener() {
        binding.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags seek; progress set by PlaybackPositionObserver has fromUser false, so
                // it does not feed back into the player.
                if (fromUser) {
                    // Seek bar units are milliseconds, the same unit used for max, which comes
                    // from the player's duration.
                    player?.seekTo(progress.toLong())
                }
            }

            // Polling pauses during a drag so that position updates do not pull the thumb away
            // from the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                cancelSeekBarUpdates()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startSeekBarUpdates()
            }
        })
    }

    private fun pausePlayer() {
        if (player?.isPlaying == true) {
            player?.pause()
        }
    }

    // SeekBar Updates
    private fun startSeekBarUpdates() {
        // Duration is in milliseconds, so a 12.5 s clip gives a max of 12500; with no player, max
        // falls to 0.
        binding.audioSeekBar.max = player?.duration?.toInt() ?: 0
        // Polls about four times a second and stops by itself once playingFlow turns false. It is
        // started when playback starts and when a drag ends.
        seekBarJob?.cancel()
        seekBarJob = lifecycleScope.launch {
            if (player == null) return@launch
            while (viewModel.playingFlow.value) {
                viewModel.setPosition(player?.currentPosition ?: 0L)
                delay(250)
            }
        }
    }

    private fun cancelSeekBarUpdates() {
        seekBarJob?.cancel()
        seekBarJob = null
    }

    private fun releasePlayer() {
        // Pauses, releases and drops the reference, so that initPlayer builds anew next time.
        pausePlayer()
        player?.release()
        player = null
    }

    /**
     * Returns to the starting state: recorder and player freed, polling cancelled, playback state
     * idle and seek bar at 0.
     */
    private fun resetRecording() {
        stopRecording()
        releasePlayer()
        cancelSeekBarUpdates()
        // Overrides the play and send layout that stopRecording has just set.
        setControlsVisibility(recordIcon = true, record = false, play = false, sendVoice = false)
        viewModel.setState(Player.STATE_IDLE)
        binding.audioSeekBar.progress = 0
    }

    private fun confirmRecording() {
        // Nothing is sent until some URI exists.
        if (viewModel.recordedUri != null) {
            releasePlayer()
            // The Voice is built from the view model's URI and elapsed seconds.
            onResult?.invoke(Voice(viewModel.recordedUri as Uri, viewModel.elapsedSecondsFlow.value.toInt()))
            dismiss()
        }
    }

    // UI Helpers
    private fun setControlsVisibility(
        recordIcon: Boolean,
        record: Boolean,
        play: Boolean,
        sendVoice: Boolean
    ) {
        // GONE rather than INVISIBLE, so hidden rows take no space.
        binding.recordIcon.visibility = if (recordIcon) View.VISIBLE else View.GONE
        binding.recordLayout.visibility = if (record) View.VISIBLE else View.GONE
        binding.playLayout.visibility = if (play) View.VISIBLE else View.GONE
        binding.sendVoiceLayout.visibility = if (sendVoice) View.VISIBLE else View.GONE
    }

    // Click Listeners
    private fun setupClickListeners() {
        binding.recordIcon.setOnClickListener { startRecording() }
        binding.stopRecordIcon.setOnClickListener { stopRecording() }
        binding.playVoiceIcon.setOnClickListener { togglePlayback() }
        binding.sendVoiceButton.setOnClickListener { confirmRecording() }
        binding.closeIcon.setOnClickListener {
            stopRecording()
            releasePlayer()
            dismiss()
        }
        binding.recordAgainText.setOnClickListener { resetRecording() }
    }

    /**
     * Nothing to do here; views are wired in onViewCreated.
     */
    override fun initView() {}

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun getViewContext(): Context = requireContext()

    /**
     * Each observer holds the fragment so it can reach its private members, and it runs inside the
     * fragment's lifecycleScope.
     */
    private class MessageObserver(private val fragment: RecordVoiceDialogFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The empty start value is no message.
            if (value.isNotEmpty()) fragment.showToast(value, MessageType.ERROR, fragment.requireActivity())
        }
    }

    private class PlayingObserver(private val fragment: RecordVoiceDialogFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The icon shows the action a press will take: pause while playing, play otherwise.
            fragment.binding.playVoiceIcon.setImageResource(if (value) R.drawable.ic_pause else R.drawable.ic_play_circle)
            // Only true starts polling; false needs nothing, since the loop checks playingFlow
            // itself.
            if (value) fragment.startSeekBarUpdates()
        }
    }

    private class PlaybackStateObserver(private val fragment: RecordVoiceDialogFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The seek bar spans the clip once it is ready. A finished clip shows the play icon
            // and a full seek bar until it is played again.
            if (value == Player.STATE_READY) fragment.binding.audioSeekBar.max = fragment.player?.duration?.toInt() ?: 0
            if (value == Player.STATE_ENDED) {
                // Setting playing to false stops the polling loop, which would otherwise leave the
                // thumb at the last polled position.
                fragment.viewModel.setPlaying(false)
                fragment.binding.audioSeekBar.progress = fragment.binding.audioSeekBar.max
            }
        }
    }

    private class PlaybackPositionObserver(private val fragment: RecordVoiceDialogFragment) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // The position is in milliseconds, the same unit as the seek bar's max.
            fragment.binding.audioSeekBar.progress = value.toInt()
        }
    }

    private class RecordingTimeObserver(private val fragment: RecordVoiceDialogFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The recorder's title counts the recorded time, e.g. 65 seconds as 01:05.
            if (fragment.type == TYPE_RECORD) fragment.binding.titleText.text =
                if (value == 0) fragment.getString(R.string.record_voice)
                else "${fragment.getString(R.string.record_voice)} ${String.format("%02d:%02d", value / 60, value % 60)}"
        }
    }
}
