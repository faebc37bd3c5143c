/*
 * Keeps the signed-in user's account data in step between the backend API, the local database
 * behind the DAOs, and the app's action store. Construction starts three long-running coroutines
 * in scope. The first turns refresh requests into fetched user and split data. The second listens
 * on the action bus and routes account actions to the suspend methods here. The third mirrors the
 * two refresh flags into a loading action. A refresh is signalled only by setting the two
 * MutableStateFlows to true, and each fetch sets its own flag back to false. Signup and account
 * helpers report outcomes by dispatching signup and information actions, while the getters expose
 * the stored user as Rx Observables, Flows or LiveData.
 */
package io.amuse.android.core.data.repository

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import arrow.core.Either
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.cache.dao.SplitsDao
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.dao.UserSessionDao
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.cache.entity.user.toDomain
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.updateUser.UpdateUserModelDto
import io.amuse.android.data.network.model.user.FirebaseAnalyticsAppInstanceIdBody
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.requestBody.firebase.FirebaseBody
import io.amuse.android.domain.model.account.AmuseGoogleAccount
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.auth.action.AuthAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.domain.redux.signup.toInvitedSignupUserDto
import io.amuse.android.domain.redux.signup.toSignupUserDto
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.exception.UserNotFoundException
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * The default scope pairs a SupervisorJob with Dispatchers.IO, so an exception in one monitor
 * launched from init does not cancel the other monitors; a caller-supplied scope decides where the
 * monitors run and when they stop.
 */
