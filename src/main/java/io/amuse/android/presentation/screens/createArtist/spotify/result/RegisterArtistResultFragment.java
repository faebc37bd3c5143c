/*
 * Ends artist creation when the result screen moves forward. navigateNext sets the hosting
 * activity's result as OK and finishes that activity.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result;

import androidx.fragment.app.FragmentActivity;

import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity;
import io.amuse.android.util.extensions.ExtensionsKt;

public final class RegisterArtistResultFragment extends Hilt_RegisterArtistResultFragment {

    private final void navigateToLastStepFragment() {
        FragmentActivity activity = this.getActivity();
        // Any host that is not an ArtistCreationActivity, or no host at all, becomes null, and
        // then nothing happens.
        ArtistCreationActivity artistCreationActivity = activity instanceof ArtistCreationActivity ? (ArtistCreationActivity)activity : null;
        if (artistCreationActivity != null) {
            // The result is set before finish() so that it is in place when the activity closes.
            ExtensionsKt.setResultOK(artistCreationActivity);
            artistCreationActivity.finish();
        }

    }

    @Override
    public void navigateNext() {
        this.navigateToLastStepFragment();
    }
}
