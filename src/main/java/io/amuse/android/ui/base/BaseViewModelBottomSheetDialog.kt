/*
 * Bottom sheet dialog base that injects itself on attach, then in onCreateView inflates the
 * subclass layout and gets the view model from the injected factory. It keeps a
 * CompositeDisposable that onDestroyView clears.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseViewModelBottomSheetDialog<T : ViewModel> : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T
        private set

    override fun onAttach(context: Context) {
        // Injection must come before onCreateView reads viewModelFactory; the default inject is
        // empty, so a subclass has to override it.
        inject(App.appComponent)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the container usable, so a second onCreateView on this instance can reuse
        // it.
        viewCompositeDisposable.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container for layout parameters but not attached, since the
        // fragment framework attaches the returned view.
        val view = inflater.inflate(getLayoutRes(), container, false)
        // Assigned on each onCreateView, so viewModel is unset until the first view is created.
        viewModel = getViewModel(viewModelFactory)
        return view
    }

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}

    private val viewCompositeDisposable = CompositeDisposable()
}
