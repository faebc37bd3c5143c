/*
 * Store listener that copies the payee birthday into result on each store change. The store is
 * typed with wildcards, so its state is cast to AppState.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import kotlinx.datetime.Instant

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

internal class HyperwalletCreateUserScreenM3BirthdayInstantSelector(
    private val result: MutableState<Instant?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).hyperwalletPayeeState.birthday

    }
}
