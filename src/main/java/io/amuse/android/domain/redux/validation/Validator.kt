/*
 * Checks user-entered form values such as names, emails, passwords, birth dates, Swedish personal
 * numbers, social links, phone numbers and American states, and wraps each outcome in a
 * ValidationModel. Several patterns come from FirebaseVariables and are rebuilt into a Regex on
 * each read, so every check uses whatever value those variables hold at call time. Public checks
 * hand off to private helpers for date parsing, the Luhn sum and choosing a social-network
 * pattern.
 */
package io.amuse.android.domain.redux.validation

import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.SocialNetworkUrlRegex
import io.amuse.android.domain.model.americanState.AmericanStates
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.redux.util.NameValidator
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.util.extension.minusYears
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import java.util.regex.Pattern

class Validator(
    val firebaseVariables: FirebaseVariables,
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
) {
    /**
     * Returns true if any character in the text is in the Unicode "Symbol, other" category, which
     * covers most emoji.
     */
    val containEmoji = { text: String ->
        val emoji = "\\p{So}"
        val pattern = Pattern.compile(emoji, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)
        matcher.find()
    }

    val nameValidator = NameValidator()

    fun isTextOnly(
        text: String,
        validationError: ValidationError = ValidationError.FieldContainsNonTextCharacters
    ): ValidationModel {
        // Allows letters, combining marks, separators, hyphen, dot, comma, apostrophe, backslash
        // and whitespace. The star means an empty string passes.
        val pattern = "^[\\p{L}\\p{M}\\p{Z}\\-.,'\\\\\\s]*$"
        val regex = Regex(pattern)
        val isError = regex.matches(text).not()

        return ValidationModel(
            isError.not(),
            isError,
            validationErrorList = if (isError.not()) null else listOf(validationError)
        )
    }

    fun isTextOnlyHyperwallet(text: String): ValidationModel = isTextOnly(text, ValidationError.HyperwalletFieldContainsNonTextCharacters)

    /**
     * A getter, not a stored value, so the pattern is read from firebaseVariables again on every
     * access.
     */
    val isrcPattern get() = Regex(firebaseVariables.ISRCRegex)

    private fun isValidDate(value: String): Boolean {
        // The pattern only checks the yyyy-MM-dd shape. LocalDate.parse then rejects impossible
        // days such as 2023-02-30 by throwing, which the catch turns into false.
        val pattern = "^\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])\$"
        val regex = Regex(pattern)
        return if (regex.matches(value)) {
            try {
                val date = LocalDate.parse(value)

                // Midnight UTC of the date must not be later than the current instant shifted back
                // by minusYears(18).
                if (date.atStartOfDayIn(TimeZone.UTC) <= Clock.System.now().minusYears(18)) {
                    return true
                }
                return false
            } catch (e: Exception) {
                return false
            }
        } else {
            false
        }
    }

    val emailPattern get() = Regex(firebaseVariables.emailRegex)

    val passwordRegex get() = Regex(firebaseVariables.passwordRegex)

    val disallowedSymbolsRegex get() = Regex(firebaseVariables.legalNameDisallowedSymbolsRegex)
    val disallowtwoCharRegex get() = Regex(firebaseVariables.legalNameTwoCharsRegex)
    val firstCharRegex get() = Regex(firebaseVariables.legalNameFirstCharRegex)
    val disallowLastCharRegex get() = Regex(firebaseVariables.legalNameLastCharRegex)

    // Luhn checksum over the last ten digits
    private fun validateSwedishSSN(ssn: String): Boolean {
        // Dashes and other non-digits are dropped first, so "YYMMDD-XXXX" and the plain ten-digit
        // form give the same digits.
        var digits = ssn.replace("\\D".toRegex(), "")
        // Digits are read from the right, so index 0 is the check digit and is kept. Each odd
        // index is doubled, with 9 taken off results above 9: a 7 becomes 14 and then 5. Only ten
        // digits are summed, so a century prefix in a twelve-digit form is ignored.
        val check = digits.toCharArray().reversed().take(10).map { it.toString().toInt() }.mapIndexed { index, n ->
            if (index % 2 == 1) {
                (n * 2).let { if (it > 9) it - 9 else it }
            } else {
                n
            }
        }.sum()
        return check % 10 == 0
    }

    private fun getSocialRegex(social: Social): Regex? {
        // The pattern is picked by the social's title resource. Any other network gives null,
        // which isSocialUrlValid reports as SomethingWentWrong.
        return when (social.titleRes) {
            R.string.artist_socials_lbl_spotify -> SocialNetworkUrlRegex.spotifyRegex
            R.string.artist_socials_lbl_twitter -> SocialNetworkUrlRegex.twitterRegex
            R.string.artist_socials_lbl_facebook -> SocialNetworkUrlRegex.facebookRegex
            R.string.artist_socials_lbl_instagram -> SocialNetworkUrlRegex.instagramRegex
            R.string.artist_socials_lbl_soundcloud -> SocialNetworkUrlRegex.soundcloudRegex
            R.string.artist_socials_lbl_youtube -> SocialNetworkUrlRegex.youtubeRegex
            else -> null
        }
    }

    fun isNotEmpty(value: String?): ValidationModel {
        // Null and "" both fail with FieldErrorEmpty.
        return if (value?.isNotEmpty() == true) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.FieldErrorEmpty))
        }
    }

    fun isValidSwedishSSN(value: String): ValidationModel {
        // Length counts every character, separators included. With at least ten digits, 10 to 13
        // characters fits forms such as "YYYYMMDD-XXXX". Anything longer is reported as too long
        // without a checksum.
        return if (value.length < 10 || value.count { it in '0'..'9' } < 10) {
            ValidationModel(false, arrayOf(ValidationError.WalletSwedishSSNError(tooShort = true)))
        } else if (value.length in 10..13) {
            if (validateSwedishSSN(value)) {
                ValidationModel(true)
            } else {
                ValidationModel(false, arrayOf(ValidationError.WalletSwedishSSNError()))
            }
        } else {
            ValidationModel(false, arrayOf(ValidationError.WalletSwedishSSNError(tooLong = true)))
        }
    }

    fun isValidBirthDate(value: String): ValidationModel {
        val isValidDate = isValidDate(value)
        return if (isValidDate) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.HyperWalletBirthDateFieldValue))
        }
    }

    fun isValidEmail(email: String): ValidationModel {
        val isValidEmail = email.matches(emailPattern)
        return if (isValidEmail) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.EmailErrorInvalid))
        }
    }

    fun isValidPassword(password: String): ValidationModel {
        val isValidPassword = password.matches(passwordRegex)
        return if (isValidPassword) {
            ValidationModel(true)
        } else {
            ValidationModel(false, arrayOf(ValidationError.PasswordErrorLength))
        }
    }

    fun isSocialUrlValid(social: Social): ValidationModel {
        // A missing URL is reported as a pattern error before the network's pattern is looked up.
        val url = social.url ?: return ValidationModel(isValid = false, arrayOf(ValidationError.SocialUrlInvalidPattern))
        val regex: Regex =
            getSocialRegex(social) ?: return ValidationModel(isValid = false, arrayOf(ValidationError.SomethingWentWrong))
        return if (regex.matches(url)) {
            ValidationModel(isValid = true)
        } else {
            ValidationModel(isValid = false, arrayOf(ValidationError.SocialUrlInvalidPattern))
        }
    }

    fun isValidPhoneNumber(phoneNumber: String, regionCode: String): ValidationModel {
        return try {
            // The region code is only used to read numbers written without an international
            // prefix.
            val number = phoneNumberUtil.parse(phoneNumber, regionCode)
            val isValid = phoneNumberUtil.isValidNumber(number)
            return ValidationModel(isValid, errors = if (!isValid) arrayOf(ValidationError.PhoneNumberErrorInvalid) else null)
        } catch (e: NumberParseException) {
            // Text that cannot be parsed is reported with the exception's own message, or an empty
            // string if it has none.
            return ValidationModel(isValid = false, errors = arrayOf(ValidationError.GenericErrorMessage(e.message.orEmpty())))
        }
    }

    fun isValidAmericanState(value: String?): ValidationModel {
        // Null fails before the state list is read.
        if (value == null) return ValidationModel(isValid = false, errors = arrayOf(ValidationError.NotValidAmericanState))
        val americanState = firebaseVariables.hyperwalletAmericanStates()
        // The state list is parsed from JSON on every call.
        val americanStates = Gson().fromJson<AmericanStates>(americanState, AmericanStates::class.java)
        // Codes are compared for exact, case-sensitive equality. A null states list counts as zero
        // matches, so validation fails.
        val isValid = americanStates.states?.count { it.code == value } ?: 0
        return ValidationModel(isValid = isValid > 0, errors = if (isValid > 0) null else arrayOf())
    }

    companion object
}
