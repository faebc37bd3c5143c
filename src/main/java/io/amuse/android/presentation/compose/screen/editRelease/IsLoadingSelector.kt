/*
 * Each call reduces the edit-release loading state to a Boolean in Compose state: true only when
 * it equals LoadingState.Loading, otherwise false.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.LoadingState

import org.reduxkotlin.TypedStore

public class IsLoadingSelector(
  private val result: MutableState<Boolean>,
  private val store: TypedStore<AppState, Any>,
) : () -> Unit {
  override fun invoke() {
    result.value = store.state.editRelease.loadingState == LoadingState.Loading
  }
}
