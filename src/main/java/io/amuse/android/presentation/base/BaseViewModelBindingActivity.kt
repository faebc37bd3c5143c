/*
 * An activity base that inflates layoutRes with data binding in onCreate, binds viewModel to the
 * layout's viewModel variable and makes the activity the binding's lifecycle owner. Rx
 * subscriptions passed to addRxSubscription are cleared in onDestroy.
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
 * Handy Activity with pre-binded viewmodel for usage when you have most of your screen handled in the viewmodel with databinding
 */
abstract class BaseViewModelBindingActivity<V : ViewDataBinding, T : ViewModel> : AppCompatActivity(), RxDisposableContainer {

    lateinit var dataBinding: V
    private val bag = CompositeDisposable()

    override fun addRxSubscription(disposable: Disposable?) {
        disposable?.let { bag.add(disposable) }
    }

    abstract val viewModel: T

    /**
     * Root XML of the binding
     */
    @get:LayoutRes abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBinding is lateinit and set only here, so reading it before onCreate throws;
        // viewModel is read on the next line and must be ready by then.
        dataBinding = DataBindingUtil.setContentView(this, layoutRes)
        dataBinding.setVariable(BR.viewModel, viewModel)
        // A lifecycle owner lets LiveData used in layout expressions be observed and refresh the
        // views.
        dataBinding.lifecycleOwner = this
    }


    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
    }
}
