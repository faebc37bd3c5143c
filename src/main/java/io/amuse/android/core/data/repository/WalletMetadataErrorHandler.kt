package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs the failure and falls back to an empty release list.
internal suspend fun FlowCollector<List<WalletMetadataRelease>>.handleWalletMetadataError(e: Throwable) {
    // An empty list, not an exception, reaches downstream, so the split count becomes zero.
    Timber.e(e)
    emit(emptyList())
}
