/*
 * Declares what the dependency graph can fill and what it hands out directly. There is one inject
 * overload per application, service, custom view, activity, fragment or dialog, plus five
 * read-only properties for shared objects. The inject methods return nothing, so a target gets its
 * dependencies as a side effect of passing itself in, while the properties return the object to
 * the caller. Kotlin picks the overload from the argument's static type at compile time. A type
 * that calls inject with itself therefore needs its own overload here, or a matching supertype
 * overload such as the BaseDialog one, or the call does not compile.
 */
package io.amuse.android.core.di.component

import io.amuse.android.App
import io.amuse.android.core.analytics.AppAnalytics
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.misc.FirebaseVariables
import io.amuse.android.core.services.DataSyncService
import io.amuse.android.ui.base.BaseDialog
import io.amuse.android.ui.custom.views.ConnectivityView
import io.amuse.android.ui.screens.account.AccountActivity
import io.amuse.android.ui.screens.account.AccountEdit2FAFragment
import io.amuse.android.ui.screens.account.AccountEditFragment
import io.amuse.android.ui.screens.account.AccountFragment
import io.amuse.android.ui.screens.account.splits.AccountSplitsActivity
import io.amuse.android.ui.screens.account.terms.TermsActivity
import io.amuse.android.ui.screens.add_member.AddTeamMemberActivity
import io.amuse.android.ui.screens.authentication.login.Login2FAFragment
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.amuse.android.ui.screens.authentication.login.LoginFragment
import io.amuse.android.ui.screens.authentication.signup.Signup2FAFragment
import io.amuse.android.ui.screens.authentication.signup.SignupActivity
import io.amuse.android.ui.screens.authentication.signup.SignupArtistFragment
import io.amuse.android.ui.screens.authentication.signup.SignupEmailFragment
import io.amuse.android.ui.screens.authentication.signup.SignupPickerFragment
import io.amuse.android.ui.screens.authentication.signup.SignupProfileFragment
import io.amuse.android.ui.screens.create_artist.CreateArtistActivity
import io.amuse.android.ui.screens.debug.DebugDialog
import io.amuse.android.ui.screens.deeplinking.DeepLinkingActivity
import io.amuse.android.ui.screens.email_verify.EmailVerifyCompleteFragment
import io.amuse.android.ui.screens.email_verify.EmailVerifyFragment
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkActivity
import io.amuse.android.ui.screens.navigation.NavigationActivity
import io.amuse.android.ui.screens.navigation.artisless.ArtistlessFragment
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoFragment
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RemoveFromTeamDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.ResendInvitationDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RoleUpdateDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.SocialUpdateDialog
import io.amuse.android.ui.screens.navigation.dialogs.DowngradingDialog
import io.amuse.android.ui.screens.navigation.dialogs.PrimaryArtistConfirmDialog
import io.amuse.android.ui.screens.navigation.dialogs.PrimaryArtistDialog
import io.amuse.android.ui.screens.navigation.releases.ReleasesEmptyFragment
import io.amuse.android.ui.screens.navigation.releases.ReleasesFragment
import io.amuse.android.ui.screens.navigation.releases.ReleasesListFragment
import io.amuse.android.ui.screens.navigation.streams.StreamsEmptyFragment
import io.amuse.android.ui.screens.navigation.streams.StreamsFragment
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.amuse.android.ui.screens.navigation.streams.details.TopTracksActivity
import io.amuse.android.ui.screens.navigation.streams.details.TrackStreamsActivity
import io.amuse.android.ui.screens.navigation.upgrade.UpgradeFragment
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_builder.RBDateCalculator
import io.amuse.android.ui.screens.release_builder.contributors.RBArtistAddFragment
import io.amuse.android.ui.screens.release_builder.contributors.RBArtistEditFragment
import io.amuse.android.ui.screens.release_builder.contributors.RBPersonAddFragment
import io.amuse.android.ui.screens.release_builder.contributors.RBWriterFragment
import io.amuse.android.ui.screens.release_builder.contributors.SpotifyResultsFragment
import io.amuse.android.ui.screens.release_builder.dialogs.RBLanguagePickerDialog
import io.amuse.android.ui.screens.release_builder.distribution.RBDistributionFragment
import io.amuse.android.ui.screens.release_builder.distribution.countries.RBCountriesActivity
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresActivity
import io.amuse.android.ui.screens.release_builder.edit.RBReleaseEditFragment
import io.amuse.android.ui.screens.release_builder.release.RBDetailsFragment
import io.amuse.android.ui.screens.release_builder.release.RBGenreFragment
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackFragment
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsFragment
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackFragment
import io.amuse.android.ui.screens.release_builder.splits.dialogs.RBSplitsSelectUsersDialog
import io.amuse.android.ui.screens.release_details.ReleaseDetailsActivity
import io.amuse.android.ui.screens.release_details.track.TrackDetailsActivity
import io.amuse.android.ui.screens.splash.SplashActivity
import io.amuse.android.ui.screens.upgrading.UpgradingActivity
import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerActivity
import io.amuse.android.ui.screens.upsell.UpsellActivity
import io.amuse.android.ui.screens.upsell.UpsellFragment
import io.amuse.android.ui.screens.upsell.payment.UpsellPaymentActivity
import io.amuse.android.ui.screens.upsell.signup.UpsellSignupFragment
import io.amuse.android.ui.screens.wallet.MonthlyStatementFragment
import io.amuse.android.ui.screens.wallet.TransactionHistoryFragment
import io.amuse.android.ui.screens.wallet.WalletActivity
import io.amuse.android.ui.screens.wallet.WalletFragment
import io.amuse.android.ui.screens.wallet.onboarding.OnboardingActivity
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawActivity
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawAdvancePreviewFragment
import io.amuse.android.ui.screens.wallet.withdraw.WithdrawFragment

