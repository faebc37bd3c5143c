/*
 * Runs the Spotify link step: Next validates the entered URL through the view model and, only if
 * it is valid, requests the artist by id. The view model reports the result on its event holder,
 * which is observed from onCreate with the fragment as lifecycle owner. A fetched artist calls
 * navigateToResults, which subclasses supply.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.SignupRegisterArtistSpotifyLinkFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.create_artist.spotify.ArtistSpotifyEvent
import io.amuse.android.util.extensions.setOnSafeClickListener

abstract class BaseRegisterArtistSpotifyLinkFragment :
    BaseViewModelBindingFragment<SignupRegisterArtistSpotifyLinkFragmentBinding, RegisterArtistSpotifyLinkViewModel>() {

    /**
     * Scoped to this fragment, so it outlives configuration changes and may already hold an event.
     */
    override val viewModel: RegisterArtistSpotifyLinkViewModel by viewModels()

    override fun getLayoutRes(): Int {
        return R.layout.signup_register_artist_spotify_link_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnNext.setOnSafeClickListener { next() }
    }

    private fun setupLocalEventsListener() {
        // An event already held by the retained view model was delivered before recreation, so it
        // is not handled again.
        val deliveredEvent = viewModel.spotifyArtistByIdEventHandler.value
        var skipDelivered = deliveredEvent != null
        viewModel.spotifyArtistByIdEventHandler.observe(this) { event ->
            val repeated = skipDelivered && event === deliveredEvent
            skipDelivered = false
            if (!repeated) handleLocalEvent(event)
        }
    }

    private fun next() {
        // An invalid URL stops here and no fetch is made.
        if (viewModel.validateSpotifyUrl()) {
            viewModel.getSpotifyArtistById()
        }
    }

    private fun handleLocalEvent(event: ArtistSpotifyEvent) {
        when (event) {
            is ArtistSpotifyEvent.SpotifyArtistFetched -> navigateToResults()
        }
    }

    abstract fun navigateToResults()
}
