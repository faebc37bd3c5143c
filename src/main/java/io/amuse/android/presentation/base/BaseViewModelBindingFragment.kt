/*
 * A fragment base that inflates layoutRes with data binding in onCreateView, binds viewModel to
 * the layout's viewModel variable and ties the binding to the view lifecycle.
 * isDataBindingInitialized lets callers check the lateinit binding before touching it.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import io.amuse.android.BR

abstract class BaseViewModelBindingFragment<V : ViewDataBinding, T : ViewModel?> : BaseFragment() {

    lateinit var dataBinding: V

    /**
     * Reading dataBinding before onCreateView throws, so code that can run earlier should check
     * this first.
     */
    val isDataBindingInitialized: Boolean get() = ::dataBinding.isInitialized

    /**
     * Called whenever the viewModel should be provided
     */
    abstract val viewModel: T

    /**
     * Root XML of the binding
     */
    @get:LayoutRes abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        dataBinding.setVariable(BR.viewModel, viewModel)
        // The view lifecycle owner stops LiveData observation when the view is destroyed, even
        // while the fragment itself lives on, e.g. on the back stack.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
}
