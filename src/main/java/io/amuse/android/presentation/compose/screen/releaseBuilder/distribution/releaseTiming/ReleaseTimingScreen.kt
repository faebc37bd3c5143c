/*
 * Shows the release timing step of the release builder as a Compose screen backed by a Redux
 * store. Every value it shows is read from AppState through rememberSelectedState, and every user
 * edit goes back to the store as a dispatched action instead of being held locally. Derived states
 * turn those values into the earliest-date hint, the allowed time window for the chosen date, and
 * the enabled state of the buttons. Launched effects keep the store consistent: they clamp the
 * release time to that window, recalculate the date when the tier changes, copy the date into its
 * text field and revalidate the input. Time zones are loaded once off the main thread, and Next
 * dispatches a validation of all the screen's inputs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import android.content.Context
import io.amuse.android.presentation.compose.component.icons.AmuseIcons
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseDate
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseTimingScreen
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component.WorldTimeCalculatorComponent
import androidx.compose.material3.MaterialTheme
import io.amuse.android.presentation.compose.component.animation.AnimatedVisibilityColumn
import io.amuse.android.presentation.compose.component.button.AmuseButton
import io.amuse.android.presentation.compose.component.button.AmuseButtonContent
import io.amuse.android.presentation.compose.component.button.AmuseButtonType
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.component.datePicker.AmuseDatePickerDialog
import io.amuse.android.presentation.compose.component.selectors.AmuseSwitchComponentWithText
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.HeaderDescription
import io.amuse.android.presentation.compose.util.toDefaultFormatWithDayOfTheWeek
import io.amuse.android.presentation.compose.util.toDefaultFormatWithoutDelimiter
import io.amuse.android.presentation.compose.util.parseFromDefaultFormatWithoutDelimiter
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.rememberStore

/**
 * Reads its data only from the store and changes it only through the dispatcher, so the screen's
 * content is rebuilt from AppState on every store update.
 */
