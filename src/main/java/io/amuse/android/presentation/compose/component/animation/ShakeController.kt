/*
 * Keeps the latest shake request in Compose state, so each call to shake makes readers of
 * shakeConfig recompose and run the new shake.
 */
package io.amuse.android.presentation.compose.component.animation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ShakeController {
    var shakeConfig: ShakeConfig? by mutableStateOf(null)
        private set

    fun shake(shakeConfig: ShakeConfig) {
        this.shakeConfig = shakeConfig
    }
}
