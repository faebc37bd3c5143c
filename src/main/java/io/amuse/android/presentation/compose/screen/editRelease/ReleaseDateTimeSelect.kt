/*
 * Combines the stored release date and time, reads them as wall-clock values in the given zone,
 * and writes that instant as a UTC LocalDateTime into a Compose state.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.reduxkotlin.TypedStore

class ReleaseDateTimeSelect(
    private val result: MutableState<LocalDateTime?>,
    private val store: TypedStore<*, *>,
    private val currentTimeZone: TimeZone,
) : () -> Unit {
    override fun invoke() {
        val selectorResult = (store.state as AppState).editRelease
        val date  = selectorResult.releaseDate
        val time = selectorResult.releaseTime
        // Release date and time given in the current zone, expressed in UTC
        val selected = if (date != null && time != null) {
            val dateTime = date.atTime(time)
            // For example, 10:00 in a zone two hours ahead of UTC becomes 08:00 in UTC.
            val instant = dateTime.toInstant(currentTimeZone)
            instant.toLocalDateTime(TimeZone.UTC)
        } else {
            // A missing date or time clears the state to null.
            null
        }

        result.value = selected
    }
}
