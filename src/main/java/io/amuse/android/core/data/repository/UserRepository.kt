/*
 * Keeps the stored user and splits in sync with the API and pushes them to the account screen
 * through dispatched actions. Construction starts three long-lived coroutines on scope. One turns
 * AccountAction.Refresh from the action bus into raised refresh flags, one ORs the two flags into
 * a loading action, and one combines a live, unexpired session with the user and splits flows and
 * dispatches the pair. The user and splits flows run only when their flag turns true, fetch from
 * the API, fall back to the database on failure and lower their flags again. Other members give
 * Rx, LiveData and one-shot reads over UserDao, and keep the Firebase token and analytics id up to
 * date.
 */
package io.amuse.android.core.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import arrow.core.Either
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import io.amuse.android.R
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.cache.dao.SplitsDao
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.dao.UserSessionDao
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.user.toDomain
import io.amuse.android.data.cache.entity.user.toDto
import io.amuse.android.data.cache.entity.user.toEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.updateUser.UpdateUserModelDto
import io.amuse.android.data.network.model.user.FirebaseAnalyticsAppInstanceIdBody
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.requestBody.firebase.FirebaseBody
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.exception.UserNotFoundException
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.tasks.await
import retrofit2.Response
import timber.log.Timber

/**
 * The init monitors live as long as scope. With the default scope, the SupervisorJob keeps a
 * failed monitor from cancelling the other two.
 */
