/*
 * Holds app-wide configuration as one serializable, immutable value: accepted audio MIME types,
 * track versions, takedown reasons, team roles, and the countries, time zones and American states
 * lists. Country, time zone and state lists start empty, with countriesLoading true. Other lists
 * get defaults from enum entries or fixed values.
 */
package io.amuse.android.domain.redux.config

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.model.track.redux.TrackVersion
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Serializable
data class ConfigState(
    val countriesList: List<Country> = emptyList(),
    val countriesLoading: Boolean = true,
    val audioMimeTypeList: List<String> = listOf(
        "audio/wav",
        "audio/x-wav",
        "audio/wave",
        "audio/x-pn-wav",
        "audio/vnd.wave",
        "audio/flac"
    ),
    val trackVersionList: List<TrackVersion> = TrackVersion.entries.toList(),
    val availableTimeZoneList: List<TimeZone> = emptyList(),
    val americanStates: List<AmericanState> = emptyList(),
    val refreshWalletExpireDuration: Duration = 4.toDuration(DurationUnit.HOURS),
    val fixMeBannerInterval: Long = 2.toDuration(DurationUnit.DAYS).inWholeMilliseconds,
    val releasesForceUpdateInterval: Duration = 4.toDuration(DurationUnit.HOURS),
    val takeDownReasonList: List<TakedownReason> = TakedownReason.entries,
    val availableTeamRoles: List<TeamRoleType> = listOf(
        TeamRoleType.ADMIN,
        TeamRoleType.MEMBER,
        TeamRoleType.SPECTATOR
    )
)
