/*
 * Backs the release builder screen by keeping one RBReleaseModel as the editable release and
 * mirroring its values into observable fields that the UI binds to. The init block wires
 * listeners, starts local and remote loads and then creates or restores state; setupExtras later
 * pushes that state into every field and loads stores. Edits come in through setters and property
 * listeners, which write to state first and then refresh the matching label. validateDetails and
 * validateDistributionInfo report problems through validationError, the latter publishes a confirm
 * model when nothing fails, and submit turns state into a request whose outcome lands in
 * releaseSubmitResult. saveState and createOrRestoreState round-trip state as JSON under one
 * preferences key.
 */
package io.amuse.android.ui.screens.release_builder.release

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.otto.Bus
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.RelatedUserRepository
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.StoreRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.core.repository.api.model.ReleaseBodyModel
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.StoreModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.ui.RBTrackInfoModel
import io.amuse.android.core.services.CoverArtFileTransferService
import io.amuse.android.core.viewModelState
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.release_builder.RBDateCalculator
import io.amuse.android.ui.screens.release_builder.RBModelMapper
import io.amuse.android.ui.screens.release_builder.RBNameValidator
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.TrackError
import io.amuse.android.ui.screens.release_builder.UtilsRB
import io.amuse.android.ui.screens.release_builder.dialogs.RBReleaseConfirmModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.ui.screens.upsell.UpsellFeature
import io.amuse.android.util.ApiUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The repositories supply user, artist, store, release and related-user data. dateCalculator
 * supplies the suggested release date and its bounds, which depend on whether the tier allows
 * scheduling.
 */
