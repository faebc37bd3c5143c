/*
 * Backs the contributor form of the release builder, holding role, name, contact and
 * Spotify-profile input in data-binding fields and LiveData, then checking it and turning it into
 * an RBContributorModel. Each edit to the name first drops artist or Spotify data whose name no
 * longer matches, then goes through a debounced subject that flags names already used by earlier
 * contributors. Spotify option and profile changes both recompute inputSpotifyProfileState and the
 * field's enabled and visible flags. save runs validate and either reuses the selected artist or
 * creates one through the API, and puts the built contributor in result. setPreviousContributors
 * supplies the names used for duplicate checks, so it has to run before those checks mean
 * anything.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ContributorArtistBodyModel
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.exists
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.binders.BinaryOption
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackValidator
import io.amuse.android.util.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RBContributorViewModel(
    private val artistRepository: ArtistRepository,
    private val apiService: ApiService
) : BaseViewModel() {

    /**
     * Selected existing artist; when non-null, save reuses it instead of calling the API, and it
     * is cleared once the name field stops matching its name.
     */
    private val artist = MutableLiveData<ContributorArtistModel?>()
    /**
     * Observed forever in setupObservers, so every posted value, including null, runs
     * onSpotifyProfileChanged.
     */
    private val spotifyArtist = MutableLiveData<SpotifyArtistModel?>()
    private val suggestedArtists = MutableLiveData<List<ContributorArtistModel>>()


    /**
     * Holds a view id, which getSelectedRoles maps to a role string; any other id, or null, gives
     * no main role.
     */
    val inputContributorRole = ObservableField<Int>()
    val inputArtistName = ObservableField<String?>("")
    val inputEmail = ObservableField<String>()
    val inputPhone = ObservableField<String>()
    /**
     * Starts EMPTY, so validate reports EMPTY_OPTION until a choice is made, unless the option is
     * disabled.
     */
    val inputSpotifyOption = ObservableField<BinaryOption>(BinaryOption.EMPTY)
    val inputContributorTypeProducer = ObservableField<Boolean>()
    val inputContributorTypeMixer = ObservableField<Boolean>()
    val inputSpotifyProfileState = MutableLiveData(InputFieldSpotifyState.NOT_SELECTED)


    /**
     * Posted only by setPreviousContributors, and only when the add limit applies.
     */
    val optionsState = MutableLiveData<OptionState>()

    /**
     * Set when a suggested artist is chosen; validate then skips EMPTY_NAME.
     */
    val inputArtistNameLocked = ObservableField<Boolean>()
    val inputSpotifyProfileLocked = ObservableField<Boolean>()

    /**
     * Read inverted by isSpotifyOptionLocked and isSpotifyProfileLocked, where null counts as
     * enabled.
     */
    val inputSpotifyOptionEnabled = ObservableField(true)
    val inputSpotifyProfileEnabled = ObservableField(true)
    val inputSpotifyProfileVisible = ObservableField(false)
    val inputEmailVisible = ObservableField(false)
    val inputPhoneVisible = ObservableField(false)
    val suggestedUsersVisible = ObservableField(false)


    /**
     * save sets the whole list of failed checks here, while validateArtistName adds or removes
     * only NAME_EXISTS.
     */
    val validationErrors = ObservableField<List<Error>>()
    val isDoneEnabled = MutableLiveData(true)
    val isLoadingSubmit = MutableLiveData(false)


    val result = ObservableField<RBContributorModel?>()


    /**
     * Carries each name edit to the debounced duplicate check; a null name is sent as an empty
     * string.
     */
    private val namePublisher: PublishSubject<String> = PublishSubject.create()
    /**
     * Earlier contributors' names, compared case-insensitively, so "ann" clashes with "Ann".
     */
    private val filterNames = ArrayList<String>()


    init {
        setupObservers()
    }

    private fun setupObservers() {
        // Consecutive equal names are dropped and validation runs only once the name has been
        // stable for 100 ms, so typing "Ann" quickly checks once.
        namePublisher
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                validateArtistName()
            }
            .subscribe()

        // Stale artist data is removed synchronously before the delayed duplicate check is queued.
        inputArtistName.addOnPropertyChanged {
            notifyArtistNameChanged()
            namePublisher.onNext(it.get() ?: "")
        }
        inputSpotifyOption.addOnPropertyChanged { onSpotifyOptionChanged() }
        spotifyArtist.observeForever { onSpotifyProfileChanged(it) }
    }


    /**
     * Loads suggestions after a 500 ms delay on the timer's default scheduler.
     */
    fun setup() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnNext { loadSuggestedArtists() }
            .subscribe()
    }

    /**
     * A contributor with both primary_artist and remixer counts only as a primary artist, because
     * the when takes the first match. Every name is appended, so calling this twice adds the names
     * twice.
     */
    fun setPreviousContributors(contributors: List<RBContributorModel>) {
        var primaryArtistCount = 0
        var remixerCount = 0
        contributors.forEach {
            when {
                it.roles.contains("primary_artist") -> {
                    primaryArtistCount += 1
                }
                it.roles.contains("remixer") -> {
                    remixerCount += 1
                }
            }
            filterNames.add(it.name)
        }

        val isAddLimitEnabled = RBTrackValidator.isArtistAddLimitEnabled(primaryArtistCount, remixerCount)
        if (isAddLimitEnabled) {
            // (false, true, false) leaves only the featured role enabled.
            optionsState.postValue(OptionState(false, true, false))
        }

    }

    /**
     * Returns at most one main role followed by producer and mixer, so featured plus producer
     * gives ["featured_artist", "producer"].
     */
    fun getSelectedRoles(): List<String> {
        val result = ArrayList<String>()
        when (inputContributorRole.get()) {
            R.id.contributor_role_primary -> "primary_artist"
            R.id.contributor_role_featured -> "featured_artist"
            R.id.contributor_role_remixer -> "remixer"
            else -> null
        }?.let { result.add(it) }

        if (inputContributorTypeProducer.get() == true) {
            result.add("producer")
        }

        if (inputContributorTypeMixer.get() == true) {
            result.add("mixer")
        }
        return result
    }

    fun isArtistNameLocked(): Boolean {
        return inputArtistNameLocked.get() ?: false
    }

    fun isSpotifyOptionLocked(): Boolean {
        return !(inputSpotifyOptionEnabled.get() ?: true)
    }

    /**
     * Option NO disables the profile field in invalidateInputSpotifyProfileState, so this returns
     * true and validate skips EMPTY_SPOTIFY_PROFILE.
     */
    fun isSpotifyProfileLocked(): Boolean {
        val isOptionLocked = inputSpotifyProfileLocked.get() ?: false
        val isOptionReadonly = !(inputSpotifyProfileEnabled.get() ?: true)
        return isOptionLocked || isOptionReadonly
    }

    fun isOptionYes(): Boolean {
        return inputSpotifyOption.get() == BinaryOption.YES
    }

    fun isOptionNo(): Boolean {
        return inputSpotifyOption.get() == BinaryOption.NO
    }

    fun isOptionEmpty(): Boolean {
        return inputSpotifyOption.get() == BinaryOption.EMPTY
    }


    private fun isArtistNameEmpty(): Boolean {
        return inputArtistName.get().isNullOrBlank()
    }

    private fun isArtistNameUnique(): Boolean {
        val name = inputArtistName.get() ?: ""
        return filterNames.none { it.equals(name, ignoreCase = true) }
    }

    /**
     * Starts true; the !! throws if the value is ever null.
     */
    fun isDoneEnabledValue(): Boolean {
        return isDoneEnabled.value!!
    }


    /**
     * The name is set before the posts, so the name listener still compares against the previous
     * artist. Once posted, a non-null profile reaches onSpotifyProfileChanged, which sets option
     * YES; a null profile forces NO here instead.
     */
    fun selectSuggestedArtist(model: ContributorArtistModel) {
        val contributorArtist = model
        val androidSpotifyProfile = model.getSpotifyProfile()



        inputArtistName.set(contributorArtist.name)

        artist.postValue(contributorArtist)
        spotifyArtist.postValue(androidSpotifyProfile)


        inputArtistNameLocked.set(true)

        inputSpotifyOptionEnabled.set(false)
        if (androidSpotifyProfile == null) {
            inputSpotifyOption.set(BinaryOption.NO)
        }

        inputSpotifyProfileLocked.set(true)
    }

    /**
     * The null name makes notifyArtistNameChanged remove the artist and profile; the Spotify
     * option keeps its value.
     */
    fun unSelectSuggestedArtist() {
        inputArtistName.set(null)
        inputArtistNameLocked.set(false)
        inputSpotifyOptionEnabled.set(true)
        inputSpotifyProfileLocked.set(false)
    }

    fun setSpotifyProfile(
        contributorArtist: ContributorArtistModel,
        spotifyProfile: SpotifyArtistModel
    ) {
        // The artist is queued before the profile, so when the profile observer copies its name
        // into the name field, the name check compares it with this artist.
        artist.postValue(contributorArtist)
        spotifyArtist.postValue(spotifyProfile)
    }

    fun setSpotifyProfile(model: SpotifyArtistModel) {
        spotifyArtist.postValue(model)
    }

    fun removeArtistData() {
        removeArtist()
        removeSpotifyArtist()
        // NO makes the profile state NEW_PROFILE and disables the profile field.
        inputSpotifyOption.set(BinaryOption.NO)
    }


    private fun onSpotifyProfileChanged(model: SpotifyArtistModel?) {
        if (model != null) {
            // Setting the name can remove an artist whose name differs from the profile's name.
            inputArtistName.set(model.name)
            inputSpotifyOption.set(BinaryOption.YES)
        }
        invalidateInputSpotifyProfileState()
    }

    private fun onSpotifyOptionChanged() {
        invalidateInputSpotifyProfileState()
        invalidateHiddenStates()
    }

    private fun notifyArtistNameChanged() {
        val currentInputName = inputArtistName.get()
        // Data belongs to previous selected artist, therefore it should be removed.
        if (hasArtist() && getArtist()?.name != currentInputName) {
            removeArtist()
        }
        if (hasSpotifyArtist() && spotifyArtist.value?.name != currentInputName) {
            removeSpotifyArtist()
        }
    }

    private fun validateArtistName() {
        // Sets NAME_EXISTS for a duplicate name and removes it again once the name is unique or
        // empty.
        if (!isArtistNameEmpty() && !isArtistNameUnique()) {
            // Replaces any other errors in the list with this single one.
            validationErrors.set(listOf(Error.NAME_EXISTS))
        } else if (validationErrors.get()?.contains(Error.NAME_EXISTS) == true) {
            validationErrors.set(validationErrors.get()?.minus(Error.NAME_EXISTS))
        }
    }


    private fun invalidateHiddenStates() {
        inputSpotifyProfileVisible.set(!isOptionEmpty())
    }

    /**
     * NO gives NEW_PROFILE whatever profile is held; EMPTY, or YES without a profile, gives
     * NOT_SELECTED; YES with a profile gives PROFILE_WITH_FOLLOWERS when followers is non-null,
     * else PROFILE. apply writes onto the enum constant itself, so its fields hold the values from
     * the latest call.
     */
    private fun invalidateInputSpotifyProfileState() {
        val androidSpotifyProfile = spotifyArtist.value

        val state = if (isOptionNo()) {
            InputFieldSpotifyState.NEW_PROFILE
        } else if (!isOptionYes() || androidSpotifyProfile == null) {
            InputFieldSpotifyState.NOT_SELECTED
        } else if (androidSpotifyProfile.followers != null) {
            InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS.apply {
                this.artistName = androidSpotifyProfile.name
                this.followersCount = androidSpotifyProfile.followers
            }
        } else {
            InputFieldSpotifyState.PROFILE.apply {
                this.artistName = androidSpotifyProfile.name
            }
        }

        // The profile field is enabled only while the option is YES.
        inputSpotifyProfileEnabled.set(isOptionYes())
        inputSpotifyProfileState.postValue(state)
    }

    fun getSuggestedArtists(): LiveData<List<ContributorArtistModel>> {
        return suggestedArtists
    }

    fun getArtist(): ContributorArtistModel? {
        return artist.value
    }

    fun hasArtist(): Boolean {
        return artist.value != null
    }

    fun hasSpotifyArtist(): Boolean {
        return spotifyArtist.value != null
    }

    private fun removeArtist() {
        // Skips the post when already null, so observers get no extra null.
        if (hasArtist())
            artist.postValue(null)
    }

    private fun removeSpotifyArtist() {
        if (hasSpotifyArtist()) {
            spotifyArtist.postValue(null)
        }
    }


    fun getArtistId(): Long? {
        return artist.value?.id
    }
    private fun isPhoneValid(): Boolean {
        return StringUtils.isValidPhone(inputPhone.get())
    }

    private fun isEmailValid(): Boolean {
        return StringUtils.isValidEmail(inputEmail.get())
    }


    /**
     * Collects every failed check rather than stopping at the first; no role, an empty name and an
     * empty option give [EMPTY_ROLE, EMPTY_NAME, EMPTY_OPTION]. Phone and email are checked only
     * when exists reports a value.
     */
    fun validate(): List<Error> {
        val result = ArrayList<Error>()


        if (getSelectedRoles().isEmpty()) {
            result.add(Error.EMPTY_ROLE)
        }
        if (!isArtistNameLocked() && isArtistNameEmpty()) {
            result.add(Error.EMPTY_NAME)
        }
        // Checked even when the name is locked to a suggested artist.
        if (!isArtistNameUnique()) {
            result.add(Error.NAME_EXISTS)
        }
        if (!isSpotifyOptionLocked() && isOptionEmpty()) {
            result.add(Error.EMPTY_OPTION)
        }
        if (!isSpotifyProfileLocked() && isOptionYes() && !hasSpotifyArtist()) {
            result.add(Error.EMPTY_SPOTIFY_PROFILE)
        }
        if (exists(inputPhone.get()) && !isPhoneValid()) {
            result.add(Error.INVALID_PHONE)
        }
        if (exists(inputEmail.get()) && !isEmailValid()) {
            result.add(Error.INVALID_EMAIL)
        }
        return result
    }

    /**
     * Returns true once the request is started; the contributor arrives later in result. Returns
     * false after setting the errors.
     */
    fun save(): Boolean {
        val errors = validate()
        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }

        // validate rejects an empty name unless the name field is locked.
        val name = inputArtistName.get()!!
        // The Spotify id is sent only for option YES, while the image is taken whatever the
        // option.
        val spotifyId = if (isOptionYes()) spotifyArtist.value?.id else null
        val spotifyImage = spotifyArtist.value?.imageUrl
        val roles = getSelectedRoles()
        val email = inputEmail.get()
        val phone = inputPhone.get()

        // An already known artist is reused, otherwise a new one is created first.
        val saveArtistObservable = if (hasArtist()) {
            Observable.just(getArtist()!!)
        } else {
            Observable.empty()
        }


        val observer = object : HttpObserver<RBContributorModel>() {}
        // createArtist builds its observable here, but switchIfEmpty subscribes to it only when no
        // artist is held, so a known artist makes no API call.
        saveArtistObservable
            .switchIfEmpty(createArtist(name, spotifyId))
            .map { toContributor(it, email, phone, roles, spotifyImage) }
            .doOnNext { result.set(it) }
            .subscribe(observer)


        addSubscription(observer)

        return true
    }

    internal fun toContributor(
        model: ContributorArtistModel,
        email: String?,
        phone: String?,
        roles: List<String>,
        spotifyImage: String?
    ): RBContributorModel {
        // The artist's own image is preferred over the Spotify one.
        val image = model.getImage() ?: spotifyImage
        return RBContributorModel(model.id, model.name, roles, image, email, phone, null, null, model.id)
    }

    /**
     * isLoadingSubmit turns true on subscribe and false on completion or error; a null response
     * makes the !! throw, and that error reaches the subscriber.
     */
    private fun createArtist(name: String, spotifyId: String?): Observable<ContributorArtistModel> {
        return apiService
            .createContributorArtist(ContributorArtistBodyModel(name, spotifyId))
            .map { it!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoadingSubmit.postValue(true)
            }
            .doOnTerminate {
                isLoadingSubmit.postValue(false)
            }
    }

    private fun loadSuggestedArtists() {
        val observer = HttpObserver<List<ContributorArtistModel>>()

        artistRepository.getRelatedArtists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Visibility is set before the list is posted, and stays false for an empty list.
                suggestedUsersVisible.set(it.isNotEmpty())
            }
            .doOnNext {
                suggestedArtists.postValue(it)
            }
            .subscribe(observer)

        addSubscription(observer)
    }


    /**
     * Listed in the order validate adds them.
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
     * Compared by its three flags; for (false, true, false) hashCode gives 0, then 31*0+1 = 1,
     * then 31*1+0 = 31.
     */
    class OptionState(
        val isPrimaryEnabled: Boolean,
        val isFeaturedEnabled: Boolean,
        val isRemixerEnabled: Boolean
    ) {
        override fun hashCode(): Int {
            var result = if (isPrimaryEnabled) 1 else 0
            result = 31 * result + if (isFeaturedEnabled) 1 else 0
            result = 31 * result + if (isRemixerEnabled) 1 else 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OptionState

            if (isPrimaryEnabled != other.isPrimaryEnabled) return false
            if (isFeaturedEnabled != other.isFeaturedEnabled) return false
            if (isRemixerEnabled != other.isRemixerEnabled) return false

            return true
        }

        override fun toString(): String {
            return "OptionState(isPrimaryEnabled=$isPrimaryEnabled, isFeaturedEnabled=$isFeaturedEnabled, isRemixerEnabled=$isRemixerEnabled)"
        }

    }

}
