/*
 * Bundles the distribution screen's inputs into a thunk action, so that a dispatch can pass them
 * to a coroutine. When executed, it forwards the store, release status, original release date,
 * ISRCs, countries and track versions to validateDistributionScreenAndGoToSummaryScreen, together
 * with the caller's context, store and dispatch.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateDistributionScreenAndGoToSummaryScreen
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.track.redux.TrackVersion
import kotlinx.datetime.LocalDate
import org.reduxkotlin.TypedStore

data class ValidateDistributionScreenAndSubmitRelease(
    val storeList: List<DistributionStore>,
    val releaseDate: LocalDate?,
    val minDate: LocalDate?,
    val maxDate: LocalDate?,
    val hasBeenReleased: Boolean,
    val originalReleaseDate: LocalDate?,
    val isrcList: List<String?>,
    val countryList: List<DistributionCountry>,
    val isAsap: Boolean,
    val trackVersionList: List<TrackVersion>
) : ThunkAction() {

    /**
     * Suspends until the validation thunk finishes, so the action completes only after that
     * thunk's own dispatches have been made.
     */
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateDistributionScreenAndGoToSummaryScreen(
            context = context,
            store = store,
            dispatch = dispatch,
            storeList = storeList,
            hasBeenReleased = hasBeenReleased,
            originalReleaseDate = originalReleaseDate,
            isrcList = isrcList,
            countryList = countryList,
            trackVersionList = trackVersionList
        )
    }
}
