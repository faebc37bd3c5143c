/*
 * Wraps the Facebook SDK login flow for a fragment and reports the outcome through a Listener.
 * Building the helper registers it as the LoginManager callback. startLogin opens the login, and
 * the host must pass its onActivityResult calls on so that the callback manager can deliver
 * onSuccess, onCancel or onError. On success, a Graph "me" request fetches the email once a
 * current Profile exists, and its callback hands the profile, token and email to the listener.
 */
package io.amuse.android.ui.screens.authentication

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FacebookLoginHelper(val listener: Listener) : FacebookCallback<LoginResult> {

    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    private var profileTracker: ProfileTracker? = null

    /**
     * These are read permissions; "email" must be granted for the Graph request below to return
     * that field.
     */
    private val permissions = listOf("public_profile", "email")

    /**
     * Turned into a bundle on the request so the "me" call asks only for the email field.
     */
    private val requestParamsEmail = Pair("fields", "email")
    private val KEY_EMAIL = "email"

    init {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, this)
    }

    fun startLogin(fragment: Fragment) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only login results are forwarded; other request codes are dropped without notifying the
        // listener.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(result: LoginResult) {
        // Set inside the Graph callback. It stays null when the response object is null or
        // getString throws because the key is missing.
        var email: String? = null
        val request = GraphRequest.newMeRequest(
            result.accessToken,
            object : GraphRequest.GraphJSONObjectCallback {
                override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                    try {
                        email = obj?.getString(KEY_EMAIL)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The listener is called even when the email lookup failed, so email may be
                    // null here.
                    listener.onFacebookAuthenticationSuccess(
                        Profile.getCurrentProfile(),
                        AccessToken.getCurrentAccessToken()!!.token,
                        email
                    )
                }
            }
        )
        // The parameters must be set before either executeAsync call below runs.
        request.parameters = bundleOf(requestParamsEmail)

        // Wait until the profile is loaded before requesting the email
        if (Profile.getCurrentProfile() == null) {
            // The tracker is held in a field so that it stays referenced until the profile
            // arrives.
            profileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    // Tracking stops first, so a later profile change cannot run the request a
                    // second time.
                    stopTracking()
                    request.executeAsync()
                }
            }
        } else {
            request.executeAsync()
        }
    }

    override fun onCancel() {
        Timber.d("Facebook login was cancelled")
        // A cancel is reported as a failure with no exception, using the default null argument.
        listener.onFacebookAuthenticationFailed()
    }

    override fun onError(e: FacebookException) {
        Timber.e(e)
        listener.onFacebookAuthenticationFailed(e)
    }

    interface Listener {
        fun onFacebookAuthenticationSuccess(profile: Profile?, accessToken: String?, email: String?)

        fun onFacebookAuthenticationFailed(e: FacebookException? = null)
    }
}
