/*
 * Holds the state behind the main navigation screen: the signed-in user, the chosen artist and the
 * artist list, the subscription, and flags that open dialogs. Artist lists come from RxJava calls
 * whose results arrive on the main thread and pass through getCurrentArtist into setArtist, which
 * saves the choice, updates the fields and notifies RxEventBus subscribers. A coroutine started in
 * init collects the redux store and sends each distinct navigation state to handleNavigationState.
 * fetchRemoteApiUpdatesOnCreate runs two children: one asks for a refresh, and the other combines
 * the user, artist, subscription and refresh flows into packages for loadUserArtistSubscription.
 */
package io.amuse.android.presentation.screens.navigation

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionRefreshHolder
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.release.share.ShareReleaseStatus
import io.amuse.android.data.network.model.release.share.shouldShow
import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.data.network.requestBody.invitationConfirm.InvitationConfirmBody
import io.amuse.android.data.network.requestBody.primaryArtist.PrimaryArtistBody
import io.amuse.android.domain.interactors.artist.InvalidateSpotifyConnectUseCase
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.helpers.RulesHelper
import io.amuse.android.util.extension.subscribeBy
import io.amuse.android.util.extension.subscribeWithHttpObserver
import io.amuse.android.util.extension.subscribeWithHttpObserver2
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

import org.reduxkotlin.TypedStore

import timber.log.Timber
import io.amuse.android.util.extension.asFlow

/**
 * The store is typed with wildcards, so loadOnIo casts it to an AppState store before reading
 * subscriptionState.
 */