@Composable
fun ReleaseTimingScreen() {
    val context = LocalContext.current
    val dispatcher = rememberDispatcher()
    val validationFormatter = rememberValidationErrorFormatter()

    val scrollState = rememberScrollState()
    // Holds the system default zone from the first composition, and nothing on this screen
    // reassigns it. The time bounds, releaseDateAtUtc and the final validation therefore all use
    // the zone that was in force when the screen opened.
    val currentTimezone = remember { mutableStateOf(TimeZone.currentSystemDefault()) }
    // Resolved here because stringResource is composable and cannot be called inside the click
    // lambda that opens the web page.
    val releaseTimingWebPage = stringResource(R.string.amuse_app_timed_release_link)

    // rb
    val userTier = rememberSelectedState { it.subscriptionState.currentSubscription?.currentPlan?.tier }
    // The min and max dates are nullable. They bound the date picker as UTC-midnight millis, and
    // they also bound the time of day through minTime and maxTime.
    val minReleaseDate = rememberSelectedState { it.rbState.releaseBuilderMinDate }
    val maxReleaseDate = rememberSelectedState { it.rbState.releaseBuilderMaxDate }
    val plusDays = rememberSelectedState { it.rbState.plusDays }
    val isAsap = rememberSelectedState { it.rbState.isReleaseAsap }
    val releaseDate = rememberSelectedState { it.rbState.releaseDate }
    // The raw text of the date field, stored beside the parsed releaseDate. The effect on
    // releaseDate and the field's onValueChanged keep the two in step.
    val releaseDateValue = rememberSelectedState { it.rbState.releaseDateValue }
    val releaseDatePickerShown = rememberSelectedState { it.rbState.releaseDatePickerShown }
    val releaseDateValidation = rememberSelectedState { it.rbState.releaseDateValidation }

    val releaseTime = rememberSelectedState { state -> state.rbState.releaseTime }

    val isTimedRelease = rememberSelectedState { state -> state.rbState.isTimedRelease }

    // error
    val releaseDateError = validationFormatter.formatFirstError(list = releaseDateValidation.value?.validationErrorList)

    val timeZoneList = rememberSelectedState { it.configState.availableTimeZoneList }
    val worldTimeCalculatorModelList = rememberSelectedState { state -> state.rbState.worldTimeCalculatorModelList }

    // derivedStateOf tracks the MutableState reads inside it, so the hint is rebuilt when the
    // tier, min date or plusDays change. The context it uses is the one captured in the first
    // composition.
    val earliestReleaseDateHintMessage by remember {
        derivedStateOf {
            createUserMessage(
                context = context,
                tier = userTier.value,
                date = minReleaseDate.value,
                plusDays = plusDays.value,
            )
        }
    }
    // Only the chosen date that equals the min date gets a later start. In a UTC+2 zone, UTC
    // midnight of that day is 02:00 local, so minTime becomes 02:00; any other date gives 00:00.
    val minTime by remember {
        derivedStateOf {
            getMinTimeIfNeeded(
                period = releaseDate.value,
                minReleaseDate = minReleaseDate.value,
                timeZone = currentTimezone.value,
            )
        }
    }
    // Mirrors minTime for the max date. In a UTC+2 zone the max date's UTC midnight is 02:00
    // local, so the window on that date ends at 02:00; other dates end at 23:59.
    val maxTime by remember {
        derivedStateOf {
            getMaxTimeIfNeeded(
                period = releaseDate.value,
                maxReleaseDate = maxReleaseDate.value,
                timeZone = currentTimezone.value,
            )
        }
    }

    // Allows at most three world time rows, and only once the last row has a picked zone. It
    // expects the list to hold at least one entry, because last() throws on an empty list.
    val isAddLocationActive by remember {
        derivedStateOf {
            worldTimeCalculatorModelList.value.size < 3
                && worldTimeCalculatorModelList.value.last().pickedTimeZone != null
        }
    }

    val isDateValid by remember {
        derivedStateOf {
            releaseDateValidation.value?.isValid == true
        }
    }

    val isRolledReleaseValid by remember {
        derivedStateOf {
            releaseDateValidation.value?.isValid == true
        }
    }

    // With ASAP on, the date fields are hidden, so Next is enabled without a passing date
    // validation.
    val isNextEnable by remember {
        derivedStateOf {
            isDateValid || isRolledReleaseValid || isAsap.value
        }
    }

    // Combines the stored date and time as wall-clock time in currentTimezone, then expresses that
    // instant in UTC. For example, 10:00 in a UTC+2 zone becomes 08:00. The result is null unless
    // both the date and the time are set.
    val releaseDateAtUtc by rememberSelectedState {
        val date = it.rbState.releaseDate
        val time = it.rbState.releaseTime
        if (date != null && time != null) {
            date.atTime(time)
                .toInstant(currentTimezone.value)
                .toLocalDateTime(TimeZone.UTC)
        } else {
            null
        }
    }

    // True when the validation result holds at least one error; a missing result or an empty list
    // gives false. It feeds the date field's error state.
    val isReleaseDateValid by rememberSelectedState {
        it.rbState.releaseDateValidation?.validationErrorList?.isNotEmpty() == true
    }

    /**
     * Keeps the release time inside the allowed time range of the selected date
     */
    LaunchedEffect(
        key1 = minTime,
        key2 = maxTime,
    ) {
        // Reads releaseTime as it is when the bounds change. This effect is not keyed on the time,
        // so a time changed later is clamped here only at the next change of minTime or maxTime.
        updateReleaseTimeIfInvalid(
            time = releaseTime.value,
            minTime = minTime,
            maxTime = maxTime,
            dispatcher = dispatcher,
        )
    }
    // Runs on entry and again on each tier change. It asks the store to recalculate the release
    // date from the current date and time, and it is skipped while no subscription tier is known.
    LaunchedEffect(
        key1 = userTier.value,
    ) {
        val tier = userTier.value
        if (tier != null) {
            dispatcher(DistributionAction.CalculateReleaseDate(tier, releaseDate.value, releaseTime.value))
        }
    }

    // Writes the parsed date back into the text field in the no-delimiter format, so a date chosen
    // in the picker also appears in the field. A null date leaves the text untouched.
    LaunchedEffect(key1 = releaseDate.value) {
        releaseDate.value?.let {
            dispatcher(RBAction.SetReleaseDateValue(it.toDefaultFormatWithoutDelimiter()))
        }
    }

    // Revalidates whenever the typed text or the time changes. Min, max, date and ASAP are read at
    // that moment, so toggling ASAP alone does not rerun this validation.
    LaunchedEffect(
        key1 = releaseDateValue.value,
        key2 = releaseTime.value,
    ) {
        dispatcher(
            ValidateReleaseDate(
                releaseDateInput = releaseDateValue.value,
                releaseDate = releaseDate.value,
                maxDate = maxReleaseDate.value,
                minDate = minReleaseDate.value,
                isAsap = isAsap.value
            )
        )
    }

    // Keyed on Unit, so it runs once per entry into composition, and only when the config does not
    // already hold a time zone list.
    LaunchedEffect(
        key1 = Unit,
    ) {
        if (timeZoneList.value.isEmpty()) {
            loadTimeZones(dispatcher = dispatcher)
        }
    }

    Scaffold(
        containerColor = MixTapeColors.surface4,
    ) { paddingValues ->
        if (releaseDatePickerShown.value) {
            // The picker works in UTC. Each date is turned into the millis of its UTC midnight,
            // and selected millis are turned back through UTC, so a date makes the round trip
            // without shifting a day.
            val utcTimeZone = TimeZone.UTC
            val minDateInUtc = minReleaseDate.value?.atStartOfDayIn(timeZone = utcTimeZone)?.toEpochMilliseconds()
            val maxDateInUtc = maxReleaseDate.value?.atStartOfDayIn(timeZone = utcTimeZone)?.toEpochMilliseconds()
            val selectedDateInUtc = releaseDate.value?.atStartOfDayIn(timeZone = utcTimeZone)?.toEpochMilliseconds()
            AmuseDatePickerDialog(
                selectedDate = selectedDateInUtc,
                maxDate = maxDateInUtc,
                minDate = minDateInUtc,
                timeZone = utcTimeZone,
                onDismiss = { dispatcher(RBAction.ShowReleaseDatePickerDialog(false)) },
                onDateSelected = { millis ->
                    val newSetDate = Instant.fromEpochMilliseconds(millis)
                        .toLocalDateTime(utcTimeZone)
                        .date
                    dispatcher(RBAction.SetReleaseDate(newSetDate))
                    dispatcher(RBAction.ShowReleaseDatePickerDialog(false))
                },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(paddingValues)
                .background(MixTapeColors.surface4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the header opens the release timing info screen instead of expanding
            // anything in place.
            HeaderDescription(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.amuse_app_rb_release_timing_release_date_header),
                description = stringResource(R.string.amuse_app_rb_release_timing_column_description),
                showDivider = true,
                onClick = {
                    dispatcher(NavigationAction.StartReleaseTimingInfo)
                },
            )
            // ASAP only dispatches the flag; the sections below hide themselves by reading isAsap
            // back from the store.
            AmuseSwitchComponentWithText(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 8.dp,
                    end = 24.dp,
                ),
                title = stringResource(id = R.string.release_as_soon_as_possible),
                checked = isAsap.value,
                onSwitch = {
                    dispatcher(DistributionAction.SetAsapRelease(it))
                },
            )
            // The date field and the hint are shown only when the release is not ASAP.
            AnimatedVisibilityColumn(
                visible = !isAsap.value,
                modifier = Modifier.padding(
                    top = 16.dp,
                ),
            ) {
                ReleasedAtInput(
                    title = stringResource(R.string.amuse_app_rb_release_timing_field_release_date_lbl),
                    icon = painterResource(id = R.drawable.amuse_calendar),
                    isDeleteButtonVisible = false,
                    isError = isReleaseDateValid || !releaseDateError.isNullOrBlank(),
                    value = releaseDateValue.value,
                    onValueChanged = {
                        dispatcher(RBAction.SetReleaseDateValue(it))
                        it.parseFromDefaultFormatWithoutDelimiter()?.let { date -> dispatcher(RBAction.SetReleaseDate(date)) }
                    },
                    onClick = {
                        dispatcher(RBAction.ShowReleaseDatePickerDialog(true))
                    },
                    errorText = releaseDateError,
                )

                // createUserMessage returns an empty message for tiers other than BOOST and PRO or
                // when a value is missing, and in that case no hint is drawn.
                if (!earliestReleaseDateHintMessage.isNullOrBlank()) {
                    AmuseHintComponent(
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp,
                                vertical = 12.dp,
                            )
                            .fillMaxWidth(),
                        text = earliestReleaseDateHintMessage,
                        icon = {
                            Icon(
                                imageVector = AmuseIcons.InformationIcon,
                                modifier = Modifier.padding(horizontal = 12.dp),
                                contentDescription = null,
                            )
                        },
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = 32.dp,
                ),
            )
            // The timed release switch and its explanation link are hidden when the release is
            // ASAP.
            AnimatedVisibilityColumn(
                visible = !isAsap.value,
            ) {
                AmuseSwitchComponentWithText(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 32.dp,
                            end = 24.dp,
                            bottom = 8.dp,
                        ),
                    checked = isTimedRelease.value,
                    onSwitch = { isEnabled ->
                        dispatcher(RBAction.SetTimedReleaseOn(isEnabled))
                    },
                    title = stringResource(R.string.amuse_app_rb_release_timing_timed_release_label),
                    supportingText = stringResource(R.string.amuse_app_rb_release_timing_timed_release_body),
                )
                AmuseTextButton(
                    modifier = Modifier.padding(start = 24.dp),
                    onClick = {
                        dispatcher(NavigationAction.OpenWebActivity(releaseTimingWebPage))
                    },
                    text = stringResource(R.string.amuse_app_rb_release_timing_why_do_this),
                )
            }

            // The world time rows are shown only for a non-ASAP release with timed release
            // switched on.
            AnimatedVisibilityColumn(
                visible = !isAsap.value && isTimedRelease.value,
                modifier = Modifier.padding(top = 32.dp),
            ) {
                Text(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 16.dp,
                    ),
                    text = stringResource(R.string.amuse_app_rb_release_timing_title),
                    style = amuseTypography().overline,
                )
                Text(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 8.dp,
                    ),
                    text = stringResource(R.string.amuse_app_rb_release_timing_subTitle),
                    style = MaterialTheme.typography.titleSmall,
                    color = MixTapeColors.onSurface5,
                )
                // Each row has its own effect, which reruns when the release date or time changes,
                // so the store recomputes that row's time for its index. The effect keeps the
                // model captured when it launched until one of those keys changes.
                worldTimeCalculatorModelList.value.forEachIndexed { index: Int, worldTimeCalculatorModel: WorldTimeCalculatorModel ->
                    LaunchedEffect(releaseDate.value, releaseTime.value) {
                        dispatcher(
                            RBAction.SetWorldTimeCalculatorTimeZone(
                                wtcModel = worldTimeCalculatorModel,
                                releaseDate = releaseDate.value,
                                releaseTime = releaseTime.value,
                                index = index,
                            ),
                        )
                    }
                    // Typing in a row stores only the edited text through
                    // SetWorldTimeCalculatorModel. Picking a zone goes through
                    // SetWorldTimeCalculatorTimeZone together with the current date and time, so
                    // the row's time can be recomputed.
                    WorldTimeCalculatorComponent(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                top = 16.dp,
                            ),
                        wtcModel = worldTimeCalculatorModel,
                        timeZoneList = timeZoneList.value,
                        onValueChange = {
                            dispatcher(
                                RBAction.SetWorldTimeCalculatorModel(
                                    updatedModel = worldTimeCalculatorModel.copy(timeZoneValue = it),
                                    index = index,
                                ),
                            )
                        },
                        onTimeZoneSelectionChange = {
                            dispatcher(
                                RBAction.SetWorldTimeCalculatorTimeZone(
                                    wtcModel = worldTimeCalculatorModel.copy(pickedTimeZone = it),
                                    releaseDate = releaseDate.value,
                                    releaseTime = releaseTime.value,
                                    index = index,
                                ),
                            )
                        },
                    )
                }

                // Adds an empty row through the store; the button is disabled by
                // isAddLocationActive once there are three rows or the last row has no zone.
                AmuseButtonContent(
                    modifier = Modifier.padding(24.dp),
                    onClick = {
                        dispatcher(RBAction.AddWorldTimeCalculatorModel)
                    },
                    buttonType = AmuseButtonType.TERTIARY,
                    isEnabled = isAddLocationActive,
                    content = {
                        Row {
                            // The tint follows the same flag as the button, so the icon looks
                            // disabled whenever the button is.
                            Image(
                                imageVector = Icons.Default.Add,
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(
                                    if (isAddLocationActive) MixTapeColors.primaryVariant else MixTapeColors.disabled,
                                ),
                            )
                            Spacer(
                                modifier = Modifier.padding(end = 10.dp),
                            )
                            Text(
                                text = stringResource(id = R.string.amuse_app_rb_release_timing_add_location),
                            )
                        }
                    },
                )
            }

            Spacer(Modifier.weight(1f))

            // Next does not navigate by itself. It dispatches a validation of the text, date,
            // time, bounds, ASAP flag, timed flag and zone as they are at the tap.
            AmuseButton(
                modifier = Modifier
                    .padding(
                        top = 100.dp,
                        bottom = 24.dp,
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = isNextEnable,
                text = stringResource(R.string.amuse_app_generic_next),
                onClick = {
                    dispatcher(
                        ValidateReleaseTimingScreen(
                            releaseDateInput = releaseDateValue.value,
                            releaseDate = releaseDate.value,
                            releaseTime = releaseTime.value,
                            maxDate = maxReleaseDate.value,
                            minDate = minReleaseDate.value,
                            isAsap = isAsap.value,
                            isTimedRelease = isTimedRelease.value,
                            currentTimeZone = currentTimezone.value,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Turns a selector over AppState into a Compose state that follows the store. The value is
 * computed synchronously on first composition, and after that on every store update.
 */
@Composable
private fun <T> rememberSelectedState(select: (AppState) -> T): MutableState<T> {
    val store = rememberStore<AppState>()
    // The remember has no keys, so the initial select runs only once; later values come only from
    // the subscription below.
    val result = remember { mutableStateOf(select(store.state)) }
    // Keyed on the remembered state object, which never changes, so the subscription is made once
    // and keeps the first select lambda for as long as the screen is composed. mutableStateOf uses
    // structural equality, so readers recompose only when the selected value actually changes.
    DisposableEffect(result) {
        val unsubscribe = store.subscribe { result.value = select(store.state) }
        // Unsubscribes when the caller leaves composition, so the store no longer writes into a
        // state that is not shown.
        onDispose(unsubscribe)
    }
    return result
}

/**
 * Returns the earliest allowed time of day for the chosen date, expressed in timeZone.
 */
private fun getMinTimeIfNeeded(
    period: LocalDate?,
    minReleaseDate: LocalDate?,
    timeZone: TimeZone,
): LocalTime {
    // If both dates are null they are equal, the safe calls give null, and the fallback 00:00 is
    // used. In a UTC-5 zone, UTC midnight is 19:00 local on the day before, so the result is
    // 19:00.
    return if (period == minReleaseDate) {
        minReleaseDate?.atStartOfDayIn(TimeZone.UTC)?.toLocalDateTime(timeZone)?.time
    } else {
        null
    } ?: LocalTime(
        hour = 0,
        minute = 0,
    )
}

/**
 * Returns the latest allowed time for the chosen date. Only the max date itself is limited, to its
 * UTC midnight seen in timeZone; every other date allows up to 23:59.
 */
private fun getMaxTimeIfNeeded(
    period: LocalDate?,
    maxReleaseDate: LocalDate?,
    timeZone: TimeZone,
): LocalTime {
    return if (period == maxReleaseDate) {
        maxReleaseDate?.atStartOfDayIn(TimeZone.UTC)?.toLocalDateTime(timeZone)?.time
    } else {
        null
    } ?: LocalTime(
        hour = 23,
        minute = 59,
    )
}

/**
 * Builds the earliest-date hint. BOOST and PRO share one format string, filled with the tier's
 * label, plusDays and the min date with its weekday. Any other tier, or any null input, leaves the
 * message empty.
 */
private fun createUserMessage(
    context: Context,
    tier: Tier?,
    date: LocalDate?,
    plusDays: Int?,
): String {
    var message = ""
    if (tier != null && date != null && plusDays != null) {
        when (tier) {
            Tier.BOOST -> {
                message = context.getString(
                    R.string.rb_release_date_picker_fast_lane_message,
                    context.getString(R.string.tier_lbl_boost),
                    plusDays.toString(),
                    date.toDefaultFormatWithDayOfTheWeek(),
                )
            }
            Tier.PRO -> {
                message = context.getString(
                    R.string.rb_release_date_picker_fast_lane_message,
                    context.getString(R.string.tier_lbl_pro),
                    plusDays.toString(),
                    date.toDefaultFormatWithDayOfTheWeek(),
                )
            }
            else -> {}
        }
    }
    return message
}

/**
 * Builds the full zone list on the IO dispatcher and hands it to the store on the main dispatcher.
 */
private suspend fun loadTimeZones(
    dispatcher: Dispatcher,
) {
    withContext(Dispatchers.IO) {
        // Creates a TimeZone for each available zone id and sorts by id, so the list order is the
        // same on every load.
        val timeZoneList = TimeZone.availableZoneIds.map { timeZoneId -> TimeZone.of(timeZoneId) }.sortedBy { it.id }
        // This launch is a child of the withContext scope, so loadTimeZones returns only after the
        // list has been dispatched. The dispatch itself runs on the main thread.
        launch(Dispatchers.Main) {
            updateTimeZoneList(dispatcher, timeZoneList)
        }
    }
}

/**
 * A null time is left unset. The comparisons are strict, so a time equal to a bound is kept.
 */
private fun updateReleaseTimeIfInvalid(
    time: LocalTime?,
    minTime: LocalTime,
    maxTime: LocalTime,
    dispatcher: Dispatcher,
) {
    if (time == null) return
    // Hours and minutes are both compared. A time of 02:30 against a minimum of 02:45 is replaced
    // by 02:45, as is a time of 01:50 against that minimum.
    when {
        // Dispatches only for an out-of-range time, so a valid time causes no store update and
        // cannot start another clamping cycle.
        time < minTime -> dispatcher(RBAction.SetReleaseTime(minTime))
        time > maxTime -> dispatcher(RBAction.SetReleaseTime(maxTime))
    }
}

/**
 * Stores the loaded zones in the config state, where the screen's timeZoneList selector picks them
 * up for the world time rows.
 */
private fun updateTimeZoneList(
    dispatcher: Dispatcher,
    timeZoneList: List<TimeZone>,
) {
    dispatcher(ConfigAction.SetAvailableTimeZoneList(timeZoneList))
}
