package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs

/**
 * Dialog destination with a header and a message. Dismissing it dispatches a Back navigation
 * action.
 */
internal class SingleActivityNavigation4_1_1_28(private val dispatcher: (NavigationAction) -> Unit) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // A missing argument becomes an empty string for both the message and the header.
        val string = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value) ?: ""
        val string2 = entry.arguments?.getString(RBArgs.DIALOG_HEADER.value) ?: ""
        val state = dispatcher
        composer.startReplaceGroup(1679500747)
        val changedDispatcher = composer.changed(dispatcher)
        var o = composer.rememberedValue()
        // Remembered per dispatcher so the dialog's dismiss callback keeps its identity across
        // recompositions.
        if (changedDispatcher || o === Composer.Empty) {
            o = { state(NavigationAction.Back) }
            composer.updateRememberedValue(o)
        }
        composer.endReplaceGroup()
        AmuseDialog(null, string2, string, null, o as () -> Unit, null, composer, 0, 41)
    }
}
