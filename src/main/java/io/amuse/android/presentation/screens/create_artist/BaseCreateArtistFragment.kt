/*
 * Base screen for creating an artist: it wires the layout's controls to a CreateArtistViewModel
 * and leaves the four navigation targets to subclasses through abstract hooks. The Yes/No radio
 * buttons record whether the artist is on Spotify, and edits to the name field pass the text to
 * the view model and revalidate. Next validates first, then either opens results for a Spotify
 * artist or asks the view model to create one. Registration outcomes come back as ArtistEvent
 * values through an observer set up in onCreate, and each one leads to navigation, an error
 * handler or a claimed-artist dialog.
 */
package io.amuse.android.presentation.screens.create_artist

import android.os.Bundle
import android.text.Editable
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.ArtistCreationFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.helpers.base.BaseTextWatcher
import io.amuse.android.presentation.screens.create_artist.create.CreateArtistViewModel
import io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs.ArtistClaimedDialog
import io.amuse.android.util.extensions.attributedString
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setOnSafeClickListener

abstract class BaseCreateArtistFragment : BaseViewModelBindingFragment<ArtistCreationFragmentBinding, CreateArtistViewModel>() {

    override val layoutRes = R.layout.artist_creation_fragment
    override val viewModel: CreateArtistViewModel by viewModels()

    abstract fun navigateToRegisterArtistSpotify()

    abstract fun navigateNext(artistId: Long)

    abstract fun navigateToResults()

    abstract fun close()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up in onCreate rather than onViewCreated, so the observer is added once per fragment
        // instance and not again each time the view is recreated.
        setupLocalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        disableBackButton()
    }

    private fun setupUI() {
        dataBinding.txtArtistNameInstructions.attributedString(
            getResString(R.string.signup_artist_create_spotify_description_span),
            span = UnderlineSpan()
        )
    }

    private fun setupListeners() {
        dataBinding.registerSpotify.setOnSafeClickListener {
            navigateToRegisterArtistSpotify()
        }
        dataBinding.btnNext.setOnSafeClickListener {
            validateAndGoNext()
        }
        dataBinding.radioYes.setOnSafeClickListener {
            viewModel.setArtistOnSpotify(true)
        }
        dataBinding.radioNo.setOnSafeClickListener {
            viewModel.setArtistOnSpotify(false)
        }
        dataBinding.btnClose.setOnSafeClickListener {
            close()
        }

        dataBinding.artistNameET.addTextChangedListener(object : BaseTextWatcher {
            // Holds the text from just before an edit, so afterTextChanged can skip edits that
            // leave the text unchanged, such as replacing "Abc" with the same "Abc".
            private var beforeValue: String = ""
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(sequence, start, before, count)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeValue = s.toString()
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable counts as an empty name. The name is handed over before
                // validateData runs.
                if (beforeValue != editable?.toString().orEmpty()) {
                    viewModel.handleNameTextChange(editable?.toString().orEmpty())
                    viewModel.validateData()
                }
            }
        })
    }

    private fun setupLocalEventsListener() {
        with(viewModel.registerArtistResultEventHandler) {
            observe(this@BaseCreateArtistFragment) {
                handleLocalEvent(it)
            }
        }
    }

    private fun validateAndGoNext() {
        // If validation fails, nothing else happens here. Otherwise a Spotify artist goes to the
        // results screen, and any other artist is created. The outcome of creation arrives later
        // as an ArtistEvent through handleLocalEvent.
        if (viewModel.validateData()) {
            if (viewModel.isArtistOnSpotify) {
                navigateToResults()
            } else {
                viewModel.createArtist()
            }
        }
    }

    private fun handleLocalEvent(event: ArtistEvent) {
        when (event) {
            is ArtistEvent.SpotifyArtistRegistered -> {
                // On success, the new artist's id is passed to the subclass's next screen.
                navigateNext(event.artistId)
            }

            is ArtistEvent.SpotifyArtistRegistrationFailed -> {
                handleGenericError(event.error)
            }

            is ArtistEvent.SpotifyArtistAlreadyClaimedError -> {
                showArtistClaimedDialog()
            }
        }
    }

    private fun showArtistClaimedDialog() {
        // The dialog's class name is used as the tag in the child fragment manager.
        ArtistClaimedDialog.newInstance().show(childFragmentManager, ArtistClaimedDialog::class.java.name)
    }
}
