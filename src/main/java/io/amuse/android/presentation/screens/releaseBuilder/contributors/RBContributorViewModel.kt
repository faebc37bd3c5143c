/*
 * Backs the form for adding a contributor to a release. It keeps the role, name, email, phone and
 * Spotify answers in observable fields, checks them, and on save either reuses the chosen existing
 * contributor artist or creates one through the API, then places an RBContributorModel in result.
 * When the name changes, property callbacks drop a selected artist or Spotify profile whose name
 * no longer matches, and a debounced stream checks for duplicate names against the names given to
 * setPreviousContributors. Changes to the Spotify option and to spotifyArtist recompute
 * inputSpotifyProfileState. Suggestions load only after setup is called.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Application
import io.amuse.android.util.extensions.exists
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.domain.utils.isValidEmail
import io.amuse.android.domain.utils.isValidPhone
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackValidator
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.extension.addOnPropertyChanged
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RBContributorViewModel(
    application: Application,
    private val artistRepository: ArtistRepository,
    private val apiService: ApiService
) : BaseViewModel(application) {

    /**
     * validate collects any mix of these, while validateArtistName only adds or removes
     * NAME_EXISTS.
     */
    enum class Error {
        EMPTY_ROLE,
        EMPTY_NAME,
        NAME_EXISTS,
        EMPTY_OPTION,
        EMPTY_SPOTIFY_PROFILE,
        INVALID_PHONE,
        INVALID_EMAIL
    }

    /**
     * setPreviousContributors posts this, with only the featured option enabled, once
     * RBTrackValidator reports the artist add limit.
     */
    data class OptionState(
        val isPrimaryEnabled: Boolean,
        val isFeaturedEnabled: Boolean,
        val isRemixerEnabled: Boolean
    )

    /**
     * The chosen existing contributor. When it is non-null, save reuses it instead of creating an
     * artist. It is written with postValue, so reads made in the same main-thread pass still see
     * the old value.
     */
    private val artist = MutableLiveData<ContributorArtistDto?>()
    /**
     * Observed forever from setupObservers, so every posted profile, including null, runs
     * onSpotifyProfileChanged.
     */
    private val spotifyArtist = MutableLiveData<SpotifyArtistDto?>()
    private val suggestedArtists = MutableLiveData<MutableList<ContributorArtistDto>>()

    /**
     * Holds the view id of the checked role button; selectedRoles maps it to a role string.
     */
    private val inputContributorRole = ObservableField<Int?>()
    private val inputArtistName = ObservableField("")
    private val inputEmail = ObservableField<String?>()
    private val inputPhone = ObservableField<String?>()
    /**
     * Stays EMPTY until the user answers; each change runs onSpotifyOptionChanged through the
     * property callback.
     */
    private val inputSpotifyOption = ObservableField(BinaryOption.EMPTY)
    private val inputContributorTypeProducer = ObservableField<Boolean>()
    private val inputContributorTypeMixer = ObservableField<Boolean>()

    val inputSpotifyProfileState = MutableLiveData(InputFieldSpotifyState.NOT_SELECTED)

    private val optionsState = MutableLiveData<OptionState>()

    private val inputArtistNameLocked = ObservableField<Boolean>()
    private val inputSpotifyProfileLocked = ObservableField<Boolean>()
    private val inputSpotifyOptionEnabled = ObservableField(true)
    private val inputSpotifyProfileEnabled = ObservableField(true)

    private val inputSpotifyProfileVisible = ObservableField(false)
    private val inputEmailVisible = ObservableField(false)
    private val inputPhoneVisible = ObservableField(false)
    private val suggestedUsersVisible = ObservableField(false)

    val validationErrors = ObservableField<List<Error>>()
    /**
     * Starts as true; isDoneEnabled() unwraps it with !!, so it must never be set to null.
     */
    val isDoneEnabled = MutableLiveData(true)
    /**
     * Toggled only by createArtist, so reusing an existing artist never shows loading.
     */
    val isLoadingSubmit = MutableLiveData(false)

    /**
     * Filled asynchronously after save returns true, once the reuse or create chain emits.
     */
    val result = ObservableField<RBContributorModel?>()

    /**
     * Carries each name edit into the debounced duplicate check built in setupObservers.
     */
    private val namePublisher: PublishSubject<String> = PublishSubject.create()
    /**
     * Names of earlier contributors, compared case-insensitively. It is only appended to, so
     * repeated setPreviousContributors calls keep adding names.
     */
    private val filterNames: MutableList<String> = ArrayList()

    /**
     * Kotlin runs initializers in declaration order, so every field above already exists when the
     * callbacks are attached.
     */
    init {
        setupObservers()
    }

    val artistId: Long?
        get() = artist.value?.id

    fun getInputArtistName() = inputArtistName

    fun getInputArtistNameLocked() = inputArtistNameLocked

    fun getInputContributorRole() = inputContributorRole

    fun getInputContributorTypeMixer() = inputContributorTypeMixer

    fun getInputContributorTypeProducer() = inputContributorTypeProducer

    fun getInputEmail() = inputEmail

    fun getInputEmailVisible() = inputEmailVisible

    fun getInputPhone() = inputPhone

    fun getInputPhoneVisible() = inputPhoneVisible

    fun getInputSpotifyOption() = inputSpotifyOption

    fun getInputSpotifyOptionEnabled() = inputSpotifyOptionEnabled

    fun getInputSpotifyProfileEnabled() = inputSpotifyProfileEnabled

    fun getInputSpotifyProfileLocked() = inputSpotifyProfileLocked

    fun getInputSpotifyProfileVisible() = inputSpotifyProfileVisible

    fun getSuggestedArtists(): LiveData<MutableList<ContributorArtistDto>> = suggestedArtists

    fun getSuggestedUsersVisible() = suggestedUsersVisible

    /**
     * Gives at most one main role, then producer and mixer. For example, Featured with Producer
     * ticked gives [featured_artist, producer]; a null or unknown button id adds no main role.
     */
    val selectedRoles: List<String>
        get() {
            val selectedRoles = ArrayList<String>()

            when (inputContributorRole.get()) {
                R.id.btnPrimaryArtist -> selectedRoles.add("primary_artist")
                R.id.btnFeaturedArtist -> selectedRoles.add("featured_artist")
                R.id.btnRemixer -> selectedRoles.add("remixer")
                else -> {
                }
            }

            if (inputContributorTypeProducer.get() == true) {
                selectedRoles.add("producer")
            }
            if (inputContributorTypeMixer.get() == true) {
                selectedRoles.add("mixer")
            }
            return selectedRoles
        }

    val isOptionEmpty get() = inputSpotifyOption.get() == BinaryOption.EMPTY

    val isOptionNo get() = inputSpotifyOption.get() == BinaryOption.NO

    val isOptionYes get() = inputSpotifyOption.get() == BinaryOption.YES

    fun getOptionsState(): MutableLiveData<OptionState> = optionsState

    fun hasArtist(): Boolean = artist.value != null

    fun getArtist(): ContributorArtistDto? = artist.value

    fun hasSpotifyArtist(): Boolean = spotifyArtist.value != null

    /**
     * Throws if isDoneEnabled ever holds null.
     */
    fun isDoneEnabled(): Boolean = isDoneEnabled.value!!

    /**
     * An unset lock counts as unlocked.
     */
    fun isArtistNameLocked(): Boolean {
        return inputArtistNameLocked.get() ?: false
    }

    /**
     * Locked only when the enabled flag is explicitly false; unset counts as enabled.
     */
    fun isSpotifyOptionLocked(): Boolean {
        return !(inputSpotifyOptionEnabled.get() ?: true)
    }

    /**
     * invalidateInputSpotifyProfileState sets the enabled flag to isOptionYes, so answering No
     * makes the profile count as locked even without the explicit lock.
     */
    fun isSpotifyProfileLocked(): Boolean {
        return (inputSpotifyProfileLocked.get() ?: false) || !(inputSpotifyProfileEnabled.get()
            ?: true)
    }

    /**
     * Cold until subscribed: loading turns on at subscription and off on completion or error.
     */
    private fun createArtist(name: String, spotifyId: String?): Observable<ContributorArtistDto> {
        val body = ContributorArtistBody(name, spotifyId)
        return apiService.createContributorArtist(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoadingSubmit.postValue(true) }
            .doOnTerminate { isLoadingSubmit.postValue(false) }
    }

    /**
     * The profile row appears once the user has answered Yes or No.
     */
    private fun invalidateHiddenStates() {
        inputSpotifyProfileVisible.set(inputSpotifyOption.get() != BinaryOption.EMPTY)
    }

    /**
     * No gives NEW_PROFILE. Yes with a profile gives PROFILE when followers is null, or
     * PROFILE_WITH_FOLLOWERS otherwise, e.g. followers 1200 sets followersCount 1200. Yes without
     * a profile, or EMPTY, stays NOT_SELECTED.
     */
    private fun invalidateInputSpotifyProfileState() {
        var result = InputFieldSpotifyState.NOT_SELECTED

        when {
            isOptionNo -> result = InputFieldSpotifyState.NEW_PROFILE
            isOptionYes && hasSpotifyArtist() -> {
                val spotifyArtist = spotifyArtist.value!!

                when (spotifyArtist.followers) {
                    null -> {
                        result = InputFieldSpotifyState.PROFILE.apply {
                            artistName = spotifyArtist.name
                        }
                    }

                    else -> {
                        result = InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS.apply {
                            artistName = spotifyArtist.name
                            followersCount = spotifyArtist.followers
                        }
                    }
                }
            }

            else -> {
                // not selected
            }
        }

        inputSpotifyProfileEnabled.set(isOptionYes)
        inputSpotifyProfileState.postValue(result)
    }

    /**
     * Null, empty and whitespace-only names all count as empty.
     */
    private fun isArtistNameEmpty(): Boolean {
        val text = inputArtistName.get()
        return text.isNullOrBlank()
    }

    /**
     * Case-insensitive, so "The Band" clashes with an earlier "the band". A null name is compared
     * as "", which clashes only with an empty earlier name.
     */
    private fun isArtistNameUnique(): Boolean {
        val text = inputArtistName.get() ?: ""

        val filtered = filterNames.filter { name ->
            name.equals(other = text, ignoreCase = true)
        }

        return filtered.isEmpty()
    }

    private fun isEmailValid(): Boolean = isValidEmail(inputEmail.get())

    private fun isPhoneValid(): Boolean = isValidPhone(inputPhone.get())

    /**
     * runBlocking bridges the suspend call on the io thread. A null body becomes an empty list,
     * which hides the suggestions. Errors go to the HttpObserver, which is registered for
     * disposal.
     */
    private fun loadSuggestedArtists() {
        val observer = HttpObserver<MutableList<ContributorArtistDto>>()

        Observable.fromCallable {
            runBlocking { apiService.getRelatedArtistsSuspend(artistRepository.getCurrentArtist().id).body().orEmpty().toMutableList() }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { artists -> suggestedUsersVisible.set(artists.isNotEmpty()) }
            .doOnNext(suggestedArtists::postValue)
            .subscribe(observer)
        addRxSubscription(observer)
    }

    /**
     * Because artist and spotifyArtist are posted, hasArtist and hasSpotifyArtist may still report
     * a selection whose replacement has not landed yet.
     */
    private fun notifyArtistNameChanged() {
        val currentName = inputArtistName.get()

        if (hasArtist() && artist.value?.name != currentName) {
            removeArtist()
        }

        if (hasSpotifyArtist() && spotifyArtist.value?.name != currentName) {
            removeSpotifyArtist()
        }
    }

    /**
     * The state goes first so the profile row's content is current before its visibility changes.
     */
    private fun onSpotifyOptionChanged() {
        invalidateInputSpotifyProfileState()
        invalidateHiddenStates()
    }

    /**
     * The observer runs after the value is stored, so the name-change check that setting the name
     * triggers sees matching names and keeps this profile. The explicit invalidate also covers the
     * case where the option was already YES and no option callback fires.
     */
    private fun onSpotifyProfileChanged(profile: SpotifyArtistDto?) {
        if (profile != null) {
            inputArtistName.set(profile.name)
            inputSpotifyOption.set(BinaryOption.YES)
        }
        invalidateInputSpotifyProfileState()
    }

    /**
     * The guard avoids posting a redundant null, which would run the spotifyArtist observer again
     * for removeSpotifyArtist.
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

    /**
     * distinctUntilChanged drops repeated values, and debounce runs the duplicate check only after
     * edits pause for 100 ms.
     */
    private fun setupObservers() {
        namePublisher.distinctUntilChanged()
            .debounce(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { validateArtistName() }
            .subscribe({}, { Timber.e(it) })

        addOnPropertyChanged(inputArtistName) {
            notifyArtistNameChanged()
            // RxJava 2 rejects null items, so a cleared name is sent as "".
            namePublisher.onNext(it.get() ?: "")
        }

        addOnPropertyChanged(inputSpotifyOption) {
            onSpotifyOptionChanged()
        }

        spotifyArtist.observeForever { profile ->
            onSpotifyProfileChanged(profile)
        }
    }

    /**
     * id and artistId both take dto.id, and the photo falls back to the Spotify image when the
     * contributor artist has none.
     */
    private fun toContributor(
        dto: ContributorArtistDto,
        email: String?,
        phone: String?,
        roles: List<String>,
        pictureUrl: String?
    ) = RBContributorModel(
        id = dto.id,
        name = dto.name,
        roles = roles,
        photoUrl = dto.image ?: pictureUrl,
        email = email,
        phone = phone,
        artistId = dto.id
    )

    /**
     * Setting NAME_EXISTS replaces the whole list, so other errors shown by save are cleared when
     * a duplicate is typed.
     */
    private fun validateArtistName() {
        // Sets NAME_EXISTS for a duplicate name and drops it from the error list once the name is
        // empty or unique again.
        if (!isArtistNameEmpty() && !isArtistNameUnique()) {
            validationErrors.set(listOf(Error.NAME_EXISTS))
        } else {
            validationErrors.get()?.takeIf { Error.NAME_EXISTS in it }
                ?.let { validationErrors.set(it - Error.NAME_EXISTS) }
        }
    }

    /**
     * Setting NO runs the option callback, which shows NEW_PROFILE and disables the profile input.
     */
    fun removeArtistData() {
        removeArtist()
        removeSpotifyArtist()
        inputSpotifyOption.set(BinaryOption.NO)
    }

    /**
     * Returns true once the request chain starts, not when it succeeds; the outcome arrives in
     * result.
     */
    fun save(): Boolean {
        val errors = validate()

        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }

        val name = inputArtistName.get()!!

        // A Spotify id is sent only when the user answered Yes, even if a profile is still held.
        val spotifyId = when {
            isOptionYes -> spotifyArtist.value?.id
            else -> null
        }

        val pictureUrl = spotifyArtist.value?.imageUrl

        val roles = selectedRoles

        val email = inputEmail.get()
        val phone = inputPhone.get()

        val observer = object : HttpObserver<RBContributorModel>() {}

        // With a chosen artist, switchIfEmpty is never subscribed and no API call is made. Without
        // one, Observable.empty completes at once and createArtist runs.
        val observable = run {
            when {
                hasArtist().not() -> Observable.empty()
                else -> Observable.just(getArtist()!!)
            }
        }.switchIfEmpty(createArtist(name, spotifyId))
            .map { dto ->
                toContributor(
                    dto = dto,
                    email = email,
                    phone = phone,
                    roles = roles,
                    pictureUrl = pictureUrl
                )
            }

        // With a reused artist the chain emits synchronously on the calling thread; a created one
        // arrives on the main thread through createArtist's observeOn.
        observable.doOnNext(result::set)
            .subscribe(observer)
        addRxSubscription(observer)

        return true
    }

    /**
     * Locks the name and Spotify inputs to the suggestion. Without a Spotify profile the option is
     * forced to No, so validate does not ask for one.
     */
    fun selectSuggestedArtist(model: ContributorArtistDto) {
        val spotifyProfile = model.spotifyProfile

        // postValue applies on a later main-thread pass, so hasArtist() and hasSpotifyArtist()
        // still report the old values for the rest of this call while the set calls take effect
        // at once. The name is set first so that the values posted here are the last ones posted.
        inputArtistName.set(model.name)
        artist.postValue(model)
        spotifyArtist.postValue(spotifyProfile)
        inputArtistNameLocked.set(true)
        inputSpotifyOptionEnabled.set(false)
        if (spotifyProfile == null) {
            inputSpotifyOption.set(BinaryOption.NO)
        }
        inputSpotifyProfileLocked.set(true)
    }

    /**
     * A contributor listed as both primary artist and remixer counts only toward primaryCount.
     */
    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var primaryCount = 0
        var remixCount = 0

        for (contributor in contributors) {
            if (contributor.roles.contains("primary_artist")) {
                primaryCount += 1
            } else if (contributor.roles.contains("remixer")) {
                remixCount += 1
            }

            filterNames.add(contributor.name)
        }

        // Leaves optionsState unset when the limit does not apply.
        if (RBTrackValidator.isArtistAddLimitEnabled(primaryCount, remixCount)) {
            optionsState.postValue(OptionState(false, true, false))
        }
    }

    /**
     * Posts both values, so the matching-name checks run against the new selection once the posts
     * land.
     */
    fun setSpotifyProfile(artist: ContributorArtistDto, spotifyArtist: SpotifyArtistDto) {
        this.artist.postValue(artist)
        this.spotifyArtist.postValue(spotifyArtist)
    }

    fun setSpotifyProfile(model: SpotifyArtistDto) {
        spotifyArtist.postValue(model)
    }

    /**
     * Suggestions load 500 ms after this call, on the timer's default scheduler. This subscription
     * is not added to addRxSubscription.
     */
    fun setup() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
            .doOnNext { loadSuggestedArtists() }
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Clearing the name triggers notifyArtistNameChanged, which drops any chosen artist and
     * Spotify profile whose name is non-null. The Spotify option keeps its current value.
     */
    fun unSelectSuggestedArtist() {
        inputArtistName.set(null)
        inputArtistNameLocked.set(false)
        inputSpotifyOptionEnabled.set(true)
        inputSpotifyProfileLocked.set(false)
    }

    /**
     * Checks that the UI has locked are skipped, and phone and email are checked only when
     * exists() reports a value. For example, Remixer with an empty unlocked name and no Spotify
     * answer gives [EMPTY_NAME, EMPTY_OPTION].
     */
    fun validate(): List<Error> {
        val errors = mutableListOf<Error>()

        if (selectedRoles.isEmpty()) {
            errors.add(Error.EMPTY_ROLE)
        }
        if (isArtistNameLocked() == false && isArtistNameEmpty()) {
            errors.add(Error.EMPTY_NAME)
        }
        if (isArtistNameUnique().not()) {
            errors.add(Error.NAME_EXISTS)
        }
        if (isSpotifyOptionLocked().not() && isOptionEmpty) {
            errors.add(Error.EMPTY_OPTION)
        }
        if (isSpotifyProfileLocked().not() && isOptionYes && hasSpotifyArtist().not()) {
            errors.add(Error.EMPTY_SPOTIFY_PROFILE)
        }
        if (inputPhone.get().exists() && isPhoneValid().not()) {
            errors.add(Error.INVALID_PHONE)
        }
        if (inputEmail.get().exists() && isEmailValid().not()) {
            errors.add(Error.INVALID_EMAIL)
        }

        return errors
    }
}
