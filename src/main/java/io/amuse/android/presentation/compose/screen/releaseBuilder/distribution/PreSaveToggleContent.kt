/*
 * Draws a labelled pre-save link switch. One callback opens a paywall and the other dispatches a
 * release builder action that toggles the pre-save link. Its availability and checked values are
 * read from State objects supplied by the caller.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText

internal class PreSaveToggleContent(
    private val launchPreSavePaywall: () -> Unit,
    private val dispatcher: (RBAction) -> Unit,
    private val includePreSaveLink: State<Boolean>,
    private val isPreSaveAvailable: State<Boolean?>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The third and fifth arguments are always opposites. They are true and false only when
        // availability is exactly true, so null counts as unavailable. The last lambda forwards
        // the value it receives into TogglePreSaveLink.
        AmuseSwitchComponentWithText(
            modifier = Modifier.fillMaxWidth(),
            stringResource(R.string.release_create_lbl_pre_save_toggle),
            isPreSaveAvailable.value == true,
            includePreSaveLink.value,
            isPreSaveAvailable.value != true,
            { launchPreSavePaywall() },
            { dispatcher(RBAction.TogglePreSaveLink(it)) }
        )
    }
}
