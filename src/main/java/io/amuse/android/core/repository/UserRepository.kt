/*
 * Keeps the signed-in user's data, either in the local database through the user dao and mapper or
 * from the API. createUserSession stores the id and auth token in preferences, and most later
 * calls read that id back through currentUserId. Remote user fetches write their results into the
 * dao. Transaction overviews are kept as JSON in a file cache, which withdraw responses also
 * overwrite. The Firebase messaging token is sent to the API only when it differs from the stored
 * one, with a flag so that only one update runs at a time.
 */
package io.amuse.android.core.repository

import android.annotation.SuppressLint
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.amuse.android.AmuseApp
import io.amuse.android.core.userPreferences
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.FirebaseBodyModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserBodyModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.api.model.WalletModel
import io.amuse.android.core.repository.api.model.WithdrawBodyNoToken
import io.amuse.android.core.repository.api.model.WithdrawBodyNoTokenOffer
import io.amuse.android.core.repository.api.model.WithdrawBodyOffer
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.AmuseDatabase
import io.amuse.android.core.repository.room.dao.UserDao
import io.amuse.android.core.repository.room.mapper.UserMapper
import io.amuse.android.util.FileCache
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Data repository for all user data, will either retrieve data locally or remotely for a given userId.
 * The dao uses it to only return data or execute actions for the given user.
 */
