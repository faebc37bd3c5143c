/*
 * Shows an error dialog after a failed artist profile disconnect, with a title chosen by profile
 * type and a message supplied by the caller. newInstance packs the type's enum name and the
 * message into the arguments. onViewCreated reads them back to fill the bound views, then wires
 * the OK button to close the dialog.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogArtistProfileDisconnectErrorBinding
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.presentation.base.BaseDialog

class ArtistProfileDisconnectErrorDialog :
    BaseDialog<DialogArtistProfileDisconnectErrorBinding>() {
    companion object {
        private const val ARTIST_PROFILE_TYPE_KEY = "artist_profile_type"
        private const val ARTIST_PROFILE_DISCONNECT_ERROR_MESSAGE = "artist_profile_disconnect_error_message"

        /**
         * Use this factory instead of the constructor: the fragment keeps its arguments bundle
         * when it is recreated, so the values survive where constructor fields would not.
         */
        fun newInstance(
            artistProfileType: ArtistProfileType,
            disconnectErrorMessage: String,
        ): ArtistProfileDisconnectErrorDialog {
            val dialog = ArtistProfileDisconnectErrorDialog()
            val bundle = Bundle().apply {
                putString(
                    ARTIST_PROFILE_TYPE_KEY,
                    artistProfileType.name,
                )
                putString(ARTIST_PROFILE_DISCONNECT_ERROR_MESSAGE, disconnectErrorMessage)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override val layoutRes = R.layout.dialog_artist_profile_disconnect_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog window is built, so it is called here in
        // onCreate rather than in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        arguments?.let { args ->
            args.getString(ARTIST_PROFILE_TYPE_KEY)
                ?.let {
                    // Matches on the stored enum name. Any other name, or no name at all, leaves
                    // whatever title the layout defines.
                    when (it) {
                        "SPOTIFY" -> {
                            dataBinding.tvTitle.setText(R.string.artist_spotify_for_artists_disconnect_error_title)
                        }

                        "AUDIOMACK" -> {
                            dataBinding.tvTitle.setText(R.string.artist_audiomack_for_artists_disconnect_error_title)
                        }

                        else -> {}
                    }
                }
            // Set even when the title did not match. A missing message key gives null, which
            // leaves the text view empty.
            dataBinding.tvMessage.text =
                args.getString(ARTIST_PROFILE_DISCONNECT_ERROR_MESSAGE)
        }
    }

    private fun setupListeners() {
        dataBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }
}
