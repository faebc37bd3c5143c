/*
 * Shows the releases screen inside a Fragment. Hilt injects the shared Redux store, and
 * onCreateView builds a Compose view that provides that store to the releases screen. The store is
 * read only in onCreateView, after injection has run.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import javax.inject.Inject
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider

@AndroidEntryPoint
class ReleasesFragment : Hilt_ReleasesFragment() {

    @Inject
    lateinit var appStore: TypedStore<AppState, Any>

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    companion object {

        fun newInstance(): ReleasesFragment {
            return ReleasesFragment().apply {
                // Gives the fragment an empty arguments bundle, so instances from this factory
                // never have null arguments.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // StoreProvider makes appStore available to every composable beneath it, so
                // ReleasesScreen reads state from the same injected store.
                StoreProvider(store = appStore) {
                    ReleasesScreen()
                }
            }
        }
    }
}
