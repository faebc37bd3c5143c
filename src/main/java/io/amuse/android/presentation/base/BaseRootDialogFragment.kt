/*
 * Dialog base that inflates its layout through data binding and returns the binding root as the
 * view; subclasses bind any variables themselves.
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

/**
 * Dialog with a typed binding of [layoutRes] and no view model.
 */
abstract class BaseRootDialogFragment<B : ViewDataBinding> : DialogFragment() {

    lateinit var dataBinding: B

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every view creation, so it always refers to the current view.
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Ties layout observers to the view's lifecycle, not the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
}
