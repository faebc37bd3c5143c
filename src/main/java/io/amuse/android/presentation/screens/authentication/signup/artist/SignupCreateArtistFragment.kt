/*
 * Ends the artist-creation step of signup in one of three ways. It can close the host activity and
 * open the navigation screen, return the new artist id as an OK result to the caller, or move on
 * to a Spotify screen that receives the view model's account state. The new-artist path and the
 * results path both tag a "New Artist" signup event, and only the is_new value tells them apart.
 */
package io.amuse.android.presentation.screens.authentication.signup.artist

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import javax.inject.Inject
import io.amuse.android.util.extensions.navigateAndHideKeyboard

@AndroidEntryPoint
class SignupCreateArtistFragment : Hilt_SignupCreateArtistFragment() {

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override fun close() {
        activity?.apply {
            // finish only schedules closing, so the activity can still serve as the Context that
            // starts the navigation screen.
            finish()
            NavigationActivity.start(this)
        }
    }

    override fun navigateNext(artistId: Long) {
        analyticsWrapper.tagSignupEvent(
            dispatchWrapper,
            "New Artist",
            mutableMapOf(Pair("is_new", "yes"))
        )

        (activity as? AppCompatActivity)?.apply {
            // The result is set before the finish below, so the caller receives RESULT_OK with
            // "artist_id".
            val intent = Intent()
            intent.putExtra("artist_id", artistId)
            setResult(Activity.RESULT_OK, intent)
        }

        // Runs even when the activity is not an AppCompatActivity, in which case no result is set.
        activity?.finish()
    }

    override fun navigateToRegisterArtistSpotify() {
        navigateAndHideKeyboard(
            SignupCreateArtistFragmentDirections.actionSignupCreateArtistFragmentToRegisterSpotifyArtist(
                viewModel.accountStateData
            )
        )
    }

    override fun navigateToResults() {
        analyticsWrapper.tagSignupEvent(
            dispatchWrapper,
            "New Artist",
            mutableMapOf(Pair("is_new", "no"))
        )
        navigateAndHideKeyboard(
            SignupCreateArtistFragmentDirections.actionSignupCreateArtistFragmentToSpotifyArtistResultFragment(
                viewModel.accountStateData
            )
        )
    }
}
