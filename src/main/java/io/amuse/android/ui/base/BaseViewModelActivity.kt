/*
 * Base activity that, in onCreate, lets a subclass inject itself, sets the subclass layout as
 * content and then gets its view model from the injected factory. The base context is wrapped
 * first by ViewPumpContextWrapper and then by Sydalio before the activity attaches it.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

abstract class BaseViewModelActivity<T : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject runs before super.onCreate so viewModelFactory is set by the time getViewModel
        // reads it; the default inject does nothing, so a subclass that doesn't override it leaves
        // the lateinit factory unset and the read below throws.
        inject(App.appComponent)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        // The view model is assigned after setContentView, so code that runs during layout
        // inflation must not read viewModel.
        viewModel = getViewModel(viewModelFactory)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)))
    }

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}
}
