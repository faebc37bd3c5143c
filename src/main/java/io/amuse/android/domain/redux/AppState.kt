/*
 * Holds the app's whole state as one immutable root made of 19 feature slices, each with its own
 * default, so `AppState()` builds a complete starting state. Updates replace a slice through
 * `copy`, and data-class equality compares every slice.
 */
package io.amuse.android.domain.redux

import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.domain.redux.artist.ArtistState
import io.amuse.android.domain.redux.auth.state.AuthState
import io.amuse.android.domain.redux.config.ConfigState
import io.amuse.android.domain.redux.debug.state.DebugState
import io.amuse.android.domain.redux.editRelease.EditReleaseState
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeState
import io.amuse.android.domain.redux.information.InformationState
import io.amuse.android.domain.redux.musicTab.MusicTabState
import io.amuse.android.domain.redux.navigation.NavigationState
import io.amuse.android.domain.redux.otp.OtpState
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoState
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.domain.redux.splash.SplashState
import io.amuse.android.domain.redux.subscription.SubscriptionState
import io.amuse.android.domain.redux.trackInfo.TrackInfoState
import io.amuse.android.domain.redux.userSession.UserSessionState
import io.amuse.android.domain.redux.wallet.WalletState

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AppState(
    val rbState: RBState = RBState(),
    val authState: AuthState = AuthState(),
    val userSessionState: UserSessionState = UserSessionState(),
    val signupState: SignupState = SignupState(),
    val informationState: InformationState = InformationState(),
    val splashState: SplashState = SplashState(),
    val accountState: AccountState = AccountState(),
    val configState: ConfigState = ConfigState(),
    @Contextual
    val debugState: DebugState = DebugState(),
    val editRelease: EditReleaseState = EditReleaseState(),
    val subscriptionState: SubscriptionState = SubscriptionState(),
    val otpState: OtpState = OtpState(),
    val navigationState: NavigationState = NavigationState(),
    val walletState: WalletState = WalletState(),
    val hyperwalletPayeeState: HyperwalletPayeeState = HyperwalletPayeeState(),
    val musicTabState: MusicTabState = MusicTabState(),
    val releaseInfoState: ReleaseInfoState = ReleaseInfoState(),
    val trackInfoState: TrackInfoState = TrackInfoState(),
    val artistState: ArtistState = ArtistState(),
)
