package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.DisposableEffectResult
import io.amuse.android.domain.redux.account.AccountAction
import org.reduxkotlin.Dispatcher

// Discards unsaved profile edits when the screen leaves composition.
class ResetUpdatedUserDisposable(private val dispatcher: Dispatcher) : DisposableEffectResult {
    /**
     * Dispatched on dispose, so the edit state is reset whenever this effect leaves composition.
     */
    override fun dispose() {
        dispatcher(AccountAction.ResetUpdatedUser)
    }
}
