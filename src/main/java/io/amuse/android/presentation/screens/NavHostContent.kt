/*
 * Builds the app's single navigation graph, mapping each route string to a screen or dialog, its
 * arguments and its slide transitions, and hosts it in a NavHost that starts on the splash route.
 * An instance is called as a composable with scaffold padding, and that call creates the host and
 * registers every destination through a remembered builder lambda. Each destination either renders
 * a screen composable directly or builds a small content class from the shared activity,
 * dispatcher, captcha config and state holders, then invokes it with the NavBackStackEntry. The
 * title, actions and back-override holders are MutableState objects passed by reference, so every
 * destination given one of them works on the same state. Most routes pass a title string resource
 * and the reset callback to the composableWithReset wrappers, while nested graphs forward their
 * title strings straight to reset.
 */
package io.amuse.android.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument

import com.hcaptcha.sdk.HCaptchaConfig

import io.amuse.android.R
import io.amuse.android.domain.utils.animatedComposableWithReset
import io.amuse.android.domain.utils.composableWithReset
import io.amuse.android.presentation.compose.animation.slideInFromBottom
import io.amuse.android.presentation.compose.animation.slideInFromLeft
import io.amuse.android.presentation.compose.animation.slideInFromRight
import io.amuse.android.presentation.compose.animation.slideOutToBottom
import io.amuse.android.presentation.compose.animation.slideOutToLeft
import io.amuse.android.presentation.compose.animation.slideOutToRight
import io.amuse.android.presentation.compose.screen.editRelease.editReleaseGraph
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBArgs
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.presentation.compose.screen.releaseBuilder.coverArtNavigation

import org.koin.androidx.compose.koinViewModel
import io.amuse.android.presentation.compose.screen.splash.SplashScreen
import io.amuse.android.presentation.compose.screen.auth.StartScreen
import io.amuse.android.domain.model.invite.InvitationData
import org.reduxkotlin.compose.selectState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.screen.music.track.TrackInfoScreen
import io.amuse.android.presentation.compose.screen.signup.AccountCreationCountrySelectScreen
import io.amuse.android.presentation.compose.screen.forgotpassword.ForgotPasswordScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.splash.RBSplashScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.language.ReleaseTitleLanguagePicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.genre.RBGenrePicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.language.TrackTitleLanguagePicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.version.RBTrackVersionPicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.language.LyricsLanguagePicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.recordingYear.RBTrackOriginalRecordingYearPicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.recordingYear.RBTrackRemasteredRecordingYearPicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.isrc.RBTrackIsrcCPickerDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.tiktokStartTime.TikTokStartTimePickerDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.splits.RBSplitsScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.RBDistributionScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.ReleaseTimingScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.stores.RBStoresScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.countries.RBCountriesScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.datePicker.RBReleaseDatePickerDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.datePicker.RBOriginalDatePickerDialog
import io.amuse.android.presentation.compose.screen.releaseBuilder.summary.SummaryScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.AmuseTracks
import io.amuse.android.presentation.compose.screen.wallet.HyperwalletInfoScreenM3
import io.amuse.android.presentation.compose.screen.auth.OtpScreen
import io.amuse.android.presentation.compose.screen.account.AccountEditScreen
import io.amuse.android.presentation.compose.screen.debug.DebugScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.splits.addArtist.AddSplitArtistScreen
import io.amuse.android.presentation.compose.screen.auth.OtpConfirmationScreen
import io.amuse.android.presentation.compose.screen.wallet.OfferConfettiScreenM3
import io.amuse.android.presentation.compose.screen.music.releaseInfo.takeDownRelease.TakeDownReleaseSurveyAndAccept
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.spotifyArtistPicker.NewFindNewSpotifyArtist
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist.NewArtistPicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist.NewWriterScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist.NewContributorPicker

/**
 * Type of the lambda held in actionsDelegate; the RowScope receiver means the actions are composed
 * inside a Row, so they can use Row-only modifiers such as weight.
 */
typealias TopBarActions = @Composable RowScope.() -> Unit

