/*
 * Reads the submitted track id from the navigation arguments, cancels the activity's release-save
 * job and shows the submitted screen with that id.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.screen.releaseBuilder.submitted.SubmittedScreen

internal class RbSubmittedContent(private val activity: SingleActivity) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        val trackIdArg = bundle?.getString(RBArgs.TRACK_ID.value)
        // -1 stands in when the bundle or the key is absent. For example, "42" becomes 42L, while
        // a non-numeric string makes toLong throw NumberFormatException.
        val trackId = if (bundle != null && trackIdArg != null) trackIdArg.toLong() else -1L
        // Runs on every recomposition, not only on first entry to this destination.
        activity.saveReleaseJob.cancel()
        SubmittedScreen(trackId)
    }
}