class RBReleaseViewModel(
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val releaseRepository: ReleaseRepository,
    private val relatedUserRepository: RelatedUserRepository,
    private val preferenceHelper: PreferenceHelper,
    private val uploadService: CoverArtFileTransferService,
    private val storeRepository: StoreRepository,
    private val apiService: ApiService,
    private val dateCalculator: RBDateCalculator,
    val bus: Bus
) : BaseViewModel() {

     /**
      * Set by createOrRestoreState during init and replaced by restoreObservableFields. Every
      * setter writes through to it, so it must be assigned before any setter or listener body
      * runs.
      */
     lateinit var state: RBReleaseModel
    /**
     * Filled asynchronously by loadData when the track-info query succeeds. Until then it is
     * empty, so isIsrcFromPreviousTrackAvailable finds no earlier track.
     */
    private var previousTracks: List<RBTrackInfoModel> = emptyList()

    /**
     * One flag shared by the user, artist, merged and store loads. Whichever of them terminates
     * first sets it back to false, even if another is still running.
     */
    val isLoading = ObservableField<Boolean>(false)
    /**
     * Driven by submitRelease through postValue, so it can be updated from any thread.
     */
    val isReleaseSubmitLoading = MutableLiveData<Boolean>(false)

    val labelReleaseTitle = ObservableField<String>()
    val labelReleaseSubtitle = ObservableField<String>()

    val inputReleaseName = ObservableField<String>()
    val inputReleaseNameError = ObservableField<ReleaseError>()
    val inputReleaseTitleLanguage = ObservableField<String>()
    val inputGenre = ObservableField<String>()
    val inputLabelName = ObservableField<String>()
    val inputMusicStores = ObservableField<String>()
    val inputCountries = ObservableField<String>()
    val inputReleaseDate = ObservableField<String>()
    val inputOriginalReleaseDateQuestion = ObservableField<String>()
    val inputOriginalReleaseDateVisibility = ObservableField<Boolean>()
    val inputOriginalReleaseDate = ObservableField<String>()

    /**
     * Only restoreObservableFields and invalidateTracks publish here. addTrack, removeTrack,
     * swapTrack and updateTrack change state without touching this LiveData, so the list shown
     * stays stale until invalidateTracks runs.
     */
    val observableTracks = MutableLiveData<List<RBTrackModel>>()
    /**
     * Holds the error from the most recent failed check in validateSplits, validateDetails,
     * validateDistributionInfo or submit.
     */
    val validationError = ObservableField<ReleaseError>()
    val releaseConfirm = ObservableField<RBReleaseConfirmModel>()
    /**
     * Receives SUCCESS with the new release id or ERROR with parsed server messages from
     * submitRelease. A transport exception leaves it unchanged.
     */
    val releaseSubmitResult = ObservableField<ReleaseSubmitResult>()

    /**
     * Fields for Release Name debounce validation
     */
    private val releaseNamePublisher = PublishSubject.create<String>()

    /**
     * User access level for features
     */
    var userData: MutableLiveData<Pair<UserModel, ArtistModel>> = MutableLiveData()
    /**
     * Read through .value by invalidateStores and confirmRelease, which treat a missing value as
     * having no features. The hasAccessTo methods ask userRepository.getUserTier directly instead.
     */
    var tier: LiveData<Tier> = userRepository.getUserTierLiveData()

    /**
     * Unique to Release Builder
     */
    private val releaseNameValidator = RBNameValidator()
    /**
     * Converts state into the ReleaseBodyModel sent by submit.
     */
    private val modelConverter = RBModelMapper()

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so every field above
     * exists by this point. createOrRestoreState runs last because createDefaultRelease queries
     * the tier and dateCalculator. The bound fields stay empty until setupExtras runs.
     */
    init {
        setupListeners()
        loadData()
        loadRemoteData()
        createOrRestoreState()
    }

    /**
     * Pushes the current state into all bound fields and starts the store load through
     * restoreObservableFields.
     */
    fun setupExtras(arguments: Bundle?, savedInstanceState: Bundle?) {
        //restore state
        restoreObservableFields(state)
    }

    /*
    Callbacks
     */
    private fun setupDefaultReleaseStores(stores: List<StoreModel>) {
        // For a user who is not upgraded and has no exclusions yet, every active store is
        // excluded. For example, stores A and B active and C inactive exclude A and B. A stored
        // exclusion is kept, and nothing happens when no current user is found. This runs for each
        // store emission.
        val user = userRepository.getCurrentUserNonObservable()
        //Check if the user is NOT PRO tier
        if (user != null && !user.isUpgraded()) {
            //Check if there are no predefined stores to exclude
            if (state.getUnselectedStoreIds().isEmpty()) {
                //Exclude the active stores
                val filteredStored = stores.filter { it.active }
                // toInt narrows each store id to the Int type that the state's exclusion
                // collection holds.
                val excludedIds = filteredStored.map { it.id.toInt() }
                setExcludedStoreIds(excludedIds)
            }
        }
    }

    /**
     * Must be called after fields are initialised!
     */
    private fun createOrRestoreState() {
        //Restore state
        val restoredState: String = viewModelState.getString("state_release", "") as String
        // isNotEmpty separates a saved value from the default returned when the key is absent.
        if (restoredState.isNotEmpty()) {
            try {
                // Gson can return null for some inputs, which is why the result is checked before
                // it replaces state.
                val model = Gson().fromJson(restoredState, RBReleaseModel::class.java)
                if (model != null) {
                    state = model
                }
            } catch (e: JsonParseException) {
                // Left unset, so the default release below is used.
            }
        }
        // Covers a missing saved state, a Gson result of null and JSON that no longer parses, so
        // state is always set after this method.
        if (!this::state.isInitialized) {
            state = createDefaultRelease()
        }
    }

    /**
     * Persists the current state as JSON
     */
    fun saveState() {
        // The whole model, tracks included, is written under the same key that
        // createOrRestoreState reads. The edit extension applies the change asynchronously.
        val string = Gson().toJson(state, RBReleaseModel::class.java)
        viewModelState.edit {
            putString("state_release", string)
        }
    }

    /**
     * Restore observable fields after state is initialised
     */
    private fun restoreObservableFields(state: RBReleaseModel) {
        // Assigning here lets a caller hand in a different model. With setupExtras it is the same
        // object.
        this.state = state

        //restore fields
        setUpdate(inputReleaseName, state.getReleaseName())
        // These setters write back to state and also refresh the matching labels, unlike the plain
        // set on inputLabelName below.
        setReleaseTitleLanguage(state.getReleaseTitleLanguage())
        setGenre(state.getGenre())
        inputLabelName.set(state.getLabelName())
        // Uses setValue, so this path must run on the main thread.
        observableTracks.value = state.getTracks()
        // toList copies the collection first, because setExcludedStoreIds clears the state
        // collection before refilling it from the argument.
        setExcludedStoreIds(state.getUnselectedStoreIds().toList())
        setExcludedCountries(state.getUnselectedCountries().toList())

        // Restores the saved bounds as they were. invalidateReleaseDate and adjustDate are what
        // recompute them.
        setReleaseDate(state.getReleaseDate(), state.getMinReleaseDate(), state.getMaxReleaseDate())
        setOriginalReleaseDate(state.getOriginalReleaseDate())

        // Runs after the exclusions are restored, so setupDefaultReleaseStores sees a non-empty
        // selection and keeps it.
        setupStores()
    }

    /**
     * Must be called after field are initialised!
     */
    private fun createDefaultRelease(): RBReleaseModel {
        // These bounds are fixed when the release is created. Afterwards they only change through
        // a restored state.
        val minOriginalReleaseDate = UtilsRB.generateMinOriginalReleaseDate()
        val maxOriginalReleaseDate = UtilsRB.generateMaxOriginalDate()

        // Fast lane is passed as false here, whereas adjustDate passes state.isFastLaneEnabled().
        val suggestedDate = dateCalculator.suggestedDate(
            isStemsConnectRelease = false,
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        val minDate = dateCalculator.minDate(
            isStemsConnectRelease = false,
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        val maxDate = dateCalculator.maxDate(
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )

        val release = RBReleaseModel(
            releaseDate = suggestedDate,
            minReleaseDate = minDate,
            maxReleaseDate = maxDate,
            minOriginalReleaseDate = minOriginalReleaseDate,
            maxOriginalReleaseDate = maxOriginalReleaseDate
        )
        //Add first track
        release.addTrack(RBTrackModel())
        // Starting with one empty track means the empty-list check in validateDetails passes until
        // that track is removed, while the track's own field errors are still checked.
        return release
    }

    /*
    Listeners
     */
    @SuppressLint("CheckResult")
    private fun setupListeners() {
        /**
         * Debounce Release Name validation
         */
        releaseNamePublisher
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map {
                    // The validator reads the name from state rather than the emitted string;
                    // setReleaseTitle has already stored the sanitised name before the emit. With
                    // debounce, typing "a" then "ab" within 100 ms validates only once.
                    val releaseError = validateReleaseNameError()
                    Pair(releaseError != null, releaseError)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (isInvalid, error) ->
                    //Invalidate prev error
                    state.invalidateTrackNames()
                    // Applied on the main thread after the computation-thread check. A null error
                    // clears the previous one.
                    inputReleaseNameError.set(error)
                }
                .subscribe()

        /**
         * Observe Release Name
         */
        inputReleaseName.addOnPropertyChanged {
            // The title is written to state before the value is emitted, so the debounced
            // validator sees the new name. A null input is emitted as an empty string.
            val value = inputReleaseName.get()
            setReleaseTitle(value)
            releaseNamePublisher.onNext(value ?: "")
        }

        /**
         * Observe Label Name
         */
        inputLabelName.addOnPropertyChanged {
            // Stores the label as typed, with no trimming.
            setLabelName(inputLabelName.get())
        }

        /**
         * Observe artist name
         */
        userData.observeForever {
            // Fires each time loadData publishes a user and artist pair, and shows the artist's
            // name.
            setReleaseSubtitle(it.second.getName())
        }
    }

    /*
    Update Model
     */
    private fun setReleaseTitle(name: String?) {
        //Sanitize release name
        val sanitizedName = name?.trim()?.replace("""[ ]+""".toRegex(), " ")

        // Trimming and collapsing spaces turns "  My   Song " into "My Song". Only space
        // characters are collapsed, not tabs. A null input stays null.
        state.setReleaseName(sanitizedName)

        // A name that is empty after trimming is still stored in state, but the title falls back
        // to the generic release builder text.
        val displayName = if (sanitizedName.isNullOrEmpty()) {
            getResString(R.string.release_builder)
        } else sanitizedName

        labelReleaseTitle.set(displayName)
    }

    /**
     * Update the release subtitle with info about the selected album admin
     */
    private fun setReleaseSubtitle(name: String?) {
        // A null name formats as an empty string in the subtitle.
        val label = String.format(getResString(R.string.release_subtitle), name ?: "")
        labelReleaseSubtitle.set(label)
    }

    /**
     * A null language is stored, and the field then shows the default language text.
     */
    fun setReleaseTitleLanguage(language: RBRLanguageModel?) {
        state.setReleaseTitleLanguage(language)
        invalidateReleaseTitleLanguageField()
    }

    /**
     * The bounds are saved together with the date so a restored state keeps the same limits. Only
     * the date itself is formatted for display.
     */
    fun setReleaseDate(date: Date, minDate: Date, maxDate: Date) {
        state.setReleaseDate(date)
        state.setMinReleaseDate(minDate)
        state.setMaxReleaseDate(maxDate)

        val formattedDate = UtilsRB.getReleaseDateFormatter().format(date)
        inputReleaseDate.set(formattedDate)
    }

    /**
     * Answering no clears any stored original date through the null default of
     * setOriginalReleaseDate, which refreshes both fields. Answering yes keeps an earlier date and
     * only refreshes the question.
     */
    fun setOriginalReleaseDateQuestion(hasOriginal: Boolean) {
        state.setOriginalReleaseDateQuestion(hasOriginal)
        if (!hasOriginal) {
            setOriginalReleaseDate()
        } else {
            invalidateOriginalQuestionField()
        }
    }

    fun setOriginalReleaseDate(date: Date? = null) {
        state.setOriginalReleaseDate(date)

        invalidateOriginalReleaseDateField()
        invalidateOriginalQuestionField()
    }

    fun setGenre(genreModel: GenreModel?) {
        state.setGenre(genreModel)
        inputGenre.set(genreModel?.getName())
    }

    /**
     * The state's collection is mutated in place. Passing that same collection as items would
     * empty it, since clear runs before addAll.
     */
    fun setExcludedStoreIds(items: List<Int>) {
        state.getUnselectedStoreIds().clear()
        state.getUnselectedStoreIds().addAll(items)
        invalidateExcludedStoresField()
    }

    fun setExcludedCountries(items: List<String> ) {
        state.getUnselectedCountries().clear()
        state.getUnselectedCountries().addAll(items)
        invalidateExcludedCountriesField()
    }

    fun setCoverArtFileName(fileName: String?) {
        // Only records the name. The upload itself happens in uploadCoverArt, and validateDetails
        // checks this value.
        state.setCoverArtFilename(fileName)
    }

    private fun setLabelName(labelName: String?) {
        state.setLabelName(labelName)
    }

    fun addTrack(item: RBTrackModel) {
        state.addTrack(item)
    }

    fun removeTrack(index: Int) {
        state.removeTrack(index)
    }

    fun swapTrack(from: Int, to: Int) {
        state.swapTracks(from, to)
    }

    fun updateTrack(index: Int, item: RBTrackModel) {
        state.updateTrack(index, item)
    }

    /**
     * On each call the service is cancelled, given the file and started, in that order.
     */
    fun uploadCoverArt(file: File) {
        uploadService.cancel()
        uploadService.setFile(0L, file)
        uploadService.start()
    }

    /**
     * UPDATE UI
     */
    private fun invalidateOriginalReleaseDateField() {
        // A null date sets the field to null, which clears the displayed value.
        val date = state.getOriginalReleaseDate()
        val formattedDate = date?.let {
            UtilsRB.getReleaseDateFormatter().format(it)
        }
        inputOriginalReleaseDate.set(formattedDate)
    }

    private fun invalidateReleaseTitleLanguageField() {
        val language = state.getReleaseTitleLanguage()
        val label = language?.getLocalizedName() ?: getResString(R.string.default_value_language)
        inputReleaseTitleLanguage.set(label)
    }

    /**
     * The answer has three states. True shows yes and reveals the date field, false shows no and
     * hides it, and null (not yet answered) clears the label and hides it.
     */
    private fun invalidateOriginalQuestionField() {
        val hasOriginal = state.getOriginalReleaseDateQuestion()
        if (hasOriginal == true) {
            inputOriginalReleaseDateQuestion.set(getResString(R.string.yes))
            inputOriginalReleaseDateVisibility.set(true)
        } else if (hasOriginal == false) {
            inputOriginalReleaseDateQuestion.set(getResString(R.string.no))
            inputOriginalReleaseDateVisibility.set(false)
        } else {
            inputOriginalReleaseDateQuestion.set(null)
            inputOriginalReleaseDateVisibility.set(false)
        }
    }

    private fun invalidateExcludedCountriesField() {
        // Counts disabled countries as well as unselected ones. For example, three in total show
        // the excluded text formatted with 3, and zero show the all-countries text.
        val counter = state.getUnselectedAndDisabledCountries().size
        val label = if(counter > 0) {
            String.format(getResString(R.string.excluded_stores), counter)
        } else {
            getResString(R.string.selected_all_countries)
        }
        inputCountries.set(label)
    }

    private fun invalidateExcludedStoresField() {
        val totalStores = storeRepository.getStoreCount()
        // For example, 20 stores with 5 excluded format the label with 15 and 20.
        val storesOn = totalStores - state.getUnselectedStoreIds().size

        val storesLabel = String.format(getResString(R.string.selected_stores), storesOn, totalStores)
        inputMusicStores.set(storesLabel)
    }

    /**
     * Users with the ALL_STORES feature keep their current exclusions and only get the label
     * refreshed. Everyone else, including when tier has no value yet, reloads stores, which may
     * reapply the default exclusion.
     */
    fun invalidateStores() {
        val tier = tier.value

        //if user has access to all stores, refresh the current selection
        if (tier != null && tier.hasFeature(UpsellFeature.ALL_STORES)) {
            // map builds a new list, which matters because setExcludedStoreIds clears the state
            // collection before adding the items back.
            val allStores = state.getUnselectedStoreIds().map { it.toInt() }.toMutableList()
            setExcludedStoreIds(allStores)
        } else {
            setupStores()
        }
    }

    /**
     * Replaces any date the user picked with a fresh suggestion and bounds for the current tier,
     * with fast lane passed as false.
     */
    fun invalidateReleaseDate() {
        val suggestedDate = dateCalculator.suggestedDate(
            isStemsConnectRelease = false,
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        val minDate = dateCalculator.minDate(
            isStemsConnectRelease = false,
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        val maxDate = dateCalculator.maxDate(
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        setReleaseDate(suggestedDate, minDate, maxDate)
    }

    /**
     * Republishes the track list after the in-place edits made by addTrack and similar methods.
     */
    fun invalidateTracks() {
        observableTracks.value = state.getTracks()
    }

    /**
     * Returns the first earlier track that UtilsRB flags for ISRC reuse, or null. With the default
     * argument the result is null until loadData has filled previousTracks. Missing values are
     * compared as empty strings.
     */
    fun isIsrcFromPreviousTrackAvailable(
        track: RBTrackModel,
        previous: List<RBTrackInfoModel> = previousTracks
    ): RBTrackInfoModel? {

        // For a single, the release name stands in for the track name. A single named "Summer" is
        // compared as "Summer" whatever its track is called.
        val requestReleaseName = if (state.isReleaseSingle()) state.getReleaseName() else track.getTrackName()

        for (prevTrack in previous) {
            if (
                UtilsRB.isIsrcReUsableWarning(
                    requestReleaseName = requestReleaseName ?: "",
                    requestVersion = track.getTrackVersion() ?: "",
                    requestExplicitType = track.getExplicitType()?.value ?: "",
                    requestedIsrc = track.getIsrc() ?: "",
                    prevReleaseName = prevTrack.getName() ?: "",
                    prevVersion = prevTrack.getVersion() ?: "",
                    prevExplicitType = prevTrack.getExplicit()?.value ?: "",
                    prevIsrc = prevTrack.getIsrc() ?: ""
                )
            ) {
                return prevTrack
            }
        }
        return null
    }

    /**
    Validation
     */
    fun validateSplits(): Boolean {
        //Validate splits - Track object splits must have a total amount of % 100
        val invalidTrackIndex = state.getTracks().indexOfFirst { !it.isSplitsValid() }
        return if (invalidTrackIndex > -1) {
            val error = ReleaseError.RELEASE_SPLITS_INVALID
            error.messageId = R.string.error_invalid_splits
            error.trackIndex = invalidTrackIndex
            setUpdate(validationError, error)
            false
        } else {
            true
        }
    }

    /**
     * All three checks run on the name stored in state. The first hit wins in the order word,
     * character, word at the end. A name containing both a special word and a special character
     * reports the word.
     */
    private fun validateReleaseNameError(): ReleaseError? {
        releaseNameValidator.setName(state.getReleaseName())
        val specialWord = releaseNameValidator.containsSpecialWord()
        val specialChar = releaseNameValidator.containsSpecialChar()
        val specialWordEnd = releaseNameValidator.containsEndSpecialWord()

        return when {
            specialWord != null -> {
                val error = ReleaseError.RELEASE_NAME_SPECIAL_WORD
                val message = String.format(getResString(R.string.error_release_name_special_chars), specialWord)
                error.message = message
                error
            }
            specialChar != null -> {
                val error = ReleaseError.RELEASE_NAME_SPECIAL_CHAR
                val message = String.format(getResString(R.string.error_release_name_special_chars), specialChar)
                error.message = message
                error
            }
            specialWordEnd != null -> {
                val error = ReleaseError.RELEASE_NAME_SPECIAL_WORD_END
                error.message = getResString(R.string.error_release_name_end_special_word)
                error
            }
            else -> null
        }
    }

    /**
     * Stops at the first failing check and returns false after setting validationError. The order
     * is artist, cover art, name, name format, title language, track presence, incomplete tracks,
     * ISRC reuse and genre.
     */
    fun validateDetails(): Boolean {
        //Validate Artist
        val artistId = userData.value?.second?.getId()
        if (artistId == null) {
            setUpdate(validationError, ReleaseError.ARTIST_ID_EMPTY)
            return false
        }
        //Validate CoverArt
        if (!state.getCoverArtFilename().exists()) {
            setUpdate(validationError, ReleaseError.RELEASE_COVERART_EMPTY)
            return false
        }

        //Validate Release Name
        if (!state.getReleaseName().exists()) {
            val error = ReleaseError.RELEASE_NAME_EMPTY
            error.messageId = R.string.error_this_field_is_required
            setUpdate(validationError, error)
            return false
        }
        //Validate RN format
        val nameError = validateReleaseNameError()
        if (nameError != null) {
            setUpdate(validationError, nameError)
            return false
        }

        //Validate title language
        if (state.getReleaseTitleLanguage() == null) {
            val error = ReleaseError.RELEASE_TITLE_LANGUAGE_EMPTY
            error.messageId = R.string.error_this_field_is_required
            setUpdate(validationError, error)
            return false
        }

        //Validate tracks
        if (state.getTracks().isEmpty()) {
            setUpdate(validationError, ReleaseError.RELEASE_TRACKS_EMPTY)
            return false
        }

        //Check track requirements
        val incompleteTracks = ArrayList<String>()
        val size = state.getTracks().size
        var reusedIsrcTracksFromPrevReleases: RBTrackInfoModel? = null
        for ((index, track) in state.getTracks().withIndex()) {
            // Track numbers shown to the user are 1-based, so index 0 becomes "#1".
            val trackNumber = "#${index + 1}"
            val fieldErrors = track.getFieldErrors()

            //Track names are only required when the release has more than one track
            if (size > 1 && fieldErrors.contains(TrackError.TRACK_NAME_EMPTY)) {
                incompleteTracks.add(trackNumber)
            } else if (fieldErrors.contains(TrackError.TRACK_FILE_EMPTY)) {
                incompleteTracks.add(trackNumber)
            }
            // Only the first ISRC match is kept. Once one is found, later tracks are no longer
            // checked for reuse.
            if (reusedIsrcTracksFromPrevReleases == null)
                reusedIsrcTracksFromPrevReleases = isIsrcFromPreviousTrackAvailable(track)
        }

        //Validate incomplete tracks
        if (incompleteTracks.size > 0) {
            // For example, tracks 1 and 3 incomplete give "#1, #3" inside the error text.
            val commaSeparatedTracks = incompleteTracks.joinToString(", ")
            val trackError = String.format(getResString(R.string.error_release_tracks_incomplete), commaSeparatedTracks)
            val error = ReleaseError.RELEASE_TRACKS_INCOMPLETE
            error.message = trackError
            setUpdate(validationError, error)
            return false
        }

        //Warn the isrcCode is already used for different version or explicit type
        if (reusedIsrcTracksFromPrevReleases != null) {
            val error = ReleaseError.RELEASE_TRACKS_ISRC_REUSE
            error.trackName = reusedIsrcTracksFromPrevReleases.getName()
            error.trackIsrc = reusedIsrcTracksFromPrevReleases.getIsrc()
            setUpdate(validationError, error)
            return false
        }

        //Validate Genre
        if (state.getGenre() == null) {
            val error = ReleaseError.RELEASE_GENRE_EMPTY
            error.messageId = R.string.error_this_field_is_required
            setUpdate(validationError, error)
            return false
        }

        return true
    }

    /**
     * Relies on Tier's ordering, so any tier below PRO counts as free. A free tier with one track
     * that has two splits returns true. Tracks with zero or one split return false.
     */
    fun hasAddedSplitsWithFee(): Boolean {
        val tier = getUserTier()
        val isFree = tier < Tier.PRO
        //Releases cant have more than one/0 splits per track and still be free
        val releaseHasTracksWithSplits = state.getTracks().find {
            it.getSplits().size > 1
        } != null

        return isFree && releaseHasTracksWithSplits
    }

    fun validateDistributionInfo() {
        //The last error found is reported
        var error: ReleaseError? = null

        //Validate Music Stores
        if (state.getUnselectedStoreIds().size == storeRepository.getStoreCount()) {
            error = ReleaseError.RELEASE_STORES_EMPTY
            error.messageId = R.string.error_this_field_is_required
        }

        //Validate Original Release
        if (state.getOriginalReleaseDateQuestion() == null) {
            error = ReleaseError.RELEASE_ORIGINAL_DATE_QUESTION_EMPTY
            error.messageId = R.string.error_this_field_is_required
        }
        if (state.getOriginalReleaseDateQuestion() == true) {
            if (state.getOriginalReleaseDate() == null) {
                error = ReleaseError.RELEASE_ORIGINAL_DATE_EMPTY
                error.messageId = R.string.error_this_field_is_required
            }
        }

        //If errors
        if (error != null) {
            setUpdate(validationError, error)
        } else {
            // Only reached when none of the three checks set an error.
            confirmRelease()
        }
    }

    /**
     * Adjust release date and invalidate date field if needed.
     */
    fun adjustDate(): Date? {
        val currentReleaseDate = state.getReleaseDate()
        val isReleaseDateAdjusted = dateCalculator.adjustDate(
            releaseDate = currentReleaseDate,
            isStemsConnectRelease = state.isFastLaneEnabled(),
            canScheduleRelease = hasAccessToCustomReleaseDate()
        )
        if (isReleaseDateAdjusted) {
            val suggestedDate =  dateCalculator.suggestedDate(
                isStemsConnectRelease = state.isFastLaneEnabled(),
                canScheduleRelease = hasAccessToCustomReleaseDate(),
            )
            val minDate =  dateCalculator.minDate(
                isStemsConnectRelease = state.isFastLaneEnabled(),
                canScheduleRelease = hasAccessToCustomReleaseDate(),
            )
            val maxDate =  dateCalculator.maxDate(
                canScheduleRelease = hasAccessToCustomReleaseDate(),
            )
            setReleaseDate(suggestedDate, minDate, maxDate)
            return suggestedDate
        }
        return null
    }

    /**
     * Publishes the data the confirmation dialog needs. The split warning is set only when
     * tier.value equals FREE, so a missing tier gives false.
     */
    private fun confirmRelease() {
        val isStemsConnect = state.isFastLaneEnabled()
        val releaseDate = state.getReleaseDate()
        val tracks = state.getTracks()
        val isTrackSplitDisabledAndHasSplits = if (tier.value == Tier.FREE) {
            //Check for splits
            state.hasSplits()
        } else false

        val confirm = RBReleaseConfirmModel(
            isStemsConnect = isStemsConnect,
            releaseDate = releaseDate,
            tracks = tracks,
            splitsNotAvailableInKitUpgrade = isTrackSplitDisabledAndHasSplits
        )
        setUpdate(releaseConfirm, confirm)
    }

    /**
     * The artist id comes from preferences, while the artist name comes from userData. A
     * NullPointerException from any of these steps skips the request and sets
     * RELEASE_MODEL_PARSING directly instead of through setUpdate.
     */
    fun submit() {
        try {
            val artistId = preferenceHelper.getArtistId()
            val body = modelConverter.toReleaseBody(
                state,
                artistId,
                getArtist().getName(),
                hasAccessToCustomLabel()
            )
            submitRelease(body)
        } catch (ex: NullPointerException) {
            Timber.e(ex)
            validationError.set(ReleaseError.RELEASE_MODEL_PARSING)
        }
    }

    private fun getArtist(): ArtistModel {
        // Throws NullPointerException when userData has no value. submit relies on catching it.
        return userData.value!!.second
    }

    /**
     * Util
     */

    fun hasLoadedStores(): Boolean {
        return storeRepository.hasStores()
    }

    fun getReleaseTitle(): String {
        return labelReleaseTitle.get() ?: getResString(R.string.release_builder)
    }

    fun getUserTier(): Tier {
        return userRepository.getUserTier()
    }

    fun hasAccessToCustomLabel(): Boolean {
        return getUserTier().hasFeature(UpsellFeature.CUSTOM_LABEL)
    }

    fun hasAccessToCustomReleaseDate(): Boolean {
       return getUserTier().hasFeature(UpsellFeature.PURPOSED_RELEASE_DATE)
    }

    /*
    Data
     */
    private fun loadData() {
        //Get user and tier
        Observable.zip(userRepository.getLocalUserObservable(), artistRepository.getLocalCurrentArtistObservable(),
                BiFunction<UserModel, ArtistModel, Pair<UserModel, ArtistModel>> { user, artist -> Pair(user, artist) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    userData.value = it
                }
                .subscribe()

        releaseRepository.getRBTrackInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Until this succeeds, previousTracks stays empty.
                previousTracks = it
            }.subscribe()
    }

    /**
     * The user and artist are fetched remotely only when no local copy exists, while the current
     * user and related users are always requested. Every HttpObserver is registered through
     * addSubscription.
     */
    private fun loadRemoteData() {
        //Load current user data if does not exists
        if (!userRepository.hasCurrentUser()) {
            val user = HttpObserver<Any>()
            userRepository.getRemoteCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading.set(true)
                    Timber.d("Loading user data...")
                }
                .doOnTerminate {
                    isLoading.set(false)
                }
                .subscribe(user)
            addSubscription(user)
        }

        //Load current artist data if does not exists
        if (!artistRepository.hasCurrentArtist()) {
            val artists = HttpObserver<Any>()
            artistRepository.getArtistsRemote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading.set(true)
                    Timber.d("Loading artist data...")
                }
                .doOnTerminate {
                    isLoading.set(false)
                }
                .subscribe(artists)
            addSubscription(artists)
        }

        //Load user + related user data
        val userOb = userRepository.getCurrentUser()
        val linkedOb = relatedUserRepository.getRemoteRelatedUsers()
        val single = HttpObserver<Any>()
        // merge interleaves both sources. The loading flag clears when both complete or as soon as
        // either one fails.
        Observable
                .merge(userOb, linkedOb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading.set(true)
                }
                .doOnTerminate {
                    isLoading.set(false)
                }
                .subscribe(single)
        addSubscription(single)
    }

    /**
     * Each call starts a new load, and every emitted store list passes through
     * setupDefaultReleaseStores.
     */
    private fun setupStores() {
        val disposable = HttpObserver<Any>()
        storeRepository.getStores()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isLoading.set(true)
                    Timber.d("Loading store data...")
                }
                .doOnTerminate {
                    isLoading.set(false)
                }
                .doOnNext {
                    setupDefaultReleaseStores(it)
                }
                .subscribe(disposable)
        addSubscription(disposable)
    }

    /**
     * A failed database save is only logged, and SUCCESS is still published. On an HTTP error,
     * messages are parsed only when there is a body. An exception shows a toast and leaves
     * releaseSubmitResult as it was.
     */
    private fun submitRelease(body: ReleaseBodyModel) {
        val disposable = object: HttpObserver<ReleaseModel>() {
            @SuppressLint("CheckResult")
            override fun onSuccess(response: ReleaseModel) {
                // Flags the rate dialog before anything else, so the flag is set even when the
                // save fails.
                preferenceHelper.setShouldShowRateDialog(true)
                val isSaved = releaseRepository.save(response)
                if (!isSaved) {
                    Timber.e("Could not save Release into DB")
                }
                val successResult = ReleaseSubmitResult.SUCCESS
                successResult.releaseId = response.id
                setUpdate(releaseSubmitResult, successResult)
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                val errorResult = ReleaseSubmitResult.ERROR
                if (body != null) {
                    errorResult.messages = ApiUtils.parseErrorMessages(body, true)
                }
                setUpdate(releaseSubmitResult, errorResult)
            }

            override fun onException(reason: HttpObserver.ExceptionReason) {
                toast(this, "Error: ${reason.name}")
            }
        }

        apiService.createRelease(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isReleaseSubmitLoading.postValue(true) }
                .doOnTerminate { isReleaseSubmitLoading.postValue(false) }
                .subscribe(disposable)
    }

}
