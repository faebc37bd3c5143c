/*
 * Forwards each ranked country list from the countries pipeline into the view model's country
 * state flow. It rewraps the holder and state as a NetworkStateHolder without changing them.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.component.ItemHolder
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel

internal class MonitorCountriesCollector(private val viewModel: InsightsReleaseDetailViewModel) {
    suspend operator fun invoke(itemHolders: RestStateHolder<List<ItemHolder>>) {
        viewModel.releaseCountriesStateFlow.tryEmit(NetworkStateHolder(itemHolders.holder, itemHolders.state))
    }
}
