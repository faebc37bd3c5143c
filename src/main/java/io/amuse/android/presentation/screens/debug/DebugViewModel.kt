/*
 * Debug screen view model. At construction it maps the configured API URL to a host choice, and it
 * loads the current user when the session has credentials. save() reads the bound fields and
 * writes the tier and email-verified flag back through the repositories. It then stores a changed
 * host URL in app settings, persists the debug variant and language preferences, and publishes
 * through saveStatus whether a restart or logout is needed. A host change triggers logout, which
 * clears the database and wipes preferences but keeps the debug variant and language values.
 */
package io.amuse.android.presentation.screens.debug

import android.app.Application
import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.amuse.android.R
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.appSettings
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.exception.UserNotFoundException
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.setUpdate
import io.amuse.android.util.getResString
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.reduxkotlin.TypedStore
import timber.log.Timber

class DebugViewModel(
    application : Application,
    private val userAndAccountRepository: UserAndAccountRepository,
    private val apiUrl : String?,
    private val dispatchWrapper : DispatchWrapper,
    private var amuseDatabase : AmuseDatabase,
    private val subscriptionPlanRepository : SubscriptionPlanRepository,
    val preferenceHelper : PreferenceHelper,
    private val store : TypedStore<AppState, Any>
) : BaseViewModel(application) {

    /**
     * Holds a radio button id, not a Tier. save() maps rbtnBoost and rbtnPro, and any other id,
     * including null, becomes FREE.
     */
    val fieldTier = ObservableField<Int>()
    val fieldEmailVerified = ObservableField<Boolean?>(false)
    /**
     * Holds a Host value, and save() casts it back to Host?.
     */
    val fieldHostSelectedItem = ObservableField<Any?>()
    val fieldCustomHost = ObservableField<String>()
    val saveStatus = ObservableField<SaveStatus>()
    val user = MutableLiveData<UserDto>()
    val abTestVariantOn = ObservableField(preferenceHelper.isDebugVariantOn)
    val firebaseInstallationId = ObservableField("")

    /**
     * Compared by exact string equality against apiUrl in setupHost and against the chosen host in
     * save().
     */
    private val urlProd = getResString(R.string.url_api_production)
    private val urlStag = getResString(R.string.url_api_staging)

    val rbComposeVariantOn = ObservableField(preferenceHelper.isRBComposeVariantOn)
    val pickedLanguage = ObservableField<DebugDialog.DebugLocale>()
    private val isRestartRequired = ObservableField(false)
    private val isLogoutRequired = ObservableField(false)

    init {
        setupHost()
        loadUser()
    }

    private fun loadUser() {
        // Without credentials, or when UserNotFoundException is caught and logged, user stays
        // empty and save() skips the user and tier update.
        if (store.state.userSessionState.hasCredentials()) {
            try {
                user.value = userAndAccountRepository.getCurrentUserNonObservable()
            } catch (e : UserNotFoundException) {
                Timber.e(e)
            }
        }
    }

    private fun logout() {
        dispatchWrapper.dispatch(SignupAction.SignOutFromGoogle)
        // Tables are cleared on the io scheduler. The preference reset runs on the main thread
        // only after a successful clear, so on error just the stack trace is printed and
        // preferences stay as they were.
        addRxSubscription(
            Completable.fromAction { amuseDatabase.clearAllTables() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { it.printStackTrace() }
                .subscribe {
                    // These values are read before deleteAll erases them and are written back
                    // right after it.
                    val variantOn = preferenceHelper.isDebugVariantOn
                    val rbComposeOn = preferenceHelper.isRBComposeVariantOn
                    val language = preferenceHelper.debugLanguage
                    val languageFullIso = preferenceHelper.debugLanguageFullIso
                    preferenceHelper.deleteAll()
                    preferenceHelper.isDebugVariantOn = variantOn
                    preferenceHelper.isRBComposeVariantOn = rbComposeOn
                    preferenceHelper.debugLanguage = language
                    preferenceHelper.debugLanguageFullIso = languageFullIso
                }
        )
    }

    enum class Host {
        PROD, STAG, CUSTOM;

        companion object {
            /**
             * The match is exact, so a URL differing only by a trailing slash resolves to CUSTOM.
             */
            fun from(str : String) : Host {
                val urlProd = getResString(R.string.url_api_production)
                val urlStag = getResString(R.string.url_api_staging)
                return when (str) {
                    urlProd -> PROD
                    urlStag -> STAG
                    else -> CUSTOM
                }
            }
        }
    }

    private fun setupHost() {
        // The review URL is the default for the custom field. The else branch below overwrites it,
        // with null when apiUrl is null.
        fieldCustomHost.set(getResString(R.string.url_api_review))
        when (apiUrl) {
            urlProd -> fieldHostSelectedItem.set(Host.PROD)
            urlStag -> fieldHostSelectedItem.set(Host.STAG)
            else -> {
                // Any other API URL is shown as a custom host
                fieldHostSelectedItem.set(Host.CUSTOM)
                fieldCustomHost.set(apiUrl)
            }
        }
    }

    fun save() {
        // Seeds the status from the two flags, and later steps only raise them to true.
        var currentSaveStatus = SaveStatus(isRestartRequired.get() ?: false, isLogoutRequired.get() ?: false)
        val tier = when (fieldTier.get()) {
            R.id.rbtnBoost -> Tier.BOOST
            R.id.rbtnPro -> Tier.PRO
            else -> Tier.FREE
        }
        user.value?.let {
            it.tier = tier
            // Throws if fieldEmailVerified has been set to null.
            it.emailVerified = fieldEmailVerified.get()!!
            userAndAccountRepository.updateUser(it)

            // The tier update is launched on IO and not awaited, so saveStatus may be published
            // before it finishes.
            viewModelScope.launch(Dispatchers.IO) {
                subscriptionPlanRepository.updateCurrentTier(tier)
            }
        }

        val host = fieldHostSelectedItem.get() as Host?
        if (host != null) {
            val url = when (host) {
                Host.PROD -> urlProd
                Host.STAG -> urlStag
                else -> {
                    // An empty custom host becomes "/" after the slash fix below and fails the
                    // length check.
                    fieldCustomHost.get() ?: ""
                }
            }

            // Appends a slash when missing, so the five-character input "a.com" becomes "a.com/"
            // with length 6.
            val fixedUrl = if (url.endsWith("/")) url else "$url/"

            // A host is stored only if it is a valid web URL, differs from the current apiUrl and
            // is longer than five characters. When apiUrl lacks a trailing slash, saving the same
            // host counts as a change.
            if (Patterns.WEB_URL.matcher(fixedUrl).matches() && apiUrl != fixedUrl && fixedUrl.length > 5) {
                currentSaveStatus = currentSaveStatus.copy(requiresRestart = true, requiresLogout = true)

                // The new host is read from app settings. Changing it sets both restart and
                // logout.
                appSettings.edit()
                    .putString("host_url", fixedUrl)
                    .apply()
            }
        }

        preferenceHelper.isDebugVariantOn = abTestVariantOn.get() ?: false
        preferenceHelper.isRBComposeVariantOn = rbComposeVariantOn.get() ?: false

        // Compares only the short ISO. Clearing the pick while a language is stored sets both
        // values to null and still requires a restart.
        if (preferenceHelper.debugLanguage != pickedLanguage.get()?.shortIso) {
            preferenceHelper.debugLanguage = pickedLanguage.get()?.shortIso
            preferenceHelper.debugLanguageFullIso = pickedLanguage.get()?.fullIso
            currentSaveStatus = currentSaveStatus.copy(requiresRestart = true)
        }

        // Logout runs after all preferences are written, because it clears the database and then
        // deletes every preference except the debug language and variants, which it restores.
        if (currentSaveStatus.requiresLogout) {
            logout()
        }

        // The UI reacts to this value to prompt for a restart or logout.
        saveStatus.setUpdate(currentSaveStatus)
    }

    data class SaveStatus(
        val requiresRestart: Boolean,
        val requiresLogout: Boolean
    )
}
