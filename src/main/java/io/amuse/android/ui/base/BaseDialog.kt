/*
 * Base dialog fragment that asks the application component to inject it when attached and inflates
 * the layout resource a subclass supplies, with no parent view.
 */
package io.amuse.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import io.amuse.android.App

abstract class BaseDialog : DialogFragment() {
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback reads them.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutRes(), null, false)

    abstract
    @LayoutRes
    fun getLayoutRes(): Int

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
