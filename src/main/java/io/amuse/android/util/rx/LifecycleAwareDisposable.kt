/*
 * Collects Rx disposables and clears the collector when the observed lifecycle is destroyed, so
 * the subscriptions end with their owner.
 */
package io.amuse.android.util.rx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.priralio.rxeventbus.DisposableCollector
import com.priralio.rxeventbus.RxDisposableContainer
import io.reactivex.disposables.Disposable

class LifecycleAwareDisposable : RxDisposableContainer, DefaultLifecycleObserver {

    private val disposableCollector = DisposableCollector()

    override fun addRxSubscription(disposable: Disposable) {
        disposableCollector.add(disposable)
    }

    /**
     * Runs only after this is registered as a lifecycle observer, as MagicLifecycleDisposable
     * does.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposableCollector.clear()
    }
}
