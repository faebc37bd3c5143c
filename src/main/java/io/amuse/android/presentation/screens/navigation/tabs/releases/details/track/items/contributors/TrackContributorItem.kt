/*
 * Wraps a Contributor for one row and joins its readable role names with commas, turning null
 * roles into empty strings.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors

import io.amuse.android.domain.model.track.contributor.Contributor

class TrackContributorItem(
    val contributor: Contributor,
) {
    fun getRolesString() = contributor.roles.joinToString(", ") {
        it?.toReadable() ?: ""
    }
}
