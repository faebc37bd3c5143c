/*
 * Backs a form for adding a person with a name plus an email, a phone or both, and checks the
 * entries against lists of addresses already in use. The host sets the exclusion lists before save
 * so the uniqueness checks have data. The view binds the ObservableFields and sets
 * isPhoneNumberValid itself, because no phone format check happens here. save runs validate; on
 * success it posts a Person to result, otherwise it sets the error list on validationErrors.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.domain.model.person.Person
import io.amuse.android.domain.utils.isValidEmail
import io.amuse.android.presentation.base.BaseViewModel

class AddPersonViewModel(application: Application) : BaseViewModel(application) {

    enum class Error {
        EMPTY_NAME, EMPTY_EMAIL, EMAIL_EXISTS, EMAIL_INVALID, EMPTY_PHONE, PHONE_EXISTS, PHONE_INVALID
    }

    private val excludedEmails = ArrayList<String>()
    private val excludedPhones = ArrayList<String>()

    val inputName = ObservableField<String>()
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()
    val isPhoneNumberValid = ObservableField<Boolean>()

    val validationErrors = ObservableField<List<Error>>()
    val result = MutableLiveData<Person>()

    /**
     * Replaces the earlier contents instead of appending to them.
     */
    fun setExcludedEmails(items: ArrayList<String>) {
        excludedEmails.clear()
        excludedEmails.addAll(items)
    }

    fun setExcludedPhones(items: ArrayList<String>) {
        excludedPhones.clear()
        excludedPhones.addAll(items)
    }

    private fun isNameEmpty(): Boolean {
        // A field that was never set counts as empty.
        return inputName.get()?.isBlank() ?: true
    }

    private fun isEmailEmpty(): Boolean {
        return inputEmail.get()?.isBlank() ?: true
    }

    private fun isEmailValid(): Boolean {
        return isValidEmail(inputEmail.get())
    }

    private fun isEmailUnique(email: String?): Boolean {
        return excludedEmails.none { it == email }
    }

    private fun isPhoneEmpty(): Boolean {
        return inputPhone.get()?.isBlank() ?: true
    }

    private fun isPhoneUnique(phone: String?): Boolean {
        return excludedPhones.none { it == phone }
    }

    private fun isPhoneValid(): Boolean {
        // If the view never set a value, the phone counts as invalid.
        return isPhoneNumberValid.get() ?: false
    }

    /**
     * Collects every error instead of stopping at the first one. An email is checked for
     * uniqueness only after it passes the format check, but a phone can report both PHONE_EXISTS
     * and PHONE_INVALID.
     */
    private fun validate(): List<Error> {
        val errors = arrayListOf<Error>()

        val email = inputEmail.get() ?: ""
        val phone = inputPhone.get() ?: ""

        if (isNameEmpty()) {
            errors.add(Error.EMPTY_NAME)
        }

        if (!isEmailEmpty()) {
            if (isEmailValid()) {
                if (!isEmailUnique(email)) {
                    errors.add(Error.EMAIL_EXISTS)
                }
            } else {
                errors.add(Error.EMAIL_INVALID)
            }
        }

        if (!isPhoneEmpty()) {
            if (!isPhoneUnique(phone)) {
                errors.add(Error.PHONE_EXISTS)
            }

            if (!isPhoneValid()) {
                errors.add(Error.PHONE_INVALID)
            }
        }

        // At least one contact is required, so an empty email and phone add both errors.
        if (isEmailEmpty() && isPhoneEmpty()) {
            errors.add(Error.EMPTY_EMAIL)
            errors.add(Error.EMPTY_PHONE)
        }

        return errors
    }

    fun isDoneEnabled(): Boolean {
        return true
    }

    fun save(): Boolean {
        val errors = validate()

        return if (errors.isEmpty()) {
            val person = Person(
                name = inputName.get()!!,
                email = inputEmail.get()?.ifBlank { null },
                phone = inputPhone.get()?.ifBlank { null }
            )
            // postValue delivers the Person to observers later on the main thread.
            result.postValue(person)
            true
        } else {
            validationErrors.set(errors)
            false
        }
    }

}
