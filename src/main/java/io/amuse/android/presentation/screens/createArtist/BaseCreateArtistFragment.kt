/*
 * Shared logic for the artist-creation screen: subclasses supply the four navigation targets,
 * while this class wires the layout's buttons, radio choices and name field to a
 * CreateArtistViewModel. Each real change to the name updates the view model and revalidates it.
 * The next button validates, then either shows results when the artist is marked as on Spotify or
 * asks the view model to create the artist. Registration outcomes come back as ArtistEvent values
 * through the view model's event stream, subscribed in onCreate. They become navigation, the
 * generic error handler or a claimed-artist dialog.
 */
package io.amuse.android.presentation.screens.createArtist

import android.os.Bundle
import android.text.Editable
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import io.amuse.android.R
import io.amuse.android.databinding.ArtistCreationFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.helpers.base.BaseTextWatcher
import io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel
import io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs.ArtistClaimedDialog
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.attributedString
import io.amuse.android.util.extension.setOnSafeClickListener

abstract class BaseCreateArtistFragment :
    BaseViewModelBindingFragment<ArtistCreationFragmentBinding, CreateArtistViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation and
     * the event check in setupLocalEventsListener relies on that.
     */
    override val viewModel: CreateArtistViewModel by viewModels()

    abstract fun navigateNext(artistId: Long)

    abstract fun navigateToRegisterArtistSpotify()

    abstract fun navigateToResults()

    abstract fun close()

    override val layoutRes: Int get() = R.layout.artist_creation_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        disableBackButton()
    }

    private fun setupListeners() {
        dataBinding.registerSpotify.setOnSafeClickListener {
            navigateToRegisterArtistSpotify()
        }
        dataBinding.btnNext.setOnSafeClickListener {
            validateAndGoNext()
        }
        // Radio clicks only set the flag read by validateAndGoNext; unlike name edits they trigger
        // no validation.
        dataBinding.radioYes.setOnSafeClickListener {
            viewModel.isArtistOnSpotify = true
        }
        dataBinding.radioNo.setOnSafeClickListener {
            viewModel.isArtistOnSpotify = false
        }
        dataBinding.btnClose.setOnSafeClickListener {
            close()
        }
        dataBinding.artistNameET.addTextChangedListener(object : BaseTextWatcher {
            // Snapshot taken before every edit so afterTextChanged can ignore callbacks where the
            // text ends unchanged, such as replacing "Ana" with the same "Ana".
            private var beforeValue = ""
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                beforeValue = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text here and in the value passed on.
                if (beforeValue != (s?.toString() ?: "")) {
                    viewModel.handleNameTextChange(s?.toString() ?: "")
                    viewModel.validateData()
                }
            }
        })
    }
    private fun handleLocalEvent(event: ArtistEvent) {
        when (event) {
            is ArtistEvent.SpotifyArtistRegistered -> navigateNext(event.artistId)
            is ArtistEvent.SpotifyArtistRegistrationFailed -> handleGenericError(event.error)
            is ArtistEvent.SpotifyArtistAlreadyClaimedError -> showArtistClaimedDialog()
        }
    }

    private fun setupLocalEventsListener() {
        // Observed with the fragment itself as owner rather than the view lifecycle, so
        // registration events arrive even while the view is being recreated; this is why it is set
        // up in onCreate and not in onViewCreated. An event already held by the retained view
        // model was delivered before recreation, so it is not handled again.
        val deliveredEvent = viewModel.registerArtistResultEventHandler.value
        var skipDelivered = deliveredEvent != null
        viewModel.registerArtistResultEventHandler.observe(this) { event ->
            val repeated = skipDelivered && event === deliveredEvent
            skipDelivered = false
            if (!repeated) handleLocalEvent(event)
        }
    }

    private fun setupUI() {
        dataBinding.txtArtistNameInstructions.attributedString(
            forText = getResString(R.string.signup_artist_create_spotify_description_span),
            style = UnderlineSpan()
        )
    }

    private fun showArtistClaimedDialog() {
        ArtistClaimedDialog.newInstance().show(
            childFragmentManager,
            ArtistClaimedDialog::class.java.name
        )
    }

    private fun validateAndGoNext() {
        // The boolean result gates navigation here, while the name watcher calls validateData only
        // for its side effects.
        if (!viewModel.validateData()) return

        // Spotify artists go to the results list, and others are created with no navigation here;
        // the outcome is left to the view model.
        if (viewModel.isArtistOnSpotify) {
            navigateToResults()
        } else {
            viewModel.createArtist()
        }
    }
}
