/*
 * Backs the account screen: it loads the current user with their artists, whether the subscription
 * can be edited and how many splits exist into observable fields, validates the profile form, and
 * sends profile updates through the user repository. Each Rx chain subscribes on the io scheduler,
 * delivers on the main thread and is handed to addSubscription. Update outcomes are published
 * through result as a Result constant whose message and data are filled in first. SMS verification
 * reuses updateUserInfo, with or without an attached code. Logout ends social sign-in, wipes local
 * storage in the background, then resets preferences and signals openLogin.
 */
package io.amuse.android.ui.screens.account

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.squareup.otto.Bus
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.clear
import io.amuse.android.core.userPreferences
import io.amuse.android.core.analytics.AppAnalytics
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.SplitsRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.SplitModel
import io.amuse.android.core.repository.api.model.SubscriptionModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserBodyModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.AmuseDatabase
import io.amuse.android.core.services.ProfileImageTransferService
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.util.AuthUtils
import io.amuse.android.util.StringUtils
import io.amuse.android.util.extensions.toFieldErrors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody

class AccountViewModel(
    private val preferenceHelper: PreferenceHelper,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val splitsRepository: SplitsRepository,
    private val uploadService: ProfileImageTransferService,
    private val googleApiClient: GoogleApiClient,
    private var amuseDatabase: AmuseDatabase,
    private val appAnalytics: AppAnalytics,
    val bus: Bus
) : BaseViewModel() {

    /**
     * Codes produced by validate; EMPTY_PHONE stands for a blank phone number, not a malformed
     * one.
     */
    enum class ValidationError {
        EMPTY_FIRST_NAME,
        EMPTY_LAST_NAME,
        INVALID_EMAIL,
        INVALID_SMS_CODE,
        EMPTY_PHONE
    }

    /**
     * Each constant is a single shared instance, so message and data written for one update stay
     * on that object and are seen by anyone still holding it; GENERIC_ERROR's message is read from
     * resources once, when the enum is first used.
     */
    enum class Result(var message: String? = null) {
        ADDITIONAL_AUTHENTICATION_REQUIRED,
        INVALID_SMS_CODE,
        HTTP_FIELD_ERROR,
        GENERIC_ERROR(getResString(R.string.core_lbl_error_generic_msg)),
        UPDATE_OK;

        /**
         * Set only on UPDATE_OK, pairing the updated user with the artist list held in userData at
         * that moment, or null in the second slot if userData was never loaded.
         */
        var data: Pair<UserModel, List<ArtistModel>?>? = null
    }

    /**
     * Name of the last file given to uploadProfileImage; updateUserInfo sends it in place of the
     * stored photo, while updateNewsletter ignores it.
     */
    private var profileImageFilename: String? = null

    /**
     * Written by getCurrentUser, and by a successful update only when a value is already present.
     */
    var userData: ObservableField<Pair<UserModel, List<ArtistModel>>> = ObservableField()
        private set

    val tier: LiveData<Tier?> = userRepository.getUserTierLiveData()

    /**
     * Posted true once logout has finished resetting preferences.
     */
    var openLogin = MutableLiveData<Boolean>()
        private set

    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val email = ObservableField<String>()
    val country = ObservableField<String>()
    val countryName = ObservableField<String>()
    val phoneNumber = ObservableField<String>()
    val validationErrors = ObservableField<List<ValidationError>>()
    val isUpdating = MutableLiveData<Boolean>()
    val verificationSent = MutableLiveData<Boolean>()
    val subscriptionEditEnabled = ObservableField<Boolean>(true)
    val splitsCount = ObservableField<String>("")
    val inputSmsCode = ObservableField<String>()

    val result = ObservableField<Result>()

    /**
     * Subscription and splits load at construction, but the user is not loaded here, so the screen
     * must call getCurrentUser itself.
     */
    init {
        getCurrentSubscription()
        getSplits()
    }

    /**
     * zip emits only after both the user and the artist list have arrived, pairing them; an error
     * from either source ends the chain and reaches the observer instead. forceUpdate goes to both
     * repositories.
     */
    fun getCurrentUser(forceUpdate: Boolean = false) {
        val observer = HttpObserver<Pair<UserModel, List<ArtistModel>>>()

        Observable.zip(
            userRepository.getCurrentUser(forceUpdate),
            artistRepository.getArtists(forceUpdate),
            BiFunction<UserModel, List<ArtistModel>, Pair<UserModel, List<ArtistModel>>> { t1, t2 -> t1 to t2 })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { userData.set(it) }
            .subscribe(observer)

        addSubscription(observer)
    }

    private fun getCurrentSubscription() {
        val observer = HttpObserver<SubscriptionModel>()

        apiService.getCurrentSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { subscriptionEditEnabled.set(it.isSubscriptionEditable()) }
            .subscribe(observer)

        addSubscription(observer)
    }

    private fun getSplits() {
        val observer = HttpObserver<List<SplitModel>>()

        splitsRepository.getSplits(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { splitsCount.set("${it.size}") }
            .subscribe(observer)

        addSubscription(observer)
    }

    fun sendVerificationEmail() {
        val observer = HttpObserver<Any>()

        apiService.sendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { verificationSent.value = true }
            .doOnError { toast(it.localizedMessage) }
            .subscribe(observer)

        addSubscription(observer)
    }

    fun resendSmsCode() {
        updateUserInfo(false)
    }

    fun validateSmsCode() {
        updateUserInfo(true)
    }

    /**
     * The filename is recorded before the transfer starts, so a later updateUserInfo sends it even
     * if the upload is still running; any earlier transfer is cancelled and the new file takes
     * slot 0.
     */
    fun uploadProfileImage(file: File) {
        profileImageFilename = file.name
        uploadService.cancel()
        uploadService.setFile(0, file)
        uploadService.start()
    }

    fun updateNewsletter(enabled: Boolean) {
        // Skips the request when the flag already matches; with no user loaded the comparison is
        // against null, so the update is still sent.
        if (enabled == userData.get()?.first?.newsletter) return

        // Copies every stored field so that only newsletter changes; the form fields are not read
        // here.
        val body = UserBodyModel(
            artistName = userData.get()?.first?.artistName,
            email = userData.get()?.first?.email,
            newsletter = enabled,
            firstName = userData.get()?.first?.firstName,
            lastName = userData.get()?.first?.lastName,
            country = userData.get()?.first?.country,
            phone = userData.get()?.first?.phone,
            profilePhoto = userData.get()?.first?.profilePhoto,
            password = null,
            spotifyId = null
        )

        doUpdate(body)
    }

    /**
     * validationErrors is written only when something fails, so a passing validation leaves the
     * previous list in place.
     */
    fun updateUserInfo(withSmsCode: Boolean = false) {
        validate(withSmsCode).also { errors ->
            if (errors.isNotEmpty()) {
                validationErrors.set(errors)
                return
            }
        }

        // Form values are sent together with artistName and newsletter taken from the stored user.
        val body = UserBodyModel(
            artistName = userData.get()?.first?.artistName,
            email = email.get(),
            newsletter = userData.get()?.first?.newsletter,
            firstName = firstName.get(),
            lastName = lastName.get(),
            country = country.get(),
            phone = phoneNumber.get(),
            profilePhoto = profileImageFilename ?: userData.get()?.first?.profilePhoto,
            password = null,
            spotifyId = null
        )

        // resendSmsCode leaves smsCode null, which the failure handler uses to tell a missing code
        // from a wrong one.
        if (withSmsCode)
            body.smsCode = AuthUtils.parseSmsCode(inputSmsCode.get())

        doUpdate(body)
    }

    private fun doUpdate(body: UserBodyModel) {
        val observer = object : HttpObserver<UserModel>() {
            override fun onSuccess(response: UserModel) {
                // Replaces the user but keeps the artist list already loaded.
                userData.get()?.let { userData.set(response to it.second) }
                result.setUpdate(Result.UPDATE_OK.apply {
                    data = response to userData.get()?.second
                })
            }

            override fun onFailure(statusCode: Int, errorBody: ResponseBody?) {
                result.setUpdate(
                    when (statusCode) {
                        // A 400 is classified by its field errors: an sms_code error with no code
                        // sent gives ADDITIONAL_AUTHENTICATION_REQUIRED, with a code sent gives
                        // INVALID_SMS_CODE, and any other field error gives HTTP_FIELD_ERROR
                        // carrying the formatted message; any other status, such as 500, gives
                        // GENERIC_ERROR.
                        400 -> {
                            val errors = errorBody?.toFieldErrors()
                            val hasSmsCodeError = errors?.hasField("sms_code") == true

                            when {
                                hasSmsCodeError && body.smsCode == null -> Result.ADDITIONAL_AUTHENTICATION_REQUIRED
                                hasSmsCodeError -> Result.INVALID_SMS_CODE
                                else -> Result.HTTP_FIELD_ERROR.apply {
                                    message = errors?.getPrettyMessage(true)
                                }
                            }
                        }
                        else -> Result.GENERIC_ERROR
                    }
                )
            }

            // Connection problems only show a toast; result is left unchanged.
            override fun onException(reason: ExceptionReason) {
                toast(String.format(getResString(R.string.error_no_connection_or_host_unreachable), getResString(reason.error)))
            }
        }

        userRepository.updateUser(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isUpdating.value = true }
            .doOnTerminate { isUpdating.value = false }
            .subscribe(observer)

        addSubscription(observer)
    }

    /**
     * Checks run in a fixed order, and email is optional: blank passes, non-blank must be well
     * formed. For example, a blank first name with email "abc" yields EMPTY_FIRST_NAME then
     * INVALID_EMAIL.
     */
    fun validate(withSmsCode: Boolean): List<ValidationError> = mutableListOf<ValidationError>().apply {
        if (!isFirstNameValid) add(ValidationError.EMPTY_FIRST_NAME)
        if (!isLastNameValid) add(ValidationError.EMPTY_LAST_NAME)
        if (!isEmailEmpty && !isEmailValid) add(ValidationError.INVALID_EMAIL)
        if (!isPhoneValid) add(ValidationError.EMPTY_PHONE)
        if (withSmsCode && !isSmsCodeInputValid) add(ValidationError.INVALID_SMS_CODE)
    }

    private val isFirstNameValid: Boolean
        get() = !firstName.get().isNullOrBlank()

    private val isLastNameValid: Boolean
        get() = !lastName.get().isNullOrBlank()

    private val isEmailEmpty: Boolean
        get() = email.get().isNullOrBlank()

    private val isEmailValid: Boolean
        get() = !isEmailEmpty && StringUtils.isValidEmail(email.get())

    private val isPhoneValid: Boolean
        get() = !phoneNumber.get().isNullOrBlank()

    /**
     * Uses the same parser that produces body.smsCode, so a code passes only if it would actually
     * be sent.
     */
    private val isSmsCodeInputValid: Boolean
        get() = AuthUtils.parseSmsCode(inputSmsCode.get()) != null

    fun logout() {
        // let is called without a safe call, so the block runs even with no user loaded;
        // currentUser is then null, social sign-out is skipped and local data is still wiped.
        userData.get()?.first.let { currentUser: UserModel? ->
            if (currentUser?.facebookId != null) {
                LoginManager.getInstance().logOut()
            }
            // Google sign-out is attempted only on a connected client, and the client is
            // disconnected once any result arrives, whatever its status.
            if (currentUser?.googleId != null && googleApiClient.isConnected) {
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(object :
                    ResultCallback<Status> {
                    override fun onResult(status: Status) {
                        googleApiClient.disconnect()
                    }
                })
            }

            // Wipe local data off the main thread, then reset preferences and go back to login
            Completable
                .fromAction {
                    amuseDatabase.clearAllTables()
                    // Deletes only the direct children of filesDir; a null listing deletes
                    // nothing.
                    App.instance.filesDir.listFiles()?.forEach { it?.delete() }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { it.printStackTrace() }
                .subscribe(
                    Action {
                        // Runs on the main thread after the wipe, clearing both preference stores
                        // and resetting analytics before login is requested.
                        preferenceHelper.deleteAll()
                        userPreferences.clear()
                        appAnalytics.reset()
                        openLogin.postValue(true)
                    }
                ).also(::addSubscription)
        }
    }
}
