package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.RBDetailsScreen

/**
 * Release details destination where back closes the whole activity, with finish used as the back
 * override.
 */
internal class SingleActivityNavigation4_1_1_25(
    private val activity: SingleActivity,
    private val backOverride: MutableState<(() -> Unit)?>
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        RBDetailsScreen(composer, 0)
        val state = backOverride
        composer.startReplaceGroup(1679208910)
        val changedInstance = composer.changedInstance(activity)
        var o = composer.rememberedValue()
        // The method reference is recreated only when the activity changes; otherwise the
        // remembered one is reused.
        if (changedInstance || o === Composer.Empty) {
            o = activity::finish
            composer.updateRememberedValue(o)
        }
        val function = o as () -> Unit
        composer.endReplaceGroup()
        // Rewritten each recomposition, so leaving this destination requires another entry to
        // replace the override.
        state.value = function
    }
}
