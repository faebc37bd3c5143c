/*
 * Validates the action's name. A null name is replaced with an empty string, so validation never
 * receives null.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction

internal suspend fun ContributorBuilderRepository.validateContributorNameEffect(
    action: ContributorBuilderAction.ValidateContributorName,
) {
    validateContributorName(action.name.orEmpty())
}
