/*
 * Confirms that an artist profile was disconnected and offers a button that opens the profile's
 * web page, with texts chosen by profile type. newInstance stores the type's enum name and an
 * optional profile URL in the arguments. onViewCreated first fills the title, message and button
 * label, then wires the buttons. When no URL was passed, a fixed URL for the type is used instead.
 * Only the AUDIOMACK and SPOTIFY names are handled; any other stored name makes setup throw
 * IllegalStateException.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import io.amuse.android.R
import io.amuse.android.databinding.DialogArtistProfileDisconnectSuccessBinding
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.WebViewActivity

class ArtistProfileDisconnectSuccessDialog :
    BaseDialog<DialogArtistProfileDisconnectSuccessBinding>() {
    companion object {
        private const val ARTIST_PROFILE_TYPE_KEY = "artist_profile_type"
        private const val ARTIST_PROFILE_URL_KEY = "artist_profile_url"

        fun newInstance(
            artistProfileType: ArtistProfileType,
            artistProfileUrl: String?
        ): ArtistProfileDisconnectSuccessDialog {
            val dialog = ArtistProfileDisconnectSuccessDialog()
            val bundle = Bundle().apply {
                putString(
                    ARTIST_PROFILE_TYPE_KEY,
                    artistProfileType.name,
                )
                // A null URL is allowed and is stored as null; the listener setup later replaces
                // it with the fallback.
                putString(ARTIST_PROFILE_URL_KEY, artistProfileUrl)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Returns null when the arguments or the key are missing. The when blocks below treat null
     * like any other unknown name and throw.
     */
    private fun getArtistProfileTypeFromArguments() =
        arguments?.getString(ARTIST_PROFILE_TYPE_KEY)

    private fun getArtistProfileUrlFromArguments() =
        arguments?.getString(ARTIST_PROFILE_URL_KEY, null)

    /**
     * Only reached when no URL was stored. For example, type AUDIOMACK with a null URL resolves to
     * the fixed address in the first branch. It throws for other names, although setupUI has
     * already thrown for those by this point.
     */
    private fun getFallbackArtistProfileUrl() = when (getArtistProfileTypeFromArguments()) {
        "AUDIOMACK" -> "https://www.audiomack.com"
        "SPOTIFY" -> "https://www.spotify.com"
        else -> throw IllegalStateException("Unexpected Artist Profile Type: ${getArtistProfileTypeFromArguments()}")
    }

    /**
     * Sets the title, message and go-to button label in one call, so the three strings for a type
     * always change together.
     */
    private fun setupTexts(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes goToButtonResId: Int,
    ) {
        dataBinding.tvTitle.setText(titleResId)
        dataBinding.tvMessage.setText(messageResId)
        dataBinding.btnGoToArtistProfile.setText(goToButtonResId)
    }

    override val layoutRes = R.layout.dialog_artist_profile_disconnect_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Runs before setupListeners in onViewCreated, so an unexpected type fails here first and
        // the buttons are never wired.
        when (getArtistProfileTypeFromArguments()) {
            "AUDIOMACK" -> {
                setupTexts(
                    R.string.artist_audiomack_for_artists_disconnect_success_title,
                    R.string.artist_audiomack_for_artists_disconnect_success_message,
                    R.string.artist_audiomack_for_artists_disconnect_success_go_to_button
                )
            }

            "SPOTIFY" -> {
                setupTexts(
                    R.string.artist_spotify_for_artists_disconnect_success_title,
                    R.string.artist_spotify_for_artists_disconnect_success_message,
                    R.string.artist_spotify_for_artists_disconnect_success_go_to_button
                )
            }

            else -> throw IllegalStateException("Unexpected Artist Profile Type: ${getArtistProfileTypeFromArguments()}")
        }
    }

    private fun setupListeners() {
        // Resolved once, when the listeners are set. The elvis operator calls the fallback only
        // when the stored URL is null, and every click opens this same URL.
        val artistProfileUrl = getArtistProfileUrlFromArguments() ?: getFallbackArtistProfileUrl()
        dataBinding.btnGoToArtistProfile.setOnClickListener {
            // requireActivity is evaluated at click time, while the dialog is attached to its
            // activity. The dialog itself stays open after the page is launched.
            WebViewActivity
                .start(
                    context = requireActivity(),
                    url = artistProfileUrl,
                    showTopBar = false,
                )
        }
        dataBinding.btnDone.setOnClickListener {
            dismiss()
        }
    }
}
