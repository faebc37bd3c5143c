/*
 * Collects a new person's name, email and phone from data-bound fields, checks them, and publishes
 * a PersonModel. Callers pass in the emails and phones already in use through the two setters
 * before calling save(). save() runs validate(), which requires a name, checks email format and
 * then uniqueness, checks phone uniqueness, and requires at least one contact. On failure the
 * error list goes to validationErrors for the view; on success the model is posted to result.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.util.StringUtils

class AddPersonViewModel : BaseViewModel() {

    val inputName = ObservableField<String>()
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()
    val result = MutableLiveData<PersonModel>()
    val validationErrors = ObservableField<List<Error>>()

    private val excludedEmails = mutableListOf<String>()
    private val excludedPhones = mutableListOf<String>()

    fun isDoneEnabled(): Boolean {
        return true
    }

    private fun validate(): List<Error> {
        val errors = mutableListOf<Error>()
        val email = inputEmail.get() ?: ""
        val phone = inputPhone.get() ?: ""

        if (isNameEmpty()) {
            errors.add(Error.EMPTY_NAME)
        }
        if (!isEmailEmpty()) {
            // Format is checked before uniqueness, so a malformed address reports only
            // EMAIL_INVALID, never EMAIL_EXISTS as well.
            if (!isEmailValid())
                errors.add(Error.EMAIL_INVALID)
            else if (!isEmailUnique(email)) {
                errors.add(Error.EMAIL_EXISTS)
            }
        }
        if (!isPhoneEmpty()) {
            if (!isPhoneUnique(phone)) {
                errors.add(Error.PHONE_EXISTS)
            }
        }
        // At least one contact method (email or phone) is required
        if (isEmailEmpty() && isPhoneEmpty()) {
            // Both errors are added together so each contact field can be flagged; e.g. name "Ann"
            // with blank email and phone yields [EMPTY_EMAIL, EMPTY_PHONE].
            errors.add(Error.EMPTY_EMAIL)
            errors.add(Error.EMPTY_PHONE)
        }

        return errors
    }

    /**
     * Replaces any earlier list. Matching in isPhoneUnique is exact string equality on the raw
     * input, so " 123" does not match "123".
     */
    fun setExcludedPhones(items: ArrayList<String>) {
        excludedPhones.clear()
        excludedPhones.addAll(items)
    }

    fun setExcludedEmails(items: ArrayList<String>) {
        excludedEmails.clear()
        excludedEmails.addAll(items)
    }

    private fun isEmailUnique(email: String?): Boolean {
        excludedEmails.forEach {
            if (it == email) {
                return false
            }
        }
        return true
    }

    private fun isPhoneUnique(phone: String?): Boolean {
        excludedPhones.forEach {
            if (it == phone) {
                return false
            }
        }
        return true
    }

    private fun isNameEmpty() = inputName.get()?.isBlank() ?: true

    private fun isEmailValid() = StringUtils.isValidEmail(inputEmail.get())

    private fun isEmailEmpty() = inputEmail.get()?.isBlank() ?: true

    private fun isPhoneEmpty() = inputPhone.get()?.isBlank() ?: true

    fun save(): Boolean {
        val errors = validate()

        return if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            false
        } else {
            // The !! cannot throw here, because a null or blank name would have added EMPTY_NAME
            // and taken the other branch.
            val name = inputName.get()!!
            val email = if (inputEmail.get().isNullOrBlank()) null else inputEmail.get()
            val phone = if (inputPhone.get().isNullOrBlank()) null else inputPhone.get()
            // postValue hands the model to observers on the main thread later, not during this
            // call.
            result.postValue(PersonModel(name, email, phone))
            true
        }
    }

    enum class Error {
        EMPTY_NAME,
        EMPTY_EMAIL,
        EMAIL_EXISTS,
        EMAIL_INVALID,
        EMPTY_PHONE,
        PHONE_EXISTS
    }

}
