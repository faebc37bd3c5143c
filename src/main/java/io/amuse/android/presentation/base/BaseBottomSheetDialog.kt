/*
 * Bottom sheet base without data binding: viewModel is never put into the layout, so subclasses
 * wire their views to it themselves.
 */
package io.amuse.android.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that inflates the layout [getLayoutRes] names and works on its [viewModel].
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    abstract val viewModel: ViewModel

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(getLayoutRes(), container, false)
}
