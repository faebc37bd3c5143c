/*
 * Stores the display name of the edited user's country in a Compose state.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.extension.getCountryName
import org.reduxkotlin.TypedStore

private class CountryNameSetter(
    private val state: MutableState<String>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    /**
     * A missing edited user or a null country both give an empty string, and getCountryName is not
     * called.
     */
    override fun invoke() {
        state.value =
            store.state.accountState.updatedUser?.country?.let { getCountryName(it) } ?: ""
    }
}
