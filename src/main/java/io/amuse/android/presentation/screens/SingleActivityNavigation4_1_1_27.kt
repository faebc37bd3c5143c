package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.dialog.AmuseDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs

/**
 * Message-only dialog destination. Dismissing it dispatches a Back navigation action.
 */
internal class SingleActivityNavigation4_1_1_27(private val dispatcher: (NavigationAction) -> Unit) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // A missing bundle or message key shows an empty message instead of failing.
        val string = entry.arguments?.getString(RBArgs.DIALOG_MESSAGE.value) ?: ""
        val state = dispatcher
        composer.startReplaceGroup(1679478123)
        val changedDispatcher = composer.changed(dispatcher)
        var o = composer.rememberedValue()
        // The dismiss lambda is remembered and rebuilt only when the dispatcher changes, so the
        // dialog gets a stable callback.
        if (changedDispatcher || o === Composer.Empty) {
            o = { state(NavigationAction.Back) }
            composer.updateRememberedValue(o)
        }
        composer.endReplaceGroup()
        AmuseDialog(null, null, string, null, o as () -> Unit, null, composer, 0, 43)
    }
}
