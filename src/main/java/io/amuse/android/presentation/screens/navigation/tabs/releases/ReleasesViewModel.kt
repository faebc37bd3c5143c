/*
 * Fetches the current artist's releases off the main thread, orders them, and splits them into
 * owned and contributed lists exposed as LiveData. loadReleases toggles the loading flag around
 * the subscription, sorts, hands the result to showData, then broadcasts it as a NavigationEvent
 * on the Rx bus. showData replaces both lists on every call.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.navigation.NavigationEvent
import io.amuse.android.util.extension.subscribeWithHttpObserver
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.ZoneOffset
import java.util.Date
import javax.inject.Inject
import kotlinx.datetime.toJavaLocalDate

class ReleasesViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val releaseRepository: ReleaseRepository,
    private val preferenceRepository: PreferenceRepository
) : BaseViewModel(application) {

    val releases = MutableLiveData<List<ReleaseDto>>()
    val contributedReleases = MutableLiveData<List<ReleaseDto>>()
    private var pendingReleasesCount = 0

    fun getCurrentUser(): UserDto = userRepository.currentUserNonObservable

    /**
     * artistId defaults to the stored current artist, read at each call; refresh is passed
     * straight to the repository.
     */
    fun loadReleases(refresh: Boolean = false, artistId: Long = preferenceRepository.getCurrentArtistId()) {
        releaseRepository.getReleases(artistId = artistId, refresh = refresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnTerminate { setLoading(false) }
            .map { releases ->
                releases.sortedByDescending {
                    // Sorts newest first by release date at UTC midnight; a null date gives a null
                    // key, which sortedByDescending places last.
                    it.releaseDate?.toJavaLocalDate()?.atStartOfDay()?.toInstant(ZoneOffset.UTC)
                        ?.let { instant -> Date.from(instant) }
                }
            }
            .map { releases ->
                releases.sortedBy { it.scheduleType }
            }
            .doOnNext { showData(it) }
            .doOnNext { RxEventBus.notifySubscribers(NavigationEvent.ReleasesLoaded(it)) }
            .subscribeWithHttpObserver()
    }

    fun showData(items: List<ReleaseDto>) {
        val yourReleases = ArrayList<ReleaseDto>()
        val contributedReleases = ArrayList<ReleaseDto>()
        // This local counter shadows the field; the field is only assigned once the loop has
        // finished.
        var pendingReleasesCount = 0

        items.forEach { release ->
            // check if release artist is equal as primary artist
            if (release.isPrimaryArtist(preferenceRepository.getCurrentArtistId())) {
                yourReleases.add(release)

                if (release.isStatusPending()) {
                    pendingReleasesCount++
                }
            } else if (release.isStatusDelivered() || release.isStatusReleased()) {
                contributedReleases.add(release)
            }
        }

        this.releases.value = yourReleases
        this.contributedReleases.value = contributedReleases
        this.pendingReleasesCount = pendingReleasesCount
    }
}
