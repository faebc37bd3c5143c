/*
 * A dialog fragment base without data binding: onCreateView inflates layoutRes plainly and Rx
 * subscriptions from addRxSubscription are cleared in onDestroyView. viewModel is declared for
 * subclasses, and no method here reads it.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModelDialog<T : ViewModel?> : DialogFragment(), RxDisposableContainer {

    private val bag = CompositeDisposable()

    abstract val viewModel: T

    override fun addRxSubscription(disposable: Disposable?) {
        disposable?.let { bag.add(disposable) }
    }

    /**
     * Root XML of the layout
     */
    @get:LayoutRes abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent no layout params are taken from a container; the root's own sizes
        // apply.
        return inflater.inflate(layoutRes, null, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bag.clear()
    }
}
