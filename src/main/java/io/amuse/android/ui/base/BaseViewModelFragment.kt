/*
 * Fragment base that injects itself on attach, inflates the subclass layout under the given
 * container and gets its view model from the injected factory. Rx subscriptions registered through
 * addViewSubscription are tied to the view's lifetime: onDestroyView clears them, while the
 * container stays usable for the next view.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseViewModelFragment<T : ViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T
        private set

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach; unless a subclass overrides inject,
        // viewModelFactory stays unset and onCreateView throws.
        inject(App.appComponent)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutRes(), container, false)
        // Fetched after inflation and again on every onCreateView, so code run during inflation
        // can't use it.
        viewModel = getViewModel(viewModelFactory)

        return view
    }
    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}

    private val viewCompositeDisposable = CompositeDisposable()

    /**
     * Returns the result of add, which is false only once the container is disposed; here it is
     * only cleared, so adds keep succeeding.
     */
    fun addViewSubscription(disposable: Disposable) = viewCompositeDisposable.add(disposable)

    override fun onDestroyView() {
        super.onDestroyView()
        viewCompositeDisposable.clear()
    }
}
