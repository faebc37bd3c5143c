/*
 * Adds a second view model to the base binding fragment, bound to the layout's sharedViewModel
 * variable after the base view is created.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import io.amuse.android.BR

abstract class SharedViewModelFragment<V : ViewDataBinding, T : ViewModel, S : ViewModel> :
    BaseViewModelBindingFragment<V, T>() {

    /**
     * Read once per view creation when it is bound.
     */
    abstract val sharedViewModel: S

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs first so the inherited dataBinding is in place before the extra variable is set.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binding variable id of the shared view model
        dataBinding.setVariable(BR.sharedViewModel, sharedViewModel)
        return view
    }
}
