/*
 * Shows an error dialog for a failed artist-profile connection. newInstance puts the profile
 * type's enum name and the message into the fragment arguments. Once the view exists, setupUI
 * reads them back to choose the title and fill the message, and OK only dismisses. Keeping the
 * values in arguments lets them survive the system recreating the fragment.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import io.amuse.android.R
import io.amuse.android.databinding.DialogArtistProfileConnectErrorBinding
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.presentation.base.BaseDialog

class ArtistProfileConnectErrorDialog : BaseDialog<DialogArtistProfileConnectErrorBinding>() {

    companion object {
        private const val ARTIST_PROFILE_TYPE = "artist_profile_type"
        private const val ARTIST_PROFILE_CONNECT_ERROR_MESSAGE = "artist_profile_connect_error_message"

        fun newInstance(artistProfileType: ArtistProfileType, errorMessage: String): ArtistProfileConnectErrorDialog {
            return ArtistProfileConnectErrorDialog().apply {
                arguments = bundleOf(
                    ARTIST_PROFILE_TYPE to artistProfileType.name,
                    ARTIST_PROFILE_CONNECT_ERROR_MESSAGE to errorMessage
                )
            }
        }
    }

    override val layoutRes: Int = R.layout.dialog_artist_profile_connect_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the untitled style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Without arguments nothing is changed and the layout's texts stay; a type name other than
        // SPOTIFY or AUDIOMACK leaves the title unchanged.
        arguments?.let { args ->

            args.getString(ARTIST_PROFILE_TYPE)?.let { type ->
                when (type) {
                    ArtistProfileType.SPOTIFY.name -> dataBinding.tvTitle.setText(R.string.artist_spotify_for_artists_connect_error_title)
                    ArtistProfileType.AUDIOMACK.name -> dataBinding.tvTitle.setText(R.string.artist_audiomack_for_artists_connect_error_title)
                }
            }

            // A missing message gives null, which a TextView shows as empty text.
            dataBinding.tvMessage.text = args.getString(ARTIST_PROFILE_CONNECT_ERROR_MESSAGE)
        }
    }

    private fun setupListeners() {
        dataBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }
}
