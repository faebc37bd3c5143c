/*
 * Computes the next AppState for any dispatched action. A RestoreAppState action replaces the
 * whole state with one read from an encrypted file in the app's files directory, using a key named
 * after the action's artist id. Every other action is passed to each feature reducer along with
 * that feature's slice of the previous state, and the results are copied into a new AppState. If
 * restoring fails with one of four caught exception types, the error is logged, a generic error is
 * sent to Crashlytics, and the previous state is returned unchanged.
 */
package io.amuse.android.domain.redux

import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import io.amuse.android.domain.redux.account.accountReducer
import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.domain.redux.artist.artistReducer
import io.amuse.android.domain.redux.artist.ArtistState
import io.amuse.android.domain.redux.auth.reducer.authReducer
import io.amuse.android.domain.redux.auth.state.AuthState
import io.amuse.android.domain.redux.config.configReducer
import io.amuse.android.domain.redux.config.ConfigState
import io.amuse.android.domain.redux.debug.reducer.debugStateReducer
import io.amuse.android.domain.redux.debug.state.DebugState
import io.amuse.android.domain.redux.editRelease.editReleaseReducer
import io.amuse.android.domain.redux.editRelease.EditReleaseState
import io.amuse.android.domain.redux.hyperwalletPayee.hyperwalletPayeeReducer
import io.amuse.android.domain.redux.hyperwalletPayee.HyperwalletPayeeState
import io.amuse.android.domain.redux.information.informationReducer
import io.amuse.android.domain.redux.information.InformationState
import io.amuse.android.domain.redux.musicTab.musicTabReducer
import io.amuse.android.domain.redux.musicTab.MusicTabState
import io.amuse.android.domain.redux.navigation.navigationReducer
import io.amuse.android.domain.redux.navigation.NavigationState
import io.amuse.android.domain.redux.otp.otpReducer
import io.amuse.android.domain.redux.otp.OtpState
import io.amuse.android.domain.redux.releaseBuilder.reducer.rbReducer
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseInfo.releaseInfoReducer
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoState
import io.amuse.android.domain.redux.signup.signupReducer
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.domain.redux.splash.splashReducer
import io.amuse.android.domain.redux.splash.SplashState
import io.amuse.android.domain.redux.subscription.subscriptionReducer
import io.amuse.android.domain.redux.subscription.SubscriptionState
import io.amuse.android.domain.redux.trackInfo.trackInfoReducer
import io.amuse.android.domain.redux.trackInfo.TrackInfoState
import io.amuse.android.domain.redux.userSession.userSessionReducer
import io.amuse.android.domain.redux.userSession.UserSessionState
import io.amuse.android.domain.redux.wallet.walletReducer
import io.amuse.android.domain.redux.wallet.WalletState
import io.amuse.android.util.encryption.AESCipher
import io.amuse.android.util.encryption.AESKeyType

import java.io.File

import javax.crypto.BadPaddingException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Root reducer. The Context is used only by the restore branch, to find the files directory.
 */
fun appStateReducer(
    previous: AppState,
    action: Any,
    context: Context
) = when (action) {
    is AppAction.RestoreAppState ->
        restoreAppState(
            context = context,
            previous = previous,
            artistIdForKey = action.artistIdForKey
        )

    else -> {
        // Every slice reducer runs on every non-restore action, even one it does not handle. Each
        // reducer reads only its own slice of previous, so no reducer sees another's new result,
        // and the call order does not change the outcome.
        val rbState = rbReducer(previous.rbState, action)
        val auth = authReducer(previous.authState, action)
        val userSession = userSessionReducer(previous.userSessionState, action)
        val signup = signupReducer(previous.signupState, action)
        val info = informationReducer(previous.informationState, action)
        val splash = splashReducer(previous.splashState, action)
        val account = accountReducer(previous.accountState, action)
        val config = configReducer(previous.configState, action)
        val debug = debugStateReducer(previous.debugState, action)
        val editRelease = editReleaseReducer(previous.editRelease, action)
        val subscription = subscriptionReducer(previous.subscriptionState, action)
        val otp = otpReducer(previous.otpState, action)
        val nav = navigationReducer(previous.navigationState, action)
        val wallet = walletReducer(previous.walletState, action)
        val hyperwalletPayee = hyperwalletPayeeReducer(previous.hyperwalletPayeeState, action)
        val musicTab = musicTabReducer(previous.musicTabState, action)
        val releaseInfo = releaseInfoReducer(previous.releaseInfoState, action)

        val trackInfo = trackInfoReducer(previous.trackInfoState, action)

        val artist = artistReducer(previous.artistState, action)

        // The auth, splash, account, otp and musicTab results are cast to their state types. If
        // one of those reducers returns an object of another type, a ClassCastException is thrown
        // here.
        previous.copy(
            rbState = rbState,
            authState = auth as AuthState,
            userSessionState = userSession,
            signupState = signup,
            informationState = info,
            splashState = splash as SplashState,
            accountState = account as AccountState,
            configState = config,
            debugState = debug,
            editRelease = editRelease,
            subscriptionState = subscription,
            otpState = otp as OtpState,
            navigationState = nav,
            walletState = wallet,
            hyperwalletPayeeState = hyperwalletPayee,
            musicTabState = musicTab as MusicTabState,
            releaseInfoState = releaseInfo,
            trackInfoState = trackInfo,
            artistState = artist
        )
    }
}

/**
 * Returns either the decoded state or previous. For example, artistIdForKey 42 gives the key name
 * "AMUSE_APP_STATE_42", used to decrypt the file named "AppState".
 */
private fun restoreAppState(
    context: Context,
    previous: AppState,
    artistIdForKey: Long
) = File(context.filesDir, "AppState").let { file ->
    if (file.exists()) {
        // A wrong key, corrupt bytes or JSON that does not match AppState ends in one of the catch
        // blocks below, not in a crash. Exception types other than these four are not caught here
        // and leave the reducer.
        try {
            val key = AESKeyType("AMUSE_APP_STATE_$artistIdForKey").generate()
            val json = AESCipher(key).decryptMessage(file.readBytes())
            // return@let makes the decoded state the result of let, so the fallback to previous
            // below is skipped.
            return@let Json.decodeFromString<AppState>(json)
        } catch (e: SerializationException) {
            Timber.e(e)
            sendCannotRestoreStateError()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            sendCannotRestoreStateError()
        } catch (e: BadPaddingException) {
            Timber.e(e)
            sendCannotRestoreStateError()
        } catch (e: NullPointerException) {
            Timber.e(e)
            sendCannotRestoreStateError()
        }
    }
    // Reached when the file does not exist or when decryption or decoding threw one of the caught
    // exceptions, so the state stays as it was.
    return@let previous
}

private fun sendCannotRestoreStateError() {
    // Records a new IllegalStateException, not the caught exception. The original cause appears
    // only in the Timber log.
    Firebase.crashlytics.recordException(IllegalStateException("Could not restore the AppState"))
}
