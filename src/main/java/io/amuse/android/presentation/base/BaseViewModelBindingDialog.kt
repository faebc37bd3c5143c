/*
 * A full-screen dialog fragment base that inflates layoutRes with data binding and binds viewModel
 * to the layout's viewModel variable in onCreateView. Subscriptions gathered through
 * addRxSubscription are cleared in onDestroyView, so they follow the view's lifetime rather than
 * the fragment's. show adds the dialog with a commit that tolerates state loss and logs an
 * IllegalStateException instead of throwing it.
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseViewModelBindingDialog<V : ViewDataBinding, T : ViewModel?> : DialogFragment(), RxDisposableContainer {

    lateinit var dataBinding: V
    private val bag = CompositeDisposable()

    override fun addRxSubscription(disposable: Disposable?) {
        disposable?.let { bag.add(disposable) }
    }

    abstract val viewModel: T

    /**
     * Root XML of the binding
     */
    @get:LayoutRes abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment framework attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)

        // T is nullable, so the bound variable may be null.
        dataBinding.setVariable(BR.viewModel, viewModel)

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear, not dispose, so a recreated view can still add subscriptions to the same
        // composite.
        bag.clear()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Unlike commit, commitAllowingStateLoss does not throw after state is saved; the
            // added dialog may then be lost if the activity is restored.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

    }
}
