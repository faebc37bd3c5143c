/*
 * Signs the user out by clearing social sign-ins, the database, files in filesDir, preferences and
 * analytics identity. mergeArray subscribes to all four branches at once. The result completes
 * only when every branch completes, and it fails if any branch fails. Only socials and database
 * are ordered, because the social step reads the current user from the tables that are then
 * cleared.
 */
package io.amuse.android.domain.interactors.user

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.preferences.clear
import io.amuse.android.core.data.preferences.userPreferences
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.misc.analytics.AppAnalytics
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class LogoutUseCase(
    private val amuseDatabase: AmuseDatabase,
    private val googleApiClient: GoogleApiClient,
    private val filesDir: File,
    private val preferenceHelper: PreferenceHelper,
    private val appAnalytics: AppAnalytics
) {
    fun execute(): Completable {
        return Completable.mergeArray(
            clearSocials()
                .andThen(clearDatabase())
                .subscribeOn(Schedulers.io()),
            clearFiles()
                .subscribeOn(Schedulers.io()),
            clearPreferences()
                .subscribeOn(Schedulers.io()),
            clearAnalytics()
        )
    }

    private fun clearSocials(): Completable {
        return amuseDatabase
            .userDao()
            .getCurrentUserMaybe()
            .flatMapCompletable { user ->
                val completable = Completable.complete()
                if (user.facebookId != null) {
                    LoginManager.getInstance().logOut()
                }
                if (user.googleId != null && googleApiClient.isConnected) {
                    // Google sign-out is asynchronous. The callback disconnects the client later,
                    // and the returned Completable does not wait for it.
                    Auth.GoogleSignInApi.signOut(googleApiClient)
                        .setResultCallback { googleApiClient.disconnect() }
                }
                completable
            }
    }

    private fun clearDatabase(): Completable {
        return Completable.fromCallable {
            amuseDatabase.clearAllTables()
        }
    }

    private fun clearFiles(): Completable {
        return Completable.fromCallable {
            // listFiles returns null when filesDir is not a readable directory. Only top-level
            // entries are deleted, and File.delete fails on non-empty subdirectories.
            filesDir.listFiles()?.forEach { file -> file.delete() }
        }
    }

    private fun clearPreferences(): Completable {
        return Completable.fromCallable {
            userPreferences.clear()
            preferenceHelper.deleteAll()
        }
    }

    private fun clearAnalytics(): Completable {
        return Completable.fromCallable {
            // The logout event is tracked before reset is called.
            appAnalytics.trackLogout()
            appAnalytics.reset()
        }
    }
}
