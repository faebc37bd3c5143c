/*
 * Runs the home screen: a pager of artistless, releases, insights, upgrade and artist pages, a
 * header bar, expandable action buttons and a bottom sheet for switching artists. onCreate wires
 * everything in a fixed order. After that, LiveData observers on NavigationViewModel and
 * coroutines over the Redux-style store react to user, tier, artist and invitation changes by
 * switching tabs, toggling views and showing dialogs. Feature checks read
 * store.state.subscriptionState at the moment they run. When a feature is missing, the
 * subscription screen opens through one of several result launchers whose callbacks resume the
 * blocked action. Deep links, results from other screens and remote config all end in a tab
 * selection or a started screen, and the companion starters set the extras handed to the view
 * model.
 */
package io.amuse.android.presentation.screens.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.AnalyticsRepository
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.services.DataSyncService
import io.amuse.android.databinding.ActivityNavigationBinding
import io.amuse.android.domain.Constants
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.custom.views.ArtistSwitchRecyclerView
import io.amuse.android.presentation.custom.views.ExpandableFabsView
import io.amuse.android.presentation.custom.views.HeaderBarView
import io.amuse.android.presentation.custom.views.MainBottomSheetHelper
import io.amuse.android.presentation.custom.views.NavigationView
import io.amuse.android.presentation.custom.views.Tab
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.createArtist.ArtistCreationActivity
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.InvitationErrorDialog
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.JamWithUsDialog
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.SplitsSetupFreeDialog
import io.amuse.android.presentation.screens.invitesDeeplink.dialogs.SplitsSetupProDialog
import io.amuse.android.presentation.screens.navigation.dialogs.CriticalErrorDialog
import io.amuse.android.presentation.screens.navigation.dialogs.DowngradingDialog
import io.amuse.android.presentation.screens.navigation.dialogs.ForceUpdateDialog
import io.amuse.android.presentation.screens.navigation.dialogs.RateUsDialog
import io.amuse.android.presentation.screens.navigation.tabs.artisless.ArtistNotCreatedFragment
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistFragment
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightsFragment
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesFragment
import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFragment
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.canceledUpgradeFlow
import io.amuse.android.util.extension.completedUpgradeFlow
import io.amuse.android.util.extension.setLeftDrawable
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extension.shareLink
import io.amuse.android.util.extension.showSnackBarAnchored
import io.amuse.android.util.rx.BaseRxBusEvent
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.util.update.VersionUpdater
import io.customer.sdk.CustomerIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.reduxkotlin.TypedStore
import timber.log.Timber
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.model.invite.InvitationData

/**
 * Hilt injects the lateinit fields during super.onCreate, so none of them may be read before that
 * call; the field initializers below only capture them in lambdas that run later.
 */