class NavigationViewModel(
    application: Application,
    val preferenceHelper: PreferenceHelper,

    private val apiService: ApiService,
    internal val userAndAccountRepository: UserAndAccountRepository,
    internal val artistRepository: ArtistRepository,
    private val releaseRepository: ReleaseRepository,
    internal val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val preferenceRepository: PreferenceRepository,
    private val googlePlayBillingHelper: GooglePlayBillingHelper,
    private val invalidateSpotifyConnectUseCase: InvalidateSpotifyConnectUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    internal val store: TypedStore<*, *>,
    internal val dispatchWrapper: DispatchWrapper,
) : BaseViewModel(application) {

    /**
     * Written with postValue by userLoaded and updatePrimaryArtist, so the value can arrive after
     * the calling thread has moved on.
     */
    val currentUser = MutableLiveData<UserDto>()
    /**
     * In this class only false is ever written, from init or from setArtist, so the value stays
     * null until one of them runs.
     */
    internal var isArtistless = MutableLiveData<Boolean>()
    /**
     * Written only by checkIsDowngraded, which posts a value only when it differs from the current
     * one.
     */
    private var isDowngraded = MutableLiveData<Boolean>()

    val primaryArtistSelected = MutableLiveData<Boolean>()

    val currentArtist = ObservableField<ArtistDto>()
    /**
     * Starts as an empty list and is replaced only by getCurrentArtist with a non-empty list.
     */
    val userArtists = ObservableField<List<ArtistDto>>(mutableListOf())

    /**
     * Cached by setArtist, while checkIsDormant works the answer out again from the current
     * fields.
     */
    private val isDormant: ObservableField<Boolean> = ObservableField()

    val tier: MutableLiveData<Tier> = MutableLiveData()

    private val hasReleases = MutableLiveData(false)

    val currentSubscription = MutableLiveData<Subscription>()

    internal val mutableHasLoadedInitialUserData = MutableStateFlow(false)
    val hasLoadedInitialUserData = mutableHasLoadedInitialUserData.asStateFlow()

    val spotifyConnectStatus = MutableLiveData<SpotifyConnectStatus?>()

    val shareReleaseStatus = MutableLiveData<ShareReleaseStatus?>()

    val showJamWithUsDialog = MutableLiveData<Boolean>()
    val showSplitsDialog = MutableLiveData<Boolean>()
    val showInvitationErrorDialog = MutableLiveData<Boolean>()
    val addedToTeamButHasNoAccess = MutableLiveData<Boolean>()

    val openArtistCreate = MutableLiveData<Boolean>()
    val showFromDeepLink = MutableLiveData<String>()

    /**
     * Null until currentUser has been posted.
     */
    val mainArtistId: Long?
        get() = currentUser.value?.mainArtistProfile

    /**
     * monitorDeepLink starts collecting the store while the view model is being built, so
     * navigation state can be handled before any screen call.
     */
    init {
        userAndAccountRepository.refreshFirebaseTokenIfNeeded()
        loadCountries()
        setupArtistsLess()
        monitorDeepLink()
    }

    private fun artistsLoaded(artist: List<ArtistDto>, aid: Long?, artistName: String?) {
        getCurrentArtist(aid, artistName, artist)
    }

    internal fun checkIsDowngraded(artists: List<ArtistDto>?, user: UserDto?, subscription: Subscription?) {
        // Null user, subscription or artists are passed unchanged for RulesHelper to judge.
        val missingPrimaryArtist = RulesHelper.missingPrimaryArtist(user, subscription, artists)
        // Posted only on a change: the combined flow runs again on every store update, and each
        // true would open another downgrading dialog over the last.
        if (isDowngraded.value != missingPrimaryArtist) isDowngraded.postValue(missingPrimaryArtist)
    }

    // Picks the artist by id if one is given, otherwise by name, falling back to the first artist
    private fun getCurrentArtist(artistId: Long?, artistName: String?, artistsResponse: List<ArtistDto>?) {
        // A null or empty list changes nothing, so userArtists and currentArtist keep their old
        // values.
        artistsResponse?.takeIf { artists -> artists.isNotEmpty() }?.let { artists ->
            userArtists.set(artists)
            // An id of 0 counts as no id, which matches the 0L default in loadArtist.
            val isById = artistId != null && artistId != 0L
            // Starts with the first artist, so an id or name that matches nothing still selects
            // artists[0].
            var loadedArtist = artists[0]
            if (!isById) {
                if (artistName != null) {
                    artists.firstOrNull { it.name == artistName }?.let {
                        loadedArtist = it
                    }
                }
            } else {
                artists.firstOrNull { it.id == artistId }?.let {
                    loadedArtist = it
                }
            }

            // setArtist is a suspend function, so it is launched here. viewModelScope runs on the
            // main dispatcher, the same thread the Rx result was delivered on.
            viewModelScope.launch {
                setArtist(loadedArtist)
            }
        }
    }

    fun loadArtist(intent: Intent? = null) {
        // With no intent, the stored artist id is used. An intent without artist_id gives 0, which
        // getCurrentArtist reads as no id, so the first artist is picked and the stored id is not
        // used.
        val id = intent?.getLongExtra("artist_id", 0L) ?: preferenceRepository.getCurrentArtistId()
        loadUserArtists(aid = id)
    }

    private fun loadCountries() {
        getCountriesUseCase.execute()
            .subscribeOn(Schedulers.io())
            .subscribeBy(this)
    }

    /**
     * Results are observed on the main thread because artistsLoaded sets ObservableFields. Each
     * emission chooses the current artist again.
     */
    private fun loadUserArtists(aid: Long? = null, artistName: String? = null) {
        artistRepository
            .getArtistsRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                artistsLoaded(it, aid, artistName)
            }
            .subscribeWithHttpObserver()
    }

    private fun monitorDeepLink() {
        // distinctUntilChanged drops equal consecutive states. collectLatest cancels a running
        // processDeepLink when a newer state arrives.
        viewModelScope.launch(Dispatchers.IO) {
            store.asFlow()
                .distinctUntilChanged()
                .collectLatest {
                    processDeepLink(it)
                }
        }
    }

    private fun setupArtistsLess() {
        // With zero artists the value is left as it was, so init never marks the user as
        // artistless.
        if (artistRepository.getArtistsCount() > 0) {
            isArtistless.value = false
        }
    }

    /**
     * The user is posted first, and the artists are then reloaded with aid so the new primary
     * artist becomes current. The flag is set last.
     */
    private fun updatePrimaryArtist(user: UserDto, aid: Long) {
        currentUser.postValue(user)
        loadUserArtists(aid)
        primaryArtistSelected.postValue(true)
    }

    internal fun userLoaded(dto: UserDto) {
        currentUser.postValue(dto)
    }

    /**
     * Needs at least one stored artist and an upgraded subscription, and isDownGraded must be
     * false.
     */
    fun canRelease(): Boolean = hasArtist() && isUpgraded() && !isDownGraded()

    fun checkIsDormant(): Boolean {
        return RulesHelper.isDormant(
            currentUser.value,
            userArtists.get(),
            currentArtist.get()
        )
    }

    fun confirmInvitation(data: InvitationData?) {
        if (data == null) return
        val type = data.type
        val token = data.token
        val artistName = data.artistName
        val body = InvitationConfirmBody(token)

        // Types other than ROYALTY and TEAM give an empty Observable, so doOnNext never runs and
        // nothing is shown.
        val request = when (type) {
            InvitesDeeplinkType.ROYALTY -> apiService.confirmRoyaltyInvitation(body)
            InvitesDeeplinkType.TEAM -> apiService.confirmTeamInvitation(body)
            else -> Observable.empty()
        }
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only 200 and 202 fall through to the success dialog and the artist reload. A 403
                // for a team invite, for example, posts addedToTeamButHasNoAccess and returns.
                // Codes other than 400, 403 and 404 are dropped without a dialog.
                when (it.code()) {
                    200, 202 -> Unit
                    400 -> {
                        showInvitationErrorDialog.postValue(true)
                        return@doOnNext
                    }
                    403 -> {
                        addedToTeamButHasNoAccess.postValue(true)
                        return@doOnNext
                    }
                    404 -> {
                        showInvitationErrorDialog.postValue(true)
                        return@doOnNext
                    }
                    else -> return@doOnNext
                }

                when (type) {
                    InvitesDeeplinkType.ROYALTY -> showSplitsDialog.postValue(true)
                    InvitesDeeplinkType.TEAM -> showJamWithUsDialog.postValue(true)
                    else -> Timber.d("Unsupported Invitation type")
                }
                // The artists are reloaded by the invitation's artist name with no id, so the
                // invited artist becomes current if its name is in the list.
                loadUserArtists(artistName = artistName)
            }
            .subscribeWithHttpObserver()
    }

    suspend fun fetchRemoteApiUpdatesOnCreate(): Job {
        // coroutineScope waits for both children, so the caller stays suspended while loadOnIo is
        // still collecting.
        return coroutineScope {
            launch(Dispatchers.IO) {
                loadOnIo(userAndAccountRepository, releaseRepository, subscriptionPlanRepository, artistRepository)
            }

            launch(Dispatchers.Default) {
                loadOnDefault(userAndAccountRepository, releaseRepository, subscriptionPlanRepository)
            }
        }
    }

    fun getUserTier() = userAndAccountRepository.getUserTier()

    private suspend fun processDeepLink(state: Any?) {
        (state as? AppState)?.navigationState?.let { handleNavigationState(it, this) }
    }

    /**
     * Shows the loader, then hands each combination of the stored user, artists and subscription
     * to loadUserArtistSubscription once the remote subscription refresh is done.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadOnIo(
        userAndAccountRepository: UserAndAccountRepository,
        releaseRepository: ReleaseRepository,
        subscriptionPlanRepository: SubscriptionPlanRepository,
        artistRepository: ArtistRepository,
    ) {
        loadInProgressOnMain(this)
        // combine emits only after all four sources have emitted once, then again on any new
        // value. filterNotNull holds everything back until a user exists, and collectLatest
        // cancels a loadUserArtistSubscription call that is still running when a newer package
        // arrives.
        combine(
            userAndAccountRepository.getCurrentUserFlow().filterNotNull(),
            FetchRemoteApiUpdatesArtistsFlow(artistRepository.getArtistsFromDb()),
            FetchRemoteApiUpdatesSubscriptionFlow((store as TypedStore<AppState, *>).asFlow().map { it.subscriptionState }),
            subscriptionPlanRepository.isRefreshingRemoteSubscription,
        ) { user, artists, subscription, refreshHolder ->
            userArtistSubscriptionPackageOf(user, artists, subscription, refreshHolder)
        }.let(::FetchRemoteApiUpdatesFilterFlow)
            .collectLatest { loadUserArtistSubscription(this, it) }
    }

    /**
     * Asks the store to refresh the user, the artists and the subscriptions from the API.
     */
    private fun loadOnDefault(
        userAndAccountRepository: UserAndAccountRepository,
        releaseRepository: ReleaseRepository,
        subscriptionPlanRepository: SubscriptionPlanRepository,
    ) {
        refreshRemoteApiUpdates()
    }

    fun handleInvitation(alreadyConfirmed: Boolean, data: InvitationData?) {
        // With alreadyConfirmed the API is skipped. If data is null, no dialog is shown and the
        // reload has no name, so the first artist is picked.
        if (alreadyConfirmed) {
            when (data?.type) {
                InvitesDeeplinkType.ROYALTY -> showSplitsDialog.postValue(true)
                InvitesDeeplinkType.TEAM -> showJamWithUsDialog.postValue(true)
                else -> Timber.d("Unsupported Invitation type")
            }
            loadUserArtists(artistName = data?.artistName)
        } else if (data != null) {
            confirmInvitation(data)
        }
    }

    fun hasArtist(): Boolean {
        // Counts stored artists, so the answer can differ from userArtists, which is in memory.
        return artistRepository.getArtistsCount() > 0
    }

    fun invalidateSpotifyConnectStatus() {
        invalidateSpotifyConnectUseCase
            .execute(spotifyConnectStatus.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithHttpObserver()
    }

    fun isArtistless(): MutableLiveData<Boolean> = isArtistless

    fun isDownGraded(): Boolean {
        // Reads snapshot values from the repositories plus currentSubscription, so the result does
        // not wait on any observer.
        return RulesHelper.shouldShowDowngradedModal(
            userAndAccountRepository.getCurrentUserNonObservable(),
            currentSubscription.value,
            artistRepository.getArtistsNonObservable(),
        )
    }

    fun isDowngraded(): MutableLiveData<Boolean> = isDowngraded

    fun isEmailVerified() = userAndAccountRepository.isEmailVerified()

    fun isShareReleaseBannerVisible() = shouldShow(shareReleaseStatus.value)

    /**
     * False until a subscription has been set.
     */
    fun isUpgraded() = currentSubscription.value?.isUpgraded() ?: false

    fun isUserDowngraded(): Boolean {
        val userTier = getUserTier()
        // mainArtistId is null before the user loads, and currentArtist is null before setArtist
        // has run.
        return RulesHelper.isDowngraded(
            userTier,
            userArtists.get(),
            currentArtist.get(),
            mainArtistId,
        )
    }

    fun refreshFirebaseNotificationToken() {
        userAndAccountRepository.refreshFirebaseTokenIfNeeded()
    }

    suspend fun setArtist(dto: ArtistDto) {
        val id = dto.id
        // The id is saved first, so a later loadArtist with no intent chooses this artist again.
        preferenceRepository.updateCurrentArtistId(id)
        currentArtist.set(dto)
        isArtistless.postValue(false)
        // Uses the dto argument rather than currentArtist. The event is sent last, after all
        // fields are updated, so subscribers see the new state.
        isDormant.set(RulesHelper.isDormant(currentUser.value, userArtists.get(), dto))
        RxEventBus.notifySubscribers(NavigationEvent.CurrentArtistLoaded(dto))
    }

    fun setExtras(bundle: Bundle?) {
        bundle?.let { data ->
            if (data.getBoolean("open_create_artist_screen")) {
                openArtistCreate.value = true
            } else if (data.containsKey("deep_link")) {
                showFromDeepLink.value = data.getString("deep_link")
            }
        }
    }

    fun setPrimaryArtist(aid: Long) {
        apiService
            .setPrimaryArtist(PrimaryArtistBody(aid))
            .flatMap { userAndAccountRepository.getCurrentUser(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it != null) {
                    updatePrimaryArtist(it, aid)
                }
            }
            .subscribeWithHttpObserver2()
    }

    fun updateReleaseDismissed() {
        // The dismissal is saved under the latest release id before the in-memory copy is updated.
        // Both steps do nothing when there is no status.
        shareReleaseStatus.value?.let { ShareReleaseStatus.saveReleaseBannerDismissed(it.latestReleaseId) }
        shareReleaseStatus.value = shareReleaseStatus.value?.copy(shareReleaseBannerDismissed = true)
    }

    /**
     * One value from the combine in loadOnIo. The subscription and the refresh holder may be null.
     */
    data class UserArtistSubscriptionPackage(
        val user: User,
        val artists: List<Artist>,
        val subscription: Subscription?,
        val isRefreshHolder: SubscriptionRefreshHolder?,
    )
}
