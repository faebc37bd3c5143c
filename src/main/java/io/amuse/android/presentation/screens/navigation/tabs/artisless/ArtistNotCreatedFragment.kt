/*
 * Shows a layout whose create button opens ArtistCreationActivity. The base class gets its layout
 * from layoutRes, and onViewCreated calls super before setupListeners, so the click listener is
 * attached only after the view has been created.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artisless

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ArtistNotCreatedFragmentBinding
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extension.setOnSafeClickListener

@AndroidEntryPoint
class ArtistNotCreatedFragment : Hilt_ArtistNotCreatedFragment<ArtistNotCreatedFragmentBinding>() {

    private fun setupListeners() {
        viewBinding.btnCreate.setOnSafeClickListener {
            ArtistCreationActivity.start(getParent(), 700)
        }
    }

    override val layoutRes = R.layout.artist_not_created_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    companion object {
        /**
         * Sets an empty Bundle, so arguments is non-null even though it holds no keys.
         */
        fun newInstance() = ArtistNotCreatedFragment().apply {
            arguments = Bundle()
        }
    }
}
