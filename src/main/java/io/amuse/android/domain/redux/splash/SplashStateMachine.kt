package io.amuse.android.domain.redux.splash

import kotlinx.serialization.Serializable

/**
 * Where the splash screen stands: still checking, or stopped by a required update or a critical
 * error reported by the remote config.
 */
@Serializable
enum class SplashStateMachine {
    Init,
    UpdateNeeded,
    IsCriticalError,
}
