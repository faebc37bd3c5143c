/*
 * Dialog base that builds its view through data binding and binds viewModel into it. Rx
 * subscriptions belong to the view, not the fragment: onDestroyView clears them, so a recreated
 * view starts with an empty bag.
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
import androidx.lifecycle.ViewModel
import io.amuse.android.BR
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Dialog with a typed binding of [layoutRes] whose viewModel variable is bound to [viewModel].
 */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : ViewModel> : DialogFragment(), RxDisposableContainer {

    lateinit var dataBinding: B
    private val bag = CompositeDisposable()

    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun addRxSubscription(disposable: Disposable?) {
        disposable?.let { bag.add(disposable) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on each view creation; after onDestroyView it still points at the old
        // binding.
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        dataBinding.setVariable(BR.viewModel, viewModel)
        // The view's lifecycle owner rather than the fragment's, so layout observers stop when the
        // view is destroyed even while the fragment lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscriptions but keeps the bag usable for the next view.
        bag.clear()
    }
}
