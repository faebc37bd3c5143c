package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.draft.ReleaseBuilderDraftRestoreDialog

/**
 * Draft restore dialog destination. While it is shown, system back finishes the activity instead
 * of popping the back stack.
 */
internal class SingleActivityNavigation4_1_1_24(
    private val activity: SingleActivity,
    private val backOverride: MutableState<(() -> Unit)?>
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        ReleaseBuilderDraftRestoreDialog(composer, 0)
        val state = backOverride
        composer.startReplaceGroup(1679195966)
        val changedInstance = composer.changedInstance(activity)
        var o = composer.rememberedValue()
        // Remembered per activity instance, so the override's identity stays stable across
        // recompositions.
        if (changedInstance || o === Composer.Empty) {
            o = { activity.finish() }
            composer.updateRememberedValue(o)
        }
        val function = o as () -> Unit
        composer.endReplaceGroup()
        // Set after the dialog is composed, and rewritten on every recomposition.
        state.value = function
    }
}
