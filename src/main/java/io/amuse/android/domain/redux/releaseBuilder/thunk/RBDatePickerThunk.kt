/*
 * Works out the release-date parameters for the date picker and sends them to the store in one
 * action. The date calculator comes from the Hilt entry point. The user's tier selects the
 * suggested release date, the minimum date and the distribution offset. That work runs on the
 * default dispatcher, and the result is dispatched back on the main thread.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.reduxkotlin.TypedStore

suspend fun calculateReleaseDatesThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    tier: Tier,
    date: LocalDate?
) {
    val calculator = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        ).provideDateCalculator()
    withContext(Dispatchers.Default) {
        // The free tier always takes the suggested date and ignores the passed date. Other tiers
        // keep the passed date if it is still valid.
        val releaseDate = if (tier == Tier.FREE) {
            calculator.suggestedDate(tier = tier)
        } else {
            updateDateIfInvalid(date, tier, calculator)
        }
        val minDate = calculator.minDate(tier = tier)
        val maxDate = calculator.maxDate()
        // The when covers the three Tier values, so each tier maps to its own day offset from the
        // calculator.
        val distributeIn = when(tier) {
            Tier.FREE -> calculator.plusDays
            Tier.BOOST -> calculator.plusDaysBoost
            Tier.PRO -> calculator.plusDaysPro
        }
        // The store is updated on the main thread. With immediate, the dispatch runs at once when
        // already on main instead of being posted.
        withContext(Dispatchers.Main.immediate) {
            // No time is picked here: the time is the date's UTC midnight in the device's zone, as
            // ReleaseBuilderRepository sets it for a fresh date.
            dispatch(
                DistributionAction.SetUpReleaseDateParams(minDate, maxDate, releaseDate, releaseDate.atStartOfDayIn(TimeZone.UTC).toLocalDateTime(TimeZone.currentSystemDefault()).time, distributeIn)
            )
        }
    }
}

private fun updateDateIfInvalid(
    date: LocalDate?,
    tier: Tier,
    calculator: ReleaseDateCalculator
): LocalDate {
    val newReleaseDate = calculator.suggestedDate(tier = tier)
    // A null date makes the comparison false, so the suggestion is used. A date equal to the
    // suggestion is kept because the check is >=.
    return if (date?.let { it >= newReleaseDate } == true) {
        date
    } else {
        newReleaseDate
    }
}
