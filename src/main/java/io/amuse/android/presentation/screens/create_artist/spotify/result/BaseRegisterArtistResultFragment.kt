package io.amuse.android.presentation.screens.create_artist.spotify.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.SignupRegisterArtistSpotifyResultFragmentBinding
import io.amuse.android.presentation.screens.create_artist.ArtistEvent
import io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs.ArtistClaimedDialog
import io.amuse.android.util.extensions.setOnSafeClickListener

abstract class BaseRegisterArtistResultFragment : Hilt_BaseRegisterArtistResultFragment() {

    override val viewModel: RegisterArtistResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // A safe click listener is used so repeated taps do not start several createArtist calls.
        getDataBinding<SignupRegisterArtistSpotifyResultFragmentBinding>().btnThisIsMe.setOnSafeClickListener {
            viewModel.createArtist()
        }
    }

    private fun setupLocalEventsListener() {
        // Observing with the fragment as owner in onCreate keeps events tied to the fragment
        // lifecycle rather than the view, so they are not missed while the view is recreated.
        // An event already held by the retained view model was delivered before recreation,
        // so it is not handled again.
        val deliveredEvent = viewModel.registerArtistResultEventHandler.value
        var skipDelivered = deliveredEvent != null
        viewModel.registerArtistResultEventHandler.observe(this) { event ->
            val repeated = skipDelivered && event === deliveredEvent
            skipDelivered = false
            if (!repeated) handleLocalEvent(event)
        }
    }

    private fun handleLocalEvent(event: ArtistEvent) {
        // Events of other kinds are ignored.
        if (event is ArtistEvent.SpotifyArtistRegistered) {
            navigateNext()
        } else if (event is ArtistEvent.SpotifyArtistRegistrationFailed) {
            handleGenericError(event.error)
        } else if (event is ArtistEvent.SpotifyArtistAlreadyClaimedError) {
            showArtistClaimedDialog()
        }
    }

    private fun showArtistClaimedDialog() {
        // The class name is used as the tag for the dialog in the child fragment manager.
        ArtistClaimedDialog.newInstance()
            .show(childFragmentManager, ArtistClaimedDialog::class.java.name)
    }

    override fun getLayoutRes(): Int {
        return R.layout.signup_register_artist_spotify_result_fragment
    }

    /**
     * Called after a successful registration; subclasses decide where the flow goes next.
     */
    abstract fun navigateNext()
}
