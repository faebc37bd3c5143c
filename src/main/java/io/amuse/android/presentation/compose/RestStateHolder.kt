package io.amuse.android.presentation.compose

/**
 * Holds data together with its rest state
 */
data class RestStateHolder<T>(var holder: T, val state: State)
