/*
 * Holds a release being built as an RBReleaseModel in `state` and shows it to the UI through
 * ObservableField and LiveData holders. Init registers listeners, starts the local and remote
 * loads, and then restores `state` from saved JSON or builds a default one. Each setter writes
 * into `state` first and then refreshes the matching display field. The checks validateDetails,
 * validateSplits and validateDistributionInfo publish the first error they find to the validation
 * error LiveData. A clean distribution check leads to confirmRelease, and submit then maps `state`
 * to a ReleaseBody and posts it. saveState writes `state` as JSON under the same key that
 * createOrRestoreState reads.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import android.app.Application
import com.google.gson.JsonParseException
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import io.amuse.android.core.viewModelState
import io.amuse.android.util.extensions.exists
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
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
import io.amuse.android.data.network.model.trackInfo.TrackInfoDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.requestBody.release.ReleaseBody
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtFileTransferService
import io.amuse.android.domain.interactors.store.GetStoresUseCase
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator
import io.amuse.android.presentation.screens.releaseBuilder.RBModelMapper
import io.amuse.android.presentation.screens.releaseBuilder.RBNameValidator
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError.*
import io.amuse.android.presentation.screens.releaseBuilder.TrackError.*
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseConfirmModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.setUpdate
import io.amuse.android.util.extension.subscribeWithHttpObserver
import io.amuse.android.util.extension.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import kotlinx.coroutines.runBlocking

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
	private val dateCalculator: RBDateCalculator
) : BaseViewModel(application) {

	/**
	 * Assigned by createOrRestoreState and replaced by restoreObservableFields; every setter and
	 * validator reads it, so touching it before init finishes throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var state: RBReleaseModel

	/**
	 * Shared by the store fetch and all remote loads; each request sets it false on terminate, so
	 * with overlapping requests it goes false when the first one ends.
	 */
	private val isLoading = ObservableField(false)
	private val isReleaseSubmitLoading = MutableLiveData(false)

	private val labelReleaseTitle = ObservableField<String>()
	private val labelReleaseSubtitle = ObservableField<String>()

	private val inputReleaseName = ObservableField<String?>()
	private val _inputReleaseNameError = MutableLiveData<ReleaseError?>()

	private val inputReleaseTitleLanguage = ObservableField<String>()

	private val inputGenre = ObservableField<String>()
	private val inputLabelName = ObservableField<String>()

	private val inputMusicStores = ObservableField<String>()
	private val inputCountries = ObservableField<String>()

	private val inputReleaseDate = ObservableField<String>()

	private val inputOriginalReleaseDateQuestion = ObservableField<String>()
	private val inputOriginalReleaseDateVisibility = ObservableField<Boolean>()
	private val isStaticRelease = ObservableField(true)
	private val inputOriginalReleaseDate = ObservableField<String?>()
	private val inputPreSave = ObservableField<Boolean>()
	/**
	 * Set true only for the PRO tier by setUserData; setAsapEnabled can override it afterwards.
	 */
	private val canReleaseAsap = ObservableField<Boolean>()

	private val observableTracks = MutableLiveData<List<RBTrackModel>>()

	private val _validationError = MutableLiveData<ReleaseError?>()

	private val releaseConfirm = ObservableField<RBReleaseConfirmModel>()
	private val releaseSubmitResult = ObservableField<ReleaseSubmitResult>()

	/**
	 * Receives every edit of the release name; setupListeners turns this stream into debounced
	 * name validation.
	 */
	private val releaseNamePublisher: PublishSubject<String> = PublishSubject.create()

	/**
	 * Filled from the zipped local user and artist; getArtist, validateDetails and the subtitle
	 * observer all read the artist half.
	 */
	private var userData = MutableLiveData<Pair<UserDto, ArtistDto>>()
	/**
	 * LiveData that may have no value yet, which is why each caller falls back to Tier.FREE.
	 */
	private var tier = userRepository.userTierLiveData

	/**
	 * Tracks from earlier releases, loaded in loadData; while it is still empty the ISRC reuse
	 * check matches nothing.
	 */
	private var previousTracks: List<TrackInfoDto> = emptyList()

	private val releaseNameValidator = RBNameValidator()
	private val modelConverter = RBModelMapper()

	fun getLabelReleaseTitle() = labelReleaseTitle
	fun getLabelReleaseSubtitle() = labelReleaseSubtitle

	fun getInputReleaseName() = inputReleaseName
	fun getInputReleaseNameError() = _inputReleaseNameError as LiveData<ReleaseError?>

	fun getInputReleaseTitleLanguage() = inputReleaseTitleLanguage

	fun getInputGenre() = inputGenre
	fun getInputLabelName() = inputLabelName

	fun getInputMusicStores() = inputMusicStores
	fun getInputCountries() = inputCountries

	fun getInputReleaseDate() = inputReleaseDate

	fun getInputOriginalReleaseDateQuestion() = inputOriginalReleaseDateQuestion
	fun getInputOriginalReleaseDateVisibility() = inputOriginalReleaseDateVisibility
	fun getInputOriginalReleaseDate() = inputOriginalReleaseDate
	fun getInputPreSave() = inputPreSave
	fun getCanReleaseAsap() = canReleaseAsap

	fun getObservableTracks() = observableTracks

	fun getValidationError() = _validationError as LiveData<ReleaseError?>

	fun getReleaseConfirm() = releaseConfirm
	fun getReleaseSubmitResult() = releaseSubmitResult

	fun isLoading() = isLoading
	fun isStaticRelease() = isStaticRelease

	fun isReleaseSubmitLoading() = isReleaseSubmitLoading

	/**
	 * Falls back to the untitled label only while no title has been set; setReleaseTitle also
	 * stores that label for blank names.
	 */
	val releaseTitle: String
		get() = labelReleaseTitle.get() ?: getResString(R.string.release_create_lbl_untitled_release)

	/**
	 * setupListeners only registers callbacks, but those callbacks write to `state`, which is
	 * assigned last here; they must not fire before createOrRestoreState has run.
	 */
	init {
		setupListeners()
		loadData()
		loadRemoteData()
		createOrRestoreState()
	}

	fun addTrack(item: RBTrackModel) {
		state.addTrack(item)
	}

	fun updateTrack(position: Int, item: RBTrackModel) {
		state.updateTrack(position, item)
	}

	fun removeTrack(position: Int) {
		state.removeTrack(position)
	}

	fun swapTrack(from: Int, to: Int) {
		state.swapTracks(from, to)
	}

	fun invalidateTracks() {
		observableTracks.value = state.tracks
	}

	/**
	 * Cancels any running transfer first, so only the newest file is uploaded, always under id 0L.
	 */
	fun uploadCoverArt(file: File) {
		uploadService.cancel()
		uploadService.setFile(0L, file)
		uploadService.start()
	}

	fun resumeCoverArtUpload() = uploadService.resume()
	fun pauseCoverArtUpload() = uploadService.pause()

	fun setCoverArtFileName(path: String?) {
		state.coverArtFilename = path
	}

	fun setReleaseTitleLanguage(language: RBRLanguageModel?) {
		state.releaseTitleLanguage = language
		invalidateReleaseTitleLanguageField()
	}

	fun setGenre(genre: Genre?) {
		state.genre = genre
		inputGenre.set(genre?.name)
	}

	fun setPreSaveEnabled(enable: Boolean) {
		state.includePreSaveLink = enable
		inputPreSave.set(enable)
	}

	fun setAsapEnabled(enable: Boolean) {
		canReleaseAsap.set(enable)
	}

	private fun setLabelName(labelName: String?) {
		state.labelName = labelName
	}

	/**
	 * Clears and then adds, so the list is replaced rather than merged; the stores label is
	 * recomputed from the new size.
	 */
	fun setExcludedStoreIds(items: List<Int>) {
		state.unselectedStoreIds.clear()
		state.unselectedStoreIds.addAll(items)

		invalidateExcludedStoresField()
	}

	fun setExcludedCountries(items: List<String>) {
		state.unselectedCountries.clear()
		state.unselectedCountries.addAll(items)

		invalidateExcludedCountriesField()
	}

	/**
	 * A null date is stored, but the text field keeps its previous value because only a non-null
	 * date is formatted.
	 */
	fun setReleaseDate(date: Date?, minDate: Date, maxDate: Date) {
		state.releaseDate = date
		state.minReleaseDate = minDate
		state.maxReleaseDate = maxDate

		date?.let {
			inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(it))
		}
	}

	/**
	 * Answering no calls setOriginalReleaseDate with its null default, which clears any date and
	 * also refreshes the question field.
	 */
	fun setOriginalReleaseDateQuestion(hasQuestion: Boolean) {
		state.originalReleaseDateQuestion = hasQuestion

		if (!hasQuestion) {
			setOriginalReleaseDate()
		} else {
			invalidateOriginalQuestionField()
		}
	}

	fun setOriginalReleaseDate(date: Date? = null) {
		state.originalReleaseDate = date
		invalidateOriginalReleaseDateField()
		invalidateOriginalQuestionField()
	}

	/**
	 * The loading flag wraps the fetch, and the result feeds setupDefaultReleaseStores on success.
	 */
	private fun setupStores() {
		val single = getStoresUseCase.execute(true)
			.compose(applySchedulers(
				{ isLoading.set(true) },
				{ stores ->
					setupDefaultReleaseStores(stores)
				},
				doOnTerminate = { isLoading.set(false) }
			))

		single.subscribeWithHttpObserver()
	}

	/**
	 * Applies only when the user is not upgraded and no exclusions exist yet, so a restored or
	 * user-edited selection is left alone.
	 */
	private fun setupDefaultReleaseStores(stores: List<Store>) {
		val user = userRepository.currentUserNonObservable
		val noStoresAdded = state.unselectedStoreIds.isEmpty()

		if (!user.isUpgraded() && noStoresAdded) {
			// Every active store is excluded; with count() returning 5 and three active stores,
			// the label is formatted with 2 and 5.
			val unselectedStoreIds = stores.filter {
				it.active
			}.map {
				it.id.toInt()
			}

			setExcludedStoreIds(unselectedStoreIds)
		}
	}

	fun hasLoadedStores() = getStoresUseCase.hasStores()

	/**
	 * Pushes the current `state` back into every UI field and reloads the stores.
	 */
	fun setupExtras(extras: Bundle?, state: Bundle?) {
		restoreObservableFields(this.state)
	}

	/**
	 * A null or empty string skips parsing; only JsonParseException is caught, and it leaves
	 * `state` unset.
	 */
	private fun createOrRestoreState() {
		val viewModelState = viewModelState
		val stateJson = viewModelState.getString(STATE_RELEASE, "")

		if (stateJson?.isNotEmpty() == true) {
			try {
				val model = Gson().fromJson(stateJson, RBReleaseModel::class.java)
				state = model
			} catch (e: JsonParseException) {
				// Left unset, so the default release below is used.
			}
		}

		// If restore did not work (nothing saved, or JSON that no longer parses), we create a
		// default state.
		if (!this::state.isInitialized) {
			state = createDefaultRelease()
		}
	}

	/**
	 * zip pairs the nth user emission with the nth artist emission, so setUserData runs only once
	 * both sources have emitted.
	 */
	private fun loadData() {
		// load current user
		val userObservable = userRepository.localUserObservable
		val artistObservable = artistRepository.localCurrentArtistObservable

		Observable.zip(userObservable, artistObservable, BiFunction<UserDto, ArtistDto, Pair<UserDto, ArtistDto>> { user, artist ->
			Pair(user, artist)
		})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext { pair ->
				setUserData(pair)
			}
			.subscribe({}, { Timber.e(it) })

		// Stores the single result so validateDetails can compare ISRCs against it.
		releaseRepository.rBTrackInfo
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess {
				previousTracks = it
			}
			.subscribe({}, { Timber.e(it) })
	}

	/**
	 * The user and the artist are fetched remotely only when nothing is cached, but the current
	 * user and related users are always requested.
	 */
	private fun loadRemoteData() {
		if (!userRepository.hasCurrentUser()) {
			val httpObserver = HttpObserver<UserDto>()
			userRepository.remoteCurrentUser
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					isLoading.set(true)
					Timber.d("Loading user data...")
				}
				.doOnTerminate {
					isLoading.set(false)
				}
				.subscribe(httpObserver)

			addRxSubscription(httpObserver)
		}

		if (!artistRepository.hasCurrentArtist()) {
			val httpObserver = HttpObserver<List<ArtistDto>>()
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
				.subscribe(httpObserver)

			addRxSubscription(httpObserver)
		}

		val userObservable = userRepository.getCurrentUser()
		val relatedUsersObservable = relatedUserRepository.remoteRelatedUsers
		val httpObserver = HttpObserver<Any>()

		// Both sources feed one observer, and the loading flag clears when the merged stream
		// terminates, which means both complete or either errors.
		Observable.merge(userObservable, relatedUsersObservable)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				isLoading.set(true)
			}
			.doOnTerminate {
				isLoading.set(false)
			}
			.subscribe(httpObserver)

		addRxSubscription(httpObserver)
	}

	/**
	 * `state` is assigned first because every setter called below writes into it; setupStores runs
	 * last so store defaults see the restored exclusions.
	 */
	private fun restoreObservableFields(model: RBReleaseModel) {
		state = model
		inputReleaseName.setUpdate(model.releaseName)
		setReleaseTitleLanguage(model.releaseTitleLanguage)
		setGenre(model.genre)
		inputLabelName.set(model.labelName)
		observableTracks.value = model.tracks
		setExcludedStoreIds(model.unselectedStoreIds.toList())
		setExcludedCountries(model.unselectedCountries.toList())
		setReleaseDate(model.releaseDate, model.minReleaseDate, model.maxReleaseDate)
		setOriginalReleaseDate(model.originalReleaseDate)
		setPreSaveEnabled(model.includePreSaveLink)
		setupStores()
	}

	/**
	 * Trims and collapses runs of spaces, so "  My   Song " is stored as "My Song"; blank input
	 * stores "" and shows the untitled label.
	 */
	private fun setReleaseTitle(releaseName: String?) {
		val name = releaseName?.trim()?.replace(" +".toRegex(), " ")
		state.releaseName = name

		labelReleaseTitle.set(if (name.isNullOrEmpty()) {
			getResString(R.string.release_create_lbl_untitled_release)
		} else {
			name
		})
	}

	/**
	 * A null artist name formats as an empty string instead of "null".
	 */
	private fun setReleaseSubtitle(artistName: String?) {
		labelReleaseSubtitle.set(String.format(getResString(R.string.release_create_lbl_release_by), artistName ?: ""))
	}

	/**
	 * Throws NullPointerException until userData has a value; submit catches this case.
	 */
	private fun getArtist(): ArtistDto {
		return userData.value!!.second
	}

	/**
	 * distinctUntilChanged drops repeated text, and the 100 ms debounce validates only the last
	 * edit of a quick burst. Validation reads state.releaseName, which the field listener has
	 * already written synchronously before emitting.
	 */
	private fun setupListeners() {
		releaseNamePublisher
			.distinctUntilChanged()
			.debounce(100, TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.computation())
			.observeOn(Schedulers.computation())
			.map {
				val error = validateReleaseNameError()
				Pair(error != null, error)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext { (_, error) ->
				state.invalidateTrackNames()
				_inputReleaseNameError.value = error
			}
			.subscribe({}, { Timber.e(it) })

		// Each change normalises the name into `state` and the title label, then emits the raw
		// text, with null sent as "".
		inputReleaseName.addOnPropertyChanged { field ->
			val name = field.get() as String?
			setReleaseTitle(name)
			releaseNamePublisher.onNext(name ?: "")
		}

		inputLabelName.addOnPropertyChanged { field ->
			setLabelName(field.get() as String?)
		}

		// Refreshes the subtitle whenever new user and artist data arrive.
		userData.observeForever { pair ->
			setReleaseSubtitle(pair.second.name)
		}
	}

	/**
	 * Pre-save is turned on for BOOST or PRO and off otherwise, which overwrites any
	 * includePreSaveLink restored from saved state.
	 */
	private fun setUserData(pair: Pair<UserDto, ArtistDto>) {
		this.userData.value = pair

		val isPreSaveEnabled = pair.first.tier == Tier.BOOST || pair.first.tier == Tier.PRO

		canReleaseAsap.set(pair.first.tier == Tier.PRO)
		setPreSaveEnabled(isPreSaveEnabled)
	}

	private fun invalidateReleaseTitleLanguageField() {
		inputReleaseTitleLanguage.set(state.releaseTitleLanguage?.localizedName ?: getResString(R.string.release_create_lbl_language_empty))
	}

	/**
	 * The label shows selected over total; with count() at 8 and 3 excluded ids it is formatted
	 * with 5 and 8.
	 */
	private fun invalidateExcludedStoresField() {
		val storesCount = getStoresUseCase.count()
		val unselectedStoresCount = storesCount - state.unselectedStoreIds.size
		inputMusicStores.set(String.format(
			getResString(R.string.rb_release_lbl_stores_count),
			unselectedStoresCount,
			storesCount
		))
	}

	/**
	 * The count also includes disabled countries, so the excluded label can appear even when the
	 * user removed nothing.
	 */
	private fun invalidateExcludedCountriesField() {
		val unselectedCountriesCount = state.getUnselectedAndDisabledCountries().size

		inputCountries.set(if (unselectedCountriesCount > 0) {
			String.format(getResString(R.string.release_create_lbl_music_countries_excluded), unselectedCountriesCount)
		} else {
			getResString(R.string.release_create_lbl_countries_all_available)
		})
	}

	/**
	 * Null means the question is still unanswered: the text is cleared and the date field stays
	 * hidden, just as it does for no.
	 */
	private fun invalidateOriginalQuestionField() {
		var visibility: Boolean?
		var text: String? = null

		when (state.originalReleaseDateQuestion) {
			true -> {
				text = getResString(R.string.core_btn_yes)
				visibility = true
			}
			false -> {
				text = getResString(R.string.core_btn_no)
				visibility = false
			}
			else -> {
				visibility = false
			}
		}

		inputOriginalReleaseDateQuestion.set(text)
		inputOriginalReleaseDateVisibility.set(visibility)
	}

	private fun invalidateOriginalReleaseDateField() {
		inputOriginalReleaseDate.set(state.originalReleaseDate?.let { UtilsRB.releaseDateFormatter.format(it) })
	}

	/**
	 * Returns null when there is no date or the calculator keeps it; otherwise it replaces the
	 * date and its range with the suggested values and returns the new date.
	 */
	fun adjustDate(): Date? {
		if (state.releaseDate == null) return null

		if (dateCalculator.adjustDate(state.releaseDate!!, true, tier = tier.value ?: Tier.FREE)) {
			val date = dateCalculator.suggestedDate(tier = tier.value ?: Tier.FREE)
			setReleaseDate(date, dateCalculator.minDate(tier = tier.value ?: Tier.FREE), dateCalculator.maxDate())
			return date
		}

		return null
	}

	/**
	 * Unconditionally resets the date and its bounds for the current tier.
	 */
	fun invalidateReleaseDate() {
		val date = dateCalculator.suggestedDate(tier = tier.value ?: Tier.FREE)
		setReleaseDate(date, dateCalculator.minDate(tier = tier.value ?: Tier.FREE), dateCalculator.maxDate())
	}

	/**
	 * A tier with ALL_STORES only re-applies the existing exclusions to refresh the label; other
	 * tiers refetch stores, which applies defaults only when the list is empty.
	 */
	fun invalidateStores() {
		if (tier.value?.hasFeature(Feature.ALL_STORES) == true) {
			setExcludedStoreIds(state.unselectedStoreIds.map { it.toInt() })
		} else {
			setupStores()
		}
	}

	/**
	 * The callbacks run on the main thread, and onSuccess blocks it with runBlocking while the
	 * release is saved to the database. A failed save is only logged, and the result is still
	 * reported as success.
	 */
	private fun submitRelease(body: ReleaseBody) {
		val httpObserver = object : HttpObserver<ReleaseDto>() {
			override fun onSuccess(response: ReleaseDto) {
				preferenceHelper.setShouldShowRateDialog(true)

				val released = runBlocking { releaseRepository.save(response) }
				if (!released) {
					Timber.e("Could not save Release into DB")
				}

				val result = ReleaseSubmitResult.SUCCESS
				// The success result carries the new release id to observers of
				// releaseSubmitResult.
				result.releaseId = response.id

				releaseSubmitResult.setUpdate(result)
			}

			override fun onFailure(errorCode: Int, errorBody: ResponseBody?) {
				val result = ReleaseSubmitResult.ERROR
				errorBody?.let {
					// Messages are parsed only when the failure has a body; otherwise the error
					// result is published without setting them.
					result.messages = ApiUtils.parseErrorMessages(it, true)
				}
				releaseSubmitResult.setUpdate(result)
			}

			override fun onException(reason: ExceptionReason) {
				toast("Error: ${reason.name}")
			}
		}

		apiService.createRelease(body)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
				// postValue is used so the flag can be set whatever thread the subscription and
				// termination run on.
				isReleaseSubmitLoading.postValue(true)
			}
			.doOnTerminate {
				isReleaseSubmitLoading.postValue(false)
			}
			.subscribe(httpObserver)
	}

	/**
	 * The first non-null finding wins in this order: special word, special character, then special
	 * word at the end. The first two messages embed the offending text.
	 */
	private fun validateReleaseNameError(): ReleaseError? {
		var error: ReleaseError? = null
		releaseNameValidator.setName(state.releaseName)
		val containsSpecialWord = releaseNameValidator.containsSpecialWord()
		val containsSpecialChar = releaseNameValidator.containsSpecialChar()
		val endsSpecialWord = releaseNameValidator.containsEndSpecialWord()

		when {
			containsSpecialWord != null -> {
				error = RELEASE_NAME_SPECIAL_WORD
				error.message = String.format(getResString(R.string.release_error_lbl_release_title_bad_word_android_v2), containsSpecialWord)
			}
			containsSpecialChar != null -> {
				error = RELEASE_NAME_SPECIAL_CHAR
				error.message = String.format(getResString(R.string.release_error_lbl_release_title_bad_word_android_v2), containsSpecialChar)
			}
			endsSpecialWord != null -> {
				error = RELEASE_NAME_SPECIAL_WORD_END
				error.message = getResString(R.string.release_error_lbl_release_title_suffix)
			}
		}

		return error
	}

	/**
	 * The checks run in a fixed order (artist, cover art, name, name rules, language, tracks,
	 * track completeness, ISRC reuse, genre), and the first failure is published and returns
	 * false.
	 */
	fun validateDetails(): Boolean {
		val artistId = userData.value?.second?.id

		when {
			artistId == null -> {
				_validationError.value = ARTIST_ID_EMPTY
				return false
			}
			!state.coverArtFilename.exists() -> {
				_validationError.value = RELEASE_COVERART_EMPTY
				return false
			}
			!state.releaseName.exists() -> {
				val error = RELEASE_NAME_EMPTY
				error.messageId = R.string.core_lbl_error_field_empty
				_validationError.value = error
				return false
			}
		}

		val nameError = validateReleaseNameError()

		if (nameError != null) {
			_validationError.value = nameError
			return false
		}

		when {
			state.releaseTitleLanguage == null -> {
				val error = RELEASE_TITLE_LANGUAGE_EMPTY
				error.messageId = R.string.core_lbl_error_field_empty
				_validationError.value = error
				return false
			}
			state.tracks.isEmpty() -> {
				_validationError.value = RELEASE_TRACKS_EMPTY
				return false
			}
		}

		val identifiedTracks = mutableListOf<String>()
		val additionalTracks = state.tracks.size > 1
		var repeatedIsrcTrack: TrackInfoDto? = null

		state.tracks.forEachIndexed { index, model ->
			val trackNumber = "#${index + 1}"
			val trackErrors = model.fieldErrors

			// && binds tighter than ||, so a missing file flags any track, while a missing name or
			// language flags a track only when there is more than one.
			if (
				additionalTracks &&
				(trackErrors.contains(TRACK_NAME_EMPTY) || trackErrors.contains(TRACK_TITLE_LANGUAGE_EMPTY)) ||
				trackErrors.contains(TRACK_FILE_EMPTY)
			) {
				// Tracks 1 and 3 flagged give "#1, #3" in the incomplete message.
				identifiedTracks.add(trackNumber)
			}

			// Only the first reused ISRC is kept; later tracks are not checked once one matches.
			if (repeatedIsrcTrack == null) {
				repeatedIsrcTrack = isIsrcFromPreviousTrackAvailable(model)
			}
		}

		if (identifiedTracks.isNotEmpty()) {
			val missingTracks = identifiedTracks.joinToString(", ")
			val message = getResString(R.string.rb_release_error_tracks_info_missing)

			val error = RELEASE_TRACKS_INCOMPLETE
			error.message = message.format(missingTracks)

			_validationError.value = error

			return false
		}

		if (repeatedIsrcTrack != null) {
			val error = RELEASE_TRACKS_ISRC_REUSE
			// The !! is needed because the variable is captured and reassigned in the lambda, so
			// Kotlin cannot smart-cast it.
			error.trackName = repeatedIsrcTrack!!.name
			error.trackIsrc = repeatedIsrcTrack!!.isrc
			_validationError.value = error
			return false
		}

		if (state.genre == null) {
			val error = RELEASE_GENRE_EMPTY
			error.messageId = R.string.core_lbl_error_field_empty
			_validationError.value = error
			return false
		}

		return true
	}

	/**
	 * Method to check if the track has an available ISRC code from a previous release
	 *
	 * @param track - Track to check
	 * @param previous - Available tracks from previous releases
	 * @return Previous track whose ISRC matches, or null
	 */
	fun isIsrcFromPreviousTrackAvailable(
		track: RBTrackModel,
		previous: List<TrackInfoDto> = previousTracks
	): TrackInfoDto? {
		// For a single the release name is compared in place of the track name.
		val releaseTitle = if (state.isReleaseSingle()) state.releaseName else track.trackName
		val explicitType = track.explicitType?.value ?: ""

		// Returns the first previous track that UtilsRB flags, with every null field compared as
		// "".
		previous.forEach {
			val isrcFromPreviousRelease = UtilsRB.isIsrcReUsableWarning(
				releaseTitle ?: "",
				track.trackVersion ?: "",
				explicitType,
				track.isrc ?: "",
				it.name,
				it.version ?: "",
				it.explicit?.value ?: "",
				it.isrc ?: ""
			)

			if (isrcFromPreviousRelease) return it
		}

		return null
	}

	/**
	 * Only the first invalid track is reported, and its index goes into error.trackIndex.
	 */
	fun validateSplits(): Boolean {
		val invalidSplitsIndex = state.tracks.indexOfFirst { !it.isSplitsValid() }

		if (invalidSplitsIndex > -1) {
			val error = RELEASE_SPLITS_INVALID
			error.messageId = R.string.release_track_splits_error
			error.trackIndex = invalidSplitsIndex

			_validationError.value = error
			return false
		}

		return true
	}

	fun validateDistributionInfo() {
		var error: ReleaseError? = null

		// Later checks take precedence over earlier ones
		if (state.unselectedStoreIds.size == getStoresUseCase.count()) {
			error = RELEASE_STORES_EMPTY
			error.messageId = R.string.core_lbl_error_field_empty
		}
		if (state.originalReleaseDateQuestion == null) {
			error = RELEASE_ORIGINAL_DATE_QUESTION_EMPTY
			error.messageId = R.string.core_lbl_error_field_empty
		}
		if (state.originalReleaseDateQuestion == true && state.originalReleaseDate == null) {
			error = RELEASE_ORIGINAL_DATE_EMPTY
			error.messageId = R.string.core_lbl_error_field_empty
		}

		// Because later checks overwrite `error`, a missing original date wins over empty stores;
		// confirmation runs only when every check passes.
		if (error != null) {
			_validationError.value = error
			return
		}

		confirmRelease()
	}

	/**
	 * True only for the FREE tier when at least one track has more than one split entry.
	 */
	fun hasAddedSplitsWithFee(): Boolean {
		val userTier = getUserTier()
		val isFeeable = userTier == Tier.FREE
		val tracksWithSplits = state.tracks.firstOrNull { it.splits.size > 1 }

		return isFeeable && tracksWithSplits != null
	}

	/**
	 * Dates use Tier.FREE while the tier is unknown, and one blank track is added so the list
	 * never starts empty.
	 */
	private fun createDefaultRelease(): RBReleaseModel {
		return RBReleaseModel(
			minOriginalReleaseDate = UtilsRB.generateMinOriginalReleaseDate(),
			maxOriginalReleaseDate = UtilsRB.generateMaxOriginalDate(),
			scheduleType = ScheduleType.STATIC,
			releaseDate = dateCalculator.suggestedDate(tier = tier.value ?: Tier.FREE),
			minReleaseDate = dateCalculator.minDate(tier = tier.value ?: Tier.FREE),
			maxReleaseDate = dateCalculator.maxDate()
		).apply {
			addTrack(RBTrackModel())
		}
	}

	/**
	 * With no tier loaded, tier falls back to FREE but isFreeSplits is false, because null is not
	 * equal to Tier.FREE.
	 */
	private fun confirmRelease() {
		val model = RBReleaseConfirmModel(
			releaseDate = state.releaseDate,
			scheduleType = state.scheduleType,
			tier = tier.value ?: Tier.FREE,
			tracks = state.tracks,
			isFreeSplits = tier.value == Tier.FREE && state.hasSplits()
		)

		releaseConfirm.setUpdate(model)
	}

	/**
	 * The NullPointerException catch covers getArtist before user data loads, as well as any null
	 * the mapper hits, and reports it as RELEASE_MODEL_PARSING.
	 */
	fun submit() {
		try {
			val body = modelConverter.toReleaseBody(
				model = state,
				hyperFollowId = preferenceRepository.getCurrentArtistId(),
				artistName = getArtist().name,
				isRelease = hasAccessToCustomLabel()
			)
			submitRelease(body)
		} catch (e: NullPointerException) {
			Timber.e(e)
			_validationError.value = ReleaseError.RELEASE_MODEL_PARSING
		}
	}

	/**
	 * Reads the tier synchronously from the repository, while getTier returns the LiveData that
	 * may still be empty.
	 */
	fun getUserTier() = userRepository.userTier
	fun getTier() = tier

	fun hasAccessToCustomLabel(): Boolean {
		return getUserTier().hasFeature(Feature.CUSTOM_LABEL)
	}

	/**
	 * Writes under the same key createOrRestoreState reads; apply() stores the edit without
	 * waiting for it to reach disk.
	 */
	fun saveState() {
		val stateJson = Gson().toJson(state, RBReleaseModel::class.java)
		val viewModelState = viewModelState

		with(viewModelState.edit()) {
			putString(STATE_RELEASE, stateJson)
			apply()
		}
	}

	companion object {
		private const val STATE_RELEASE = "state_release"
	}
}
