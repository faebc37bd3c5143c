/*
 * Merges nine section states into one flag that is true while any section is not SUCCESS; each
 * flag waits 500 ms, and a false flag re-saves the artist's settings as enabled.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Once every insight section has loaded successfully, the stored settings are updated for the artist.
internal suspend fun InsightRepository.observeInsightSettings(artistId: Long) {
    // Emits again whenever any of the nine states changes.
    combine(
        _dailyState,
        _countriesState,
        _playlistState,
        _topTracksState,
        _latestReleasesState,
        _topReleasesState,
        _storesBreakdownState,
        _storesTrendCardsState,
        _summaryHeaderState,
    ) { states ->
        states.any { it != State.SUCCESS }
    }.map {
        delay(500)
        it
    }.collectLatest {
        if (it) return@collectLatest
        val tempSettings = currentSettings(artistId).first()?.copy(
            isEnabled = true
        )
        // Nothing is written when the artist has no stored settings.
        tempSettings?.let {
            insightSettingsDao.insert(it)
        }
    }
}
