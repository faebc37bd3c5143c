/*
 * Validates signup fields and answers each request by dispatching a result action through
 * DispatchWrapper. Most Validate actions go straight to Validator. Phone numbers are first
 * stripped of separators and written back to the store. Country codes are checked against a list
 * this class keeps. That list starts empty and is replaced whenever a ConfigAction.SetCountries
 * action passes through validate, so every country code fails until the countries have been
 * delivered.
 */
package io.amuse.android.domain.redux.validation

import android.telephony.PhoneNumberUtils

import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.domain.redux.signup.SignupAction

import kotlinx.coroutines.CoroutineScope

class UserAndAccountValidation(
    private val scope: CoroutineScope,
    private val validator: Validator,
    private val dispatchWrapper: DispatchWrapper,
    private var countryList: List<Country> = emptyList(),

    ) {

    private fun isValidCountry(countryCode: String?): ValidationModel {
        // A code is valid only if some country in the list has exactly this code and that code is
        // non-empty. A null countryCode, an unknown code or an empty list gives false. For
        // example, "SE" is valid when the list holds a country coded "SE".
        val countryExists =
            countryList.firstOrNull { country -> country.code == countryCode }
                ?.let { !it.code.isNullOrEmpty() } == true
        // A valid result carries a null error list rather than an empty one, while an invalid
        // result carries exactly one error, NotValidCountryCode.
        return if (countryExists) {
            ValidationModel(
                isValid = true,
                validationErrorList = null
            )
        } else {
            ValidationModel(
                isValid = false,
                validationErrorList = listOf(
                    ValidationError.NotValidCountryCode
                )
            )
        }
    }

    suspend fun validate(action: Any) {
        when (action) {
            is SignupAction.ValidateFirstName ->
                dispatchWrapper.dispatch(
                    SignupAction.ValidatedFirstName(
                        validator.isTextOnly(action.firstName)
                    )
                )

            is SignupAction.ValidateLastName ->
                dispatchWrapper.dispatch(
                    SignupAction.ValidatedLastName(
                        validator.isTextOnly(action.lastName)
                    )
                )

            is SignupAction.ValidateEmail ->
                dispatchWrapper.dispatch(
                    SignupAction.ValidatedEmail(
                        validator.isValidEmail(action.email)
                    )
                )

            is SignupAction.ValidatePassword ->
                dispatchWrapper.dispatch(
                    SignupAction.ValidatedPassword(
                        validator.isValidPassword(action.password)
                    )
                )

            is SignupAction.ValidatePhoneNumber -> {
                // A missing current country becomes an empty region string rather than null for
                // both the validator and the parser below.
                val countryString = action.currentCountry?.code ?: ""
                // Keeps only the characters Android treats as non-separators, such as digits, +, *
                // and #, and drops spaces, dashes and brackets. For example, "070-123 45 67"
                // becomes "0701234567".
                val phoneNumberString = action.phoneNumber.text.filter {
                    PhoneNumberUtils.isNonSeparator(it)
                }
                val validationModel = validator.isValidPhoneNumber(phoneNumberString, countryString)
                dispatchWrapper.dispatch(
                    SignupAction.ValidatedPhoneNumber(
                        validationModel
                    )
                )
                // The stripped text is written back even when the number is invalid, so the field
                // holds what was validated. copy replaces only the text and leaves the other
                // properties as they were.
                dispatchWrapper.dispatch(
                    SignupAction.SetPhoneNumber(
                        action.phoneNumber.copy(
                            phoneNumberString
                        )
                    )
                )
                // Valid numbers are normalized to E.164 with the cursor moved to the end
                if (validationModel.isValid) {
                    // parse throws on input it cannot read. It is only reached after validation
                    // succeeded for the same string and region.
                    val phoneNumber = PhoneNumberUtil.getInstance().parse(
                        phoneNumberString,
                        countryString
                    )
                    val formattedNumber =
                        PhoneNumberUtil.getInstance()
                            .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                    // For example, "0701234567" with region "SE" formats to "+46701234567", so
                    // each of the three position arguments becomes 12.
                    val number = action.phoneNumber.copy(
                        formattedNumber,
                        formattedNumber.length,
                        formattedNumber.length,
                        formattedNumber.length
                    )

                    // Skips a second SetPhoneNumber when formatting changed nothing, for example
                    // when the user already typed "+46701234567". This avoids a redundant store
                    // update.
                    if (formattedNumber != phoneNumberString) {
                        dispatchWrapper.dispatch(
                            SignupAction.SetPhoneNumber(
                                number
                            )
                        )
                    }
                }

            }

            is ConfigAction.SetCountries -> {
                // Country updates travel on the same action stream as ValidateCountry, so they
                // must arrive first for a country to pass.
                countryList = action.countries
            }

            is SignupAction.ValidateCountry -> dispatchWrapper.dispatch(SignupAction.ValidatedCountryCode(
                isValidCountry(
                    action.country?.code
                )
            ))

            else -> {}
        }
    }
}
