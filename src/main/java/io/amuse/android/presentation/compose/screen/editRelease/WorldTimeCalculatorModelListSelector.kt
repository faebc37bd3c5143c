/*
 * Each call copies editRelease.worldTimeCalculatorModelList from the store's current state into
 * the given Compose state holder, replacing whatever list it held before.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

public class WorldTimeCalculatorModelListSelector(
  private val result: MutableState<Any?>,
  private val store: TypedStore<AppState, Any>,
) : () -> Unit {
  override fun invoke() {
    result.value = store.state.editRelease.worldTimeCalculatorModelList
  }
}
