/*
 * Carries the distribution screen's inputs as a thunk action. Its execute passes those inputs to
 * validateDistributionScreenAndGoToSummaryScreen along with the context, store and dispatch
 * function it is run with. The values are fixed when the action is constructed, and the validator
 * receives only the ones execute forwards.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateDistributionScreenAndGoToSummaryScreen
import kotlinx.datetime.LocalDate
import org.reduxkotlin.TypedStore

/**
 * The constructor values are private, so they reach validation only through execute. The data
 * class equals and hashCode compare all ten of them, including releaseDate, minDate, maxDate and
 * isAsap.
 */
data class ValidateDistributionScreenAndGoToSummary(
    private val storeList: List<DistributionStore>,
    private val releaseDate: LocalDate?,
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?,
    private val hasBeenReleased: Boolean,
    private val originalReleaseDate: LocalDate?,
    private val isrcList: List<String?>,
    private val countryList: List<DistributionCountry>,
    private val isAsap: Boolean,
    private val trackVersionList: List<TrackVersion>
) : ThunkAction() {

    /**
     * Forwards six fields by name: storeList, hasBeenReleased, originalReleaseDate,
     * trackVersionList, isrcList and countryList.
     */
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateDistributionScreenAndGoToSummaryScreen(
            context = context,
            store = store,
            dispatch = dispatch,
            storeList = storeList,
            hasBeenReleased = hasBeenReleased,
            originalReleaseDate = originalReleaseDate,
            trackVersionList = trackVersionList,
            isrcList = isrcList,
            countryList = countryList
        )
    }
}
