/*
 * Listens to the shared action bus for as long as its scope lives and turns three kinds of actions
 * into follow-up actions that are dispatched on the main thread. A release-date calculation
 * request is resolved with a fresh ReleaseDateCalculator into date limits, a chosen date and time,
 * and the tier's day offset. World-time-calculator time zone changes, from both the release
 * builder and edit release, are answered with a model that holds the release moment converted into
 * the picked zone, keeping the incoming index.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import io.amuse.android.presentation.compose.util.formatToPretty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import javax.inject.Provider

/**
 * Listening starts in init, so simply constructing the object subscribes it. The default scope
 * uses a SupervisorJob, so a failing child coroutine does not cancel the scope.
 */
class ReleaseBuilderRepository(
    private val actionBus: ActionBusMiddleware,
    private val dateCalculatorProvider: Provider<ReleaseDateCalculator>,
    private val dispatchWrapper: DispatchWrapper,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    init {
        scope.launch {
            // collectLatest cancels the handler for the previous action when a new one arrives,
            // including any coroutine it launched.
            actionBus.actionStack.collectLatest { action ->
                when (action) {
                    is DistributionAction.CalculateReleaseDate -> {
                        // Runs as a child of the handler, so a newer action cancels an unfinished
                        // refresh.
                        launch(Dispatchers.IO) {
                            refreshReleaseDate(action.userTier, action.selectedDate, action.selectedTime)
                        }
                    }

                    is RBAction.SetWorldTimeCalculatorTimeZone -> {
                        val updatedModel = updateWTCModelByDateAndTime(
                            action.wtcModel,
                            action.releaseDate,
                            action.releaseTime,
                        )
                        // The index is passed back unchanged so that the resulting action
                        // identifies the same calculator entry as the request.
                        dispatchWrapper.dispatchOnMain(RBAction.SetWorldTimeCalculatorModel(updatedModel, action.index))
                    }

                    is EditReleaseAction.SetWorldTimeCalculatorTimeZone -> {
                        val updatedModel = updateWTCModelByDateAndTime(
                            action.wtcModel,
                            action.releaseDate,
                            action.releaseTime,
                        )
                        dispatchWrapper.dispatchOnMain(
                            EditReleaseAction.SetWorldTimeCalculatorModel(
                                updatedModel,
                                action.index
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun refreshReleaseDate(
        tier: Tier,
        date: LocalDate?,
        time: LocalTime?,
    ) {
        val dateCalculator = dateCalculatorProvider.get()
        // FREE always gets the suggested date and ignores the selection; other tiers keep their
        // selection unless it is missing or too early.
        val updatedDate = if (tier == Tier.FREE) {
            dateCalculator.suggestedDate(tier = tier)
        } else {
            updateDateIfInvalid(date, tier, dateCalculator)
        }
        // Also true when date was null, because updatedDate is never null, so a replaced or
        // missing date always gets a fresh default time.
        val updatedTime = if (updatedDate != date || time == null) {
            releaseTimeAtTimeZone(updatedDate)
        } else {
            time
        }

        val minDate = dateCalculator.minDate(tier = tier)
        val maxDate = dateCalculator.maxDate()
        // Exhaustive over Tier, so a new tier needs its own branch here.
        val plusDays = when (tier) {
            Tier.FREE -> dateCalculator.plusDays
            Tier.BOOST -> dateCalculator.plusDaysBoost
            Tier.PRO -> dateCalculator.plusDaysPro
        }
        dispatchWrapper.dispatchOnMain(
            DistributionAction.SetUpReleaseDateParams(
                minDate,
                maxDate,
                updatedDate,
                updatedTime,
                plusDays
            )
        )
    }

    /**
     * Only the clock time is kept: on a UTC+2 device this gives 02:00, and on UTC-5 it gives
     * 19:00, dropping the previous-day date.
     */
    private fun releaseTimeAtTimeZone(date: LocalDate): LocalTime {
        // start of the day in UTC, expressed as local time in the device's time zone
        return date.atStartOfDayIn(TimeZone.UTC)
            .toLocalDateTime(TimeZone.currentSystemDefault()).time
    }

    private fun updateDateIfInvalid(
        date: LocalDate?,
        tier: Tier,
        calculator: ReleaseDateCalculator,
    ): LocalDate {
        val suggestedDate = calculator.suggestedDate(tier = tier)
        // For example, with a suggested date of the 10th, a pick of the 8th becomes the 10th,
        // while a pick of the 12th stays.
        return if (date == null || date < suggestedDate) suggestedDate else date
    }

    private fun updateWTCModelByDateAndTime(
        wtcModel: WorldTimeCalculatorModel,
        releaseDate: LocalDate?,
        releaseTime: LocalTime?
    ): WorldTimeCalculatorModel {
        val pickedTimeZone = wtcModel.pickedTimeZone
        // Without a picked zone, the model's existing timeZoneValue is kept as the label.
        val pickedTimeZonePrettyName =
            pickedTimeZone?.formatToPretty() ?: wtcModel.timeZoneValue
        // Conversion needs date, time and zone together; otherwise localDateTime is reset to null.
        val releaseDateTimeConverted = if (
            releaseDate != null
            && releaseTime != null
            && pickedTimeZone != null
            && wtcModel.pickedTimeZone != null
        ) {
            // The selected date and time are read as device-local wall time, and that instant is
            // then expressed in the picked zone.
            dateCalculatorProvider.get().dateTimeInTimezone(
                releaseDate.atTime(releaseTime)
                    .toInstant(TimeZone.currentSystemDefault()),
                pickedTimeZone
            )
        } else {
            null
        }

        return wtcModel.copy(
            timeZoneValue = pickedTimeZonePrettyName,
            pickedTimeZone = pickedTimeZone,
            localDateTime = releaseDateTimeConverted
        )
    }
}
