/*
 * Runs the release builder's validation thunks. Each one gets the validation manager from the Hilt
 * application entry point, runs one or more release validators off the main thread, and dispatches
 * the resulting models as actions. The distribution checks compute on Dispatchers.Default and
 * switch to Dispatchers.Main.immediate before dispatching. The release date checks compute and
 * dispatch on Dispatchers.IO. Two of the functions also navigate: one goes to the summary screen
 * only when every distribution check passes, and the other goes to the distribution screen when
 * the timing check passes.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.track.redux.TrackVersion
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import org.reduxkotlin.TypedStore

/**
 * Runs every distribution check together. If all pass, it tracks analytics and opens the summary
 * screen. If any fail, it scrolls to the first failing component and stores all results.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun validateDistributionScreenAndGoToSummaryScreen(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    storeList: List<DistributionStore>,
    hasBeenReleased: Boolean,
    originalReleaseDate: LocalDate?,
    isrcList: List<String?>,
    countryList: List<DistributionCountry>,
    trackVersionList: List<TrackVersion>
) {
    withContext(Dispatchers.Default) {
        val validationManager = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
        // Builds one model per DistributionValidation entry, in enum declaration order. The when
        // has no else branch, so adding an enum entry forces a matching validator branch here.
        val validationsModels = DistributionValidation.entries.associateWith {
            when (it) {
                DistributionValidation.MUSIC_STORES -> {
                    validationManager.releaseValidation.validateStores(storeList)
                }
                DistributionValidation.COUNTRIES -> {
                    validationManager.releaseValidation.validateCountries(countryList)
                }
                DistributionValidation.ORIGINAL_RELEASE_DATE -> {
                    validationManager.releaseValidation.validateOriginalReleaseDate(
                        hasBeenReleased, originalReleaseDate,
                        isrcList, trackVersionList
                    )
                }
            }
        }

        // Dispatching is switched back to the main dispatcher. Main.immediate runs the block at
        // once when the caller is already on the main thread instead of posting it.
        withContext(Dispatchers.Main.immediate) {
            // Picks the first failing entry in enum declaration order. For example, if stores pass
            // but both countries and the original release date fail, the key becomes COUNTRIES.
            // The result is null when nothing fails, including for an empty map.
            val validationToScrollTo =
                validationsModels.takeIf { it.isNotEmpty() }?.firstNotNullOfOrNull { mapEntry ->
                    mapEntry.takeIf { !it.value.isValid }
                }

            // In the success branch, the validation map is never dispatched, so earlier stored
            // results stay in state until another update replaces them.
            if (validationToScrollTo == null) {
                dispatch(AnalyticsAction.TrackRBSummary)
                dispatch(NavigationAction.Navigate(path = RBRoutes.SUMMARY_SCREEN.path))
            } else {
                // The scroll target is dispatched before the full map, so both actions refer to
                // the same validation run.
                dispatch(DistributionAction.ActionScrollToComponent(validationToScrollTo.key))
                dispatch(DistributionAction.UpdateValidations(validationsModels))
            }
        }
    }
}

/**
 * Re-checks only the store list and updates only the MUSIC_STORES component, without scrolling or
 * navigating.
 */
suspend fun validateStores(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    storeList: List<DistributionStore>
) {
    withContext(Dispatchers.Default) {
        EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
            .releaseValidation
            .validateStores(storeList)
            .let {
                withContext(Dispatchers.Main.immediate) {
                    dispatch(
                        DistributionAction.UpdateValidationComponent(
                            validationType = DistributionValidation.MUSIC_STORES,
                            model = it
                        )
                    )
                }
            }
    }
}

/**
 * Re-checks only the country list and updates only the COUNTRIES component.
 */
suspend fun validateCountries(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    countryList: List<DistributionCountry>
) {
    withContext(Dispatchers.Default) {
        EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
            .releaseValidation
            .validateCountries(countryList)
            .let {
                withContext(Dispatchers.Main.immediate) {
                    dispatch(
                        DistributionAction.UpdateValidationComponent(
                            validationType = DistributionValidation.COUNTRIES,
                            model = it
                        )
                    )
                }
            }
    }
}

/**
 * Re-checks only the original release date inputs and updates only the ORIGINAL_RELEASE_DATE
 * component. It uses the same four arguments as the combined check.
 */
suspend fun validateOriginalReleaseDate(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    hasBeenReleased: Boolean,
    originalReleaseDate: LocalDate?,
    isrcList: List<String?>,
    trackVersionList: List<TrackVersion>
) {
    withContext(Dispatchers.Default) {
        EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
            .releaseValidation
            .validateOriginalReleaseDate(
                hasBeenReleased, originalReleaseDate, isrcList, trackVersionList
            )
            .let {
                withContext(Dispatchers.Main.immediate) {
                    dispatch(
                        DistributionAction.UpdateValidationComponent(
                            validationType = DistributionValidation.ORIGINAL_RELEASE_DATE,
                            model = it
                        )
                    )
                }
            }
    }
}

/**
 * Validates the release date in two stages and dispatches one model on the IO dispatcher. Unlike
 * the distribution thunks, it does not switch to the main thread before dispatching.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun validateReleaseDate(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseInputValue: String,
    releaseDate: LocalDate?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    isAsap: Boolean
) = withContext(Dispatchers.IO) {
    val validationManager = EntryPointAccessors
        .fromApplication(context, AmuseEntrypoint::class.java)
        .provideValidationManager()

    val validationModel = validationManager.releaseValidation.validateReleaseDateInput(
        releaseInputValue
    )
    // The date itself is only checked once the typed input is valid
    val releaseDateValidationModel = if (validationModel.isValid) {
        validationManager.releaseValidation.validateReleaseDate(
            releaseDate = releaseDate,
            maxDate = maxDate,
            minDate = minDate,
            isAsap = isAsap
        )
    } else {
        // The input model is forwarded as it is. For malformed text, the date, bounds and ASAP
        // flag are never examined, and the input error is what gets stored.
        validationModel
    }
    dispatch(
        RBAction.SetReleaseDateValidationModel(releaseDateValidationModel)
    )
}

/**
 * Validates the whole release timing with one combined call, then stores the result. It navigates
 * to the distribution screen only when the result is valid.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun validateReleaseTimingScreenAndNavigate(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseInputValue: String,
    releaseDate: LocalDate?,
    releaseTime: LocalTime?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    isAsap: Boolean,
    isTimedRelease: Boolean,
    currentTimeZone: TimeZone
) {
    withContext(Dispatchers.IO) {
        val validationManager = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()

        val validationModel = validationManager.releaseValidation.validateReleaseTiming(
            releaseInputValue = releaseInputValue,
            releaseDate = releaseDate,
            releaseTime = releaseTime,
            minDate = minDate,
            maxDate = maxDate,
            isAsap = isAsap,
            isTimedRelease = isTimedRelease,
            currentTimeZone = currentTimeZone,
        )

        // The model is stored whether or not it passes, so the screen can show errors before the
        // navigation check below.
        dispatch(RBAction.SetReleaseDateValidationModel(validationModel))

        // An invalid result leaves the user on the current screen, and only the stored model
        // changes.
        if (validationModel.isValid) {
            dispatch(
                NavigationAction.Navigate(path = RBRoutes.RB_DISTRIBUTION.path)
            )
        }
    }
}
