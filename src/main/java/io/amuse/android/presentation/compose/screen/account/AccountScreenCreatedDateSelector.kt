/*
 * Each invoke formats the user's created date as day, short month name and four-digit year, in the
 * device's default locale, and writes it into result. It writes an empty string when the user or
 * the date is missing.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import java.text.SimpleDateFormat
import java.util.Locale
import org.reduxkotlin.TypedStore

class AccountScreenCreatedDateSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>,
) : (() -> Unit) {
    override operator fun invoke() {
        result.value =
            store.state.accountState.user?.created?.let {
                SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it)
            } ?: ""
    }
}
