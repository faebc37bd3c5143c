/*
 * Logs the error with Timber, then emits a PayeeData with both fields null instead.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.hyperwallet.PayeeData

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<PayeeData>.emitHyperWalletPayeeError(error: Throwable) {
    Timber.e(error)
    emit(PayeeData(null, null))
}
