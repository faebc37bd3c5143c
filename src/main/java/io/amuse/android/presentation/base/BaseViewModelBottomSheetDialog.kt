/*
 * Base bottom sheet that inflates the layout a subclass names in layoutRes. It also holds Rx
 * subscriptions that live as long as the sheet's view. Subclasses register disposables through
 * addRxSubscription, and onDestroyView disposes all of them together.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModelBottomSheetDialog<T : ViewModel> : BottomSheetDialogFragment(),
    RxDisposableContainer {

    private var bag = CompositeDisposable()
    override fun addRxSubscription(disposable: Disposable?) {
        // A null disposable is ignored.
        disposable?.let { bag.add(it) }
    }

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * clear() disposes the current subscriptions but keeps the bag usable, so subscriptions added
     * for a recreated view stay active.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bag.clear()
    }
}
