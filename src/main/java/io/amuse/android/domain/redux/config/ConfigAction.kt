/*
 * Defines the actions that change configuration state: the country list and its loading flag,
 * available time zones and American states.
 */
package io.amuse.android.domain.redux.config

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.country.Country
import kotlinx.datetime.TimeZone

sealed class ConfigAction : BaseAction {
    /**
     * configReducer has no branch for this action, so it leaves state unchanged.
     */
    object LoadCountries : ConfigAction()
    data class SetCountries(val countries: List<Country>) : ConfigAction()
    data class SetLoadingCountries(val state: Boolean) : ConfigAction()
    data class SetAvailableTimeZoneList(val timeZoneList: List<TimeZone>) : ConfigAction()
    data class SetAmericanStates(val americanStates: List<AmericanState>) : ConfigAction()
}
