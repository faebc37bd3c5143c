/*
 * Loads one release with the local user and current artist, turns it into display strings for data
 * binding, and deletes it through the API. setExtras must run first; loadData zips three
 * repository streams into a Data value that fills the observable fields and is published through
 * data. deleteRelease depends on that published Data, and reports back through deleteComplete,
 * apiErrorObservable, isLoading and toasts.
 */
package io.amuse.android.ui.screens.release_details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.ContributorRole
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.misc.getResQuantityString
import io.amuse.android.misc.getResString
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.TimeZone

class ReleaseDetailsViewModel(
    private val userRepository: UserRepository,
    val releaseRepository: ReleaseRepository,
    private val artistRepository: ArtistRepository,
    private val apiService: ApiService,
) : BaseViewModel() {

    /**
     * Formatted in UTC so a release date stored as a midnight-UTC instant keeps its own day rather
     * than the previous day on devices west of UTC.
     */
    private val releaseDateFormat = SimpleDateFormat("d MMM yyyy")
    val releaseTitle = ObservableField<String>()
    val releaseSubtitle = ObservableField<String>()
    val fieldReleaseId = ObservableField<String>()
    val fieldUpc = ObservableField<String>()
    val fieldLabel = ObservableField<String>()
    val fieldReleaseDate = ObservableField<String>()
    val fieldPrimaryArtist = ObservableField<String>()
    val deleteComplete = ObservableField<Boolean>()
    val apiErrorObservable = ObservableField<ResponseBody>()
    val data = MutableLiveData<Data>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays -1 until setExtras finds a releaseId extra; -1 also means nothing is loaded.
     */
    var releaseId: Long = -1
        private set

    init {
        releaseDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    fun setExtras(bundle: Bundle?) {
        bundle?.let {
            releaseId = bundle.getLong("releaseId", -1L)
            if (releaseId != -1L) loadData(releaseId)
        }
    }

    private fun setFieldObservables(data: Data) {
        val release = data.release
        val trackCount = release.tracks.size
        val releaseType = release.releaseTypeReadable

        releaseTitle.set(release.name)
        // The track count picks the plural form and is also the first format argument, so a
        // release with one track uses the singular wording followed by its readable type.
        releaseSubtitle.set(
            getResQuantityString(
                R.plurals.trackCountWithReleaseType,
                trackCount,
                trackCount,
                releaseType
            )
        )
        fieldReleaseId.set(release.id.toString())
        fieldUpc.set(release.upc)
        fieldLabel.set(release.label)
        fieldReleaseDate.set(releaseDateFormat.format(release.releaseDate))
        // Null when the release has no contributor list, and an empty string when none of them has
        // the PRIMARY role; several primaries are joined with commas.
        fieldPrimaryArtist.set(release.contributors
            ?.filter { it.role == ContributorRole.PRIMARY }
            ?.joinToString(", ") { it.artistName }
        )
    }

    /**
     * Returns at once if no Data has been published yet. isLoading is raised on subscribe and
     * cleared when the request completes or errors.
     */
    fun deleteRelease() {
        data.value?.release?.let { release ->
            apiService.deleteRelease(release.id)!!.map { it!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(object : HttpObserver<Response<Void?>>() {
                    override fun onSuccess(response: Response<Void?>) =
                        if (response.isSuccessful) {
                            releaseRepository.delete(release)
                            toast(getResString(R.string.consDeleteReleaseConfirmText))
                            deleteComplete.set(true)
                        } else {
                            // An unsuccessful response carries its error body to the view through
                            // apiErrorObservable; without one only a generic toast is shown.
                            if (response.errorBody() != null) {
                                apiErrorObservable.set(response.errorBody())
                            } else {
                                toast("Something went wrong")
                            }
                        }

                    override fun onFailure(code: Int, body: ResponseBody?) {
                        toast("Error: $code")
                    }

                    override fun onException(reason: ExceptionReason) {
                        toast("Error: ${reason.name}")
                    }
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun loadData(releaseId: Long) {
        // zip pairs emissions by position, so Data appears only once all three sources have
        // emitted, and an error from any of them ends in the toast below.
        Observable.zip(
            userRepository.getLocalUserObservable(),
            artistRepository.getCurrentArtist(),
            releaseRepository.getReleaseByIdObservable(releaseId),
            Function3 { user, artist, release ->
                Data(user, artist, release)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setFieldObservables(it)
                data.postValue(it)
            }, {
                toast("Something went wrong")
            })
    }

    data class Data(
        val currentUser: UserModel,
        private val currentArtist: ArtistModel,
        val release: ReleaseModel
    ) {
        /**
         * Delete and take-down depend on opposite status checks, so at most one is true; both are
         * false when the current artist is not an owner or admin.
         */
        val isReleaseDeleteAllowed = !release.isStatusDelivered()
                && !release.isStatusReleased()
                && currentArtist.isOwnerOrAdmin

        val isReleaseTakeDownAllowed = (release.isStatusDelivered() || release.isStatusReleased())
                && currentArtist.isOwnerOrAdmin

        /**
         * Fills the placeholders of that string resource with the user's email and then the
         * release id, in that order.
         */
        fun createTakeDownLink() = String.format(
            getResString(R.string.takeDownRequestMailToLink),
            currentUser.email,
            release.id
        )
    }
}
