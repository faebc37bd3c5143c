package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateCountries
import org.reduxkotlin.TypedStore

/**
 * Checks the countries chosen for distribution and stores the result for the countries component.
 */
data class ValidateCountries(val countryList: List<DistributionCountry>) : ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateCountries(context, store, dispatch, countryList)
    }
}
