/*
 * Hands Compose a disposal hook that runs the callback passed in when the effect leaves
 * composition.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

private class PhoneNumberValidationModelDisposable(
    private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
