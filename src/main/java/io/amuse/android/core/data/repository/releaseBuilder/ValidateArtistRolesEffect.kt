/*
 * Passes the action's artist list and role list to validateContributorRoles, and suspends until
 * validation finishes.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction

internal suspend fun ContributorBuilderRepository.validateArtistRolesEffect(
    action: ContributorBuilderAction.ValidateArtistRoles,
) {
    validateContributorRoles(action.artistList, action.roleList)
}
