/*
 * Fragment base that adds a second, shared view model next to the one from
 * BaseViewModelBindingFragment and binds it to its own variable. In onCreateView the shared model
 * is fetched first, then the superclass inflates and binds its own model, and only then is the
 * shared model bound.
 */
package io.amuse.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class SharedViewModelFragment<V : ViewDataBinding, T : ViewModel, S : ViewModel> : BaseViewModelBindingFragment<V, T>() {

    protected lateinit var sharedViewModel: S
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sharedViewModel = getSharedViewModel(viewModelFactory)

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // This must follow super.onCreateView, because dataBinding throws until the superclass has
        // inflated the binding.
        dataBinding.setVariable(getSharedBindingVariable(), sharedViewModel)

        return view
    }

    abstract fun getSharedBindingVariable(): Int

    abstract fun getSharedViewModel(factory: ViewModelProvider.Factory): S

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
