/*
 * Builds the list of people a track's royalty splits can be shared with, and keeps the split total
 * validated as inputs change. setup stores the track and renders its credits into trackInfo. It
 * snapshots the existing splits, then merges them with the current user, the artist owner, people
 * added in this session and related users into one users list without duplicates. setupUsers
 * chooses which ids are selected, and loadSelectedUsers derives selectedUsers from them. Edits
 * reported through notifySplitsInputUpdated are debounced, totalled and validated, and the users
 * with splits are written back to the track and published through result.
 */
package io.amuse.android.ui.screens.release_builder.splits

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.RelatedUserRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.core.repository.room.mapper.RBSplitsModelMapper
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.exists
import io.amuse.android.util.extensions.getResString
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit

class RBSplitsTrackViewModel(
    private val userRepository: UserRepository,
    private val relatedUserRepository: RelatedUserRepository,
    private val artistRepository: ArtistRepository,
    private val mapper: RBSplitsModelMapper
) : BaseViewModel() {

    private var track: RBTrackModel? = null
    private var usersDisposable: Disposable? = null
    private var peopleAddedDisposable: Disposable? = null

    val totalSplit = MutableLiveData(0)
    val isTotalSplitValid = MutableLiveData(false)

    val trackInfo: ObservableField<TrackInfoModel> = ObservableField()

    /**
     * Ids of users shown as selected; setupUsers rewrites it whenever the merged users list
     * changes.
     */
    val selectedIds: MutableList<Long> = arrayListOf()

    private val previousSplits = arrayListOf<SplitUserModel>()

    private val previousSplitsIds = arrayListOf<Long>()

    val selectedUsers: MutableLiveData<List<SplitUserModel>> = MutableLiveData()

    val result = MutableLiveData<RBTrackModel>()

    val users: MutableLiveData<List<SplitUserModel>> = MutableLiveData()

    private val splitsValidator = RBSplitsValidator()

    /**
     * Starts with an empty list so combineLatest can emit before anyone has been added.
     */
    private val peopleAddedPublisher: BehaviorSubject<List<SplitUserModel>> =
        BehaviorSubject.createDefault(listOf())

    /**
     * Replays every person added so far, so the whole accumulated list can be rebuilt on each
     * addition.
     */
    private val personAddedPublisher: ReplaySubject<SplitUserModel> = ReplaySubject.create()

    private val splitsUpdated = PublishSubject.create<List<SplitUserModel>>()


    init {
        setupSplitsObservable()
    }

    fun setup(rbTrack: RBTrackModel) {
        track = rbTrack
        // The non-null assertion holds because track was assigned on the line above.
        setupTrackInfo(track!!)
        // A track without splits leaves the previous split lists with whatever an earlier setup
        // put there.
        track?.splits?.let { trackSplits ->
            previousSplits.clear()
            previousSplitsIds.clear()
            previousSplits.addAll(trackSplits)
            previousSplits.forEach { if (it.userId != null) previousSplitsIds.add(it.userId!!) }
        }
        // Each call replaces the previous combined subscription, which is disposed first.
        setupSplitsUsersObservable()
    }

    override fun onCleared() {
        usersDisposable?.dispose()
        peopleAddedDisposable?.dispose()
        super.onCleared()
    }

    private fun setupSplitsUsersObservable() {
        // combineLatest emits only after all five sources have produced a value, then again
        // whenever any of them emits.
        val usersObservable = Observable.combineLatest(
            getPreviousSplitsObservable(),
            getCurrentUserObservable(),
            getArtistOwnerObservable(),
            getPeopleAddedObservable(),
            getRelatedUsersObservable(),
            // Merges all sources into one list without duplicate users
            Function5<List<SplitUserModel>, List<SplitUserModel>, List<SplitUserModel>, List<SplitUserModel>, List<SplitUserModel>, List<SplitUserModel>> { previous, currentUser, artistOwner, peopleAdded, relatedUsers ->
                (previous + currentUser + artistOwner + peopleAdded + relatedUsers).distinctBy { it.userId ?: it.id }
            }
        )
        // The earlier combined subscription is disposed before being replaced, so only one
        // subscription updates users.
        usersDisposable?.dispose()
        usersDisposable = usersObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .doOnNext {
                // distinctUntilChanged above drops merged lists equal to the last one, so an
                // unchanged list does not reset the selection.
                setupUsers(it)
            }
            .subscribe()
    }

    // Republishes every added person so far, newest first
    private fun getPeopleAddedObservable(): Observable<List<SplitUserModel>> {
        // Each call drops the earlier bridge; the new subscription to the replay subject
        // re-delivers every past person.
        peopleAddedDisposable?.dispose()
        // values is an untyped snapshot of all replayed items, so they are cast back, and
        // asReversed orders them newest first: adding A then B emits [B, A].
        peopleAddedDisposable = personAddedPublisher.map { personAddedPublisher.values }
            .map {
                val list = arrayListOf<SplitUserModel>()
                it.forEach { item -> list.add(item as SplitUserModel) }
                list.asReversed()
            }
            .doOnNext {
                peopleAddedPublisher.onNext(it)
            }.subscribe()
        return peopleAddedPublisher
    }

    private fun getPreviousSplitsObservable(): Observable<List<SplitUserModel>> {
        // Emits this list once and completes; combineLatest keeps reusing that value.
        return Observable.fromArray(previousSplits)
    }

    private fun getRelatedUsersObservable(): Observable<List<SplitUserModel>> {
        return relatedUserRepository.getLocalRelatedUsersByCurrentArtistId()
            .map {
                mapper.fromRelatedUsers(it)
            }
    }

    private fun getCurrentUserObservable(): Observable<List<SplitUserModel>> {
        return userRepository.getLocalCurrentUser().map {
            arrayListOf(mapper.fromUser(it))
        }
    }

    private fun getArtistOwnerObservable(): Observable<List<SplitUserModel>> {
        return artistRepository.getLocalCurrentArtistObservable().map {
            arrayListOf(
                mapper.fromArtistOwner(it.owner!!)
            )
        }
    }

    /**
     * Gathers contacts from people added in this session and from previous splits; entries are not
     * deduplicated.
     */
    fun getEmailsAndPhones(): Pair<ArrayList<String>, ArrayList<String>> {
        val emails = arrayListOf<String>()
        val phones = arrayListOf<String>()
        peopleAddedPublisher.value?.let {
            it.forEach { people ->
                if (exists(people.email)) emails.add(people.email!!)
                if (exists(people.phone)) phones.add(people.phone!!)
            }
        }
        previousSplits.forEach {
            if (exists(it.email)) emails.add(it.email!!)
            if (exists(it.phone)) phones.add(it.phone!!)
        }
        return Pair(emails, phones)
    }

    private fun setupUsers(list: List<SplitUserModel>) {
        users.value = list
        // With more than maxUsersSize users, the current selection is kept unless it already
        // exceeds the limit. In that case it falls back to the first user, so 10 users with 3
        // selected stay at 3, while 9 selected become 1. With 8 or fewer users, all of them are
        // selected.
        if (list.size > maxUsersSize) {
            if (selectedIds.size > maxUsersSize) {
                selectedIds.clear()
                selectedIds.add(list.first().id)
            }
        } else {
            selectedIds.clear()
            selectedIds.addAll(list.map { it.id })
        }
        loadSelectedUsers()
    }

    private fun setupTrackInfo(model: RBTrackModel) {
        val trackInfoModel = TrackInfoModel()
        trackInfoModel.name = model.getTrackNameAndVersion()
        // The first featured artist is treated as the main one; artists with the same artistId are
        // excluded from the featuring list, which is joined with commas.
        val mainArtist = model.featuredArtists.firstOrNull()
        val otherArtists = model.featuredArtists
            .filter { it.artistId != mainArtist?.artistId }
            .map { it.name }
        trackInfoModel.artists = if (otherArtists.isNotEmpty())
            getResString(
                R.string.featuring_and_mainartist,
                mainArtist?.name,
                otherArtists.joinToString(",")
            )
        else
            mainArtist?.name
        val artists = model.writers.map { it.name }
        trackInfoModel.writers =
            getResString(R.string.writers_platforms, artists.joinToString(", "))
        // Flags let the view hide the writers and producers lines when the lists are empty, since
        // the formatted strings are always set.
        trackInfoModel.writersNotEmpty = artists.isNotEmpty()

        val producers = model.contributors.map { it.name }
        trackInfoModel.producers =
            getResString(R.string.producers, producers.joinToString(", "))
        trackInfoModel.producersNotEmpty = producers.isNotEmpty()

        trackInfo.set(trackInfoModel)
    }

    fun addPerson(person: PersonModel) {
        val localUser = mapper.fromPerson(person)
        // The new id is selected before the person is published, so setupUsers already sees it
        // when the merged list arrives.
        addSelectedId(localUser.id)
        personAddedPublisher.onNext(localUser)
    }

    fun addSelectedId(l: Long) {
        selectedIds.add(l)
    }

    fun updateSelectedIds(ids: List<Long>) {
        // Clears the displayed selection without reloading it; loadSelectedUsers must be called to
        // repopulate it.
        selectedUsers.value = emptyList()
        selectedIds.clear()
        selectedIds.addAll(ids)
    }

    @SuppressLint("CheckResult")
    fun loadSelectedUsers() {
        // Emits the LiveData itself and keeps users that already have splits or are selected. An
        // empty result leaves selectedUsers unchanged. It runs synchronously on the calling
        // thread.
        Observable.fromArray(users)
            .filter { users.value.isNullOrEmpty().not() }
            .map { it.value!! }
            .flatMapIterable { it }
            .filter { it.hasSplits() || selectedIds.contains(it.id) }
            .toList()
            .filter { it.isNotEmpty() }
            .subscribe {
                selectedUsers.value = it
            }
    }


    fun notifySplitsInputUpdated() {
        // Nothing is emitted while selectedUsers has no value.
        selectedUsers.value?.let { splitsUpdated.onNext(it) }
    }

    @SuppressLint("CheckResult")
    fun setupSplitsObservable() {
        // The debounce collapses a burst of edits into one recalculation 100 ms after the last
        // one, which then reads the selection current at that moment.
        splitsUpdated
            .debounce(DEBOUNCE_DURATION, TimeUnit.MILLISECONDS)
            .map { selectedUsers.value!! }
            .observeOn(AndroidSchedulers.mainThread())
            .map { splitsValidator.calculateTotal(it) }
            .doOnNext { totalSplit.postValue(it.toInt()) }
            .map { splitsValidator.isSplitsValid(it) }
            .doOnNext { isTotalSplitValid.postValue(it) }
            .doOnNext { saveSplits() }
            .subscribe()
    }

    /**
     * Only users that have splits are stored on the track; result only carries a track once setup
     * has been called.
     */
    private fun saveSplits() {
        val buffer = arrayListOf<SplitUserModel>()
        selectedUsers.value?.forEach { if (it.hasSplits()) buffer.add(it) }
        track?.splits = buffer
        result.value = track
    }

    companion object {
        /**
         * Milliseconds of quiet required after the last split edit before the total is
         * recalculated.
         */
        private const val DEBOUNCE_DURATION = 100L
        /**
         * Upper bound on the number of users that are all selected automatically.
         */
        private const val maxUsersSize = 8
    }
}
