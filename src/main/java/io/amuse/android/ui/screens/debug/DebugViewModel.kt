/*
 * Backs a debug screen where the current user's tier and email-verified flag can be edited and the
 * API host switched between production, staging or a custom URL. On construction it maps the
 * injected apiUrl onto a Host choice and loads the current user into LiveData. save() reads the
 * bound observable fields and writes the edited user through the repository. It also stores a
 * changed host URL under the "host_url" app setting, then logs out and publishes a SaveStatus
 * asking the view to restart.
 */
package io.amuse.android.ui.screens.debug

import androidx.core.content.edit
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getAppSettings
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.AmuseDatabase
import io.amuse.android.misc.getResString
import io.amuse.android.misc.getResStringArray
import io.amuse.android.misc.setUpdate
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DebugViewModel(
    private val userRepository: UserRepository,
    private val apiUrl: String?,
    private val googleApiClient: GoogleApiClient,
    private var amuseDatabase: AmuseDatabase,
    private val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    /**
     * Holds the checked radio button id, not a Tier; save() maps rbtnBoost and rbtnPro, and treats
     * any other value, including null, as FREE.
     */
    val fieldTier = ObservableField<Int>()
    val fieldEmailVerified = ObservableField<Boolean>(false)
    val fieldHostSelectedItem = ObservableField<Host>()
    val fieldCustomHost = ObservableField<String>()
    private val previousUrl = getAppSettings().getString("host_url", "") as String
    private val hostsArray = getResStringArray(R.array.hosts)
    private val urlProd = getResString(R.string.url_api_production)
    private val urlStag = getResString(R.string.url_api_staging)
    val saveStatus = ObservableField<SaveStatus>()

    val user = MutableLiveData<UserModel>()

    init {
        setupHost()
        loadUser()
    }

    private fun setupHost() {
        // The review URL is set first as a default, so the custom field still shows it when the
        // current URL matches production or staging.
        fieldCustomHost.set(getResString(R.string.url_api_review))
        when (apiUrl) {
            urlProd -> fieldHostSelectedItem.set(Host.PROD)
            urlStag -> fieldHostSelectedItem.set(Host.STAG)
            else -> {
                fieldHostSelectedItem.set(Host.CUSTOM)
                // Any apiUrl that matches neither URL, including null, is shown as CUSTOM.
                fieldCustomHost.set(apiUrl)
            }
        }
    }

    fun loadUser() {
        user.value = userRepository.getCurrentUserNonObservable()
    }

    fun logout() {
        LoginManager.getInstance().logOut()

        // Disconnect google account
        if (googleApiClient.isConnected) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(ResultCallback<Status> {
                googleApiClient.disconnect()
            })
        }
        // The tables are cleared on the io scheduler, and preferences are deleted only after that
        // succeeds; on error the stack trace is printed and preferences are kept.
        val d = Completable.fromAction { amuseDatabase.clearAllTables() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { it.printStackTrace() }
                .subscribe {
                    preferenceHelper.deleteAll()
                }

        addSubscription(d)
    }

    fun save() {
        val status = SaveStatus()

        val tier = when (fieldTier.get()) {
            R.id.rbtnBoost -> Tier.BOOST
            R.id.rbtnPro -> Tier.PRO
            else -> Tier.FREE
        }
        user.value?.run {
            this.tier = tier
            // fieldEmailVerified starts as false, so this throws only if the view sets it to null.
            this.emailVerified = fieldEmailVerified.get()!!
            userRepository.updateUser(this)
        }
        fieldHostSelectedItem.get()?.let { host ->
            var tempUrl = ""
            when (host) {
                Host.PROD -> tempUrl = urlProd
                Host.STAG -> tempUrl = urlStag
                else -> tempUrl = fieldCustomHost.get() ?: ""
            }

            if (!tempUrl.endsWith("/")) {
                tempUrl += "/"
            }

            // The length check ignores empty or near-empty custom input: an empty field becomes
            // "/", with length 1, and leaves the host unchanged.
            if (apiUrl != tempUrl && tempUrl.length > 5) {
                status.requiresRestart = true
                status.requiresLogout = true
                getAppSettings().edit {
                    putString("host_url", tempUrl)
                }
            }
        }

        if (status.requiresLogout) {
            logout()
        }

        // Published on every save, with both flags false when the host did not change.
        saveStatus.setUpdate(status)
    }

    data class SaveStatus(
            var requiresRestart: Boolean = false,
            var requiresLogout: Boolean = false
    )

    enum class Host {
        PROD,
        STAG,
        CUSTOM;

        companion object {
            /**
             * Uses the same string comparison as setupHost, so any other string maps to CUSTOM.
             */
            fun from(str: String): Host {
                val prod = getResString(R.string.url_api_production)
                val stag = getResString(R.string.url_api_staging)
                return when (str) {
                    prod -> PROD
                    stag -> STAG
                    else -> CUSTOM
                }
            }
        }
    }
}
