/*
 * Holds the settings for one shake. Trigger defaults to the creation time, so configs made at
 * different moments differ even when their other values match.
 */
package io.amuse.android.presentation.compose.component.animation

data class ShakeConfig(
    val iterations: Int,
    val intensity: Float = 20_000f,
    val translateX: Float = 0f,
    val trigger: Long = System.currentTimeMillis(),
)
