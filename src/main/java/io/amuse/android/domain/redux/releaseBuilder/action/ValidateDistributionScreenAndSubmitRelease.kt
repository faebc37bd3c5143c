package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateDistributionScreenAndGoToSummaryScreen
import java.util.Date
import org.reduxkotlin.TypedStore

/**
 * Action carrying a snapshot of the distribution screen's inputs; running it only forwards every
 * field unchanged to the thunk.
 */
data class ValidateDistributionScreenAndSubmitRelease(
    val storeList: List<Long>,
    val releaseDate: Date?,
    val minDate: Date?,
    val maxDate: Date?,
    val hasBeenReleased: Boolean,
    val originalReleaseDate: Date?,
    val isrcList: List<IsrcDataEntry>,
    val countryList: List<CountryDataEntry>,
    val isAsap: Boolean,
    val trackVersionList: List<TrackVersionDataEntry>
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        // The name says submit, yet this calls the thunk that validates and goes to the summary
        // screen.
        validateDistributionScreenAndGoToSummaryScreen(
            context = context,
            store = store,
            dispatch = dispatch,
            storeList = storeList,
            releaseDate = releaseDate,
            minDate = minDate,
            maxDate = maxDate,
            hasBeenReleased = hasBeenReleased,
            originalReleaseDate = originalReleaseDate,
            isrcList = isrcList,
            countryList = countryList,
            isAsap = isAsap,
            trackVersionList = trackVersionList
        )
    }
}
