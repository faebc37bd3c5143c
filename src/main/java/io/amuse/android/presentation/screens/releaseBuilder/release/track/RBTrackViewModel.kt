/*
 * Backs the release builder's edit screen for one track: it keeps a working copy of the track in
 * `state`, mirrors its fields into bindable observables, and writes the copy back into the shared
 * release view model on a valid save. Construction wires a debounced track-name check and loads
 * the local user and current artist together. `setupState` must run before any setter, validator
 * or invalidator, because they all read the lateinit `state`. Each setter updates `state` first
 * and then refreshes the display fields that depend on it. File uploads go through the upload
 * repository and are watched through a status observable that is translated into
 * `observableFileState`. `save` runs `validate`, then either publishes the errors or calls
 * `updateTrack` and sets `trackSaveComplete`.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track

import android.app.Application
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.RBTrackUploadRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.user.GetUserTierUseCase
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUploadStatus
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileData
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileUploadData
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackViewState
import io.amuse.android.presentation.screens.releaseBuilder.TrackError
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.misc.analytics
import io.amuse.android.util.extension.exists
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The repositories supply the local user, the current artist, upload operations and the user tier.
 * `GetCountriesUseCase` is queried synchronously, and only when YouTube Content ID eligibility is
 * checked.
 */
class RBTrackViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val trackUploadRepository: RBTrackUploadRepository,
    private val getCountries: GetCountriesUseCase,
    private val getUserTier: GetUserTierUseCase
) : BaseViewModel(application) {

    /**** STATE */


    lateinit var state: RBTrackModel

    /**** END STATE */

    /**** STATE EVENTS */

    // Track file
    private var trackStatusDisposable: Disposable? = null

    // Tracks
    private val defaultSplit: Double = 100.0

    /**** END STATE EVENTS */

    /**** DATA BINDING */

    val inputTrackName: ObservableField<String> = ObservableField()
    /**
     * Set only by the debounced name stream. It holds the special-word or special-character error,
     * or null when the name passes both checks.
     */
    val inputTrackNameError: ObservableField<TrackError> = ObservableField()
    /**
     * False when the release is a single; `inputTrackName` then shows a fixed automated label
     * instead of the track name.
     */
    val inputTrackNameEnabled: ObservableField<Boolean> = ObservableField(true)
    val inputTitleLanguage: ObservableField<String> = ObservableField()
    /**
     * Shown only for releases that are not singles, matching the validation rule for an empty
     * title language.
     */
    val inputTitleLanguageVisibility: ObservableField<Boolean> = ObservableField(false)
    val inputTrackVersion: ObservableField<String> = ObservableField()
    val inputLyricsLanguage: ObservableField<String> = ObservableField()
    /**
     * True only while `inputLyricsQuestion` is YES.
     */
    val inputLyricsLanguageVisibility: ObservableField<Boolean> = ObservableField(false)
    val inputExplicitType: ObservableField<String> = ObservableField()
    val inputRecordingYear: ObservableField<String> = ObservableField()
    val inputIsrc: ObservableField<String> = ObservableField()
    /**
     * Can differ from `state.youtubeContentId`: for REMIX and COVER origins it shows NONE whatever
     * is stored.
     */
    val inputYoutubeContentId: ObservableField<TrackYoutubeCIDType> = ObservableField(TrackYoutubeCIDType.NONE)
    /**
     * Holds 1f when the track allows Content ID for the loaded user, otherwise 0.5f.
     */
    val inputYoutubeContentIdVisibility: ObservableField<Float> = ObservableField(1f)
    val inputTrackOrigin:  ObservableField<String> = ObservableField()
    val labelExplicitVisibility: ObservableField<Boolean> = ObservableField(false)
    val labelHeaderTitle: ObservableField<String> = ObservableField()
    val labelHeaderSubtitle: ObservableField<String> = ObservableField()
    /**
     * Starts EMPTY. `invalidateLyricsLanguageField` reads this field, not `state`, to decide
     * visibility and the lyrics language.
     */
    val inputLyricsQuestion: ObservableField<BinaryOption> = ObservableField(BinaryOption.EMPTY)
    /**
     * Formatted minutes and seconds of the preview start; an empty string when no start time is
     * set.
     */
    val inputTikTokStartTimeText: ObservableField<String?> = ObservableField()
    /**
     * Null until `checkRemasteredAndUpdate` first runs during `restoreState`.
     */
    val remasteredYearVisible: ObservableField<Boolean?> = ObservableField()
    val inputRemasteredYear: ObservableField<String?> = ObservableField()
    /**
     * After `restoreState`, these three hold the very lists inside `state`, so the add and remove
     * methods below change the track model directly.
     */
    val observableFeaturedArtists: MutableLiveData<MutableList<RBContributorModel>> = MutableLiveData()
    val observableContributors: MutableLiveData<MutableList<RBContributorModel>> = MutableLiveData()
    val observableWriters: MutableLiveData<MutableList<RBContributorModel>> = MutableLiveData()
    /**
     * Receives its values through `postValue`, so upload status updates may arrive from any
     * thread.
     */
    val observableFileState: MutableLiveData<RBTrackViewState> = MutableLiveData(RBTrackViewState.DEFAULT)
    /**
     * A non-empty list published by a failed `save`.
     */
    val validationErrors: ObservableField<List<TrackError>> = ObservableField()
    /**
     * Set to the working copy once it has been written into the release.
     */
    val trackSaveComplete: ObservableField<RBTrackModel> = ObservableField()

    /**** END DATA BINDING */

    /**** EVENTS */

    // Track Name
    private val timerDisposable = CompositeDisposable()
    /**
     * Fed by `validateNameInput`. The emitted text only drives the distinct/debounce timing; the
     * check itself reads `state.trackName`.
     */
    private val trackNamePublisher = PublishSubject.create<String>()

    /**** END EVENTS */

    /**** MODELS */

    val userData: MutableLiveData<Pair<UserDto, ArtistDto>?> = MutableLiveData()
    /**
     * A single instance reused for every check; `setName` must be called before each `contains*`
     * query.
     */
    private val trackNameValidator: RBTrackValidator = RBTrackValidator()

    /**** END MODELS */

    /**** STATE OBSERVABLES */

    val trackIndex: MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * Null until `setupState`. Helpers that read it treat null as "no release": not a single, no
     * title language, and an empty release name.
     */
    private val sharedViewModel: MutableLiveData<RBReleaseViewModel?> = MutableLiveData()

    /**** END STATE OBSERVABLES */


    /**** Initialization, Restoring & Saving */

    init {
        // Listeners are registered before loading so the `userData` observer exists when the
        // zipped user and artist arrive. At that point `state` may not be set yet, which
        // `addDefaultDataIfNeeded` guards against.
        setupListeners()
        loadRequiredData()
    }

    /**
     * Must be called once before anything else touches `state`. It binds this screen to one track
     * of the shared release.
     */
    fun setupState(extras: Bundle, sharedViewModel: RBReleaseViewModel, savedInstanceState: Bundle?) {
        // `track_index` selects the track in the shared release and is -1 when the extra is
        // absent.
        val trackIndex = extras.getInt("track_index", -1)

        // Set the view model and index
        this.sharedViewModel.value = sharedViewModel
        // The same index later excludes this track from the duplicate-name check and picks the
        // slot that `save` overwrites.
        this@RBTrackViewModel.trackIndex.value = trackIndex

        // Restore the saved state, otherwise work on a deep copy of the release's track
        val restoredState = savedInstanceState
                ?.getString(APP_STATE)?.let<String, RBTrackModel> {
                    Gson().fromJson(it, RBTrackModel::class.java)
                }
        // Saved JSON takes precedence over the release's track, so edits survive recreation.
        // Otherwise a deep copy keeps edits out of the shared release until `save`.
        val state = restoredState
                ?: sharedViewModel.state.tracks[trackIndex].deepCopy()
        restoreState(state)
    }

    private fun restoreState(state: RBTrackModel) {
        this.state = state

        // The order below matters: later steps read fields that earlier steps have set.
        invalidateTrackNameField()

        // `inputLyricsQuestion` has to be set before `setLyricsQuestionOption`, because the
        // lyrics-language refresh reads this field. With NO restored, the stored lyrics language
        // becomes the instrumental model.
        inputLyricsQuestion.set(state.trackLyricsQuestion)
        setLyricsQuestionOption(state.trackLyricsQuestion)
        setTitleLanguage(state.trackTitleLanguage)
        setTrackVersion(state.trackVersion)
        // Runs after the lyrics question, so with a NO answer the instrumental model set just
        // above is what gets displayed.
        setLyricsLanguage(state.trackLyricsLanguage)
        setExplicitType(state.explicitType)
        setRecordingYear(state.recordingYear)
        checkRemasteredAndUpdate()
        setRemasteredYear(state.remasteredYear)
        setIsrc(state.isrc)
        setYoutubeContentIdType(state.youtubeContentId)
        // Runs after the Content ID setter so that cover and remix origins override the displayed
        // Content ID with NONE.
        setTrackOrigin(state.trackOrigin, state.licensor)
        setTikTokStartTime(state.previewStartTime)

        // Setters already refreshed the header, but this call sees every field and the release
        // name together.
        invalidateHeaderInfo()
        invalidateTitleLanguageField()
        invalidateLyricsLanguageField()
        // Must come before `addDefaultDataIfNeeded`, so a default primary artist is appended into
        // the state's own featured list.
        invalidateListObservables()
        invalidateYoutubeContentIdFieldVisibility()
        // With a pending upload this starts monitoring instead of posting a view state.
        invalidateFileState()
        // Does nothing until user data has loaded; the `userData` observer repeats it later.
        addDefaultDataIfNeeded()
    }

    fun onSavedInstanceState(savedInstanceState: Bundle) {
        // Serialises the whole working copy under `APP_STATE`, which `setupState` reads back.
        savedInstanceState.putString(APP_STATE, Gson().toJson(state, RBTrackModel::class.java))
        timerDisposable.clear()
    }

    override fun onCleared() {
        // The upload status subscription is held here rather than through `addRxSubscription`, so
        // it is disposed explicitly.
        trackStatusDisposable?.dispose()
        super.onCleared()
    }

    /**** END Initialization, Restoring & Saving */

    /**** State setters */

    fun setTrackName(name: String?) {
        // Trims the name and collapses runs of spaces, e.g. "  My   Song " becomes "My Song". It
        // neither updates `inputTrackName` nor refreshes the header.
        state.trackName =
                name?.trim()?.replace(" +".toRegex(), " ")
    }

    fun setTrackVersion(version: String?) {
        // The header shows the version after the title, so it is refreshed here.
        state.trackVersion = version
        inputTrackVersion.set(version)
        invalidateHeaderInfo()
    }

    fun setRemasteredYear(year: Int?) {
        // Only stores the year; whether the field is shown is decided separately by
        // `checkRemasteredAndUpdate`.
        state.remasteredYear = year
        inputRemasteredYear.set(year?.toString())
    }

    fun setLyricsLanguage(model: RBRLanguageModel?) {
        // A null model clears both the stored language and its displayed name.
        state.trackLyricsLanguage = model
        inputLyricsLanguage.set(state.trackLyricsLanguage?.localizedName)
    }

    fun setRecordingYear(year: Int?) {
        state.recordingYear = year
        inputRecordingYear.set(year?.toString())
    }

    fun setTitleLanguage(model: RBRLanguageModel?) {
        state.trackTitleLanguage = model
        inputTitleLanguage.set(state.trackTitleLanguage?.localizedName)
    }

    fun setLyricsQuestionOption(item: BinaryOption) {
        // The lyrics-language refresh reads `inputLyricsQuestion`, not `item`, so that field
        // should already hold the same answer.
        state.trackLyricsQuestion = item
        invalidateLyricsLanguageField()
    }

    fun setIsrc(isrc: String?) {
        state.isrc = isrc
        inputIsrc.set(isrc)
    }

    fun setYoutubeContentIdType(item: TrackYoutubeCIDType) {
        // Analytics fire on every MONETIZE assignment, including the one made by `restoreState`
        // for a monetized track.
        state.youtubeContentId = item
        invalidateYoutubeField()
        if (item == TrackYoutubeCIDType.MONETIZE) {
            analytics.trackYoutubeContentId()
        }
    }

    fun setTrackOrigin(
        trackOrigin: TrackOrigin?, licensor: String?
    ) {
        // Both values are stored together, and the origin also changes what the Content ID field
        // displays.
        state.trackOrigin = trackOrigin
        state.licensor = licensor
        invalidateTrackOriginField()
        invalidateYoutubeField()
    }

    fun setExplicitType(type: TrackExplicitType?) {
        // Updates the label and the header, whose explicit marker comes from `state.isExplicit()`.
        state.explicitType = type
        invalidateExplicitTypeField()
        invalidateHeaderInfo()
    }

    fun setTikTokStartTime(seconds: Int?) {
        // With 95 seconds, 95/60 = 1 and 95%60 = 35 are passed to the format string; null yields
        // an empty string.
        inputTikTokStartTimeText.set(seconds?.let {
            getResString(
                R.string.dialog_tik_tok_start_time_lbl_start_time, it / 60,
                it % 60
            )
        } ?: "")
        state.previewStartTime = seconds
    }

    /**** END State setters */

    /**** Artists manipulation */

    fun removeFeaturedArtist(index: Int) {
        // Removes from the list shared with `state` without reassigning the LiveData value. The
        // header is refreshed because it lists these artists.
        observableFeaturedArtists.value?.removeAt(index)
        invalidateHeaderInfo()
    }

    fun addArtist(item: RBContributorModel) {
        // Reassigning the value inside the helper notifies observers.
        observableFeaturedArtists.addOrUpdateContributorListItem(item)
    }

    fun addContributor(item: RBContributorModel) {
        observableContributors.addOrUpdateContributorListItem(item)
    }

    fun removeContributor(index: Int) {
        observableContributors.value?.removeAt(index)
    }

    fun addWriter(item: RBContributorModel) {
        observableWriters.addOrUpdateContributorListItem(item)
    }

    fun removeWriter(index: Int) {
        observableWriters.value?.removeAt(index)
    }

    // Replaces the entry with the same id, or appends it when there is none
    private fun MutableLiveData<MutableList<RBContributorModel>>.addOrUpdateContributorListItem(item: RBContributorModel) {
        // When no list is set yet, a new list is created and becomes the value; it is then
        // separate from `state`'s lists.
        val list = value ?: ArrayList()
        var isNew = true
        // Every entry whose id matches is replaced. For example, adding id 7 to [3, 7] gives [3,
        // new 7], and adding id 9 gives [3, 7, 9].
        list.forEachIndexed { index, contributor ->
            if (item.id == contributor.id) {
                list[index] = item
                isNew = false
            }
        }
        if (isNew) {
            list.add(item)
        }
        value = list
    }

    /**** END Artists manipulation */

    /**** Validation */

    fun validateNameInput(name: String?) {
        // Null becomes an empty string because RxJava subjects reject null items.
        trackNamePublisher.onNext(name ?: "")
    }

    /**
     * Returns null when no release is attached. Otherwise it compares this track's name with every
     * other track, skipping the entry at this screen's own index.
     */
    private fun validateTrackNameError(): TrackError? {
        val releaseModel = sharedViewModel.value?.state
                ?: return null
        val trackModels = ArrayList<RBTrackModel>()
        releaseModel.tracks.forEachIndexed { index, trackModel ->
            if (trackIndex.value != index) {
                trackModels.add(trackModel)
            }
        }
        val valid = RBTrackValidator.isNameUnique(state, trackModels)
        return if (valid) {
            null
        } else {
            // The error carries a localised message before it is returned.
            TrackError.TRACK_NAME_DUPLICATE.apply {
                setMessage(getResString(R.string.release_track_error_lbl_track_name_duplicate))
            }
        }
    }

    private fun validateTrackNameContainsError(): TrackError? {
        // Word matches take precedence over character matches. Both use the same message template,
        // filled with whatever was found.
        trackNameValidator.setName(state.trackName)
        val containsWord: String? = trackNameValidator.containsSpecialWord()
        val containsChar: String? = trackNameValidator.containsSpecialChar()
        if (containsWord != null) {
            return TrackError.TRACK_NAME_SPECIAL_WORD.apply {
                setMessage(String.format(getResString(R.string.release_error_lbl_track_title_bad_word_android_v2), containsWord))
            }
        }
        return if (containsChar != null) {
            TrackError.TRACK_NAME_SPECIAL_CHAR.apply {
                setMessage(String.format(getResString(R.string.release_error_lbl_track_title_bad_word_android_v2), containsChar))
            }
        } else null
    }

    /**
     * Collects every failing rule rather than stopping at the first. Name rules apply only when
     * the release is not a single, since a single's name field is automated.
     */
    private fun validate(): List<TrackError> {
        val errors = ArrayList<TrackError>()
        if (!isReleaseSingle()) {
            if (!exists(state.trackName)) {
                errors.add(
                    TrackError.TRACK_NAME_EMPTY.apply {
                        setMessage(
                            getResString(R.string.core_lbl_error_field_empty)
                        )
                    })
            }
            val nameContainsError = validateTrackNameContainsError()
            if (nameContainsError != null) {
                errors.add(nameContainsError)
            }
            val nameDuplicateError = validateTrackNameError()
            if (nameDuplicateError != null) {
                errors.add(nameDuplicateError)
            }
        }
        if (isTitleLanguageEnabled() && state.trackTitleLanguage == null) {
            errors.add(
                TrackError.TRACK_TITLE_LANGUAGE_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        // The file error and the lyrics-question error carry no message here.
        if (!state.hasTrackFile()) {
            errors.add(TrackError.TRACK_FILE_EMPTY)
        }
        if (state.trackLyricsQuestion == BinaryOption.EMPTY) {
            errors.add(TrackError.TRACK_LYRICS_QUESTION_EMPTY)
        }
        // A NO answer stores the instrumental model, so this only catches YES without a chosen
        // language.
        if (state.trackLyricsQuestion == BinaryOption.YES && state.trackLyricsLanguage == null) {
            errors.add(
                TrackError.TRACK_LYRICS_LANGUAGE_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        if (state.explicitType == null) {
            errors.add(
                TrackError.TRACK_EXPLICIT_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        if (state.recordingYear == null) {
            errors.add(
                TrackError.TRACK_RECORDING_YEAR_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        // Requires a year only when the track reports itself as remastered.
        if (state.isRemastered() && state.remasteredYear == null) {
            errors.add(
                TrackError.TRACK_REMASTERED_YEAR_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        if (state.trackOrigin == null) {
            errors.add(
                TrackError.TRACK_ORIGIN_EMPTY.apply {
                    setMessage(
                        getResString(R.string.core_lbl_error_field_empty)
                    )
                })
        }
        // At least one writer is required; featured artists and contributors may be empty.
        if (state.writers.isEmpty()) {
            errors.add(TrackError.TRACK_WRITERS_EMPTY)
        }
        // A non-null result is reported with its name and ISRC attached to the error.
        val isrcError = sharedViewModel.value?.isIsrcFromPreviousTrackAvailable(state)
        if (isrcError != null) {
            errors.add(
                TrackError.TRACK_ISRC_REUSE.apply {
                    trackName = isrcError.name
                    trackIsrc = isrcError.isrc
                })
        }
        return errors
    }

    /**** END Validation */

    /**** Data flow */

    fun save() {
        // Nothing is written into the release until every rule passes.
        val errors = validate()
        if (errors.isNotEmpty()) {
            // When the errors equal those already published, `notifyChange` forces observers to
            // react again, so a repeated failed save still shows them.
            if (validationErrors.get() == errors) {
                validationErrors.notifyChange()
            } else {
                validationErrors.set(errors)
            }
            return
        }

        // Relies on `setupState` having set both the index and the shared view model.
        trackIndex.value!!.also {
            // Overwrites the track at this index in the release with the working copy.
            sharedViewModel.value!!.state.updateTrack(it, state)
            trackSaveComplete.set(state)
        }
    }

    //region Collecting Data

    fun addSplit(item: SplitUserModel) {
        state.splits.add(item)
    }

    /**
     * -1 until user and artist data have loaded.
     */
    val artistId: Long
        get() = userData.value?.second?.id ?: -1L

    fun uploadTrack(data: RBTrackFileData) {
        // Monitoring is keyed by the upload data's key, the same value later stored as the pending
        // file name.
        trackUploadRepository.startTrackUpload(data)
        monitorFileUpload(data.key)
    }

    fun removeTrackFile() {

        // A pending upload name takes precedence over the stored S3 key; only one of them is
        // removed.
        state.pendingFilename?.also {
            trackUploadRepository.removeFileAndPendingOperations(it)
        } ?: state.audioS3Key?.also {
            trackUploadRepository.removeFileAndPendingOperations(it)
        }

        // The preview start time is cleared along with the file, and the view returns to its empty
        // file state.
        state.clearFileData()
        setTikTokStartTime(null)
        observableFileState.postValue(RBTrackViewState.DEFAULT)
    }

    //endregion

    /**** END Data flow */

    /**** Listeners & Invalidators*/
    private fun addDefaultDataIfNeeded() {
        // The `userData` observer can fire before `setupState`, so this returns until `state`
        // exists.
        if (!::state.isInitialized) return

        val primaryAssociatedArtist = userData.value?.second

        if (primaryAssociatedArtist != null) {
            // add primary artist
            state.featuredArtists.find {
                it.artistId == primaryAssociatedArtist.id && it.roles.contains(ContributorRole.PRIMARY.value)
            } ?: run {
                addArtist(primaryAssociatedArtist.toContributor())
            }

            // add owner split
            primaryAssociatedArtist.owner?.also {
                // Appends a split at defaultSplit (100.0) for the artist's owner when no split for
                // that user exists yet.
                if (state.splits.none { split -> split.userId == it.id }) addSplit(
                    SplitUserModel(
                        name = it.getName(),
                        rate = defaultSplit,
                        userId = it.id,
                        photo = it.profilePhoto
                    )
                )
            }
        }
    }

    /**
     * The artist id serves as both contributor id and `artistId`; the photo falls back to
     * `spotifyImage`.
     */
    private fun ArtistDto.toContributor(): RBContributorModel {
        return RBContributorModel(
            id,
            name,
            listOf(ContributorRole.PRIMARY.value),
            photoUrl ?: spotifyImage,
            artistId = id
        )
    }

    /**** END Listeners & Invalidators */

    /**** Private Helpers */

    private fun invalidateTrackOriginField() {
        // Maps each origin to its label; any other value, or a null origin, clears the field.
        inputTrackOrigin.set(
            state.trackOrigin?.let {
                when(it) {
                    TrackOrigin.COVER -> getResString(R.string.release_track_origin_lbl_cover_title)
                    TrackOrigin.REMIX -> getResString(R.string.release_track_origin_lbl_remix_title)
                    TrackOrigin.ORIGINAL -> getResString(R.string.release_track_origin_lbl_original_title)
                    else -> null
                }
            }
        )
    }

    private fun invalidateExplicitTypeField() {
        // Maps each explicit type to its label; any other value, or null, clears the field.
        inputExplicitType.set(
            state.explicitType?.let {
                when (it) {
                    TrackExplicitType.EXPLICIT -> getResString(R.string.release_track_explicit_lbl_explicit_lyrics_title)
                    TrackExplicitType.CLEAN -> getResString(R.string.release_track_explicit_lbl_clean_title)
                    TrackExplicitType.NONE -> getResString(R.string.release_track_explicit_lbl_regular_title)
                    else -> null
                }
            }
        )
    }

    private fun invalidateTitleLanguageField() {
        // Uses the same condition as the name validation in `validate`.
        inputTitleLanguageVisibility.set(!isReleaseSingle())
    }

    private fun invalidateYoutubeField() {
        // Only the displayed value changes; `state.youtubeContentId` keeps what the user chose.
        val ytItem = when (state.trackOrigin) {
            TrackOrigin.REMIX, TrackOrigin.COVER -> TrackYoutubeCIDType.NONE
            else -> state.youtubeContentId
        }

        inputYoutubeContentId.set(ytItem)
        invalidateYoutubeContentIdFieldVisibility()
    }

    private fun invalidateYoutubeContentIdFieldVisibility() {
        // The user may still be null before loading, so `loadRequiredData` calls this again once
        // data arrives.
        inputYoutubeContentIdVisibility.set(
                if (state.isYoutubeContentIDAvailable(userData.value?.first)) 1f else 0.5f
        )
    }

    private fun invalidateLyricsLanguageField() {
        // YES drops an instrumental language so the user must pick one. NO first clears the
        // display, then stores the instrumental model directly. EMPTY only logs.
        val askLyricsQuestion = inputLyricsQuestion.get() == BinaryOption.YES
        inputLyricsLanguageVisibility.set(askLyricsQuestion)
        when (inputLyricsQuestion.get()) {
            BinaryOption.YES -> {
                if (state.trackLyricsLanguage?.isInstrumental() == true) {
                    state.trackLyricsLanguage = null
                }
            }

            BinaryOption.NO -> {
                setLyricsLanguage(null)
                state.trackLyricsLanguage = RBRLanguageModel.createInstrumental()
            }

            else -> Timber.d("Unsupported Binary option")
        }
    }

    /**
     * For a nameless track at index 2, the title is `release_track_title` formatted with 3; a
     * version "Live" appends " - Live". The subtitle becomes, e.g., "A, B feat. C • Release".
     */
    fun invalidateHeaderInfo() {
        val title: String? = if (exists(state.trackName)) {
            state.trackName
        } else {
            String.format(
                getResString(R.string.release_track_title), displayedTrackIndex
            )
        }

        val path = StringBuilder(title)
        if (exists(state.trackVersion)) {
            path.append(" - ").append(state.trackVersion)
        }
        labelHeaderTitle.set(path.toString())
        var artistString = StringBuilder()
        // Artists are grouped by the literal role strings "primary_artist" and "featured_artist".
        val primaryArtists = state
                .featuredArtists
                .filter { it.roles.isNotEmpty() }
                .filter { it.roles.contains("primary_artist") && it.roles.isNotEmpty() }
                .map { it.name }
        val featArtists = state
                .featuredArtists
                .filter { it.roles.isNotEmpty() }
                .filter { it.roles.contains("featured_artist") && it.roles.isNotEmpty() }
                .map { it.name }
        artistString.append(primaryArtists.joinToString(", "))
        if (featArtists.isEmpty().not()) {
            artistString.append(" feat. ").append(featArtists.joinToString(", "))
        }
        // Uses a bullet character before the release name, which is empty when no release is
        // attached.
        artistString.append(" \u2022 $releaseName")
        labelHeaderSubtitle.set(artistString.toString())
        labelExplicitVisibility.set(state.isExplicit())
    }

    private fun invalidateTrackNameField() {
        // Single releases get a disabled field showing a fixed label instead of the stored name.
        if (isTitleLanguageEnabled()) {
            inputTrackNameEnabled.set(true)
            inputTrackName.set(state.trackName)
        } else {
            inputTrackNameEnabled.set(false)
            inputTrackName.set(getResString(R.string.release_track_lbl_track_title_automated_android))
        }
    }

    private fun invalidateListObservables() {
        // Assigns the state's own lists, not copies, so later list edits change the model.
        observableFeaturedArtists.value = state.featuredArtists
        observableContributors.value = state.contributors
        observableWriters.value = state.writers
    }

    /**
     * Dropbox and phone uploads are already complete, so they map straight to COMPLETE with the
     * file name.
     */
    private fun invalidateFileState(monitorOperation: Boolean = true) {
        val defaultFilename = getResString(R.string.release_track_error_filename_not_available)
        var viewState = RBTrackViewState.DEFAULT
        val filename = state.trackFileName ?: defaultFilename

        // Check if we already have a file ready with DROP-BOX or PHONE local storage
        if (state.isDropboxUpload() || state.isPhoneStorageUpload()) {
            // Notify upload complete with filename
            viewState = RBTrackViewState.COMPLETE.apply {
                this.filename = filename
            }
        }
        // Otherwise if there's Pending operation start the monitor upload operation
        else if (state.isFilePendingUpload() && monitorOperation) {
            // `monitorFileUpload` posts the states itself, hence the early return.
            monitorFileUpload(state.pendingFilename!!)
            return
        }

        observableFileState.postValue(viewState)
    }

    /**** END Private Helpers */

    /**** REACTIVE DEFINITIONS */

    //region Track Name

    private fun setupListeners() {
        // Only consecutive duplicate names are dropped, then a 100 ms debounce applies. Typing "a"
        // then "ab" within 100 ms checks once. The check runs off the main thread; the error and
        // header are set on it.
        addRxSubscription(trackNamePublisher
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map {
                    val containsError: TrackError? = validateTrackNameContainsError()
                    Pair(containsError != null, containsError)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    inputTrackNameError.set(it.second)
                    invalidateHeaderInfo()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ok
                }, {
                    Timber.e(it)
                }))

        // Runs on every `userData` emission. The find and none checks inside keep the defaults
        // from being added twice.
        userData.observeForever {
            addDefaultDataIfNeeded()
        }
    }

    private fun loadRequiredData() {
        // `zip` pairs the two sources one-to-one in order and emits only once both have produced a
        // value.
        val dataObservable = Observable.zip(userRepository.localUserObservable,
                                            artistRepository.localCurrentArtistObservable,
                                            BiFunction<UserDto, ArtistDto, Pair<UserDto, ArtistDto>> { userModel, artistModel ->
                                                return@BiFunction Pair(userModel, artistModel)
                                            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        addRxSubscription(dataObservable
                .doOnNext {
                    it?.also {
                        // Set on the main thread; this triggers the observer in `setupListeners`,
                        // which adds defaults.
                        userData.value = it
                        invalidateYoutubeContentIdFieldVisibility()
                    }
                }
                .subscribe({
                    // Ok
                }, {
                    Timber.e(it)
                }))
    }

    //endregion

    /**** END REACTIVE DEFINITIONS */

    /**** HELPERS */
    private val displayedTrackIndex: Int
        get() = (trackIndex.value ?: 0) + 1
    private val releaseName: String
        get() = sharedViewModel.value?.releaseTitle ?: ""
    /**
     * False when no release is attached.
     */
    fun isReleaseSingle(): Boolean {
        return sharedViewModel.value?.state?.isReleaseSingle() == true
    }

    /**
     * Also false without a release, so title entry is disabled until `setupState` runs.
     */
    private fun isTitleLanguageEnabled(): Boolean {
        return sharedViewModel.value?.state?.let {
            !it.isReleaseSingle()
        } ?: false
    }

    private fun monitorFileUpload(pendingFilename: String) {
        // Only one upload is watched at a time. The current status is applied synchronously so the
        // view updates before the observable emits.
        trackStatusDisposable?.dispose()
        val status = trackUploadRepository.getTrackFileStatus(pendingFilename)
        status?.also { invalidateFileStateFromUploading(it) }
        trackStatusDisposable = trackUploadRepository.getTrackFileStatusObservable(pendingFilename)
                .doOnNext { invalidateFileStateFromUploading(it) }
                .subscribe({

                }, {
                    Timber.e(it)
                })
    }

    /**
     * Every update records the key and URI as the pending file. COMPLETE also stores them as phone
     * file data. A DEFAULT status posts the DEFAULT view state.
     */
    private fun invalidateFileStateFromUploading(trackFileData: RBTrackFileUploadData) {
        val defaultFilename = getResString(R.string.release_track_error_filename_not_available)
        var fileState = RBTrackViewState.DEFAULT
        val filename = trackFileData.data.filename ?: defaultFilename
        val key = trackFileData.data.key
        val progress: Long = trackFileData.progress.sent
        val total: Long = trackFileData.progress.total
        val message = trackFileData.status.errorMessage


        state.setPendingFile(key, trackFileData.data.uri)

        when (trackFileData.status) {
            RBFileUploadStatus.DEFAULT -> {
            }
            RBFileUploadStatus.ERROR -> {
                fileState = RBTrackViewState.ERROR.apply {
                    this.filename = filename
                    this.error = message
                }
            }
            RBFileUploadStatus.LOADING_LOCAL_STORAGE -> {
                // This is the copying process
                fileState = RBTrackViewState.LOADING_FROM_LOCAL.apply {
                    this.filename = filename
                }
            }
            RBFileUploadStatus.UPLOADING -> {
                fileState = RBTrackViewState.UPLOADING.apply {
                    this.filename = filename
                    this.progress = progress
                    this.progressTotal = total
                }
            }
            RBFileUploadStatus.COMPLETE -> {
                fileState = RBTrackViewState.COMPLETE.apply {
                    this.filename = filename
                }
                state.setFileDataPhone(filename, trackFileData.data.key, trackFileData.data.uri)
            }
        }

        observableFileState.postValue(fileState)
    }

    fun showFeeMessageForYoutubeContentId(): Boolean {
        val userTier = userRepository.userTier
        return when {
            // Free-tier users in a Content ID country, and Boost users, see the fee message; every
            // other tier does not.
            userTier == Tier.FREE && isCountryAllowedForYTCID() -> true

            userTier == Tier.BOOST -> true

            // Otherwise ignore fee
            else -> false
        }
    }

    fun checkIfUserHasAccessToYTCID(): Boolean {
        val userTier = userRepository.userTier

        return when {
            // Free-tier users qualify by country; every other tier depends on whether it has the
            // `YOUTUBE_MONETIZE` feature.
            userTier == Tier.FREE && isCountryAllowedForYTCID() -> true

            else -> {
                userTier.hasFeature(Feature.YOUTUBE_MONETIZE)
            }
        }
    }

    private fun isCountryAllowedForYTCID(): Boolean {
        val countryCode = userRepository.userCountryCode
        // `blockingGet` blocks the calling thread until the country list is returned.
        val countries = getCountries.execute(true).blockingGet()
        return countries.any { it.isYtContentIdEnabled && it.code.equals(countryCode, ignoreCase = true) }
    }

    fun checkRemasteredAndUpdate() {
        // Shown only when the version exactly equals the localised "remastered" label.
        remasteredYearVisible.set(isRemastered())
    }

    private fun isRemastered(): Boolean {
        return getResString(R.string.release_track_version_remastered) == inputTrackVersion.get()
    }

    /**** END HELPERS */

    companion object {
        /**
         * The bundle key for the JSON-serialised working copy.
         */
        private const val APP_STATE = "state"
    }
}
