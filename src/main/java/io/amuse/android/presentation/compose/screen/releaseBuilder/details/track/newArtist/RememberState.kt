package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.compose.selectState

/**
 * A slice of the provided AppState store that may be null, as Compose state.
 */
@Composable
internal fun <T> rememberState(selector: AppState.() -> T?): State<T?> = selectState<AppState, T?>(selector)

/**
 * A slice of the provided AppState store that is never null, as Compose state.
 */
@Composable
internal fun <T : Any> rememberStateNonNull(selector: AppState.() -> T): State<T> = selectState<AppState, T>(selector)
