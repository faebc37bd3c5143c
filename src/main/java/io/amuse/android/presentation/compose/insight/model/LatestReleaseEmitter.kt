/*
 * Hands a combined release state to the view model's latestReleaseStateFlow, turning the
 * RestStateHolder into a NetworkStateHolder.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsMusicViewModel

class LatestReleaseEmitter(
    private val viewModel: InsightsMusicViewModel
) {
    suspend operator fun invoke(restState: RestStateHolder<List<ItemHolder>>) {
        // Items and state move over field by field, and the result of tryEmit is not checked.
        viewModel.latestReleaseStateFlow.tryEmit(NetworkStateHolder(restState.holder, restState.state))
    }
}
