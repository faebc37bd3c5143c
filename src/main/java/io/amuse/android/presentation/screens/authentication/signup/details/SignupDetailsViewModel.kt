/*
 * Holds the signup details form state as data-bound properties and mirrors every edit into an
 * AccountStateData that is written back to the SavedStateHandle under "stateData". Each observable
 * setter notifies the binding layer and, for input fields, calls saveState, which copies the one
 * changed field into accountStateData. The init block reads that saved object first, and
 * setStoredData copies it into the properties. fetchCountriesData then loads the eligible
 * countries and fills in the default country and phone prefix. The is*Valid methods set each
 * field's error text or flag, and isDataValid chains them to gate submission.
 */
package io.amuse.android.presentation.screens.authentication.signup.details

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.country.getCountryFlagEmoji
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.NetUtils
import io.amuse.android.util.checkEmailValid
import io.amuse.android.util.isEmailFormatValid
import io.amuse.android.util.toPlainText
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import java.util.Locale
import kotlin.properties.Delegates

class SignupDetailsViewModel(
    application: Application,
    private val getCountries: GetCountriesUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Delegates.observable runs its callback on every assignment, including one with an unchanged
     * value, but not for the initial "". So each set both refreshes the binding and rewrites the
     * saved state.
     */
    @get:Bindable
    var email by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.email)
        saveState(AccountStateDataField.EMAIL)
    }

    /**
     * The error properties only notify the binding and are not saved, so error text is lost when
     * the saved state is restored.
     */
    @get:Bindable
    var emailError by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.emailError)
    }

    @get:Bindable
    var newsLetterEnabled: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.newsLetterEnabled)
        saveState(AccountStateDataField.NEWS_LETTER_ENABLED)
    }

    @get:Bindable
    var firstName by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.firstName)
        saveState(AccountStateDataField.FIRST_NAME)
    }

    @get:Bindable
    var firstNameError by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.firstNameError)
    }

    @get:Bindable
    var lastName by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.lastName)
        saveState(AccountStateDataField.LAST_NAME)
    }

    @get:Bindable
    var lastNameError by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.lastNameError)
    }

    @get:Bindable
    var password by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.password)
        saveState(AccountStateDataField.PASSWORD)
    }

    @get:Bindable
    var passwordError by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.passwordError)
    }

    @get:Bindable
    var country by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.country)
        saveState(AccountStateDataField.COUNTRY)
    }

    @get:Bindable
    var countryError by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.countryError)
    }

    /**
     * A Boolean rather than a message: true means the phone number failed validation.
     */
    @get:Bindable
    var phoneError by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.phoneError)
    }

    @get:Bindable
    var phoneFlagEmoji by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.phoneFlagEmoji)
        saveState(AccountStateDataField.PHONE_FLAG_EMOJI)
    }

    @get:Bindable
    var phoneNumberCountryDialingCode by Delegates.observable(0) { _, _, _ ->
        notifyPropertyChanged(BR.phoneNumberCountryDialingCode)
        saveState(AccountStateDataField.PHONE_COUNTRY_DIALING_CODE)
    }

    @get:Bindable
    var formattedNumber by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.formattedNumber)
        saveState(AccountStateDataField.FORMATTED_PHONE_NUMBER)
    }

    @get:Bindable
    var dataPhoneNumber by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.dataPhoneNumber)
        saveState(AccountStateDataField.DATA_PHONE_NUMBER)
    }

    @get:Bindable
    var isValidPhoneNumber: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.validPhoneNumber)
        saveState(AccountStateDataField.IS_VALID_PHONE_NUMBER)
    }

    /**
     * Both ISO codes start from the SIM country. Because initial delegate values skip the
     * callback, these defaults are not saved until a later assignment.
     */
    @get:Bindable
    var phoneIsoCountryCode: String by Delegates.observable(
        NetUtils.getSimCountryCode(
            application
        )
    ) { _, _, _ ->
        notifyPropertyChanged(BR.phoneIsoCountryCode)
        saveState(AccountStateDataField.PHONE_COUNTRY_ISO_CODE)
    }

    @get:Bindable
    var isoCountryCode: String by Delegates.observable(
        NetUtils.getSimCountryCode(
            application
        )
    ) { _, _, _ ->
        notifyPropertyChanged(BR.isoCountryCode)
        saveState(AccountStateDataField.COUNTRY_ISO_CODE)
    }

    @get:Bindable
    var ageConfirmed by Delegates.observable(false) { _, _, _ ->
        ageConfirmedError = false
        notifyPropertyChanged(BR.ageConfirmed)
        saveState(AccountStateDataField.AGE_CONFIRMED)
    }

    @get:Bindable
    var ageConfirmedError by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.ageConfirmedError)
    }

    @get:Bindable
    var isSocialSignup: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.socialSignup)
    }

    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * This is a snapshot that saveState replaces with a copy on each change. The setter is
     * private, so only this class updates it.
     */
    var accountStateData: AccountStateData
        private set

    init {
        // A missing "stateData" entry is a precondition failure and throws, so the screen cannot
        // be built without prior signup data.
        val stateData = savedStateHandle.get<AccountStateData>("stateData")
            ?: throw IllegalStateException("Signup data should be populated")
        // This must run before setStoredData. Every assignment there calls saveState, which reads
        // and copies accountStateData.
        accountStateData = stateData
        setStoredData(stateData)
    }

    /**
     * A null argument leaves every property untouched. Otherwise each assignment also re-saves its
     * field, so the saved object is rewritten once per field.
     */
    fun setStoredData(data: AccountStateData?) {
        data?.let {
            email = it.email
            firstName = it.firstName
            lastName = it.lastName
            password = it.password
            country = it.country
            isoCountryCode = it.isoCountryCode
            phoneIsoCountryCode = it.phoneIsoCountryCode
            phoneNumberCountryDialingCode =
                it.phoneNumberCountryDialingCode.takeIf { code -> code != -1 } ?: -1
            phoneFlagEmoji = it.phoneFlagEmoji
            isValidPhoneNumber = it.isValidPhoneNumber
            formattedNumber = it.formattedPhoneNumber
            dataPhoneNumber = it.dataPhoneNumber
            ageConfirmed = it.ageConfirmed
            newsLetterEnabled = it.newsLetterEnabled
            isSocialSignup = it.isSignupMethodSocial
        }
    }

    /**
     * Flattens the country list, keeps only countries with both isSignupEnabled and
     * isHyperwalletEnabled set, and re-collects them into a single list before choosing the
     * default.
     */
    internal fun fetchCountriesData() {
        getCountries.execute()
            .toObservable()
            .flatMapIterable { it }
            .filter { it.isSignupEnabled }
            .filter { it.isHyperwalletEnabled }
            .toList()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<List<Country>>() {
                override fun onSuccess(countries: List<Country>) {
                    setDefaultCountryData(countries)
                }
            })
    }

    /**
     * The list must not be empty, because list.first() throws NoSuchElementException when no
     * country is available.
     */
    private fun setDefaultCountryData(list: List<Country>) {

        val simCode = NetUtils.getSimCountryCode(getApplication<Application>())
        // Fall back to the first available country when the SIM country is not in the list
        val code = if (list.any { it.code == simCode }) simCode else list.first().code
        // The form country and the phone country are both set to the same code here, even if the
        // user had picked different ones earlier.
        isoCountryCode = code
        phoneIsoCountryCode = code
        // Locale with an empty language gives the country's name in the device's default locale,
        // for example "SE" becomes "Sweden" under an English locale.
        country = Locale("", isoCountryCode).displayCountry
        // A dialing code already stored is kept unless it is -1. Only then is it looked up for the
        // region, for example 46 for "SE".
        phoneNumberCountryDialingCode =
            phoneNumberCountryDialingCode.takeIf { it != -1 }
                ?: phoneNumberUtil.getCountryCodeForRegion(isoCountryCode)
        phoneFlagEmoji = getCountryFlagEmoji(isoCountryCode)

    }

    /**
     * The && chain stops at the first failing check. The checks after it do not run, so their
     * error fields keep their previous values until a later call.
     */
    fun isDataValid(): Boolean = isEmailValid() &&
            isFirstNameValid() &&
            isLastNameValid() &&
            isPasswordValid() &&
            isCountryValid() &&
            isPhoneNumberValid() &&
            ageConfirmationValid()

    fun isEmailValid(): Boolean {
        // Reassigning email runs its setter, so the normalized text is also saved and pushed to
        // the binding.
        email = toPlainText(email)
        // emailError is cleared on success here, so an earlier message does not stay once the
        // email passes.
        if (!checkEmailValid(email)) {
            // The message can still be empty. That happens when checkEmailValid fails but the
            // email is neither blank nor rejected by isEmailFormatValid.
            emailError = getEmailErrorMessage()
            return false
        }
        emailError = ""
        return true
    }

    private fun getEmailErrorMessage(): String {
        return when {
            // The blank check comes first, so an empty or whitespace-only email gets the
            // empty-field message rather than the invalid-format one.
            email.isBlank() ->
                getResString(R.string.core_input_error_field_empty)
            !isEmailFormatValid(email) ->
                getResString(R.string.core_input_error_invalid_email)
            else -> ""
        }
    }

    fun isFirstNameValid(): Boolean {
        return when {
            // Only blankness is checked. A name of spaces fails, while any single visible
            // character passes.
            firstName.isNotBlank() -> {
                firstNameError = ""
                true
            }
            else -> {
                firstNameError =
                        getResString(R.string.core_input_error_field_empty)
                false
            }
        }
    }

    fun isLastNameValid(): Boolean {
        return when {
            lastName.isNotBlank() -> {
                lastNameError = ""
                true
            }
            else -> {
                lastNameError =
                        getResString(R.string.core_input_error_field_empty)
                false
            }
        }
    }

    fun isPasswordValid(): Boolean {

        // Social signups skip password validation entirely and leave passwordError as it was.
        if (isSocialSignup) return true

        if (password.isNotBlank()) {
            // Length is counted in UTF-16 chars. For example, "abc12345" (8) passes, while
            // "abc1234" (7) gets the minimum-length message.
            if (password.length >= 8) {
                passwordError = ""
                return true
            }
            passwordError = getResString(R.string.invites_sign_up_error_min_char_error)
            return false
        }
        // A blank password, including one of only spaces, gets the empty-field message rather than
        // the length message.
        passwordError = getResString(R.string.core_input_error_field_empty)
        return false
    }

    fun isCountryValid(): Boolean {
        return when {
            // Country is valid as soon as its display name is non-blank, which
            // setDefaultCountryData normally ensures.
            country.isNotBlank() -> {
                countryError = ""
                true
            }
            else -> {
                countryError =
                        getResString(R.string.core_input_error_field_empty)
                false
            }
        }
    }

    /**
     * All three phone values must agree: both strings non-blank and isValidPhoneNumber true.
     * phoneError is set to the inverse of the result.
     */
    fun isPhoneNumberValid(): Boolean =
        (dataPhoneNumber.isNotBlank() && formattedNumber.isNotBlank() && isValidPhoneNumber)
            .also { phoneError = it.not() }

    /**
     * Returns the checkbox value unchanged and sets ageConfirmedError to its inverse.
     */
    fun ageConfirmationValid(): Boolean = ageConfirmed.also { ageConfirmedError = it.not() }

    private fun saveState(field: AccountStateDataField) {
        // Only the field named by the argument is copied from its property. Every other value in
        // accountStateData stays as last saved.
        accountStateData = when (field) {
            AccountStateDataField.EMAIL -> accountStateData.copy(email = email)
            AccountStateDataField.NEWS_LETTER_ENABLED -> accountStateData.copy(
                newsLetterEnabled = newsLetterEnabled
            )
            AccountStateDataField.FIRST_NAME -> accountStateData.copy(firstName = firstName)
            AccountStateDataField.LAST_NAME -> accountStateData.copy(lastName = lastName)
            // During social signup the copied password is discarded, so the stored object keeps
            // its earlier password.
            AccountStateDataField.PASSWORD -> accountStateData.copy(password = password).takeIf { isSocialSignup.not() } ?: accountStateData
            AccountStateDataField.COUNTRY -> accountStateData.copy(country = country)
            AccountStateDataField.PHONE_FLAG_EMOJI -> accountStateData.copy(
                phoneFlagEmoji = phoneFlagEmoji
            )
            AccountStateDataField.FORMATTED_PHONE_NUMBER -> accountStateData.copy(
                formattedPhoneNumber = formattedNumber
            )
            AccountStateDataField.DATA_PHONE_NUMBER -> accountStateData.copy(
                dataPhoneNumber = dataPhoneNumber
            )
            AccountStateDataField.IS_VALID_PHONE_NUMBER -> accountStateData.copy(
                isValidPhoneNumber = isValidPhoneNumber
            )
            AccountStateDataField.PHONE_COUNTRY_DIALING_CODE -> accountStateData.copy(
                phoneNumberCountryDialingCode = phoneNumberCountryDialingCode
            )
            AccountStateDataField.COUNTRY_ISO_CODE -> accountStateData.copy(
                isoCountryCode = isoCountryCode
            )
            AccountStateDataField.AGE_CONFIRMED -> accountStateData.copy(
                ageConfirmed = ageConfirmed
            )
            AccountStateDataField.PHONE_COUNTRY_ISO_CODE -> accountStateData.copy(
                phoneIsoCountryCode = phoneIsoCountryCode
            )
            else -> accountStateData
        }

        // The same key is read in init, so a recreated ViewModel restores the latest values.
        savedStateHandle.set("stateData", accountStateData)
    }

    /**
     * A non-blank invitationData marks the signup as coming from an invitation.
     */
    fun isInvitation(): Boolean = accountStateData.invitationData.isNotBlank()

}