class UserRepository(
    internal val apiService: ApiService,
    internal val userDao: UserDao,
    private val userSessionDao: UserSessionDao,
    internal val splitsDao: SplitsDao,
    private var amuseDatabase: AmuseDatabase,
    private val preferenceHelper: PreferenceHelper,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val firebaseAnalytics: FirebaseAnalytics,
    internal val dispatchWrapper: DispatchWrapper,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    /**
     * Only a 204 counts as success. Any other code, including 200, sends deleteUser down its
     * error-body path.
     */
    private fun checkIfRequestSuccessful(response: Response<*>): Boolean {
        return response.isSuccessful && response.code() == 204
    }

    /**
     * Set while an updateFirebaseToken request is subscribed and cleared when it terminates.
     * refreshFirebaseTokenIfNeeded checks it so that a second update does not start while one is
     * in flight.
     */
    private var isFirebaseTokenRefreshing = false
    /**
     * Setting this true starts one run of the user flow. A StateFlow drops equal values, so
     * setting it true again while it is already true starts nothing. Only the user flow lowers it,
     * and only after the splits flag is false.
     */
    internal val mutableIsRefreshingUserState = MutableStateFlow(false)
    internal val isRefreshingUserState: StateFlow<Boolean> = mutableIsRefreshingUserState
    /**
     * Raised together with the user flag by refreshUser, and lowered by the splits flow whether
     * the fetch succeeds or fails.
     */
    internal val mutableIsRefreshingSplitsState = MutableStateFlow(false)
    internal val isRefreshingSplitsState: StateFlow<Boolean> = mutableIsRefreshingSplitsState

    /**
     * Each monitor runs until scope is cancelled. The user and splits flows stay idle until
     * refreshUser raises the flags.
     */
    init {
        scope.launch(Dispatchers.IO) {
            monitorUserAndSplits()
        }

        scope.launch(Dispatchers.IO) {
            monitorActions()
        }

        scope.launch {
            monitorLoading()
        }
    }

    private suspend fun monitorActions() = withContext(Dispatchers.IO) {
        // Only Refresh and UpdateEmail are handled; every other action on the bus is ignored.
        // collectLatest cancels an unfinished handler when the next action arrives.
        actionBusMiddleware.actionStack.collectLatest { action ->
            if (action is AccountAction.Refresh) {
                refreshUser()
            } else if (action is AccountAction.UpdateEmail) {
                showHelpCenter(false)
            }
        }
    }

    private suspend fun monitorLoading() = withContext(Dispatchers.IO) {
        // Loading is on while either flag is true, so user true and splits false gives true. Both
        // StateFlows start with a value, so one UpdateAccountLoading(false) is dispatched at
        // start.
        combine(
            mutableIsRefreshingUserState,
            mutableIsRefreshingSplitsState,
        ) {
             isUserRefreshing: Boolean, isSplitsRefreshing: Boolean ->
            isUserRefreshing || isSplitsRefreshing
        }.collectLatest { isLoading ->
            dispatchWrapper.dispatch(AccountAction.UpdateAccountLoading(isLoading))
        }
    }

    private suspend fun monitorUserAndSplits() = withContext(Dispatchers.IO) {
        // combine emits only after every source has produced a value, so nothing is dispatched
        // until a valid session exists and both fetches have finished once. The session value only
        // gates emission, and a session whose isExpired() is null is dropped as expired.
        // debounce(500) merges user and splits results that arrive within 500 ms into one
        // dispatch.
        combine(
            userSessionDao.getSessionFlow()
                .filterNotNull()
                .filter { currentSession ->
                    (currentSession.isExpired()?.not() ?: false)
                }
            ,
            getUserFromApiByRefreshOrDatabaseOnFailure().filterNotNull().map { it },
            getSplitsFromApiByRefreshOrDatabaseOnFailure().filterNotNull().map { it }
        ) { _, user: User, splits ->
            user to splits
        }.debounce(500)
            .filterNotNull()
            .collectLatest { userAndSplits ->
            val updatedUser = updateAnalyticsAppInstanceId(userAndSplits.first)
            // The dispatched user may be the API's updated copy returned by
            // updateAnalyticsAppInstanceId, not the one the user flow emitted.
            dispatchWrapper.dispatch(AccountAction.FetchAccountUi(updatedUser, userAndSplits.second.map { it.toDomainModel() }))
        }
    }

    /**
     * Raising both flags is what makes the user and splits flows fetch; nothing else is done here.
     */
    internal suspend fun refreshUser() {
        mutableIsRefreshingUserState.value = true
        mutableIsRefreshingSplitsState.value = true
    }

    /**
     * The dispatch runs on the main dispatcher.
     */
    internal suspend fun showHelpCenter(shouldShow: Boolean) = withContext(Dispatchers.Main) {
        dispatchWrapper.dispatch(AccountAction.ShowHelpCenter(shouldShow))
    }

    /**
     * Acts only when the user has no analytics instance id. A Firebase error, a null id, a Left
     * result and a thrown exception all return the user unchanged; only a Right result returns the
     * server's updated user.
     */
    internal suspend fun updateAnalyticsAppInstanceId(user: User): User {
        if (user.firebaseAnalyticsInstanceId.isNullOrEmpty()) {
            val appInstanceId = try {
                // await suspends on the Firebase Task, and a failed task throws, which becomes
                // null here.
                firebaseAnalytics.appInstanceId.await()
            } catch (e: Exception) {
                Timber.d("appInstanceId failed: ${e.message}")
                null
            }
            if (appInstanceId != null) {
                try {
                    return when (val result = apiService.updateUserAnalyticsAppInstanceIdSuspend(
                        userId = user.id,
                        firebaseAnalyticsAppInstanceIdBody = FirebaseAnalyticsAppInstanceIdBody(appInstanceId)
                    )) {
                        is Either.Left -> {
                            Timber.e("updateUserAnalyticsAppInstanceId failed: ${result.value}")
                            user
                        }
                        is Either.Right -> {
                            val updatedUserWithAnalyticsInstanceId = result.value
                            updatedUserWithAnalyticsInstanceId.toDomain()
                        }
                    }
                } catch (e: Exception) {
                    Timber.d("try exception updateUserAnalyticsAppInstanceId failed: ${e.message}")
                    return user
                }
            }
        }
        return user
    }

    /**
     * Needs a stored user, which the only caller, refreshFirebaseTokenIfNeeded, checks first. The
     * token is saved under firebase_token only after a successful response, so a failed request
     * keeps the old value and the next check tries again.
     */
    private fun updateFirebaseToken(token: String) {
        apiService.updateFirebaseToken(
            userDao.getCurrentUser()!!.id,
            FirebaseBody(token)
        ).filter {
            Timber.d("updateFirebaseToken: response isSuccessful = ${it.isSuccessful}")
            it.isSuccessful
        }.doOnNext {
            val userPreferences = getUserPreferences()
            userPreferences.edit().putString("firebase_token", token).apply()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isFirebaseTokenRefreshing = true }
            .doOnTerminate { isFirebaseTokenRefreshing = false }
            .subscribe(HttpObserver())
    }

    /**
     * Logs out with deleted = true only on a 204. Otherwise it shows the first message parsed from
     * the error body, or nothing when there is no body or no message; the response is returned
     * either way. The generic failure snackbar is passed as onNullOrExceptionCallback.
     */
    suspend fun deleteUser(context: Context) =
        ApiCallHandler(
            apiCall = {
                val response = apiService.deleteUserSuspend()
                if (checkIfRequestSuccessful(response)) {
                    dispatchWrapper.dispatch(AuthAction.Logout(deleted = true))
                } else {
                    response.errorBody()?.let {
                        ApiUtils.parseErrorMessages(it, false)?.firstOrNull()?.let { message ->
                            dispatchWrapper.dispatch(InformationAction.ShowSnackBar(message))
                        }
                    }
                }
                response
            },
            onNullOrExceptionCallback = {
                val message = context.getString(R.string.amuse_app_account_delete_failed)
                dispatchWrapper.dispatch(InformationAction.ShowSnackBar(message))
            })


    val currentUserEmail: String?
        get() = userDao.getUserEmail()


    /**
     * Reads the database on the calling thread and throws UserNotFoundException when no user row
     * exists.
     */
    val currentUserNonObservable: UserDto
        get() {
            return userDao.getCurrentUser()?.toDto()
                ?: throw UserNotFoundException("User not found!")
        }

    /**
     * The fallback is built when this getter runs. If no user is stored at that moment,
     * remoteCurrentUser is Observable.empty(), so an empty DAO stream gives an empty result.
     */
    val localUserObservable: Observable<UserDto>
        get() = userDao.getCurrentUserObservable().map { userEntity ->
            userEntity.toDto()
        }
            .switchIfEmpty(remoteCurrentUser)

    /**
     * Needs a stored user's id to know which user to fetch; without one it is empty. Each fetched
     * user is written back to the database and then starts a Firebase token check.
     */
    val remoteCurrentUser: Observable<UserDto>
        get() = userDao.getCurrentUser()?.id?.let { userId ->
            apiService.getUser(userId)
                .doOnNext { user ->
                    userDao.insertAndReturnValue(user.toEntity())
                }
                .doOnNext { refreshFirebaseTokenIfNeeded() }
        } ?: Observable.empty()

    /**
     * With remote true, the database is read only for the user id.
     */
    fun getCurrentUser(remote: Boolean): Observable<UserDto>? {
        return if (remote) remoteCurrentUser else localUserObservable
    }

    val currentUserFlow: Flow<UserEntity>
        get() = userDao.getUserFlow().mapNotNull { it }

    /**
     * Runs once each time the user flag turns true. It emits the refreshed user, or the stored
     * user when the API call fails. With no stored user, orThrow throws and ends this flow.
     */
    suspend fun getUserFromApiByRefreshOrDatabaseOnFailure(): Flow<User?> {
        return isRefreshingUserState
            .filter { isRefreshing ->
                Timber.d("Refreshing user = $isRefreshing")
                isRefreshing
            }.map {
                val user = userDao.getCurrentUser()?.toDomain()
                // Mark email as verified on the spot and in the db to avoid showing unverified UI while fetching
                if (user != null && !user.emailVerified) {
                    userDao.updateEmailVerifiedSuspend(true)
                        .take(1)
                        .firstOrNull()
                }
                var refreshedUser: User? = null
                // A Right replaces the database row and checks the Firebase token before the
                // conversion. A Left keeps the stored user.
                when (val result = apiService.getUserSuspend(user?.id.orThrow())) {
                    is Either.Left -> {
                        Timber.e("getUserSuspend failed: ${result.value}")
                        refreshedUser = user
                    }
                    is Either.Right -> {
                        val userDto = result.value
                        userDao.insertAndReturnValue(userDto.toEntity())
                        refreshFirebaseTokenIfNeeded()
                        refreshedUser = userDto.toDomain()
                    }
                }
                // We can only set this to false here because if the refresh was started from dispatching
                // a PrefsAction < StateChangeAction, the splits will query and reset it back to false,
                // so we want to wait for that to finish first
                val haveSplitsFinished = isRefreshingSplitsState.filter { isRefreshing ->
                    isRefreshing.not()
                }.map { it }.firstOrNull() == false

                // The filter suspends until the splits flag is false. firstOrNull then returns
                // that false, so the comparison is true whenever it is reached. Example: the user
                // fetch ends at 1 s and splits at 3 s; the user flag stays true until 3 s, so
                // loading stays on throughout.
                if (haveSplitsFinished) {
                    mutableIsRefreshingUserState.value = false
                }
                refreshedUser
            }
    }


    /**
     * Runs once each time the splits flag turns true, reading the stored splits before fetching. A
     * Left returns that stored list, which may be null; monitorUserAndSplits then drops it with
     * filterNotNull.
     */
    suspend fun getSplitsFromApiByRefreshOrDatabaseOnFailure() =
        isRefreshingSplitsState
            .filter { isRefreshing ->
                Timber.d("Refreshing splits = $isRefreshing")
                isRefreshing
            }.map {
                val splitsList = splitsDao.getAllSuspend().firstOrNull()
                when (val result = apiService.getSplitsSuspend()) {
                    is Either.Left -> {
                        Timber.e("getSplitsSuspend failed: ${result.value}")
                        // A failed fetch clears the splits refresh flag too, or the user refresh
                        // waits for it forever.
                        mutableIsRefreshingSplitsState.value = false
                        splitsList
                    }

                    is Either.Right -> {
                        val splitsResult = result.value?.map { it.toSplitEntity() }
                        // A null or empty result writes nothing, so the stored splits stay in the
                        // database while an empty list is still emitted.
                        if (!splitsResult.isNullOrEmpty()) {
                            splitsDao.insertOrUpdateSuspend(splitsResult)
                        }
                        // A successful splits fetch clears the splits refresh flag.
                        mutableIsRefreshingSplitsState.value = false
                        splitsResult.orEmpty()
                    }
                }
            }

    /**
     * A missing tier reads as FREE, here and in the LiveData form.
     */
    val userTier: Tier
        get() = userDao.getTier() ?: Tier.FREE
    val userTierLiveData: LiveData<Tier>
        get() = userDao.getTierLiveData().map { it ?: Tier.FREE }

    /**
     * False when no user is stored or isFrozen is not true.
     */
    fun isUserFrozen(): Boolean = userDao.getCurrentUser()?.isFrozen == true

    fun isEmailVerified(): Boolean {
        return userDao.isEmailVerified()
    }

    /**
     * Does nothing without a stored user. The FCM token arrives asynchronously and is sent only
     * when no token is saved or the saved one differs, and no update is already running. Example:
     * saved A, Firebase gives B, so updateFirebaseToken(B) runs.
     */
    fun refreshFirebaseTokenIfNeeded() {
        userDao.getCurrentUser()?.let {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->

                val firebaseToken = getUserPreferences()
                    .getString("firebase_token", "")

                // Refresh Firebase if needed
                val isFirebaseTokenOutdated = firebaseToken.isNullOrEmpty() || firebaseToken != token

                if (isFirebaseTokenRefreshing.not() && isFirebaseTokenOutdated) {
                    updateFirebaseToken(token)
                }
            }
        }
    }

    /**
     * A successful response shows the sent message and an unsuccessful one the failure message.
     * The callback also shows the failure message.
     */
    suspend fun resendVerificationEmail() = ApiCallHandler(
        apiCall = {
            val response = apiService.requestVerificationEmailSuspend()
            val action = if (response.isSuccessful) InformationAction.ShowSnackBar(
                getResString(R.string.account_user_profile_unverified_email_btn_sent_msg)
            ) else InformationAction.ShowSnackBar(
                getResString(R.string.amuse_app_account_resend_verification_email_failed)
            )
            dispatchWrapper.dispatch(action)
        },
        onNullOrExceptionCallback = {
            val message = getResString(R.string.amuse_app_account_resend_verification_email_failed)
            dispatchWrapper.dispatch(InformationAction.ShowSnackBar(message))
        })

    /**
     * Updates only the local row; the server is not contacted.
     */
    fun updateUser(user: UserDto) {
        userDao.update(user.toUserEntity())
    }

    /**
     * The database write and successfulBlock run only after the API call returns, so if the call
     * throws, neither runs. The second lambda shows the update-failed snackbar.
     */
    suspend fun updateUserSuspend(
        user: UpdateUserModelDto, successfulBlock: ((User) -> (Unit))? = null
    ) = ApiCallHandler({
        apiService.updateUserSuspend(
            user.id,
            user
        ).also {
            userDao.updateSuspend(it.toUserEntity())
            successfulBlock?.invoke(it.toDomain())
        }
    }, {
        val message = getResString(R.string.amuse_app_account_update_user_failed)
        dispatchWrapper.dispatch(InformationAction.ShowSnackBar(message))
    })

    /* Rx forms for the View-based release builder (presentation/screens/releaseBuilder) */

    fun hasCurrentUser(): Boolean = userDao.getCurrentUser() != null

    /**
     * The stored user, or the one from the API when none is stored (localUserObservable).
     */
    fun getCurrentUser(): Observable<UserDto> = localUserObservable

    /**
     * The stored user's country code; null when no user is stored.
     */
    val userCountryCode: String?
        get() = userDao.getCurrentUser()?.country
}

/**
 * Turns null into UserNotFoundException. The user flow uses it to require a stored user's id
 * before fetching.
 */
private fun <T : Any> T?.orThrow(): T = this ?: throw UserNotFoundException("User not found!")
