/*
 * Builds the list of people who can share a single track's splits and keeps the track's splits in
 * step as shares are edited. setup stores the track, copies its existing splits, and subscribes a
 * combineLatest over five sources: existing splits, current user, artist owner, people added on
 * this screen and related users. These are merged into users with first-entry-wins deduplication.
 * Each merged list resets selectedIds by a size rule and refilters selectedUsers. Edits reported
 * through notifySplitsInputUpdated are debounced, totalled and validated, then users with splits
 * are written onto the stored track and published through result.
 */
package io.amuse.android.presentation.screens.release_builder.splits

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
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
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

    /**
     * Null until setup runs; saveSplits assigns the final splits through it and publishes this
     * same object as result.
     */
    private var track: RBTrackModel? = null
    private val splitsValidator = RBSplitsValidator()

    val totalSplit = MutableLiveData(0)
    val isTotalSplitValid = MutableLiveData(false)
    val trackInfo: ObservableField<TrackInfoModel> = ObservableField()
    val selectedIds: MutableList<Long> = arrayListOf()

    /**
     * Copy of the track's splits taken in setup, feeding both the merged user list and
     * getEmailsAndPhones; the ids list skips splits without a user id.
     */
    private val previousSplits = arrayListOf<SplitUserModel>()
    private val previousSplitsIds = arrayListOf<Long>()

    val selectedUsers: MutableLiveData<List<SplitUserModel>> = MutableLiveData()
    val result: MutableLiveData<RBTrackModel> = MutableLiveData()
    val users = MutableLiveData<List<SplitUserModel>>()

    /**
     * Holds the latest full list of added people, newest first; the empty default lets
     * combineLatest emit before anyone is added.
     */
    private val peopleAddedPublisher: BehaviorSubject<List<SplitUserModel>> =
        BehaviorSubject.createDefault(emptyList())
    /**
     * Replays every person added so far, so its values array is the complete history in insertion
     * order.
     */
    private val personAddedPublisher: ReplaySubject<SplitUserModel> = ReplaySubject.create()

    private val splitsUpdated: PublishSubject<List<SplitUserModel>> = PublishSubject.create()

    private val usersDisposables = CompositeDisposable()

    /**
     * The splits pipeline is subscribed once per view model, independently of setup, so edits are
     * handled even before a track is set.
     */
    init {
        setupSplitsObservable()
    }

    fun setup(rbTrack: RBTrackModel) {
        track = rbTrack
        setupTrackInfo(rbTrack)
        // setup can run again, so both copies are cleared first to avoid duplicating earlier
        // splits.
        track?.splits?.let {
            previousSplits.clear()
            previousSplitsIds.clear()
            previousSplits.addAll(it)
            it.mapNotNull { model ->
                model.userId?.let { id ->
                    previousSplitsIds.add(id)
                }
            }
        }
        setupSplitsUsersObservable()
    }

    private fun setupSplitsUsersObservable() {
        // Disposes subscriptions from an earlier setup so two pipelines never write users at once;
        // getPeopleAddedObservable adds its own subscription after this clear.
        usersDisposables.clear()

        // combineLatest emits only once every source has emitted, and the argument order sets
        // precedence in the dedup: an existing split for user 5 wins over the current-user entry
        // for user 5.
        Observable.combineLatest(
            getPreviousSplitsObservable(),
            getCurrentUserObservable(),
            getArtistOwnerObservable(),
            getPeopleAddedObservable(),
            getRelatedUsersObservable(),
            Function5 { list1: List<SplitUserModel>, list2: List<SplitUserModel>, list3: List<SplitUserModel>,
                        list4: List<SplitUserModel>, list5: List<SplitUserModel> ->
                val combinedLists = arrayListOf<SplitUserModel>()
                combinedLists.addAll(list1)
                combinedLists.addAll(list2)
                combinedLists.addAll(list3)
                combinedLists.addAll(list4)
                combinedLists.addAll(list5)
                // Keep only the first entry per user id (or model id when no user id is set)
                val distinctUsers = HashSet<Long>()
                val result = arrayListOf<SplitUserModel>()
                combinedLists.forEach {
                    // Falls back to the model id when there is no user id, so people added by
                    // contact still get a key.
                    val userId = it.userId ?: it.id
                    if (distinctUsers.add(userId)) {
                        result.add(it)
                    }
                }
                result
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .doOnNext { setupUsers(it) }
            .subscribe({ }, { t -> Timber.e(t) })
            .let { usersDisposables.add(it) }
    }

    override fun onCleared() {
        usersDisposables.dispose()
        super.onCleared()
    }

    /**
     * Each added person triggers a rebuild of the whole added list from the replay history,
     * reversed so the newest comes first: adding A then B yields [B, A].
     */
    private fun getPeopleAddedObservable(): Observable<List<SplitUserModel>> =
        personAddedPublisher
            .map { personAddedPublisher.values }
            .map {
                val r = arrayListOf<SplitUserModel>()
                // The cast is needed because the replay subject's values come back as an array of
                // Any.
                it.forEach { r.add(it as SplitUserModel) }
                r.asReversed()
            }
            .doOnNext { peopleAddedPublisher.onNext(it) }
            .subscribe({}, { t -> Timber.e(t) })
            .let {
                usersDisposables.add(it)
                peopleAddedPublisher
            }


    /**
     * Emits the same previousSplits list instance once.
     */
    private fun getPreviousSplitsObservable(): Observable<List<SplitUserModel>> =
        Observable.fromArray(previousSplits)

    private fun getRelatedUsersObservable(): Observable<List<SplitUserModel>> =
        relatedUserRepository.getLocalRelatedUsersByCurrentArtistId()
            .map { mapper.fromRelatedUsers(it) }

    private fun getCurrentUserObservable(): Observable<List<SplitUserModel>> =
        userRepository.getLocalUserObservable()
            .map { arrayListOf(mapper.fromUser(it)) }

    private fun getArtistOwnerObservable(): Observable<List<SplitUserModel>> =
        artistRepository.getLocalCurrentArtistObservable()
            .map { arrayListOf(mapper.fromArtistOwner(it.owner!!)) }

    /**
     * Gathers contacts from added people and existing splits; entries found in both are kept
     * twice, and the exists check guards each non-null assertion.
     */
    fun getEmailsAndPhones(): Pair<ArrayList<String>, ArrayList<String>> {
        val emails = arrayListOf<String>()
        val phones = arrayListOf<String>()

        peopleAddedPublisher.value?.forEach { model ->
            if (exists(model.email)) emails.add(model.email!!)
            if (exists(model.phone)) phones.add(model.phone!!)
        }

        previousSplits.forEach { model ->
            if (exists(model.email)) emails.add(model.email!!)
            if (exists(model.phone)) phones.add(model.phone!!)
        }

        return Pair(emails, phones)
    }


    private fun setupUsers(list: List<SplitUserModel>) {
        users.value = list

        // With more than 8 users the selection is kept unless it exceeds 8, in which case only the
        // first user stays selected: 10 users with 3 selected keeps 3, while 9 selected becomes 1.
        // With 8 or fewer users, everyone is selected.
        if (list.size > 8) {
            if (selectedIds.size > 8) {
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
        val info = TrackInfoModel()
        info.name = model.trackNameAndVersion

        // The first featured artist is treated as the main one. For [A, B, C] the label is built
        // from A and "B,C"; for [A] alone it is just A's name; with no artists it is null.
        val mainArtist = model.featuredArtists.firstOrNull()
        val artistsName = model.featuredArtists
            .filter { it.artistId != mainArtist?.artistId }
            .map { it.name }

        info.artists = when {
            artistsName.isNotEmpty() -> getResString(
                R.string.release_track_lbl_featured_artists, mainArtist?.name,
                artistsName.joinToString(",")
            )
            else -> mainArtist?.name
        }

        val writers = model.writers.map { it.name }
        info.writers =
            getResString(R.string.release_track_lbl_writers, writers.joinToString(separator = ", "))
        // The label is built even for an empty list, so this flag is the only way to tell that
        // case apart.
        info.writersNotEmpty = writers.isNotEmpty()

        val producers = model.contributors.map { it.name }
        info.producers =
            getResString(
                R.string.release_track_lbl_producers,
                producers.joinToString(separator = ", ")
            )
        info.producersNotEmpty = producers.isNotEmpty()

        trackInfo.set(info)
    }

    fun addPerson(person: Person) {
        val model = mapper.fromPerson(person)
        // The id is selected before the person is emitted, so the merged list that follows already
        // counts them as selected.
        addSelectedId(model.id)
        personAddedPublisher.onNext(model)
    }

    fun addSelectedId(id: Long) {
        selectedIds.add(id)
    }

    /**
     * Empties selectedUsers without refiltering; the list is rebuilt only when loadSelectedUsers
     * runs again.
     */
    fun updateSelectedIds(ids: List<Long>) {
        selectedUsers.value = listOf()
        selectedIds.clear()
        selectedIds.addAll(ids)
    }

    /**
     * Runs synchronously on the current users value and keeps models that have splits or a
     * selected id; an empty result is filtered out and leaves selectedUsers unchanged.
     */
    fun loadSelectedUsers() {
        Observable.fromArray(users)
            .filter { users.value.isNullOrEmpty().not() }
            .map { users.value!! }
            .flatMapIterable { it }
            .filter { model -> model.hasSplits() || selectedIds.contains(model.id) }
            .toList()
            .filter { it.size > 0 }
            .subscribe { t -> selectedUsers.value = t }
    }

    /**
     * Nothing is pushed until selectedUsers has a value.
     */
    fun notifySplitsInputUpdated() {
        selectedUsers.value?.let { splitsUpdated.onNext(it) }
    }

    /**
     * The 100 ms debounce merges rapid edits, and the map then reads the current selectedUsers
     * instead of the emitted list. Total and validity are posted before saveSplits writes the
     * track.
     */
    fun setupSplitsObservable() {
        splitsUpdated
            .debounce(100, TimeUnit.MILLISECONDS)
            .map { selectedUsers.value!! }
            .observeOn(AndroidSchedulers.mainThread())
            .map { splitsValidator.calculateTotal(it) }
            .doOnNext { totalSplit.postValue(it.toInt()) }
            .map { splitsValidator.isSplitsValid(it) }
            .doOnNext { isTotalSplitValid.postValue(it) }
            .doOnNext { saveSplits() }
            .subscribe({}, { t -> Timber.e(t) })
    }

    /**
     * Only users whose splits are set are saved, replacing the track's splits entirely; result is
     * set again with the same track object.
     */
    private fun saveSplits() {
        val finalSplits = arrayListOf<SplitUserModel>()
        selectedUsers.value?.forEach { splitUserModel ->
            if (splitUserModel.hasSplits()) {
                finalSplits.add(splitUserModel)
            }
        }

        track?.splits = finalSplits
        result.value = track
    }
}
