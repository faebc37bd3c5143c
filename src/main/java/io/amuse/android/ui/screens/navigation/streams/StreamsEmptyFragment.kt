/*
 * Shows the empty streams layout, bound to its own StreamsViewModel scoped to this fragment.
 * StreamsFragment places it in its container first, and again whenever the overview has no stream
 * data. Unlike the shared-view-model fragments, it overrides the binding hooks as functions rather
 * than properties.
 */
package io.amuse.android.ui.screens.navigation.streams

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentStreamsEmptyBinding
import io.amuse.android.ui.base.BaseViewModelBindingFragment

class StreamsEmptyFragment : BaseViewModelBindingFragment<FragmentStreamsEmptyBinding, StreamsViewModel>() {

    override fun getBindingVariable(): Int = 4
    override fun getLayoutRes(): Int = R.layout.fragment_streams_empty

    companion object {
        /**
         * The arguments Bundle is empty, so the fragment takes no parameters when created.
         */
        fun newInstance() = StreamsEmptyFragment().apply { arguments = Bundle().apply { } }
    }

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): StreamsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(StreamsViewModel::class.java)
}