/**
 * No supertype or annotation is declared here, so whatever implements this interface must provide
 * a body for every overload and getter below; adding a member here means the implementation must
 * cover it too.
 */
interface AppComponent {
    /**
     * Android creates the application object itself with no constructor arguments, so its
     * dependencies can only arrive through a call like this after construction.
     */
    fun inject(target: App)
    /**
     * Services are also started by the system without constructor arguments, so this overload is
     * how DataSyncService receives its collaborators.
     */
    fun inject(target: DataSyncService)
    /**
     * This is the one overload for a base type. A dialog subclass without its own overload
     * resolves here and is handled with BaseDialog as its static type, so only what BaseDialog
     * declares is visible through this call.
     */
    fun inject(target: BaseDialog)
    /**
     * A view inflated from a layout is built by the inflater rather than by the graph, which is
     * why it needs an explicit inject call.
     */
    fun inject(target: ConnectivityView)

    /**
     * From here on each overload names a concrete class. A new screen, even one that extends a
     * class listed here, needs its own line to be resolved as its own type; otherwise the call
     * binds to the nearest listed supertype, or fails to compile if none matches.
     */
    fun inject(target: AccountActivity)
    fun inject(target: AccountEdit2FAFragment)
    fun inject(target: AccountEditFragment)
    fun inject(target: AccountFragment)
    fun inject(target: AccountSplitsActivity)
    fun inject(target: TermsActivity)
    fun inject(target: AddTeamMemberActivity)
    /**
     * Each activity and its fragments are listed separately. A fragment's inject call does not
     * cover its host activity, or the reverse, because each overload receives only the one object
     * passed to it.
     */
    fun inject(target: Login2FAFragment)
    fun inject(target: LoginActivity)
    fun inject(target: LoginFragment)
    fun inject(target: Signup2FAFragment)
    fun inject(target: SignupActivity)
    fun inject(target: SignupArtistFragment)
    fun inject(target: SignupEmailFragment)
    fun inject(target: SignupPickerFragment)
    fun inject(target: SignupProfileFragment)
    fun inject(target: CreateArtistActivity)
    /**
     * The most specific matching overload wins, so a DebugDialog argument resolves here even if a
     * supertype overload would also accept it.
     */
    fun inject(target: DebugDialog)
    fun inject(target: DeepLinkingActivity)
    fun inject(target: EmailVerifyCompleteFragment)
    fun inject(target: EmailVerifyFragment)
    fun inject(target: InvitesDeeplinkActivity)

