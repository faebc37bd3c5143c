/*
 * Plays a bundled raw video resource on a loop in a VideoView, as the empty-releases screen.
 * Playback starts from the prepared listener. The position is saved in onPause and sought back to
 * in onResume. Audio focus is handled differently before and after API 26.
 */
package io.amuse.android.ui.screens.navigation.releases

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentReleaseBinding
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import kotlinx.android.synthetic.main.fragment_release.*

class ReleasesEmptyFragment : BaseViewModelBindingFragment<FragmentReleaseBinding, ReleasesViewModel>() {

    // The playback position in milliseconds at the last pause. A value of 0 means there is nothing
    // to resume, so onResume skips the seek.
    private var stopPosition = 0

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_release

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ReleasesViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[ReleasesViewModel::class.java]
    }

    override fun getBindingVariable() = BR.viewModel

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        try {
            // An android.resource URI of the form package/resourceId, pointing at the raw video.
            val path = "android.resource://" + context?.packageName + "/" + R.raw.empty_release
            val uri = Uri.parse(path)
            retainAudio(videoView)
            videoView.setVideoURI(uri)
        } catch (e: Exception) {
            // Any failure is only printed, which leaves the view without a video.
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                videoView?.stopPlayback()
                return true
            }
        })
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                // Looping is set on the prepared player so the clip repeats without further
                // callbacks.
                mediaPlayer.isLooping = true
                videoView?.start()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        stopPosition = videoView.currentPosition
    }

    override fun onResume() {
        super.onResume()
        // On the first resume stopPosition is still 0 and playback is left to onPrepared. After a
        // pause, the video resumes from the saved position.
        if (stopPosition != 0) {
            videoView.seekTo(stopPosition)
            videoView.start()
        }
    }

    private fun retainAudio(videoView: VideoView?) {
        // On API 26 and later, AUDIOFOCUS_NONE stops VideoView from requesting focus at all.
        // Otherwise, and also when videoView is null, focus is requested for STREAM_MUSIC with no
        // change listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && videoView != null) {
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        } else {
            context?.let {
                val audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.requestAudioFocus(
                    null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }
    }

    companion object {

        /**
         * Arguments are an empty Bundle, because this screen reads no parameters.
         */
        fun newInstance(): ReleasesEmptyFragment {
            return ReleasesEmptyFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
