/*
 * Lets an object take Rx disposables itself; MagicLifecycleDisposable checks for this first.
 */
package com.priralio.rxeventbus

import io.reactivex.disposables.Disposable

interface RxDisposableContainer {
    fun addRxSubscription(disposable: Disposable)
}