class UserRepository(
    private val apiService: ApiService,
    private val userDao: UserDao,
    private val userMapper: UserMapper,
    private var amuseDatabase: AmuseDatabase,
    private val preferenceHelper: PreferenceHelper
) {

    /**
     * Holds the last transactions overview as JSON. The remote path of
     * getTransactionsOverviewCached and every withdraw response write it, and the non-remote path
     * of getTransactionsOverviewCached reads it.
     */
    private val transactionsOverviewCached = FileCache(AmuseApp.appInstance, "transactions_overview")

    /* local session management */

    fun createUserSession(user: UserModel): Boolean {
        // Clearing every user row and the stored session first leaves only the new user's data, so
        // no earlier user can be returned for the new id.
        userDao.deleteAll()

        preferenceHelper.clearUserSession()
        preferenceHelper.setUserSesssionData(user.id, user.authToken)

        // Returns true only if the insert reports a positive result and preferences read back the
        // same id and token that were just written.
        val inserted = userDao.insert(userMapper.mapModel(user)) > 0
        val userMatches = preferenceHelper.getCurrentUserId() == user.id && preferenceHelper.getCurrentUserToken() == user.authToken

        return inserted && userMatches
    }

    fun hasCurrentUser(): Boolean {
        return userDao.hasUser(currentUserId)
    }

    fun isFreeTrialActive(): Boolean {
        return userDao.isFreeTrialActive(currentUserId)
    }

    fun isEligibleForFreeTrial(): Boolean {
        return userDao.isEligibleForFreeTrial(currentUserId)
    }

    fun getUserTier(): Tier {
        // The !! throws if the dao returns no tier, for example when no row exists for the current
        // id.
        return userDao.getTier(currentUserId)!!
    }

    fun getUserTierLiveData(): LiveData<Tier?> {
        return userDao.getTierLiveData(currentUserId)
    }

    fun isEmailVerified(): Boolean {
        return userDao.isEmailVerified(currentUserId)
    }

    fun hasHyperWalletToken(): Boolean {
        return userDao.hasHyperWalletToken(currentUserId)
    }

    fun getCurrentUserEmail(): String {
        return userDao.getUserEmail(currentUserId)!!
    }

    /**
     * With remoteeOnly false, the database is tried first, and the API is subscribed only when the
     * local source completes without emitting a user.
     */
    fun getCurrentUser(remoteeOnly: Boolean = false): Observable<UserModel> =
        if (remoteeOnly) {
            getRemoteCurrentUser()
        } else {
            getLocalCurrentUser().switchIfEmpty(getRemoteCurrentUser())
        }

    fun getCurrentUserNonObservable(): UserModel? {
        val userByIdNonObservable = userDao.getUserByIdNonObservable(currentUserId)
        return if (userByIdNonObservable != null) userMapper.mapEntity(userByIdNonObservable) else null
    }

    /**
     * Each fetched user is written to the database and then triggers a token check, before the
     * item reaches downstream subscribers.
     */
    fun getRemoteCurrentUser(): Observable<UserModel> {
        return apiService.getUser(currentUserId)
            .doOnNext {
                Timber.d("Fetched User model: ${it.name}")
                userDao.insert(userMapper.mapModel(it))
            }
            .doOnNext { refreshFirebaseTokenIfNeeded() }
    }

    fun getLocalCurrentUser(): Observable<UserModel> {
        return userDao.getUserById(currentUserId)!!
            .toObservable()
            .map { userEntity -> userMapper.mapEntity(userEntity) }
            .doOnNext { Timber.d("Loaded User from db: {${it.name}}") }
    }

    fun getLocalUserObservable(): Observable<UserModel> {
        return userDao.getUserByIdObservable(currentUserId)!!
            .map { userEntity -> userMapper.mapEntity(userEntity) }
            .doOnNext { Timber.d("Loaded User from db: {${it.name}}") }
    }

    /**
     * The !! calls throw if the API call or its response is null. Each response then replaces the
     * stored row through the overload below.
     */
    fun updateUser(body: UserBodyModel): Observable<UserModel> =
        apiService.updateUser(currentUserId, body)!!.map { it!! }
            .doOnNext { updateUser(it) }

    fun updateUser(user: UserModel) {
        userDao.update(userMapper.mapModel(user))
    }

    fun listFacebookUsers(id: String, token: String) = apiService.listFacebookUsers(id, token)

    fun listGoogleUsers(id: String, token: String) = apiService.listGoogleUsers(id, token)

    fun getTransactionsOverviewCached(remoteOnly: Boolean): Observable<WalletModel.Response> {
        // Maybe.fromCallable completes empty when the callable returns null, so an empty cache
        // file falls through to the remote request.
        val cachedResponseMaybe = Maybe.fromCallable {
            transactionsOverviewCached.getContent()?.let {
                Gson().fromJson(it, WalletModel.Response::class.java)
            }
        }.doOnSuccess { Timber.d("Loading cached transactions...") }

        val remoteResponseSingle = apiService.getTransactions(currentUserId).doOnSuccess { response ->
            val json = Gson().toJson(response, WalletModel.Response::class.java)
            transactionsOverviewCached.save(json)
        }.doOnSuccess { Timber.d("Loading transactions remote...") }

        return if (remoteOnly) {
            remoteResponseSingle.toObservable()
        } else {
            // concat subscribes to the remote request only if the cache is empty. If a cached
            // overview exists, it alone is emitted: no network call is made and the file is not
            // refreshed. An error from the remote request passes straight to the subscriber.
            Maybe.concat(
                cachedResponseMaybe,
                remoteResponseSingle
            ).firstOrError().toObservable()
        }
    }

    /**
     * Responses with no monthly entry labelled exactly month are filtered out and emit nothing.
     * When several entries share that label, only the first is returned.
     */
    fun getMonthlyTransactions(month: String) =
        apiService.getTransactionsForMonth(currentUserId, month)
            .filter { it.transactionSummary.royaltiesMonthly.any { it.label == month } }
            .map { it.transactionSummary.royaltiesMonthly.first { it.label == month } }

    fun requestWithdraw(
        token: WithdrawBodyNoToken? = null,
        noTokenOffer: WithdrawBodyNoTokenOffer? = null,
        offer: WithdrawBodyOffer? = null
    ): Observable<WalletModel.Response> {
        // The first non-null argument wins, in the order token, noTokenOffer, offer. For example,
        // passing both noTokenOffer and offer sends only noTokenOffer. With no arguments, the
        // argument-less withdraw is called.
        val request = when {
            token != null -> apiService.withdraw(token)
            noTokenOffer != null -> apiService.withdraw(noTokenOffer)
            offer != null -> apiService.withdraw(offer)
            else -> {
                apiService.withdraw()
            }
        }

        // Each response replaces the cached overview, so the next non-remote overview read shows
        // the balance after the withdrawal.
        return request.doOnNext { response ->
            val json = Gson().toJson(response, WalletModel.Response::class.java)
            transactionsOverviewCached.save(json)
        }
    }

    /**
     * The subscription is not kept. The request runs on the io scheduler, and the flag is set on
     * subscribe and cleared on terminate. Only a 200 response stores the token under
     * firebase_token. Any other code leaves the stored value unchanged, so a later refresh sends
     * the token again.
     */
    @SuppressLint("CheckResult")
    private fun updateFirebaseToken(token: String) {
        apiService.updateFirebaseToken(currentUserId, FirebaseBodyModel(token))
            .filter { it.code() == 200 }
            .doOnNext {
                userPreferences.edit {
                    putString("firebase_token", token)
                }

                Timber.d("Firebase token updated!")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isFirebaseTokenRefreshing = true }
            .doOnTerminate { isFirebaseTokenRefreshing = false }
            .subscribe(HttpObserver())
    }

    /**
     * Checked by refreshFirebaseTokenIfNeeded so that a second update is not started while one is
     * running.
     */
    private var isFirebaseTokenRefreshing = false

    /**
     * Does nothing without a stored user id. The comparison runs in the listener that receives the
     * token fetched from FirebaseMessaging.
     */
    fun refreshFirebaseTokenIfNeeded() {
        if (preferenceHelper.hasUserId()) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                val firebaseToken = userPreferences.getString("firebase_token", "")!!
                // update when no token is stored yet or the stored one differs from the current one
                val tokenChanged = firebaseToken.isEmpty() || firebaseToken != it

                if (!isFirebaseTokenRefreshing && tokenChanged) {
                    updateFirebaseToken(it)
                }
            }
        }
    }

    /**
     * Read from preferences on every access, so the id stored by createUserSession takes effect at
     * once without rebuilding this repository.
     */
    private val currentUserId: Long
        get() = preferenceHelper.getCurrentUserId()
}
