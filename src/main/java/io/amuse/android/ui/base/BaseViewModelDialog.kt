/*
 * Dialog fragment base that injects itself on attach, then in onCreateView gets its view model
 * from the injected factory before inflating the subclass layout with no parent.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import javax.inject.Inject

abstract class BaseViewModelDialog<T : ViewModel> : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T
        private set

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory exists when onCreateView reads it; a
        // subclass that doesn't override inject leaves it unset.
        inject(App.appComponent)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every onCreateView, so viewModel stays unset until the first view is
        // created.
        viewModel = getViewModel(viewModelFactory)
        // Inflated without a parent; the dialog's window hosts the returned view.
        return inflater.inflate(getLayoutRes(), null, false)
    }

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
