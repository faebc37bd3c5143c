/*
 * Hosts the artist screen as a Compose tree inside a fragment, giving that tree the injected redux
 * store. While composed, it collects actions from ActionBusMiddleware and answers some of them by
 * opening a browser or an in-app web view. The Audiomack and Spotify connect flows report back
 * through launchers registered when the fragment is built, and both dispatch RefreshArtists when
 * the launched activity returns. On pause, the set of expanded artist profiles in the
 * activity-scoped view model is reset, and list items are rebuilt from it.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ArtistFragmentBinding
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.WebViewActivity
import io.amuse.android.presentation.screens.addMember.AddTeamMemberActivity
import io.amuse.android.presentation.screens.navigation.NavigationEvent
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extension.registerForActivityResult
import com.priralio.rxeventbus.RxEventBus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider

@AndroidEntryPoint
class ArtistFragment : Hilt_ArtistFragment<ArtistFragmentBinding, ArtistViewModel>() {

    companion object {
        /**
         * Gives the fragment an empty arguments Bundle, so arguments is non-null for instances
         * made through this factory.
         */
        fun newInstance() = ArtistFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the activity, so this view model and its expandedArtistProfiles outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    override val viewModel: ArtistViewModel by activityViewModels()
    private val spotifyConnectCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            RxEventBus.notifySubscribers(NavigationEvent.SpotifyConnectWebViewClosed())
        }
    private val audiomackConnectCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            RxEventBus.notifySubscribers(NavigationEvent.AudiomackConnectWebViewClosed())
        }
    private val aboutLinkWebViewCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            RxEventBus.notifySubscribers(NavigationEvent.AboutLinkWebViewClosed())
        }
    private val artistProfileLinkWebViewCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            RxEventBus.notifySubscribers(NavigationEvent.ArtistProfileLinkWebViewClosed())
        }

    /**
     * Passed as resultCallback in listenToActions. Any result, cancel included, dispatches
     * RefreshArtists, so the artist list reloads after each connect attempt.
     */
    internal val audiomackConnectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dispatchWrapper.dispatch(ArtistAction.RefreshArtists)
        }

    internal val spotifyConnectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dispatchWrapper.dispatch(ArtistAction.RefreshArtists)
        }

    private val upsellAddTeamMemberLauncher = registerForActivityResult {
        AddTeamMemberActivity.start(getParent())
    }

    @Inject
    lateinit var actionHooks: ActionBusMiddleware

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    @Inject
    lateinit var appStore: TypedStore<*, *>

    override val layoutRes: Int
        get() = R.layout.artist_fragment

    /**
     * Collects on Main.immediate, so requireActivity and startActivity run on the main thread
     * without an extra dispatch. It suspends until the flow completes or the calling coroutine is
     * cancelled.
     */
    private suspend fun listenToActions() {
        withContext(Dispatchers.Main.immediate) {
            actionHooks.actionStack.collect { action ->
                when (action) {
                    is NavigationAction.OpenWebActivity -> {
                        val uri = Uri.parse(action.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            // Starts the viewer for the URL in its own task.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                    is ArtistAction.StartAudiomackConnect -> {
                        // Audiomack opens in WebViewActivity with the deep link that marks
                        // success. Spotify opens in WebActivity with no expected link. Both reload
                        // artists through their launchers.
                        WebViewActivity.startForResult(
                            requireActivity(),
                            action.audiomackUrlToConnect,
                            expectedDeepLink = getString(R.string.audiomack_auth_callback_success),
                            resultCallback = audiomackConnectResult,
                        )
                    }
                    is ArtistAction.StartSpotifyConnect -> {
                        WebActivity.startForResult(
                            requireActivity(),
                            action.spotifyUrlToConnect,
                            resultCallback = spotifyConnectResult,
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The ComposeView is the fragment's view, and the whole screen is drawn by Compose.
        return ComposeView(requireContext()).apply {
            setContent {
                // The Unit key starts this effect once per composition and cancels it when the
                // composition is disposed, so actions are handled only while the screen's view
                // exists.
                LaunchedEffect(Unit) { listenToActions() }
                // Makes appStore available to every composable under AppContent.
                StoreProvider(
                    store = appStore,
                ) { AppContent() }
            }
        }
    }

    @Composable
    private fun AppContent() {
        // remember keeps the same stub across recompositions instead of making a new one each
        // time.
        val navigationController by remember {
            mutableStateOf(NavigationControllerStub { Unit })
        }
        ArtistFragmentComposable(navigationController)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Swaps in a new LiveData holding an empty set, so profiles that were expanded, such as
        // two open ones, come back collapsed. Observers of the old LiveData object get nothing
        // from the new one, which is why the observer is attached again on the next line.
        viewModel.expandedArtistProfiles = MutableLiveData(LinkedHashSet())
        setupArtistProfileExpansionObserver()
        super.onPause()
    }

    private fun setupArtistProfileExpansionObserver() {
        // Each emission rebuilds the profile list items from the current artist, the about links,
        // the expanded set and the connection and disconnection loading sets. The `!!` calls throw
        // if either loading set or the emitted set is null.
        viewModel.expandedArtistProfiles.observe(viewLifecycleOwner) { expandedArtistProfiles ->
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.updateArtistProfileListItem(
                    viewModel.currentArtistLiveData,
                    viewModel.currentAboutLinksData,
                    expandedArtistProfiles!!,
                    viewModel.connectionLoadingArtistProfiles.value!!,
                    viewModel.disconnectionLoadingArtistProfiles.value!!
                )
            }
        }
    }

}
