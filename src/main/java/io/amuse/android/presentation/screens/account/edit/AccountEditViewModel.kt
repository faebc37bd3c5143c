/*
 * Holds the editable account form for data binding; each property is an observable delegate that
 * tells the bound layout about every assignment through notifyPropertyChanged with its BR id. The
 * name, email, country, phone and photo path setters also call saveState. saveState copies that
 * one value into an AccountStateData snapshot and writes it under the "stateData" key of the
 * SavedStateHandle. On construction the snapshot is read back from that key, or a default one is
 * made if none is stored. Error texts, upload progress, the photo file, the id, letter and
 * phoneVerified only notify the view and are not part of the snapshot.
 */
package io.amuse.android.presentation.screens.account.edit

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.BR
import io.amuse.android.data.services.fileTransfer.profileImage.ProfileImageTransferService
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.user.GetCurrentCachedUserUseCase
import io.amuse.android.domain.interactors.user.UpdateUserAccountUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.account.AccountStateDataField.*
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.getSimCountryCode
import java.io.File
import kotlin.properties.Delegates

/**
 * application goes to BaseViewModel and is also read by the two country code properties for their
 * starting value from the SIM.
 */
class AccountEditViewModel(
    application: Application,
    private val currentCachedUser: GetCurrentCachedUserUseCase,
    private val updateUserAccount: UpdateUserAccountUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val uploadService: ProfileImageTransferService,
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel(application) {

    private val _eventHandler: MutableLiveData<Any> = MutableLiveData()

    /**
     * Reads the same "stateData" key that saveState writes, falling back to a default
     * AccountStateData, so the field is set before any setter can run; the property start values
     * below are not taken from this snapshot.
     */
    private var accountStateData: AccountStateData? = savedStateHandle.get<AccountStateData>("stateData") ?: AccountStateData()

    @get:Bindable
    var profilePhoto: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.profilePhoto)
        // Delegates.observable runs this block on every assignment, even when the new value equals
        // the old one, but not for the start value, so the initial empty path reaches the snapshot
        // only once something assigns it.
        saveState(PROFILE_PHOTO)
    }
        private set

    /**
     * Only the path string in profilePhoto is kept in the snapshot; this file reference lives just
     * as long as the view model.
     */
    @get:Bindable
    var profilePhotoFile: File? by Delegates.observable<File?>(null) { _, _, _ ->
        notifyPropertyChanged(BR.profilePhotoFile)
    }
        private set

    @get:Bindable
    var profileId: Long by Delegates.observable(0L) { _, _, _ ->
        notifyPropertyChanged(BR.profileId)
    }
        private set

    @get:Bindable
    var letter: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.letter)
    }
        private set

    @get:Bindable
    var profilePhotoUploading: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.profilePhotoUploading)
    }
        private set

    @get:Bindable
    var firstName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.firstName)
        // The setter is public, unlike most properties here, so a caller can write the name
        // directly and each write is saved at once.
        saveState(FIRST_NAME)
    }

    /**
     * Error texts default to an empty string and only notify the view; they are not copied by
     * saveState.
     */
    @get:Bindable
    var firstNameError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.firstNameError)
    }
        private set

    @get:Bindable
    var lastName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.lastName)
        saveState(LAST_NAME)
    }

    @get:Bindable
    var lastNameError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.lastNameError)
    }
        private set

    @get:Bindable
    var email: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.email)
        saveState(EMAIL)
    }

    @get:Bindable
    var emailError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.emailError)
    }
        private set

    @get:Bindable
    var country: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.country)
        saveState(COUNTRY)
    }

    @get:Bindable
    var countryError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.countryError)
    }
        private set

    @get:Bindable
    var phoneError: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.phoneError)
    }
        private set

    @get:Bindable
    var phoneFlagEmoji: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.phoneFlagEmoji)
        saveState(PHONE_FLAG_EMOJI)
    }
        private set

    /**
     * Starts at 0 until a phone country is assigned; that 0 is saved only if it is assigned
     * explicitly.
     */
    @get:Bindable
    var phoneNumberCountryDialingCode: Int by Delegates.observable(0) { _, _, _ ->
        notifyPropertyChanged(BR.phoneNumberCountryDialingCode)
        saveState(PHONE_COUNTRY_DIALING_CODE)
    }
        private set

    @get:Bindable
    var formattedNumber: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.formattedNumber)
        saveState(FORMATTED_PHONE_NUMBER)
    }
        private set

    @get:Bindable
    var dataPhoneNumber: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.dataPhoneNumber)
        saveState(DATA_PHONE_NUMBER)
    }
        private set

    @get:Bindable
    var isValidPhoneNumber: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.validPhoneNumber)
        saveState(IS_VALID_PHONE_NUMBER)
    }
        private set

    /**
     * getSimCountryCode may yield null, and since the observer skips the start value, the SIM code
     * is not written to the snapshot until the property is set.
     */
    @get:Bindable
    var isoCountryCode: String? by Delegates.observable<String?>(getSimCountryCode(application)) { _, _, _ ->
        notifyPropertyChanged(BR.isoCountryCode)
        saveState(COUNTRY_ISO_CODE)
    }
        private set

    /**
     * Starts from the same SIM value as isoCountryCode but is stored in its own snapshot field, so
     * the phone country can differ from the address country.
     */
    @get:Bindable
    var phoneIsoCountryCode: String? by Delegates.observable<String?>(getSimCountryCode(application)) { _, _, _ ->
        notifyPropertyChanged(BR.phoneIsoCountryCode)
        saveState(PHONE_COUNTRY_ISO_CODE)
    }
        private set

    /**
     * Defaults to true and is never saved, so it does not carry over through the saved state.
     */
    @get:Bindable
    var phoneVerified: Boolean by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(BR.phoneVerified)
    }
        private set

    // Copies only the changed field into the state data and stores the result in the saved state handle.
    private fun saveState(page: AccountStateDataField) {
        // Starts from the saved copy, or a default one, so each edit lands in the saved state.
        accountStateData = when (page) {
            EMAIL -> accountStateData?.copy(email = email)
            FIRST_NAME -> accountStateData?.copy(firstName = firstName)
            LAST_NAME -> accountStateData?.copy(lastName = lastName)
            COUNTRY -> accountStateData?.copy(country = country)
            // A null code is saved as ""; the snapshot field gets orEmpty rather than null.
            COUNTRY_ISO_CODE -> accountStateData?.copy(isoCountryCode = isoCountryCode.orEmpty())
            PHONE_COUNTRY_ISO_CODE -> accountStateData?.copy(phoneIsoCountryCode = phoneIsoCountryCode.orEmpty())
            PHONE_COUNTRY_DIALING_CODE -> accountStateData?.copy(phoneNumberCountryDialingCode = phoneNumberCountryDialingCode)
            PHONE_FLAG_EMOJI -> accountStateData?.copy(phoneFlagEmoji = phoneFlagEmoji)
            FORMATTED_PHONE_NUMBER -> accountStateData?.copy(formattedPhoneNumber = formattedNumber)
            DATA_PHONE_NUMBER -> accountStateData?.copy(dataPhoneNumber = dataPhoneNumber)
            IS_VALID_PHONE_NUMBER -> accountStateData?.copy(isValidPhoneNumber = isValidPhoneNumber)
            PROFILE_PHOTO -> accountStateData?.copy(profilePhoto = profilePhoto)
            else -> accountStateData
        }
        // Writing the whole snapshot on every change keeps the handle entry in step with the
        // latest edit, including for fields that fall through to the else branch unchanged.
        savedStateHandle["stateData"] = accountStateData
    }
}
