/*
 * Drives the screen for editing an existing release's date and cover art. State comes either from
 * JSON in the saved bundle or from the repository, and is then pushed into the bound fields and
 * LiveData. The user's date and cover file name are written into that state, submit validates it,
 * and the edit body is sent to the API. The outcome is published through releaseSubmitResult and
 * isSubmitLoading.
 */
package io.amuse.android.presentation.screens.release_builder.edit

import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.data.network.request_body.release_edit.ReleaseEditBody
import io.amuse.android.data.services.file_transfer.cover_art.CoverArtFileTransferService
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.release_builder.RBDateCalculator
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.UtilsRB
import io.amuse.android.presentation.screens.release_builder.release.ReleaseSubmitResult
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResColor
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setUpdate
import io.amuse.android.util.extensions.toast
import io.amuse.android.util.extensions.toastGenericErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.util.Date

class RBReleaseEditViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val releaseRepository: ReleaseRepository,
    private val uploadService: CoverArtFileTransferService,
    private val apiService: ApiService,
    private val dateCalculator: RBDateCalculator
) : BaseViewModel(application) {

    /**
     * Set either from saved state or after loadData emits; callers of setReleaseDate and
     * validateData assume it is already initialized; submit and setCoverArtFileName check
     * isStateLoaded first.
     */
    lateinit var state: RBReleaseEditModel
    var releaseId = -1L
        private set

    val labelReleaseTitle = ObservableField<String>()
    val labelReleaseSubtitle = ObservableField<String>()
    val inputReleaseDate = ObservableField<String>()
    val releaseErrors = MutableLiveData<SpannableStringBuilder>()
    val coverArtThumb = MutableLiveData<String>()

    val isSubmitLoading = MutableLiveData<Boolean>()
    val releaseSubmitResult = ObservableField<ReleaseSubmitResult>()
    val validationError = ObservableField<ReleaseError>()

    /**
     * Saved state takes priority over arguments, so a restored screen skips the repository load.
     * If a "state" key exists but holds null, this throws. If neither bundle has its key, nothing
     * runs and state stays uninitialized.
     */
    fun setupExtras(arguments: Bundle?, savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
            val json = savedInstanceState.getString("state")
                ?: throw NullPointerException("Empty state is not allowed")
            val model: RBReleaseEditModel = Gson().fromJson(json, RBReleaseEditModel::class.java)
            state = model
            releaseId = savedInstanceState.getLong("releaseId")
            setFieldObservables(state)
        } else if (arguments != null && arguments.containsKey("releaseId")) {
            releaseId = arguments.getLong("releaseId")
            loadData()
        }
    }

    /**
     * suggestedEditDate decides the range. If it differs from the stored date, the suggestion
     * becomes the chosen date and minEditDate becomes the lower bound. If it matches, the stored
     * date itself is the lower bound, so validateData rejects any earlier pick.
     */
    private fun createReleaseState(dbRelease: ReleaseDto): RBReleaseEditModel {
        val baseDate = dbRelease.releaseDateTypeDate
        val suggested = dateCalculator.suggestedEditDate(baseDate)
        val fIsEdited = suggested != dbRelease.releaseDateTypeDate
        val minDate = if (fIsEdited) dateCalculator.minEditDate() else suggested
        val maxDate = dateCalculator.maxDate()
        // True only when artwork errors are present and the flags do not report multiple errors.
        val isArtOnlyErrorFlags =
            dbRelease.errorFlags.hasArtWorkErrors() && !dbRelease.errorFlags.hasMultipleErrors()
        val releaseDate = if (fIsEdited) suggested else dbRelease.releaseDateTypeDate
        return RBReleaseEditModel(
            dbRelease.id,
            dbRelease.name,
            dbRelease.contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName,
            dbRelease.coverArtThumbnail,
            null,
            minDate,
            maxDate,
            releaseDate,
            isArtOnlyErrorFlags,
            dbRelease.errorFlags
        )
    }

    /**
     * ObservableFields are set at once, while the LiveData values go through postValue and reach
     * observers later on the main thread.
     */
    private fun setFieldObservables(model: RBReleaseEditModel) {
        labelReleaseTitle.set(model.releaseName)
        labelReleaseSubtitle.set(
            String.format(
                getResString(R.string.release_create_lbl_release_by),
                model.primaryArtistName ?: ""
            )
        )
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(model.suggestedReleaseDate))
        coverArtThumb.postValue(model.coverArtThumb)
        releaseErrors.postValue(createCoverArtErrorsSpannable(model.errors))
    }

    /**
     * Needs state to be initialized; unlike setCoverArtFileName, this does not check isStateLoaded
     * first.
     */
    fun setReleaseDate(date: Date) {
        state.suggestedReleaseDate = date
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(date))
    }

    fun setCoverArtFileName(fileName: String?) {
        if (isStateLoaded()) state.coverArtFilename = fileName
    }

    /**
     * Any running transfer is cancelled before the new file is placed in slot 0 and started. The
     * resulting name reaches state only through setCoverArtFileName.
     */
    fun uploadCoverArt(file: File) {
        uploadService.cancel()
        uploadService.setFile(0, file)
        uploadService.start()
    }

    /**
     * Cover art is checked first, so when both checks fail only RELEASE_COVERART_EMPTY is
     * reported.
     */
    private fun validateData(): ReleaseError? {
        if (!state.coverArtFilename.exists()) return ReleaseError.RELEASE_COVERART_EMPTY
        if (state.suggestedReleaseDate < state.minReleaseDate) return ReleaseError.RELEASE_DATE_INVALID
        return null
    }

    /**
     * False until the release is restored or loaded; a failed load leaves it false.
     */
    fun isStateLoaded() = ::state.isInitialized

    /**
     * Sends the request with the id stored in the model, not the releaseId property.
     */
    fun submit() {
        if (!isStateLoaded()) return
        val error = validateData()
        if (error != null) {
            validationError.setUpdate(error)
            return
        }
        val body = ReleaseEditBody(
            state.suggestedReleaseDate,
            state.coverArtFilename!!
        )
        updateRelease(state.releaseId, body)
    }

    private fun loadData() {
        // The map runs after observeOn, on the main thread. Each emission builds a fresh model
        // with a null cover file name and replaces state, which discards any date or file name the
        // user had set. State is assigned before the fields are filled.
        releaseRepository.getReleaseByIdObservable(releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { createReleaseState(it) }
            .doOnNext { state = it }
            .doOnNext { setFieldObservables(it) }
            .subscribe(
                {
                },
                { error ->
                    Timber.e(error)
                    // After a failed load, state stays uninitialized, so submit and
                    // onSavedInstanceState skip it.
                    toastGenericErrorMessage()
                }
            )
    }

    private fun updateRelease(releaseId: Long, body: ReleaseEditBody) {
        val subscriber = object : HttpObserver<ReleaseDto>() {

            override fun onSuccess(response: ReleaseDto) {
                // The response is stored locally before the result is published with the id from
                // the response.
                releaseRepository.save(response)
                releaseSubmitResult.setUpdate(
                    ReleaseSubmitResult.SUCCESS.apply {
                        this.releaseId = response.id
                    }
                )
                toast(this, "Submitted")
            }

            override fun onFailure(code: Int, body: ResponseBody?) {
                releaseSubmitResult.setUpdate(
                    ReleaseSubmitResult.ERROR.apply {
                        // Server error messages are parsed only when a body came back; otherwise
                        // the result carries no new messages.
                        if (body != null) messages = ApiUtils.parseErrorMessages(body, true)
                    }
                )
            }

            override fun onException(reason: HttpObserver.ExceptionReason) {
                toast(this, "Error: " + reason.name)
            }
        }
        // doOnTerminate clears the loading flag after both success and error, and doOnSubscribe
        // sets it before the request starts.
        apiService.updateRelease(releaseId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isSubmitLoading.postValue(true) }
            .doOnTerminate { isSubmitLoading.postValue(false) }
            .subscribe(subscriber)
    }

    /**
     * releaseId is always written, but state only once it exists. A restore without "state"
     * therefore falls back to the arguments path in setupExtras and reloads.
     */
    fun onSavedInstanceState(savedInstanceState: Bundle) {
        if (::state.isInitialized) {
            val json = Gson().toJson(state, RBReleaseEditModel::class.java)
            savedInstanceState.putString("state", json)
        }
        savedInstanceState.putLong("releaseId", releaseId)
    }

    /**
     * Each line is the dot string, a space and one message, and the colour span covers all three
     * but not the newline after them. For example, with a 1-character dot and a 5-character
     * message, the span covers 0 to 7, the newline sits at 7, and the next line starts at 8.
     */
    private fun createCoverArtErrorsSpannable(errorFlagsDto: ReleaseErrorFlagsDto): SpannableStringBuilder {
        val dotString = getResString(R.string.release_special_dot)
        val color = getResColor(R.color.subtleRed)

        val spannable = SpannableStringBuilder()
        val messages: MutableList<String> = errorFlagsDto.detailedArtWorkErrorMessages
        // When the flags carry no detailed artwork messages, a single generic message is shown
        // instead.
        if (messages.isEmpty()) messages.add(getResString(R.string.release_error_msg_mutliple))
        for (item in messages) {
            val start: Int = spannable.length
            spannable.apply {
                append(dotString).append(" ")
                append(item)
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("\n")
            }
        }
        // Together with the newline after the last message, this leaves two blank lines before the
        // tap hint.
        spannable.append("\n\n")
        spannable.append(getResString(R.string.release_cover_lbl_error_artwork_tap))
        return spannable
    }
}
