/*
 * Runs the app's main tabbed screen. It has a bottom navigation bar that switches five pager
 * fragments, plus a header, expandable action buttons, an artist-switching bottom sheet and
 * several banners. onCreate builds the views, then wires the listeners, then subscribes to
 * NavigationViewModel's LiveData and observable fields. From there the view model's state flows
 * into the invalidate methods, which recompute each view's visibility from the current tab, user,
 * tier and artist. Actions that need a higher tier go through checkTierPermissions with an
 * activity-result launcher and a callback, and each launcher runs the callback it is paired with
 * when the upgrade flow completes. Companion starters put extras on the intent, which reach the
 * view model through setExtras.
 */
package io.amuse.android.ui.screens.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.sydalio.android.Sydalio
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.SubscriptionChangeSuccess
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.services.DataSyncService
import io.amuse.android.databinding.ActivityNavigationBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.canceledUpgradeFlow
import io.amuse.android.misc.checkTierPermissions
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.setLeftDrawable
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.showUpsell
import io.amuse.android.misc.VersionUpdater
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.dialogs.DialogForceUpdate
import io.amuse.android.ui.custom.dialogs.DialogRateUs
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.ArtistSwitchRecyclerView
import io.amuse.android.ui.custom.views.ExpandableFabsView
import io.amuse.android.ui.custom.views.HeaderBarView
import io.amuse.android.ui.custom.views.MainBottomSheetHelper
import io.amuse.android.ui.custom.views.NavigationView
import io.amuse.android.ui.custom.views.Tab
import io.amuse.android.ui.screens.account.AccountActivity
import io.amuse.android.ui.screens.create_artist.CreateArtistActivity
import io.amuse.android.ui.screens.email_verify.EmailVerifyActivity
import io.amuse.android.ui.screens.invites_deeplink.InvitationData
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkType
import io.amuse.android.ui.screens.invites_deeplink.dialogs.InvitationErrorDialog
import io.amuse.android.ui.screens.invites_deeplink.dialogs.JamWithUsDialog
import io.amuse.android.ui.screens.invites_deeplink.dialogs.SplitsSetupFreeDialog
import io.amuse.android.ui.screens.invites_deeplink.dialogs.SplitsSetupProDialog
import io.amuse.android.ui.screens.navigation.artisless.ArtistlessFragment
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoFragment
import io.amuse.android.ui.screens.navigation.dialogs.DowngradingDialog
import io.amuse.android.ui.screens.navigation.releases.ReleasesFragment
import io.amuse.android.ui.screens.navigation.streams.StreamsFragment
import io.amuse.android.ui.screens.navigation.upgrade.UpgradeFragment
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_details.shareLink
import io.amuse.android.ui.screens.upsell.UpsellFeature
import io.amuse.android.ui.screens.wallet.WalletActivity
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_navigation.*
import timber.log.Timber

class NavigationActivity : BaseViewModelBindingActivity<ActivityNavigationBinding, NavigationViewModel>() {

    /**
     * Assigned in setupBottomSheet during setupUI. setupListeners, the title click, the back
     * handler and the overlay logic all read it, so setupUI must run first or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetHelper: MainBottomSheetHelper
    /**
     * Set by the popup events in setupListeners so that cancelPendingDialogs can dismiss or cancel
     * them in onStop. Each stays null until its event has fired.
     */
    private var dialogForceUpdate: DialogForceUpdate? = null
    private var dialogRateUs: DialogRateUs? = null
    private var versionUpdater: VersionUpdater? = null

    /**
     * The launchers are property initializers, so they register before the activity is started, as
     * registerForActivityResult requires. A completed upgrade continues into the release builder,
     * while a cancelled one reloads the artist. The lambda reads upsellMultipleReleasesCallback
     * only when a result arrives, and by then that later-declared property has been initialized.
     */
    private val upsellCreateReleaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {  result: ActivityResult ->
        if (result.completedUpgradeFlow()) {
            upsellMultipleReleasesCallback()
        }
        if (result.canceledUpgradeFlow()) {
            viewModel.getArtist()
        }
    }

