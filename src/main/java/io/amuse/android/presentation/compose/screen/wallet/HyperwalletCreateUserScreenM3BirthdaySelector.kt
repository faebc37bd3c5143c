/*
 * Writes the payee's birthday from store state into a MutableState as epoch milliseconds each time
 * it is invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.extension.minusYears
import kotlinx.datetime.Clock
import org.reduxkotlin.TypedStore

private class HyperwalletCreateUserScreenM3BirthdaySelector(
    private val result: MutableState<Long?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    /**
     * The fallback is recomputed from the system clock on every call, so it moves forward with
     * time.
     */
    override fun invoke() {
        // Without a stored birthday, default to 18 years before now
        result.value = (((store.state) as AppState).hyperwalletPayeeState.birthday
            ?: Clock.System.now().minusYears(18)).toEpochMilliseconds()
    }
}
