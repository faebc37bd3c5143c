/*
 * Renders the release builder's distribution step: pickers for stores and countries, a pre-save
 * toggle, a previously-released switch with its original date, and a Next button. All data is read
 * from the redux AppState through selectState, and every user action is dispatched as a
 * navigation, RB or validation action. The store and country lists are revalidated whenever they
 * change, and the results stored in rbState drive the error texts. When rbState names a component
 * to scroll to, the screen animates to that field's measured offset and then dispatches null, so a
 * later request for the same target changes the effect key and runs again.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateCountries
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateDistributionScreenAndGoToSummary
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateOriginalReleaseDate
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateStores
import io.amuse.android.domain.redux.releaseBuilder.state.DistributionValidation
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText
import io.amuse.android.presentation.compose.component.textField.AmuseClickableTextField
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.HeaderDescriptionContent
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import io.amuse.android.util.getResString
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState
import kotlin.math.roundToInt

/**
 * Route entry point; it only delegates to DistributionScreenComponent.
 */
@Composable
fun RBDistributionScreen() {
    DistributionScreenComponent()
}

@Composable
fun DistributionScreenComponent() {
    val dispatcher = rememberDispatcher()
    val validationErrorFormatter = rememberValidationErrorFormatter()
    // Because the list is a delegated State, reading it inside derivedStateOf below makes the text
    // recompute whenever the store list changes, even though the outer remember has no keys.
    val distributionStores by selectState<AppState, List<DistributionStore>> { rbState.distributionStoreList }
    val distributionStoresText = remember {
        derivedStateOf {
            if (distributionStores.isNotEmpty()) {
                val pickedStores = distributionStores.filter {
                    it.isPicked
                }
                // For example, with 3 picked out of 10 stores, the string resource is formatted
                // with 3 and 10. An empty store list yields an empty string.
                getResString(R.string.rb_release_lbl_stores_count, pickedStores.size, distributionStores.size)
            } else {
                ""
            }
        }
    }
    val allRBReleaseCountries by selectState<AppState, List<DistributionCountry>> { rbState.releaseCountriesList }
    val disableCountriesCodeList by selectState<AppState, _> { rbState.disabledCountriesCodeList }
    // Keyed on both lists, so a change to either one rebuilds the derived state. For example,
    // codes SE, US and FR with US disabled leave SE and FR.
    val countries by remember(allRBReleaseCountries, disableCountriesCodeList) {
        derivedStateOf { allRBReleaseCountries.filter { country -> country.code !in disableCountriesCodeList } }
    }
    // Counts only countries that are enabled but not picked, so disabled countries never count as
    // excluded. Zero excluded gives the all-available text, and 2 excluded formats the excluded
    // string with 2.
    val countriesText = remember {
        derivedStateOf {
            if (countries.isNotEmpty()) {
                val excludedCountries = countries.filter {
                    !it.isPicked
                }
                if (excludedCountries.size == 0) {
                    getResString(R.string.release_create_lbl_countries_all_available)
                } else {
                    getResString(R.string.release_create_lbl_music_countries_excluded, excludedCountries.size)
                }
            } else {
                ""
            }
        }
    }
    val releaseAsap: Boolean? by selectState<AppState, Boolean?> { rbState.isReleaseAsap }
    val hasBeenReleased: Boolean? by selectState<AppState, Boolean?> { rbState.hasBeenReleased }
    val includePreSaveLink: Boolean by selectState<AppState, Boolean> { rbState.includePreSaveLink }
    // The date is formatted for display inside the selector, and a null date stays null.
    val originalReleaseDate by selectState<AppState, String?> { rbState.originalReleaseDate?.formatWeekDateTimeZone() }
    val preSaveAvailable by selectState<AppState, _> { subscriptionState.hasFeature(feature = ItemUpsell.PRE_SAVE) }

    // A missing map entry yields null, which later makes isError false for that field.
    val distributionStoreValidation by selectState<AppState, ValidationModel?> { rbState.distributionValidations[DistributionValidation.MUSIC_STORES] }
    val countriesValidation by selectState<AppState, ValidationModel?> { rbState.distributionValidations[DistributionValidation.COUNTRIES] }
    val originalReleaseDateValidation by selectState<AppState, ValidationModel?> { rbState.distributionValidations[DistributionValidation.ORIGINAL_RELEASE_DATE] }

    val storeValidation = validationErrorFormatter.formatFirstError(list = distributionStoreValidation?.validationErrorList)
    val countriesErrorText = validationErrorFormatter.formatFirstError(countriesValidation?.validationErrorList)
    val originalDateValidation = validationErrorFormatter.formatFirstError(originalReleaseDateValidation?.validationErrorList)

    // Height reserved at the top when scrolling to a field. At a density of 3.0 the 56dp converts
    // to 168 px.
    val stickySpaceInDp = 56.dp
    val stickySpaceInPx = with(LocalDensity.current) { stickySpaceInDp.roundToPx() }
    val scrollState = rememberScrollState()
    // These hold each field's y position in root coordinates, written by onGloballyPositioned.
    // They stay 0 until the first layout.
    var storeTextFieldGlobalPosition by remember { mutableFloatStateOf(0f) }
    var countriesTextFieldGlobalPosition by remember { mutableFloatStateOf(0f) }
    var originalDateTextFieldGlobalPosition by remember { mutableFloatStateOf(0f) }
    // Scroll offset that places a field just below the sticky space at the top.
    val globalPosFormula: (Float) -> Int = remember(scrollState, stickySpaceInPx) {
        {
            scrollState.value + it.roundToInt() - stickySpaceInPx
        }
    }
    // Each value reads both a position state and scrollState.value through globalPosFormula, so it
    // tracks scrolling as well as layout. For example, with scroll 200, a field at y 500 and a
    // sticky space of 168 px, the target is 532.
    val storeGlobalPosition by remember { derivedStateOf { globalPosFormula(storeTextFieldGlobalPosition) } }
    val countriesGlobalPosition by remember { derivedStateOf { globalPosFormula(countriesTextFieldGlobalPosition) } }
    val originalDateGlobalPosition by remember { derivedStateOf { globalPosFormula(originalDateTextFieldGlobalPosition) } }

    val scrollToComponent: DistributionValidation? by selectState<AppState, DistributionValidation?> {
        rbState.actionScrollToDistributionComponent
    }
    // Keyed on the requested component, so a repeated request for the same value does not restart
    // until the key has gone back to null.
    LaunchedEffect(scrollToComponent) {
        if (scrollToComponent == null) return@LaunchedEffect
        when (scrollToComponent!!) {
            DistributionValidation.COUNTRIES ->
                scrollState.animateScrollTo(countriesGlobalPosition)

            DistributionValidation.MUSIC_STORES ->
                scrollState.animateScrollTo(storeGlobalPosition)

            DistributionValidation.ORIGINAL_RELEASE_DATE ->
                scrollState.animateScrollTo(originalDateGlobalPosition)
        }
        // Runs only after animateScrollTo finishes. If the key changes mid-animation, the
        // coroutine is cancelled and this reset is skipped.
        dispatcher(DistributionAction.ActionScrollToComponent(distributionValidation = null))
    }
    // Click and switch lambdas read this delegated state when they run, so they send the snapshot
    // current at that moment.
    val releaseBuilderData by selectState<AppState, RBState> { rbState }

    // Opens the subscription route as a pre-save upsell. backOnFinish is passed so that route can
    // return here.
    val goToPreSave: () -> Unit = {
        dispatcher(
            NavigationAction.NavigateWithArguments(
                route = "subscription",
                mapOf(
                    "referenceType" to SubscriptionReferenceType.Upsell,
                    "upsellId" to ItemUpsell.PRE_SAVE,
                    "backOnFinish" to true,
                ),
            ),
        )
    }

    // Runs on first composition and again each time the store list changes.
    LaunchedEffect(key1 = distributionStores) {
        dispatcher(ValidateStores(distributionStores))
    }

    // Validates the filtered list, so disabled country codes are left out of this check.
    LaunchedEffect(key1 = countries) {
        dispatcher(ValidateCountries(countries))
    }

    // The shared scrollState is used both for user scrolling and by the scroll-to-component effect
    // above.
    Column(
        modifier = Modifier
            .background(color = MixTapeColors.surface4)
            .verticalScroll(state = scrollState)
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderDescriptionContent(
            headerText = stringResource(R.string.amuse_app_rb_delivery_column_header),
            description = stringResource(R.string.amuse_app_rb_delivery_column_description),
        ) {
            AmuseClickableTextField(
                modifier = Modifier
                    .onGloballyPositioned {
                        // The root y shifts as the column scrolls. globalPosFormula adds
                        // scrollState.value back, which turns it into an offset within the
                        // content.
                        storeTextFieldGlobalPosition = it.positionInRoot().y
                    },
                value = distributionStoresText.value,
                supportingText = storeValidation,
                isError = (distributionStoreValidation?.isValid?.not()) ?: false,
                label = stringResource(R.string.release_create_lbl_music_stores_hint),
                onClick = {
                    dispatcher(NavigationAction.Navigate(path = RBRoutes.RB_DISTRIBUTION_STORES.getPath()))
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
            AmuseClickableTextField(
                modifier = Modifier
                    .onGloballyPositioned {
                        countriesTextFieldGlobalPosition = it.positionInRoot().y
                    },
                value = countriesText.value,
                supportingText = countriesErrorText,
                isError = (countriesValidation?.isValid?.not()) ?: false,
                label = stringResource(R.string.release_create_lbl_countries_hint),
                onClick = {
                    dispatcher(NavigationAction.Navigate(path = RBRoutes.RB_DISTRIBUTION_COUNTRIES.getPath()))
                },
            )
        }
        // The pre-save section is hidden only when releaseAsap is true. A null or false value
        // shows it.
        AnimatedVisibility(visible = releaseAsap != true) {
            HeaderDescriptionContent(
                modifier = Modifier.fillMaxWidth(),
                headerText = stringResource(R.string.release_create_lbl_pre_save),
                description = stringResource(R.string.release_create_lbl_pre_save_description),
            ) {
                // Without the pre-save feature the switch is disabled, and the clickable modifier
                // routes taps to the upsell instead.
                AmuseSwitchComponentWithText(
                    modifier = if (preSaveAvailable != true) Modifier.clickable(onClick = goToPreSave) else Modifier,
                    enabled = preSaveAvailable == true,
                    checked = includePreSaveLink,
                    onSwitch = { dispatcher(RBAction.TogglePreSaveLink(it)) },
                    title = stringResource(R.string.switch_pre_save_link_to_release),
                )
            }
        }
        HeaderDescriptionContent(
            headerText = stringResource(R.string.amuse_app_rb_previous_releases_column_header),
            description = stringResource(R.string.release_create_lbl_original_date_question_hint),
        ) {
            // Toggling dispatches the new flag, then validates the original date using the switch
            // value itself rather than state. Tracks with a null ISRC are sent as empty strings.
            // This switch's position is also the scroll target for ORIGINAL_RELEASE_DATE.
            AmuseSwitchComponentWithText(
                modifier = Modifier
                    .onGloballyPositioned {
                        originalDateTextFieldGlobalPosition = it.positionInRoot().y
                    },
                title = stringResource(R.string.amuse_app_rb_previously_released_switch_title),
                checked = hasBeenReleased == true,
                onSwitch = { released ->
                    dispatcher(RBAction.SetIfTrackHasBeenReleased(released))
                    dispatcher(
                        ValidateOriginalReleaseDate(
                            released,
                            releaseBuilderData.originalReleaseDate,
                            releaseBuilderData.trackList.map { it.isrc ?: "" },
                            releaseBuilderData.trackList.map { it.trackVersion },
                        ),
                    )
                },
            )
            // The standalone error block shows only while the switch is off. When it is on, the
            // same error appears as supporting text on the date field below.
            AnimatedVisibility(visible = !originalDateValidation.isBlank() && hasBeenReleased != true) {
                with(OriginalReleaseDateErrorContent(originalDateValidation)) { Content() }
            }
            Spacer(modifier = Modifier.height(32.dp))
            AnimatedVisibility(visible = hasBeenReleased == true) {
                val originalReleaseDateHint = stringResource(R.string.release_create_lbl_original_date_hint)
                // The label shows the hint only once a date exists. Without a date, both the value
                // and the label are empty.
                AmuseClickableTextField(
                    value = originalReleaseDate.orEmpty(),
                    supportingText = originalDateValidation,
                    isError = (originalReleaseDateValidation?.isValid?.not()) ?: false,
                    label = originalReleaseDate?.let { originalReleaseDateHint }.orEmpty(),
                    onClick = {
                        dispatcher(NavigationAction.Navigate(RBRoutes.RB_DISTRIBUTION_ORIGINAL_DATE_PICKER.getPath()))
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Sends the full validation payload from the current snapshot. The unfiltered store list
        // is taken from this composable, while the country list is rbState's full list, including
        // disabled codes.
        AmuseButton(
            modifier = Modifier.fillMaxWidth().height(50.dp),
            text = stringResource(R.string.amuse_app_generic_next),
            onClick = {
                dispatcher(
                    ValidateDistributionScreenAndGoToSummary(
                        distributionStores,
                        releaseBuilderData.releaseDate,
                        releaseBuilderData.releaseBuilderMinDate,
                        releaseBuilderData.releaseBuilderMaxDate,
                        releaseBuilderData.hasBeenReleased,
                        releaseBuilderData.originalReleaseDate,
                        releaseBuilderData.trackList.map { it.isrc ?: "" },
                        releaseBuilderData.releaseCountriesList,
                        releaseBuilderData.isReleaseAsap,
                        releaseBuilderData.trackList.map { it.trackVersion },
                    ),
                )
            },
        )
        Spacer(modifier = Modifier.height(48.dp))
    }
}
