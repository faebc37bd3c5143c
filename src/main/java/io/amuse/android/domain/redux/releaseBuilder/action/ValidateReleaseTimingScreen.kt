/*
 * Packs the release-timing screen inputs into one thunk action: the raw date text, the parsed date
 * and time, the date bounds, the ASAP and timed-release flags and the device time zone. When
 * executed, it hands all of them to a single thunk that validates the screen and navigates.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateReleaseTimingScreenAndNavigate

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

import org.reduxkotlin.TypedStore

data class ValidateReleaseTimingScreen(
    val releaseDateInput: String,
    val releaseDate: LocalDate?,
    val releaseTime: LocalTime?,
    val maxDate: LocalDate?,
    val minDate: LocalDate?,
    val isAsap: Boolean,
    val isTimedRelease: Boolean,
    val currentTimeZone: TimeZone
): ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        // The thunk takes minDate before maxDate, which is the reverse of the property order, so
        // keep this positional order when editing.
        validateReleaseTimingScreenAndNavigate(
            context,
            store,
            dispatch,
            releaseDateInput,
            releaseDate,
            releaseTime,
            minDate,
            maxDate,
            isAsap,
            isTimedRelease,
            currentTimeZone
        )
    }
}
