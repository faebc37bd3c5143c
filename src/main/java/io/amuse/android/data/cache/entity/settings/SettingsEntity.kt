/*
 * Cached settings; the instant releases were last refreshed is null unless set.
 */
package io.amuse.android.data.cache.entity.settings

import kotlinx.datetime.Instant

data class SettingsEntity(
    val releasesLastRefreshTimestamp: Instant? = null,
)
