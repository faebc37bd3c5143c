/*
 * Each call copies configState.availableTimeZoneList from the store's current state into the given
 * Compose state holder, so anything reading that state sees the latest list.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

public class AvailableTimeZoneListSelector(
  private val result: MutableState<Any?>,
  private val store: TypedStore<AppState, Any>,
) : () -> Unit {
  override fun invoke() {
    result.value = store.state.configState.availableTimeZoneList
  }
}
