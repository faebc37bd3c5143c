/*
 * Turns the artist-creation screen's navigation callbacks into actions. Two of them move within
 * the navigation graph and pass along the view model's account state data. The other two end the
 * hosting activity, and one of those first hands back the new artist id as a result.
 */
package io.amuse.android.presentation.screens.create_artist.create

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.presentation.screens.create_artist.ArtistCreationActivity

@AndroidEntryPoint
class ArtistCreationFragment : Hilt_ArtistCreationFragment() {

    override fun navigateToResults() {
        // The account state is read from the view model when navigation happens, so the
        // destination gets its value at that moment.
        findNavController().navigate(
            ArtistCreationFragmentDirections
                .actionArtistNameFragmentToSpotifyArtistResultFragment(viewModel.getAccountStateData())
        )
    }

    /**
     * The result extra is set on whichever activity hosts this fragment, and the activity
     * finishes in every case.
     */
    override fun navigateNext(artistId: Long) {
        activity?.let { activity ->
            val result = Intent()
            result.putExtra("artist_id", artistId)
            // The result has to be set before finish so that it reaches the activity that started
            // this one.
            activity.setResult(Activity.RESULT_OK, result)
        }
        activity?.finish()
    }

    override fun navigateToRegisterArtistSpotify() {
        findNavController()
            .navigate(ArtistCreationFragmentDirections.actionCreateArtistFragmentToRegisterSpotifyArtist(viewModel.getAccountStateData()))
    }

    override fun close() {
        activity?.finish()
    }
}
