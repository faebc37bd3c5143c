/*
 * Closes the recording-year picker: each call sends one RBNavigationAction.Back through the
 * injected dispatcher, nothing else.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction

class RBScreenDismissRecordingYearPicker(
    private val dispatcher: (Any) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatcher(RBNavigationAction.Back)
    }
}
