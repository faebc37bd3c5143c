package io.amuse.android.presentation.screens.createArtist.spotify.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.SignupRegisterArtistSpotifyResultFragmentBinding
import io.amuse.android.presentation.screens.createArtist.ArtistEvent
import io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs.ArtistClaimedDialog
import io.amuse.android.util.extension.setOnSafeClickListener

abstract class BaseRegisterArtistResultFragment :
	Hilt_BaseRegisterArtistResultFragment<SignupRegisterArtistSpotifyResultFragmentBinding, RegisterArtistResultViewModel>() {

	override val viewModel: RegisterArtistResultViewModel by viewModels()

	override val layoutRes: Int
		get() = R.layout.signup_register_artist_spotify_result_fragment

	abstract fun navigateNext()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupLocalEventsListener()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupListeners()
	}

	private fun handleLocalEvent(event: ArtistEvent) {
		when (event) {
			is ArtistEvent.SpotifyArtistRegistered -> {
				navigateNext()
			}

			is ArtistEvent.SpotifyArtistRegistrationFailed -> {
				handleGenericError(event.error)
			}

			is ArtistEvent.SpotifyArtistAlreadyClaimedError -> {
				showArtistClaimedDialog()
			}
		}
	}

	private fun setupListeners() {
		// The click handler is bound in onViewCreated because dataBinding is tied to the view and
		// is rebuilt whenever the view is recreated.
		dataBinding.btnThisIsMe.setOnSafeClickListener {
			viewModel.createArtist()
		}
	}

	private fun setupLocalEventsListener() {
		// Observed in onCreate with the fragment as owner rather than viewLifecycleOwner, so the
		// observer is registered once per fragment instance and is not re-added when the view is
		// recreated. An event already held by the retained view model was delivered before
		// recreation, so it is not handled again.
		val deliveredEvent = viewModel.registerArtistResultEventHandler.value
		var skipDelivered = deliveredEvent != null
		viewModel.registerArtistResultEventHandler.observe(this) {
			val repeated = skipDelivered && it === deliveredEvent
			skipDelivered = false
			if (!repeated) handleLocalEvent(it)
		}
	}

	private fun showArtistClaimedDialog() {
		// The class name tag lets the child fragment manager find this dialog again.
		ArtistClaimedDialog.newInstance().show(
			childFragmentManager, ArtistClaimedDialog::class.java.name
		)
	}
}
