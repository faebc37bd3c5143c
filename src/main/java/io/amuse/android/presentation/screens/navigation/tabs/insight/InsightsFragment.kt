/*
 * Hosts the insights Compose screen inside a fragment. The screen gets the injected redux store
 * through StoreProvider, so its composables can read from and dispatch to that shared store.
 * Toolbar changes requested by the screen are forwarded to the parent NavigationActivity.
 */
package io.amuse.android.presentation.screens.navigation.tabs.insight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.presentation.compose.insight.screen.InsightScreen
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.util.extensions.getParent
import javax.inject.Inject
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider

@AndroidEntryPoint
class InsightsFragment : Hilt_InsightsFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = InsightsFragment().apply { arguments = Bundle() }
    }

    /**
     * Hilt injects this store when the fragment attaches, so it is set before onCreateView reads
     * it.
     */
    @Inject
    lateinit var appStore: TypedStore<*, *>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                StoreProvider(appStore) {
                    InsightScreen(
                        toolbarUpdater = { title, showNavBack, onBackNavClicked ->
                            (this@InsightsFragment.getParent() as NavigationActivity).updateTitle(
                                title,
                                showNavBack,
                                onBackNavClicked
                            )
                        }
                    )
                }
            }
        }
    }
}
