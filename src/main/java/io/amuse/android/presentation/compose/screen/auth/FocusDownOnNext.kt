/*
 * Keyboard action handler that ignores its scope and moves focus downward through the supplied
 * FocusManager.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class FocusDownOnNext(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // moveFocus returns false when there is no target below, and that result is ignored.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
