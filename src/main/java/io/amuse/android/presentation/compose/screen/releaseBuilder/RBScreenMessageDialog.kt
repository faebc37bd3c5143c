/*
 * Shows a one-button message dialog whose text comes from the navigation entry's DIALOG_MESSAGE
 * argument. Its action button dispatches back navigation through a handler that is remembered per
 * dispatcher.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog

class RBScreenMessageDialog(
    private val dispatcher: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A missing argument bundle or message key gives an empty string instead of null.
        val message = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value).orEmpty()
        AmuseDialog(
            text = message,
            onActionClick = remember(dispatcher) { RBScreenDismissMessageDialog(dispatcher) },
        )
    }
}
