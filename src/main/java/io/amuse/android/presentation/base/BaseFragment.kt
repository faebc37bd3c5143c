/*
 * Base fragment that holds Rx subscriptions until the fragment itself is destroyed and lazily
 * creates an analytics wrapper bound to the host activity's lifecycle. It also offers helpers for
 * blocking back presses and showing API errors.
 */
package io.amuse.android.presentation.base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import io.amuse.android.R
import io.amuse.android.data.network.ApiError
import io.amuse.android.misc.analytics.AppAnalyticsWrapper
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.extension.toast
import io.amuse.android.util.rx.RxDisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("TooManyFunctions")
open class BaseFragment : Fragment(), RxDisposableContainer {

    private val bag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Analytics wrapper
     */
    protected val analyticsWrapper: AppAnalyticsWrapper by lazy {
        // Registered on the activity, so its record of sent events is cleared when the activity is
        // destroyed; if no activity is attached on first access, it is never registered.
        AppAnalyticsWrapper().also {
            activity?.lifecycle?.addObserver(it)
        }
    }

    override fun addRxSubscription(disposable: Disposable?) {
        if (disposable != null) {
            bag.add(disposable)
        }
    }

    /**
     * Needs a created view because viewLifecycleOwner is used; the always-enabled empty callback
     * swallows back presses until the view is destroyed.
     */
    protected fun disableBackButton() {
        // Disable back button
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            },
        )
    }

    /**
     * dialog showing functions
     **/
    fun handleGenericError(apiError: ApiError) {
        if (apiError.message.isNullOrBlank()) {
            toast(R.string.core_lbl_error_generic_msg)
        } else {
            DialogUtils.showApiErrorDialog(context, apiError.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
    }

}
