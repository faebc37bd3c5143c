package io.amuse.android.util.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Collects subscriptions for one lifecycle owner and clears them all when that owner is destroyed.
 */
class LifecycleAwareDisposable : RxDisposableContainer, DefaultLifecycleObserver {

    private val disposableCollector = DisposableCollector()

    override fun addRxSubscription(disposable: Disposable) {
        disposableCollector.add(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposableCollector.clear()
    }
}
