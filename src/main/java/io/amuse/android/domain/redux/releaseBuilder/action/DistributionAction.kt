/*
 * Defines the actions that the distribution step of the release builder dispatches. They come in
 * three kinds. ThunkAction subclasses hold their parameters privately, and their execute forwards
 * the Android context, the store, the dispatch function and those parameters to the matching thunk
 * function, in the same order each time. RBAction data classes only carry values.
 * CalculateReleaseDate extends neither base class. Every action implements BaseAction, and all of
 * them except UpdateStores also implement PrintableAction.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore

import android.content.Context
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.thunk.loadCountriesThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.loadStoresThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.pickCountryThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.pickRegionThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.submitReleaseThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.switchAllStoresThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.updateStoreItemThunk
import io.amuse.android.util.LoadingState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.reduxkotlin.TypedStore

/**
 * Acts only as a namespace, so call sites read as DistributionAction.LoadStores and so on; it
 * holds no state.
 */
object DistributionAction {

    /**
     * The validation is nullable, so this action can also be dispatched with no component to
     * scroll to.
     */
    data class ActionScrollToComponent(val distributionValidation: DistributionValidation?) : RBAction(), BaseAction,
        PrintableAction

    /**
     * Unlike its siblings, this is neither an RBAction nor a ThunkAction. Date and time may each
     * be null independently of the user tier.
     */
    data class CalculateReleaseDate(
        val userTier: Tier,
        val selectedDate: LocalDate?,
        val selectedTime: LocalTime?
    ) : BaseAction, PrintableAction

    /**
     * The fields are private, so only execute reads them. Being a data class, they still take part
     * in equals, hashCode and toString.
     */
    data class EnableStore(private val storeId: Long, private val isEnabled: Boolean, private val storeList: List<DistributionStore>) : ThunkAction(), BaseAction, PrintableAction {
        /**
         * Passes the whole store list along with the single id and flag, so the thunk receives the
         * list as it was when the action was built.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            updateStoreItemThunk(context, store, dispatch, storeId, isEnabled, storeList)
        }
    }

    /**
     * A singleton with no parameters, so every dispatch is the same instance. Whatever input the
     * thunk needs must come from the store or the context.
     */
    object LoadCountries : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            loadCountriesThunk(context, store, dispatch)
        }
    }

    /**
     * A parameterless singleton, built the same way as LoadCountries but handing off to the
     * store-loading thunk.
     */
    object LoadStores : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            loadStoresThunk(context, store, dispatch)
        }

    }

    /**
     * Carries the full country list together with one country code and whether that code is being
     * picked or unpicked.
     */
    data class PickCountry(
        private val countryList: List<DistributionCountry>,
        private val countryCode: String,
        private val isPicked: Boolean
    ) : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            pickCountryThunk(context, store, dispatch, countryList, countryCode, isPicked)
        }

    }

    /**
     * Mirrors PickCountry, but the code names a region instead of a single country.
     */
    data class PickRegion(
        private val countryList: List<DistributionCountry>,
        private val regionCode: String,
        private val isPicked: Boolean
    ) : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            pickRegionThunk(context, store, dispatch, countryList, regionCode, isPicked)
        }

    }

    /**
     * Takes the stores only the Pro tier distributes to out of the release.
     */
    data class DisableProStores(val storeList: List<DistributionStore>) : RBAction(), BaseAction, PrintableAction

    /**
     * Carries only the flag; the time values are set by SetUpReleaseDateParams.
     */
    data class SetAsapRelease(
        val isAsap: Boolean
    ) : RBAction(), BaseAction, PrintableAction

    data class SetCountriesScreenLoadingState(
        val loadingState: LoadingState
    ) : RBAction(), BaseAction, PrintableAction

    data class SetDisabledCountries(
        val disabledCountries: List<String>
    ) : RBAction(), BaseAction, PrintableAction

    data class SetStoresScreenLoadingState(
        val loadingState: LoadingState
    ) : RBAction(), BaseAction, PrintableAction

    /**
     * Bundles the allowed date range, the current date and time selection, and a day count. All of
     * them are non-null, unlike those in CalculateReleaseDate.
     */
    data class SetUpReleaseDateParams(
        val minDate: LocalDate,
        val maxDate: LocalDate,
        val selectedDate: LocalDate,
        val selectedTime: LocalTime,
        val plusDays: Int
    ) : RBAction(), BaseAction, PrintableAction

    /**
     * The release-builder state travels inside the action, so the thunk gets the snapshot taken
     * when SubmitRelease was created, alongside the live store.
     */
    data class SubmitRelease(
        private val rbState: RBState,
        private val artist: Artist
    ) : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            submitReleaseThunk(context, store, dispatch, rbState, artist)
        }

    }

    /**
     * Carries one on or off flag for the whole list rather than a per-store value.
     */
    data class SwitchAllStores(private val isOn: Boolean, private val storeList: List<DistributionStore>) : ThunkAction(), BaseAction, PrintableAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            switchAllStoresThunk(context, store, dispatch, isOn, storeList)
        }
    }

    data class UpdateCountries(
        val countriesList: List<DistributionCountry>
    ) : RBAction(), BaseAction, PrintableAction

    /**
     * This is the only action here that does not implement PrintableAction.
     */
    data class UpdateStores(val storeList: List<DistributionStore>) : RBAction(), BaseAction

    data class UpdateValidationComponent(
        val validationType: DistributionValidation,
        val model: ValidationModel
    ) : RBAction(), BaseAction, PrintableAction

    /**
     * Values in the map may be null, so an entry can be present with no validation model attached.
     */
    data class UpdateValidations(
        val validationMap: Map<DistributionValidation, ValidationModel?>
    ) : RBAction(), BaseAction, PrintableAction
}
