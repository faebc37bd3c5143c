/*
 * Supplies a remembered controller and a modifier that moves an element sideways while the
 * controller holds a config.
 */
package io.amuse.android.presentation.compose.component.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun rememberShakeController(): ShakeController {
    return remember { ShakeController() }
}

/**
 * Returns the modifier unchanged until shake has been called at least once.
 */
fun Modifier.shake(shakeController: ShakeController): Modifier {
    return composed {
        shakeController.shakeConfig?.let { shakeConfig ->
            val shake = remember { Animatable(0f) }
            // Keyed on the whole config, so a new config cancels any running shake and starts
            // over.
            LaunchedEffect(shakeController.shakeConfig) {
                // Alternate between the two sides, then settle back to the centre
                for (i in 0..shakeConfig.iterations) {
                    if (i % 2 == 0) {
                        shake.animateTo(
                            targetValue = 1f,
                            animationSpec = spring(stiffness = shakeConfig.intensity),
                        )
                    } else {
                        shake.animateTo(
                            targetValue = -1f,
                            animationSpec = spring(stiffness = shakeConfig.intensity),
                        )
                    }
                }
                shake.animateTo(0f)
            }

            // The animated value stays between -1 and 1 and is scaled by translateX, so the
            // default translateX of 0 moves nothing.
            offset { IntOffset(x = (shake.value * shakeConfig.translateX).roundToInt(), y = 0) }
        } ?: this
    }
}
