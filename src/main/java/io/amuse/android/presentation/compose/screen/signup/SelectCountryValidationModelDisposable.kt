/*
 * Turns a callback into a DisposableEffectResult that Compose calls when the effect leaves
 * composition.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.DisposableEffectResult

internal class SelectCountryValidationModelDisposable(private val onDisposeEffect: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect.invoke()
    }
}
