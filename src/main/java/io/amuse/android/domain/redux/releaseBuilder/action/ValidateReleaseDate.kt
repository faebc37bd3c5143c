/*
 * Bundles the raw release-date text, its parsed LocalDate, the allowed date bounds and the
 * as-soon-as-possible flag into a thunk action that runs validateReleaseDate.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateReleaseDate
import kotlinx.datetime.LocalDate
import org.reduxkotlin.TypedStore

data class ValidateReleaseDate(
    private val releaseDateInput: String,
    private val releaseDate: LocalDate?,
    private val maxDate: LocalDate?,
    private val minDate: LocalDate?,
    private val isAsap: Boolean
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {

        // Because the arguments are named, minDate and maxDate reach the right parameters even
        // though the constructor declares maxDate before minDate. releaseDateInput arrives as
        // releaseInputValue.
        validateReleaseDate(
            context = context,
            store = store,
            dispatch = dispatch,
            releaseInputValue = releaseDateInput,
            releaseDate = releaseDate,
            minDate = minDate,
            maxDate = maxDate,
            isAsap = isAsap
        )
    }
}
