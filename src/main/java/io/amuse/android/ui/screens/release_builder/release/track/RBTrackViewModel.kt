/*
 * Backs the edit screen for one track of a release. It works on a copy of that track, shows the
 * copy's fields through data-binding observables, and writes the copy back to the shared release
 * view model only when save() passes validation. setupState must run first: it takes the copy from
 * saved JSON or makes a deep copy of the shared track, then restoreState pushes every field out
 * through the setters. Each setter updates the state and its bound field together, and the
 * invalidate methods work out display text, visibility and the header from the state. File uploads
 * go through the upload repository and are followed by key, and each status becomes a file view
 * state.
 */
package io.amuse.android.ui.screens.release_builder.release.track

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.RBTrackUploadRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.ContributorRole
import io.amuse.android.core.repository.api.model.TrackExplicitType
import io.amuse.android.core.repository.api.model.TrackOrigin
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.binders.BinaryOption
import io.amuse.android.ui.screens.release_builder.RBFileUploadStatus
import io.amuse.android.ui.screens.release_builder.RBTrackFileData
import io.amuse.android.ui.screens.release_builder.RBTrackFileSource
import io.amuse.android.ui.screens.release_builder.RBTrackFileUploadData
import io.amuse.android.ui.screens.release_builder.RBTrackViewState
import io.amuse.android.ui.screens.release_builder.TrackError
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RBTrackViewModel(
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val trackUploadRepository: RBTrackUploadRepository
) : BaseViewModel() {

    /**
     * The working copy of the track, assigned only in restoreState. Any setter or invalidate call
     * before setupState fails because this lateinit property is still unset.
     */
    lateinit var state: RBTrackModel

    /**
     * Holds the one upload-status subscription. It is kept apart from addSubscription so that
     * monitorFileUpload can swap it when the key changes, and it is disposed in onCleared.
     */
    private var trackStatusDisposable: Disposable? = null

    //region Observables
    /*
    * InputField Observable use ObservableField type to conveniently bind
    * fields show and hide errors
     */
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
    val inputTrackOrigin = ObservableField<String>()
    val labelExplicitVisibility = ObservableField(false)
    val labelHeaderTitle = ObservableField<String>()
    val labelHeaderSubtitle = ObservableField<String>()
    val inputLyricsQuestion = ObservableField(BinaryOption.EMPTY)
    val inputTikTokStartTimeText = ObservableField<String>()

    /**
     * List observables share the track state's lists, so changes made here land in the state
     */
    val observableFeaturedArtists = MutableLiveData<MutableList<RBContributorModel>>()
    val observableContributors = MutableLiveData<MutableList<RBContributorModel>>()
    val observableWriters = MutableLiveData<MutableList<RBContributorModel>>()
    val observableFileState = MutableLiveData(RBTrackViewState.DEFAULT)
    /**
     * Save observables
     */
    val validationErrors = ObservableField<List<TrackError>>()
    val trackSaveComplete = ObservableField<RBTrackModel>()

    private val timerDisposable = CompositeDisposable()

    /**
     * Debounces track name input before validating it
     */
    private val trackNamePublisher = PublishSubject.create<String>()
    //region Fields

    val userData = MutableLiveData<Pair<UserModel, ArtistModel>>()

    private val trackNameValidator = RBTrackValidator()

    /**
     * Zero-based position in the shared release's track list. It holds -1 when the extras carry no
     * "track_index".
     */
    val trackIndex = MutableLiveData(0)
    private val sharedViewModel = MutableLiveData<RBReleaseViewModel>()
    //endregion

    // region State
    /*
    * Sets up state on start or after resume
     */
    fun setupState(extras: Bundle, sharedViewModel: RBReleaseViewModel, savedInstanceState: Bundle?) {
        // A missing index gives -1. That value is used as-is to index the shared track list, both
        // here and in validateTrackNameError.
        val trackIndex = extras.getInt("track_index", -1)

        this.sharedViewModel.value = sharedViewModel

        this.trackIndex.value = trackIndex
        // Saved JSON under "state" comes first, so edits that were never saved survive recreation.
        // Otherwise a deep copy is taken, so editing never touches the shared release until
        // save().
        val state = savedInstanceState?.let {
            it.getString("state")?.let { stateData ->
                Gson().fromJson(stateData, RBTrackModel::class.java) ?: sharedViewModel.state.tracks[trackIndex].deepCopy()
            } ?: kotlin.run {
                sharedViewModel.state.tracks[trackIndex].deepCopy()
            }
        } ?: run {
            sharedViewModel.state.tracks[trackIndex].deepCopy()
        }

        restoreState(state)
    }

    private fun restoreState(state: RBTrackModel) {
        // Assigned before any setter runs, because every setter writes into this object.
        this.state = state

        invalidateTrackNameField()
        // The binding value must be set before setLyricsQuestionOption.
        // invalidateLyricsLanguageField reads inputLyricsQuestion, not the state.
        inputLyricsQuestion.set(state.trackLyricsQuestion)
        setLyricsQuestionOption(state.trackLyricsQuestion)
        setTitleLanguage(state.trackTitleLanguage)
        setTrackVersion(state.trackVersion)
        setLyricsLanguage(state.trackLyricsLanguage)
        setExplicitType(state.explicitType)
        setRecordingYear(state.recordingYear)
        setIsrc(state.isrc)
        setYoutubeContentIdType(state.youtubeContentId)
        setTrackOrigin(state.trackOrigin, state.licensor)
        setTikTokStartTime(state.previewStartTime)

        invalidateHeaderInfo()
        invalidateTitleLanguageField()
        invalidateLyricsLanguageField()
        invalidateListObservables()
        invalidateFileState()
        // Runs last so a user and artist that loaded before setupState are applied once state
        // exists.
        addDefaultDataIfNeeded()
    }

    fun onSavedInstanceState(savedInstanceState: Bundle) {
        // Stored under the same "state" key that setupState reads back.
        Gson().toJson(state, RBTrackModel::class.java)?.let {
            savedInstanceState.putString("state", it)
        }
        timerDisposable.clear()
    }

    private fun addDefaultDataIfNeeded() {
        // userData is observed from init, so it can emit before setupState has assigned state.
        if (!::state.isInitialized) return

        userData.value?.let { (_, artist) ->
            artist?.let {
                // The user's artist counts as present only when an entry has that artistId and the
                // primary role. The same artist listed only as featured still gets a primary entry
                // added.
                val artistAlreadyExists = state.featuredArtists.find { it.artistId == artist.id && it.roles.contains(ContributorRole.PRIMARY.value) } != null
                if (!artistAlreadyExists) {
                    addArtist(artist.toContributor())
                }

                it.owner?.let {
                    // The split is added only when the owner has none yet, so a repeated userData
                    // emission or restore does not append another 100.0 split.
                    val split = SplitUserModel(split = defaultSplit, userId = it.id, name = it.name, profilePhoto = it.profilePhoto)
                    if (state.splits.none { s -> s.userId == it.id }) addSplit(split)
                }
            }
        }
    }

    private fun setupListeners() {
        // distinctUntilChanged drops repeated identical input. The 100 ms debounce then runs
        // validation only after typing pauses, off the main thread. The error and header are
        // applied back on the main thread.
        trackNamePublisher
            .distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map {
                val error = validateTrackNameContainsError()
                return@map Pair(error != null, error)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                inputTrackNameError.set(it.second)
                invalidateHeaderInfo()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .let(::addSubscription)

        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // the LiveData lives.
        userData.observeForever {
            addDefaultDataIfNeeded()
        }
    }

    fun validateNameInput(input: String?) {
        trackNamePublisher.onNext(input.orEmpty())
    }
    // endregion

    //region Setters
    fun setTrackName(name: String?) {
        // Trims the name and collapses runs of spaces, so "  My   Song " is stored as "My Song".
        // The bound input field is left unchanged.
        state.trackName =
            name?.trim()?.replace(Regex(" +"), " ")
    }

    fun setTitleLanguage(language: RBRLanguageModel?) {
        state.trackTitleLanguage = language
        // The field shows the language's localizedName, or null when no language is set.
        inputTitleLanguage.set(state.trackTitleLanguage?.localizedName)
    }

    fun setTrackVersion(version: String?) {
        state.trackVersion = version
        inputTrackVersion.set(version)
        invalidateHeaderInfo()
    }

    fun setLyricsQuestionOption(item: BinaryOption) {
        state.trackLyricsQuestion = item
        invalidateLyricsLanguageField()
    }

    fun setLyricsLanguage(language: RBRLanguageModel?) {
        state.trackLyricsLanguage = language
        inputLyricsLanguage.set(state.trackLyricsLanguage?.localizedName)
    }

    fun setExplicitType(type: TrackExplicitType?) {
        state.explicitType = type
        invalidateExplicitTypeField()
        invalidateHeaderInfo()
    }

    fun setRecordingYear(year: Int?) {
        state.recordingYear = year
        inputRecordingYear.set(year?.toString())
    }

    fun setIsrc(isrc: String?) {
        state.isrc = isrc
        inputIsrc.set(isrc)
    }

    fun setYoutubeContentIdType(item: TrackYoutubeCIDType) {
        state.youtubeContentId = item
        invalidateYoutubeField()
    }

    fun setTrackOrigin(origin: TrackOrigin?, remixArtist: String?) {
        state.trackOrigin = origin
        state.licensor = remixArtist
        invalidateTrackOriginField()

        // Choosing REMIX also resets the YouTube Content ID choice to NONE. Other origins keep the
        // current choice.
        if (origin == TrackOrigin.REMIX) {
            setYoutubeContentIdType(TrackYoutubeCIDType.NONE)
        }
    }

    fun setTikTokStartTime(startTime: Int?) {
        // A value in seconds becomes minutes and seconds, so 75 gives mm = 1 and ss = 15,
        // formatted through the string resource. null shows an empty string.
        val startTimeText = if (startTime == null) {
            ""
        } else {
            val mm = startTime / 60
            val ss = startTime % 60
            getResString(R.string.track_detail_form_input_tik_tok_text_time, mm, ss)
        }
        inputTikTokStartTimeText.set(startTimeText)
        // Stored as raw seconds. Only the formatted text goes to the binding.
        state.previewStartTime = startTime
    }

    fun addSplit(item: SplitUserModel) {
        state.splits.add(item)
    }
    // endregion

    // region Validation
    private fun validateTrackNameContainsError(): TrackError? {
        // The validator is shared, so its name is set to the current state before each check.
        trackNameValidator.name = state.trackName
        val word = trackNameValidator.containsSpecialWord()
        val character = trackNameValidator.containsSpecialChar()
        return if (word == null && character == null) {
            null
        } else {
            // A special word and a special character both report the same error type. Only the
            // message text differs.
            TrackError.TRACK_NAME_SPECIAL_WORD.apply {
                // The special word is formatted into the message, or the special character when
                // no special word was found.
                message = String.format(getResString(R.string.track_detail_form_label_validation_value_contains_error), word ?: character)
            }
        }
    }

    private fun validateTrackNameError(): TrackError? {
        // Compares against every other track by excluding this track's own index. When no shared
        // state is set, no duplicate error is reported.
        sharedViewModel.value?.state?.let { state ->
            val filteredTracks = state.tracks.filterIndexed { index, _ -> this.trackIndex.value != index }
            val nameIsUnique = RBTrackValidator.isNameUnique(this.state, filteredTracks)
            if (!nameIsUnique) {
                return TrackError.TRACK_NAME_DUPLICATE.apply {
                    message = getResString(R.string.track_detail_form_label_validation_value_name_unique)
                }
            }
        }
        return null
    }

    fun invalidateHeaderInfo() {
        val releaseName = getReleaseName()
        val title = StringBuilder()

        val subTitle = StringBuilder()
        // With no name, the title uses the default text with the one-based position, so track
        // index 2 shows as 3. A version "Live" is appended as " - Live".
        if (state.trackName.exists()) {
            title.append(state.trackName)
        } else {
            title.append(
                String.format(
                    getResString(R.string.track_detail_header_label_text_title_default),
                    getDisplayedTrackIndex()
                )
            )
        }

        if (state.trackVersion.exists()) {
            title.append(" - ${state.trackVersion}")
        }

        // Roles are matched by these literal strings. Primary artists A and B with featured artist
        // C on release R give "A, B feat. C • R".
        val artists = state.featuredArtists
            .filterNot { it.roles.isEmpty() }
            .filter { it.roles.contains("primary_artist") }
            .map { it.name }
        val features = state.featuredArtists
            .filterNot { it.roles.isEmpty() }
            .filter { it.roles.contains("featured_artist") }
            .map { it.name }

        subTitle.append(artists.joinToString(", "))
        if (features.isNotEmpty()) {
            subTitle.append(" feat. ")
            subTitle.append(features.joinToString(", "))
        }

        // The separator and release name are always appended, even when there are no artists or
        // the release title is empty.
        subTitle.append(" • $releaseName")

        labelHeaderTitle.set(title.toString())
        labelHeaderSubtitle.set(subTitle.toString())

        labelExplicitVisibility.set(state.isExplicit())
    }

    private fun invalidateTrackNameField() {
        // sync with title language content
        if (isTitleLanguageEnabled()) {
            inputTrackNameEnabled.set(true)
            inputTrackName.set(state.trackName)
        } else {
            inputTrackNameEnabled.set(false)
            inputTrackName.set(getResString(R.string.track_detail_form_label_text_title_auto))
        }
    }

    private fun invalidateExplicitTypeField() {
        val typeText = when (state.explicitType) {
            TrackExplicitType.EXPLICIT -> getResString(R.string.track_detail_form_item_explicit_explicit)
            TrackExplicitType.CLEAN -> getResString(R.string.track_detail_form_item_explicit_clean)
            TrackExplicitType.NONE -> getResString(R.string.track_detail_form_item_explicit_none)
            else -> null
        }
        inputExplicitType.set(typeText)
    }

    private fun invalidateYoutubeField() {
        inputYoutubeContentId.set(state.youtubeContentId)
    }

    private fun invalidateTrackOriginField() {
        val originText = when (state.trackOrigin) {
            TrackOrigin.COVER -> getResString(R.string.track_detail_form_item_track_origin_cover)
            TrackOrigin.REMIX -> getResString(R.string.track_detail_form_item_track_origin_remix)
            TrackOrigin.ORIGINAL -> getResString(R.string.track_detail_form_item_track_origin_original)
            else -> null
        }
        inputTrackOrigin.set(originText)
    }

    private fun invalidateLyricsLanguageField() {
        // The language picker is visible only for YES. EMPTY hides it and changes nothing else.
        inputLyricsLanguageVisibility.set(inputLyricsQuestion.get() == BinaryOption.YES)

        when (inputLyricsQuestion.get()) {
            BinaryOption.YES -> {
                // The instrumental placeholder set by a previous NO is cleared, so a YES answer
                // must pick a real language.
                if (state.trackLyricsLanguage?.isInstrumental() == true) {
                    state.trackLyricsLanguage = null
                }
            }
            BinaryOption.NO -> {
                // Clears the shown text first, then overwrites the state with the instrumental
                // placeholder. Reversing the two lines would leave the state null.
                setLyricsLanguage(null)
                state.trackLyricsLanguage = RBRLanguageModel.createInstrumental()
            }
            else -> return
        }
    }

    private fun invalidateListObservables() {
        observableFeaturedArtists.value = state.featuredArtists
        observableContributors.value = state.contributors
        observableWriters.value = state.writers
    }
    // endregion

    private fun invalidateTitleLanguageField() {
        // isReleaseSingle returns false without a shared view model, so the field is then shown.
        inputTitleLanguageVisibility.set(!isReleaseSingle())
    }

    /**
     * The owner's default split share, used by addDefaultDataIfNeeded.
     */
    private val defaultSplit: Double = 100.0

    // region File upload
    fun uploadTrack(data: RBTrackFileData) {
        // Monitoring is keyed by data.key, the same key the repository is given here.
        trackUploadRepository.startTrackUpload(data)
        monitorFileUpload(data.key)
    }

    private fun monitorFileUpload(key: String) {
        // Drops any earlier key's subscription so only one upload is followed at a time.
        trackStatusDisposable?.dispose()

        // Posts the last known status right away rather than waiting for the next emission.
        trackUploadRepository.getTrackFileStatus(key)?.let {
            invalidateFileStateFromUploading(it)
        }

        // No scheduler is given, so emissions arrive on whatever thread the repository uses.
        // invalidateFileStateFromUploading therefore posts with postValue.
        trackStatusDisposable =
            trackUploadRepository
                .getTrackFileStatusObservable(key)
                .doOnNext { invalidateFileStateFromUploading(it) }
                .subscribe()
    }

    private fun invalidateFileStateFromUploading(data: RBTrackFileUploadData) {
        var fileState = RBTrackViewState.DEFAULT
        val filename = data.data.filename ?: getResString(R.string.track_upload_track_default_title)
        val key = data.data.key
        val progress = data.progress.sent
        val total = data.progress.total
        val error = data.status.errorMessage

        // Register the pending phone storage track selection
        state.setPendingFile(key, data.data.uri)

        when (data.status) {
            RBFileUploadStatus.DEFAULT -> fileState = RBTrackViewState.DEFAULT
            RBFileUploadStatus.ERROR -> {
                fileState = RBTrackViewState.ERROR
                fileState.also { it.filename = filename; it.error = error }
            }
            RBFileUploadStatus.LOADING_LOCAL_STORAGE -> {
                fileState = RBTrackViewState.LOADING_FROM_LOCAL
                fileState.also { it.filename = filename }
            }
            RBFileUploadStatus.UPLOADING -> {
                fileState = RBTrackViewState.UPLOADING
                fileState.also {
                    it.filename = filename
                    it.progress = progress
                    it.progressTotal = total
                }
            }
            RBFileUploadStatus.COMPLETE -> {
                fileState = RBTrackViewState.COMPLETE
                fileState.also { it.filename = filename }
                // Only a finished upload writes the file name, key and URI into the track state as
                // its phone file.
                state.setFileDataPhone(filename, data.data.key, data.data.uri)
            }
        }

        // Every uploading status comes from phone storage, so the source is set to PHONE after the
        // status-specific fields.
        fileState.source = RBTrackFileSource.PHONE
        observableFileState.postValue(fileState)
    }

    /**
     * Dropbox and finished phone files show as complete right away. A pending upload restarts
     * monitoring, which posts its own status, and DEFAULT is then not posted.
     */
    private fun invalidateFileState(shouldMonitorS3: Boolean = true) {
        var fileState = RBTrackViewState.DEFAULT
        val filename = state.trackFileName ?: getResString(R.string.track_upload_track_default_title)
        if (state.isDropboxUpload()) {
            fileState = RBTrackViewState.COMPLETE
            fileState.filename = filename
            fileState.source = RBTrackFileSource.DROPBOX
        } else if (state.isPhoneStorageUpload()) {
            fileState = RBTrackViewState.COMPLETE
            fileState.filename = filename
            fileState.source = RBTrackFileSource.PHONE
        } else if (state.isFilePendingUpload() && shouldMonitorS3) {
            // we are pending upload to S3
            // restart the monitoring if livecycle resumes
            monitorFileUpload(state.pendingFilename!!)
            return
        }
        observableFileState.postValue(fileState)
    }

    fun removeTrackFile() {
        // A pending key takes priority over an already uploaded S3 key. When both are null, only
        // the local state is cleared.
        val fileKey = state.pendingFilename ?: state.audioS3Key

        // cancel the upload and drop any pending operations for the file
        fileKey?.let {
            trackUploadRepository.removeFileAndPendingOperations(it)
        }

        state.clearFileData()
        // The TikTok preview time is reset along with the file.
        setTikTokStartTime(null)
        observableFileState.postValue(RBTrackViewState.DEFAULT)
    }
    // endregion

    fun addArtist(item: RBContributorModel) = addOrUpdateContributorListItem(observableFeaturedArtists, item)

    fun removeFeaturedArtist(position: Int) {
        // Removes from the list in place. That is the same list as state.featuredArtists, so the
        // state changes too. The header is then rebuilt because it lists these artists.
        observableFeaturedArtists.value?.removeAt(position)
        invalidateHeaderInfo()
    }

    fun addContributor(item: RBContributorModel) = addOrUpdateContributorListItem(observableContributors, item)

    fun removeContributor(position: Int) {
        observableContributors.value?.removeAt(position)
    }

    fun addWriter(item: RBContributorModel) = addOrUpdateContributorListItem(observableWriters, item)

    fun removeWriter(position: Int) {
        observableWriters.value?.removeAt(position)
    }

    fun save() {
        val errors = validate()
        if (errors.isNotEmpty()) {
            // ObservableField.set does not notify for an equal value. notifyChange makes an
            // identical error list show again on a repeated save.
            if (validationErrors.get() == errors) {
                validationErrors.notifyChange()
            } else {
                validationErrors.set(errors)
            }
            return
        }

        val index = trackIndex.value!!
        // Only here does the working copy reach the shared release, at the same index it was
        // loaded from.
        sharedViewModel.value!!.state.updateTrack(index, state)
        trackSaveComplete.set(state)
    }

    private fun validate(): List<TrackError> {
        // Collects every failing check instead of stopping at the first one, so the screen can
        // flag all fields at once.
        val errors = mutableListOf<TrackError>()

        // Name checks apply only to releases that are not singles, matching the auto-title shown
        // for singles.
        if (!isReleaseSingle()) {
            if (!state.trackName.exists()) {
                errors.add(TrackError.TRACK_NAME_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
            }
            val trackNameContainsError = validateTrackNameContainsError()
            if (trackNameContainsError != null) {
                errors.add(trackNameContainsError)
            }
            val trackNameDuplicateError = validateTrackNameError()
            if (trackNameDuplicateError != null) {
                errors.add(trackNameDuplicateError)
            }
        }

        if (isTitleLanguageEnabled()) {
            if (state.trackTitleLanguage == null) {
                errors.add(TrackError.TRACK_TITLE_LANGUAGE_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
            }
        }

        if (!state.hasTrackFile()) {
            // Added without a message, unlike most errors here. Callers show it by its type.
            errors.add(TrackError.TRACK_FILE_EMPTY)
        }

        if (state.trackLyricsQuestion == BinaryOption.EMPTY) {
            errors.add(TrackError.TRACK_LYRICS_QUESTION_EMPTY)
        }

        if (state.trackLyricsQuestion == BinaryOption.YES) {
            if (state.trackLyricsLanguage == null) {
                errors.add(TrackError.TRACK_LYRICS_LANGUAGE_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
            }
        }

        if (state.explicitType == null) {
            errors.add(TrackError.TRACK_EXPLICIT_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
        }

        if (state.recordingYear == null) {
            errors.add(TrackError.TRACK_RECORDING_YEAR_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
        }

        if (state.trackOrigin == null) {
            errors.add(TrackError.TRACK_ORIGIN_EMPTY.apply { message = getResString(R.string.track_detail_form_label_validation_value_empty) })
        }

        // check empty writers
        if (state.writers.isEmpty()) {
            errors.add(TrackError.TRACK_WRITERS_EMPTY)
        }

        // check isrc reuse
        val code = sharedViewModel.value?.isIsrcFromPreviousTrackAvailable(state)
        if (code != null) {
            errors.add(TrackError.TRACK_ISRC_REUSE.apply { trackName = code.name;trackIsrc = code.isrc })
        }

        return errors
    }

    /**
     * Matches by id. Each existing entry with that id is replaced, and the item is appended only
     * when none matched. The value is reassigned so observers are notified.
     */
    private fun addOrUpdateContributorListItem(observable: MutableLiveData<MutableList<RBContributorModel>>, item: RBContributorModel) {
        (observable.value ?: mutableListOf()).also { state ->
            var hasAdded = true
            state.forEachIndexed { index, rbContributorModel ->
                if (item.id == rbContributorModel.id) {
                    state[index] = item
                    hasAdded = false
                }
            }
            if (hasAdded) state.add(item)
            observable.value = state
        }
    }

    private fun isTitleLanguageEnabled(): Boolean {
        // false when no shared view model is set, which also disables the title-language check in
        // validate.
        return sharedViewModel.value?.state?.isReleaseSingle()?.not() ?: false
    }

    fun isReleaseSingle(): Boolean {
        return sharedViewModel.value?.state?.isReleaseSingle() ?: false
    }

    /**
     * Returns -1 when user data has not loaded.
     */
    fun getArtistId(): Long = userData.value?.second?.id ?: -1L

    /**
     * Turns the zero-based index into the number shown to the user. A null index counts as 0.
     */
    private fun getDisplayedTrackIndex(): Int = (trackIndex.value ?: 0) + 1

    private fun getReleaseName(): String = sharedViewModel.value?.releaseTitle.orEmpty()

    override fun onCleared() {
        trackStatusDisposable?.dispose()
        super.onCleared()
    }

    private fun loadRequiredData() {
        // zip pairs the n-th user emission with the n-th artist emission. Setting userData on the
        // main thread triggers addDefaultDataIfNeeded.
        Observable.zip(
            userRepository.getLocalUserObservable(),
            artistRepository.getLocalCurrentArtistObservable()
        ) { u, a ->
            Pair(u, a)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { userData.value = it }
            .subscribe()
            .let(::addSubscription)
    }

    /**
     * id and artistId both take the artist id, so a later addArtist with the same artist replaces
     * this entry instead of adding another. The image falls back to spotifyImage.
     */
    private fun ArtistModel.toContributor(): RBContributorModel = RBContributorModel(
        id = id,
        name = name,
        roles = listOf(ContributorRole.PRIMARY.value),
        image = photoUrl ?: spotifyImage,
        artistId = id
    )

    init {
        // Registers the userData observer before loadRequiredData can set userData.
        setupListeners()
        loadRequiredData()
    }
}
