/*
 * Dialog fragment base that inflates a data-binding layout in onCreateView, gets the view model
 * from the injected factory and sets it as the binding variable the subclass names. The binding is
 * held only between onCreateView and onDestroyView, and Rx subscriptions added through
 * addViewSubscription are cleared when the view is destroyed. show is overridden to add the dialog
 * with a commit that tolerates state loss.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseViewModelBindingDialog<V : ViewDataBinding, T : ViewModel> : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: V? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    protected val dataBinding get() = _binding!!

    protected lateinit var viewModel: T
        private set

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is ready when onCreateView
        // reads it.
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
        // Dropping the binding here releases the view hierarchy while the fragment instance itself
        // can stay alive.
        _binding = null
        // clear disposes the current subscriptions but leaves the container open, so a recreated
        // view can add new ones.
        viewCompositeDisposable.clear()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, in which case the addition can be lost on restore; an IllegalStateException
            // is printed instead of crashing.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) { e.printStackTrace() }
    }
}
