/*
 * Drives the release edit screen by building an RBReleaseEditModel, either by loading the release
 * from the repository or by restoring it from a saved Bundle. setFieldObservables then pushes it
 * into the bound fields. User input changes the model through setReleaseDate and
 * setCoverArtFileName. submit validates it and sends an update through ApiService. The result is
 * reported via releaseSubmitResult, and the returned release is saved locally. state is lateinit
 * and is set only by setupExtras or by the async load, so calling setReleaseDate,
 * setCoverArtFileName or submit earlier throws UninitializedPropertyAccessException.
 */
package io.amuse.android.ui.screens.release_builder.edit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.squareup.otto.Bus

import io.amuse.android.R
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ContributorRole
import io.amuse.android.core.repository.api.model.ErrorFlagsModel
import io.amuse.android.core.repository.api.model.ReleaseEditBodyModel
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.services.CoverArtFileTransferService
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.release_builder.RBDateCalculator
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.UtilsRB
import io.amuse.android.ui.screens.release_builder.release.ReleaseSubmitResult
import io.amuse.android.util.ApiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import okhttp3.ResponseBody

class RBReleaseEditViewModel(
    private val userRepository: UserRepository,
    private val releaseRepository: ReleaseRepository,
    private val uploadService: CoverArtFileTransferService,
    private val apiService: ApiService,
    private val dateCalculator: RBDateCalculator,
    val bus: Bus
) : BaseViewModel() {

    lateinit var state: RBReleaseEditModel
    /**
     * Stays -1 until setupExtras reads it from the saved state or the arguments.
     */
    var releaseId: Long = -1
        private set

    val labelReleaseTitle: ObservableField<String> = ObservableField()
    val labelReleaseSubtitle: ObservableField<String> = ObservableField()
    val inputReleaseDate: ObservableField<String> = ObservableField()
    val releaseErrors = MutableLiveData<SpannableStringBuilder>()
    val coverArtThumb = MutableLiveData<String>()
    val isSubmitLoading = MutableLiveData<Boolean>()
    val releaseSubmitResult: ObservableField<ReleaseSubmitResult> = ObservableField()
    val validationError: ObservableField<ReleaseError> = ObservableField()

    /**
     * Saved state wins over arguments, so a recreated screen keeps the user's unsent edits instead
     * of reloading. If neither bundle has the expected key, nothing is loaded and state stays
     * uninitialised.
     */
    fun setupExtras(arguments: Bundle?, savedState: Bundle?) {
        if (savedState?.containsKey(SAVED_INSTANCE_STATE) == true) {
            val stateString =
                savedState.getString(SAVED_INSTANCE_STATE) ?: throw NullPointerException(
                    "Empty state is not allowed"
                )
            val loadedModel: RBReleaseEditModel = Gson().fromJson(
                stateString,
                RBReleaseEditModel::class.java
            )
            this.state = loadedModel
            // Restored from its own key, which onSavedInstanceState writes even when state was
            // never initialised.
            this.releaseId = savedState.getLong(MODEL_ID)
            setFieldObservables(state)
        } else if (arguments?.containsKey(MODEL_ID) == true) {
            releaseId = arguments.getLong(MODEL_ID)
            loadData()
        }
    }

    /**
     * Picks the editable date window. If the calculator's suggested date equals the stored release
     * date, that date becomes the minimum, so the user cannot move the release earlier. If they
     * differ, the minimum comes from minEditDate and the suggested date is pre-filled.
     */
    private fun createReleaseState(release: ReleaseModel): RBReleaseEditModel {
        val suggestedReleaseDate =
            dateCalculator.suggestedEditDate(releaseDate = release.releaseDate)
        // When the stored date is no longer valid, the suggested date replaces it
        val isDateModified = suggestedReleaseDate != release.releaseDate
        val minReleaseDate =
            if (isDateModified) dateCalculator.minEditDate() else suggestedReleaseDate
        val user = userRepository.currentUserNonObservable
        // Users without the upgrade flag, or with no current user, get the non-upgraded upper
        // bound.
        val maxReleaseDate = dateCalculator.maxDate(
            isUserUpgraded = user?.isUpgraded ?: false
        )
        val initialReleaseDate = if (isDateModified) suggestedReleaseDate else release.releaseDate

        return RBReleaseEditModel(
            releaseId = release.id,
            releaseName = release.name,
            primaryArtistName = release.contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName,
            coverArtThumb = release.coverArtThumbnail,
            minReleaseDate = minReleaseDate,
            maxReleaseDate = maxReleaseDate,
            suggestedReleaseDate = initialReleaseDate,
            isArtworkOnlyErrors = release.errorFlags.hasArtWorkErrors() && !release.errorFlags.hasMultipleErrors(),
            errors = release.errorFlags
        )
    }

    /**
     * ObservableFields are set directly, while LiveData uses postValue, so these run safely off
     * the main thread. If no primary artist is found, the subtitle is formatted with an empty
     * string.
     */
    private fun setFieldObservables(state: RBReleaseEditModel) {
        labelReleaseTitle.set(state.releaseName)
        labelReleaseSubtitle.set(
            getResString(R.string.releaseOverview_title).format(
                state.primaryArtistName ?: ""
            )
        )
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(state.suggestedReleaseDate))
        coverArtThumb.postValue(state.coverArtThumb)
        releaseErrors.postValue(createCoverArtErrorsSpannable(state.errors))
    }

    /**
     * Only changes the model and its displayed text. It is not range-checked here; the lower bound
     * is enforced at submit time by validateData.
     */
    fun setReleaseDate(newDate: Date) {
        state.suggestedReleaseDate = newDate
        inputReleaseDate.set(UtilsRB.releaseDateFormatter.format(state.suggestedReleaseDate))
    }

    fun setCoverArtFileName(filename: String?) {
        state.coverArtFilename = filename
    }

    /**
     * Any transfer in progress is cancelled before the new file replaces index 0 and the upload
     * restarts. The model's filename is not updated here; that comes through setCoverArtFileName.
     */
    fun uploadCoverArt(file: File) {
        uploadService.cancel()
        uploadService.setFile(0, file)
        uploadService.start()
    }

    /**
     * Checks run in order and only the first failure is reported: missing cover art takes
     * precedence over a date earlier than the minimum. The maximum date is not checked.
     */
    private fun validateData(): ReleaseError? {
        return when {
            !state.coverArtFilename.exists() -> {
                ReleaseError.RELEASE_COVERART_EMPTY
            }
            state.suggestedReleaseDate < state.minReleaseDate -> {
                ReleaseError.RELEASE_DATE_INVALID
            }
            else -> {
                null
            }
        }
    }

    fun submit() {
        val errorType = validateData()
        return if (errorType != null) {
            // On failure no request is sent; the error is only published to the view.
            validationError::setUpdate.invoke(errorType)
        } else {
            with(state) {
                updateRelease(
                    releaseId = releaseId,
                    editBody = ReleaseEditBodyModel(
                        releaseDate = suggestedReleaseDate,
                        coverArtFilename = coverArtFilename!!
                    )
                )
            }
        }
    }

    private fun loadData() {
        releaseRepository.getReleaseByIdObservable(releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { createReleaseState(it) }
            .doOnNext { state = it }
            .doOnNext { setFieldObservables(it) }
            .subscribe({ }, { toast("Error: ${it.message}") })
    }

    /**
     * isSubmitLoading is true from subscription until the request completes or errors.
     */
    private fun updateRelease(releaseId: Long, editBody: ReleaseEditBodyModel) {
        apiService.updateRelease(releaseId, editBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isSubmitLoading.postValue(true) }
            .doOnTerminate { isSubmitLoading.postValue(false) }
            .subscribe(object : HttpObserver<ReleaseModel>() {
                override fun onFailure(code: Int, body: ResponseBody?) {
                    // ERROR is a single enum instance whose messages are overwritten on each
                    // failure. When no error body is returned, messages from an earlier failure
                    // are kept.
                    val result = ReleaseSubmitResult.ERROR.apply {
                        if (body != null) {
                            messages = ApiUtils.parseErrorMessages(body, true)
                        }
                    }
                    // ObservableField.set does not notify when the value is unchanged. A repeated
                    // failure therefore needs notifyChange so the view sees the new messages.
                    if (releaseSubmitResult.get() === result) releaseSubmitResult.notifyChange()
                    else releaseSubmitResult.set(result)
                }

                override fun onException(reason: ExceptionReason) {
                    toast("Error: ${reason.name}")
                }

                override fun onSuccess(body: ReleaseModel) {
                    // The server's returned release is stored locally before success is published,
                    // so screens reading the repository see the update.
                    releaseRepository.save(body)
                    releaseSubmitResult.set(ReleaseSubmitResult.SUCCESS.apply {
                        this.releaseId = body.id
                    })

                    toast("Submitted")
                }
            })
    }

    /**
     * The model is stored as JSON only once it exists. releaseId is always written, but
     * setupExtras ignores it unless the JSON key is present.
     */
    fun onSavedInstanceState(savedInstanceState: Bundle) {
        if (::state.isInitialized) {
            savedInstanceState.putString(
                SAVED_INSTANCE_STATE,
                Gson().toJson(state, RBReleaseEditModel::class.java)
            )
        }

        savedInstanceState.putLong(MODEL_ID, releaseId)
    }

    /**
     * Builds one coloured line per artwork error message, each prefixed with the dot string and a
     * space. This is followed by two blank lines and the footer. For messages A and B, the result
     * is dot A, newline, dot B, then the footer.
     */
    private fun createCoverArtErrorsSpannable(errors: ErrorFlagsModel): SpannableStringBuilder {
        val dot = getResString(R.string.global_dot)
        val colorError = getResColor(R.color.amRed)
        val sb = SpannableStringBuilder()

        val messages = errors.detailedArtWorkErrorMessages

        // With no artwork errors, the all-fixed message is added to the model's list itself. It is
        // then rendered in the same error colour.
        if (messages.size == 0) {
            messages.add(getResString(R.string.global_all_issues_have_been_fixed))
        }

        messages.forEach { message ->
            val start = sb.length
            sb.append(dot).append(" ")
            sb.append(message)
            val end = sb.length
            // The span covers the dot and the message but not the newline. EXCLUSIVE_EXCLUSIVE
            // keeps later appended text from taking the colour.
            sb.setSpan(ForegroundColorSpan(colorError), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append("\n")
        }
        sb.append("\n\n")
        sb.append(getResString(R.string.rb_has_errors_footer))
        return sb
    }

    companion object {
        /**
         * Used as a key both in the fragment arguments and in the saved instance Bundle.
         */
        const val MODEL_ID = "releaseId"
        const val SAVED_INSTANCE_STATE = "state"
    }
}
