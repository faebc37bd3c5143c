/*
 * Handles the create-artist screen's exits. It either finishes the host activity, optionally
 * returning the new artist id, or moves to one of two navigation destinations. Both navigation
 * targets get their argument from the view model's account state data, and both navigate through
 * the fragment's NavController.
 */
package io.amuse.android.presentation.screens.createArtist.create;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity;

public final class ArtistCreationFragment extends Hilt_ArtistCreationFragment {

    @Override
    public void close() {
        // getActivity() is null when the fragment is detached, and then close() does nothing.
        final Activity activity = getActivity();

        if (activity != null) activity.finish();
    }

    @Override
    public void navigateNext(final long artistId) {
        final FragmentActivity activity = getActivity();

        // Only an ArtistCreationActivity host receives the result; any other host is simply
        // finished with no result set.
        final ArtistCreationActivity artistCreationActivity =
            (activity instanceof ArtistCreationActivity)
                ? (ArtistCreationActivity) activity
                : null;

        if (artistCreationActivity != null) {
            // For example, an artistId of 42 returns RESULT_OK with the long extra "artist_id" set
            // to 42.
            final Intent resultData = new Intent();
            resultData.putExtra("artist_id", artistId);
            artistCreationActivity.setResult(Activity.RESULT_OK, resultData);
        }

        // Finishing runs even when no result was set, so a caller of a non-matching host gets that
        // activity's existing result, which is RESULT_CANCELED unless it was set elsewhere.
        final Activity hostActivity = getActivity();
        if (hostActivity != null) hostActivity.finish();
    }

    @Override
    public void navigateToRegisterArtistSpotify() {
        // The account state data is read at the moment of navigation, so the destination gets the
        // view model's current value.
        final NavDirections directions = ArtistCreationFragmentDirections.Companion
            .actionCreateArtistFragmentToRegisterSpotifyArtist(getViewModel().getAccountStateData());

        // findNavController requires this fragment to sit inside a navigation host.
        FragmentKt.findNavController(this).navigate(directions);
    }

    @Override
    public void navigateToResults() {
        final NavDirections directions = ArtistCreationFragmentDirections.Companion
            .actionArtistNameFragmentToSpotifyArtistResultFragment(getViewModel().getAccountStateData());

        FragmentKt.findNavController(this).navigate(directions);
    }
}
