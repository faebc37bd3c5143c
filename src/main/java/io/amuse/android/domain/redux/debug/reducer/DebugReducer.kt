/*
 * Returns DebugState unchanged for every action it receives.
 */
package io.amuse.android.domain.redux.debug.reducer

import io.amuse.android.domain.redux.debug.state.DebugState
import org.reduxkotlin.Reducer

val debugStateReducer: Reducer<DebugState> = { state, _ -> state }
