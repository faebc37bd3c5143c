/*
 * Each call copies editRelease.primaryArtistName from the store's current state into the given
 * Compose state holder, overwriting the previous value.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

public class PrimaryArtistNameSelector(
  private val result: MutableState<Any?>,
  private val store: TypedStore<AppState, Any>,
) : () -> Unit {
  override fun invoke() {
    result.value = store.state.editRelease.primaryArtistName
  }
}
