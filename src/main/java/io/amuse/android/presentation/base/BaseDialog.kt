/*
 * Base for data-bound dialogs: onCreateView inflates the subclass's layoutRes and ties the binding
 * to the view's lifecycle. Rx subscriptions passed to addRxSubscription are collected and then
 * disposed when the view is destroyed.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseDialog<V: ViewDataBinding> : DialogFragment(), RxDisposableContainer {

    @get:LayoutRes
    abstract val layoutRes: Int

    private var bag = CompositeDisposable()
    lateinit var dataBinding: V

    override fun addRxSubscription(disposable: Disposable?) {
        if (disposable != null)
        bag.add(disposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes every held subscription but keeps the container usable, so a recreated
        // view can add new ones.
        bag.clear()
    }


}
