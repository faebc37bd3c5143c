/*
 * Routes an Rx disposable to a cleanup container chosen by the type of the object passed as its
 * parent. Containers take it directly, each lifecycle owner shares one LifecycleAwareDisposable,
 * and views and view holders are redirected through their context. Application parents and
 * unmatched types leave the disposable untracked.
 */
package io.amuse.android.util.rx

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.priralio.rxeventbus.RxDisposableContainer
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import timber.log.Timber

@Suppress("unused")
class MagicLifecycleDisposable {
    /**
     * Weak keys let a parent be garbage collected without this map holding it, and its entry then
     * drops out.
     */
    private val map: WeakHashMap<Any, LifecycleAwareDisposable> = WeakHashMap()

    fun add(parent: Any, disposable: Disposable) {
        if (parent is Application) {
            /*
                Application lifecycle is never destroyed, we can't provide
                cleanup and must expect leaks.
            */
            return
        }

        if (parent is RxDisposableContainer) {
            parent.addRxSubscription(disposable)
            return
        }

        // Checked before the LifecycleOwner branch so each owner gets one container and one
        // observer, however many disposables are added.
        if (map.containsKey(parent)) {
            map[parent]?.addRxSubscription(disposable)
            return
        }

        if (parent is LifecycleOwner) {
            val lifecycleAwareDisposable = LifecycleAwareDisposable()
            lifecycleAwareDisposable.addRxSubscription(disposable)
            parent
                .lifecycle
                .addObserver(lifecycleAwareDisposable)
            map[parent] = lifecycleAwareDisposable
            return
        }


        if (parent is RecyclerView.ViewHolder) {
            val context = parent.itemView.context
            this.add(context, disposable)
            Timber.tag(LOG_TAG).w("Adding disposables via view will tie them to context(Activity)")
            return
        }

        // A View created with the application context lands in the Application branch on the
        // recursive call, so its disposable is never cleaned up.
        if (parent is View) {
            val context = parent.context
            this.add(context, disposable)
            Timber.tag(LOG_TAG).w("Adding disposables via view will tie them to context(Activity)")
            return
        }

        Timber.tag(LOG_TAG).e(
            "Disposing not implemented, add disposable logic for object [${parent.javaClass.simpleName}]: $parent"
        )

    }

    companion object {
        private val LOG_TAG = MagicLifecycleDisposable::class.java.simpleName
    }
}
