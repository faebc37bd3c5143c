/*
 * Subclasses supply a view model and, as an abstract property read on each onCreateView call, the
 * layout resource id inflated as the dialog's view.
 */
package io.amuse.android.presentation.screens.navigation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

/**
 * Dialog inflating the plain layout of [layoutRes], sharing [viewModel] with its host.
 */
abstract class DialogMainFragment<VM : ViewModel> : DialogFragment() {

    abstract val viewModel: VM

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * The container only provides layout params here; the view comes back unattached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)
}
