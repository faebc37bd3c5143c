/*
 * Swaps in the new state machine on SetStateMachine, and returns the state unchanged for any other
 * action.
 */
package io.amuse.android.domain.redux.splash

import org.reduxkotlin.Reducer

val splashReducer: Reducer<Any?> = { state, action ->
    if (action !is SplashAction) {
        state
    } else {
        when (action) {
            is SplashAction.SetStateMachine -> (state as SplashState).copy(splashStateMachine = action.splashStateMachine)
        }
    }
}
