/*
 * Drives Google Sign-In through a GoogleApiClient and reports the outcome through a Listener. The
 * client is connected at construction. startGoogleSignIn then either shows a Play services error
 * dialog or, once the client is connected, signs out and launches the sign-in intent under
 * RC_SIGN_IN. The host must forward its onActivityResult so the result can be parsed and passed
 * on.
 */
package io.amuse.android.ui.screens.authentication

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient

class GoogleLoginHelper(private val googleApiClient: GoogleApiClient, private val listener: Listener) {

    init {
        googleApiClient.connect()
    }

    fun startGoogleSignIn(activity: Activity, fragment: Fragment?) {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        // getErrorDialog returns null when Play services are available, so a non-null dialog means
        // they are missing or unusable.
        val dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, availability, 1)

        // When there is no dialog and the client is not yet connected, the call does nothing.
        if (dialog != null) {
            dialog.show()
        } else if (googleApiClient.isConnected) {
            // Clear any previously selected account before signing in
            Auth.GoogleSignInApi.signOut(googleApiClient)
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
            // Starting from the fragment delivers the result to the fragment's onActivityResult
            // rather than the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(signInIntent, RC_SIGN_IN)
            } else {
                activity.startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == RC_SIGN_IN) {
            // A cancelled result or a missing intent produces no listener callback at all.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                if (googleSignInResult!!.isSuccess && googleSignInResult!!.signInAccount != null) {
                    listener.onGoogleAuthenticationSuccess(googleSignInResult!!.signInAccount!!)
                } else {
                    // A failed result passes the status code and message so the listener can tell
                    // the failure cases apart.
                    listener.onGoogleAuthenticationFailed(googleSignInResult!!.status.statusCode, googleSignInResult!!.status.statusMessage)
                }
            }
        }
    }

    interface Listener {
        fun onGoogleAuthenticationFailed(errorCode: Int, message: String?)

        fun onGoogleAuthenticationSuccess(signInAccount: GoogleSignInAccount)
    }

    companion object {
        private val RC_SIGN_IN = 2000
    }
}
