/*
 * Wraps Google Sign-In on a GoogleApiClient and reports the outcome to a Listener. The client
 * connects as soon as the helper is built. startGoogleSignIn checks Play Services and then
 * launches the sign-in intent from the fragment if one is given, else from the activity. Both
 * launch and handleResult use request code 2000, so the host must forward that result.
 */
package io.amuse.android.presentation.screens.authentication

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient

class GoogleLoginHelper(
    private val googleApiClient: GoogleApiClient,
    private val listener: Listener
) {

    init {
        googleApiClient.connect()
    }

    fun startGoogleSignIn(activity: Activity, fragment: Fragment?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        // getErrorDialog returns null when Play Services is available, so a non-null dialog means
        // sign-in is skipped.
        val errorDialog: Dialog? = googleApiAvailability.getErrorDialog(
            activity,
            resultCode,
            1
        )
        if (errorDialog != null) {
            errorDialog.show()

        } else {
            // If the client is not yet connected, nothing is launched and no listener method
            // fires.
            if (googleApiClient.isConnected) {
                // Signing out first clears any earlier account before the intent is built.
                Auth.GoogleSignInApi.signOut(googleApiClient)
                val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                if (fragment != null) {
                    fragment.startActivityForResult(
                        signInIntent,
                        2000
                    )
                } else {
                    activity.startActivityForResult(
                        signInIntent,
                        2000
                    )
                }
            }
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or non-OK result, or one with no data, returns without calling the listener.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data) ?: return
            if (result.isSuccess && result.signInAccount != null) {
                listener.onGoogleAuthenticationSuccess(result.signInAccount!!)
            } else {
                listener.onGoogleAuthenticationFailed(result.status.statusCode, result.status.statusMessage)
            }
        }
    }

    interface Listener {
        fun onGoogleAuthenticationSuccess(signInAccount: GoogleSignInAccount)
        fun onGoogleAuthenticationFailed(code: Int, message: String?)
    }
}
