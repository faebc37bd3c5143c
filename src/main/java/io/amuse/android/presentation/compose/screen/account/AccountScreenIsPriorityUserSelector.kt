/*
 * Each invoke writes true into result only when a user is loaded and its category is PRIORITY. A
 * missing user compares unequal to PRIORITY, so it gives false.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.user.UserCategory
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountScreenIsPriorityUserSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : (() -> Unit) {
    override operator fun invoke() {
        result.value =
            store.state.accountState.user?.category == UserCategory.PRIORITY
    }
}
