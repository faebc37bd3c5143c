/*
 * Marks the release playlist state as LOADING by overwriting the shared state flow's value.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun setReleasePlaylistLoading(
    releasePlaylistState: MutableStateFlow<State>,
) {
    releasePlaylistState.value = State.LOADING
}
