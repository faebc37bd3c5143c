/*
 * Pairs a mutable holder of any type with a fixed State.
 */
package io.amuse.android.presentation.compose

data class NetworkStateHolder(
    var holder: Any?,
    val state: State,
)
