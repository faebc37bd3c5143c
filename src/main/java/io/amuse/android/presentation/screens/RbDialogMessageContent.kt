/*
 * Shows a release builder dialog whose text is read from the navigation arguments. Its action
 * button dispatches NavigationAction.Back through the injected dispatcher.
 */
package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs

internal class RbDialogMessageContent(private val dispatcher: (Any) -> Unit) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // If either the arguments bundle or the message key is missing, the result is an empty
        // string, so the dialog still renders with blank text.
        val message = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value) ?: ""
        // Remembered per dispatcher so the click lambda keeps its identity across recompositions.
        val onBack = remember(dispatcher) { { dispatcher(NavigationAction.Back) } }
        AmuseDialog(text = message, onActionClick = onBack)
    }
}
