/*
 * Validates the new search text as a contributor name, then sets relatedArtistRefresh to true. The
 * validation call finishes before the flag changes.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import kotlinx.coroutines.flow.update

internal suspend fun ContributorBuilderRepository.setContributorSearchValueEffect(
    action: ContributorBuilderAction.SetContributorSearchValue,
) {
    validateContributorName(action.searchField)
    relatedArtistRefresh.update { true }
}
