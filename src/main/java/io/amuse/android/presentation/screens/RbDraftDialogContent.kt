/*
 * Shows the release builder draft-restore dialog as a destination. While it is composed, the
 * shared back override is set to finish the activity.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.draft.ReleaseBuilderDraftRestoreDialog

internal class RbDraftDialogContent(
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        ReleaseBuilderDraftRestoreDialog()
        // Remembered while activity is unchanged, so the lambda written into the override keeps
        // one identity across recompositions.
        val finishActivity = remember(activity) { { activity.finish() } }
        // Written on every composition of this destination, replacing whatever override an earlier
        // destination left.
        backOverrideDelegate.value = finishActivity
    }
}