    // Navigation
    fun inject(target: NavigationActivity)

    //Fragments
    fun inject(target: ArtistlessFragment)

    fun inject(target: ArtistInfoFragment)
    /**
     * By the same most-specific rule, these dialogs bind to their own overloads rather than to
     * inject(BaseDialog) whenever the argument's static type is the concrete dialog class.
     */
    fun inject(target: RemoveFromTeamDialog)
    fun inject(target: ResendInvitationDialog)
    fun inject(target: RoleUpdateDialog)
    fun inject(target: SocialUpdateDialog)
    fun inject(target: DowngradingDialog)
    fun inject(target: PrimaryArtistConfirmDialog)
    fun inject(target: PrimaryArtistDialog)

    fun inject(target: ReleasesEmptyFragment)
    fun inject(target: ReleasesFragment)
    fun inject(target: ReleasesListFragment)

    fun inject(target: StreamsEmptyFragment)
    fun inject(target: StreamsFragment)
    fun inject(target: StreamsOverviewFragment)
    fun inject(target: TopTracksActivity)
    fun inject(target: TrackStreamsActivity)

    fun inject(target: UpgradeFragment)

    //Release Builder
    fun inject(target: RBActivity)
    fun inject(target: RBArtistAddFragment)
    fun inject(target: RBArtistEditFragment)
    fun inject(target: RBPersonAddFragment)
    fun inject(target: RBWriterFragment)
    fun inject(target: SpotifyResultsFragment)

    fun inject(target: RBLanguagePickerDialog)

    fun inject(target: RBDistributionFragment)

    fun inject(target: RBCountriesActivity)
    fun inject(target: RBStoresActivity)

    fun inject(target: RBReleaseEditFragment)
    fun inject(target: RBDetailsFragment)
    fun inject(target: RBGenreFragment)
    fun inject(target: RBTrackFragment)

    fun inject(target: RBSplitsFragment)
    fun inject(target: RBSplitsTrackFragment)
    fun inject(target: RBSplitsSelectUsersDialog)

    //Release details
    fun inject(target: ReleaseDetailsActivity)
    fun inject(target: TrackDetailsActivity)

    //Splash & upgrading
    fun inject(target: SplashActivity)
    fun inject(target: UpgradingActivity)
    fun inject(target: DisclaimerActivity)

    //Upsell
    fun inject(target: UpsellActivity)
    fun inject(target: UpsellFragment)
    fun inject(target: UpsellPaymentActivity)
    fun inject(target: UpsellSignupFragment)

    //Wallet & withdrawals
    fun inject(target: MonthlyStatementFragment)
    fun inject(target: TransactionHistoryFragment)
    fun inject(target: WalletActivity)
    fun inject(target: WalletFragment)
    fun inject(target: WithdrawActivity)
    fun inject(target: WithdrawFragment)
    fun inject(target: WithdrawAdvancePreviewFragment)
    fun inject(target: OnboardingActivity)

    /**
     * These getters serve code that is never passed to an inject method, returning the graph's
     * objects to any holder of the component. With no setters, callers can read them but cannot
     * replace them.
     */
    val apiService: ApiService
    val userRepository: UserRepository
    val dateCalculator: RBDateCalculator
    val firebaseVariables: FirebaseVariables
    val analytics: AppAnalytics
}
