/*
 * Saves the given token under firebase_token in user preferences when handed any response, without
 * looking at its status.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.preferences.userPreferences
import retrofit2.Response
import timber.log.Timber

internal class StoreSentFirebaseToken(
    private val token: String
) : Function1<Response<*>, Unit> {

    override fun invoke(response: Response<*>) {
        userPreferences.edit().putString("firebase_token", token).apply()
        Timber.d("Firebase token updated!")
    }
}
