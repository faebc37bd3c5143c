/*
 * Defines app-wide actions; its one action asks for saved state restored under an artist id.
 */
package io.amuse.android.domain.redux

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

sealed class AppAction : BaseAction, PrintableAction {
    data class RestoreAppState(val artistIdForKey: Long) : AppAction()
}
