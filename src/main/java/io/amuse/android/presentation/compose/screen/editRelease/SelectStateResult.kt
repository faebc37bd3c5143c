/*
 * Wraps a callback as a DisposableEffect result, so Compose runs it when the effect is disposed.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.DisposableEffectResult

public class SelectStateResult public constructor(
  private val onDisposeEffect: () -> Unit,
) : DisposableEffectResult {
  override fun dispose() {
    onDisposeEffect()
  }
}
