package io.amuse.android.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import io.amuse.android.R
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

/**
 * Content of one navigation destination: sets the top bar title, makes system back run the
 * activity's back handling, then draws the themed screen body.
 */
internal class SingleActivityNavigation4_1_1_18(
    private val title: MutableState<String>,
    private val activity: SingleActivity,
    private val backOverride: MutableState<(() -> Unit)?>
) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        title.value = stringResource(R.string.amuse_app_wallet_transaction_history_title)
        val state = backOverride
        composer.startReplaceGroup(1679111897)
        val changedInstance = composer.changedInstance(activity)
        var o = composer.rememberedValue()
        // The lambda is rebuilt only when the activity instance changes, so the back override
        // keeps one identity across recompositions.
        if (changedInstance || o === Composer.Empty) {
            o = { activity.onBackPressed() }
            composer.updateRememberedValue(o)
        }
        val function = o as () -> Unit
        composer.endReplaceGroup()
        // Every recomposition writes the override, so back always routes to the activity while
        // this destination is shown.
        state.value = function
        AmuseM3Theme(
            `ComposableSingletons$SingleActivityKt`.INSTANCE.`getLambda_13$amuse_7_9_0_production`(),
            composer,
            6
        )
    }
}
