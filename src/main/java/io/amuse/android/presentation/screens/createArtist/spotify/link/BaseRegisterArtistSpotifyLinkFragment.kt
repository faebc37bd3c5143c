package io.amuse.android.presentation.screens.createArtist.spotify.link

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.SignupRegisterArtistSpotifyLinkFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.createArtist.spotify.ArtistSpotifyEvent
import io.amuse.android.util.extension.setOnSafeClickListener

abstract class BaseRegisterArtistSpotifyLinkFragment : BaseViewModelBindingFragment<SignupRegisterArtistSpotifyLinkFragmentBinding, RegisterArtistSpotifyLinkViewModel>() {
    override val viewModel: RegisterArtistSpotifyLinkViewModel by viewModels()

    abstract fun navigateToResults()

    /**
     * The observer is registered in onCreate with the fragment as owner, so it is added once per
     * fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupLocalEventsListener() {
        // With the fragment as lifecycle owner, events still arrive while the view is destroyed
        // (back stack), so navigateToResults may run without a view. An event already held by the
        // retained view model was delivered before recreation, so it is not handled again.
        val deliveredEvent = viewModel.spotifyArtistByIdEventHandler.value
        var skipDelivered = deliveredEvent != null
        viewModel.spotifyArtistByIdEventHandler.observe(this) { event ->
            val repeated = skipDelivered && event === deliveredEvent
            skipDelivered = false
            if (!repeated) handleLocalEvent(event)
        }
    }

    private fun handleLocalEvent(event: ArtistSpotifyEvent) {
        when (event) {
            is ArtistSpotifyEvent.SpotifyArtistFetched -> {
                navigateToResults()
            }
        }
    }

    override val layoutRes: Int get() = R.layout.signup_register_artist_spotify_link_fragment

    private fun setupListeners() {
        dataBinding.btnNext.setOnSafeClickListener { next() }
    }

    /**
     * The lookup runs only when the URL passes validation; an invalid URL starts no request.
     */
    private fun next() {
        if (viewModel.validateSpotifyUrl())
            viewModel.getSpotifyArtistById()
    }

}
