/*
 * Shakes content sideways in Compose: a controller's shakeConfig drives a modifier that offsets
 * content along the x axis. With no config the content is left as is; each new config starts an
 * effect that springs an Animatable between 1 and -1, then back to 0, and the offset scales that
 * value by translateX.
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
private fun rememberShackingController(): ShakeController {
    // remember keeps one controller across recompositions.
    return remember { ShakeController() }
}

private fun Modifier.shacking(shakeController: ShakeController) = this.composed {
    val shakeConfig = shakeController.shakeConfig
    if (shakeConfig == null) {
        this
    } else {
        val shakeAnimatable = remember {
            Animatable(0f)
        }
        // Keyed on the config, so a new config cancels a running shake and starts over, while an
        // unchanged one does not restart it.
        LaunchedEffect(shakeController.shakeConfig) {
            // Alternate between both sides, then settle back to the center
            if (shakeConfig.iterations >= 0) {
                // The range is inclusive, giving iterations + 1 swings: iterations 2 swings to 1,
                // -1, 1, then settles at 0; a negative count only settles.
                for (index in 0..shakeConfig.iterations) {
                    if (index % 2 == 0) {
                        shakeAnimatable.animateTo(1f, spring(stiffness = shakeConfig.intensity))
                    } else {
                        shakeAnimatable.animateTo(-1f, spring(stiffness = shakeConfig.intensity))
                    }
                }
            }

            shakeAnimatable.animateTo(0f)
        }
        this
            .offset {
                // For example, a value of 0.5 with translateX 20 offsets the content by 10 pixels.
                IntOffset(
                    x = (shakeAnimatable.value * shakeConfig.translateX).roundToInt(),
                    y = 0
                )
            }
    }
}
