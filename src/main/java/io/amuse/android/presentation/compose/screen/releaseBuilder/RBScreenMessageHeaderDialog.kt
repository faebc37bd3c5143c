/*
 * Shows a message dialog with a title, taking both the header and the message from the navigation
 * entry's arguments. Its action button dispatches back navigation through a handler remembered per
 * dispatcher.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog

class RBScreenMessageHeaderDialog(
    private val dispatcher: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val message = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value).orEmpty()
        // As with the message, an absent header becomes an empty string, so the dialog always gets
        // a non-null title.
        val header = entry.arguments?.getString(RBArgs.DIALOG_HEADER.value).orEmpty()
        AmuseDialog(
            title = header,
            text = message,
            onActionClick = remember(dispatcher) { RBScreenDismissHeaderDialog(dispatcher) },
        )
    }
}
