/*
 * Holds the multi-step sign-up form and runs each step's validation and server calls. Input fields
 * are observable values the screen binds to. Each validate or request method reads them and
 * reports its outcome by posting an enum constant to a result field. That happens either right
 * after local checks, or from an Rx chain that runs the ApiService call on the io scheduler and
 * handles the response on the main thread. Facebook and Google callbacks prefill the email and
 * names and keep the provider tokens, which requestUserCreate later copies into the request body.
 * saveState and restoreState round-trip every input through Gson into viewModelState under one
 * key.
 */
package io.amuse.android.ui.screens.authentication.signup

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.remove
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ResponseEmailCheckModel
import io.amuse.android.core.repository.api.model.SignupUserBodyModel
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.api.model.VerifyPhoneBodyModel
import io.amuse.android.core.viewModelState
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.binders.BinaryOption
import io.amuse.android.ui.custom.views.phone_view.PhoneViewState
import io.amuse.android.ui.screens.authentication.FacebookLoginHelper
import io.amuse.android.ui.screens.authentication.GoogleLoginHelper
import io.amuse.android.ui.screens.authentication.login.AuthenticationMethod
import io.amuse.android.ui.screens.invites_deeplink.InvitationData
import io.amuse.android.util.AuthUtils
import io.amuse.android.util.extensions.toFieldErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Acts as the listener for both login helpers it creates, so their authentication results arrive
 * in the four override methods below; googleApiClient is only passed on to GoogleLoginHelper.
 */
