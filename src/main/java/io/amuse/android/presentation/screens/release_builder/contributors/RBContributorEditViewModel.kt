/*
 * Holds the editable state of one contributor as observable fields bound to the edit form, and
 * turns that state back into a role list plus contact details on save. setContributor must run
 * first: it stores the model that save later updates in place and fills the fields from it.
 * setPreviousContributors counts earlier primary artists and remixers and may post a restricted
 * option state. save validates roles, phone and email, reports failures through validationErrors
 * and posts the updated model to result on success.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.Application
import androidx.annotation.IdRes
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackValidator
import io.amuse.android.R
import io.amuse.android.util.extensions.exists

class RBContributorEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Assigned only by setContributor; calling save before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contributor: RBContributorModel

    /**
     * Holds the view id of the selected main-role button, not a role string; getSelectedRoles and
     * selectRoles map between the two.
     */
    val inputContributorRole = ObservableField<@IdRes Int>()
    val inputArtistName = ObservableField("")
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()
    val inputContributorTypeProducer = ObservableField<Boolean>()
    val inputContributorTypeMixer = ObservableField<Boolean>()
    val inputArtistNameLocked = ObservableField<Boolean>()
    val inputEmailVisible = ObservableField(false)
    val inputPhoneVisible = ObservableField(false)
    val optionsState = MutableLiveData<RBContributorViewModel.OptionState>()

    val validationErrors = ObservableField<List<RBContributorViewModel.Error>>()

    val result = MutableLiveData<RBContributorModel>()
    /**
     * Starts true, which the !! in isDoneEnabledNow relies on; the getter exposes the mutable
     * object itself.
     */
    private val isDoneEnabled = MutableLiveData(true)
    fun isDoneEnabled(): MutableLiveData<Boolean> {
        return isDoneEnabled
    }

    fun setContributor(item: RBContributorModel) {
        contributor = item
        inputArtistName.set(item.name)
        // The lock also tells the fragment that the arguments were already applied, so a recreated
        // fragment does not overwrite the edits.
        inputArtistNameLocked.set(true)
        inputEmail.set(item.email)
        inputPhone.set(item.phone)

        item.roles?.let {
            if (it.isNotEmpty()) selectRoles(it)
        }
    }

    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var primaryArtists = 0
        var remixers = 0
        contributors.forEach {
            // when stops at the first match, so a contributor holding both primary_artist and
            // remixer counts only as a primary artist. For [primary_artist], [primary_artist,
            // remixer] and [remixer] the counts are 2 primary artists and 1 remixer.
            when {
                it.roles.contains("primary_artist") -> primaryArtists++
                it.roles.contains("remixer") -> remixers++
            }
        }

        if (RBTrackValidator.isArtistAddLimitEnabled(primaryArtists, remixers)) {
            // postValue delivers the state on the main thread later rather than immediately.
            optionsState.postValue(
                RBContributorViewModel.OptionState(false, true, false),
            )
        }
    }

    private fun getSelectedRoles(): List<String> {
        val roles = mutableListOf<String>()

        // At most one main role comes from the button id, and it is always placed first, followed
        // by producer and mixer. With btnRemixer selected and mixer checked, the result is
        // [remixer, mixer].
        when (inputContributorRole.get()) {
            R.id.btnPrimaryArtist -> "primary_artist"
            R.id.btnFeaturedArtist -> "featured_artist"
            R.id.btnRemixer -> "remixer"
            else -> null
        }?.let {
            roles.add(it)
        }

        if (inputContributorTypeProducer.get() == true) {
            roles.add("producer")
        }
        if (inputContributorTypeMixer.get() == true) {
            roles.add("mixer")
        }

        return roles
    }

    fun isDoneEnabledNow(): Boolean = isDoneEnabled.value!!

    private fun selectRoles(roles: List<String>) {
        roles.forEach {
            // The main roles share one field, so if the list names several, the last one stays
            // selected; producer and mixer are only ever set to true here, never cleared.
            when (it) {
                "primary_artist" -> inputContributorRole.set(R.id.btnPrimaryArtist)
                "producer" -> inputContributorTypeProducer.set(true)
                "featured_artist" -> inputContributorRole.set(R.id.btnFeaturedArtist)
                "mixer" -> inputContributorTypeMixer.set(true)
                "remixer" -> inputContributorRole.set(R.id.btnRemixer)
            }
        }
    }

    private fun isPhoneValid(): Boolean {
        return AmuseTextUtils.isValidPhone(inputPhone.get())
    }

    private fun isEmailValid(): Boolean {
        return AmuseTextUtils.isValidEmail(inputEmail.get())
    }

    private fun validate(): List<RBContributorViewModel.Error> {
        val error = mutableListOf<RBContributorViewModel.Error>()

        if (getSelectedRoles().isEmpty()) {
            error.add(RBContributorViewModel.Error.EMPTY_ROLE)
        }

        // Phone and email are optional: each is checked only when exists() reports a value, and
        // all errors are gathered rather than stopping at the first.
        if (inputPhone.get().exists() && !isPhoneValid()) {
            error.add(RBContributorViewModel.Error.INVALID_PHONE)
        }

        if (inputEmail.get().exists() && !isEmailValid()) {
            error.add(RBContributorViewModel.Error.INVALID_EMAIL)
        }

        return error
    }

    fun save(): Boolean {
        val errors = validate()

        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }

        // The name is not copied back, so the contributor keeps the name it arrived with, which
        // setContributor locks in the form.
        val email = inputEmail.get()
        val phone = inputPhone.get()
        val roles = getSelectedRoles()

        // The model passed to setContributor is changed in place, so any other holder of that
        // instance sees the new values.
        contributor.roles = roles
        contributor.email = email
        contributor.phone = phone

        // Observers of result receive the update on the main thread after save has returned.
        result.postValue(contributor)
        return true
    }
}