class NavHostContent(
    private val navHost: NavHostController,
    private val activity: SingleActivity,
    private val hCaptchaConfig: HCaptchaConfig,
    private val dispatcher: (Any) -> Unit,
    private val reset: (String) -> Unit,
    private val title: MutableState<String>,
    private val actionsDelegate: MutableState<TopBarActions?>,
    private val backOverrideDelegate: MutableState<(() -> Unit)?>,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Runs on each recomposition of the caller; only the NavHost call and the remembered builder
     * are evaluated here, so the route table itself is not rebuilt on every pass.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The start destination must match a registered route, and "splash_screen" is the first
        // one registered below. Only the bottom inset of paddingValues is applied; top, start and
        // end padding are dropped. The builder is remembered with activity, navHost,
        // hCaptchaConfig and dispatcher as keys, so the graph is rebuilt only when one of those
        // four changes. The lambda also captures reset, title and both delegates, and a new value
        // for any of those alone keeps the previously captured one until a key changes.
        NavHost(
            navController = navHost,
            startDestination = "splash_screen",
            modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
            builder = remember<NavGraphBuilder.() -> Unit>(activity, navHost, hCaptchaConfig, dispatcher) {
                {
                    // Splash destination; a fresh SplashContent is created each time this route
                    // composes and is invoked with the back stack entry. It is the only content
                    // class here that receives navHost directly.
                    composableWithReset(
                        reset = reset,
                        route = "splash_screen",
                        content = { SplashContent(activity = activity, navHost = navHost).invoke(it) },
                    )

                    // selectState reads navigationState.invitationData from the redux AppState;
                    // reading .value inside the content ties this destination's recomposition to
                    // that selected value, and a null selection is passed to StartScreen as null.
                    composableWithReset(
                        reset = reset,
                        route = "start",
                        content = {
                            StartScreen(
                                data = selectState<AppState, InvitationData?> { navigationState.invitationData }.value
                            )
                        },
                    )
                    // sign_in and sign_up are the only routes that receive hCaptchaConfig; sign_in
                    // also gets the activity.
                    composableWithReset(
                        reset = reset,
                        route = "sign_in",
                        title = R.string.amuse_app_signin_sign_in,
                        content = { SignInContent(
                            hCaptchaConfig = hCaptchaConfig,
                            activity = activity,
                        ).invoke(it) },
                    )
                    // Registered without a title resource, and it is given only the activity.
                    composableWithReset(
                        reset = reset,
                        route = "sign_up_new_user",
                        content = { SignUpNewUserContent(
                            activity = activity,
                        ).invoke(it) },
                    )
                    // Unlike sign_in, this route gets the captcha config but not the activity.
                    composableWithReset(
                        reset = reset,
                        route = "sign_up",
                        title = R.string.amuse_app_signup_sign_up,
                        content = { SignUpContent(
                            hCaptchaConfig = hCaptchaConfig,
                        ).invoke(it) },
                    )
                    // The animated wrapper lets this route declare its own transitions; here the
                    // country picker enters from the bottom and leaves toward the bottom.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "account_creation_select_country",
                        title = R.string.amuse_app_select_your_country,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            AccountCreationCountrySelectScreen()
                        },
                    )
                    // OTP entry screen, registered with no title resource and no shared
                    // dependencies.
                    composableWithReset(
                        reset = reset,
                        route = "otp",
                        content = { OtpScreen() },
                    )
                    // Reuses the sign-in title resource rather than one of its own.
                    composableWithReset(
                        reset = reset,
                        route = "forgot_password",
                        title = R.string.amuse_app_signin_sign_in,
                        content = {
                            ForgotPasswordScreen()
                        },
                    )
                    // Registered with the plain composable builder rather than
                    // composableWithReset, so reset is not passed for this route and no title
                    // resource is set; AccountContent gets the title state, the dispatcher and
                    // both delegates instead.
                    composable(
                        route = "account",
                        content = {
                            AccountContent(
                                title = title,
                                activity = activity,
                                dispatcher = dispatcher,
                                actionsDelegate = actionsDelegate,
                                backOverrideDelegate = backOverrideDelegate,
                            )(it)
                        },
                    )
                    // Debug screen with its own title resource and no arguments.
                    composableWithReset(
                        reset = reset,
                        route = "debug",
                        title = R.string.amuse_app_debug_titlebar,
                        content = { DebugScreen() },
                    )
                    // Account editing screen with a fixed title resource.
                    composableWithReset(
                        reset = reset,
                        route = "account_edit",
                        title = R.string.amuse_app_account_screen,
                        content = { AccountEditScreen() },
                    )
                    // First of five account-deletion routes; none passes a title resource, and
                    // each builds its content class with only the shared title state.
                    composableWithReset(
                        reset = reset,
                        route = "account_delete_introduction",
                        content = { AccountDeleteIntroductionContent(title = title).invoke(it) },
                    )
                    composableWithReset(
                        reset = reset,
                        route = "account_delete_google_subscription",
                        content = { AccountDeleteGoogleSubscriptionContent(title = title).invoke(it) },
                    )
                    composableWithReset(
                        reset = reset,
                        route = "account_delete_other_subscription",
                        content = { AccountDeleteOtherSubscriptionContent(title = title).invoke(it) },
                    )
                    composableWithReset(
                        reset = reset,
                        route = "account_delete_confirm",
                        content = { AccountDeleteConfirmContent(title = title).invoke(it) },
                    )
                    // Last account-deletion route, taking the same title-only content pattern as
                    // the four above it.
                    composableWithReset(
                        reset = reset,
                        route = "account_delete_priority_user",
                        content = { AccountDeletePriorityUserContent(title = title).invoke(it) },
                    )
                    // Destination shown after OTP verification; no title resource is given.
                    composableWithReset(
                        reset = reset,
                        route = "otp_verified",
                        content = { OtpConfirmationScreen() },
                    )
                    // type is an optional query argument: navigating to "downgrade" yields type
                    // "Start" from the default, while "downgrade?type=X" yields "X".
                    // DowngradeContent receives the back stack entry holding that argument.
                    composableWithReset(
                        reset = reset,
                        route = "downgrade?type={type}",
                        arguments = listOf(
                            navArgument("type") {
                                // Query arguments default to string parsing; declaring StringType
                                // keeps the raw text unchanged.
                                type = NavType.StringType
                                // Having a default value is what makes the query argument
                                // optional, so plain "downgrade" still matches this route.
                                defaultValue = "Start"
                            },
                        ),
                        content = { DowngradeContent(
                            title = title,
                        ).invoke(it) },
                    )
                    // All three query arguments are optional. Example: "subscription?upsellId=abc"
                    // yields referenceType "Upgrade" and backOnFinish false from their defaults,
                    // plus upsellId "abc"; plain "subscription" yields "Upgrade", null and false.
                    // This route is the only one handed both the back-override and the actions
                    // delegates together with the title state.
                    composableWithReset(
                        reset = reset,
                        route = "subscription?referenceType={referenceType}&upsellId={upsellId}&backOnFinish={backOnFinish}",
                        arguments = listOf(
                            navArgument("referenceType") {
                                // String argument falling back to "Upgrade" when referenceType is
                                // absent from the query.
                                type = NavType.StringType
                                defaultValue = "Upgrade"
                            },
                            navArgument("upsellId") {
                                // A StringType argument may default to null only when it is marked
                                // nullable; Navigation rejects a null default on a non-nullable
                                // argument.
                                nullable = true
                                type = NavType.StringType
                                defaultValue = null
                            },
                            navArgument("backOnFinish") {
                                // BoolType parses the query text "true" or "false"; when
                                // backOnFinish is absent the value is false.
                                type = NavType.BoolType
                                defaultValue = false
                            },
                        ),
                        content = { SubscriptionContent(
                            title = title,
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                            actionsDelegate = actionsDelegate,
                        ).invoke(it) },
                    )
                    // Wallet home and transaction history both receive the activity and the
                    // back-override delegate along with the title state.
                    composableWithReset(
                        reset = reset,
                        route = "wallet",
                        content = { WalletContent(
                            title = title,
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                        ).invoke(it) },
                    )
                    composableWithReset(
                        reset = reset,
                        route = "wallet_transaction_history",
                        content = { WalletTransactionHistoryContent(
                            title = title,
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                        ).invoke(it) },
                    )
                    // No transitions are given, so this route uses the defaults declared by
                    // animatedComposableWithReset; it has no title resource and relies on the
                    // title state.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "wallet_month_detail",
                        content = { WalletMonthDetailContent(title = title)(it) },
                    )
                    // Offer flow: the offer and reminders screens take the title state, while the
                    // confetti route renders its screen with no dependencies.
                    composableWithReset(
                        reset = reset,
                        route = "wallet_offer",
                        content = { WalletOfferContent(title = title).invoke(it) },
                    )
                    composableWithReset(
                        reset = reset,
                        route = "wallet_offer_reminders",
                        content = { WalletOfferRemindersContent(title = title).invoke(it) },
                    )
                    // Confetti screen with no title resource and no shared state passed in.
                    composableWithReset(
                        reset = reset,
                        route = "wallet_offer_confetti",
                        content = {
                            OfferConfettiScreenM3()
                        },
                    )
                    // Hyperwallet user creation receives only the title state.
                    composableWithReset(
                        reset = reset,
                        route = "wallet_hyperwallet_create_user",
                        content = { WalletHyperwalletCreateUserContent(title = title).invoke(it) },
                    )
                    // State list for the Hyperwallet form, entering from and leaving toward the
                    // bottom like the other pickers.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "wallet_hyperwallet_american_states",
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = { WalletHyperwalletAmericanStatesContent(title = title)(it) },
                    )
                    // Hyperwallet information screen rendered directly, without a title resource.
                    composableWithReset(
                        reset = reset,
                        route = "wallet_hyperwallet_information",
                        content = {
                            HyperwalletInfoScreenM3()
                        },
                    )

                    // Release-builder routes start here; their route strings come from RBRoutes
                    // path values, so navigation calls must use those same values to match. The
                    // builder's splash uses the plain composable builder, so no reset and no title
                    // resource are passed.
                    composable(
                        route = RBRoutes.RB_SPLASH.path,
                        content = {
                            RBSplashScreen()
                        },
                    )
                    // Registered with dialog, so the draft prompt shows in a dialog window over
                    // the current destination instead of replacing it; it receives the activity
                    // and the back-override delegate.
                    dialog(
                        route = RBRoutes.RB_DRAFT_DIALOG.path,
                        content = { RbDraftDialogContent(
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                        ).invoke(it) },
                    )
                    // Release details screen, the one builder step that gets both the activity and
                    // the back-override delegate plus a title resource.
                    composableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_DETAILS.path,
                        title = R.string.amuse_app_rb_release_details_top_bar_label,
                        content = { RbDetailsContent(
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                        ).invoke(it) },
                    )
                    // The cover-art routes are registered by coverArtNavigation; every title
                    // string it reports is forwarded to reset.
                    coverArtNavigation(
                        onTopBarTitle = {
                            reset(it)
                        },
                    )
                    // Release title language picker, entering from and leaving toward the bottom.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_DETAILS_LANGUAGE.path,
                        title = R.string.dialog_release_create_lbl_language_title,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            ReleaseTitleLanguagePicker()
                        },
                    )
                    // Genre picker with its own title resource and the same bottom slide as the
                    // other pickers.
                    animatedComposableWithReset(
                        route = RBRoutes.RB_DETAILS_GENRE.path,
                        title = R.string.release_genre_lbl_toolbar_title,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBGenrePicker()
                        },
                    )
                    // Track details take the track id as a path segment. exitTransition and
                    // popEnterTransition are passed as null, so only the enter-from-right and
                    // pop-exit-to-right slides are given; AmuseTracks is called without reading
                    // the argument here.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_track_details_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = slideOutToRight,
                        content = {
                            AmuseTracks()
                        },
                    )
                    // The track id is declared without navArgument, so it arrives as a string and
                    // is converted with toLong. Example: a route of the form "<path>/42" gives
                    // 42L. If the entry has no arguments or no such key, the Elvis operator yields
                    // -1L; a non-numeric segment makes toLong throw. Each track-scoped route below
                    // uses the same conversion.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_LANGUAGE.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.dialog_release_create_lbl_language_title,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            TrackTitleLanguagePicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Track version picker for the track id taken from the path, with the bottom
                    // slide.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_VERSION.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_version_column_header,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBTrackVersionPicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // All four transitions are set: the picker enters from the right, leaves to
                    // the left when another screen is pushed over it, comes back from the left
                    // when that screen is popped, and exits to the right when it is popped itself.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_ADD_ARTIST.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_add_artist_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToLeft,
                        popEnterTransition = slideInFromLeft,
                        popExitTransition = slideOutToRight,
                        content = {
                            NewArtistPicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // The Spotify artist picker route carries no track id; it enters from the
                    // right and also exits to the right.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.SPOTIFY_ARTIST_PICKER.path,
                        title = R.string.amuse_app_rb_spotify_picker_column_header,
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToRight,
                        content = {
                            NewFindNewSpotifyArtist()
                        },
                    )
                    // Lyrics language picker for the given track id, with the bottom slide.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_LYRICS_LANGUAGE.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.release_track_lbl_lyrics_language_hint,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            LyricsLanguagePicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Original recording year picker; the track id is parsed the same way as
                    // above.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_RECORDING_YEAR.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.release_track_details_recording_year,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBTrackOriginalRecordingYearPicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Remastered year picker, same id parsing and bottom slide as the recording
                    // year route.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_REMASTERING_YEAR.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.release_track_lbl_remastered_year_hint,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBTrackRemasteredRecordingYearPicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Dialog destinations take no title resource and no transitions; the ISRC
                    // picker dialog still gets the track id parsed from its path.
                    dialog(
                        route = "${RBRoutes.RB_TRACK_ISRC.path}/{${RBArgs.TRACK_ID.value}}",
                        content = {
                            RBTrackIsrcCPickerDialog(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // TikTok start time dialog, keyed by the same track id path segment.
                    dialog(
                        route = "${RBRoutes.RB_TRACK_TIKTOK.path}/{${RBArgs.TRACK_ID.value}}",
                        content = {
                            TikTokStartTimePickerDialog(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Writer screen enters and exits to the right; no pop transitions are passed.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_ADD_WRITER.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_add_writer_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToRight,
                        content = {
                            NewWriterScreen(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Contributor picker uses the same four-way horizontal transitions as the
                    // add-artist route.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_TRACK_ADD_CONTRIBUTOR.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_add_contributor_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToLeft,
                        popEnterTransition = slideInFromLeft,
                        popExitTransition = slideOutToRight,
                        content = {
                            NewContributorPicker(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Message dialog whose text arrives as a single path segment; the content
                    // class is given the dispatcher and the back stack entry.
                    dialog(
                        route = "${RBRoutes.RB_DIALOG_MESSAGE}/{${RBArgs.DIALOG_MESSAGE.value}}",
                        content = { RbDialogMessageContent(dispatcher = dispatcher).invoke(it) },
                    )
                    // Two path arguments in a fixed order, message then header, so a navigation
                    // string must supply them in that order to match.
                    dialog(
                        route = "${RBRoutes.RB_DIALOG_MESSAGE_HEADER}/{${RBArgs.DIALOG_MESSAGE.value}}/{${RBArgs.DIALOG_HEADER.value}}",
                        content = { RbDialogMessageHeaderContent(dispatcher = dispatcher).invoke(it) },
                    )
                    // Splits step uses the same transition set as the track route: enter from the
                    // right, pop exit to the right, null for the other two.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_SPLITS.path,
                        title = R.string.amuse_app_rb_splits_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = slideOutToRight,
                        content = {
                            RBSplitsScreen()
                        },
                    )
                    // Split-artist screen for a track id, parsed with the -1L fallback and sliding
                    // from the bottom.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "${RBRoutes.RB_SPLITS_ADD_SPLIT_ARTIST.path}/{${RBArgs.TRACK_ID.value}}",
                        title = R.string.amuse_app_rb_new_splits_top_bar_label,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            AddSplitArtistScreen(it.arguments?.getString(RBArgs.TRACK_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Distribution step with the same right-side enter and pop exit as splits.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_DISTRIBUTION.path,
                        title = R.string.amuse_app_rb_distribution_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = slideOutToRight,
                        content = {
                            RBDistributionScreen()
                        },
                    )
                    // Release timing screen, using the same transition pattern as distribution.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RELEASE_TIMING.path,
                        title = R.string.amuse_app_rb_release_timing_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = slideOutToRight,
                        content = {
                            ReleaseTimingScreen()
                        },
                    )
                    // Store selection enters from and leaves toward the bottom.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_DISTRIBUTION_STORES.path,
                        title = R.string.release_create_lbl_music_stores_hint,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBStoresScreen()
                        },
                    )
                    // Country selection uses the same bottom slide as stores.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.RB_DISTRIBUTION_COUNTRIES.path,
                        title = R.string.release_create_lbl_countries_hint,
                        enterTransition = slideInFromBottom,
                        exitTransition = slideOutToBottom,
                        content = {
                            RBCountriesScreen()
                        },
                    )
                    // Release date picker shown as a dialog window over the distribution screens.
                    dialog(
                        route = RBRoutes.RB_DISTRIBUTION_DATE_PICKER.path,
                        content = {
                            RBReleaseDatePickerDialog()
                        },
                    )
                    // Original release date picker, also a dialog with no arguments.
                    dialog(
                        route = RBRoutes.RB_DISTRIBUTION_ORIGINAL_DATE_PICKER.path,
                        content = {
                            RBOriginalDatePickerDialog()
                        },
                    )
                    // Summary step, with right-side enter and pop exit like the other main builder
                    // steps.
                    animatedComposableWithReset(
                        reset = reset,
                        route = RBRoutes.SUMMARY_SCREEN.path,
                        title = R.string.amuse_app_rb_submit_release_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = null,
                        popEnterTransition = null,
                        popExitTransition = slideOutToRight,
                        content = {
                            SummaryScreen()
                        },
                    )
                    // Route is built by string concatenation and takes the release id as one path
                    // segment; the content class gets the activity.
                    dialog(
                        route = RBRoutes.RB_SUBMITTED.path + "/{${RBArgs.RELEASE_ID.value}}",
                        content = { RbSubmittedContent(activity = activity).invoke(it) },
                    )
                    // Terminal dialog takes message and header path segments in the same order as
                    // the message-header dialog.
                    dialog(
                        route = "${RBRoutes.TERMINAL_DIALOG}/{${RBArgs.DIALOG_MESSAGE.value}}/{${RBArgs.DIALOG_HEADER.value}}",
                        content = { TerminalDialogContent(activity = activity).invoke(it) },
                    )
                    // Variant of the terminal dialog with the same two path arguments, rendered by
                    // a separate content class.
                    dialog(
                        route = "${RBRoutes.TERMINAL_DIALOG_M3}/{${RBArgs.DIALOG_MESSAGE.value}}/{${RBArgs.DIALOG_HEADER.value}}",
                        content = { TerminalDialogM3Content(activity = activity).invoke(it) },
                    )
                    // Release info screen gets the activity and the back-override delegate plus a
                    // fixed title resource.
                    composableWithReset(
                        reset = reset,
                        route = "release_info",
                        title = R.string.amuse_app_release_info_top_bar_label,
                        content = { ReleaseInfoContent(
                            activity = activity,
                            backOverrideDelegate = backOverrideDelegate,
                        ).invoke(it) },
                    )
                    // The release id path segment is parsed like the track ids, giving -1L when it
                    // is absent; the screen slides in from and out to the right.
                    animatedComposableWithReset(
                        route = "take_down_release/{${RBArgs.RELEASE_ID.value}}",
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToRight,
                        content = {
                            TakeDownReleaseSurveyAndAccept(it.arguments?.getString(RBArgs.RELEASE_ID.value)?.toLong() ?: -1L)
                        },
                    )
                    // Track info screen with its own title resource and horizontal slides.
                    animatedComposableWithReset(
                        reset = reset,
                        route = "track_info",
                        title = R.string.amuse_app_track_info_top_bar_label,
                        enterTransition = slideInFromRight,
                        exitTransition = slideOutToRight,
                        content = {
                            TrackInfoScreen()
                        },
                    )
                    // Edit-release routes are registered by editReleaseGraph, whose reported
                    // titles go to reset the same way as for the cover-art routes.
                    editReleaseGraph(
                        onTopBarTitle = {
                            reset(it)
                        },
                    )
                }
            },
        )
    }
}
