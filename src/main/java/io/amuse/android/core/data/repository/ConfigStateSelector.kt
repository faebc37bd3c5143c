/*
 * Maps the app state to its config slice, as a plain (AppState) -> ConfigState function object.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.config.ConfigState

internal class ConfigStateSelector : (AppState) -> ConfigState {
    override operator fun invoke(state: AppState): ConfigState = state.configState
}
