/*
 * A suspending helper that forwards a release refresh for one UPC to the view model, along with
 * the caller's scope.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.insight.viewmodel.InsightsReleaseDetailViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun refreshRelease(
    releaseDetailViewModel: InsightsReleaseDetailViewModel,
    coroutineScope: CoroutineScope,
    upc: String
) {
    releaseDetailViewModel.refresh(coroutineScope, upc)
}