class UserAndAccountRepository(
    internal val apiService: ApiService,
    internal val userDao: UserDao,
    private val userSessionDao: UserSessionDao,
    internal val splitsDao: SplitsDao,
    private var amuseDatabase: AmuseDatabase,
    private val preferenceHelper: PreferenceHelper,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val firebaseAnalytics: FirebaseAnalytics,
    internal val googleSignInClient: GoogleSignInClient,
    internal val dispatchWrapper: DispatchWrapper,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    /**
     * Set to true when a token upload is subscribed and back to false when it terminates;
     * refreshFirebaseTokenIfNeeded reads it so that no second upload starts while one is in
     * flight.
     */
    private var isFirebaseTokenRefreshing = false

    /**
     * Compared with the code of each server error entry in createUser; an entry whose code equals
     * one of these marks that name field invalid instead of showing the generic failure snackbar.
     */
    val INVALID_FIRST_NAME = "invalid-first-name"
    val INVALID_LAST_NAME = "invalid-last-name"

    /**
     * Setting this to true, as refreshUser does, makes the user pipeline fetch once; the pipeline
     * then sets it back to false, and monitorLoading reads it as well.
     */
    internal val mutableIsRefreshingUserState = MutableStateFlow(false)
    internal val isRefreshingUserState: StateFlow<Boolean> = mutableIsRefreshingUserState

    /**
     * Works like the user flag but drives the splits fetch; the two flags are reset independently,
     * so one may still be true after the other has been cleared.
     */
    internal val mutableIsRefreshingSplitsState = MutableStateFlow(false)
    internal val isRefreshingSplitsState: StateFlow<Boolean> = mutableIsRefreshingSplitsState

    /**
     * Searched by setCountryFromPhoneNumber; while the list is empty, every lookup falls back to
     * the country passed in.
     */
    internal var countryList: List<Country> = emptyList()

    /**
     * The state flows above are declared before this block, so they are already assigned when a
     * monitor starts; moving this block above them could let a coroutine read them before they are
     * assigned.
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

    /**
     * Decides by HTTP status. 200 means the email is already registered, so the flow pops back and
     * says so. 404 means it is free, so signup continues. Any other code shows the first parsed
     * server message or a generic text. Loading is switched on first and switched off in finally.
     */
    internal suspend fun checkEmailAvailable(email: String, account: AmuseGoogleAccount?): Any? =
        withContext(Dispatchers.IO) {
            // The network call runs on IO, but every dispatch is wrapped in Main, so store updates
            // happen on the main thread.
            withContext(Dispatchers.Main) {
                dispatchWrapper.dispatch(SignupAction.SetLoading(true))
            }

            try {
                val checkEmailResponse = apiService.checkEmailExistsSuspend(email)
                when (checkEmailResponse.code()) {
                    200 -> {
                        withContext(Dispatchers.Main) {
                            dispatchWrapper.dispatch(SignupAction.PopBackStack)
                            dispatchWrapper.dispatch(
                                InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_signup_user_exists)
                            )
                        }
                    }
                    404 -> {
                        withContext(Dispatchers.Main) {
                            // No account uses this email, so the next step is delegated to
                            // CheckEmailAvailableGoogleAccount, given this repository, the
                            // possibly null Google account and the current coroutine scope.
                            CheckEmailAvailableGoogleAccount(this@UserAndAccountRepository, account)(this)
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            dispatchWrapper.dispatch(SignupAction.SetLoading(false))

                            // The elvis fallback below runs when this chain yields null, as it
                            // does when there is no error body or no message can be parsed from
                            // it.
                            checkEmailResponse.errorBody()?.let { errorBody ->
                                ApiUtils.parseErrorMessages(errorBody, true)?.firstOrNull()?.let {
                                    dispatchWrapper.dispatch(
                                        InformationAction.ShowSnackBar(it)
                                    )
                                }
                            }
                                ?: dispatchWrapper.dispatch(
                                    InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_generic_unknown_text)
                                )
                        }
                    }
                }
            } catch (unknownHostException: UnknownHostException) {
                // This catch must stay before the general Exception catch, or a missing connection
                // would show the generic text instead of the connectivity message.
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(SignupAction.SetLoading(false))
                    dispatchWrapper.dispatch(
                        InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_generic_internet_connectivity)
                    )
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(SignupAction.SetLoading(false))
                    dispatchWrapper.dispatch(
                        InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_generic_unknown_text)
                    )
                }
            } finally {
                // Runs on every path, so the 200 branch, which does not clear loading itself,
                // still ends with loading off.
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(SignupAction.SetLoading(false))
                }
            }
        }

    /**
     * Only a 204 counts as success; a 200 with a body is treated as a failure by deleteUser, which
     * then looks for an error message instead of logging out.
     */
    private fun checkIfRequestSuccessful(response: Response<*>) =
        response.isSuccessful && response.code() == 204

    internal suspend fun createUser(
        validCaptchaToken: String,
        signupState: SignupState,
        invitationData: InvitationData?
    ): Any? = withContext(Dispatchers.IO) {
        // This is awaited before the try block, so if getting the analytics instance id fails, the
        // exception goes to the caller and no snackbar is shown.
        val firebaseAnalyticsInstanceId = firebaseAnalytics.appInstanceId.await()

        try {
            // Invitation data selects the invited-signup body; without it the plain signup body is
            // built from the same state and instance id.
            val body =
                invitationData?.let { data ->
                    signupState.toInvitedSignupUserDto(
                        data,
                        firebaseAnalyticsInstanceId
                    )
                }
                    ?: signupState.toSignupUserDto(firebaseAnalyticsInstanceId)

            // The captcha token travels in a map under the key hcaptcha-response, next to the
            // signup body.
            val response =
                apiService.createUserSuspend(mapOf("hcaptcha-response" to validCaptchaToken), body)
            // Right only locks the entered details and leaves loading on. Left is split three
            // ways: an empty error map advances to the next screen, a null map shows a generic
            // failure, and entries with codes are matched field by field.
            when (response) {
                is Either.Right -> {
                    dispatchWrapper.dispatchOnMain(SignupAction.LockUserEntryDetails)
                }
                is Either.Left -> {
                    val errors = response.value
                    when {
                        // A null error map does not match here, because null == true is false; it
                        // falls through to the branch below, where the null values show the
                        // generic failure.
                        errors?.isEmpty() == true -> {
                            return@withContext withContext(Dispatchers.Main) {
                                dispatchWrapper.dispatch(
                                    invitationData?.artistName?.let {
                                        SignupAction.SetFriendReferral(it)
                                    }
                                        ?: SignupAction.ResetFriendReferral
                                )
                                dispatchWrapper.dispatch(SignupAction.SetLoading(false))
                                dispatchWrapper.dispatch(SignupAction.SetCurrentFocus(null))
                                dispatchWrapper.dispatch(SignupAction.NextScreen)
                            }
                        }
                        else -> {
                            // Each error entry is handled separately. For example, one
                            // invalid-first-name entry and one entry with an unknown code mark the
                            // first name invalid and also show the failure snackbar with loading
                            // turned off.
                            val errorValues = errors?.values
                            if (errorValues == null) {
                                dispatchWrapper.dispatch(
                                    InformationAction.ShowSnackBarWithResourceId(
                                        R.string.amuse_app_signup_create_user_failed
                                    )
                                )
                                dispatchWrapper.dispatchOnMain(SignupAction.SetLoading(false))
                            } else {
                                errorValues.forEach {
                                    when (it?.code) {
                                        INVALID_FIRST_NAME -> {
                                            dispatchWrapper.dispatchOnMain(
                                                SignupAction.ValidatedFirstName(
                                                    ValidationModel(
                                                        isValid = false,
                                                        validationErrorList = listOf(ValidationError.FieldContainsNonTextCharacters)
                                                    )
                                                )
                                            )
                                        }
                                        INVALID_LAST_NAME -> {
                                            dispatchWrapper.dispatchOnMain(
                                                SignupAction.ValidatedLastName(
                                                    ValidationModel(
                                                        isValid = false,
                                                        validationErrorList = listOf(ValidationError.FieldContainsNonTextCharacters)
                                                    )
                                                )
                                            )
                                        }
                                        else -> {
                                            dispatchWrapper.dispatch(
                                                InformationAction.ShowSnackBarWithResourceId(
                                                    R.string.amuse_app_signup_create_user_failed
                                                )
                                            )
                                            dispatchWrapper.dispatchOnMain(SignupAction.SetLoading(false))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    dispatchWrapper.dispatch(
                        InformationAction.ShowSnackBarWithResourceId(
                            R.string.amuse_app_signup_create_user_failed
                        )
                    )
                    dispatchWrapper.dispatchOnMain(SignupAction.SetLoading(false))
                }
            }

            // Returning here skips the SetLoading(false) at the end, so that final dispatch runs
            // only after one of the catches below.
            return@withContext Unit
        } catch (unknownHostException: UnknownHostException) {
            dispatchWrapper.dispatchOnMain(
                InformationAction.ShowSnackBarWithResourceId(
                    R.string.amuse_app_generic_internet_connectivity
                )
            )
        } catch (exception: Exception) {
            // The exception's own message is shown when it has one; otherwise the generic unknown
            // text is shown.
            exception.message?.let {
                dispatchWrapper.dispatchOnMain(
                    InformationAction.ShowSnackBar(it)
                )
            }
                ?: dispatchWrapper.dispatchOnMain(
                    InformationAction.ShowSnackBarWithResourceId(
                        R.string.amuse_app_generic_unknown_text
                    )
                )
        }
        dispatchWrapper.dispatchOnMain(SignupAction.SetLoading(false))
    }

    /**
     * Nothing is fetched here: setting both flags wakes the two pipelines. A StateFlow does not
     * re-emit an equal value, so a call made while both flags are still true starts no second
     * fetch.
     */
    internal suspend fun refreshUser() {
        mutableIsRefreshingUserState.value = true
        mutableIsRefreshingSplitsState.value = true
    }

    suspend fun getUserFromApiByRefreshOrDatabaseOnFailure(): Flow<User?> {
        // Each true value runs one fetch, and false values are dropped by the filter. The map runs
        // on the collector's context, which is IO inside monitorUserAndSplits.
        return isRefreshingUserState
            .filter { isRefreshing -> isRefreshing }
            .map {
                // Falls back to the cached user when the remote request fails
                val user = try {
                    // blockingFirst blocks the collecting thread until the user arrives. With no
                    // stored user, getRemoteCurrentUser is empty, so blockingFirst throws, and the
                    // catch below returns the cached user, which is then null.
                    updateAnalyticsAppInstanceId(getRemoteCurrentUser().blockingFirst().toDomain())
                } catch (exception: Exception) {
                    userDao.getCurrentUser()?.toDomainModel()
                }
                // Clearing the flag after every fetch is what lets the next refresh emit true
                // again; otherwise the StateFlow would never change.
                mutableIsRefreshingUserState.value = false
                user
            }
    }

    suspend fun getSplitsFromApiByRefreshOrDatabaseOnFailure(): Flow<Int?> {
        return isRefreshingSplitsState
            .filter { isRefreshing -> isRefreshing }
            .map {
                // Fetches the user's splits and stores them; when the request fails, the stored
                // count is used.
                val numberOfSplits = try {
                    // The Right value is stored before its size is taken, so a successful fetch
                    // also refreshes the cache. An empty list gives 0, not null, so 0 is used
                    // rather than the stored count.
                    apiService.getSplitsSuspend().getOrNull()
                        ?.also { splits -> splitsDao.insertSuspend(splits.map { it.toSplitEntity() }) }
                        ?.size
                } catch (exception: Exception) {
                    null
                } ?: splitsDao.getCountImmediate()
                mutableIsRefreshingSplitsState.value = false
                numberOfSplits
            }
    }

    private suspend fun monitorUserAndSplits() {
        withContext(Dispatchers.IO) {
            // Sessions only gate the output: combine emits nothing until a session with
            // credentials exists and the user and split flows have each emitted at least once.
            val sessionFlow = userSessionDao.getSessionFlow()
                .filterNotNull()
                .filter { session -> session.hasCredentials() }
            val userFlow = getUserFromApiByRefreshOrDatabaseOnFailure()
                .filterNotNull()
                .map { user -> AccountAction.SetUser(user, false) }
            val splitsFlow = getSplitsFromApiByRefreshOrDatabaseOnFailure()
                .filterNotNull()
                .map { numberOfSplits -> AccountAction.SetNumberOfSplits(numberOfSplits) }
            // After that first emission, a new value from any of the three flows re-emits the
            // latest pair, so a session change alone dispatches the last user and split count
            // again.
            combine(sessionFlow, userFlow, splitsFlow) { _, updateUserDataState, setNumberOfSplits ->
                setNumberOfSplits to updateUserDataState
            }
                .debounce(500)
                .filterNotNull()
                .collectLatest { (setNumberOfSplits, updateUserDataState) ->
                    dispatchWrapper.dispatchOnMain(setNumberOfSplits)
                    // The split count is dispatched before the user, one after the other, on the
                    // main thread.
                    dispatchWrapper.dispatchOnMain(updateUserDataState)
                }
        }
    }

    private suspend fun monitorActions() {
        withContext(Dispatchers.IO) {
            // Work is launched in this withContext scope, not in the per-value block that
            // collectLatest cancels when a new action arrives, so a running update or delete is
            // not cut short by the next action.
            val coroutineScope = this
            actionBusMiddleware.actionStack.collectLatest { action ->
                when (action) {
                    is AccountAction.Refresh -> {
                        coroutineScope.launch {
                            refreshUser()
                        }
                    }
                    is AccountAction.UpdateAccount -> {
                        // An UpdateAccount action that carries no user is ignored.
                        action.user?.let { user ->
                            coroutineScope.launch {
                                updateAccount(user)
                            }
                        }
                    }
                    is AccountAction.ResendVerificationEmail.RequestResendVerificationEmail -> {
                        coroutineScope.launch {
                            resendVerificationEmail()
                        }
                    }
                    is AccountAction.DeleteUser.RequestDeleteUser -> {
                        coroutineScope.launch {
                            deleteUser(action.context)
                        }
                    }
                    is AccountAction.DeleteUser.SetUserNotFound -> {
                        coroutineScope.launch {
                            // The user table has no not-found flag, so the stored user is removed;
                            // getCurrentUser and the observables then see no user.
                            withContext(Dispatchers.IO) {
                                // The user table has no not-found flag: a user the server no
                                // longer knows is dropped from the local cache.
                                userDao.deleteAll()
                            }
                        }
                    }
                    is AccountAction.SetCountryFromPhoneNumber.SetCountryFromPhoneNumberRequest -> {
                        coroutineScope.launch {
                            setCountryFromPhoneNumber(action.phoneNumber, action.country)
                        }
                    }
                    is AccountAction.ShowHelpCenter.NavigateToHelpCenter -> {
                        coroutineScope.launch {
                            withContext(Dispatchers.IO) {
                                // The first-time-open flag is read before it is set to true below,
                                // so the saved tab value is the one from before this visit.
                                preferenceHelper.saveLastSelectedTab(
                                    preferenceHelper.getHelpCenterFirstTimeOpen()
                                )
                                preferenceHelper.setHelpCenterFirstTimeOpen(true)
                                showHelpCenter(true)
                            }
                        }
                    }
                    is AuthAction.Logout -> {
                        // Logout clears the stored user in the class scope rather than the
                        // monitor's scope.
                        scope.launch(Dispatchers.IO) {
                            userDao.deleteAll()
                        }
                    }
                    else -> MonitorActionsHandler(this@UserAndAccountRepository, scope)(action)
                }
            }
        }
    }

    private suspend fun monitorLoading() {
        withContext(Dispatchers.IO) {
            // Loading stays true while either fetch runs; for example, with the user done and the
            // splits still fetching, the combined value remains true.
            combine(
                mutableIsRefreshingUserState,
                mutableIsRefreshingSplitsState
            ) { isRefreshingUser, isRefreshingSplits ->
                isRefreshingUser || isRefreshingSplits
            }.collectLatest { isLoading ->
                dispatchWrapper.dispatchOnMain(AccountAction.SetLoading(isLoading))
            }
        }
    }

    suspend fun deleteUser(context: Context) {
        // The first lambda performs the call and returns the response, and the second dispatches
        // the localized delete-failed text, taken from the given context.
        ApiCallHandler(
            {
                val response = apiService.deleteUserSuspend()
                when {
                    // Only a 204 logs out with deleted set; any other response shows the first
                    // parsed error message, or nothing if none can be parsed.
                    checkIfRequestSuccessful(response) -> {
                        dispatchWrapper.dispatch(
                            AuthAction.Logout(
                                deleted = true
                            )
                        )
                    }
                    else -> {
                        response.errorBody()?.let { errorBody ->
                            ApiUtils.parseErrorMessages(errorBody, false)
                                ?.firstOrNull()?.let { message ->

                                    dispatchWrapper.dispatch(
                                        InformationAction.ShowSnackBar(message)
                                    )
                                }
                        }
                    }
                }
                response
            },
            {
                dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBar(
                        context.getString(R.string.amuse_app_account_delete_failed)
                    )
                )
            }
        )
    }

    internal suspend fun setCountryFromPhoneNumber(phoneNumber: String, country: Country) {
        withContext(Dispatchers.Default) {
            // The first country whose plus-prefixed dial code starts the number wins, so list
            // order matters. For example, "+46701234567" matches a dial code of 46; with no match,
            // the country passed in is used.
            val currentCountry = countryList.firstOrNull { phoneNumber.startsWith("+${it.dialCode}") }
            dispatchWrapper.dispatchOnMain(AccountAction.SetCountry(currentCountry ?: country))
        }
    }

    internal suspend fun showHelpCenter(wasRequested: Boolean) {
        dispatchWrapper.dispatchOnMain(AccountAction.ShowHelpCenter(wasRequested))
    }

    internal suspend fun updateAnalyticsAppInstanceId(user: User): User {
        return when {
            // Only a user without a stored analytics instance id triggers a network call; any
            // other user is returned unchanged.
            user.firebaseAnalyticsInstanceId.isNullOrEmpty() -> {
                val appInstanceId = try {
                    firebaseAnalytics.appInstanceId.await()
                } catch (exception: Exception) {
                    Timber.d("appInstanceId failed: ${exception.message}")
                    null
                } ?: return user
                try {
                    when (
                        val result = apiService.updateUserAnalyticsAppInstanceIdSuspend(
                            user.id,
                            FirebaseAnalyticsAppInstanceIdBody(appInstanceId)
                        )
                    ) {
                        is Either.Left -> {
                            Timber.e("updateUserAnalyticsAppInstanceId failed: ${result.value}")
                            user
                        }
                        is Either.Right -> result.value.toDomain()
                    }
                } catch (exception: Exception) {
                    Timber.d("try exception updateUserAnalyticsAppInstanceId failed: ${exception.message}")
                    user
                }
            }
            else -> user
        }
    }

    private fun updateFirebaseToken(updatedFirebaseToken: String) {
        // The !! requires a stored user; refreshFirebaseTokenIfNeeded checks for one before it can
        // reach this method.
        userDao.getCurrentUser()!!.id.let { userId ->
            apiService.updateFirebaseToken(userId, FirebaseBody(updatedFirebaseToken))
                .filter { it.code() == 200 }
                .doOnNext {
                    // The token is saved under firebase_token only after a 200 response, so a
                    // failed upload leaves the old value and the next check tries again.
                    getUserPreferences().edit {
                        putString("firebase_token", updatedFirebaseToken)
                    }
                    Timber.d("Firebase token updated!")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isFirebaseTokenRefreshing = true }
                .doOnTerminate { isFirebaseTokenRefreshing = false }
                .subscribe(HttpObserver())
        }
    }

    fun refreshFirebaseTokenIfNeeded() {
        // Check if user is logged in so we don't make request before user creation
        if (userDao.getCurrentUser() != null) {
            // The listener runs later, when the messaging task succeeds, so this method returns
            // before any comparison or upload takes place.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                val savedToken =
                    getUserPreferences().getString("firebase_token", "")
                //If token has changed send update to backend
                if (!isFirebaseTokenRefreshing && (savedToken.isNullOrEmpty() || savedToken != token)) {
                    updateFirebaseToken(token!!)
                }
            }
        }
    }

    /**
     * Any 2xx response shows the sent message, a non-2xx response shows the failed message, and
     * the second lambda passed to ApiCallHandler uses the same failed text.
     */
    suspend fun resendVerificationEmail() {
        ApiCallHandler(
            {
                val response = apiService.requestVerificationEmailSuspend()
                when {
                    response.isSuccessful -> {
                        dispatchWrapper.dispatch(
                            InformationAction.ShowSnackBar(
                                getResString(R.string.account_user_profile_unverified_email_btn_sent_msg)
                            )
                        )
                    }
                    else -> {
                        dispatchWrapper.dispatch(
                            InformationAction.ShowSnackBar(
                                getResString(R.string.amuse_app_account_resend_verification_email_failed)
                            )
                        )
                    }
                }
            },
            {
                dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBar(
                        getResString(R.string.amuse_app_account_resend_verification_email_failed)
                    )
                )
            }
        )
    }

    fun getCurrentUser(fromRemote: Boolean): Observable<UserDto> {
        return when (fromRemote) {
            true -> getRemoteCurrentUser()
            false -> getLocalUserObservable()
        }
    }

    fun getLocalUserObservable(): Observable<UserDto> {
        // The remote fetch is used only when the local observable completes without emitting; with
        // no stored user, the remote source is empty as well.
        return userDao.getCurrentUserObservable()
            .map { it.toUserDto() }
            .switchIfEmpty(getRemoteCurrentUser())
    }

    fun getCurrentUserNonObservable(): UserDto {
        // Unlike the observable getters, this reads synchronously and throws when no user is
        // stored.
        return userDao.getCurrentUser()?.toUserDto() ?: throw UserNotFoundException("User not found!")
    }

    fun getCurrentUserFlow(): Flow<User?> {
        // mapNotNull drops null rows, so the flow stays silent while no user is stored and never
        // emits null, despite its type.
        return userDao.getUserFlow().mapNotNull { entity -> entity?.toDomainModel() }
    }

    fun getCurrentUserEmail(): String? {
        return userDao.getUserEmail()
    }

    fun getRemoteCurrentUser(): Observable<UserDto> {
        // The user id is read when this method is called; with no stored user, the observable is
        // empty and no request is made.
        return userDao.getCurrentUser()?.id?.let { userId ->
            apiService.getUser(userId).doOnNext {
                // Each fetched user is stored before the token check, so
                // refreshFirebaseTokenIfNeeded finds a current user and can go ahead.
                userDao.insertAndReturnValue(it!!.toUserEntity())
            }.doOnNext {
                refreshFirebaseTokenIfNeeded()
            }
        }
            ?: Observable.empty()
    }

    fun isEmailVerified(): Boolean {
        return userDao.isEmailVerified()
    }

    fun getUserTier(): Tier {
        // Without a stored user the free tier applies.
        return userDao.getTier() ?: Tier.FREE
    }

    fun getUserTierLiveData(): LiveData<Tier> {
        // A null tier from the database maps to the free tier, matching getUserTier.
        return userDao.getTierLiveData().map { it ?: Tier.FREE }
    }

    fun updateUser(user: UserDto) {
        // This is a plain synchronous write of the whole converted DTO over the stored row.
        userDao.update(user.toUserEntity())
    }

    /**
     * Saves the edited profile fields of [user]; the stored user is replaced by the server's answer.
     */
    internal suspend fun updateAccount(user: User) {
        // updatedUser is assigned only inside the success callback, so SetUser is dispatched only
        // when the API call and the cache write both finished.
        dispatchWrapper.dispatchOnMain(AccountAction.UpdateAccountLoading(true))
        var updatedUser: User? = null
        updateUserSuspend(
            UpdateUserModelDto(
                id = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                country = user.country,
                profilePhoto = user.profilePhoto,
                newsletter = user.newsletter,
            )
        ) { updatedUser = it }
        updatedUser?.let { dispatchWrapper.dispatchOnMain(AccountAction.SetUser(it, false)) }
        dispatchWrapper.dispatchOnMain(AccountAction.UpdateAccountLoading(false))
    }

    suspend fun updateUserSuspend(dto: UpdateUserModelDto, successfulBlock: ((User) -> Unit)?) {
        ApiCallHandler(
            {
                // Order matters here: the server response is written to the cache before the
                // callback and then returned, so the callback and getCurrentUserFlow both see the
                // server's version, not the edited input.
                val updatedResponse = apiService.updateUserSuspend(dto.id, dto)
                userDao.updateSuspend(updatedResponse.toUserEntity())
                successfulBlock?.invoke(updatedResponse.toDomain())
                updatedResponse
            },
            {
                dispatchWrapper.dispatchOnMain(
                    InformationAction.ShowSnackBar(
                        getResString(R.string.amuse_app_account_update_user_failed)
                    )
                )
            }
        )
    }
}
