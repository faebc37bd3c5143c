/*
 * Shows a screen with a single create button that starts the artist creation flow. The layout is
 * inflated in onCreateView, and onViewCreated then attaches the click handler. Because of that
 * order, the button already exists when the handler is set. A click starts ArtistCreationActivity
 * from `parent`, passing 700.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artisless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity
import io.amuse.android.util.extensions.parent
import io.amuse.android.util.extensions.setOnSafeClickListener

@AndroidEntryPoint
class ArtistlessFragment : Hilt_ArtistlessFragment() {

    companion object {
        fun newInstance(): ArtistlessFragment {
            val fragment = ArtistlessFragment()
            // An empty Bundle is attached, so the fragment has arguments but carries no
            // parameters.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    // region Lifecycle: ---------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_create_artist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    // endregion

    // region Private: -----------------------------------------------------------------------------

    private fun setupListeners() {
        // requireView() throws if no view exists, so this must run only after onCreateView has
        // returned one, as onViewCreated guarantees. The `!!` throws if the layout has no
        // btnCreate.
        requireView().findViewById<View>(R.id.btnCreate)!!.setOnSafeClickListener {
            ArtistCreationActivity.start(parent, 700)
        }
    }

    // endregion
}
