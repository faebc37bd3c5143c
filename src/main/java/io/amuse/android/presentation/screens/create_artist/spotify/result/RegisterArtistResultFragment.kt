/*
 * Ends the Spotify result step by setting an OK result on the hosting ArtistCreationActivity and
 * finishing it. When the fragment sits in any other activity, navigateNext does nothing.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result

import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.presentation.screens.create_artist.ArtistCreationActivity
import io.amuse.android.util.extensions.setResultOK

@AndroidEntryPoint
class RegisterArtistResultFragment : BaseRegisterArtistResultFragment() {

    override fun navigateNext() {
        navigateToLastStepFragment()
    }

    private fun navigateToLastStepFragment() {
        val activity = activity
        if (activity is ArtistCreationActivity) {
            activity.setResultOK()
            activity.finish()
        }
    }
}
