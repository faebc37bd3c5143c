/*
 * Runs the Facebook SDK login for a fragment and turns its outcome into Listener calls. The
 * constructor registers this helper as the LoginManager callback, and startLogin asks for the
 * profile and email read permissions. The host must pass its activity results to handleResult so
 * the CallbackManager can dispatch onSuccess, onCancel or onError. On success a Graph me request
 * fetches the email before the listener gets the profile, token and email, while cancel and error
 * both end in onFacebookAuthenticationFailed.
 */
package io.amuse.android.presentation.screens.authentication

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONException
import timber.log.Timber

class FacebookLoginHelper(val listener: Listener) :
    FacebookCallback<LoginResult> {

    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    private val permissions: List<String> = listOf("public_profile", "email")
    /**
     * This pair becomes the Graph request's parameters bundle, which asks for the email field
     * alone.
     */
    private val requestParamsEmail = "fields" to "email"
    val KEY_EMAIL = "email"

    private var profileTracker: ProfileTracker? = null

    init {
        LoginManager.getInstance()
            .registerCallback(facebookCallbackManager, this)
    }

    fun startLogin(fragment: Fragment) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the login request code is passed on, with or without data, so a result without data
        // still reaches the cancel or failure callback.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(result: LoginResult) {
        var email: String? = null

        // Runs when the Graph response arrives. The email stays null if the object is null or
        // lacks the key, because getString then throws JSONException, and the listener is called
        // anyway.
        val request = GraphRequest.newMeRequest(result.accessToken) { `object`, _ ->
            try {
                email = `object`?.getString(KEY_EMAIL)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The token comes from the SDK's current access token, not from result.accessToken.
            listener.onFacebookAuthenticationSuccess(
                Profile.getCurrentProfile(), AccessToken.getCurrentAccessToken()?.token, email
            )
        }

        val parameters = bundleOf(requestParamsEmail)

        request.parameters = parameters

        // The profile may not be loaded yet right after login, so wait for it before requesting the email.
        if (Profile.getCurrentProfile() == null) {
            profileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(
                    oldProfile: Profile?, currentProfile: Profile?
                ) {
                    // Tracking stops on the first change, so the request runs only once.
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
        // No exception is passed, so the listener's null default marks a cancel rather than an
        // error.
        listener.onFacebookAuthenticationFailed()
    }

    override fun onError(error: FacebookException) {
        Timber.e(error)
        listener.onFacebookAuthenticationFailed(error)
    }

    interface Listener {
        fun onFacebookAuthenticationSuccess(profile: Profile?, accessToken: String?, email: String?)
        fun onFacebookAuthenticationFailed(exception: FacebookException? = null)
    }
}
