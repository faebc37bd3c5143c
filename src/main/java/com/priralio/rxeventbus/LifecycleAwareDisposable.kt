/*
 * Ties Rx subscriptions to an Android lifecycle: once registered as an observer, it collects each
 * added disposable and disposes them all when the owner reaches ON_DESTROY.
 */
package com.priralio.rxeventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

class LifecycleAwareDisposable : LifecycleObserver, RxDisposableContainer {

    private val disposableCollector = DisposableCollector()

    override fun addRxSubscription(disposable: Disposable) {
        disposableCollector.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        disposableCollector.clear()
    }
}
