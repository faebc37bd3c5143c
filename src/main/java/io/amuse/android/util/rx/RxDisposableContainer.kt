package io.amuse.android.util.rx

import io.reactivex.disposables.Disposable

/**
 * Holds Rx subscriptions so their owner can dispose of them when it ends.
 */
interface RxDisposableContainer {
    fun addRxSubscription(disposable: Disposable?)
}