class SignupViewModel(
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    googleApiClient: GoogleApiClient
): BaseViewModel(), FacebookLoginHelper.Listener, GoogleLoginHelper.Listener {

    /**
     * Provider data captured on a successful social login; requestUserCreate reads the one
     * matching signupMethod, and saveState persists both.
     */
    private var facebookInfo:           SignupFacebookInfo? = null
    private var googleInfo:             SignupGoogleInfo?   = null

    /**
     * Cleared at the start of every phone request and set only when a code check returns 200;
     * isPhoneVerified compares its phone with the current input.
     */
    private var phoneVerificationInfo:  PhoneVerificationInfo? = null

    /**
     * EMAIL by default; any other value makes isSocialSignup true, which skips the password checks
     * and sends a null password.
     */
    var signupMethod: AuthenticationMethod = AuthenticationMethod.EMAIL
    val inputEmail:         ObservableField<String?> = ObservableField()
    val btnEmailConsent:    ObservableField<Boolean?> = ObservableField()
    val isEmailCheckLoading:MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives one ResultEmail per validateCredentials call: either a field error from the local
     * checks or the server's verdict from checkEmailExists.
     */
    val resultEmail:        ObservableField<ResultEmail?> = ObservableField()

    val inputFirstName:     ObservableField<String?> = ObservableField()
    val inputLastName:      ObservableField<String?> = ObservableField()
    val inputCountry:       ObservableField<String?> = ObservableField()
    /**
     * Private ISO code kept in step with inputCountry through setCountry; validateProfile checks
     * this code rather than the display name, and requestUserCreate sends it as country.
     */
    private val countryIsoCode:     ObservableField<String?> = ObservableField()
    /**
     * The formattedNumber of this state is what gets verified and sent; nationalNumber and isValid
     * only feed validateProfile.
     */
    val inputPhoneNumber:   ObservableField<PhoneViewState?>          = ObservableField()
    val inputPassword:      ObservableField<String?> = ObservableField()
    val ageConfirm:         ObservableField<Boolean?> = ObservableField()
    val resultProfile:      ObservableField<ResultProfile?> = ObservableField()

    val isArtistSearchLoading:  MutableLiveData<Boolean?> = MutableLiveData()
    val spotifyArtists:     MutableLiveData<List<SpotifyArtistModel>?> = MutableLiveData()

    val inputArtistName:    ObservableField<String?> = ObservableField()
    /**
     * Starts as EMPTY, so validateArtist reports FIELD_OPTION_UNSELECTED until YES or NO is
     * picked.
     */
    val inputIsArtistOption:ObservableField<BinaryOption?> = ObservableField(BinaryOption.EMPTY)
    val resultArtist:       ObservableField<ResultArtist?> = ObservableField()
    /**
     * When set, its name takes precedence over inputArtistName in the request and its id is sent
     * as spotifyId.
     */
    val selectedSpotifydArtist: MutableLiveData<SpotifyArtistModel?> = MutableLiveData()

    val inputSmsCode:       ObservableField<String?> = ObservableField()
    val resultPhoneVerify:  ObservableField<ResultPhoneVerify?> = ObservableField()
    val isPhoneVerifyLoading: MutableLiveData<Boolean?> = MutableLiveData()

    val resultCreate:       ObservableField<ResultCreate?> = ObservableField()
    val isUserCreateLoading: MutableLiveData<Boolean?> = MutableLiveData()

    val facebookLoginHelper  = FacebookLoginHelper(this)
    val googleLoginHelper    = GoogleLoginHelper(googleApiClient, this)

    val resultLoginMethod:   ObservableField<ResultLoginMethod?> = ObservableField()

    /**
     * Derived only from invitationData by invalidateSignupType; the private setter stops other
     * classes from assigning it directly.
     */
    var signupType:             SignupType = SignupType.DEFAULT
        private set

    /**
     * Every assignment, including the one in restoreState, recomputes signupType at once, so
     * INVITATION holds exactly while invitation data is present.
     */
    var invitationData:         InvitationData? = null
        set(value) {
            field = value
            invalidateSignupType()
        }

    /**
     * All three of profile, email and token must be non-null; otherwise an error toast is shown
     * and any earlier facebookInfo is kept. profile.id is asserted non-null, so a profile without
     * an id throws here. The picture URI is requested at 400 by 400.
     */
    override fun onFacebookAuthenticationSuccess(profile: Profile?, email: String?, token: String?) {
        if(profile != null && email != null && token != null) {
            facebookInfo = SignupFacebookInfo(id = profile.id!!,
                    email = email,
                    profileLink = profile.linkUri?.toString(),
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    photoUri = profile.getProfilePictureUri(400, 400)?.toString(),
                    token = token)
            facebookInfo?.apply {
                inputEmail.set(facebookInfo?.email)
                inputFirstName.set(facebookInfo?.firstName)
                inputLastName.set(facebookInfo?.lastName)
            }
            // Posted after the fields are prefilled, so observers of FACEBOOK_OK already find the
            // provider's email and names in the inputs.
            resultLoginMethod.setUpdate(ResultLoginMethod.FACEBOOK_OK)
        } else {
            toast(R.string.facebook_signup_error)
        }
    }

    /**
     * A null exception is ignored; otherwise its message is shown, and a missing message shows the
     * text null because of toString.
     */
    override fun onFacebookAuthenticationFailed(e: FacebookException?) {
        e?.let { toast(it.message.toString()) }
    }

    /**
     * A missing id, idToken or email trips a non-null assertion, and the catch turns that into the
     * Google error toast; names and photo may be null.
     */
    override fun onGoogleAuthenticationSuccess(account: GoogleSignInAccount) {
        try {
            googleInfo = SignupGoogleInfo(id = account.id!!, token = account.idToken!!, firstName = account.givenName, lastName = account.familyName, photoUri = account.photoUrl?.toString(), email = account.email!!)
            googleInfo?.apply {
                inputEmail.set(googleInfo?.email)
                inputFirstName.set(googleInfo?.firstName)
                inputLastName.set(googleInfo?.lastName)
            }
            resultLoginMethod.setUpdate(ResultLoginMethod.GOOGLE_OK)
        } catch (e: Exception) {
            e.printStackTrace()
            toast(R.string.google_signup_error)
        }
    }

    /**
     * statusCode is not used; only a non-null message produces a toast.
     */
    override fun onGoogleAuthenticationFailed(statusCode: Int, message: String?) {
        message?.let { toast(it) }
    }

    /**
     * Stores both values together so the name shown and the code used for validation and the
     * request always come from the same choice.
     */
    fun setCountry(name: String, isoCode: String) {
        inputCountry.set(name)
        countryIsoCode.set(isoCode)
    }

    fun removeSelectedSpotifyProfile() {
        selectedSpotifydArtist.value = null
    }

    fun isSocialSignup(): Boolean {
        return signupMethod != AuthenticationMethod.EMAIL
    }

    /**
     * The default argument reads the current formatted input. Returns true only when the last code
     * check succeeded, its stored phone is non-empty and it equals the given phone. Editing the
     * number after verifying therefore gives false again without clearing phoneVerificationInfo;
     * no stored info gives false.
     */
    fun isPhoneVerified(phone: String? = getInputPhoneFormatted()): Boolean {
        return phoneVerificationInfo?.run { isVerified && this.phone.isNotEmpty() && this.phone == phone } ?: false
    }

    private fun getInputPhoneFormatted(): String?
        = inputPhoneNumber.get()?.formattedNumber

    fun invalidateSignupType() {
        signupType = if (invitationData != null) SignupType.INVITATION else SignupType.DEFAULT
    }

    /**
     * An empty query clears the list without a network call. A query equal to the selected
     * artist's name while YES is chosen is treated as already selected and not searched. For
     * example, with artist Foo selected and YES chosen, query Foo sends nothing, while Fo starts a
     * search.
     */
    fun requestSpotifySearch(query: String) {
        if(query.isEmpty()) {
            spotifyArtists.value = ArrayList()
            return
        }
        val alreadySelected = (query == selectedSpotifydArtist.value?.name && inputIsArtistOption.get() == BinaryOption.YES)
        if(!alreadySelected) searchSpotifyArtists(query)
    }

    /**
     * Checks run in order and only the first failure is posted: empty email, bad format, then, for
     * email sign-up only, empty password and a password shorter than 8. A 7-character password
     * posts FIELD_PASSWORD_INVALID, while 8 characters pass. Only when every check passes does the
     * server email check start, and that check posts the final result.
     */
    fun validateCredentials() {
        val email = inputEmail.get() ?: ""
        val pw = inputPassword.get() ?: ""
        val validEmail = AuthUtils.isEmailFormatValid(email)
        val validPw = pw.length >= 8

        (when {
            email.isEmpty() -> ResultEmail.FIELD_EMAIL_EMPTY
            !validEmail -> ResultEmail.FIELD_EMAIL_INVALID
            !isSocialSignup() && pw.isEmpty() -> ResultEmail.FIELD_PASSWORD_EMPTY
            !isSocialSignup() && !validPw -> ResultEmail.FIELD_PASSWORD_INVALID
            else -> null
        })?.run {
            // The run block executes only for a non-null failure and returns from the method; a
            // null result means all checks passed and falls through.
            resultEmail.setUpdate(this)
            return
        }


        checkEmailExists(email)
    }

    /**
     * Uses the same first-failure-wins order. An absent phone state gives an empty national
     * number, so it reports FIELD_NUMBER_EMPTY before validity is tested, and an unchecked or null
     * age box fails last. PROFILE_OK is posted only when all checks pass; nothing is sent to the
     * server here.
     */
    fun validateProfile() {
        val firstName = inputFirstName.get() ?: ""
        val lastName = inputLastName.get() ?: ""
        val countryCode = countryIsoCode.get() ?: ""
        val phone = inputPhoneNumber.get()?.number?.nationalNumber?.toString() ?: ""
        val phoneValid = inputPhoneNumber.get()?.isValid ?: false
        val ageCheckPassed = ageConfirm.get() ?: false

        (when {
            firstName.isEmpty() -> ResultProfile.FIELD_FIRST_NAME_EMPTY
            lastName.isEmpty() -> ResultProfile.FIELD_LAST_NAME_EMPTY
            countryCode.isEmpty() -> ResultProfile.FIELD_COUNTRY_EMPTY
            phone.isEmpty() -> ResultProfile.FIELD_NUMBER_EMPTY
            !phoneValid -> ResultProfile.FIELD_NUMBER_INVALID
            !ageCheckPassed -> ResultProfile.CHECKBOX_AGE_INVALID
            else -> null
        })?.run {
            resultProfile.setUpdate(this)
            return
        }

        resultProfile.setUpdate(ResultProfile.PROFILE_OK)
    }

    /**
     * A NO answer needs only a name; YES also needs a selected Spotify artist. showConfirm is true
     * only for YES with a selection: NO gives false even if an artist is still selected.
     */
    fun validateArtist() {
        val artistName              = inputArtistName.get() ?: ""
        val selectedArtist          = selectedSpotifydArtist.value
        val artistSelected          = inputIsArtistOption.get() ?: BinaryOption.EMPTY
        val isSpotifyArtistValid    = selectedArtist != null

        val showConfirmArtist = artistSelected == BinaryOption.YES && isSpotifyArtistValid
        (when {
            artistName.isEmpty()                                    -> ResultArtist.FIELD_NAME_EMPTY
            artistSelected == BinaryOption.EMPTY                    -> ResultArtist.FIELD_OPTION_UNSELECTED
            artistSelected == BinaryOption.YES && !isSpotifyArtistValid -> ResultArtist.ARTIST_UNSELECTED
            else -> null
        })?.run {
            resultArtist.setUpdate(this)
            return
        }

        // showConfirm is a property of the single ARTIST_OK constant, so the value set here stays
        // until the next successful validation overwrites it.
        resultArtist.setUpdate(ResultArtist.ARTIST_OK.apply {
            showConfirm = showConfirmArtist
        })
    }

    /**
     * Sends the formatted number with a null code, which verifyPhone treats as a request for a
     * code; a null or empty number sends nothing.
     */
    fun requestSmsCode() {
        getInputPhoneFormatted()?.run {
            if(isNotEmpty()) verifyPhone(VerifyPhoneBodyModel(this, null))
        }
    }

    /**
     * Only empty and unparseable codes are caught locally. The phone is asserted non-null, so
     * calling this without any phone state throws. A parsed code goes to the server, and the
     * outcome arrives through verifyPhone.
     */
    fun validateSmsCode() {
        val code = inputSmsCode.get()
        val codeParsed = AuthUtils.parseSmsCode(code)
        val phone = getInputPhoneFormatted()

        (when {
            code.isNullOrEmpty() -> ResultPhoneVerify.FIELD_CODE_EMPTY
            codeParsed == null -> ResultPhoneVerify.FIELD_CODE_INVALID
            else -> null
        })?.run {
            resultPhoneVerify.setUpdate(this)
            return
        }

        verifyPhone(VerifyPhoneBodyModel(phone!!, codeParsed))
    }

    /**
     * Builds the request inside a try. Any required field missing at a non-null assertion throws,
     * is printed and leaves model null, so no request is made and no result is posted. Email,
     * names and typed artist name are trimmed, and the password is read only for email sign-up.
     */
    fun requestUserCreate() {
        val model: SignupUserBodyModel? = try {
            val email                = inputEmail.get()!!.trim()
            val password             = if (isSocialSignup()) null else inputPassword.get()!!
            val firstName            = inputFirstName.get()!!.trim()
            val lastName             = inputLastName.get()!!.trim()
            val countryCode          = this.countryIsoCode.get()!!
            val phoneNumber          = getInputPhoneFormatted()!!
            // Invitation sign-ups send no artist name. Others prefer the selected Spotify artist's
            // name over the typed one, and the typed name is required only when no artist is
            // selected.
            val artistName: String?  = when(signupType) {
                SignupType.INVITATION -> null
                else -> selectedSpotifydArtist.value?.name ?: inputArtistName.get()!!.trim()
            }
            val spotifyId            = selectedSpotifydArtist.value?.id

            val res = SignupUserBodyModel(email, password, firstName, lastName, country = countryCode, phone = phoneNumber, artistName = artistName, spotifyId = spotifyId)

            // Only the provider matching signupMethod contributes its id, token and photo; with
            // EMAIL, any stored social info is ignored.
            when (signupMethod) {
                AuthenticationMethod.GOOGLE -> googleInfo?.run {
                    res.googleId = id
                    res.googleIdToken = token
                    res.profilePhoto = photoUri
                }
                AuthenticationMethod.FACEBOOK -> facebookInfo?.run {
                    res.facebookId          = id
                    res.facebookAccessToken = token
                    res.profileLink         = profileLink
                    res.profilePhoto        = photoUri
                }
                else -> Unit
            }

            // Maps the invitation's type to InvitesDeeplinkType by enum name; valueOf throws on a
            // name with no match, and the catch then leaves model null.
            invitationData?.run {
                res.setInviteToken(token, io.amuse.android.domain.model.invite.InvitesDeeplinkType.valueOf(type.name))
            }

            res
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        model?.run { createUser(this) }
    }

    /**
     * Exceptions become ERROR carrying the reason's resource string. A 400 with readable field
     * errors becomes HTTP_FIELD_ERROR with those errors as its message, and any other failure
     * becomes ERROR.
     */
    private fun createUserObserver(): HttpObserver<UserModel> {
        return object: HttpObserver<UserModel>() {
            override fun onException(reason: HttpObserver.ExceptionReason) {
                resultCreate.setUpdate(ResultCreate.ERROR.apply { message = getResString(reason.error) })
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                resultCreate.setUpdate(when(code) {
                    400  -> {
                        val fieldErrors = body?.toFieldErrors()
                        val message = fieldErrors?.getPrettyMessage(true) ?: ""
                        // An empty or unparsable body yields an empty message and falls back to
                        // ERROR, which keeps whatever message was last set on that constant.
                        if (message.isNotEmpty())
                            ResultCreate.HTTP_FIELD_ERROR.apply { this.message = message }
                        else
                            ResultCreate.ERROR
                    }
                    else -> ResultCreate.ERROR
                })
            }

            override fun onSuccess(response: UserModel) {
                // The session is created from the response first; CREATE_OK is posted only if
                // createUserSession returns true, otherwise ERROR with the unexpected-error text.
                val typeVerified = userRepository.createUserSession(response)
                resultCreate.setUpdate(
                        when {
                            typeVerified -> ResultCreate.CREATE_OK
                            else -> ResultCreate.ERROR.apply { message = getResString(R.string.unexpected_error) }
                        })
            }
        }
    }

    /**
     * The response status decides the result: 404 means the email is free, 200 means it is taken
     * and the body names the owning method, and any other code gives ERROR. The loading flag is
     * true from subscription until the stream terminates.
     */
    private fun checkEmailExists(email: String) {
        val observer = object: HttpObserver<Response<ResponseEmailCheckModel?>>() {
            override fun onException(reason: HttpObserver.ExceptionReason) {
                resultEmail.setUpdate(ResultEmail.ERROR.apply { message = getResString(reason.error) })
            }
        }

        apiService
                .checkEmail(email)!!.map { it!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isEmailCheckLoading.value = true }
                .doOnTerminate { isEmailCheckLoading.value = false }
                .doOnNext {
                    val result = when (it.code()) {
                        404 -> ResultEmail.EMAIL_OK
                        // method is lateinit and set only here on EMAIL_ALREADY_EXISTS; reading it
                        // on any other constant throws because it is never assigned there.
                        200 -> ResultEmail.EMAIL_ALREADY_EXISTS.apply {
                            method = it.body()?.run {
                                when {
                                    // Facebook is tested before Google, so a body with both flags
                                    // reports FACEBOOK; a null body or neither flag reports EMAIL.
                                    isFacebook -> AuthenticationMethod.FACEBOOK
                                    isGoogle -> AuthenticationMethod.GOOGLE
                                    else -> AuthenticationMethod.EMAIL
                                }
                            } ?: AuthenticationMethod.EMAIL
                        }
                        else -> ResultEmail.ERROR
                    }
                    resultEmail.setUpdate(result)
                }
                .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * A null or empty artist list from the server becomes an empty list, so a search never sets
     * spotifyArtists to null. Each call starts its own request and its own observer.
     */
    private fun searchSpotifyArtists(query: String) {
        val observer = HttpObserver<List<SpotifyArtistModel>>()
        apiService
                .searchSpotifyArtist(query)!!.map { it!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isArtistSearchLoading.value = true }
                .doOnTerminate { isArtistSearchLoading.value = false }
                .map {
                    (if (it.spotifyArtists.isNullOrEmpty()) ArrayList() else it.spotifyArtists)!!
                }.doOnNext { spotifyArtists.value = it }
                .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Shared by requestSmsCode, with a null code, and validateSmsCode. Clearing the stored
     * verification at subscription means any new request or check drops an earlier success until a
     * 200 code check sets it again. Exceptions only toast; codes other than 200 and 400 post
     * nothing.
     */
    private fun verifyPhone(body: VerifyPhoneBodyModel) {
        val observer = object: HttpObserver<Response<Void?>>() {
            override fun onException(reason: HttpObserver.ExceptionReason) {
                toast(reason.error)
            }
        }

        apiService
                .verifyPhone(body)!!.map { it!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    phoneVerificationInfo = null
                    isPhoneVerifyLoading.value = true
                }
                .doOnTerminate { isPhoneVerifyLoading.value = false }
                .doOnNext {
                    when (it.code()) {

                        200 -> {
                            // Both a request for a code (smsCode null) and a code check reach this
                            // branch on 200; only a code check marks the number verified.
                            if (body.smsCode != null) {
                                phoneVerificationInfo = PhoneVerificationInfo(true, body.phone)
                                resultPhoneVerify.setUpdate(ResultPhoneVerify.VERIFY_OK)
                            }
                        }

                        // A 400 on a code check posts FIELD_CODE_INVALID; a 400 on a code request
                        // posts nothing.
                        400 -> {
                            if (body.smsCode != null)
                                resultPhoneVerify.setUpdate(ResultPhoneVerify.FIELD_CODE_INVALID)
                        }

                    }
                }
                .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * The stream is subscribed without a Response unwrap, so success, failure codes and exceptions
     * are all handled by the observer from createUserObserver.
     */
    private fun createUser(model: SignupUserBodyModel) {
        val observer = createUserObserver()
        apiService
                .createUser(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isUserCreateLoading.value = true }
                .doOnTerminate { isUserCreateLoading.value = false }
                .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Flat snapshot of every input and the captured provider data, written as JSON by saveState
     * and read back by restoreState; a field added here must be filled in both places.
     */
    data class State
    (
        val signupMethod: AuthenticationMethod,

        val inputEmail: String?,
        val btnEmailConsent: Boolean?,

        val inputFirstName: String?,
        val inputLastName: String?,
        val inputCountry: String?,
        val countryIsoCode: String?,
        val inputPhoneNumber: PhoneViewState?,
        val inputPassword: String?,
        val ageConfirm: Boolean?,

        val inputArtistName: String?,
        val inputIsArtistOption: BinaryOption?,
        val selectedSpotifydArtist: SpotifyArtistModel?,

        val inputSmsCode: String?,

        val phoneVerificationInfo: PhoneVerificationInfo?,
        val facebookInfo: SignupFacebookInfo?,
        val googleInfo: SignupGoogleInfo?,

        val invitationData: InvitationData?
    )

    /**
     * Each result enum carries a mutable message. Enum constants are single shared instances, so a
     * message set on one stays there for later uses until it is replaced.
     */
    enum class ResultLoginMethod(var message: String? = null) {
        FACEBOOK_OK,
        GOOGLE_OK
    }

    enum class ResultEmail(var message: String? = null) {
        FIELD_EMAIL_EMPTY, FIELD_EMAIL_INVALID,
        FIELD_PASSWORD_EMPTY, FIELD_PASSWORD_INVALID,
        EMAIL_ALREADY_EXISTS, EMAIL_OK, ERROR;
        lateinit var method: AuthenticationMethod
    }

    enum class ResultProfile(var message: String? = null) {
        FIELD_FIRST_NAME_EMPTY,
        FIELD_LAST_NAME_EMPTY,
        FIELD_COUNTRY_EMPTY,
        FIELD_NUMBER_EMPTY,
        FIELD_NUMBER_INVALID,
        CHECKBOX_AGE_INVALID,

        PROFILE_OK
    }

    enum class ResultPhoneVerify(var message: String? = null) {
        FIELD_CODE_EMPTY, FIELD_CODE_INVALID,
        VERIFY_OK
    }

    enum class ResultArtist(var message: String? = null) {
        FIELD_NAME_EMPTY, ARTIST_UNSELECTED, FIELD_OPTION_UNSELECTED,
        ARTIST_OK;
        var showConfirm = false
    }

    /**
     * ERROR starts with the generic error string, resolved when the enum is first used; later code
     * may overwrite that message.
     */
    enum class ResultCreate(var message: String? = null) {
        CREATE_OK, ADDITIONAL_AUTHENTICATION_REQUIRED, HTTP_FIELD_ERROR, ERROR(getResString(R.string.error_message))
    }

    /**
     * Captures the current inputs and stores them as JSON under STATE_SIGNUP, replacing any
     * earlier snapshot. signupType is not stored, because restoreState rebuilds it when it assigns
     * invitationData.
     */
    fun saveState() {
        val state = State(
            signupMethod, inputEmail.get(), btnEmailConsent.get(),
            inputFirstName.get(), inputLastName.get(), inputCountry.get(), countryIsoCode.get(), inputPhoneNumber.get(), inputPassword.get(), ageConfirm.get(),
            inputArtistName.get(), inputIsArtistOption.get(), selectedSpotifydArtist.value,
            inputSmsCode.get(), phoneVerificationInfo, facebookInfo, googleInfo, invitationData
        )
        viewModelState
                .edit()
                .apply{ putString(STATE_SIGNUP, Gson().toJson(state, State::class.java)) }
                .apply()
    }

    fun restoreState() {
        // A missing key returns the empty default, which skips restoring. Otherwise every field is
        // overwritten, including with nulls stored in the snapshot.
        val strRes = viewModelState.getString(STATE_SIGNUP, "")!!
        if (strRes.isNotEmpty()) {
            Gson().fromJson(strRes, State::class.java).let { state ->
                signupMethod            = state.signupMethod
                inputEmail.set(state.inputEmail)
                btnEmailConsent.set(state.btnEmailConsent)
                inputFirstName.set(state.inputFirstName)
                inputLastName.set(state.inputLastName)
                inputCountry.set(state.inputCountry)
                countryIsoCode.set(state.countryIsoCode)
                inputPhoneNumber.set(state.inputPhoneNumber)
                inputPassword.set(state.inputPassword)
                ageConfirm.set(state.ageConfirm)
                inputArtistName.set(state.inputArtistName)
                inputIsArtistOption.set(state.inputIsArtistOption)
                selectedSpotifydArtist.value = state.selectedSpotifydArtist
                inputSmsCode.set(state.inputSmsCode)
                phoneVerificationInfo = state.phoneVerificationInfo
                facebookInfo = state.facebookInfo
                googleInfo = state.googleInfo
                // Assigned through the setter, so signupType is recalculated from the restored
                // data.
                invitationData = state.invitationData
            }
        }
    }

    /**
     * Removes only the saved snapshot; the live fields keep their current values.
     */
    fun clearState() {
        viewModelState.remove(STATE_SIGNUP)
    }

    companion object {
        /**
         * The single preferences key under which the whole State JSON is stored.
         */
        private const val STATE_SIGNUP = "state_signup"
    }
}
