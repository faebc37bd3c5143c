/*
 * Shows the upgrade screen as Compose content backed by the injected redux store, and turns
 * StartPurchase actions from the action bus into a purchase. While the fragment is started, one
 * coroutine picks either native Google Play billing or the web pricing page for each such action,
 * and another keeps the billing connection up; both restart on every start.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.core.data.utils.showWebPricingPage
import io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.presentation.compose.AmuseTheme
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.StoreProvider

@AndroidEntryPoint
class UpgradeFragment : Hilt_UpgradeFragment() {

    companion object {
        fun newInstance() = UpgradeFragment()
    }

    @Inject
    lateinit var appStore: TypedStore<*, *>

    @Inject
    lateinit var actionHooks: ActionBusMiddleware

    @Inject
    lateinit var googlePlayBillingHelper: GooglePlayBillingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work on an older action when a newer one arrives, and any
                // action other than StartPurchase is ignored.
                actionHooks.actionStack.collectLatest { latest ->
                    if (latest is SubscriptionAction.StartPurchase) {
                        if (shouldOpenNativeGooglePlayBillingFlow(latest.currentSubscription)) {
                            // Launched in lifecycleScope instead of the repeatOnLifecycle block,
                            // so the purchase is not cancelled when the fragment stops or a newer
                            // action arrives; only destroying the fragment ends it.
                            lifecycleScope.launch {
                                googlePlayBillingHelper.startPurchase(
                                    requireActivity(),
                                    latest.productId
                                )
                            }
                        } else {
                            activity?.showWebPricingPage()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This runs on the IO dispatcher each time the fragment reaches STARTED and is
                // cancelled on STOPPED, so the helper is asked to connect again after every
                // return.
                launch(Dispatchers.IO) { googlePlayBillingHelper.connectOrReconnect() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AmuseTheme {
                    // StoreProvider makes the injected store available to UpgradeFragmentContent
                    // and everything it composes.
                    StoreProvider(appStore) {
                        UpgradeFragmentContent()
                    }
                }
            }
        }
    }
}
