/*
 * Fixed horizontal slide distance in pixels, negated by the start-side offsets.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

internal const val SLIDE_HORIZONTAL_OFFSET_EXTRA = 1000
