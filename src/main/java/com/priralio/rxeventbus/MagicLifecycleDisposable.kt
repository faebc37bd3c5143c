/*
 * Routes a disposable to whatever can dispose of it for a given parent object. Containers take it
 * directly. Each lifecycle owner gets one LifecycleAwareDisposable observer, which is cached per
 * owner. Views and view holders are resolved to their context, and the call is retried with that
 * context.
 */
package com.priralio.rxeventbus

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

class MagicLifecycleDisposable {

    companion object {
        private val LOG_TAG: String = MagicLifecycleDisposable::class.java.simpleName
    }

    /**
     * Weak keys let a cached observer be dropped once its owner is garbage collected, and repeat
     * adds for the same owner reuse one observer.
     */
    private val map = WeakHashMap<Any, LifecycleAwareDisposable>()

    fun add(parent: Any, disposable: Disposable) {
        if (parent is RxDisposableContainer) {
            parent.addRxSubscription(disposable)
            return
        } else if (map.containsKey(parent)) {
            map[parent]?.addRxSubscription(disposable)
            return
        } else if (parent is LifecycleOwner) {
            val observer = LifecycleAwareDisposable()
            observer.addRxSubscription(disposable)
            (parent as LifecycleOwner).lifecycle.addObserver(observer)
            map[parent] = observer
            return
        } else if (parent is RecyclerView.ViewHolder) {
            val parentContext = (parent as RecyclerView.ViewHolder).itemView.context
            // Recurses with the context; only a context that matches an earlier branch keeps the
            // disposable, otherwise the call ends at the error log.
            add(parentContext, disposable)

            Log.w(LOG_TAG, "Adding disposables via view will tie them to context(Activity)")
            return
        }

        if (parent is View) {
            val parentContext = (parent as View).context
            add(parentContext, disposable)

            Log.w(LOG_TAG, "Adding disposables via view will tie them to context(Activity)")
            return
        }

        // For an unsupported parent the disposable is only logged, neither stored nor disposed.
        Log.e(LOG_TAG, "Disposing not implemented, add disposable logic for object [" + parent.javaClass.getSimpleName() + "]: " + parent)
    }
}
