/*
 * Base activity that inflates its layout through data binding, hands the layout its view model and
 * holds Rx subscriptions until destruction. onCreate reads layoutRes and viewModel once, in that
 * order.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import io.amuse.android.BR
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity with a typed binding of [layoutRes] whose viewModel variable is bound to [viewModel].
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity(), RxDisposableContainer {

    lateinit var dataBinding: B
    private val bag = CompositeDisposable()

    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun addRxSubscription(disposable: Disposable?) {
        disposable?.let { bag.add(disposable) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBinding is assigned only here, so reading it before onCreate throws.
        dataBinding = DataBindingUtil.setContentView(this, layoutRes)
        dataBinding.setVariable(BR.viewModel, viewModel)
        // With a lifecycle owner set, LiveData used in the layout updates the views.
        dataBinding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every collected subscription but leaves the bag usable.
        bag.clear()
    }
}
