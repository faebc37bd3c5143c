/*
 * Backs the release details screen: it reads a release id from the screen's Bundle, loads that
 * release from the repository and spreads it into data-binding properties and LiveData that the
 * view observes. Each emitted release goes through setFieldObservables, which stores it, derives
 * the date and schedule text, builds the status model from the user tier, and decides whether
 * delete or takedown applies for the current artist. deleteRelease works on the release stored by
 * that load, so it does nothing until one has arrived; its outcome goes to deleteComplete or error
 * while the loading flag brackets the request.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details

import android.app.Application
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.domain.interactors.artist.GetCurrentArtistUseCase
import io.amuse.android.domain.interactors.release.DeleteReleaseUseCase
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.subscribeWithHttpObserver
import io.amuse.android.util.getResString
import kotlin.properties.Delegates

class ReleaseDetailsViewModel(
    application: Application,
    private val userRepository: UserRepository,
    private val releaseRepository: ReleaseRepository,
    private val getCurrentArtistUseCase: GetCurrentArtistUseCase,
    private val deleteReleaseUseCase: DeleteReleaseUseCase
) : BaseViewModel(application) {

    /**
     * The observable delegate calls notifyPropertyChanged on every assignment, even when the same
     * instance is set again, so bound views rebind each time a release loads.
     */
    @get:Bindable
    var release: ReleaseDto? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.release)
    }

    @get:Bindable
    var releaseStatus: ReleaseStatusData? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.releaseStatus)
    }

    /**
     * These three text fields are filled by generateReleaseDisplayString; the STATIC and ASAP
     * branches blank the fields of the other schedule type so text from an earlier load does not
     * linger.
     */
    val releaseType = ObservableField<String>()
    val releaseDate = ObservableField<String>()
    val deliveredToStores = ObservableField<String>()

    /**
     * Starts true until a release loads; setFieldObservables then recomputes it from the release
     * status and the artist's role.
     */
    @get:Bindable
    var isReleaseTakedownAllowed: Boolean by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(BR.releaseTakedownAllowed)
    }

    val isReleaseDeleteAllowed = ObservableField(false)

    private val tier = userRepository.userTierLiveData

    /**
     * releaseLoaded fires with each loaded release; deleteComplete carries the delete response's
     * isSuccessful flag, and error the message of a failed delete.
     */
    val releaseLoaded = MutableLiveData<ReleaseDto>()
    val deleteComplete = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    private fun generateReleaseDisplayString(dto: ReleaseDto?) {
        // A null dto falls to the else branch and shows "-" as the date. For an ASAP release in
        // APPROVED status, releaseDate is blanked, releaseType gets the ASAP text and
        // deliveredToStores gets the display string, or "-" when that is null; in any status
        // outside APPROVED, DELIVERED and RELEASED, deliveredToStores is "-".
        when (dto?.scheduleType) {
            // Static release
            ScheduleType.STATIC -> {
                resetAsapReleaseFields()
                releaseDate.set(dto.releaseDateDisplayString ?: "-")
            }
            // ASAP release
            ScheduleType.ASAP -> {
                resetStaticReleaseFields()
                releaseType.set(getResString(R.string.release_as_soon_as_possible))
                when (dto.status) {
                    ReleaseStatus.APPROVED, ReleaseStatus.DELIVERED, ReleaseStatus.RELEASED -> {
                        deliveredToStores.set(dto.releaseDateDisplayString ?: "-")
                    }
                    else -> {
                        deliveredToStores.set("-")
                    }
                }
            }
            else -> {
                releaseDate.set(dto?.releaseDateDisplayString ?: "-")
            }
        }
    }

    private fun isReleaseDeleteAllowed(dto: ArtistDto): Boolean {
        return (!release!!.isStatusDelivered()) &&
            (!release!!.isStatusReleased()) &&
            release != null &&
            dto.isOwnerOrAdmin()
    }

    private fun loadReleaseData(releaseId: Long) {
        // The release arrives through the doOnNext hook of applySchedulers rather than a
        // subscriber callback, so each emission refreshes every bound field.
        releaseRepository.getReleaseByIdObservable(releaseId)
            .compose(applySchedulers(doOnNext = { release -> setFieldObservables(release!!) }))
            .subscribeWithHttpObserver()
    }

    private fun resetAsapReleaseFields() {
        deliveredToStores.set("")
        releaseType.set("")
    }

    private fun resetStaticReleaseFields() {
        releaseDate.set("")
    }

    private fun setFieldObservables(releaseDto: ReleaseDto) {
        // Assigned first because isReleaseDeleteAllowed reads this field rather than its argument.
        release = releaseDto
        generateReleaseDisplayString(release)

        releaseStatus = ReleaseStatusData.buildFromRelease(releaseDto, userRepository.userTier)

        releaseLoaded.value = releaseDto
        val artist = getCurrentArtistUseCase.execute()
        // For an owner or admin, delete needs the release to be neither delivered nor released
        // while takedown needs one of the two, so exactly one is enabled; for other roles both are
        // false.
        this.isReleaseDeleteAllowed.set(isReleaseDeleteAllowed(artist))
        this.isReleaseTakedownAllowed =
            (releaseDto.isStatusDelivered() || releaseDto.isStatusReleased()) && artist.isOwnerOrAdmin()
    }

    /**
     * Fills the takedown string resource with the current user's email and the loaded release's
     * id.
     */
    fun createTakeDownLink() = String.format(
        getResString(R.string.takedown_partially_link),
        userRepository.currentUserEmail,
        release?.id
    )

    fun deleteRelease() {
        // Without a loaded release nothing is sent and no LiveData changes.
        release?.let {
            deleteReleaseUseCase.execute(it.id)
                .compose(
                    applySchedulers(
                        doOnSubscribe = {
                            setLoading(true)
                        },
                        doOnNext = { response ->
                            deleteComplete.value = response.isSuccessful
                        },
                        doOnError = { e -> error.value = e.message },
                        doOnTerminate = {
                            setLoading(false)
                        }
                    )
                )
                .subscribeWithHttpObserver()
        }
    }

    fun setExtras(bundle: Bundle?) {
        // A null bundle leaves the screen unloaded; Bundle.getLong returns 0 when the releaseId
        // key is absent, and that id is still requested.
        bundle?.let {
            val releaseId = bundle.getLong("releaseId")
            loadReleaseData(releaseId)
        }
    }
}
