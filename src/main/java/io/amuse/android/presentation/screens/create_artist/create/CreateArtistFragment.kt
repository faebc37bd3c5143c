/*
 * Supplies the create-artist screen's navigation actions. Two of them move within the graph to the
 * Spotify result or registration screens and carry the view model's account state. The others end
 * the host activity, and one of them first returns the new artist's id as an OK result.
 */
package io.amuse.android.presentation.screens.create_artist.create

import android.app.Activity
import android.content.Intent

import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.databinding.FragmentCreateArtistBinding
import io.amuse.android.presentation.screens.create_artist.CreateArtistActivity

@AndroidEntryPoint
class CreateArtistFragment : BaseFragment<CreateArtistViewModel, FragmentCreateArtistBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun navigateToResults() {
        val direction =
            CreateArtistFragmentDirections.actionArtistNameFragmentToSpotifyArtistResultFragment(
                viewModel.accountStateData,
            )
        findNavController().navigate(direction)
    }

    override fun navigateNext(artistId: Long) {
        // The result is set only when the host is CreateArtistActivity, and the activity finishes
        // in either case. The caller reads the id under "artist_id".
        val activity = activity as? CreateArtistActivity
        if (activity != null) {
            val intent = Intent()
            intent.putExtra("artist_id", artistId)
            activity.setResult(Activity.RESULT_OK, intent)
        }

        this.activity?.finish()
    }

    override fun navigateToRegisterArtistSpotify() {
        val direction =
            CreateArtistFragmentDirections.actionCreateArtistFragmentToRegisterSpotifyArtist(
                viewModel.accountStateData,
            )
        findNavController().navigate(direction)
    }

    override fun close() {
        activity?.finish()
    }
}
