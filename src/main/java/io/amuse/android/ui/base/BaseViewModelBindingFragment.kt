/*
 * Fragment base that inflates a data-binding layout under the given container, gets its view model
 * from the injected factory and binds it to the variable the subclass names. The binding is held
 * only for the view's lifetime and subscriptions added through addViewSubscription are cleared
 * with the view, while viewModel stays set after the view is destroyed.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseViewModelBindingFragment<V : ViewDataBinding, T : ViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: V? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    protected val dataBinding get() = _binding!!

    /**
     * Reassigned on every onCreateView, so after a view is recreated it holds whatever
     * getViewModel returns at that point.
     */
    lateinit var viewModel: T
        protected set

    override fun onAttach(context: Context) {
        inject(App.appComponent)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        viewModel = getViewModel(viewModelFactory)

        dataBinding.setVariable(getBindingVariable(), viewModel)

        return dataBinding.root
    }

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}

    private val viewCompositeDisposable = CompositeDisposable()

    fun addViewSubscription(disposable: Disposable) = viewCompositeDisposable.add(disposable)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear rather than dispose, so a recreated view can still register new subscriptions.
        viewCompositeDisposable.clear()
    }

    /**
     * Lets callers check first, since reading viewModel before the first onCreateView throws.
     */
    fun isViewModelInitialized() = ::viewModel.isInitialized
}