    /**
     * Only a completed upgrade flow confirms the pending invitation. Any other result leaves it
     * unconfirmed.
     */
    private val upsellTeamInviteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.completedUpgradeFlow()) {
            upsellTeamInviteCallback()
        }
    }
    /**
     * Reads the activity's intent extras at the moment it runs, such as the type, token and
     * artist_name that startWithInvitationConfirm adds.
     */
    private val upsellTeamInviteCallback = {
        viewModel.confirmInvitation(intent?.extras)
    }

    private val upsellCreateArtistLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.completedUpgradeFlow()) {
            upsellCreateArtistCallback()
        }
    }
    /**
     * Starts artist creation with request code 700. onActivityResult answers that code by loading
     * the returned artist and switching to the releases tab. The sheet is hidden right after the
     * launch.
     */
    private val upsellCreateArtistCallback = {
        CreateArtistActivity.start(this, 700)
        hideSlideUpPanel()
    }

    private val upsellMultipleReleasesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.completedUpgradeFlow()) {
            upsellMultipleReleasesCallback()
        }
    }
    /**
     * Shared by the create-release, multiple-releases and deep-link upsell paths as the step to
     * take once the tier allows it.
     */
    private val upsellMultipleReleasesCallback = {
        RBActivity.startForResult(this)
    }

    override val layoutRes: Int
        get() = R.layout.activity_navigation

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[NavigationViewModel::class.java]
    }

    /**
     * Order matters. setupUI creates bottomSheetHelper, which setupListeners needs. The first tab
     * is selected only after the navigation listener is registered. The intent extras reach the
     * view model last, after every observer in setupData is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
        navigation.selectTab(Tab.RELEASES)
        viewModel.setExtras(intent.extras)
    }

    private fun setupUI() {
        setSupportActionBar(toolbar)
        setupBottomSheet()
        setupNavigationFragments()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with Sydalio; the options menu later goes through the same
        // library for inflation and localization.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a direct
        // child of a CoordinatorLayout.
        val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottomSheet))
        bottomSheetHelper = MainBottomSheetHelper(bottomSheetBehavior)
    }

    private fun setupNavigationFragments() {
        // The list order is the pager order. onActivityResult compares the container's current
        // page with Tab.UPGRADE.ordinal, so this order has to match the Tab enum.
        navigation.setupNavigationFragments(
            supportFragmentManager,
            container,
            listOf(
                ArtistlessFragment.newInstance(),
                ReleasesFragment.newInstance(),
                StreamsFragment.newInstance(),
                UpgradeFragment.newInstance(),
                ArtistInfoFragment.newInstance()
            )
        )
    }

    private fun setupListeners() {
        header.setListener(object : HeaderBarView.Listener {
            override fun onTitleClicked() {
                // Title taps only act on the artist tab. A sheet that is showing, whether expanded
                // or collapsed, is hidden; a hidden sheet comes back collapsed.
                if (isTopSlideUpActionVisible()) {
                    if (!bottomSheetHelper.isHidden) {
                        hideSlideUpPanel()
                    } else collapseSlideUpPanel()
                }
            }
        })

        navigation.setListener(object : NavigationView.Listener {
            override fun onTabItemClicked(tab: Tab) {
                // Only records analytics; the navigation view switches the page itself. Taps on
                // other tabs, such as ARTIST, fall into the empty branch and are not tracked.
                when (tab) {
                    Tab.RELEASES -> getAnalytics().trackTabMusicTapped()
                    Tab.STREAMS -> getAnalytics().trackTabActivityTapped()
                    Tab.UPGRADE -> getAnalytics().trackTabProTapped()
                    else -> {
                    }
                }
            }

            // Every tab-dependent view is recomputed from navigation.currentTab once the new page
            // has loaded.
            override fun onTabPageLoaded(tab: Tab) {
                invalidateTopBarTitle()
                invalidateFabVisibility()
                invalidateInactiveProfileBannerVisibility()
                invalidateSpotifyConnectBannerVisibility()
                invalidateShareReleaseBannerVisibility()
            }

            override fun onArtistLongClick() {
                collapseSlideUpPanel()
            }
        })

        shareReleaseBanner.findViewById<MaterialButton>(R.id.shareBtn).setOnSafeClickListener {
            // Reads the latest status value. If either the title or the link is null, the tap does
            // nothing.
            val title = viewModel.shareReleaseStatus.value?.shareReleaseTitle
            val link =  viewModel.shareReleaseStatus.value?.releaseShareLink
            if (title != null && link != null) {
                shareLink(title, link)
            }
        }

        shareReleaseBanner.findViewById<MaterialButton>(R.id.laterBtn).setOnSafeClickListener {
            viewModel.updateReleaseDismissed()
        }

        expandableFabs.setListener(object : ExpandableFabsView.Listener {
            override fun onAddArtistClicked() {
                openCreateArtistScreen()
            }

            override fun onWithdrawClicked() {
                WalletActivity.start(this@NavigationActivity)
            }

            override fun onNewReleaseClicked() {
                startCreateRelease()
            }

            override fun onDismiss() {
                hideSlideUpPanel()
            }
        })

        bottomSheetHelper.setListener(object : MainBottomSheetHelper.Listener {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                invalidateBackgroundOverlay()
            }
        })

        rvArtists.setListener(object : ArtistSwitchRecyclerView.Listener {
            override fun onArtistSelected(artist: ArtistModel) {
                viewModel.setArtist(artist)
            }
        })

        btnAddArtist.setOnClickListener {
            openCreateArtistScreen()
            hideSlideUpPanel()
        }

        // The callback fires on each change of the observable field. A null value or a finishing
        // activity shows nothing. Showing a fragment dialog after state has been saved throws
        // IllegalStateException, which is caught and printed so the activity keeps running.
        viewModel.dialogListener.addOnPropertyChanged { type ->
            type.get()?.let { dialogType ->
                if (isFinishing) return@addOnPropertyChanged
                try {
                    when (dialogType) {
                        NavigationViewModel.DialogType.FORCE_UPDATE -> {
                            dialogForceUpdate =
                                DialogForceUpdate.show(supportFragmentManager)
                        }
                        NavigationViewModel.DialogType.UPDATE_AVAILABLE -> {
                            // Each event creates a new VersionUpdater that replaces the previous
                            // reference, so only the latest one is cancelled in onStop.
                            versionUpdater = VersionUpdater(this, viewModel.getPreferenceHelper())
                            versionUpdater?.start()
                        }
                        NavigationViewModel.DialogType.RATE_US -> {
                            dialogRateUs =
                                DialogRateUs.show(supportFragmentManager)
                            // The preference is cleared right after showing, so the rate dialog
                            // flag reads false from then on.
                            viewModel.getPreferenceHelper().setShouldShowRateDialog(false);
                        }
                        else -> {
                        }
                    }
                } catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }

        bannerSpotifyConnect.findViewById<Button>(R.id.btnConnect).setOnSafeClickListener {
            // The banner is hidden and recorded as displayed, and the connect flag is set before
            // switching to the artist tab.
            bannerSpotifyConnect.visibility = GONE
            viewModel.setSpotifyConnectBannerDisplayed(true)

            viewModel.startSpotifyConnectAction.set(true)
            navigation.selectTab(Tab.ARTIST)
        }

        bannerSpotifyConnect.findViewById<Button>(R.id.btnDismiss).setOnSafeClickListener {
            val slideUpRoot = findViewById<CoordinatorLayout>(R.id.slideUpRoot)
            try {
                // The catch branch repeats the same hide and flag. This way the banner is hidden
                // and recorded as displayed even when the animated transition throws.
                TransitionManager.beginDelayedTransition(slideUpRoot)
                bannerSpotifyConnect.visibility = GONE
                viewModel.setSpotifyConnectBannerDisplayed(true)
            } catch (e: Exception) {
                Timber.e(e)
                bannerSpotifyConnect.visibility = GONE
                viewModel.setSpotifyConnectBannerDisplayed(true)
            }
        }

        // Any SubscriptionChangeSuccess posted on the bus forces a user-data sync, with this
        // activity registered as the subscriber.
        RxEventBus.addSubscriber(
            this, SubscriptionChangeSuccess::class.java,
            Consumer { viewModel.syncUserData(true) })
    }

    private fun setupData() {
        // Enqueues background data sync with an empty intent every time the activity is created.
        DataSyncService.enqueueWork(this, Intent())

        viewModel.currentUser.observe(this, Observer { user ->
            rvArtists.setMainArtistId(user.tier == Tier.PRO, user.mainArtistProfile)
            invalidateFabVisibility()
            invalidateTopBarTitle()
            invalidateLockImg()
        })

        // The first emission ends the loading state whatever its value: the navigation and pager
        // become visible and the loader is removed.
        viewModel.isArtistless.observe(this, Observer {
            navigation.setIsArtistless(it)
            navigation.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            invalidateFabVisibility()
            invalidateTopBarTitle()
            loader.visibility = GONE
        })

        viewModel.isDowngraded.observe(this, Observer {
            if (it) {
                // The dialog is tagged with its class name; invalidateMainProfileSelectorDialog
                // later looks up that tag to dismiss it after an upgrade.
                DowngradingDialog.newInstance().show(supportFragmentManager, DowngradingDialog::class.java.name)
            }
        })

        viewModel.artistSelected.observe(this, Observer {
            if (it) {
                navigation.selectTab(Tab.ARTIST)
            }
        })

        // Null tiers are ignored. A new tier refreshes the upgrade tab, the main artist marking,
        // the downgrade dialog, the title, the locks and the dormant banner.
        viewModel.tier.observe(this, Observer { tier ->
            if (tier != null) {
                navigation.invalidateUpgradTab(tier)
                rvArtists.setMainArtistId(
                    tier == Tier.PRO,
                    viewModel.getMainArtistId()
                )
                invalidateMainProfileSelectorDialog()
                invalidateTopBarTitle()
                invalidateLockImg()
                invalidateInactiveProfileBannerVisibility()
            }
        })

        viewModel.currentArtist.addOnPropertyChanged {
            // On each non-null artist, the UI switches to it and the view model recomputes
            // Spotify-connect status, which the spotifyConnectStatus observer turns into banner
            // visibility.
            it.get()?.let { artist ->
                updateSelectedArtist(artist)
                viewModel.updateSpotifyConnectStatus(artist)
            }
        }

        viewModel.isDormant.addOnPropertyChanged {
            invalidateSpotifyConnectBannerVisibility()
        }

        viewModel.releases.observe(this, Observer {
            // A new release list re-evaluates Spotify status, the release locks and the
            // share-release status. The shareReleaseStatus observer then updates the share banner.
            viewModel.invalidateSpotifyConnectStatus()
            invalidateLockImg()
            viewModel.updateReleaseStatus(it)
        })

        viewModel.spotifyConnectStatus.observe(this, Observer {
            invalidateSpotifyConnectBannerVisibility()
        })

        viewModel.shareReleaseStatus.observe(this, Observer {
            invalidateShareReleaseBannerVisibility()
        })

        viewModel.showJamWithUsDialog.observe(this, Observer {
            if (it) {
                val extras = intent.extras
                // artist_name is the extra added by startWithInvitationConfirm. If it is absent,
                // the dialog receives null.
                JamWithUsDialog.newInstance(extras?.getString("artist_name"))
                    .show(supportFragmentManager, JamWithUsDialog::class.java.name)
            }
        })

        viewModel.showSplitsDialog.observe(this, Observer {
            if (it) {
                // Upgraded users get the pro split-setup dialog and everyone else gets the free
                // one.
                if (viewModel.isUpgraded) {
                    SplitsSetupProDialog.newInstance()
                        .show(supportFragmentManager, SplitsSetupProDialog::class.java.name)
                } else {
                    SplitsSetupFreeDialog.newInstance()
                        .show(supportFragmentManager, SplitsSetupFreeDialog::class.java.name)
                }
            }
        })

        viewModel.showInvitationErrorDialog.observe(this, Observer {
            if (it) {
                InvitationErrorDialog.newInstance()
                    .show(supportFragmentManager, InvitationErrorDialog::class.java.name)
            }
        })

        viewModel.addedToTeamButHasNoAccess.observe(this, Observer {
            if (it) {
                // If the user upgrades through upsellTeamInviteLauncher, the invitation is
                // confirmed on completion.
                checkTierPermissions(
                    this,
                    UpsellFeature.TEAMS,
                    viewModel.userTier,
                    upsellTeamInviteLauncher,
                    upsellTeamInviteCallback
                )
            }
        })

        viewModel.redirectToProUpsell.observe(this, Observer {
            if (it) {
                // The last argument tells the upsell whether the intent carried an invite type.
                showUpsell(this, UpsellFeature.SIGNUP, "fromInvites", isFromInvites())
            }
        })

        viewModel.redirectToPro.observe(this, Observer {
            if (it) {
                navigation.selectTab(Tab.UPGRADE)
            }
        })

        viewModel.showFromDeepLink.observe(this, Observer {
            deepLinkToScreen(it)
        })

        viewModel.refreshFirebaseNotificationToken()
    }

    private fun isFromInvites(): Boolean {
        // True only when the type extra holds a non-null value. startWithProUpsell called with its
        // default null type stores null under that key, so this returns false.
        return intent.extras?.get("type") != null
    }

    /**
     * Check the deeplink received and show the corresponding screen
     */
    private fun deepLinkToScreen(deepLink: String?) {
        // Downgraded users ignore every deep link. Unknown or null links match no branch and do
        // nothing.
        if (viewModel.isDownGraded) return

        // The pro link opens the upgrade tab only for users who are not upgraded. The wallet and
        // account links open their own activities whatever the tier.
        when (deepLink) {
            "deeplink_navigation_show_home" -> navigateHomeDeepLink()
            "deeplink_navigation_show_artists" -> navigation.selectTab(Tab.ARTIST)
            "deeplink_navigation_show_release" -> {
                // A user who can release lands on the releases tab and begins creation. Otherwise,
                // a user who is not upgraded and has at least one pending release sees the
                // multiple-releases upsell. Anyone else gets no action.
                if (viewModel.canRelease()) {
                    navigation.selectTab(Tab.RELEASES)
                    startCreateRelease()
                } else if (viewModel.numberOfPendingReleases() > 0 && !viewModel.isUpgraded) {
                    checkTierPermissions(
                        this,
                        UpsellFeature.MULTIPLE_RELEASES,
                        viewModel.userTier,
                        upsellMultipleReleasesLauncher,
                        upsellMultipleReleasesCallback
                    )
                }
            }
            "deeplink_navigation_show_streams" -> navigation.selectTab(Tab.STREAMS)
            "deeplink_navigation_show_pro" -> if (!viewModel.isUpgraded) navigation.selectTab(Tab.UPGRADE)
            "deeplink_navigation_show_wallet" -> WalletActivity.start(this)
            "deeplink_navigation_show_account" -> AccountActivity.start(this)
        }
    }

    private fun navigateHomeDeepLink() {
        // Without an artist, home means the artist tab plus the create-artist flow, which still
        // passes through the tier check.
        if (viewModel.hasArtist()) {
            navigation.selectTab(Tab.RELEASES)
        } else {
            navigation.selectTab(Tab.ARTIST)
            openCreateArtistScreen()
        }
    }

    private fun startCreateRelease() {
        // The first matching case wins, so the checks run in this order: free-trial limit,
        // unverified email, downgraded tier, release count, and only then the builder. For
        // example, a downgraded user with an unverified email goes to email verification, not the
        // upsell.
        when {
            viewModel.freeTrialTooManyReleases() ->
                DialogUtils.showAlertDialog(
                    this,
                    "",
                    Sydalio.getStringNoDefaultValue(this, R.string.upload_release_freetrialuser_title)
                )
            !viewModel.isEmailVerified ->
                EmailVerifyActivity.startForResult(this)
            // Uses upsellCreateReleaseLauncher, whose cancel path reloads the artist. A completed
            // upgrade still continues into the release builder.
            viewModel.isUserDowngraded ->
                checkTierPermissions(
                    this,
                    UpsellFeature.CREATE_RELEASE,
                    viewModel.userTier,
                    upsellCreateReleaseLauncher,
                    upsellMultipleReleasesCallback
                )
            viewModel.userHasTooManyReleases() ->
                checkTierPermissions(
                    this,
                    UpsellFeature.MULTIPLE_RELEASES,
                    viewModel.userTier,
                    upsellMultipleReleasesLauncher,
                    upsellMultipleReleasesCallback
                )
            else -> RBActivity.startForResult(this)
        }
    }

    private fun updateSelectedArtist(it: ArtistModel) {
        // The new-release button follows the selected artist's canCreateRelease. Switching artist
        // also closes the sheet.
        expandableFabs.setReleaseFabVisibility(it.canCreateRelease())
        navigation.setArtistProfileImage(it.spotifyImage)
        hideSlideUpPanel()
        invalidateInactiveProfileBannerVisibility()
    }

    private fun openCreateArtistScreen() {
        checkTierPermissions(
            this,
            UpsellFeature.CREATE_ARTIST,
            viewModel.userTier,
            upsellCreateArtistLauncher,
            upsellCreateArtistCallback
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated and localized through Sydalio. Long clicks on the navigation are
        // set up here, after the menu exists, and returning true displays the menu.
        val inflater = Sydalio.getMenuInflater(this,menuInflater)
        inflater.inflate(R.menu.menu_main, menu)
        Sydalio.localizeMenu(inflater,R.menu.menu_main,menu)
        navigation.setupLongClicks()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Can fire dialogListener events, whose handlers store the dialogs that onStop dismisses.
        viewModel.checkPopupDialogs()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onResume, so popups opened while the screen is visible do not outlive that
        // period.
        cancelPendingDialogs()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returns false even after starting a screen, so the selection is never reported as
        // consumed here.
        when (item?.itemId) {
            R.id.withdraw -> WalletActivity.start(this)
            R.id.account_settings -> AccountActivity.start(this)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pro-purchase result from any request moves the user off the upgrade page to releases.
        // Other pages are left as they are.
        if (data?.getBooleanExtra("pro_purchase_result", false) == true) {
            if (container.currentItem == Tab.UPGRADE.ordinal) {
                navigation.selectTab(Tab.RELEASES)
            }
        }
        // Request codes are handled only for RESULT_OK. Code 700 is the create-artist request
        // started by upsellCreateArtistCallback.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                160 -> viewModel.syncUserData(true)
                700 -> {
                    viewModel.getArtist(data)
                    navigation.selectTab(Tab.RELEASES)
                }
                701 -> viewModel.fetchTeamMembers()
            }
        }
    }

    override fun onBackPressed() {
        // Each press unwinds one layer: expanded buttons close first, then an expanded sheet
        // collapses, then a collapsed sheet hides. Only when all are closed does the default back
        // run. From an expanded sheet it therefore takes three presses to leave.
        when {
            expandableFabs.isExpanded -> expandableFabs.toggle()
            bottomSheetHelper.isExpanded -> collapseSlideUpPanel()
            bottomSheetHelper.isCollapsed -> hideSlideUpPanel()
            else -> super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Null-safe for dialogs never shown. dismissAllowingStateLoss avoids the IllegalStateException
     * a plain dismiss can throw once state has been saved.
     */
    private fun cancelPendingDialogs() {
        versionUpdater?.cancel()
        dialogForceUpdate?.dismissAllowingStateLoss()
        dialogRateUs?.dismissAllowingStateLoss()
    }

    /**
     * Returns true only if current top actions are from artists view.
     */
    private fun isTopSlideUpActionVisible(): Boolean {
        return navigation.currentTab == Tab.ARTIST
    }

    private fun collapseSlideUpPanel() {
        bottomSheetHelper.collapse()
        // Collapsing also re-highlights the current artist in the list. That artist may be null.
        rvArtists.setSelectedArtist(viewModel.currentArtist.get())
    }

    private fun hideSlideUpPanel() {
        bottomSheetHelper.hide()
    }

    private fun invalidateSpotifyConnectBannerVisibility() {
        // With no current tab, the banner is left unchanged. Otherwise it is hidden if any one
        // holds: no artist, a dormant user, a banner not displayable, or the upgrade or artist
        // tab.
        val tab = navigation.currentTab ?: return
        val hasArtist = viewModel.currentArtist.get() != null
        val isDormantArtist = viewModel.isDormantUser()

        val invisible =
            !hasArtist || isDormantArtist || !viewModel.isSpotifyConnectBannerDisplayable || tab == Tab.UPGRADE || tab == Tab.ARTIST

        bannerSpotifyConnect.visibility = if (invisible) GONE else VISIBLE
    }

    private fun invalidateShareReleaseBannerVisibility() {
        val tab = navigation.currentTab ?: return
        // Shown only on the releases tab. The binding variable is then re-notified so that
        // expressions bound to the view model refresh.
        shareReleaseBanner.visibility = if (tab == Tab.RELEASES && viewModel.isShareReleaseBannerVisible) VISIBLE else GONE
        dataBinding.notifyPropertyChanged(BR.viewModel)
    }

    private fun invalidateBackgroundOverlay() {
        // The shadow is on whenever the sheet is expanded or collapsed and off only when it is
        // hidden.
        val showBackgroundShadow = !bottomSheetHelper.isHidden
        expandableFabs.showShadow(showBackgroundShadow)
    }

    private fun invalidateFabVisibility() {
        // A null tab passes both tab checks, so the buttons show as soon as the user is loaded,
        // even before any tab is known.
        val tab = navigation.currentTab
        val userLoaded = viewModel.currentUser.value != null
        val fabVisible =
            userLoaded && (tab != Tab.UPGRADE && tab != Tab.ARTISTLESS)
        expandableFabs.visibility = if (fabVisible) VISIBLE else GONE
    }

    private fun invalidateTopBarTitle() {
        // Skipped until the user is loaded, because the title depends on the user tier.
        if (viewModel.currentUser.value != null) {
            header.updateTitle(
                navigation.currentTab,
                isTopSlideUpActionVisible(),
                viewModel.userTier
            )
        }
    }

    private fun invalidateInactiveProfileBannerVisibility() {
        // A null tab counts as not the upgrade tab, so dormant users see the banner in that case
        // too.
        val tab = navigation.currentTab
        val upgradeTab = tab == Tab.UPGRADE
        txtDormant.visibility =
            if ((viewModel.isDormantUser() && !upgradeTab)) VISIBLE else GONE
    }

    private fun invalidateLockImg() {
        if (viewModel.currentUser.value != null) {
            // The add-artist buttons are locked whenever the tier lacks CREATE_ARTIST.
            val hasArtistFeature =
                viewModel.userTier.hasFeature(UpsellFeature.CREATE_ARTIST)
            btnAddArtist.setLeftDrawable(if (hasArtistFeature) null else R.drawable.ic_lock_green)
            expandableFabs.lockAddArtistBtn(!hasArtistFeature)
            // Holds true when the release button must be locked. That is the case for a downgraded
            // user without CREATE_RELEASE, or for a user over the release limit without
            // MULTIPLE_RELEASES.
            val hasReleaseFeature =
                (
                        viewModel.isUserDowngraded && !viewModel.userTier.hasFeature(
                            UpsellFeature.CREATE_RELEASE
                        )) ||
                        (viewModel.userHasTooManyReleases() && !viewModel.userTier.hasFeature(
                            UpsellFeature.MULTIPLE_RELEASES
                        ))
            expandableFabs.lockReleaseBtn(hasReleaseFeature)
        }
    }

    private fun invalidateMainProfileSelectorDialog() {
        // Looks up the dialog by the class-name tag used when it was shown, and dismisses it once
        // the user is upgraded.
        val dialog =
            supportFragmentManager.findFragmentByTag(DowngradingDialog::class.java.name)
        if (viewModel.isUpgraded && dialog is DowngradingDialog) {
            dialog.dismiss()
        }
    }

    companion object {

        fun start(context: Context) {
            // Plain start with no flags or extras, so any existing task stays as it is.
            context.startActivity(Intent(context, NavigationActivity::class.java))
        }

        fun startFresh(context: Context) {
            val intent = Intent(context, NavigationActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK clears the existing task, so this activity becomes
            // its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Same task-clearing start. The redirect flag and type are read through setExtras, and the
         * type also feeds isFromInvites.
         */
        fun startWithProUpsell(context: Context, type: InvitesDeeplinkType? = null) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("redirect_to_pro_upsell", true)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Carries the invitation type, token and artist name. The artist name is read again when
         * the jam dialog is shown, and upsellTeamInviteCallback passes all extras to
         * confirmInvitation.
         */
        fun startWithInvitationConfirm(context: Context, invitationData: InvitationData) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("type", invitationData.type)
            intent.putExtra("token", invitationData.token)
            intent.putExtra("artist_name", invitationData.artistName)
            context.startActivity(intent)
        }

        /**
         * Same task-clearing start with the royalty-dialog flag and the invite type as extras.
         */
        fun startWithRoyaltyDialog(context: Context, type: InvitesDeeplinkType?) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("show_royalty_dialog", true)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * Same task-clearing start with the deep link string as an extra, which the view model
         * receives along with the other extras in onCreate.
         */
        fun navigateDeepLink(context: Context, deepLink: String?) {
            val intent = Intent(context, NavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("deep_link", deepLink)
            context.startActivity(intent)
        }

    }

}
