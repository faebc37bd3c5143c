package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.screen.releaseBuilder.submitted.SubmittedScreen

/**
 * Submitted screen destination that cancels the pending release save before showing the result.
 */
internal class SingleActivityNavigation4_1_1_29(private val activity: SingleActivity) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val bundle = backStackEntry.arguments
        val string = bundle?.getString(RBArgs.TRACK_ID.value)
        // A missing bundle or track id gives -1. A non-numeric id throws NumberFormatException.
        val arguments = if (bundle != null && string != null) string.toLong() else -1L
        // Called on every recomposition, not just on the first entry.
        activity.saveReleaseJob.cancel()
        SubmittedScreen(arguments, composer, 0)
    }
}
