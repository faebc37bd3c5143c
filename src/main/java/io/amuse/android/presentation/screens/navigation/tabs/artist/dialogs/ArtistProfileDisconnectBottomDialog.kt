/*
 * Bottom sheet that asks the user to confirm disconnecting a Spotify or Audiomack artist profile.
 * The constructor's profile is stored in the arguments and read back from them on each access.
 * Once the view exists, the profile type picks the subtitle and confirm label. Confirming
 * dismisses the sheet and asks the activity-scoped ArtistViewModel to disconnect the profile.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.domain.model.artist.ArtistProfile
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.presentation.base.BaseBottomSheetDialog
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel

@AndroidEntryPoint
class ArtistProfileDisconnectBottomDialog(artistProfile: ArtistProfile? = null) : BaseBottomSheetDialog() {

    init {
        // Kept in the arguments, so a sheet the system recreates through the no-argument
        // constructor still has the profile.
        artistProfile?.let { arguments = bundleOf("artistProfile" to it) }
    }

    /**
     * Throws if the arguments or the profile are absent, for example when the sheet was built with
     * the default null.
     */
    private val artistProfile: ArtistProfile
        get() = requireArguments().getParcelable<ArtistProfile>("artistProfile")!!

    private var btnPositive: TextView? = null
    private var btnNegative: TextView? = null
    private var tvSubtitle: TextView? = null
    /**
     * Shared with the hosting activity, so the disconnect request goes to the same model the
     * artist screen uses.
     */
    override val viewModel: ArtistViewModel by activityViewModels()

    override fun getLayoutRes() = R.layout.dialog_artist_profile_disconnect

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPositive = view.findViewById(R.id.btnPositive)
        btnNegative = view.findViewById(R.id.btnNegative)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        setupListeners()
        setupData()
    }

    private fun setupData() {
        // Types other than these two keep the layout's default subtitle and button text.
        when (artistProfile.type) {
            ArtistProfileType.SPOTIFY -> {
                tvSubtitle?.setText(R.string.artist_profile_dialog_subtitle_spotify)
                btnPositive?.setText(R.string.artist_profile_dialog_disconnect_spotify)
            }

            ArtistProfileType.AUDIOMACK -> {
                tvSubtitle?.setText(R.string.artist_profile_dialog_subtitle_audiomack)
                btnPositive?.setText(R.string.artist_profile_dialog_disconnect_audiomack)
            }

            else -> {}
        }
    }

    private fun setupListeners() {
        btnPositive?.setOnClickListener {
            dismiss()
            // The activity-scoped model outlives this sheet, so calling it after dismiss still
            // reaches it.
            viewModel.disconnectArtistProfile(artistProfile)
        }
        btnNegative?.setOnClickListener {
            dismiss()
        }
    }
}
