/*
 * Shows a data-bound screen inside a bottom sheet dialog that is stretched to the app's window
 * height and expanded once it appears. onCreateDialog adds a show listener that resizes the sheet,
 * and onCreateView inflates the subclass's layout, binds the subclass's view model to the
 * viewModel variable and ties the binding to the view lifecycle.
 */
package io.amuse.android.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.composethemeadapter.R

import io.amuse.android.AmuseApp
import io.amuse.android.BR

abstract class FullScreenDialogFragment<V : ViewDataBinding, T : ViewModel> : BottomSheetDialogFragment() {

    /**
     * Declared as ViewDataBinding rather than V, and assigned only in onCreateView, so reading it
     * earlier throws.
     */
    lateinit var dataBinding: ViewDataBinding

    abstract fun getLayoutRes(): Int

    abstract fun getViewModel(): T

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing waits for the show callback, when the dialog's bottom sheet container can be
        // found.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(dialog: BottomSheetDialog) {
        // The non-null cast requires the bottom sheet container to exist in the dialog's layout.
        val bottomSheet = dialog.findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // If the application is not AmuseApp, windowHeight is null, or the sheet has no layout
        // params, the sheet keeps its default height and state.
        val layoutParams = bottomSheet.layoutParams

        (activity?.application as? AmuseApp)?.windowHeight?.let { windowHeight ->
            if (layoutParams != null) {
                layoutParams.height = windowHeight
                bottomSheet.layoutParams = layoutParams
                // Expanding makes the stretched sheet open fully at once.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Binding variable id of the view model
        dataBinding.setVariable(BR.viewModel, getViewModel())
        // Lets LiveData-backed bindings update only while the fragment's view is alive.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
}
