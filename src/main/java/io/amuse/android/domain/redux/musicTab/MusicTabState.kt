/*
 * Holds the music tab's serializable state: releases split into in-progress, delivered, taken-down
 * and search-result lists, plus search text, selected tab, loading flags and last update time.
 */
package io.amuse.android.domain.redux.musicTab

import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so MusicTabState() starts with empty lists, the IN_PROGRESS tab and
 * every ReleaseTab available.
 */
@Serializable
data class MusicTabState(
    val inProgressReleaseList: List<Release> = listOf(),
    val deliveredReleaseList: List<Release> = listOf(),
    val takenDownReleaseList: List<Release> = listOf(),
    val foundReleaseList: List<Release> = listOf(),
    val inProgressBadgeShown: Boolean = false,
    val searchField: String = "",
    val currentTab: ReleaseTab = ReleaseTab.IN_PROGRESS,
    val isLoading: Boolean = false,
    val availableTabs: List<ReleaseTab> = ReleaseTab.entries,
    val lastUpdate: Instant? = null,
    val searchScreenLoading: Boolean = false,
    val releaseSearchIsShown: Boolean = false
) {
    /**
     * Checks only deliveredReleaseList; false when it is empty.
     */
    fun hasReleasedInStores() = deliveredReleaseList.any { it.status == ReleaseStatus.RELEASED }
}
