/*
 * Loads one release, lets the user change its release date and cover art, and submits those
 * changes. setupExtras either restores the edit model from a saved Bundle or loads the release by
 * id. Each loaded ReleaseDto is turned into an RBReleaseEditModel by createReleaseState, stored in
 * state and pushed to the binding fields. The date and cover-art setters change state, and submit
 * validates it before sending a ReleaseEditBody. The server's answer is saved locally and then
 * reported through releaseSubmitResult.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model

import android.app.Application
import io.amuse.android.util.extensions.exists
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.data.network.requestBody.releaseEdit.ReleaseEditBody
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtFileTransferService
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.presentation.screens.releaseBuilder.edit.RBReleaseEditModel
import io.amuse.android.presentation.screens.releaseBuilder.release.ReleaseSubmitResult
import io.amuse.android.util.extension.setUpdate
import io.amuse.android.util.extension.toast
import io.amuse.android.util.extensions.toastGenericErrorMessage
import io.amuse.android.util.getResColor
import io.amuse.android.util.getResString
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import okhttp3.ResponseBody
import timber.log.Timber

class RBReleaseEditViewModel(
    application: Application,
    private val releaseRepository: ReleaseRepository,
    private val uploadService: CoverArtFileTransferService,
    private val apiService: ApiService,
    private val dateCalculator: RBDateCalculator,
) : BaseViewModel(application) {

    /**
     * Stays -1 until setupExtras reads it from args or saved state. loadData queries with this
     * value, but submit sends state.releaseId instead.
     */
    var releaseId = -1L

    /**
     * Set either by a load emission or by restoring from the Bundle. submit and
     * setCoverArtFileName check isStateLoaded before touching it.
     */
    lateinit var state: RBReleaseEditModel

    // used with data binding
    val labelReleaseTitle = ObservableField<String>()
    val labelReleaseSubtitle = ObservableField<String>()
    val inputReleaseDate = ObservableField<String>()
    val inputReleaseDateVisible = ObservableField<Boolean>()
    /**
     * Written with postValue, so observers get the value on a later main-thread pass rather than
     * during setFieldObservables.
     */
    val releaseErrors = MutableLiveData<SpannableStringBuilder>()
    val coverArtThumb = MutableLiveData<String>()
    val isSubmitLoading = MutableLiveData<Boolean>()

    /**
     * Carries SUCCESS with the saved release id, or ERROR with parsed server messages.
     */
    val releaseSubmitResult = ObservableField<ReleaseSubmitResult>()
    val validationError = ObservableField<ReleaseError>()

    /**
     * Only the load subscription is kept here, so loadData can drop an earlier one and onCleared
     * can end it.
     */
    private var loadDisposable: Disposable? = null


    /**
     * Converts the stored local date to a Date at start of day in the system zone and asks the
     * calculator for a suggestion. If the suggestion equals the existing date, it becomes both the
     * minimum and the selected date. For example, an existing date of the 10th with a suggestion
     * of the 10th gives a minimum of the 10th. If the suggestion is the 15th, the minimum comes
     * from minEditDate() and the 15th is selected.
     */
    private fun createReleaseState(releaseDto: ReleaseDto): RBReleaseEditModel {
        val existingDate = releaseDto.releaseDate?.let { Date.from(it.toJavaLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant()) }
        val suggestedDate = dateCalculator.suggestedEditDate(existingDate)

        // adjust earliest allowed date and adjust suggested date accordingly
        val dateChangedByCalculator = suggestedDate != existingDate
        val minEditDate = if (dateChangedByCalculator) dateCalculator.minEditDate() else suggestedDate
        val maxDate = dateCalculator.maxDate()
        val releaseDate = if (dateChangedByCalculator) suggestedDate else existingDate

        return RBReleaseEditModel(
            releaseId = releaseDto.id,
            releaseName = releaseDto.name,
            primaryArtistName = releaseDto.contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName,
            coverArtThumb = releaseDto.coverArtThumbnail,
            scheduleType = releaseDto.scheduleType,
            minReleaseDate = minEditDate,
            maxReleaseDate = maxDate,
            suggestedReleaseDate = releaseDate,
            isArtworkOnlyErrors = releaseDto.errorFlags.hasArtWorkErrors() && !releaseDto.errorFlags.hasMultipleErrors(),
            errors = releaseDto.errorFlags
        )
    }

    /**
     * Each artwork message gets a dot and a space, a red span from the dot to the message end, and
     * a newline. With no detailed messages, one generic multiple-errors message is used. A blank
     * gap and the tap hint follow, so two messages give "• A\n• B\n\n\n" and then the hint.
     */
    private fun createCoverArtErrorsSpannable(errors: ReleaseErrorFlagsDto): SpannableStringBuilder {
        val dot = getResString(R.string.release_special_dot)
        val redColor = getResColor(R.color.subtleRed)
        val msgs = errors.getDetailedArtWorkErrorMessages().toMutableList()
        val msgBuilder = SpannableStringBuilder()
        if (msgs.size == 0) {
            msgs.add(getResString(R.string.release_error_msg_mutliple))
        }
        for (msg in msgs) {
            var cStart = msgBuilder.length
            msgBuilder.append(dot).append(" ")
            msgBuilder.append(msg)
            msgBuilder.setSpan(ForegroundColorSpan(redColor), cStart,
                msgBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            msgBuilder.append("\n")
        }
        msgBuilder.append("\n\n")
        msgBuilder.append(getResString(R.string.release_cover_lbl_error_artwork_tap))

        return msgBuilder
    }

    /**
     * Reads on the io scheduler and handles results on the main thread. Every emission replaces
     * state and refreshes the fields, so a later emission overwrites local edits. Errors are
     * logged and shown as a generic toast.
     */
    private fun loadData() {
        loadDisposable?.dispose()
        loadDisposable = releaseRepository.getReleaseByIdObservable(releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::createReleaseState)
            .doOnNext { state = it }
            .doOnNext(this::setFieldObservables)
            .subscribe({}, { Timber.e(it); toastGenericErrorMessage() })

    }

    /**
     * The date input is shown only for STATIC scheduling. With no primary artist, the subtitle is
     * formatted with an empty name. A null thumbnail leaves the previous coverArtThumb value in
     * place.
     */
    private fun setFieldObservables(it: RBReleaseEditModel) {
        labelReleaseTitle.set(it.releaseName)
        labelReleaseSubtitle.set(String.format(getResString(R.string.release_create_lbl_release_by), it.primaryArtistName ?: ""))
        inputReleaseDateVisible.set(it.scheduleType == ScheduleType.STATIC)
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(it.suggestedReleaseDate))
        if (it.coverArtThumb != null) {
            coverArtThumb.postValue(it.coverArtThumb)
        }

        val errorsSpannable = createCoverArtErrorsSpannable(it.errors)
        releaseErrors.postValue(errorsSpannable)
    }

    /**
     * isSubmitLoading is true from subscription until the request terminates.
     */
    private fun updateRelease(releaseId: Long, updateRequest: ReleaseEditBody) {
        apiService.updateRelease(releaseId, updateRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isSubmitLoading.postValue(true) }
            .doOnTerminate { isSubmitLoading.postValue(false) }
            .subscribe(object : HttpObserver<ReleaseDto>() {
                override fun onSuccess(response: ReleaseDto) {
                    // runBlocking on the io scheduler wraps the repository save. The success
                    // result is published only after the save completes; a failed save is just
                    // logged.
                    Completable.fromAction { runBlocking { releaseRepository.save(response) } }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val result = ReleaseSubmitResult.SUCCESS.apply {
                                setReleaseId(response.id)
                            }
                            releaseSubmitResult.setUpdate(result)
                            toast("Submitted")
                        }, { Timber.e(it) })
                }

                // With a response body, server error messages are parsed into the ERROR result.
                // Without one, no messages are set here.
                override fun onFailure(code: Int, response: ResponseBody?) {
                    val errorResult = ReleaseSubmitResult.ERROR.apply {
                        response?.let {
                            val errorMsgs = ApiUtils.parseErrorMessages(response, true)
                            setMessages(errorMsgs)
                        }
                    }
                    releaseSubmitResult.setUpdate(errorResult)
                }

                // Transport exceptions only toast the reason name and leave releaseSubmitResult
                // unchanged.
                override fun onException(reason: ExceptionReason) {
                    toast("Error: ${reason.name}")
                }
            })
    }

    /**
     * Cover art is checked first, so a release missing both art and a valid date reports
     * RELEASE_COVERART_EMPTY. The date check needs a non-null suggested date. For example, a
     * minimum of the 15th and a chosen 12th gives RELEASE_DATE_INVALID; null means valid.
     */
    private fun validateData(): ReleaseError? {
        return when {
            !state.coverArtFilename.exists() -> ReleaseError.RELEASE_COVERART_EMPTY
            state.suggestedReleaseDate!! < state.minReleaseDate -> ReleaseError.RELEASE_DATE_INVALID
            else -> null
        }
    }

    /**
     * The model goes into the Bundle as Gson JSON only once it exists. releaseId is always
     * written, so it is -1 if it was never set.
     */
    fun onSavedInstanceState(savedInstanceState: Bundle) {
        if (::state.isInitialized) {
            savedInstanceState.putString("state", Gson().toJson(state, RBReleaseEditModel::class.java))
        }
        savedInstanceState.putLong("releaseId", releaseId)
    }

    /**
     * Saved state wins over args and skips the network load. A "state" key holding null throws. If
     * neither key is present, nothing happens and state stays uninitialized.
     */
    fun setupExtras(args: Bundle?, savedInstanceState: Bundle?) {
        when {
            savedInstanceState?.containsKey("state") == true -> {
                val m = savedInstanceState.getString("state")?.let {
                    Gson().fromJson(it, RBReleaseEditModel::class.java)
                } ?: throw NullPointerException("Empty state is not allowed")
                state = m
                releaseId = savedInstanceState.getLong("releaseId")

                // recreate fields from the restored state
                setFieldObservables(state)
            }
            args?.containsKey("releaseId") == true -> {
                releaseId = args.getLong("releaseId")
                loadData()
            }
        }
    }

    /**
     * Any running transfer is cancelled before the new file is set at index 0 and the upload
     * started.
     */
    fun uploadCoverArt(file: File) {
        uploadService.cancel()
        uploadService.setFile(0, file)
        uploadService.start()
    }

    /**
     * Ignored until state is loaded.
     */
    fun setCoverArtFileName(filename: String?) {
        if (isStateLoaded()) state.coverArtFilename = filename
    }

    /**
     * False until the release is restored or loaded; a failed load leaves it false.
     */
    fun isStateLoaded() = ::state.isInitialized

    /**
     * Returns silently before load. A validation error is published and the request is not sent.
     * The date is converted back to a local date in the system zone, the timestamp is sent as
     * null, and the cover filename is non-null because validation passed.
     */
    fun submit() {
        if (!isStateLoaded()) return
        validateData()?.let {
            validationError.setUpdate(it)
            return
        }

        updateRelease(
            releaseId = state.releaseId,
            updateRequest = ReleaseEditBody(
                releaseDate = state.suggestedReleaseDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.toKotlinLocalDate(),
                releaseTimestamp = null,
                coverArtFilename = state.coverArtFilename!!,
            ),
        )
    }

    /**
     * Writes into state without a load check, so it needs state to be loaded first. The range is
     * checked only later, in submit.
     */
    fun setReleaseDate(date: Date) {
        state.suggestedReleaseDate = date
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(date))
    }

    /**
     * Only the load subscription is disposed here.
     */
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }
}
