/*
 * Holds the editable state of one contributor in observable fields bound to the edit screen, and
 * maps roles between role-button ids and string codes. setContributor must run before save,
 * because save writes back into the lateinit contributor. save validates the inputs, copies roles,
 * email and phone into that same model object and posts it to result. setPreviousContributors
 * counts existing primary artists and remixers and may post a restricted OptionState.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Application
import io.amuse.android.util.extensions.exists
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.domain.utils.isValidEmail
import io.amuse.android.domain.utils.isValidPhone
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel.Error
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorViewModel.OptionState
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackValidator

class RBContributorEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the view id of the selected main-role button, so only one of primary artist, featured
     * artist or remixer can be chosen at a time.
     */
    val inputContributorRole: ObservableField<Int> = ObservableField()
    val inputArtistName: ObservableField<String?> = ObservableField("")
    val inputEmail: ObservableField<String?> = ObservableField()
    val inputPhone: ObservableField<String?> = ObservableField()

    val inputContributorTypeProducer: ObservableField<Boolean> = ObservableField()
    val inputContributorTypeMixer: ObservableField<Boolean> = ObservableField()
    val inputArtistNameLocked: ObservableField<Boolean> = ObservableField()

    val inputEmailVisible: ObservableField<Boolean> = ObservableField(false)
    val inputPhoneVisible: ObservableField<Boolean> = ObservableField(false)

    val optionsState: MutableLiveData<OptionState> = MutableLiveData()

    val validationErrors: ObservableField<List<Error>> = ObservableField()
    val result: MutableLiveData<RBContributorModel?> = MutableLiveData()

    /**
     * Starts as true, and nothing in this class changes it.
     */
    val isDoneEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Calling save before setContributor throws UninitializedPropertyAccessException.
     */
    private lateinit var contributor: RBContributorModel

    /**
     * The main role comes first, then producer, then mixer. For example, remixer plus mixer ticked
     * gives ["remixer", "mixer"]; nothing selected gives an empty list.
     */
    private fun getSelectedRoles(): List<String> {
        val roles = mutableListOf<String>()

        val role = when (inputContributorRole.get()) {
            R.id.btnPrimaryArtist -> "primary_artist"
            R.id.btnFeaturedArtist -> "featured_artist"
            R.id.btnRemixer -> "remixer"
            else -> null
        }

        role?.let { roles.add(it) }

        if (inputContributorTypeProducer.get() == true) roles.add("producer")
        if (inputContributorTypeMixer.get() == true) roles.add("mixer")

        return roles
    }

    private fun isEmailValid() = isValidEmail(inputEmail.get())

    private fun isPhoneValid() = isValidPhone(inputPhone.get())

    /**
     * Because one field holds the main role, the last main-role code wins: ["primary_artist",
     * "remixer"] selects btnRemixer. The checkbox flags are only ever set to true here, never
     * cleared. Unknown codes are ignored.
     */
    private fun selectRoles(roles: List<String>) {
        roles.forEach {
            when (it) {
                "primary_artist" -> inputContributorRole.set(R.id.btnPrimaryArtist)
                "featured_artist" -> inputContributorRole.set(R.id.btnFeaturedArtist)
                "remixer" -> inputContributorRole.set(R.id.btnRemixer)
                "producer" -> inputContributorTypeProducer.set(true)
                "mixer" -> inputContributorTypeMixer.set(true)
            }
        }
    }

    private fun validate(): List<Error> {
        val errors = mutableListOf<Error>()

        if (getSelectedRoles().isEmpty()) errors.add(Error.EMPTY_ROLE)
        // Phone and email are optional: each is validated only when exists() holds for its value.
        if (inputPhone.get().exists() && !isPhoneValid()) errors.add(Error.INVALID_PHONE)
        if (inputEmail.get().exists() && !isEmailValid()) errors.add(Error.INVALID_EMAIL)

        return errors
    }

    fun isDoneEnabledValue() = isDoneEnabled.value!!

    fun save(): Boolean {
        val errors = validate()

        // On failure the contributor is left untouched. ObservableField notifies only when the new
        // list differs from the stored one, so a repeat of an equal error list does not notify the
        // screen again.
        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }

        val email = inputEmail.get()
        val phone = inputPhone.get()
        val roles = getSelectedRoles()

        // The model passed to setContributor is changed in place. The name is not written back,
        // since the name input is locked.
        contributor.roles = roles
        contributor.email = email
        contributor.phone = phone

        // postValue delivers the value to observers later on the main thread.
        result.postValue(contributor)

        return true
    }

    fun setContributor(item: RBContributorModel) {
        this.contributor = item
        inputArtistName.set(item.name)
        // The lock also tells the fragment not to read its arguments again once a contributor is
        // loaded.
        inputArtistNameLocked.set(true)
        inputEmail.set(item.email)
        inputPhone.set(item.phone)
        // When roles are null or empty, the role inputs keep their current values.
        if (!item.roles.isNullOrEmpty()) {
            selectRoles(item.roles)
        }
    }

    // Restricts the available role options once the artist limit is reached
    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var primaryCounter = 0
        var remixerCounter = 0
        // The else-if counts a contributor holding both primary_artist and remixer as primary
        // only. For example, [primary+remixer, remixer] gives primary 1 and remixer 1.
        contributors.forEach {
            if (it.roles.contains("primary_artist")) {
                primaryCounter += 1
            } else if (it.roles.contains("remixer")) {
                remixerCounter += 1
            }
        }
        if (RBTrackValidator.isArtistAddLimitEnabled(primaryCounter, remixerCounter)) {
            // OptionState is posted only when the limit is reached. No state is posted otherwise,
            // so earlier options stay as they were.
            optionsState.postValue(OptionState(false, true, false))
        }
    }

}
