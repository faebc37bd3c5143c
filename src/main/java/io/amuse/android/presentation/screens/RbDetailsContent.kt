/*
 * Shows the release builder details screen as a navigation destination. Each time it composes, it
 * also points the shared back override at a function that finishes the activity.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.RBDetailsScreen

internal class RbDetailsContent(
    private val activity: SingleActivity,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        RBDetailsScreen()
        // remember, keyed on activity, returns the same bound reference on every recomposition, so
        // the write below stores the same object each time.
        val finishActivity: () -> Unit = remember(activity) { activity::finish }
        // The override is assigned during composition, so back behaviour follows the last
        // destination that composed; here it calls finish on the activity.
        backOverrideDelegate.value = finishActivity
    }
}
