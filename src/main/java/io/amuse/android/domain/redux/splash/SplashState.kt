/*
 * Serializable splash state whose machine defaults to SplashStateMachine.Init.
 */
package io.amuse.android.domain.redux.splash

import kotlinx.serialization.Serializable

@Serializable
data class SplashState(
    val splashStateMachine: SplashStateMachine? = SplashStateMachine.Init,
)
