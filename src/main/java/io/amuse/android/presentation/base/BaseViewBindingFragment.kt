/*
 * Adds data binding to BaseFragment: the subclass's layoutRes is inflated without attaching it to
 * the container. viewBinding is tied to the view lifecycle and must not be read before
 * onCreateView runs.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseViewBindingFragment<V : ViewDataBinding> : BaseFragment() {

    @get:LayoutRes
    abstract val layoutRes: Int

    lateinit var viewBinding: V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

}
