/*
 * Holds form state for editing an existing contributor, binding its name, email, phone and role
 * choices to observable fields. setContributor must run first, because it fills the fields and
 * initializes the lateinit contributor that save writes to. save validates roles, phone and email
 * and publishes any errors through validationErrors. If there are none, it copies roles, email and
 * phone back onto the same contributor and posts it to result. setPreviousContributors counts the
 * existing artists and remixers so it can restrict options through optionsState.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.misc.exists
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackValidator
import io.amuse.android.util.StringUtils

class RBContributorEditViewModel : BaseViewModel() {

    private lateinit var contributor: RBContributorModel

    val inputContributorRole = ObservableField<Int>()
    val inputArtistName = ObservableField<String>("")
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()

    val inputContributorTypeProducer = ObservableField<Boolean>()
    val inputContributorTypeMixer = ObservableField<Boolean>()

    val inputArtistNameLocked = ObservableField<Boolean>()
    val inputEmailVisible = ObservableField<Boolean>(false)
    val inputPhoneVisible = ObservableField<Boolean>(false)

    val optionsState = MutableLiveData<RBContributorViewModel.OptionState>()

    val validationErrors = ObservableField<List<RBContributorViewModel.Error>>()

    val result = MutableLiveData<RBContributorModel>()
    val isDoneEnabled = MutableLiveData<Boolean>(true)

    fun setContributor(item: RBContributorModel) {
        contributor = item
        inputArtistName.set(item.name)
        // The name is locked, so save never writes it back; only roles, email and phone are
        // editable.
        inputArtistNameLocked.set(true)
        inputEmail.set(item.email)
        inputPhone.set(item.phone)

        item.roles?.takeIf { it.isNotEmpty() }?.let { selectRoles(it) }
    }

    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var artistsCount = 0
        var remixersCount = 0

        // Each contributor counts once, so one with both primary_artist and remixer counts only as
        // an artist. For example, roles [primary_artist], [primary_artist, remixer] and [remixer]
        // give 2 artists and 1 remixer.
        contributors.forEach {
            when {
                it.roles.contains("primary_artist") -> {
                    artistsCount++
                }
                it.roles.contains("remixer") -> {
                    remixersCount++
                }
            }
        }

        // Once the limit is reached only featuring artists can still be added
        if (RBTrackValidator.isArtistAddLimitEnabled(artistsCount, remixersCount)) {
            // Posted only when the limit is hit; otherwise optionsState keeps its earlier value.
            optionsState.postValue(
                RBContributorViewModel.OptionState(
                    false,
                    true,
                    false
                )
            )
        }
    }

    /**
     * The radio id yields at most one main role, with unknown ids dropped by listOfNotNull, and
     * then the producer and mixer flags are appended. For example, Featuring plus producer gives
     * [featured_artist, producer], and nothing selected gives an empty list.
     */
    private fun getSelectedRoles(): List<String> {
        return listOfNotNull(
            when (inputContributorRole.get()) {
                R.id.radioContributorArtist -> "primary_artist"
                R.id.radioContributorFeaturing -> "featured_artist"
                R.id.radioContributorRemixer -> "remixer"
                else -> null
            }
        )
            .toMutableList()
            .also { list ->
                if (inputContributorTypeProducer.get() == true) list.add("producer")
                if (inputContributorTypeMixer.get() == true) list.add("mixer")
            }
            .toList()
    }

    val isDoneEnabledValue: Boolean
        get() = isDoneEnabled.value!!

    /**
     * Reverses getSelectedRoles. The three main roles share one radio field, so the last one
     * listed wins; unknown strings are ignored, and the flags are only ever set, never cleared.
     */
    private fun selectRoles(roles: List<String>) {
        roles.forEach {
            when (it) {
                "primary_artist" -> inputContributorRole.set(R.id.radioContributorArtist)
                "producer" -> inputContributorTypeProducer.set(true)
                "featured_artist" -> inputContributorRole.set(R.id.radioContributorFeaturing)
                "mixer" -> inputContributorTypeMixer.set(true)
                "remixer" -> inputContributorRole.set(R.id.radioContributorRemixer)
            }
        }
    }

    private fun isPhoneValid(): Boolean {
        return StringUtils.isValidPhone(inputPhone.get())
    }

    private fun isEmailValid(): Boolean {
        return StringUtils.isValidEmail(inputEmail.get())
    }

    private fun validate(): List<RBContributorViewModel.Error> {
        val errors = mutableListOf<RBContributorViewModel.Error>()

        if (getSelectedRoles().isEmpty()) {
            errors.add(RBContributorViewModel.Error.EMPTY_ROLE)
        }

        // Phone and email are checked only when exists() holds, so an unfilled field passes. All
        // errors are collected rather than stopping at the first one.
        if (inputPhone.get().exists() && !isPhoneValid()) {
            errors.add(RBContributorViewModel.Error.INVALID_PHONE)
        }
        if (inputEmail.get().exists() && !isEmailValid()) {
            errors.add(RBContributorViewModel.Error.INVALID_EMAIL)
        }
        return errors
    }

    fun save(): Boolean {
        val errors = validate()
        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }
        val email = inputEmail.get()
        val phone = inputPhone.get()
        val roles = getSelectedRoles()

        // Mutates the contributor from setContributor in place instead of building a copy.
        contributor.apply {
            this.roles = roles
            this.email = email
            this.phone = phone
        }

        result.postValue(contributor)
        return true
    }
}
