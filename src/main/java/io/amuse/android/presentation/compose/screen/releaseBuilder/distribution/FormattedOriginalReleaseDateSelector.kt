/*
 * Each invoke() formats the release-builder original release date with formatWeekDateTimeZone and
 * stores the resulting text in the given MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import org.reduxkotlin.TypedStore

class FormattedOriginalReleaseDateSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // When the date is null, the safe call skips formatting and stores null.
        result.value =
            (store.state as AppState).rbState.originalReleaseDate?.formatWeekDateTimeZone()
    }
}
