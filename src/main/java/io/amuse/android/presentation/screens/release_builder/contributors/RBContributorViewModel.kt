/*
 * A view model backs a release-builder form that adds a contributor to a track. It holds the
 * form's bound fields, an optional existing artist and an optional Spotify profile, checks the
 * input, and on save either reuses the chosen artist or creates one through the API, then
 * publishes the result. Every name edit goes through inputArtistName's listener. That listener
 * drops a chosen artist or profile whose name no longer matches, and it feeds a debounced
 * duplicate-name check. Changes to the Spotify yes/no option or to the profile recompute the
 * profile display state. setPreviousContributors must run before validation so the duplicate
 * checks see the names already on the track.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.contributor_artist.ContributorArtistDto
import io.amuse.android.data.network.model.spotify_artist.SpotifyArtistDto
import io.amuse.android.data.network.request_body.contributor_artist.ContributorArtistBody
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.release_builder.contributors.InputFieldSpotifyState.NEW_PROFILE
import io.amuse.android.presentation.screens.release_builder.contributors.InputFieldSpotifyState.NOT_SELECTED
import io.amuse.android.presentation.screens.release_builder.contributors.InputFieldSpotifyState.PROFILE
import io.amuse.android.presentation.screens.release_builder.contributors.InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackValidator
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.exists
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RBContributorViewModel(
    app: Application,
    private val artistRepository: ArtistRepository,
    private val apiService: ApiService,
) : BaseViewModel(app) {

    /**
     * The existing contributor artist. When it is set, save reuses it instead of creating one. It
     * is written with postValue, so reads of value keep the old artist until the main thread runs
     * the post.
     */
    private val artist: MutableLiveData<ContributorArtistDto> = MutableLiveData()
    /**
     * Observed for the whole life of the view model. Each non-null value copies its name into the
     * name field and switches the option to YES.
     */
    private val spotifyArtist: MutableLiveData<SpotifyArtistDto?> = MutableLiveData()
    private val suggestedArtists: MutableLiveData<List<ContributorArtistDto>> = MutableLiveData()

    /**
     * Holds the view id of the checked role button, which getSelectedRoles maps to a role string.
     */
    val inputContributorRole: ObservableField<Int?> = ObservableField()
    val inputArtistName: ObservableField<String?> = ObservableField("")
    val inputEmail: ObservableField<String?> = ObservableField()
    val inputPhone: ObservableField<String?> = ObservableField()
    /**
     * Starts EMPTY, which hides the profile field and fails validate with EMPTY_OPTION unless the
     * option is locked.
     */
    val inputSpotifyOption: ObservableField<BinaryOption?> = ObservableField(BinaryOption.EMPTY)
    val inputContributorTypeProducer: ObservableField<Boolean?> = ObservableField()
    val inputContributorTypeMixer: ObservableField<Boolean?> = ObservableField()
    val inputSpotifyProfileState: MutableLiveData<InputFieldSpotifyState?> = MutableLiveData(NOT_SELECTED)
    /**
     * Posted only when the add-artist limit is hit. The value (false, true, false) leaves only the
     * featured role enabled.
     */
    val optionsState = MutableLiveData<OptionState>()

    val inputArtistNameLocked: ObservableField<Boolean?> = ObservableField()
    val inputSpotifyProfileLocked: ObservableField<Boolean?> = ObservableField()

    val inputSpotifyOptionEnabled: ObservableField<Boolean?> = ObservableField(true)
    val inputSpotifyProfileEnabled: ObservableField<Boolean?> = ObservableField(true)

    val inputSpotifyProfileVisible: ObservableField<Boolean?> = ObservableField(false)
    val inputEmailVisible: ObservableField<Boolean?> = ObservableField(false)
    val inputPhoneVisible: ObservableField<Boolean?> = ObservableField(false)
    val suggestedUsersVisible: ObservableField<Boolean?> = ObservableField(false)

    /**
     * save replaces the whole list, and the debounced name check adds or removes NAME_EXISTS.
     */
    val validationErrors: ObservableField<List<Error>> = ObservableField()

    val isDoneEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLoadingSubmit: MutableLiveData<Boolean> = MutableLiveData(false)

    val result: ObservableField<RBContributorModel?> = ObservableField()

    private val namePublisher: PublishSubject<String> = PublishSubject.create()
    /**
     * Names of the contributors already on the track, compared case-insensitively. They are
     * appended on each setPreviousContributors call and never cleared.
     */
    private val filterNames: MutableList<String> = mutableListOf()

    init {
        setupObservers()
    }

    private fun setupObservers() {
        // distinctUntilChanged drops repeats of the same text. debounce runs validation only after
        // 100 ms without a new name. The work is moved to the main thread before validationErrors
        // is touched.
        namePublisher
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { validateArtistName() }
            .subscribe(
                {},
                { Timber.e(it) }
            )

        // Stale artist and profile data are cleared before the name is queued. A null name is
        // queued as an empty string.
        inputArtistName.addOnPropertyChanged {
            notifyArtistNameChanged()
            namePublisher.onNext(it.get() ?: "")
        }
        inputSpotifyOption.addOnPropertyChanged { onSpotifyOptionChanged() }
        spotifyArtist.observeForever { onSpotifyProfileChanged(it) }
    }

    /**
     * Waits 500 ms and then starts loading the suggested artists.
     */
    fun setup() {
        Observable
            .timer(500L, TimeUnit.MILLISECONDS)
            .doOnNext { loadSuggestedArtists() }
            .subscribe(
                {},
                { Timber.e(it) }
            )
    }

    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var primaryArtistCount = 0
        var remixerCount = 0

        // The else-if counts a contributor holding both primary_artist and remixer only as
        // primary. For example, two primaries and one remixer pass counts (2, 1).
        contributors.forEach {
            if (it.roles.contains("primary_artist")) {
                primaryArtistCount++
            } else if (it.roles.contains("remixer")) {
                remixerCount++
            }
            // Every previous name is recorded, whatever the role, so the uniqueness checks cover
            // all contributors on the track.
            filterNames.add(it.name)
        }

        val isAddArtistLimitEnabled = RBTrackValidator.isArtistAddLimitEnabled(primaryArtistCount, remixerCount)
        if (isAddArtistLimitEnabled) {
            optionsState.postValue(OptionState(false, true, false))
        }
    }

    /**
     * Featured artist with producer checked gives ["featured_artist", "producer"]. No role and no
     * checkbox gives an empty list, which validate reports as EMPTY_ROLE.
     */
    fun getSelectedRoles(): List<String> {
        val result = mutableListOf<String>()

        when (inputContributorRole.get()) {
            R.id.btnPrimaryArtist -> result.add("primary_artist")
            R.id.btnFeaturedArtist -> result.add("featured_artist")
            R.id.btnRemixer -> result.add("remixer")
        }

        if (inputContributorTypeProducer.get() == true) {
            result.add("producer")
        }

        if (inputContributorTypeMixer.get() == true) {
            result.add("mixer")
        }

        return result
    }

    fun isArtistNameLocked() = inputArtistNameLocked.get() ?: false
    /**
     * A null enabled flag counts as enabled, so the option is locked only when the flag is
     * explicitly false.
     */
    fun isSpotifyOptionLocked() = !(inputSpotifyOptionEnabled.get() ?: true)
    /**
     * The profile is locked when explicitly locked or when it is disabled, and
     * invalidateInputSpotifyProfileState disables it whenever the option is not YES.
     */
    fun isSpotifyProfileLocked() =
        (inputSpotifyProfileLocked.get() ?: false) || !(inputSpotifyProfileEnabled.get() ?: true)

    fun isOptionYes() = inputSpotifyOption.get() == BinaryOption.YES
    fun isOptionNo() = inputSpotifyOption.get() == BinaryOption.NO
    fun isOptionEmpty() = inputSpotifyOption.get() == BinaryOption.EMPTY

    private fun isArtistNameEmpty() = inputArtistName.get().isNullOrBlank()
    /**
     * A null name is compared as an empty string. "Drake" against a recorded "drake" counts as a
     * duplicate.
     */
    private fun isArtistNameUnique(): Boolean {
        val nameToValidate = inputArtistName.get() ?: ""
        return !filterNames.any { it.equals(nameToValidate, ignoreCase = true) }
    }

    fun isDoneEnabled(): Boolean = isDoneEnabled.value!!

    /**
     * The DTOs are posted, so hasArtist and hasSpotifyArtist keep their old values until the main
     * thread runs the posts. The name is set first, so a stale artist or profile that
     * notifyArtistNameChanged clears is posted before the new ones, which win.
     */
    fun selectSuggestedArtist(model: ContributorArtistDto) {
        val spotifyProfile = model.spotifyProfile

        inputArtistName.set(model.name)

        artist.postValue(model)
        spotifyArtist.postValue(spotifyProfile)

        // Locking the name and the option makes validate skip EMPTY_NAME and EMPTY_OPTION. Setting
        // the profile lock skips EMPTY_SPOTIFY_PROFILE.
        inputArtistNameLocked.set(true)

        inputSpotifyOptionEnabled.set(false)

        // With no profile the option is forced to NO, so the state becomes NEW_PROFILE, and the
        // disabled option keeps it there.
        if (spotifyProfile == null) {
            inputSpotifyOption.set(BinaryOption.NO)
        }
        inputSpotifyProfileLocked.set(true)
    }

    /**
     * Clearing the name makes the name listener post null for any chosen artist or profile. The
     * Spotify option keeps its current value.
     */
    fun unSelectSuggestedArtist() {
        inputArtistName.set(null)
        inputArtistNameLocked.set(false)
        inputSpotifyOptionEnabled.set(true)
        inputSpotifyProfileLocked.set(false)
    }

    /**
     * Once both posts run, the profile observer copies the profile's name into the name field. If
     * that name differs from model.name, the name listener clears the artist again.
     */
    fun setSpotifyProfile(model: ContributorArtistDto, spotifyProfile: SpotifyArtistDto) {
        artist.postValue(model)
        spotifyArtist.postValue(spotifyProfile)
    }

    /**
     * Replaces only the profile. The artist is left as it is.
     */
    fun setSpotifyProfile(spotifyProfile: SpotifyArtistDto) {
        spotifyArtist.postValue(spotifyProfile)
    }

    /**
     * Setting NO fires onSpotifyOptionChanged, so the state becomes NEW_PROFILE both now and after
     * the posted nulls arrive.
     */
    fun removeArtistData() {
        removeArtist()
        removeSpotifyArtist()
        inputSpotifyOption.set(BinaryOption.NO)
    }

    /**
     * A null profile leaves the name and the option alone. The name set here equals the profile's
     * name, so the name listener keeps the profile.
     */
    private fun onSpotifyProfileChanged(spotifyProfile: SpotifyArtistDto?) {
        spotifyProfile?.let {
            inputArtistName.set(it.name)
            inputSpotifyOption.set(BinaryOption.YES)
        }

        invalidateInputSpotifyProfileState()
    }

    private fun onSpotifyOptionChanged() {
        invalidateInputSpotifyProfileState()
        invalidateHiddenStates()
    }

    /**
     * The comparison is exact and case-sensitive, so changing one letter of a chosen name posts
     * null for the artist and the profile. hasArtist stays true until the post runs.
     */
    private fun notifyArtistNameChanged() {
        val name = inputArtistName.get()
        if (hasArtist() && artist.value?.name != name) {
            removeArtist()
        }
        if (hasSpotifyArtist() && spotifyArtist.value?.name != name) {
            removeSpotifyArtist()
        }
    }

    private fun validateArtistName() {
        // Sets NAME_EXISTS for a duplicate name and drops it again once the name is empty or
        // unique. Empty names are left to validate.
        if (!isArtistNameEmpty() && !isArtistNameUnique()) {
            // This replaces the whole list with NAME_EXISTS alone, dropping any other errors from
            // the last save.
            validationErrors.set(listOf(Error.NAME_EXISTS))
        } else {
            // Only NAME_EXISTS is removed and the other errors stay. A null list is left
            // untouched.
            validationErrors.get()?.takeIf { Error.NAME_EXISTS in it }
                ?.let { validationErrors.set(it - Error.NAME_EXISTS) }
        }
    }

    private fun invalidateHiddenStates() {
        // The profile field shows once YES or NO is chosen.
        inputSpotifyProfileVisible.set(inputSpotifyOption.get() != BinaryOption.EMPTY)
    }

    /**
     * For example, option YES with a profile that has 1200 followers gives PROFILE_WITH_FOLLOWERS
     * carrying its artistName and a followersCount of 1200. YES without a profile stays
     * NOT_SELECTED. artistName and followersCount are written onto PROFILE or
     * PROFILE_WITH_FOLLOWERS itself.
     */
    private fun invalidateInputSpotifyProfileState() {
        var newState = NOT_SELECTED

        if (isOptionNo()) {
            newState = NEW_PROFILE
        } else if (isOptionYes() && hasSpotifyArtist()) {
            with(spotifyArtist.value!!) {
                if (followers != null) {
                    newState = PROFILE_WITH_FOLLOWERS.apply { artistName = this@with.name }
                    newState.followersCount = followers
                } else {
                    newState = PROFILE.apply { artistName = this@with.name }
                }
            }
        }

        inputSpotifyProfileEnabled.set(isOptionYes())
        // Posted, so observers receive the state on the main thread.
        inputSpotifyProfileState.postValue(newState)
    }

    // Suggested Artists
    fun getSuggestedArtists(): LiveData<List<ContributorArtistDto>> = suggestedArtists

    // Artist
    fun getArtist(): ContributorArtistDto? = artist.value
    fun hasArtist(): Boolean = artist.value != null

    // Spotify Artist
    fun hasSpotifyArtist(): Boolean = spotifyArtist.value != null

    /**
     * Posts null only while an artist is held.
     */
    private fun removeArtist() {
        if (hasArtist()) {
            artist.postValue(null)
        }
    }

    private fun removeSpotifyArtist() {
        if (hasSpotifyArtist()) {
            spotifyArtist.postValue(null)
        }
    }

    fun getArtistId(): Long? = artist.value?.id

    private fun isPhoneValid(): Boolean {
        return AmuseTextUtils.isValidPhone(inputPhone.get())
    }

    private fun isEmailValid(): Boolean {
        return AmuseTextUtils.isValidEmail(inputEmail.get())
    }

    // Validation

    fun validate(): List<Error> {
        // Collects every failing check in a fixed order. With no role, a blank unlocked name and
        // an EMPTY unlocked option, the list starts EMPTY_ROLE, EMPTY_NAME, EMPTY_OPTION.
        val artistValidationResult = mutableListOf<Error>()

        if (getSelectedRoles().isEmpty()) {
            artistValidationResult.add(Error.EMPTY_ROLE)
        }

        if (!isArtistNameLocked() && isArtistNameEmpty()) {
            artistValidationResult.add(Error.EMPTY_NAME)
        }

        // Unlike the debounced check, this one also applies to a locked name taken from a
        // suggestion.
        if (!isArtistNameUnique()) {
            artistValidationResult.add(Error.NAME_EXISTS)
        }

        if (!isSpotifyOptionLocked() && isOptionEmpty()) {
            artistValidationResult.add(Error.EMPTY_OPTION)
        }

        if (!isSpotifyProfileLocked() && isOptionYes() && !hasSpotifyArtist()) {
            artistValidationResult.add(Error.EMPTY_SPOTIFY_PROFILE)
        }

        // Phone and email are optional and are checked only when exists() holds.
        if (inputPhone.get().exists() && !isPhoneValid()) {
            artistValidationResult.add(Error.INVALID_PHONE)
        }

        if (inputEmail.get().exists() && !isEmailValid()) {
            artistValidationResult.add(Error.INVALID_EMAIL)
        }

        return artistValidationResult
    }

    /**
     * Returns false and publishes the errors when validation fails. Returns true once the request
     * chain has started, and the contributor arrives later in result.
     */
    fun save(): Boolean {
        val validationResult = validate()
        if (validationResult.isNotEmpty()) {
            validationErrors.set(validationResult)
            return false
        }

        // The name is non-null here because validate rejects a blank unlocked name, and a locked
        // name comes from a suggested artist.
        val name = inputArtistName.get()!!
        // The Spotify id is sent only when the option is YES. The picture URL comes from any held
        // profile.
        val spotifyId = if (isOptionYes()) spotifyArtist.value?.id else null
        val pictureUrl = spotifyArtist.value?.imageUrl

        val roles = getSelectedRoles()

        val email = inputEmail.get()
        val phoneNumber = inputPhone.get()

        // A held artist is emitted directly. Otherwise switchIfEmpty subscribes to the
        // create-artist request, so the API is called only when no artist is held.
        val observer = object : HttpObserver<RBContributorModel>() {}

        (if (hasArtist()) Observable.just(getArtist()!!) else Observable.empty<ContributorArtistDto>())
            .switchIfEmpty(createArtist(name, spotifyId))
            .map { toContributor(it, email, phoneNumber, roles, pictureUrl) }
            .doOnNext { result.set(it) }
            .subscribe(observer)

        addRxSubscription(observer)
        return true
    }

    /**
     * The artist's own image wins over the Spotify picture. Both id and amuseUserId take the
     * artist's id.
     */
    private fun toContributor(
        artistDto: ContributorArtistDto,
        email: String?,
        phoneNumber: String?,
        roles: List<String>,
        pictureUrl: String?
    ): RBContributorModel {
        return RBContributorModel(
            id = artistDto.id,
            name = artistDto.name,
            roles = roles,
            image = artistDto.image ?: pictureUrl,
            email = email,
            phoneNumber = phoneNumber,
            amuseUserId = artistDto.id
        )
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. isLoadingSubmit is
     * posted true on subscribe and false on completion or error.
     */
    private fun createArtist(name: String, spotifyId: String?): Observable<ContributorArtistDto> {
        return apiService
            .createContributorArtist(ContributorArtistBody(name, spotifyId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoadingSubmit.postValue(true) }
            .doOnTerminate { isLoadingSubmit.postValue(false) }
    }

    /**
     * Visibility is set before the list is posted, and an empty result hides the suggestions.
     */
    private fun loadSuggestedArtists() {
        val observer = HttpObserver<List<ContributorArtistDto>>()

        artistRepository
            .getRelatedArtists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { suggestedUsersVisible.set(it.isNotEmpty()) }
            .doOnNext { suggestedArtists.postValue(it) }
            .subscribe(observer)

        addRxSubscription(observer)
    }

    /**
     * Reported by validate. NAME_EXISTS is also toggled by the debounced name check.
     */
    enum class Error {
        EMPTY_ROLE,
        EMPTY_NAME,
        NAME_EXISTS,
        EMPTY_OPTION,
        EMPTY_SPOTIFY_PROFILE,
        INVALID_PHONE,
        INVALID_EMAIL,
    }

    /**
     * Enabled flags for the primary, featured and remixer role buttons.
     */
    data class OptionState(
        val isPrimaryEnabled: Boolean,
        val isFeaturedEnabled: Boolean,
        val isRemixerEnabled: Boolean,
    )
}
