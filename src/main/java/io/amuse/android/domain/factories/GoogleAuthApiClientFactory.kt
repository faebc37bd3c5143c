/*
 * Builds a GoogleApiClient for Google Sign-In that asks for the user's email and an ID token. The
 * OAuth client ID comes from string resources. The connection callbacks only log through Timber
 * and change no state. Each call creates a new client, and the caller must connect it.
 */
package io.amuse.android.domain.factories

import android.content.Context
import android.os.Bundle

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient

import io.amuse.android.R

import timber.log.Timber

class GoogleAuthApiClientFactory(private val context: Context) : GoogleClientFactory {

	/**
	 * Get GoogleApiClient for Android authentication for the passed context
	 *
	 * @return GoogleApiClient
	 */
	override fun getGoogleApiClient(): GoogleApiClient {

		// An ID token is only issued for this client ID, so the backend that owns that ID can
		// verify it.
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestEmail()
			.requestIdToken(context.getString(R.string.settings_google_oauth_client_id))
			.build()

		return GoogleApiClient.Builder(context)
			.addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
				override fun onConnected(bundle: Bundle?) {
					Timber.i("Google connection success")
				}

				override fun onConnectionSuspended(i: Int) {
					Timber.e("Google connection suspended")
				}
			})
			.addOnConnectionFailedListener { Timber.i("Google connection failed") }
			.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
			.build()
	}
}
