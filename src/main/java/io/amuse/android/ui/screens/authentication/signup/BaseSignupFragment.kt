/*
 * Base for signup page fragments that share a SignupViewModel; subclasses override onNextClicked,
 * which does nothing by default.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.BaseViewModelBindingFragment

abstract class BaseSignupFragment<V : ViewDataBinding> : BaseViewModelBindingFragment<V, SignupViewModel>() {

    lateinit var listener: SignupPageListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the parent is not a SignupPageListener, and listener stays unset
        // until onCreate has run.
        listener = getParent(this) as SignupPageListener
    }

    override fun getBindingVariable(): Int = 4

    open fun onNextClicked() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
