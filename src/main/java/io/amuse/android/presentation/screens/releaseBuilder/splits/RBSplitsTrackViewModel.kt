/*
 * Drives the splits screen for one release track. setup stores the track, builds its display text,
 * copies its earlier splits and resubscribes a combineLatest that merges previous splits, the
 * current user, the artist owner, added people and related users. The merged list, deduplicated by
 * user id, lands in users; setupUsers then picks preselected ids and loadSelectedUsers narrows
 * users into selectedUsers. Split edits reach notifySplitsInputUpdated, and a debounced pipeline
 * started in init totals and validates them, then writes the users with splits into the track and
 * posts it to result.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.R
import io.amuse.android.core.data.db.mapper.RBSplitsModelMapper
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.RelatedUserRepository
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.util.extension.exists
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber
import java.util.concurrent.TimeUnit

@HiltViewModel
class RBSplitsTrackViewModel @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val relatedUserRepository: RelatedUserRepository,
    private val artistRepository: ArtistRepository,
    private val mapper: RBSplitsModelMapper,
) : BaseViewModel(application) {
    private val splitsValidator = RBSplitsValidator()

    val totalSplit = MutableLiveData(0)
    val isTotalSplitValid = MutableLiveData(false)
    val trackInfo = ObservableField<TrackInfoModel>()
    /**
     * Ids of users shown as selected; duplicates are kept, and setupUsers may overwrite the whole
     * list whenever a merged user list arrives.
     */
    val selectedIds = mutableListOf<Long>()
    private val previousSplits = mutableListOf<SplitUserModel>()
    private val previousSplitsIds = mutableListOf<Long>()
    val selectedUsers = MutableLiveData<List<SplitUserModel>>()
    val result = MutableLiveData<RBTrackModel?>()
    val users = MutableLiveData<List<SplitUserModel>>()
    private var track: RBTrackModel? = null
    private var splitsUsersDisposable: Disposable? = null
    private var peopleAddedDisposable: Disposable? = null

    /**
     * The empty default lets combineLatest produce a merged list before anyone has been added.
     */
    private val peopleAddedPublisher: BehaviorSubject<List<SplitUserModel>> =
        BehaviorSubject.createDefault(listOf())
    private val personAddedPublisher: ReplaySubject<SplitUserModel> = ReplaySubject.create()
    private val splitsUpdated: PublishSubject<List<SplitUserModel>> = PublishSubject.create()

    /**
     * Each read builds a new chain from the current artist flow; owner!! throws if the artist has
     * no owner, and combineLatest then reports the error to Timber.
     */
    private val artistOwnerObservable: Observable<MutableList<SplitUserModel>>
        get() = artistRepository.getCurrentArtistFlow().asObservable()
            .map { artist: ArtistDto ->
                arrayListOf(mapper.fromArtistOwner(artist.owner!!))
            }

    private val currentUserObservable: Observable<MutableList<SplitUserModel>>
        get() = userRepository.localUserObservable
            .map { user: UserDto ->
                arrayListOf(mapper.fromUser(user))
            }

    /**
     * Every read of this getter subscribes a fresh mapper to personAddedPublisher, disposing the
     * earlier one, and returns peopleAddedPublisher, which that mapper feeds. The replay subject
     * hands each new subscriber all past persons, newest first after asReversed.
     */
    private val peopleAddedObservable: Observable<List<SplitUserModel>>
        get() = personAddedPublisher
            .map { personAddedPublisher.values }
            .map { values: Array<Any?> ->
                values.map { it as SplitUserModel }.asReversed()
            }.doOnNext { list: List<SplitUserModel> -> peopleAddedPublisher.onNext(list) }
            .subscribe({ _: List<SplitUserModel> -> }, { error: Throwable? -> Timber.e(error) })
            .let {
                peopleAddedDisposable?.dispose()
                peopleAddedDisposable = it
                peopleAddedPublisher
            }

    /**
     * Emits the previousSplits list itself once, so the merged result reflects the list's contents
     * when combineLatest subscribes.
     */
    private val previousSplitsObservable: Observable<List<SplitUserModel>>
        get() = Observable.fromArray(previousSplits)

    private val relatedUsersObservable: Observable<List<SplitUserModel>>
        get() = relatedUserRepository.getLocalRelatedUsersByCurrentArtistIdFlow().asObservable()
            .map { list ->
                mapper.fromRelatedUsers(list)
            }

    init {
        setupSplitsObservable()
    }

    /**
     * Only users whose hasSplits() is true are written back, so selected users with no split are
     * dropped from the track.
     */
    private fun saveSplits() {
        val selected = mutableListOf<SplitUserModel>()
        for (user in selectedUsers.value.orEmpty()) {
            if (user.hasSplits()) {
                selected.add(user)
            }
        }
        track?.apply {
            splits = selected
        }
        // If setup has not run, track is null and result receives null.
        result.value = track
    }

    private fun setupSplitsUsersObservable() {
        splitsUsersDisposable?.dispose()
        // combineLatest waits until every source has emitted once, so nothing reaches users until
        // the current user, the artist owner and related users have each produced a value.
        splitsUsersDisposable = Observable.combineLatest(
            previousSplitsObservable,
            currentUserObservable,
            artistOwnerObservable,
            peopleAddedObservable,
            relatedUsersObservable
        ) { previousSplitUsers: List<SplitUserModel>, currentUser: List<SplitUserModel>, artistOwner: List<SplitUserModel>, peopleAdded: List<SplitUserModel>, relatedUsers: List<SplitUserModel> ->
            val merged = mutableListOf<SplitUserModel>()
            // The order of addAll sets precedence for deduplication: a previous split beats the
            // current user, who beats the artist owner, then added people, then related users.
            merged.addAll(previousSplitUsers)
            merged.addAll(currentUser)
            merged.addAll(artistOwner)
            merged.addAll(peopleAdded)
            merged.addAll(relatedUsers)
            // Keep the first entry per user id, or per model id when there is no user id
            val alreadyAddedUserIds: MutableSet<Long> = mutableSetOf()
            val filtered: MutableList<SplitUserModel> = mutableListOf()
            for (item in merged) {
                // A model without a userId is keyed by its own id, so its id could collide with
                // some other user's userId and be dropped.
                val value = item.userId ?: item.id
                if (alreadyAddedUserIds.add(value)) {
                    filtered.add(item)
                }
            }
            filtered
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .doOnNext { list -> setupUsers(list) }
            .subscribe({ _ -> }, { error: Throwable? -> Timber.e(error) })
    }

    private fun setupTrackInfo(track: RBTrackModel) {
        val data = TrackInfoModel()
        data.name = track.trackNameAndVersion
        val firstFeaturedArtist = track.featuredArtists.firstOrNull()
        val otherFeaturedArtists = mutableListOf<String?>()
        // Removes every artist sharing the first artist's id, including the first itself; with
        // artists A, B, C this gives first A and others B and C.
        val featuredArtists = track.featuredArtists.filter { it.artistId != firstFeaturedArtist?.artistId }
        for (artist in featuredArtists) otherFeaturedArtists.add(artist.name)
        // For A, B, C the label gets "A" and "B,C", joined with a comma and no space; a lone
        // artist shows just its name.
        data.artists = when {
            otherFeaturedArtists.isNotEmpty() -> getResString(
                R.string.release_track_lbl_featured_artists,
                firstFeaturedArtist?.name.toString(),
                otherFeaturedArtists.joinToString(",")
            )
            firstFeaturedArtist != null -> firstFeaturedArtist.name
            else -> null
        }
        val writers = track.writers.map { it.name }
        // The writers label is always built, even for an empty list; writersNotEmpty records
        // whether it has names.
        data.writers = getResString(R.string.release_track_lbl_writers, writers.joinToString(", "))
        data.writersNotEmpty = writers.isNotEmpty()
        val producers = track.contributors.map { it.name }
        data.producers =
            getResString(R.string.release_track_lbl_producers, producers.joinToString(", "))
        data.producersNotEmpty = producers.isNotEmpty()
        trackInfo.set(data)
    }

    private fun setupUsers(data: List<SplitUserModel>) {
        users.setValue(data)
        // With more than 8 users, selectedIds is reset only when it already holds more than 8 ids,
        // and then keeps just the first user's id. With 10 users and 9 ids it becomes one id; with
        // 5 users all five ids are selected.
        if (data.size > 8) {
            if (selectedIds.size > 8) {
                this.selectedIds.clear()
                selectedIds.add(data.first().id)
            }
        } else {
            this.selectedIds.clear()
            selectedIds.addAll(data.map { it.id })
        }
        loadSelectedUsers()
    }

    /**
     * The new person's id is selected before the person is published, so when the merged list
     * arrives the person is already among the selected ids.
     */
    fun addPerson(invitedPerson: Person) {
        val person = mapper.fromPerson(invitedPerson)
        addSelectedId(person.id)
        personAddedPublisher.onNext(person)
    }

    fun addSelectedId(id: Long) {
        selectedIds.add(id)
    }

    /**
     * Collects contacts from added people first, then from previous splits, keeping only values
     * that pass exists(); repeats across the two sources are not removed.
     */
    val emailsAndPhones: Pair<List<String>, List<String>>
        get() {
            val emails: MutableList<String> = ArrayList()
            val phones: MutableList<String> = ArrayList()
            for (person in peopleAddedPublisher.value.orEmpty()) {
                if (person.email.exists()) emails.add(person.email!!)
                if (person.phone.exists()) phones.add(person.phone!!)
            }
            for (person in previousSplits) {
                if (person.email.exists()) emails.add(person.email!!)
                if (person.phone.exists()) phones.add(person.phone!!)
            }
            return Pair(emails, phones)
        }

    fun loadSelectedUsers() {
        // Emits the LiveData once and reads its value; a user counts as selected if it already has
        // splits or its id is in selectedIds.
        Observable.fromArray(users)
            .filter { users.value.isNullOrEmpty().not() }
            .map { users.value!! }
            .flatMapIterable { list -> list }
            .filter { u -> u.hasSplits() || selectedIds.contains(u.id) }
            .toList()
            .filter { list -> list.isNotEmpty() }
            .subscribe { list ->
                selectedUsers.value = list
            }
    }

    fun notifySplitsInputUpdated() {
        // With no selected users yet, nothing is published and no total is computed.
        if (selectedUsers.value != null) {
            splitsUpdated.onNext(selectedUsers.value!!)
        }
    }

    fun setup(rbTrack: RBTrackModel) {
        track = rbTrack
        setupTrackInfo(track!!)
        // Previous splits are replaced only when the track has a splits list; a null list leaves
        // those from an earlier setup call in place.
        track?.splits?.let { splits ->
            previousSplits.clear()
            previousSplitsIds.clear()
            previousSplits.addAll(splits)
            previousSplits.forEach {
                it.userId?.let { userId -> previousSplitsIds.add(userId)}
            }
        }
        // Each call replaces the previous subscription, which is disposed first.
        setupSplitsUsersObservable()
    }

    override fun onCleared() {
        splitsUsersDisposable?.dispose()
        peopleAddedDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Called from init; debounce coalesces bursts of input within 100 ms into one total,
     * validation and save of the latest selectedUsers.
     */
    fun setupSplitsObservable() {
        splitsUpdated
            .debounce(100, TimeUnit.MILLISECONDS)
            .map { selectedUsers.value!! }
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> splitsValidator.calculateTotal(list) }
            .doOnNext { value -> totalSplit.postValue(value.toInt()) }
            .map { value -> splitsValidator.isSplitsValid(value) }
            .doOnNext { valid -> isTotalSplitValid.postValue(valid) }
            .doOnNext { saveSplits() }
            .subscribe({ }, { error: Throwable? -> Timber.e(error) })
    }

    fun updateSelectedIds(ids: List<Long>) {
        // Clears selectedUsers to an empty list; it is refilled only when loadSelectedUsers runs
        // against the new ids.
        selectedUsers.value = listOf()
        selectedIds.clear()
        selectedIds.addAll(ids)
    }
}
