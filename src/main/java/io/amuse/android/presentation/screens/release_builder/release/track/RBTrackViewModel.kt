/*
 * Keeps an editable copy of one track of a release and binds it to a form. Each setter writes the
 * track model and refreshes the observable fields that mirror it, and the invalidate methods
 * derive header text, visibility and file state from that model. setupState must run first: it
 * takes the track from saved JSON or from a deep copy of the release's track, and restoreState
 * then replays every field. User and artist data arrive asynchronously, and once both they and the
 * state exist, the current artist and the owner's split are added. Upload status from the upload
 * repository flows into observableFileState, and save writes the copy back into the release only
 * when validation finds no errors.
 */
package io.amuse.android.presentation.screens.release_builder.release.track

import android.app.Application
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
import io.amuse.android.presentation.screens.release_builder.RBFileUploadStatus
import io.amuse.android.presentation.screens.release_builder.RBTrackFileData
import io.amuse.android.presentation.screens.release_builder.RBTrackFileUploadData
import io.amuse.android.presentation.screens.release_builder.RBTrackViewState
import io.amuse.android.presentation.screens.release_builder.TrackError
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.util.databinding.binders.BinaryOption
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extensions.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RBTrackViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val trackUploadRepository: RBTrackUploadRepository,
    private val getCountries: GetCountriesUseCase,
    private val getUserTier: GetUserTierUseCase
) : BaseViewModel(application) {
    private val defaultSplit = 100.0

    /**
     * Assigned only in restoreState, so every setter and invalidate method needs setupState to
     * have run first. addDefaultDataIfNeeded checks isInitialized because the user data can arrive
     * earlier.
     */
    lateinit var state: RBTrackModel

    /**
     * Holds the single active upload-status subscription. monitorFileUpload disposes it before
     * starting another, so only one file key is watched at a time.
     */
    private var trackStatusDisposable: Disposable? = null

    // region input fields

    val inputTrackName = ObservableField<String>()
    val inputTrackNameError = ObservableField<TrackError>()
    val inputTrackNameEnabled = ObservableField(true)
    val inputTitleLanguage = ObservableField<String>()
    val inputTitleLanguageVisibility = ObservableField(false)
    val inputTrackVersion = ObservableField<String>()
    val inputLyricsLanguage = ObservableField<String>()
    val inputLyricsLanguageVisibility = ObservableField(false)
    val inputExplicitType = ObservableField<String>()
    val inputRecordingYear = ObservableField<String>()
    val inputIsrc = ObservableField<String>()
    val inputYoutubeContentId = ObservableField(TrackYoutubeCIDType.NONE)
    /**
     * Holds an alpha value, not a visibility flag: 1.0 when YouTube Content ID is available for
     * the track and user, 0.5 otherwise.
     */
    val inputYoutubeContentIdVisibility = ObservableField(1.0f)
    val inputTrackOrigin = ObservableField<String>()
    val labelExplicitVisibility = ObservableField(false)
    val labelHeaderTitle = ObservableField<String>()
    val labelHeaderSubtitle = ObservableField<String>()
    val inputLyricsQuestion = ObservableField(BinaryOption.EMPTY)
    val inputTikTokStartTimeText = ObservableField<String>()
    val remasteredYearVisible = ObservableField<Boolean>()
    val inputRemasteredYear = ObservableField<String>()

    // endregion

    // region lists

    val observableFeaturedArtists = MutableLiveData<MutableList<RBContributorModel>>()
    /**
     * After invalidateListObservables these three hold the same list objects as the state. Adding
     * or removing through them therefore changes state.contributors, state.writers and
     * state.featuredArtists directly.
     */
    val observableContributors = MutableLiveData<MutableList<RBContributorModel>>()
    val observableWriters = MutableLiveData<MutableList<RBContributorModel>>()
    val observableFileState = MutableLiveData(RBTrackViewState.DEFAULT)
    /**
     * Set by save with the full list of failures from validate.
     */
    val validationErrors = ObservableField<List<TrackError>>()
    /**
     * Set only after a successful save, with the model that was written into the release.
     */
    val trackSaveComplete = ObservableField<RBTrackModel>()

    // endregion

    private var timerDisposable = CompositeDisposable()
    /**
     * Carries each track-name edit into the debounced validation chain built in setupListeners.
     */
    private val trackNamePublisher = PublishSubject.create<String>()

    var userData: MutableLiveData<Pair<UserDto, ArtistDto>?> = MutableLiveData()
        private set
    private val trackNameValidator = RBTrackValidator()
    /**
     * Index of this track in the shared release's track list, taken from the extras in setupState.
     * It defaults to 0 until setupState runs.
     */
    var trackIndex: MutableLiveData<Int> = MutableLiveData(0)
        private set
    /**
     * The release view model that owns the full track list. Uniqueness checks, single-release
     * checks and save all go through it.
     */
    private var sharedViewModel: MutableLiveData<RBReleaseViewModel?> = MutableLiveData()

    /**
     * The listeners are wired before any state exists. Both are safe at that point because the
     * name chain only acts on validateNameInput, and addDefaultDataIfNeeded returns early while
     * state is uninitialized.
     */
    init {
        setupListeners()
        loadRequiredData()
    }

    fun setupState(
        extras: Bundle,
        sharedViewModel: RBReleaseViewModel,
        savedInstanceState: Bundle?,
    ) {
        // When there is no saved state, the extras must carry a valid track_index, because that
        // index selects the release track to copy.
        val trackIndex = extras.getInt("track_index", -1)
        this.sharedViewModel.value = sharedViewModel
        this.trackIndex.value = trackIndex

        // A saved JSON snapshot takes priority, so edits survive recreation. Otherwise a deep copy
        // is used, so edits do not touch the release until save calls updateTrack.
        val trackModel = savedInstanceState?.getString("state")?.let {
            Gson().fromJson(it, RBTrackModel::class.java)
        } ?: (sharedViewModel.state.tracks[trackIndex].deepCopy())

        restoreState(trackModel)
    }

    private fun restoreState(trackModel: RBTrackModel) {
        // The order below matters. setTrackVersion must run before checkRemasteredAndUpdate, which
        // reads inputTrackVersion. inputLyricsQuestion must be set before setLyricsQuestionOption,
        // whose invalidation reads the field rather than the state. invalidateListObservables must
        // precede addDefaultDataIfNeeded, so that addArtist edits the state's own list.
        state = trackModel

        invalidateTrackNameField()
        inputLyricsQuestion.set(trackModel.trackLyricsQuestion)
        setLyricsQuestionOption(trackModel.trackLyricsQuestion)
        setTitleLanguage(trackModel.trackTitleLanguage)
        setTrackVersion(trackModel.trackVersion)
        setLyricsLanguage(trackModel.trackLyricsLanguage)
        setExplicitType(trackModel.explicitType)
        setRecordingYear(trackModel.recordingYear)
        checkRemasteredAndUpdate()
        setRemasteredYear(trackModel.remasteredYear)
        setIsrc(trackModel.isrc)
        setYoutubeContentIdType(trackModel.youtubeContentId)
        setTrackOrigin(trackModel.trackOrigin, trackModel.licensor)
        setTikTokStartTime(trackModel.previewStartTime)

        invalidateHeaderInfo()
        invalidateTitleLanguageField()
        // This runs again after setLyricsLanguage, so its outcome wins. With the answer NO, the
        // lyrics text ends up empty while the state holds the instrumental marker.
        invalidateLyricsLanguageField()
        invalidateListObservables()
        invalidateYoutubeContentIdFieldVisibility()
        invalidateFileState()
        addDefaultDataIfNeeded()
    }

    fun onSavedInstanceState(
        savedInstanceState: Bundle
    ) {
        val json = Gson().toJson(state, RBTrackModel::class.java)
        savedInstanceState.putString("state", json)
        // Besides saving the state, this clears every subscription held in timerDisposable.
        timerDisposable.clear()
    }

    /**
     * Called both from restoreState and from the userData observer, and each call needs both state
     * and user data; whichever comes second does the work. The owner split of defaultSplit
     * (100.0) is added only when the splits hold none for that user, so repeated calls do not
     * duplicate it.
     */
    private fun addDefaultDataIfNeeded() {
        if (!::state.isInitialized) return
        val currentArtist = userData.value?.second ?: return

        // The lookup matches only an entry with the artist's id that also has the primary role.
        // Without such an entry, addArtist replaces any same-id entry with a primary-role version,
        // or appends one.
        val hasArtistButWithoutRolePrimary = state
            .featuredArtists
            .find { it.artistId == currentArtist.id && it.roles.contains(ContributorRole.PRIMARY.value) }

        if (hasArtistButWithoutRolePrimary == null) {
            addArtist(currentArtist.toContributor())
        }

        currentArtist.owner?.let {
            if (state.splits.none { split -> split.userId == it.id }) {
                addSplit(
                    SplitUserModel(
                        name = it.name,
                        split = defaultSplit,
                        photo = it.profilePhoto,
                        userId = it.id,
                    )
                )
            }
        }
    }

    private fun setupListeners() {
        // distinctUntilChanged drops repeated text, and the 100 ms debounce waits for typing to
        // pause. Validation then runs off the main thread, and the result is applied on the main
        // thread.
        trackNamePublisher
            .distinctUntilChanged()
            .debounce(100L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map {
                // Validation reads state.trackName, not the emitted text. setTrackName must
                // therefore run before validateNameInput, or the check sees the previous name.
                val error = validateTrackNameContainsError()
                Pair(error != null, error)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                inputTrackNameError.set(it.second)
                invalidateHeaderInfo()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { Timber.e(it) }
            )

        // observeForever has no lifecycle owner. Each user-data update from loadRequiredData
        // retries adding the default artist and split.
        userData.observeForever { user ->
            addDefaultDataIfNeeded()
        }
    }

    fun validateNameInput(text: String?) {
        // A null input becomes an empty string, so distinctUntilChanged treats null and empty as
        // the same value.
        trackNamePublisher.onNext(text ?: "")
    }

    fun setTrackName(trackName: String?) {
        // Trims the ends and collapses runs of spaces, so "  My   Song " is stored as "My Song".
        // Other whitespace such as tabs is kept.
        state.trackName = trackName?.trim()?.replace(" +".toRegex(), " ")
    }

    fun setTitleLanguage(language: RBRLanguageModel?) {
        state.trackTitleLanguage = language
        inputTitleLanguage.set(state.trackTitleLanguage?.localizedName)
    }

    fun setTrackVersion(version: String?) {
        state.trackVersion = version
        inputTrackVersion.set(version)
        invalidateHeaderInfo()
    }

    fun checkRemasteredAndUpdate() {
        remasteredYearVisible.set(isRemastered())
    }

    private fun isRemastered(): Boolean {
        // Compares the displayed version text with the localized "remastered" label. It therefore
        // depends on inputTrackVersion already holding the current version.
        return getResString(R.string.release_track_version_remastered) == inputTrackVersion.get()
    }

    fun setLyricsQuestionOption(option: BinaryOption) {
        state.trackLyricsQuestion = option
        invalidateLyricsLanguageField()
    }

    fun setLyricsLanguage(language: RBRLanguageModel?) {
        state.trackLyricsLanguage = language
        inputLyricsLanguage.set(state.trackLyricsLanguage?.localizedName)
    }

    fun setExplicitType(explicitType: TrackExplicitType?) {
        state.explicitType = explicitType
        invalidateExplicitTypeField()
        invalidateHeaderInfo()
    }

    fun setRecordingYear(year: Int?) {
        state.recordingYear = year
        inputRecordingYear.set(year?.toString())
    }

    fun setRemasteredYear(year: Int?) {
        state.remasteredYear = year
        inputRemasteredYear.set(year?.toString())
    }

    fun setIsrc(isrc: String?) {
        state.isrc = isrc
        inputIsrc.set(isrc)
    }

    fun setYoutubeContentIdType(type: TrackYoutubeCIDType) {
        state.youtubeContentId = type
        invalidateYoutubeField()
        // Analytics are reported only when monetization is chosen. Other choices are stored
        // silently.
        if (type == TrackYoutubeCIDType.MONETIZE) getAnalytics().trackYoutubeContentId()
    }

    fun setTrackOrigin(trackOrigin: TrackOrigin?, licensor: String?) {
        state.trackOrigin = trackOrigin
        state.licensor = licensor
        invalidateTrackOriginField()
        invalidateYoutubeField()
    }

    fun setTikTokStartTime(startTime: Int?) {
        // Seconds are split into minutes and remaining seconds for the label; for example, 95
        // gives 1 and 35. A null start time shows an empty label.
        val formattedTime = if (startTime == null) {
            ""
        } else {
            getResString(
                R.string.dialog_tik_tok_start_time_lbl_start_time,
                startTime / 60,
                (startTime % 60)
            )
        }
        inputTikTokStartTimeText.set(formattedTime)
        state.previewStartTime = startTime
    }

    fun addSplit(contributor: SplitUserModel) {
        state.splits.add(contributor)
    }

    private fun validateTrackNameContainsError(): TrackError? {
        // Both checks always run, but a bad word takes precedence over a bad character. Both use
        // the same message format, filled with the offending text.
        trackNameValidator.name = state.trackName
        val badWord = trackNameValidator.containsSpecialWord()
        val badChar = trackNameValidator.containsSpecialChar()

        if (badWord != null) {
            return TrackError.TRACK_NAME_SPECIAL_WORD.apply {
                message = String.format(
                    getResString(R.string.release_error_lbl_track_title_bad_word_android_v2),
                    badWord
                )
            }
        }

        if (badChar != null) {
            return TrackError.TRACK_NAME_SPECIAL_CHAR.apply {
                message = String.format(
                    getResString(R.string.release_error_lbl_track_title_bad_word_android_v2),
                    badChar
                )
            }
        }

        return null
    }

    private fun validateTrackNameError(): TrackError? {
        // Without a release view model there is nothing to compare against, so no duplicate error
        // is reported.
        val models = this.sharedViewModel.value?.state?.tracks ?: return null
        if (!RBTrackValidator.isNameUnique(
                state,
                models.filterIndexed { index, rbTrackModel ->
                    trackIndex.value != index
                }
            )
        ) {
            return TrackError.TRACK_NAME_DUPLICATE.apply {
                message = getResString(R.string.release_track_error_lbl_track_name_duplicate)
            }
        }

        return null
    }

    fun invalidateHeaderInfo() {
        val releaseTitle = getReleaseName()

        val trackTitleBuilder = StringBuilder()

        // With no name, the title falls back to the numbered label using getDisplayedTrackIndex,
        // so index 2 is shown as track 3.
        if (state.trackName.exists()) {
            trackTitleBuilder.append(state.trackName)
        } else {
            trackTitleBuilder.append(
                String.format(getResString(R.string.release_track_title), getDisplayedTrackIndex())
            )
        }

        if (state.trackVersion.exists()) {
            trackTitleBuilder
                .append(" - ")
                .append(state.trackVersion)
        }

        // Artists are grouped by the literal role strings. For primaries A and B, featured C and
        // release R, the subtitle reads "A, B feat. C • R". With no primary artists it begins with
        // " • R".
        val primaryArtists = state
            .featuredArtists
            .filter { it.roles.isNotEmpty() }
            .filter { it.roles.contains("primary_artist") }
            .map { it.name }

        val featuredArtists = state
            .featuredArtists
            .filter { it.roles.isNotEmpty() }
            .filter { it.roles.contains("featured_artist") }
            .map { it.name }

        val trackArtistsBuilder = StringBuilder()
            .append(primaryArtists.joinToString(", "))

        if (featuredArtists.isNotEmpty()) {
            trackArtistsBuilder
                .append(" feat. ")
                .append(featuredArtists.joinToString(", "))
        }

        val trackInformationBuilder = trackArtistsBuilder
            .append(" • $releaseTitle")

        labelHeaderTitle.set(trackTitleBuilder.toString())
        labelHeaderSubtitle.set(trackInformationBuilder.toString())
        // The explicit badge follows state.isExplicit.
        labelExplicitVisibility.set(state.isExplicit())
    }

    // region view update methods

    private fun invalidateTrackNameField() {
        // Only releases that are not singles allow editing the track name. A single shows the
        // fixed automated label instead, and the field is disabled.
        val titleLanguageEnabled = isTitleLanguageEnabled()

        if (titleLanguageEnabled) {
            inputTrackNameEnabled.set(true)
            inputTrackName.set(state.trackName)
        } else {
            inputTrackNameEnabled.set(false)
            inputTrackName.set(getResString(R.string.release_track_lbl_track_title_automated_android))
        }
    }

    private fun invalidateExplicitTypeField() {
        // A null explicit type clears the field text.
        val explicitTypeText = when (state.explicitType) {
            TrackExplicitType.EXPLICIT -> getResString(R.string.release_track_explicit_lbl_explicit_lyrics_title)
            TrackExplicitType.CLEAN -> getResString(R.string.release_track_explicit_lbl_clean_title)
            TrackExplicitType.NONE -> getResString(R.string.release_track_explicit_lbl_regular_title)
            else -> null
        }

        inputExplicitType.set(explicitTypeText)
    }

    private fun invalidateYoutubeField() {
        // For covers and remixes the field shows NONE, but state.youtubeContentId keeps its stored
        // value. A null origin counts as applicable.
        val isContentIdApplicable = state.trackOrigin != TrackOrigin.COVER &&
            state.trackOrigin != TrackOrigin.REMIX

        val youTubeContentIdSelectedValue =
            if (isContentIdApplicable) state.youtubeContentId else TrackYoutubeCIDType.NONE

        inputYoutubeContentId.set(youTubeContentIdSelectedValue)
        invalidateYoutubeContentIdFieldVisibility()
    }

    private fun invalidateYoutubeContentIdFieldVisibility() {
        inputYoutubeContentIdVisibility.set(
            if (state.isYoutubeContentIDAvailable(userData.value?.first)) {
                1.0f
            } else {
                0.5f
            }
        )
    }

    private fun invalidateTrackOriginField() {
        val trackOriginText = when (state.trackOrigin) {
            TrackOrigin.COVER -> getResString(R.string.release_track_origin_lbl_cover_title)
            TrackOrigin.REMIX -> getResString(R.string.release_track_origin_lbl_remix_title)
            TrackOrigin.ORIGINAL -> getResString(R.string.release_track_origin_lbl_original_title)
            else -> null
        }

        inputTrackOrigin.set(trackOriginText)
    }

    private fun invalidateLyricsLanguageField() {
        inputLyricsLanguageVisibility.set(inputLyricsQuestion.get() ==  BinaryOption.YES)
        when (inputLyricsQuestion.get()) {
            BinaryOption.YES -> {
                // Answering YES discards a leftover instrumental marker, so the language must be
                // picked again.
                if (state.trackLyricsLanguage?.isInstrumental == true)
                    state.trackLyricsLanguage = null
            }
            BinaryOption.NO -> {
                // Answering NO clears the shown language, then stores the instrumental marker in
                // state. The marker is not displayed.
                setLyricsLanguage(null)
                state.trackLyricsLanguage = RBRLanguageModel.createInstrumental()
            }
            else -> {}
        }
    }

    private fun invalidateListObservables() {
        observableFeaturedArtists.value = state.featuredArtists
        observableContributors.value = state.contributors
        observableWriters.value = state.writers
    }

    private fun invalidateTitleLanguageField() {
        // The title language field is hidden for singles, and shown when the release view model is
        // absent, since isReleaseSingle then returns false.
        val titleLanguageVisibility = !isReleaseSingle()
        inputTitleLanguageVisibility.set(titleLanguageVisibility)
    }

    // endregion
    fun uploadTrack(trackFile: RBTrackFileData) {
        trackUploadRepository.startTrackUpload(trackFile)
        // Monitoring starts right after the upload is queued, under the same key.
        monitorFileUpload(trackFile.key)
    }

    private fun monitorFileUpload(key: String) {
        // Only the latest key is watched; any earlier subscription is dropped.
        trackStatusDisposable?.dispose()

        // The current status is applied synchronously so the view does not wait for the stream's
        // next emission.
        val currentStatus = trackUploadRepository.getTrackFileStatus(key)
        if (currentStatus != null) {
            invalidateFileStateFromUploading(currentStatus)
        }

        // There is no observeOn here. The handler uses postValue, which may be called from any
        // thread.
        trackStatusDisposable = trackUploadRepository.getTrackFileStatusObservable(key)
            .doOnNext { invalidateFileStateFromUploading(it) }
            .subscribe(
                { },
                { Timber.e(it) }
            )
    }

    private fun invalidateFileStateFromUploading(data: RBTrackFileUploadData) {
        var fileState = RBTrackViewState.DEFAULT
        val filename = data.data.filename
            ?: getResString(R.string.release_track_error_filename_not_available)

        // Every status update records the file as pending, whatever its status. COMPLETE
        // additionally stores the phone-upload file data.
        state.setPendingFile(
            data.data.key,
            data.data.uri
        )

        when (data.status) {
            RBFileUploadStatus.COMPLETE -> fileState = RBTrackViewState.COMPLETE
                .apply {
                    this.filename = filename
                    state.setFileDataPhone(
                        filename,
                        data.data.key,
                        data.data.uri
                    )
                }
            RBFileUploadStatus.UPLOADING -> fileState = RBTrackViewState.UPLOADING
                .apply {
                    this.filename = filename
                    progress = data.progress.sent
                    progressTotal = data.progress.total
                }
            RBFileUploadStatus.LOADING_LOCAL_STORAGE -> fileState = RBTrackViewState.LOADING_FROM_LOCAL
                .apply {
                    this.filename = filename
                }
            RBFileUploadStatus.ERROR -> fileState = RBTrackViewState.ERROR
                .apply {
                    this.filename = filename
                    error = data.status.errorMessage
                }
            else -> {}
        }

        // Statuses outside the four handled cases post DEFAULT.
        observableFileState.postValue(fileState)
    }

    private fun invalidateFileState(monitorProgressFallback: Boolean = true) {
        var fileState = RBTrackViewState.DEFAULT
        // A missing file name is shown as the localized "not available" label.
        val filename = state.trackFileName
            ?: getResString(R.string.release_track_error_filename_not_available)

        when {
            // Files from Dropbox and from phone storage are both treated as complete. Only a
            // pending upload starts status monitoring.
            state.isDropboxUpload() -> fileState = RBTrackViewState.COMPLETE
                .apply {
                    this.filename = filename
                }
            state.isPhoneStorageUpload() -> fileState = RBTrackViewState.COMPLETE
                .apply {
                    this.filename = filename
                }
            // A pending upload posts the DEFAULT state first and then resumes monitoring, so the
            // status the monitor posts is the one that remains.
            state.isFilePendingUpload() && monitorProgressFallback -> {
                observableFileState.postValue(fileState)
                monitorFileUpload(state.pendingFilename!!)
                return
            }
        }

        observableFileState.postValue(fileState)
    }

    fun removeTrackFile() {
        (state.pendingFilename ?: state.audioS3Key)?.let { key ->
            trackUploadRepository.removeFileAndPendingOperations(key)
        }
        state.clearFileData()
        // The preview start time belongs to the removed audio, so it is reset along with the file.
        setTikTokStartTime(null)
        observableFileState.postValue(RBTrackViewState.DEFAULT)
    }

    private fun addOrUpdateContributorListItem(
        liveData: MutableLiveData<MutableList<RBContributorModel>>,
        contributor: RBContributorModel
    ) {
        var shouldAdd = true
        // When the LiveData is empty, a new list is created. That list is not tied to the state's
        // lists.
        val list = liveData.value ?: mutableListOf()
        for ((i, listItem) in list.withIndex()) {
            // Entries are matched by id. An entry with the same id is replaced in place, otherwise
            // the contributor is appended; for example, adding id 5 to [3, 5] replaces the second
            // item.
            if (contributor.id == listItem.id) {
                list[i] = contributor
                shouldAdd = false
            }
        }

        if (shouldAdd) {
            list.add(contributor)
        }
        // Reassigning the value notifies LiveData observers even though the list itself was
        // changed in place.
        liveData.value = list
    }

    fun addArtist(artist: RBContributorModel) =
        addOrUpdateContributorListItem(observableFeaturedArtists, artist)

    fun removeFeaturedArtist(index: Int) {
        // removeAt changes the list without setting a new value, so observers are not notified.
        // The header is refreshed directly because it lists the artists.
        observableFeaturedArtists.value?.removeAt(index)
        invalidateHeaderInfo()
    }

    fun addContributor(contributor: RBContributorModel) =
        addOrUpdateContributorListItem(observableContributors, contributor)

    fun removeContributor(index: Int) {
        observableContributors.value?.removeAt(index)
    }

    fun addWriter(writer: RBContributorModel) =
        addOrUpdateContributorListItem(observableWriters, writer)

    fun removeWriter(index: Int) {
        observableWriters.value?.removeAt(index)
    }

    private fun validate(): List<TrackError> {
        // Every rule is checked and all failures are returned together, rather than stopping at
        // the first.
        val errors = mutableListOf<TrackError>()

        // Name checks apply only to releases that are not singles, matching the disabled name
        // field for singles.
        if (!isReleaseSingle()) {
            if (!state.trackName.exists())
                errors.add(
                    TrackError.TRACK_NAME_EMPTY.apply {
                        message = getResString(R.string.core_lbl_error_field_empty)
                    }
                )
            validateTrackNameContainsError()?.let { errors.add(it) }
            validateTrackNameError()?.let { errors.add(it) }
        }

        if (isTitleLanguageEnabled()) {
            if (state.trackTitleLanguage == null) {
                errors.add(
                    TrackError.TRACK_TITLE_LANGUAGE_EMPTY.apply {
                        message = getResString(R.string.core_lbl_error_field_empty)
                    }
                )
            }
        }

        // A missing file adds its error without a message.
        if (!state.hasTrackFile()) {
            errors.add(TrackError.TRACK_FILE_EMPTY)
        }

        if (state.trackLyricsQuestion == BinaryOption.EMPTY) {
            errors.add(TrackError.TRACK_LYRICS_QUESTION_EMPTY)
        }

        if (state.trackLyricsQuestion == BinaryOption.YES) {
            if (state.trackLyricsLanguage == null) {
                errors.add(
                    TrackError.TRACK_LYRICS_LANGUAGE_EMPTY.apply {
                        message = getResString(R.string.core_lbl_error_field_empty)
                    }
                )
            }
        }

        if (state.explicitType == null) {
            errors.add(
                TrackError.TRACK_EXPLICIT_EMPTY.apply {
                    message = getResString(R.string.core_lbl_error_field_empty)
                }
            )
        }

        if (state.recordingYear == null) {
            errors.add(
                TrackError.TRACK_RECORDING_YEAR_EMPTY.apply {
                    message = getResString(R.string.core_lbl_error_field_empty)
                }
            )
        }

        if (state.isRemastered() && state.remasteredYear == null) {
            errors.add(
                TrackError.TRACK_REMASTERED_YEAR_EMPTY.apply {
                    message = getResString(R.string.core_lbl_error_field_empty)
                }
            )
        }

        if (state.trackOrigin == null) {
            errors.add(
                TrackError.TRACK_ORIGIN_EMPTY.apply {
                    message = getResString(R.string.core_lbl_error_field_empty)
                }
            )
        }

        if (state.writers.isEmpty()) {
            errors.add(TrackError.TRACK_WRITERS_EMPTY)
        }

        // A non-null result names an earlier track whose ISRC is available. Its name and ISRC are
        // attached to the error.
        val trackIsrcReuse = sharedViewModel.value?.isIsrcFromPreviousTrackAvailable(state)
        if (trackIsrcReuse != null) {
            errors.add(
                TrackError.TRACK_ISRC_REUSE.apply {
                    this.trackName = trackIsrcReuse.name
                    this.trackIsrc = trackIsrcReuse.isrc
                }
            )
        }

        return errors
    }

    fun save() {
        val validationErrors = validate()

        if (validationErrors.isNotEmpty()) {
            // ObservableField.set does not notify when the new value equals the old one.
            // notifyChange forces the view to show the same errors again after a repeated save.
            if (this.validationErrors.get() == validationErrors) {
                this.validationErrors.notifyChange()
            } else {
                this.validationErrors.set(validationErrors)
            }
            return
        }

        // Both values come from setupState, so save must not be called before it.
        val index = this.trackIndex.value!!
        val releaseViewModel = this.sharedViewModel.value!!
        releaseViewModel.state.updateTrack(index, state)

        trackSaveComplete.set(state)
    }

    private fun isTitleLanguageEnabled(): Boolean {
        // Returns false when there is no release view model or its state.
        return this.sharedViewModel.value?.state?.isReleaseSingle()?.not() ?: false
    }

    fun isReleaseSingle(): Boolean {
        return this.sharedViewModel.value?.state?.isReleaseSingle() ?: false
    }

    fun getArtistId(): Long {
        // Returns -1 until user data has loaded.
        return this.userData.value?.second?.id ?: -1L
    }

    // region getters

    private fun getDisplayedTrackIndex() = (trackIndex.value ?: 0) + 1

    private fun getReleaseName() = this.sharedViewModel.value?.releaseTitle ?: ""

    // endregion

    private fun loadRequiredData() {
        // zip pairs the nth user emission with the nth artist emission, so userData changes only
        // when both streams have emitted.
        addRxSubscription(Observable.zip(
            userRepository.localUserObservable,
            artistRepository.localCurrentArtistObservable
        ) { user, artist -> Pair(user, artist) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Setting userData triggers the observer from setupListeners. That observer may
                // add the default artist and owner split.
                userData.value = it
                invalidateYoutubeContentIdFieldVisibility()
            }
            .subscribe(
                { },
                { Timber.e(it) }
            ))
    }

    override fun onCleared() {
        // The upload-status subscription is held outside addRxSubscription, so it is disposed
        // separately here.
        trackStatusDisposable?.dispose()
        super.onCleared()
    }

    /**
     * The artist becomes a primary contributor. Its id fills both id and artistRemoteId, and the
     * photo falls back to spotifyImage.
     */
    private fun ArtistDto.toContributor() = RBContributorModel(
        id = id,
        name = name,
        roles = listOf(ContributorRole.PRIMARY.value),
        photoUrl = this.photoUrl ?: this.spotifyImage,
        artistRemoteId = id
    )

    fun checkIfUserHasAccessToYTCID(): Boolean {
        val userTier = userRepository.userTier

        // A free user gets access only in a country where Content ID is enabled. Any other tier
        // needs the YOUTUBE_MONETIZE feature.
        if (userTier == Tier.FREE && isCountryAllowedForYTCID()) {
            return true
        }

        if (userTier.hasFeature(Feature.YOUTUBE_MONETIZE)) {
            return true
        }

        return false
    }

    fun showFeeMessageForYoutubeContentId(): Boolean {
        val userTier = userRepository.userTier

        // The fee message is shown to free users in an enabled country and to BOOST users. Other
        // tiers never see it.
        if (userTier == Tier.FREE && isCountryAllowedForYTCID()) {
            return true
        }

        if (userTier == Tier.BOOST) {
            return true
        }

        return false
    }

    private fun isCountryAllowedForYTCID(): Boolean {
        val userCountryCode = userRepository.userCountryCode
        // blockingGet waits for the country list on the calling thread.
        val listOfCountries = getCountries.execute(true).blockingGet()

        listOfCountries.forEach { country ->
            if (country.isYtContentIdEnabled && country.code.equals(userCountryCode, ignoreCase = true)) {
                return true
            }
        }

        return false
    }
}