@AndroidEntryPoint
class NavigationActivity :
    Hilt_NavigationActivity<ActivityNavigationBinding, NavigationViewModel>() {

    @Inject
    lateinit var customerIO: CustomerIO

    @Inject
    lateinit var firebaseVariables: FirebaseVariables

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    /**
     * Read synchronously through store.state wherever a feature or account check runs, so every
     * check sees the state at that moment; changes go out through dispatchWrapper.
     */
    @Inject
    lateinit var store: TypedStore<AppState, Any>

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var actionBus: ActionBusMiddleware

    /**
     * These handles let onStop dismiss or cancel whatever checkPopupDialogs opened; each stays
     * null until its dialog or updater has been created.
     */
    private var versionUpdater: VersionUpdater? = null
    private var criticalErrorDialog: CriticalErrorDialog? = null
    private var forceUpdateDialog: ForceUpdateDialog? = null
    private var rateUsDialog: RateUsDialog? = null
    /**
     * Assigned in setupBottomSheet. setupUI runs before setupListeners in onCreate, so this
     * lateinit is set before any listener, observer or back press reads it.
     */
    private lateinit var bottomSheetHelper: MainBottomSheetHelper

    override val layoutRes = R.layout.activity_navigation
    override val viewModel by viewModels<NavigationViewModel>()

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. This one serves the downgraded-user upsell in
     * startCreateRelease: a completed upgrade goes straight into the release builder, and a cancel
     * reloads the artist.
     */
    private val upsellCreateReleaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.completedUpgradeFlow()) {
                upsellMultipleReleasesCallback()
            }
            if (result.canceledUpgradeFlow()) {
                viewModel.loadArtist()
            }
        }

    /**
     * Used when a user was added to a team without access. Cancelling the upsell clears the invite
     * data in the store; a completed upgrade is not handled here.
     */
    private val upsellTeamInviteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.canceledUpgradeFlow()) {
                dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
            }
        }

    /**
     * A completed upgrade runs upsellCreateArtistCallback, which is declared below. The lambda
     * only reads that property when a result arrives, long after construction, so it is already
     * set by then.
     */
    private val upsellCreateArtistLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.completedUpgradeFlow()) {
                upsellCreateArtistCallback()
            }
        }

    /**
     * Starts artist creation with request code 700, the code onActivityResult matches to reload
     * the artist and select the releases tab, then closes the artist sheet.
     */
    private val upsellCreateArtistCallback = {
        ArtistCreationActivity.start(this@NavigationActivity, 700)
        hideSlideUpPanel()
    }

    private val upsellMultipleReleasesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.completedUpgradeFlow()) {
                upsellMultipleReleasesCallback()
            }
        }

    /**
     * Shared by upsellCreateReleaseLauncher and upsellMultipleReleasesLauncher, so both upsells
     * end in the release builder when the purchase completes.
     */
    private val upsellMultipleReleasesCallback = {
        SingleActivity.startReleaseBuilderForResult(this@NavigationActivity)
    }

    /**
     * The direct route into the release builder, taken by startCreateRelease and both
     * multiple-releases checks once every gate has passed.
     */
    private var startRBForResult: () -> Unit = {
        SingleActivity.startReleaseBuilderForResult(this@NavigationActivity)
    }

    /**
     * Customer.io screen tracking reports "Other" when the activity leaves the foreground and
     * "Home" when it returns in onResume.
     */
    override fun onPause() {
        super.onPause()
        customerIO.screen("Other")
    }

    override fun onResume() {
        super.onResume()
        customerIO.screen("Home")
        // Popup checks wait for the remote config fetch so they see current values. They run on
        // every resume, so the guards inside checkPopupDialogs decide whether anything appears.
        firebaseVariables.fetchLatest {
            checkPopupDialogs()
        }
    }

    override fun onStop() {
        super.onStop()
        cancelPendingDialogs()
    }

    /**
     * Uses dismissAllowingStateLoss because by onStop the fragment manager may already have saved
     * state, and a plain dismiss would then throw. A null handle means that dialog was never
     * shown, so the safe call skips it.
     */
    private fun cancelPendingDialogs() {
        criticalErrorDialog?.dismissAllowingStateLoss()
        versionUpdater?.cancel()
        forceUpdateDialog?.dismissAllowingStateLoss()
        rateUsDialog?.dismissAllowingStateLoss()
    }

    /**
     * setupUI must come before setupListeners because it creates bottomSheetHelper. The releases
     * tab is selected as a default before any observer or deep link can switch it. The two
     * information dispatches clear snackbar and information-dialog state in the store each time
     * this screen is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenToSubscriptionChanges()
        setupUI()
        setupListeners()
        setupData()
        dataBinding.navigation.selectTab(Tab.RELEASES)
        fetchRemoteApiUpdatesOnCreate()
        listenToNavigationStateAndHandleInvitation()
        listenToAccountSetupAndSetupCustomerIO()
        viewModel.setExtras(intent.extras)
        viewModel.loadArtist()
        dispatchWrapper.dispatch(InformationAction.ClearSnackBar)
        dispatchWrapper.dispatch(InformationAction.DismissInformationDialog)
    }

    /**
     * Returns true without inflating any menu items; the callback only serves as the point where
     * long-click handling is attached to the navigation bar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        dataBinding.navigation.setupLongClicks()
        return true
    }

    /**
     * Each back press closes one layer. Open action buttons close first. An expanded sheet then
     * collapses, and a collapsed sheet hides. The default handling runs only once all of these are
     * closed. Example: with the sheet expanded and the buttons closed, the first press collapses
     * the sheet, the second hides it, and the third reaches super.
     */
    override fun onBackPressed() {
        when {
            dataBinding.expandableFabs.isExpanded -> dataBinding.expandableFabs.toggle()
            bottomSheetHelper.isExpanded() -> collapseSlideUpPanel()
            bottomSheetHelper.isCollapsed() -> hideSlideUpPanel()
            else -> super.onBackPressed()
        }
    }

    /**
     * Handles screens started with numeric request codes; results from the launchers above never
     * arrive here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A purchase result moves the user off the upgrade tab whatever the resultCode. The check
        // compares the pager index with Tab.UPGRADE.ordinal, so it holds only while the fragment
        // order in setupNavigationFragments matches the Tab order.
        if (data != null && data.getBooleanExtra("pro_purchase_result", false)) {
            if (dataBinding.container.currentItem == Tab.UPGRADE.ordinal) {
                dataBinding.navigation.selectTab(Tab.RELEASES)
            }
        }
        // Only RESULT_OK results are routed by request code. Code 700 is used by every
        // ArtistCreationActivity.start call here, and its data goes to loadArtist. Code 701 is
        // announced on RxEventBus. Code 165 re-enters startCreateRelease, which runs all its gates
        // again.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                160 -> dispatchWrapper.dispatch(AccountAction.RefreshUser)
                700 -> {
                    viewModel.loadArtist(data)
                    dataBinding.navigation.selectTab(Tab.RELEASES)
                }
                701 -> RxEventBus.notifySubscribers(NavigationEvent.TeamMemberInvited())
                165 -> startCreateRelease()
            }
        }
    }

    /**
     * repeatOnLifecycle cancels observeSubscriptionChanges when the activity stops and launches it
     * again on the next start, so the observation restarts from scratch after every background
     * trip.
     */
    private fun listenToSubscriptionChanges() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSubscriptionChanges()
            }
        }
    }

    /**
     * Invitation handling runs only while RESUMED and restarts on each resume. Each dialog
     * callback dispatches ResetInviteData right after showing its dialog. The no-access callback
     * instead opens the team upsell and leaves any reset to upsellTeamInviteLauncher.
     */
    private fun listenToNavigationStateAndHandleInvitation() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                listenToNavigationState(
                    onShowJamWithUsDialog = { invitationArtist ->
                        JamWithUsDialog
                            .newInstance(invitationArtist)
                            .show(supportFragmentManager, JamWithUsDialog::class.java.name)
                        dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
                    },
                    onShowSplitsDialogForPremiumUser = {
                        SplitsSetupProDialog
                            .newInstance()
                            .show(supportFragmentManager, SplitsSetupProDialog::class.java.name)
                        dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
                    },
                    onShowSplitsDialogForFreeUser = {
                        SplitsSetupFreeDialog
                            .newInstance()
                            .show(supportFragmentManager, SplitsSetupFreeDialog::class.java.name)
                        dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
                    },
                    onShowInvitationErrorDialog = {
                        InvitationErrorDialog.newInstance()
                            .show(supportFragmentManager, InvitationErrorDialog::class.java.name)
                        dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
                    },
                    onAddedToTeamButHasNoAccess = {
                        SingleActivity.startWithResultOrNormal(
                            this@NavigationActivity,
                            "subscription",
                            mapOf(
                                "referenceType" to "Upsell",
                                "upsellId" to "Invite_your_whole_team",
                            ),
                            upsellTeamInviteLauncher,
                        )
                    },
                )
            }
        }

        // This collector is not bound to repeatOnLifecycle and lives until lifecycleScope is
        // cancelled on destroy. collectLatest cancels a running listenToInitialUserData whenever
        // hasLoadedInitialUserData emits again. Deep links found there are routed through
        // deepLinkToScreen.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.hasLoadedInitialUserData.collectLatest {
                listenToInitialUserData(
                    onHandleDeepLinkNavigation = {
                        deepLinkToScreen(it)
                    },
                )
            }
        }
    }

    /**
     * The state stays at least CREATED from onCreate until onDestroy, so stop/start cycles never
     * cancel or restart this block. Artist creation started from here uses request code 700, so
     * its result reloads the artist like the other creation paths.
     */
    private fun listenToAccountSetupAndSetupCustomerIO() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                listenToAccountSetup(
                    onEmailVerificationNeeded = {
                        EmailVerifyActivity.startForResult(this@NavigationActivity)
                    },
                    onEmailVerificationV2Needed = {
                        EmailVerifyActivity.startForResultEmailVerifyV2(this@NavigationActivity)
                    },
                    onCreateArtistNeeded = {
                        ArtistCreationActivity.start(this@NavigationActivity, 700)
                    },
                )
            }
        }
    }

    /**
     * Maps a deep-link string to a tab or a screen; null or unknown strings match no branch and do
     * nothing. ResetDeepLinkData is dispatched after the when in every case, so each deep link is
     * consumed once whether or not it matched.
     */
    private fun deepLinkToScreen(deepLinkScreen: String?) {
        when(deepLinkScreen) {
            "deeplink_navigation_show_pro" -> {
                // Upgraded users stay on their current tab because the upgrade page is skipped for
                // them.
                if (!viewModel.isUpgraded()) {
                    dataBinding.navigation.selectTab(Tab.UPGRADE)
                }
            }
            "deeplink_navigation_show_home" -> {
                navigateHomeDeepLink()
            }
            "deeplink_navigation_show_release" -> {
                // There are three outcomes. A user allowed to release gets the releases tab plus
                // the gated release flow. A user who is not allowed and not upgraded gets the
                // multiple-releases check. An upgraded user who is not allowed gets nothing.
                if (viewModel.canRelease()) {
                    dataBinding.navigation.selectTab(Tab.RELEASES)
                    startCreateRelease()
                } else if (!viewModel.isUpgraded()) {
                    checkHasMultipleReleasesFeatureAndNavigate()
                }
            }
            "deeplink_navigation_show_streams" -> {
                dataBinding.navigation.selectTab(Tab.INSIGHTS)
            }
            "deeplink_navigation_show_wallet" -> {
                SingleActivity.start(this@NavigationActivity, "wallet")
            }
            "deeplink_navigation_show_account" -> {
                SingleActivity.start(this@NavigationActivity, "account")
            }
            "deeplink_navigation_show_artists" -> {
                dataBinding.navigation.selectTab(Tab.ARTIST)
            }
            "deeplink_navigation_show_artists_and_audiomack_connected" -> {
                dataBinding.navigation.selectTab(Tab.ARTIST)
                displayAudiomackConnectionSuccessSnackBar()
            }
        }
        dispatchWrapper.dispatch(NavigationAction.ResetDeepLinkData)
    }

    private fun displayAudiomackConnectionSuccessSnackBar() {
        val successResId = R.string.audiomack_for_artists_is_now_connected
        // The non-null assertion throws if the expandable buttons view has no fabToggleTopSpace
        // child. Anchoring to that view places the snackbar above it rather than at the screen's
        // bottom edge.
        val dismissView = dataBinding.expandableFabs.findViewById<View>(R.id.fabToggleTopSpace)!!
        dataBinding.root.showSnackBarAnchored(
            messageResId = successResId,
            anchorView = dismissView,
            duration = 700
        )
    }

    /**
     * Reached from startCreateRelease for free-tier-restricted accounts. With Unlimited_Releases
     * the builder opens. Without it the upsell opens, and a completed purchase opens the builder
     * through upsellMultipleReleasesLauncher.
     */
    private fun checkFreeUserIsRestricted() {
        val hasMultipleReleasesFeature = store.state.subscriptionState.hasFeature(ItemUpsell.Unlimited_Releases)
        if (hasMultipleReleasesFeature) {
            startRBForResult()
        } else {
            SingleActivity.startWithResultOrNormal(
                appCompatActivity = this@NavigationActivity,
                startTag = "subscription",
                extras = mapOf(
                    "referenceType" to SubscriptionReferenceType.Upsell,
                    "upsellId" to ItemUpsell.Unlimited_Releases,
                ),
                launcher = upsellMultipleReleasesLauncher,
            )
        }
    }


    /**
     * Used by the release deep link for users who may not release and are not upgraded. It applies
     * the same Unlimited_Releases gate but skips the frozen and email checks that
     * startCreateRelease performs.
     */
    private fun checkHasMultipleReleasesFeatureAndNavigate() {
        val hasMultipleReleasesFeature = store.state.subscriptionState.hasFeature(ItemUpsell.Unlimited_Releases)
        if (hasMultipleReleasesFeature) {
            startRBForResult()
        } else {
            SingleActivity.startWithResultOrNormal(
                appCompatActivity = this@NavigationActivity,
                startTag = "subscription",
                extras = mapOf(
                    "referenceType" to SubscriptionReferenceType.Upsell,
                    "upsellId" to ItemUpsell.Unlimited_Releases,
                ),
                launcher = upsellMultipleReleasesLauncher,
            )
        }
    }

    /**
     * Because CREATED lasts until destroy, fetchRemoteApiUpdates starts once for each activity
     * instance and is cancelled only when the activity is destroyed.
     */
    private fun fetchRemoteApiUpdatesOnCreate() {
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                fetchRemoteApiUpdates(this@NavigationActivity)
            }
        }
    }

    /**
     * Without an artist, the home deep link lands on the artist tab and passes through the same
     * multiple-artists gate as the add-artist button.
     */
    private fun navigateHomeDeepLink() {
        if (viewModel.hasArtist()) {
            dataBinding.navigation.selectTab(Tab.RELEASES)
        } else {
            dataBinding.navigation.selectTab(Tab.ARTIST)
            openCreateArtistScreen()
        }
    }

    /**
     * Only Spotify connect status events are acted on. Every other BaseRxBusEvent delivered to
     * this subscriber falls into the empty branch.
     */
    private fun handleEvents(baseRxEvent: BaseRxBusEvent) {
        when (baseRxEvent) {
            is NavigationEvent.UpdateSpotifyConnectStatus -> {
                viewModel.spotifyConnectStatus.value = baseRxEvent.status
            }
            else -> {}
        }
    }

    /**
     * Shows at most one popup per call, in priority order: critical error, forced update, version
     * sync, then the rate dialog. The rate dialog also needs a non-debug build, the stored flag
     * and the remote check. The flag is cleared right after showing it, so later resumes skip it
     * until something sets the flag again. Any exception is logged and swallowed, so a failing
     * check does not crash onResume.
     */
    private fun checkPopupDialogs() {
        try {
            // The config callback can arrive after finish() was called, and no dialog is attached
            // in that case.
            if (isFinishing) return

            if (CriticalErrorDialog.checkForCriticalError(firebaseVariables)) {
                criticalErrorDialog = CriticalErrorDialog.show(supportFragmentManager)
            } else if (ForceUpdateDialog.requiresUpdate(firebaseVariables)) {
                forceUpdateDialog = ForceUpdateDialog.show(supportFragmentManager)
            } else if (VersionUpdater.needsSync(viewModel.preferenceHelper)) {
                versionUpdater = VersionUpdater(this, viewModel.preferenceHelper).apply { start() }
            } else if (!Constants.isDebugMode() && viewModel.preferenceHelper.shouldShowRateDialog()) {
                // don't show if this is a dev build
                // check if we can use it
                if (RateUsDialog.shouldShowDialog(firebaseVariables)) {
                    rateUsDialog = RateUsDialog.show(supportFragmentManager)
                    viewModel.preferenceHelper.setShouldShowRateDialog(false)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The buttons show only when a user is loaded and the tab is not upgrade, artistless or
     * insights. Example: with a user on RELEASES every term is false, so !(false) makes them
     * visible. With no user the first term is true on any tab, so they are hidden.
     */
    private fun invalidateFabVisibility() {
        val currentTab = dataBinding.navigation.getCurrentTab()
        val artist = viewModel.currentUser.value != null
        dataBinding.expandableFabs.isVisible =
            !(!artist || currentTab == Tab.UPGRADE || currentTab == Tab.ARTISTLESS || currentTab == Tab.INSIGHTS)
    }

    /**
     * The dormant banner follows the view model's dormancy check on every tab except upgrade,
     * where it is always hidden.
     */
    private fun invalidateInactiveProfileBannerVisibility() {
        dataBinding.txtDormant.isVisible = (
            viewModel.checkIsDormant() &&
                dataBinding.navigation.getCurrentTab() != Tab.UPGRADE
            )
    }

    private fun invalidateSpotifyConnectBannerVisibility() {
        if (dataBinding.navigation.getCurrentTab() != null) {
            viewModel.currentArtist.get()
            viewModel.checkIsDormant()
        }
    }

    /**
     * Only on the artist tab does the header title act as a toggle for the artist sheet. Both
     * invalidateTopBarTitle and onTitleClicked read this.
     */
    private fun isTopSlideUpActionVisible() = dataBinding.navigation.getCurrentTab() == Tab.ARTIST

    /**
     * Skipped until a user is loaded. The header then receives the current tab, whether the title
     * acts as an action, and the user's tier, so it must run again after each tab change.
     */
    private fun invalidateTopBarTitle() {
        if (viewModel.currentUser.value != null) {
            dataBinding.header.updateTitle(
                dataBinding.navigation.getCurrentTab(),
                isTopSlideUpActionVisible(),
                viewModel.getUserTier(),
            )
        }
    }

    /**
     * Finds a DowngradingDialog by its class-name tag and dismisses it only when the view model
     * reports the user as upgraded. A missing fragment, a fragment of another type or a
     * non-upgraded user leaves everything unchanged.
     */
    private fun invalidateMainProfileSelectorDialog() {
        supportFragmentManager.findFragmentByTag(DowngradingDialog::class.java.name)
            .takeIf { viewModel.isUpgraded() && it is DowngradingDialog }?.let {
                (it as DowngradingDialog).dismissAllowingStateLoss()
            }
    }

    /**
     * Callable from outside this class. Dispatchers.Main.immediate runs the block at once when
     * already on the main thread and otherwise posts it there, because every line touches views.
     * It returns to the releases tab, tells the artist switcher whether the tier is PRO along with
     * the main artist id, and rechecks the dormant banner.
     */
    internal fun invalidateSubscriptionUpgrade(tier: Tier) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            dataBinding.navigation.selectTab(Tab.RELEASES)
            dataBinding.rvArtists.setMainArtistId(tier == Tier.PRO, viewModel.mainArtistId)
            invalidateInactiveProfileBannerVisibility()
        }
    }

    /**
     * Nothing changes until a user is loaded. The add-artist controls lock when
     * Add_Multiple_Artists is missing. The release button locks if any of three holds: downgraded
     * without Add_Multiple_Artists, free-tier restricted without Unlimited_Releases, or frozen.
     * Example: a free-tier-restricted user who is neither frozen nor downgraded is unlocked with
     * Unlimited_Releases and locked without it.
     */
    private fun invalidateLockBadge() {
        viewModel.currentUser.value?.let {
            val hasAddMultipleArtistsFeature = store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists)
            dataBinding.btnAddArtist.setLeftDrawable(if (hasAddMultipleArtistsFeature) null else R.drawable.ic_badge_lock_black)
            dataBinding.expandableFabs.lockAddArtistBtn(!hasAddMultipleArtistsFeature)

            val isNonPremiumDowngradedRestricted = viewModel.isUserDowngraded()
                && !store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists)
            val isFreeTierRestricted = it.isFreeTierRestricted &&
                !store.state.subscriptionState.hasFeature(ItemUpsell.Unlimited_Releases)
            val isFrozen = it.isFrozen

            dataBinding.expandableFabs.lockReleaseBtn(
                (isNonPremiumDowngradedRestricted) || isFreeTierRestricted || isFrozen
            )
        }
    }

    /**
     * All observers use this activity as lifecycle owner, so they deliver only while at least
     * STARTED and are removed on destroy. Sync work is queued first, with an empty intent.
     */
    private fun setupData() {
        DataSyncService.enqueueWork(this, Intent())

        // Buttons, title and lock badges all depend on whether currentUser is null, so every user
        // change refreshes all three.
        viewModel.currentUser.observe(this) {
            invalidateFabVisibility()
            invalidateTopBarTitle()
            invalidateLockBadge()
        }

        // Tier changes go to the navigation bar's invalidateUpgradTab, which receives the new tier
        // value.
        viewModel.tier.observe(this) {
            dataBinding.navigation.invalidateUpgradTab(it)
        }

        // Each reload posts the artistless state again; only a change of it selects a tab.
        viewModel.isArtistless().distinctUntilChanged().observe(this) {
            dataBinding.navigation.setIsArtistless(it)

            // The releases tab is chosen only when an artist exists and showConfetti is false;
            // while confetti is pending, the current tab is kept.
            if (!it && store.state.subscriptionState.showConfetti.not()) {
                dataBinding.navigation.selectTab(Tab.RELEASES)
            }

            // Navigation and pager are set visible on every emission, so both are shown from the
            // first time the artistless state is known.
            dataBinding.navigation.isVisible = true
            dataBinding.container.isVisible = true

            invalidateFabVisibility()
            invalidateTopBarTitle()
        }

        // A downgrade first runs the upgraded-only dismissal, then shows a fresh
        // DowngradingDialog. A false value removes any DowngradingDialog still found under that
        // tag.
        viewModel.isDowngraded().observe(this) { downgraded ->
            if (downgraded) {
                invalidateMainProfileSelectorDialog()
                DowngradingDialog.newInstance()
                    .show(supportFragmentManager, DowngradingDialog::class.java.name)
            } else {
                supportFragmentManager.findFragmentByTag(DowngradingDialog::class.java.name).let {
                    if (it is DowngradingDialog) {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }

        // Only a true value switches to the artist tab; false leaves the current tab alone.
        viewModel.primaryArtistSelected.observe(this) {
            if (it) dataBinding.navigation.selectTab(Tab.ARTIST)
        }

        // currentArtist is an observable field rather than LiveData, so this callback is not
        // lifecycle-aware and fires on every change. Null artists are skipped, so the UI keeps
        // showing the previous artist.
        viewModel.currentArtist.addOnPropertyChanged {
            it.get()?.let { artist ->
                updateSelectedArtist(artist)
                viewModel.invalidateSpotifyConnectStatus()
            }
        }

        // Visibility is recomputed by isShareReleaseBannerVisible on each status change instead of
        // being read from the emitted value.
        viewModel.shareReleaseStatus.observe(this) {
            dataBinding.shareReleaseBanner.root.isVisible = viewModel.isShareReleaseBannerVisible()
        }

        // ResetInviteData is dispatched for both true and false values. The splits and error
        // observers below reset only after showing a dialog.
        viewModel.showJamWithUsDialog.observe(this) { isVisible ->
            if (isVisible) {
                // The artist name is read from the store when the dialog is shown; missing
                // invitation data passes a null name.
                val invitationData = store.state.navigationState.invitationData
                JamWithUsDialog
                    .newInstance(invitationData?.artistName)
                    .show(supportFragmentManager, JamWithUsDialog::class.java.name)
            }
            dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
        }

        viewModel.showSplitsDialog.observe(this) { isVisible ->
            if (isVisible) {
                // isUpgraded picks between the pro and free variants of the splits dialog.
                if (viewModel.isUpgraded()) {
                    SplitsSetupProDialog
                        .newInstance()
                        .show(supportFragmentManager, SplitsSetupProDialog::class.java.name)
                } else {
                    SplitsSetupFreeDialog
                        .newInstance()
                        .show(supportFragmentManager, SplitsSetupFreeDialog::class.java.name)
                }
                dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
            }
        }

        viewModel.showInvitationErrorDialog.observe(this) { isVisible ->
            if (isVisible) {
                InvitationErrorDialog
                    .newInstance()
                    .show(supportFragmentManager, InvitationErrorDialog::class.java.name)
                dispatchWrapper.dispatch(NavigationAction.ResetInviteData)
            }
        }

        // Here referenceType and upsellId are plain strings, whereas the other upsell calls in
        // this class pass SubscriptionReferenceType and ItemUpsell values.
        viewModel.addedToTeamButHasNoAccess.observe(this) {
            if (it) {
                SingleActivity.startWithResultOrNormal(
                    this,
                    "subscription",
                    mapOf("referenceType" to "Upsell", "upsellId" to ("Invite_your_whole_team")),
                    upsellTeamInviteLauncher,
                )
            }
        }

        // Request code 700 sends the creation result back to onActivityResult, which reloads the
        // artist.
        viewModel.openArtistCreate.observe(this) {
            if (it) {
                ArtistCreationActivity.start(this, 700)
            }
        }

        viewModel.refreshFirebaseNotificationToken()
    }

    private fun setupUI() {
        setSupportActionBar(findViewById(R.id.toolbar))
        setupBottomSheet()
        setupNavigationFragments()
    }

    private fun setupListeners() {
        dataBinding.header.setListener(object : HeaderBarView.Listener {
            override fun onSettingsClicked() {
                SingleActivity.start(this@NavigationActivity, "account")
            }

            override fun onTitleClicked() {
                // Title clicks act only on the artist tab. A collapsed or expanded sheet is
                // hidden, and a hidden sheet is collapsed.
                if (isTopSlideUpActionVisible()) {
                    when {
                        !bottomSheetHelper.isHidden() -> hideSlideUpPanel()
                        else -> collapseSlideUpPanel()
                    }
                }
            }

            override fun onWalletClicked() {
                SingleActivity.start(this@NavigationActivity, "wallet")
            }
        })

        dataBinding.navigation.setListener(object : NavigationView.Listener {
            override fun onArtistLongClick() {
                collapseSlideUpPanel()
            }

            // Only the releases, insights and upgrade tabs map to analytics events. Any other tab
            // logs and returns from onTabItemClicked before the dispatch line.
            override fun onTabItemClicked(tab: Tab) {
                val event = when (tab) {
                    Tab.RELEASES -> AnalyticsAction.TrackTabMusicTapped
                    Tab.INSIGHTS -> AnalyticsAction.TrackTabInsightActive
                    Tab.UPGRADE -> AnalyticsAction.TrackTabProTapped
                    else -> {
                        Timber.d("Unsupported tab")
                        return
                    }
                }
                dispatchWrapper.dispatch(event)
            }

            // Tab-dependent title, buttons and banners are refreshed after the page has loaded, so
            // they read the tab that is actually current.
            override fun onTabPageLoaded(tab: Tab) {
                invalidateTopBarTitle()
                invalidateFabVisibility()
                invalidateInactiveProfileBannerVisibility()
                invalidateSpotifyConnectBannerVisibility()
            }
        })

        dataBinding.expandableFabs.setListener(object : ExpandableFabsView.Listener {
            override fun onAddArtistClicked() {
                openCreateArtistScreen()
            }

            override fun onDismiss() {
                hideSlideUpPanel()
            }

            override fun onNewReleaseClicked() {
                startCreateRelease()
            }

            override fun onWithdrawClicked() {
                SingleActivity.start(this@NavigationActivity, "wallet")
            }
        })

        // Every sheet state change updates the shadow behind the action buttons.
        bottomSheetHelper.setListener(object : MainBottomSheetHelper.Listener {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                invalidateBackgroundOverlay()
            }
        })

        // handleArtistSelected is a suspend call, so it runs in lifecycleScope and stops if the
        // activity is destroyed. hideSlideUpPanel is passed to it as a function reference.
        dataBinding.rvArtists.setListener(object : ArtistSwitchRecyclerView.Listener {
            override fun onArtistSelected(artist: ArtistDto) {
                lifecycleScope.launch { handleArtistSelected(artist, ::hideSlideUpPanel) }
            }
        })

        // This button always hides the sheet, even when the upsell opens. The action-button path
        // leaves hiding to openCreateArtistScreen, which hides only when creation starts directly.
        dataBinding.btnAddArtist.setOnClickListener {
            openCreateArtistScreen()
            hideSlideUpPanel()
        }

        // Sharing needs both a title and a link; if either is missing the tap does nothing. The
        // analytics event with source "banner" is dispatched before the share sheet opens.
        dataBinding.shareReleaseBanner.shareBtn.setOnSafeClickListener {
            val releaseTitle = viewModel.shareReleaseStatus.value?.shareReleaseTitle
            val releaseShareLink = viewModel.shareReleaseStatus.value?.releaseShareLink

            if (releaseTitle != null && releaseShareLink != null) {
                dispatchWrapper.dispatch(AnalyticsAction.TrackShareAmuseShared("banner"))
                shareLink(releaseTitle, releaseShareLink)
            }
        }

        dataBinding.shareReleaseBanner.laterBtn.setOnSafeClickListener {
            viewModel.updateReleaseDismissed()
        }

        // Every BaseRxBusEvent reaches this subscriber, and handleEvents filters them.
        RxEventBus.addSubscriber(this, BaseRxBusEvent::class.java) {
            handleEvents(it)
        }
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws if the bottomSheet view's layout params carry no
        // BottomSheetBehavior.
        bottomSheetHelper = MainBottomSheetHelper(BottomSheetBehavior.from(dataBinding.bottomSheet))
    }

    /**
     * onActivityResult compares the pager's currentItem with Tab.UPGRADE.ordinal. That check holds
     * only while the upgrade fragment's index in this list equals that ordinal, so reordering the
     * list affects it.
     */
    private fun setupNavigationFragments() {
        dataBinding.navigation.setupNavigationFragments(
            manager = supportFragmentManager,
            viewPager = dataBinding.container,
            fragments = listOf(
                ArtistNotCreatedFragment.newInstance(),
                ReleasesFragment.newInstance(),
                InsightsFragment.newInstance(),
                UpgradeFragment.newInstance(),
                ArtistFragment.newInstance(),
            ),
        )
    }

    /**
     * Gates the release builder, checked top to bottom. A frozen account does nothing. An
     * unverified email opens verification, using the V2 screen when starterLayoutForResult is
     * true. A downgraded user needs Add_Multiple_Artists or sees the upsell. A
     * free-tier-restricted account goes through the Unlimited_Releases check. Everyone else opens
     * the builder. Example: verified, not downgraded, restricted and lacking Unlimited_Releases
     * leads to the upsell, and a completed purchase then opens the builder.
     */
    internal fun startCreateRelease(
        starterLayoutForResult: Boolean = false,
    ) {
        if (store.state.accountState.isFrozen.not()) {
            if (viewModel.isEmailVerified()) {
                if (viewModel.isUserDowngraded()) {
                    val hasBulletinFeature =
                        store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists)
                    if (!hasBulletinFeature) {
                        SingleActivity.startWithResultOrNormal(
                            appCompatActivity = this@NavigationActivity,
                            startTag = "subscription",
                            extras = mapOf(
                                "referenceType" to SubscriptionReferenceType.Upsell,
                                "upsellId" to ItemUpsell.Add_Multiple_Artists,
                            ),
                            launcher = upsellCreateReleaseLauncher,
                        )
                    } else {
                        startRBForResult()
                    }
                } else if (store.state.accountState.isFreeTierRestricted) {
                    checkFreeUserIsRestricted()
                } else {
                    startRBForResult()
                }
            } else {
                if (!starterLayoutForResult) {
                    EmailVerifyActivity.startForResult(this)
                } else {
                    EmailVerifyActivity.startForResultEmailVerifyV2(this)
                }
            }
        }
    }

    /**
     * Applies an artist change to the UI. The release button follows canCreateRelease, the bar
     * image uses spotifyImage, the sheet closes and the dormant banner is rechecked.
     */
    private fun updateSelectedArtist(artist: ArtistDto) {
        dataBinding.expandableFabs.setReleaseFabVisibility(artist.canCreateRelease())
        dataBinding.navigation.setArtistProfileImage(artist.spotifyImage)
        hideSlideUpPanel()
        invalidateInactiveProfileBannerVisibility()
    }

    /**
     * Collapsing also marks the current artist in the switcher list, so the sheet opens with that
     * artist selected.
     */
    private fun collapseSlideUpPanel() {
        bottomSheetHelper.collapse()
        dataBinding.rvArtists.setSelectedArtist(
            viewModel.currentArtist.get(),
        )
    }

    private fun hideSlideUpPanel() {
        bottomSheetHelper.hide()
    }

    /**
     * The shadow shows whenever the sheet is collapsed or expanded and goes away only when it is
     * hidden.
     */
    private fun invalidateBackgroundOverlay() {
        val isVisible = !bottomSheetHelper.isHidden()
        dataBinding.expandableFabs.showShadow(isVisible)
    }

    private fun openCreateArtistScreen() {
        // creating another artist requires the multiple artists feature
        val hasBulletinFeature =
            store.state.subscriptionState.hasFeature(ItemUpsell.Add_Multiple_Artists)
        // Without the feature, the upsell opens and the sheet stays as it is.
        // upsellCreateArtistLauncher starts creation and hides the sheet only after a completed
        // purchase.
        if (!hasBulletinFeature) {
            SingleActivity.startWithResultOrNormal(
                appCompatActivity = this@NavigationActivity,
                startTag = "subscription",
                extras = mapOf(
                    "referenceType" to SubscriptionReferenceType.Upsell,
                    "upsellId" to ItemUpsell.Add_Multiple_Artists,
                ),
                launcher = upsellCreateArtistLauncher,
            )
        } else {
            ArtistCreationActivity.start(this, 700)
            hideSlideUpPanel()
        }
    }

    /**
     * Starters differ only in task flags and extras, and those extras reach the view model through
     * setExtras(intent.extras) in onCreate.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NavigationActivity::class.java))
        }

        /**
         * Opens the home screen on the releases tab after the release flow; openRelease travels
         * as the "open_release" extra.
         */
        fun startWithResult(activity: Activity, openRelease: Boolean) {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("open_release", openRelease)
            // No task flags are set, so this instance is pushed onto the caller's task above any
            // existing home screen.
            activity.startActivity(intent)
        }

        fun startFresh(context: Context) {
            val intent = Intent(context, NavigationActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the task before starting, leaving this
            // activity as its only entry.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startWithInvitationConfirm(context: Context, invitationData: InvitationData) {
            val intent = Intent(context, NavigationActivity::class.java)
            // The two addFlags calls combine into the same NEW_TASK | CLEAR_TASK pair the other
            // starters pass at once.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Of all the starters, only this one also puts the invitation token among the extras.
            intent.putExtra("type", invitationData.type)
            intent.putExtra("token", invitationData.token)
            intent.putExtra("artist_name", invitationData.artistName)
            context.startActivity(intent)
        }

        fun startFreshWithArtistCreationAndUpsell(context: Context) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Sets both the artist-creation and pro-upsell extras; startFreshWithArtistCreation
            // sets only the first.
            intent.putExtra("open_create_artist_screen", true)
            intent.putExtra("redirect_to_pro_upsell", true)
            context.startActivity(intent)
        }

        fun startWithUpsellAndJamWithUsDialog(context: Context, artistName: String) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("redirect_to_pro_upsell", true)
            intent.putExtra("type", InvitesDeeplinkType.TEAM)
            intent.putExtra("artist_name", artistName)
            context.startActivity(intent)
        }

        /**
         * After the sign-up flow the home screen opens the release builder through the release
         * deep link.
         */
        fun startWithReleaseFromV2Signup(context: Context) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // This string must match the release branch of deepLinkToScreen for the gated release
            // flow to start.
            intent.putExtra("deep_link", "deeplink_navigation_show_release")
            context.startActivity(intent)
        }

        fun startWithArtistCreationUpsellAndSplits(context: Context, invitesDeeplinkType: InvitesDeeplinkType?) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("open_create_artist_screen", true)
            intent.putExtra("redirect_to_pro_upsell", true)
            intent.putExtra("show_royalty_dialog", true)
            intent.putExtra("type", invitesDeeplinkType)
            context.startActivity(intent)
        }

        /**
         * type defaults to null and is then stored as a null extra.
         */
        fun startWithProUpsell(context: Context, type: InvitesDeeplinkType? = null) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("redirect_to_pro_upsell", true)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        fun startWithRoyaltyDialog(context: Context, type: InvitesDeeplinkType?) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("show_royalty_dialog", true)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        fun startWithJamWithUsDialog(context: Context, artistName: String?) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("type", InvitesDeeplinkType.TEAM)
            intent.putExtra("artist_name", artistName)
            context.startActivity(intent)
        }

        fun startFreshWithArtistCreation(context: Context) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("open_create_artist_screen", true)
            context.startActivity(intent)
        }
    }

    /**
     * Public pass-through to the header's text-title overload with an action flag and a back
     * callback. Unlike invalidateTopBarTitle, it sets the title text directly instead of deriving
     * it from the tab.
     */
    fun updateTitle(title: String?, showAction: Boolean?, backPress: () -> Unit) {
        dataBinding.header.updateTitle(title, showAction, backPress)
    }
}
