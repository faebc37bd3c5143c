/*
 * Base activity that sets a data-binding layout as content and hands its view model to that
 * binding. onCreate keeps a fixed order: subclass injection, then creating the binding, then
 * getting the view model from the injected factory, then setting that view model as the binding
 * variable the subclass names. The binding gets this activity as its lifecycle owner.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.core.di.component.AppComponent
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseViewModelBindingActivity<V : ViewDataBinding, T : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: T
        protected set

    lateinit var dataBinding: V
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject has to fill viewModelFactory here; the empty default leaves it unset, and the
        // getViewModel call below then throws on reading it.
        inject(App.appComponent)
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        viewModel = getViewModel(viewModelFactory)
        // This has to follow the two lines above, because DataBindingUtil.setContentView creates
        // the binding and getViewModel supplies the value; getBindingVariable must name a variable
        // declared in the layout.
        dataBinding.setVariable(getBindingVariable(), viewModel)
        // With a lifecycle owner set, LiveData used in binding expressions is observed and pushes
        // updates into the views.
        dataBinding.lifecycleOwner = this
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)))
    }

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(factory: ViewModelProvider.Factory): T

    protected open fun inject(appComponent: AppComponent) {}

    private val viewCompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        viewCompositeDisposable.dispose()
    }
}
