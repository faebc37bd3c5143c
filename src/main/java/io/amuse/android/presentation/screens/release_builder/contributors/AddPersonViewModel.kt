/*
 * Backs the add-contributor form: name, email and phone are read from observable fields, and save
 * runs validate. It then either publishes the errors through validationErrors or posts a new
 * Person to result. Email and phone uniqueness is checked against lists the caller supplies
 * through setExcludedEmails and setExcludedPhones, so those should be set before save.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.domain.model.person.Person
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.base.BaseViewModel

class AddPersonViewModel(application: Application) : BaseViewModel(application) {

    /**
     * EMPTY_EMAIL and EMPTY_PHONE are only added together, when neither contact is given.
     */
    enum class Error {
        EMPTY_NAME,
        EMPTY_EMAIL,
        EMAIL_EXISTS,
        EMAIL_INVALID,
        EMPTY_PHONE,
        PHONE_EXISTS,
    }

    /**
     * Entries are matched by exact string equality, with no trimming or case folding.
     */
    private val excludedEmails = mutableListOf<String>()
    private val excludedPhones = mutableListOf<String>()

    val inputName = ObservableField<String>()
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()

    val result = MutableLiveData<Person>()
    val validationErrors = ObservableField<MutableList<Error>>()

    /**
     * A name is required, and at least one contact is required; an email is checked for uniqueness
     * only after it passes the format check. Example: name "Ann", a blank email and phone "555"
     * present in excludedPhones yields [PHONE_EXISTS].
     */
    private fun validate(): MutableList<Error> {
        val errors = mutableListOf<Error>()
        val email = inputEmail.get().orEmpty()
        val phone = inputPhone.get().orEmpty()

        if (isNameEmpty()) {
            errors.add(Error.EMPTY_NAME)
        }
        if (!isEmailEmpty()) {
            if (!isEmailValid()) {
                errors.add(Error.EMAIL_INVALID)
            } else if (!isEmailUnique(email)) {
                errors.add(Error.EMAIL_EXISTS)
            }
        }
        if (!isPhoneEmpty()) {
            if (!isPhoneUnique(phone)) {
                errors.add(Error.PHONE_EXISTS)
            }
        }
        if (isEmailEmpty() && isPhoneEmpty()) {
            errors.add(Error.EMPTY_EMAIL)
            errors.add(Error.EMPTY_PHONE)
        }

        return errors
    }

    /**
     * Replaces the current list rather than adding to it.
     */
    fun setExcludedPhones(items: ArrayList<String>) {
        excludedPhones.clear()
        excludedPhones.addAll(items)
    }

    fun setExcludedEmails(items: ArrayList<String>) {
        excludedEmails.clear()
        excludedEmails.addAll(items)
    }

    private fun isEmailUnique(email: String): Boolean {
        excludedEmails.forEach {
            if (it == email) {
                return false
            }
        }
        return true
    }

    private fun isPhoneUnique(phone: String): Boolean {
        excludedPhones.forEach {
            if (it == phone) {
                return false
            }
        }
        return true
    }

    private fun isNameEmpty(): Boolean {
        val input = inputName.get()
        return input == null || input.isBlank()
    }

    private fun isEmailValid(): Boolean {
        return AmuseTextUtils.isValidEmail(inputEmail.get())
    }

    private fun isEmailEmpty(): Boolean {
        val input = inputEmail.get()
        return input == null || input.isBlank()
    }

    private fun isPhoneEmpty(): Boolean {
        val input = inputPhone.get()
        return input == null || input.isBlank()
    }

    /**
     * Returns false and leaves result untouched when there is any error. validate has already
     * rejected a null name, so the !! cannot fail here. A blank email or phone becomes null in the
     * Person.
     */
    fun save(): Boolean {
        val errors = validate()
        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        } else {
            // postValue delivers the value later on the main thread, not before this returns.
            result.postValue(
                Person(
                    inputName.get()!!,
                    if (isEmailEmpty()) null else inputEmail.get(),
                    if (isPhoneEmpty()) null else inputPhone.get(),
                )
            )
            return true
        }
    }

    fun isDoneEnabled(): Boolean {
        return true
    }
}
