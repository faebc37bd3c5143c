/*
 * Drives the release-builder screen by keeping one mutable release draft in `state` and mirroring
 * its values into observable fields and LiveData for the UI. On creation it restores the draft
 * from JSON in the view-model preferences, or builds a default one, while loading user, artist,
 * store and earlier track data in the background. Each setter writes `state` first and then
 * refreshes the matching display field, so `state` must be set before any setter runs. Validation
 * runs in stages: `validateDetails`, then `validateDistributionInfo`, which leads to
 * `confirmRelease`, and finally `submit`, which turns the draft into a `ReleaseBody` and posts it
 * through `ApiService`. Errors go out through `validationError`, and the submit outcome goes out
 * through `releaseSubmitResult`.
 */
package io.amuse.android.presentation.screens.release_builder.release

import android.app.Application
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getViewModelState
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.RelatedUserRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.track_info.TrackInfoDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.request_body.release.ReleaseBody
import io.amuse.android.data.services.file_transfer.cover_art.CoverArtFileTransferService
import io.amuse.android.domain.interactors.store.GetStoresUseCase
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.release_builder.RBDateCalculator
import io.amuse.android.presentation.screens.release_builder.RBModelMapper
import io.amuse.android.presentation.screens.release_builder.RBNameValidator
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.ReleaseError.ARTIST_ID_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_COVERART_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_GENRE_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_MODEL_PARSING
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_NAME_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_NAME_SPECIAL_CHAR
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_NAME_SPECIAL_WORD
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_NAME_SPECIAL_WORD_END
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_ORIGINAL_DATE_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_ORIGINAL_DATE_QUESTION_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_SPLITS_INVALID
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_STORES_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_TITLE_LANGUAGE_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_TRACKS_EMPTY
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_TRACKS_INCOMPLETE
import io.amuse.android.presentation.screens.release_builder.ReleaseError.RELEASE_TRACKS_ISRC_REUSE
import io.amuse.android.presentation.screens.release_builder.TrackError.TRACK_FILE_EMPTY
import io.amuse.android.presentation.screens.release_builder.TrackError.TRACK_NAME_EMPTY
import io.amuse.android.presentation.screens.release_builder.TrackError.TRACK_TITLE_LANGUAGE_EMPTY
import io.amuse.android.presentation.screens.release_builder.UtilsRB
import io.amuse.android.presentation.screens.release_builder.dialogs.RBReleaseConfirmModel
import io.amuse.android.presentation.screens.release_builder.release.ReleaseSubmitResult.ERROR
import io.amuse.android.presentation.screens.release_builder.release.ReleaseSubmitResult.SUCCESS
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setUpdate
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber
import okhttp3.ResponseBody

class RBReleaseViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val releaseRepository: ReleaseRepository,
    private val relatedUserRepository: RelatedUserRepository,
    private val preferenceRepository: PreferenceRepository,
    private val preferenceHelper: PreferenceHelper,
    private val uploadService: CoverArtFileTransferService,
    private val getStoresUseCase: GetStoresUseCase,
    private val apiService: ApiService,
    private val dateCalculator: RBDateCalculator,
) : BaseViewModel(application) {

    /**
     * Shared busy flag for the user, artist, related-user and store loads; each load sets it on
     * subscribe and clears it on terminate.
     */
    val isLoading = ObservableField(false)

    /**
     * The release draft that every setter and validator reads and writes; `createOrRestoreState`
     * sets it in `init`, and reading it before then throws `UninitializedPropertyAccessException`.
     */
    lateinit var state: RBReleaseModel
    /**
     * Tracks from earlier releases, filled by `loadData`, used as the default comparison list for
     * the ISRC reuse check.
     */
    private var previousTracks: List<TrackInfoDto> = emptyList()

    /**
     * True while the create-release request is in flight; it is set with `postValue`, so updates
     * arrive on the main thread later.
     */
    val isReleaseSubmitLoading = MutableLiveData(false)


    // Inputs below

    val labelReleaseTitle = ObservableField<String>()
    val labelReleaseSubtitle = ObservableField<String>()

    val inputReleaseName = ObservableField<String>()
    /**
     * Holds the latest result of the debounced release-name check, or null when the name passes.
     */
    private val _inputReleaseNameError = MutableLiveData<ReleaseError?>()
    val inputReleaseNameError: LiveData<ReleaseError?>
        get() = _inputReleaseNameError
    val inputReleaseTitleLanguage = ObservableField<String?>()
    val inputGenre = ObservableField<String?>()
    val inputLabelName = ObservableField<String?>()

    val inputMusicStores = ObservableField<String?>()
    val inputCountries = ObservableField<String?>()

    val inputReleaseDate = ObservableField<String>()
    val inputOriginalReleaseDateQuestion = ObservableField<String?>()
    val inputOriginalReleaseDateVisibility = ObservableField<Boolean>()
    val inputOriginalReleaseDate = ObservableField<String?>()
    val inputPreSave = ObservableField<Boolean>()

    val observableTracks = MutableLiveData<List<RBTrackModel>>()

    private val _validationError = MutableLiveData<ReleaseError?>()
    val validationError: LiveData<ReleaseError?>
        get() = _validationError
    val releaseConfirm = ObservableField<RBReleaseConfirmModel>()
    val releaseSubmitResult = ObservableField<ReleaseSubmitResult>()

    private val releaseNamePublisher = PublishSubject.create<String>()

    private var userData = MutableLiveData<Pair<UserDto, ArtistDto>>()
    /**
     * Tier stream from the user repository; `invalidateStores` and `confirmRelease` read its
     * current value, while other checks call `getUserTier()` instead.
     */
    var tier: LiveData<Tier?> =
        userRepository.getUserTierLiveData()
        private set
    private val releaseNameValidator = RBNameValidator()
    private val modelConverter: RBModelMapper =
        RBModelMapper()

    /**
     * Listeners are registered first, then the background loads start, and the draft is created
     * last; the subscriptions deliver on the main thread, so their callbacks run after `init` has
     * returned and `state` is set.
     */
    init {
        setupListeners()
        loadData()
        loadRemoteData()
        createOrRestoreState()
    }

    private fun createOrRestoreState() {
        // The draft is kept as a JSON string under "state_release", the same key `saveState`
        // writes.
        val viewModelState = getViewModelState()

        val modelJson: String = viewModelState.getString(
            "state_release", ""
        ) as String

        // An empty string means no draft has been saved, so parsing is skipped and a default draft
        // is built.
        if (modelJson.isNotEmpty()) {
            try {
                Gson()
                    .fromJson(
                        modelJson,
                        RBReleaseModel::class.java
                    )
                    .also {
                        // Gson can return null for blank JSON, so `state` is only assigned when a
                        // model comes back.
                        if (it != null) state = it
                    }
            } catch (e: JsonParseException) {
                // Left unset, so the default release below is used.
            }
        }

        // Covers every path where nothing was restored: no saved JSON, null from Gson, or a parse
        // exception.
        if (!this::state.isInitialized) {
            state = createDefaultRelease()
        }
    }

    /**
     * Serialises the whole draft with Gson under the key that `createOrRestoreState` reads back.
     */
    fun saveState() = getViewModelState()
        .edit {
            putString(
                "state_release",
                Gson().toJson(
                    state,
                    RBReleaseModel::class.java
                )
            )
        }

    fun setupExtras(
        arguments: Bundle?,
        savedInstanceState: Bundle?
    ) {
        // Pushes the current draft into every bound field; the bundle arguments play no part in
        // the result.
        restoreObservableFields(state)
    }

    private fun setupDefaultReleaseStores(stores: List<Store>) {
        val currentUser = userRepository.currentUserNonObservable

        // Only for users who are not upgraded and have no exclusions yet: the ids of every active
        // store are written into `unselectedStoreIds`, and the store label is refreshed.
        if (!currentUser.isUpgraded &&
            state.unselectedStoreIds.isEmpty()
        ) {
            stores
                .filter { it.active }
                .map { it.id.toInt() }
                .also { setExcludedStoreIds(it) }
        }
    }

    /**
     * Re-applies each draft value through its setter so that `state` and the display fields agree,
     * and then starts a store load.
     */
    private fun restoreObservableFields(model: RBReleaseModel) {
        state = model
        
        inputReleaseName.setUpdate(model.releaseName)
        setReleaseTitleLanguage(model.releaseTitleLanguage)
        setGenre(model.genre)
        inputLabelName.set(model.labelName)

        // Publishes the same track list instance that `state` holds.
        observableTracks.value = model.tracks

        setExcludedStoreIds(model.unselectedStoreIds.toList())
        setExcludedCountries(model.unselectedCountries.toList())

        setReleaseDate(
            model.releaseDate,
            model.minReleaseDate,
            model.maxReleaseDate
        )

        setOriginalReleaseDate(model.originalReleaseDate)
        setPreSaveEnabled(model.includePreSaveLink)
        setupStores()
    }

    private fun createDefaultRelease(): RBReleaseModel {
        // Builds a fresh draft with fast lane off, the tier-based suggested, minimum and maximum
        // release dates, and one empty track so the track list never starts empty.
        val originalReleaseDateMin = UtilsRB.generateMinOriginalReleaseDate()
        val originalReleaseDateMax = UtilsRB.generateMaxOriginalDate()

        val releaseDateSuggested =
            dateCalculator.suggestedDate(isFastLaneEnabled = false, tier = getUserTier())
        val releaseDateMin = dateCalculator.minDate(isFastLaneEnabled = false, tier = getUserTier())
        val releaseDateMax = dateCalculator.maxDate()

        return RBReleaseModel(
            originalReleaseDateMin = originalReleaseDateMin,
            originalReleaseDateMax = originalReleaseDateMax,
            releaseDate = releaseDateSuggested,
            minReleaseDate = releaseDateMin,
            maxReleaseDate = releaseDateMax,
        ).also {
            it.addTrack(RBTrackModel())
        }
    }

    private fun setupListeners() {
        // Release-name checks are rate-limited: identical consecutive names are dropped, and
        // validation runs only after the name has been still for `RELEASE_NAME_DEBOUNCE`
        // milliseconds.
        releaseNamePublisher
            .distinctUntilChanged()
            .debounce(
                RELEASE_NAME_DEBOUNCE,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map {
                // Pairs a flag for whether an error exists with the error itself, so the
                // main-thread step can show it or clear it.
                validateReleaseNameError().let { error -> (error != null) to error }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (indicate, error) ->
                state.invalidateTrackNames()
                // Track names are invalidated on every check, because for singles the release name
                // also takes part in track-level comparisons such as the ISRC check.
                _inputReleaseNameError.value = if (indicate) error else null
            }
            .subscribe({}, { Timber.e(it) })

        // Each edit updates the header label and `state.releaseName` straight away, then feeds the
        // debounced validator; a null value is sent as an empty string.
        inputReleaseName.addOnPropertyChanged {
            val releaseTitle = it.get()

            setReleaseTitle(releaseTitle)
            releaseNamePublisher.onNext(releaseTitle ?: "")
        }

        inputLabelName.addOnPropertyChanged {
            setLabelName(it.get())
        }

        // Every new user/artist pair sets the subtitle to the artist's name.
        userData.observeForever {
            setReleaseSubtitle(it.second.name)
        }
    }


    private fun setReleaseTitle(value: String?) {
        // Normalises whitespace before storing it, for example "  My   Song " becomes "My Song"; a
        // null value stays null in `state`.
        val releaseTitle = value
            ?.trim()
            ?.replace(" +".toRegex(), " ")
            .also { state.releaseName = it }
        
        // A null or empty title shows the "untitled release" text instead.
        labelReleaseTitle.set(
            if (releaseTitle.isNullOrEmpty())
                getResString(R.string.release_create_lbl_untitled_release)
            else
                releaseTitle
        )
    }

    private fun setReleaseSubtitle(value: String?) {
        val releaseSubtitle = String.format(
            getResString(R.string.release_create_lbl_release_by),
            value ?: ""
        )
        labelReleaseSubtitle.set(releaseSubtitle)
    }

    /**
     * True only for FREE tier when at least one track has more than one split entry.
     */
    fun hasAddedSplitsWithFee(): Boolean {
        val tier = getUserTier()
        return tier == Tier.FREE && state.tracks.firstOrNull { it.splits.size > 1 } != null
    }

    fun setReleaseTitleLanguage(value: RBRLanguageModel?) {
        state.releaseTitleLanguage = value
        invalidateReleaseTitleLanguageField()
    }

    /**
     * The date, its bounds and the formatted display text are always updated together, so the
     * picker limits match the shown date.
     */
    fun setReleaseDate(date: Date, minDate: Date, maxDate: Date) {
        state.releaseDate = date
        state.minReleaseDate = minDate
        state.maxReleaseDate = maxDate
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(date))
    }

    /**
     * Answering no clears any original release date, which also refreshes the question text;
     * answering yes only refreshes the question and makes the date input visible.
     */
    fun setOriginalReleaseDateQuestion(value: Boolean) {
        state.originalReleaseDateQuestion = value

        if (!value) {
            setOriginalReleaseDate()
        } else {
            invalidateOriginalQuestionField()
        }
    }

    /**
     * With the default null argument this clears the original date and hides its input when the
     * question is not answered yes.
     */
    fun setOriginalReleaseDate(date: Date? = null) {
        state.originalReleaseDate = date
        invalidateOriginalReleaseDateField()
        invalidateOriginalQuestionField()
    }

    fun setGenre(value: Genre?) {
        state.genre = value
        inputGenre.set(value?.name)
    }

    /**
     * Replaces the exclusion set instead of merging into it, then recomputes the "selected of
     * total" label.
     */
    fun setExcludedStoreIds(disabledStoreIds: List<Int>) {
        state.unselectedStoreIds.clear()
        state.unselectedStoreIds.addAll(disabledStoreIds)
        invalidateExcludedStoresField()
    }

    fun setExcludedCountries(disabledMusicStores: List<String>) {
        state.unselectedCountries.clear()
        state.unselectedCountries.addAll(disabledMusicStores)
        invalidateExcludedCountriesField()
    }

    fun setCoverArtFileName(fileName: String?) {
        state.coverArtFilename = fileName
    }

    private fun setLabelName(name: String?) {
        state.labelName = name
    }

    fun setPreSaveEnabled(enabled: Boolean) {
        state.includePreSaveLink = enabled
        inputPreSave.set(enabled)
    }

    /**
     * Flags the first track whose splits fail, storing its zero-based index on the error; for
     * example, if the second track fails, `trackIndex` is 1.
     */
    fun validateSplits(): Boolean {
        state.tracks
            .indexOfFirst { !it.isSplitsValid }
            .takeIf { it > -1 }
            ?.let {
                // The message id and track index are written onto the shared enum constant, and
                // observers read them from it.
                val error = RELEASE_SPLITS_INVALID.apply {
                    messageId = R.string.release_track_splits_error
                    trackIndex = it
                }
                _validationError.value = error
                return false
            }

        return true
    }

    fun addTrack(element: RBTrackModel) {
        state.addTrack(element)
    }

    fun removeTrack(index: Int) {
        state.removeTrack(index)
    }

    fun swapTrack(from: Int, to: Int) {
        state.swapTracks(from, to)
    }

    fun updateTrack(index: Int, track: RBTrackModel) {
        state.updateTrack(index, track)
    }

    /**
     * Any running transfer is cancelled before the new file is placed in slot 0 and started, so
     * only the latest chosen cover art uploads.
     */
    fun uploadCoverArt(file: File) {
        uploadService.apply {
            cancel()
            setFile(0, file)
            start()
        }
    }

    private fun invalidateOriginalReleaseDateField() = inputOriginalReleaseDate.set(
        state.originalReleaseDate?.let(UtilsRB.releaseDateFormatter::format)
    )

    private fun invalidateReleaseTitleLanguageField() = inputReleaseTitleLanguage.set(
        state.releaseTitleLanguage?.localizedName
            ?: getResString(R.string.release_create_lbl_language_empty)
    )

    /**
     * The question is three-state: true shows "yes" with the date input, false shows "no", and
     * null means unanswered and shows no text.
     */
    private fun invalidateOriginalQuestionField() = when (state.originalReleaseDateQuestion) {
        true -> {
            inputOriginalReleaseDateQuestion.set(getResString(R.string.core_btn_yes))
            inputOriginalReleaseDateVisibility.set(true)
        }
        false -> {
            inputOriginalReleaseDateQuestion.set(getResString(R.string.core_btn_no))
            inputOriginalReleaseDateVisibility.set(false)
        }
        else -> {
            inputOriginalReleaseDateQuestion.set(null)
            inputOriginalReleaseDateVisibility.set(false)
        }
    }

    /**
     * Counts both unselected and disabled countries; 0 shows the "all available" text, and 5
     * passes 5 into the "excluded" format string.
     */
    private fun invalidateExcludedCountriesField() = inputCountries.set(
        state
            .unselectedAndDisabledCountries
            .size
            .takeIf { it > 0 }
            ?.let { count ->
                String.format(
                    getResString(R.string.release_create_lbl_music_countries_excluded),
                    count
                )
            }
            ?: getResString(R.string.release_create_lbl_countries_all_available)
    )

    /**
     * For example, with 20 stores in total and 3 unselected, the label is formatted with 17 and
     * 20.
     */
    private fun invalidateExcludedStoresField() {
        val totalStores = getStoresUseCase.count
        val selectedStores = totalStores - state.unselectedStoreIds.size
        val storeCountLabel = String.format(
            getResString(R.string.rb_release_lbl_stores_count),
            selectedStores,
            totalStores
        )

        inputMusicStores.set(storeCountLabel)
    }

    /**
     * Tiers with the all-stores feature only re-apply the current exclusions, which refreshes the
     * label; a null tier or a tier without that feature reloads the stores, where default
     * exclusions may be applied.
     */
    fun invalidateStores() {
        tier
            .value
            ?.takeIf { it.hasFeature(Feature.ALL_STORES) }
            ?.let {
                // `setExcludedStoreIds` returns Unit, which is not null, so the elvis branch is
                // skipped once this runs.
                setExcludedStoreIds(state.unselectedStoreIds.map { id -> id.toInt() })
            }
            ?: setupStores()
    }

    /**
     * Resets the release date to the tier's suggested non-fast-lane date and bounds.
     */
    fun invalidateReleaseDate() = setReleaseDate(
        dateCalculator.suggestedDate(isFastLaneEnabled = false, tier = getUserTier()),
        dateCalculator.minDate(isFastLaneEnabled = false, tier = getUserTier()),
        dateCalculator.maxDate()
    )

    fun invalidateTracks() {
        observableTracks.value = state.tracks
    }

    /**
     * Returns the first earlier track that `UtilsRB` says would trigger an ISRC reuse warning
     * against this track, or null if there is none.
     */
    fun isIsrcFromPreviousTrackAvailable(
        track: RBTrackModel,
        previous: List<TrackInfoDto> = previousTracks
    ): TrackInfoDto? {
        // A single is compared by the release name, and any other release by each track's own
        // name.
        val releaseName = if (state.isReleaseSingle) state.releaseName else track.trackName
        return previous.find {
            // Missing fields on either side are compared as empty strings.
            UtilsRB.isIsrcReUsableWarning(
                releaseName ?: "",
                track.trackVersion ?: "",
                track.explicitType?.value ?: "",
                track.isrc ?: "",
                it.name, it.version ?: "", it.explicit?.value ?: "", it.isrc ?: ""
            )
        }
    }

    /**
     * Checks run in a fixed order, so a forbidden word is reported before a special character, and
     * both before a bad ending; the message text is written onto the enum constant that is
     * returned.
     */
    private fun validateReleaseNameError(): ReleaseError? {
        releaseNameValidator.setName(state.releaseName)
        val specialWord: String? = releaseNameValidator.containsSpecialWord()
        val specialChar: String? = releaseNameValidator.containsSpecialChar()
        val specialEnd: String? = releaseNameValidator.containsEndSpecialWord()

        when {
            specialWord != null -> {
                RELEASE_NAME_SPECIAL_WORD
                    .also {
                        it.message = String.format(
                            getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
                            specialWord
                        )
                    }.also { return it }
            }

            specialChar != null -> {
                RELEASE_NAME_SPECIAL_CHAR
                    .also {
                        it.message = String.format(
                            getResString(R.string.release_error_lbl_release_title_bad_word_android_v2),
                            specialChar
                        )
                    }
                    .also { return it }
            }

            specialEnd !=null -> {
                RELEASE_NAME_SPECIAL_WORD_END
                    .also {
                        it.message = getResString(R.string.release_error_lbl_release_title_suffix)
                    }.also { return it }
            }

            else -> return null
        }
    }

    /**
     * User and artist are fetched from the network only when the repositories have none cached;
     * the merged user and related-user stream always runs.
     */
    private fun loadRemoteData() {
        if (!userRepository.hasCurrentUser()) {
            HttpObserver<UserDto>()
                .also {
                    userRepository
                        .remoteCurrentUser
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            isLoading.set(true)
                            Timber.d("Loading user data...")
                        }
                        .doOnTerminate { isLoading.set(false) }
                        .subscribe(it)
                }
                .also(::addRxSubscription)
        }

        if (!artistRepository.hasCurrentArtist()) {
            HttpObserver<ArtistDto>()
                .also {
                    artistRepository
                        .artistsRemote
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            isLoading.set(true)
                            Timber.d("Loading artist data...")
                        }
                        .doOnTerminate { isLoading.set(false) }
                        .subscribe(it)
                }
                .also(::addRxSubscription)
        }

        // Both merged streams report to a single observer, and `isLoading` clears as soon as the
        // merged stream terminates.
        HttpObserver<Any>()
            .also {
                Observable
                    .merge(
                        userRepository.getCurrentUser(),
                        relatedUserRepository.remoteRelatedUsers
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        isLoading.set(true)
                    }
                    .doOnTerminate { isLoading.set(false) }
                    .subscribe(it)
            }
            .also(::addRxSubscription)
    }

    /**
     * Returns false at the first failed check and sends that error; the checks run in order:
     * artist id, cover art, release name present, release name rules, title language, at least one
     * track, per-track fields, ISRC reuse, then genre.
     */
    fun validateDetails(): Boolean {
        // The artist id comes from the loaded user/artist pair, so this fails until `loadData` has
        // delivered.
        val artistId: Long? = userData.value?.second?.id

        when {
            artistId == null -> ARTIST_ID_EMPTY.also { _validationError.value = it }
                .also { return false }
            !state.coverArtFilename.exists() -> RELEASE_COVERART_EMPTY.also {
                _validationError.value = it
            }.also { return false }
            !state.releaseName.exists() -> RELEASE_NAME_EMPTY
                .apply { messageId = R.string.core_lbl_error_field_empty }
                .also { _validationError.value = it }
                .also { return false }
        }

        validateReleaseNameError()?.also {
            _validationError.value = it
            return false
        }

        when {
            state.releaseTitleLanguage == null -> RELEASE_TITLE_LANGUAGE_EMPTY
                .apply { messageId = R.string.core_lbl_error_field_empty }
                .also { _validationError.value = it }
                .also { return false }
            state.tracks.isEmpty() -> RELEASE_TRACKS_EMPTY.also { _validationError.value = it }
                .also { return false }
        }

        val tracksToFix: MutableList<String> = arrayListOf()
        var tracksIsrcReuse: TrackInfoDto? = null

        // Collects the position label of every track that needs fixing, and only the first ISRC
        // reuse match.
        state.tracks.size.let { count ->

            state.tracks.forEachIndexed { index, track ->
                val trackIndex = index + 1
                val trackErrors = track.fieldErrors

                when {
                    // A missing name or title language only counts when there are several tracks;
                    // with a single track, only a missing audio file does.
                    count > 1 && (trackErrors.contains(TRACK_NAME_EMPTY) || trackErrors.contains(
                        TRACK_TITLE_LANGUAGE_EMPTY
                    )) -> {
                        // Positions are one-based: if the second and third of three tracks lack
                        // files, the message gets "#2, #3".
                        tracksToFix.add("#$trackIndex")
                    }

                    trackErrors.contains(TRACK_FILE_EMPTY) -> {
                        tracksToFix.add("#$trackIndex")
                    }
                }

                if (tracksIsrcReuse == null)
                    isIsrcFromPreviousTrackAvailable(track)
                        .also { tracksIsrcReuse = it }
            }

        }

        // Incomplete tracks are reported before ISRC reuse, so a reuse match is only shown once
        // every track is complete.
        if (tracksToFix.size > 0) {
            val errorTracks = tracksToFix.joinToString(", ")

            RELEASE_TRACKS_INCOMPLETE
                .also {
                    it.message =
                        getResString(R.string.rb_release_error_tracks_info_missing).format(
                            errorTracks
                        )
                }.also {
                    _validationError.value = it
                }
            return false
        }

        if (tracksIsrcReuse != null) {
            RELEASE_TRACKS_ISRC_REUSE
                .also {
                    it.trackName = tracksIsrcReuse!!.name
                    it.trackIsrc = tracksIsrcReuse!!.isrc
                }.also {
                    _validationError.value = it
                }
            return false
        }

        // When genre is null the elvis branch sends the error and returns false; a non-null genre
        // lets the method fall through to true.
        state.genre ?: RELEASE_GENRE_EMPTY
            .apply { messageId = R.string.core_lbl_error_field_empty }
            .also {
                _validationError.value = it
            }
            .also { return false }

        return true
    }

    /**
     * Later checks overwrite earlier ones, so an unanswered or incomplete original-date question
     * takes priority over all stores being excluded; the confirm dialog opens only when no check
     * failed.
     */
    fun validateDistributionInfo() {
        var error: ReleaseError? = null

        // All stores are unselected when the exclusion count equals the total store count.
        if (state.unselectedStoreIds.size == getStoresUseCase.count) {
            error = RELEASE_STORES_EMPTY.apply { messageId = R.string.core_lbl_error_field_empty }
        }

        if (state.originalReleaseDateQuestion == null) {
            error = RELEASE_ORIGINAL_DATE_QUESTION_EMPTY.apply {
                messageId = R.string.core_lbl_error_field_empty
            }
        }

        if (state.originalReleaseDateQuestion == true
            && state.originalReleaseDate == null
        ) {
            error = RELEASE_ORIGINAL_DATE_EMPTY.apply {
                messageId = R.string.core_lbl_error_field_empty
            }
        }

        if (error != null) _validationError.value = error
        else confirmRelease()
    }

    /**
     * The confirm model marks split use as chargeable only when the LiveData tier is FREE and the
     * draft has splits.
     */
    private fun confirmRelease() {
        val containsFreeSplitTracks = (tier.value == Tier.FREE && state.hasSplits())

        releaseConfirm.setUpdate(
            RBReleaseConfirmModel(
                state.isFastLaneEnabled,
                state.releaseDate,
                state.tracks,
                containsFreeSplitTracks
            )
        )
    }

    /**
     * A NullPointerException, such as from the artist getter before user data arrives, is
     * reported as a model parsing error instead of crashing.
     */
    fun submit() {
        try {
            // The artist id comes from preferences, while the artist name comes from the loaded
            // user/artist pair.
            modelConverter.toReleaseBody(
                state,
                preferenceRepository.getCurrentArtistId(),
                artist.name,
                hasAccessToCustomLabel()
            ).also(::submitRelease)
        } catch (e: NullPointerException) {
            Timber.e(e)
            _validationError.value = RELEASE_MODEL_PARSING
        }
    }

    /**
     * Reads the artist half of the pair that `setUserData` stores.
     */
    private val artist: ArtistDto
        get() = userData.value!!.second

    fun hasLoadedStores(): Boolean = getStoresUseCase.hasStores()

    /**
     * Falls back to the "untitled" text when the label has never been set.
     */
    val releaseTitle: String
        get() = labelReleaseTitle.get()
            ?: getResString(R.string.release_create_lbl_untitled_release)

    fun getUserTier(): Tier = userRepository.userTier

    fun hasAccessToCustomLabel(): Boolean = getUserTier().hasFeature(Feature.CUSTOM_LABEL)

    /**
     * When the calculator says the current date no longer fits the fast-lane and tier rules, the
     * suggested date and its bounds replace it and the new date is returned; null means the date
     * was left as it was.
     */
    fun adjustDate(): Date? {
        return if (dateCalculator.adjustDate(
                state.releaseDate,
                state.isFastLaneEnabled,
                getUserTier()
            )
        ) {
            val suggestedDate = dateCalculator.suggestedDate(
                isFastLaneEnabled = state.isFastLaneEnabled,
                tier = getUserTier()
            )

            setReleaseDate(
                suggestedDate,
                dateCalculator.minDate(
                    isFastLaneEnabled = state.isFastLaneEnabled,
                    tier = getUserTier()
                ),
                dateCalculator.maxDate()
            )

            suggestedDate
        } else null
    }


    /* Data */

    private fun loadData() {
        // `zip` pairs user and artist emissions one to one, so the screen only gets user data once
        // both local streams have emitted.
        Observable
            .zip(
                userRepository.localUserObservable,
                artistRepository.localCurrentArtistObservable,
                ::Pair
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::setUserData)
            .subscribe({}, { Timber.e(it) })

        // Earlier track info is stored once for later ISRC reuse checks.
        releaseRepository
            .rbTrackInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { previousTracks = it }
            .subscribe({}, { Timber.e(it) })
    }

    private fun setUserData(pair: Pair<UserDto, ArtistDto>) {
        userData.value = pair
        // Pre-save is switched on for BOOST and PRO users and off for everyone else, replacing
        // whatever value the restored draft held.
        setPreSaveEnabled(pair.first.tier == Tier.BOOST || pair.first.tier == Tier.PRO)
    }

    private fun setupStores() {
        // Store results go through `setupDefaultReleaseStores`, which only changes exclusions for
        // users who are not upgraded and have none set yet.
        getStoresUseCase
            .execute(true)
            .compose(
                applySchedulers(
                    onStart = { isLoading.set(true) },
                    onFinish = { isLoading.set(false) },
                    onNext = { setupDefaultReleaseStores(it) }
                )
            )
            .subscribeWithHttpObserver()
    }

    private fun submitRelease(body: ReleaseBody) {
        object : HttpObserver<ReleaseDto>() {
            /**
             * On success the rate dialog is flagged and the release is saved locally; a failed
             * save is only logged, and the result still reports SUCCESS with the new id.
             */
            override fun onSuccess(response: ReleaseDto) {
                preferenceHelper.setShouldShowRateDialog(true)
                if (!releaseRepository.save(response))
                    Timber.e("Could not save Release into DB")
                releaseSubmitResult.setUpdate(SUCCESS.apply {
                    setReleaseId(response.id)
                })
            }

            override fun onFailure(
                errorCode: Int,
                responseBody: ResponseBody?
            ) {
                // The error messages from the server are parsed from the body when one exists;
                // with no body, ERROR is emitted without new messages.
                releaseSubmitResult.setUpdate(ERROR.apply {
                    if (responseBody != null)
                        setMessages(ApiUtils.parseErrorMessages(responseBody, true))
                })
            }

            override fun onException(reason: HttpObserver.ExceptionReason) {
                // Exceptions outside HTTP error responses only show a toast with the reason's name
                // and leave `releaseSubmitResult` unchanged.
                toast("Error: ${reason.name}")
            }

        }.also {
            apiService
                .createRelease(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isReleaseSubmitLoading.postValue(true) }
                .doOnTerminate { isReleaseSubmitLoading.postValue(false) }
                .subscribe(it)
        }
    }

    fun pauseCoverArtUpload() { uploadService.pause() }
    fun resumeCoverArtUpload() { uploadService.resume() }

    private companion object {
        /**
         * Debounce window, in milliseconds, for release-name validation.
         */
        const val RELEASE_NAME_DEBOUNCE = 100L
    }
}
