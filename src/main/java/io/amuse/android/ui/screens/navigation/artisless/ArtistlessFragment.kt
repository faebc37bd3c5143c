/*
 * Shows a screen whose button opens CreateArtistActivity with request code 700. Dependencies come
 * from the app component, and the view model is obtained from the injected factory.
 */
package io.amuse.android.ui.screens.navigation.artisless

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.screens.create_artist.CreateArtistActivity

class ArtistlessFragment : BaseViewModelFragment<ArtistlessViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_artistless

    companion object {
        /**
         * Attaches an empty arguments bundle, so arguments is non-null right after creation.
         */
        fun newInstance(): ArtistlessFragment {
            val fragment = ArtistlessFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * ViewModelProviders.of(this, ...) scopes the view model to this fragment, so it survives
     * configuration changes while the fragment lives.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory)
            : ArtistlessViewModel = ViewModelProviders
        .of(this, viewModelFactory)
        .get(ArtistlessViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here because requireView throws until the view exists.
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btnCreate).setOnSafeClickListener {
            // 700 is the request code for creating an artist
            CreateArtistActivity.start(context!!, 700)
        }
    }

}
