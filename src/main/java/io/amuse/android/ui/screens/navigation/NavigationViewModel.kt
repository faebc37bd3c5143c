/*
 * Drives the main navigation screen. It loads the signed-in user, then that user's artists from
 * the server, picks a current artist, and from that artist fans out to releases, stream stats,
 * team members and social links, all exposed as LiveData or ObservableField for the UI. The chain
 * runs in a fixed order: syncUserData, getArtist, getUserArtists, getCurrentArtist, setArtist.
 * currentUser, userArtists and currentArtist are shared by the rule checks further down, such as
 * canRelease, the dormant and downgrade checks, and checkPopupDialogs. It also maps launch extras
 * to actions: invitation confirmation, upsell and pro redirects, the splits dialog and deep links.
 */
package io.amuse.android.ui.screens.navigation

import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.amuse.android.R
import io.amuse.android.core.get
import io.amuse.android.core.put
import io.amuse.android.core.repository.AppsflyerRepository
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.PreferenceRepository
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.StreamsRepository
import io.amuse.android.core.repository.TeamRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.InvitationConfirmBodyModel
import io.amuse.android.core.repository.api.model.PrimaryArtistBodyModel
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.core.repository.api.model.SocialModel
import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.api.model.TeamResults
import io.amuse.android.core.repository.api.model.Teammate
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.core.repository.googleplaybilling.GooglePlayBillingRepository
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.ui.ArtistReleasesModel
import io.amuse.android.core.repository.ui.ShareReleaseStatus
import io.amuse.android.core.repository.ui.SpotifyConnectStatus
import io.amuse.android.core.userPreferences
import io.amuse.android.misc.analytics
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.VersionUpdater
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.dialogs.DialogForceUpdate
import io.amuse.android.ui.custom.dialogs.DialogRateUs
import io.amuse.android.ui.helpers.RulesHelper
import io.amuse.android.ui.screens.invites_deeplink.InvitesDeeplinkType
import io.amuse.android.util.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * Every Rx chain here runs its work on the io scheduler and observes on the main thread. Most of
 * them subscribe an HttpObserver and pass it to addSubscription, so the chain is tied to this
 * ViewModel's lifetime.
 */
class NavigationViewModel(
    val preferenceHelper: PreferenceHelper,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val artistRepository: ArtistRepository,
    private val teamRepository: TeamRepository,
    private val releaseRepository: ReleaseRepository,
    private val streamsRepository: StreamsRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val preferenceRepository: PreferenceRepository,
    private val appsflyerRepository: AppsflyerRepository,
    private val googlePlayBillingRepository: GooglePlayBillingRepository
) : BaseViewModel() {
    /**
     * Holds the release stream for the current artist, so it can be disposed before a stream for a
     * newly selected artist replaces it.
     */
    private var releasesDisposable: Disposable? = null
    /**
     * Taken from the latest ArtistReleasesModel emission and read by freeTrialTooManyReleases and
     * userHasTooManyReleases. It stays 0 until the first emission arrives.
     */
    private var pendingReleasesCount = 0

    val currentUser = MutableLiveData<UserModel>()
    /**
     * Set to false in init when local artists exist, and later set from whether the remote artist
     * list is null or empty.
     */
    val isArtistless = MutableLiveData<Boolean>()
    val isDowngraded = MutableLiveData<Boolean>()
    val artistSelected = MutableLiveData<Boolean>()
    val currentArtist = ObservableField<ArtistModel>()
    /**
     * Starts as an empty list so bindings never see null before the first load.
     */
    val userArtists = ObservableField<List<ArtistModel>>(ArrayList())
    val isDormant = ObservableField<Boolean>()
    val tier: LiveData<Tier> = userRepository.userTierLiveData

    val startSpotifyConnectAction = ObservableField<Boolean>()
    val spotifyConnectStatus = MutableLiveData<SpotifyConnectStatus>()

    val shareReleaseStatus = MutableLiveData<ShareReleaseStatus>()

    val releases = MutableLiveData<List<ReleaseModel>>(ArrayList())
    val contributedReleases = MutableLiveData<List<ReleaseModel>>(ArrayList())
    val isLoadingReleases = MutableLiveData<Boolean>()
    val streamsOverview = MutableLiveData<StreamsOverviewModel>()
    val isLoadingStreams = MutableLiveData<Boolean>()
    val teamMembers = ObservableField<List<Teammate>>(ArrayList())

    val socials = ObservableField<List<SocialModel>>(ArrayList())

    /**
     * The four dialog flags below are only ever set to true here, by setExtras or by the outcome
     * of an invitation confirmation.
     */
    val showJamWithUsDialog = MutableLiveData<Boolean>()
    val showSplitsDialog = MutableLiveData<Boolean>()
    val showInvitationErrorDialog = MutableLiveData<Boolean>()
    val addedToTeamButHasNoAccess = MutableLiveData<Boolean>()

    val redirectToProUpsell = MutableLiveData<Boolean>()
    val redirectToPro = MutableLiveData<Boolean>()
    val showFromDeepLink = MutableLiveData<String>()
    /**
     * Receives at most one DialogType per checkPopupDialogs call.
     */
    val dialogListener = ObservableField<DialogType>()

    /**
     * syncUserData starts the user-to-artist chain. setupArtistsLess only reads the local artist
     * count, so it can run before any remote result arrives.
     */
    init {
        syncUserData(true)
        userRepository.refreshFirebaseTokenIfNeeded()
        userRepository.getCurrentUserNonObservable()?.let {
            analytics.identify(it)
        }
        updateReleasesForCurrentArtist()
        setupArtistsLess()
        registerAppsflyerDevice()
    }

    /**
     * Only the first matching branch runs. A bundle that holds both "token" and redirect_to_pro
     * only confirms the invitation and does not redirect.
     */
    fun setExtras(extras: Bundle?) {
        extras?.run {
            when {
                containsKey("token") -> confirmInvitation(extras)
                getBoolean("redirect_to_pro") -> redirectToPro.value = true
                getBoolean("redirect_to_pro_upsell") -> redirectToProUpsell.value = true
                getBoolean("show_royalty_dialog") -> showSplitsDialog.value = true
                containsKey("deep_link") -> showFromDeepLink.value = getString("deep_link")
            }
        }
    }

    /**
     * Watches stored preferences and skips emissions with no current artist id. Each new id
     * disposes the previous release stream and opens a new one, so releases from an earlier artist
     * stop updating the LiveData.
     */
    private fun updateReleasesForCurrentArtist() {
        addSubscription(
            preferenceRepository
                .getPreference()
                .distinctUntilChanged()
                .filter { it.currentArtistId != null }
                .map { it.currentArtistId!! }
                .doOnNext { Timber.d("Preferences loaded... artist id $it") }
                .doOnNext { artistId ->
                    releasesDisposable?.dispose()
                    releasesDisposable = releaseRepository.getArtistReleasesObservable(artistId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { model: ArtistReleasesModel ->
                            pendingReleasesCount = model.pendingReleasesCount
                            releases.postValue(model.releases)
                            contributedReleases.postValue(model.contributors)
                            Timber.d(
                                "Loading releases: ${model.releases.size}, contributor: ${model.contributors.size}, pending: ${model.pendingReleasesCount}"
                            )
                        }
                        .subscribe()
                    // Registering the inner disposable means it is also released when the
                    // ViewModel clears, not only when the next artist id arrives.
                    releasesDisposable?.let { addSubscription(it) }
                }
                .subscribe())
    }

    /**
     * Only ever sets false. The true case comes from getUserArtists when the remote list is empty.
     */
    private fun setupArtistsLess() {
        if (artistRepository.getArtistsCount() > 0) {
            isArtistless.value = false
        }
    }

    /**
     * forcedSync is passed straight to getCurrentUser. Each emitted user triggers a fresh artist
     * load, with the downgrade check on only when the user's tier is below PRO.
     */
    fun syncUserData(forcedSync: Boolean) {
        val observer = HttpObserver<UserModel>()
        userRepository.getCurrentUser(forcedSync)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                currentUser.postValue(user)
                // Tier is compared by enum order, so every tier declared before PRO requests the
                // check.
                getArtist(
                    checkIsDowngraded = user.tier < Tier.PRO
                )
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * When an intent is given, its "artist_id" extra is used and defaults to 0 if missing. The
     * stored preference id is used only when intent is null. An id of 0 later means "no
     * preference", so the first artist is chosen.
     */
    fun getArtist(intent: Intent? = null, checkIsDowngraded: Boolean = false) {
        val artistId =
            intent?.let { it.getLongExtra("artist_id", 0) }
                ?: preferenceHelper.artistId
        getUserArtists(artistId, checkIsDowngraded = checkIsDowngraded)
    }

    /**
     * Fetches the artist list from the server. The optional id or name only steers which artist
     * becomes current.
     */
    fun getUserArtists(
        artistId: Long? = null,
        artistName: String? = null,
        checkIsDowngraded: Boolean = false
    ) {
        val observer = HttpObserver<List<ArtistModel>>()
        artistRepository.artistsRemote
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { artists ->
                isArtistless.postValue(artists.isNullOrEmpty())
                // The downgrade flag is true only when the caller asked for the check and
                // RulesHelper reports a missing primary artist for the current user.
                isDowngraded.postValue(
                    checkIsDowngraded &&
                        RulesHelper.missingPrimaryArtist(
                            currentUser.value,
                            artists
                        )
                )
                getCurrentArtist(artistId, artistName, artists)
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Chooses the current artist in this order: a non-zero id match, then a name match, then the
     * first artist. With artists A (id 5) and B (id 9): id 9 gives B, id 7 gives A, and id 0 with
     * name "B" gives B.
     */
    private fun getCurrentArtist(
        artistId: Long?,
        artistName: String?,
        artists: List<ArtistModel>?
    ) {
        // An empty or null list leaves userArtists and currentArtist as they were.
        if (artists.isNullOrEmpty()) {
            return
        }
        val firstArtist = artists[0]
        val selectedArtist =
            when {
                artistId != null && artistId != 0L -> {
                    artists.find { it.id == artistId } ?: firstArtist
                }
                artistName != null -> {
                    artists.find { it.name == artistName } ?: firstArtist
                }
                else -> firstArtist
            }
        // userArtists must be set before setArtist, because setArtist computes isDormant from it.
        userArtists.set(artists)
        setArtist(selectedArtist)
    }

    /**
     * Reads the artist id from preferenceHelper rather than taking it as a parameter.
     */
    fun fetchTeamMembers() {
        val observer = HttpObserver<TeamResults>()
        val artistId = preferenceHelper.artistId
        teamRepository
            .getTeamMembers(artistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { invitesModel ->
                val teamAndInvitations = ArrayList<Teammate>()
                // Accepted roles come first in the list, followed by pending invitations.
                teamAndInvitations.addAll(invitesModel.roles)
                teamAndInvitations.addAll(invitesModel.invites)
                teamMembers.set(teamAndInvitations)
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Saves the artist id first, then reloads releases, streams, team and socials for it, and
     * finally recomputes isDormant from the user, the artist list and this artist.
     */
    fun setArtist(artist: ArtistModel) {
        preferenceRepository.updateCurrentArtistId(artist.id.toLong())
        currentArtist.set(artist)
        updateReleasesForCurrentArtist()
        getStreamsOverview(true)
        fetchTeamMembers()
        getSocials(artist)
        isDormant.set(
            RulesHelper.isDormant(
                currentUser.value,
                userArtists.get(),
                artist
            )
        )
    }

    /**
     * Always builds five entries in a fixed order: Twitter, Facebook, Instagram, SoundCloud,
     * YouTube. Each entry pairs a label, an icon and a background with the artist's own handle or
     * page.
     */
    private fun getSocials(artist: ArtistModel) {
        val socialList = mutableListOf<SocialModel>()
        socialList.add(
            SocialModel(R.string.twitter, R.drawable.ic_twitter, R.drawable.background_circle_gray_fill, artist.twitterName)
        )
        socialList.add(
            SocialModel(R.string.facebook, R.drawable.ic_facebook, R.drawable.background_circle_gray_light, artist.facebookPage)
        )
        socialList.add(
            SocialModel(R.string.instagram, R.drawable.ic_instagram, R.drawable.background_circle_instagram_gradient, artist.instagramName)
        )
        socialList.add(
            SocialModel(R.string.soundcloud, R.drawable.ic_soundcloud, R.drawable.background_circle_soundcloud_orange, artist.soundcloudPage)
        )
        socialList.add(
            SocialModel(R.string.youtube, R.drawable.ic_youtube, R.drawable.background_circle_gray, artist.youtubeChannel)
        )
        socials.set(socialList)
    }

    /**
     * Fetched releases only feed updateReleaseStatus. The loading flag is set when the chain
     * subscribes and cleared when it completes or fails.
     */
    fun getReleases(forceUpdate: Boolean) {
        val observer = HttpObserver<List<ReleaseModel>>()
        val artistId = preferenceHelper.artistId
        releaseRepository.getReleases(artistId, forceUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateReleaseStatus(it) }
            .doOnSubscribe { isLoadingReleases.setValue(true) }
            .doOnTerminate { isLoadingReleases.setValue(false) }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Streams are requested only after releases emit, once per release emission. The artist id is
     * read again inside flatMap, so it reflects the value stored at that moment.
     */
    fun getStreamsOverview(forceUpdate: Boolean) {
        val observer = HttpObserver<StreamsOverviewModel>()
        val artistId = preferenceHelper.artistId
        releaseRepository.getReleases(artistId, forceUpdate)
            .flatMap { streamsRepository.getStreamsOverview(preferenceHelper.artistId, forceUpdate) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoadingStreams.setValue(true) }
            .doOnTerminate { isLoadingStreams.setValue(false) }
            .doOnNext { streamsOverview.setValue(it) }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Returns without any request if extras, the type or the token is missing. The type is cast
     * with as?, so a value of another class is treated as missing.
     */
    fun confirmInvitation(extras: Bundle?) {
        if (extras == null) {
            return
        }
        val type = extras.getSerializable("type") as? InvitesDeeplinkType
        val token = extras.getString("token")
        val artistName = extras.getString("artist_name")
        if (type == null || token == null) {
            return
        }
        val confirmationModel = InvitationConfirmBodyModel(token)
        val confirmation = when (type) {
            InvitesDeeplinkType.ROYALTY -> apiService.confirmRoyaltyInvitation(confirmationModel)
            InvitesDeeplinkType.TEAM -> apiService.confirmTeamInvitation(confirmationModel)
        }
        val observer = HttpObserver<Response<Void>>()
        confirmation
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 200 or 202 shows the dialog for the invitation type and reloads artists,
                // selecting the invited artist by name. 400 or 404 shows the error dialog, and 403
                // flags team access without rights. Any other code changes nothing.
                when (it.code()) {
                    200, 202 -> {
                        when (type) {
                            InvitesDeeplinkType.ROYALTY -> showSplitsDialog.setValue(true)
                            InvitesDeeplinkType.TEAM -> showJamWithUsDialog.setValue(true)
                        }
                        getUserArtists(artistName = artistName)
                    }
                    404,
                    400 -> showInvitationErrorDialog.setValue(true)
                    403 -> {
                        addedToTeamButHasNoAccess.setValue(true)
                    }
                }
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Sets the primary artist on the server, then force-refreshes the user. Artists are reloaded
     * with that id selected, and artistSelected signals the UI.
     */
    fun setPrimaryArtist(artistId: Long) {
        val observer = HttpObserver<UserModel>()
        val observable =
            apiService.setPrimaryArtist(PrimaryArtistBodyModel(artistId))
                .flatMap { userRepository.getCurrentUser(true) }
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                currentUser.postValue(user)
                getUserArtists(artistId)
                artistSelected.postValue(true)
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * The response is only handed to the HttpObserver. No LiveData here reflects it.
     */
    fun registerAppsflyerDevice() {
        val observer = HttpObserver<Response<Void>>()
        appsflyerRepository.registerAppsflyerDevice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        addSubscription(observer)
        addSubscription(observer)
    }

    /**
     * Shows the banner only when a status exists, it is displayable, Spotify is not connected, and
     * the banner has not yet been recorded for this artist. The flag key is per artist: artist 42
     * uses "banner_spotify_connect42", which defaults to false.
     */
    fun isSpotifyConnectBannerDisplayable(): Boolean {
        val spotifyStatus = spotifyConnectStatus.value ?: return false
        val bannerAlreadyDisplayed = userPreferences
            .get("banner_spotify_connect${spotifyStatus.artistId}", false)

        return spotifyStatus.isStatusDisplayable && !spotifyStatus.isSpotifyConnected &&
            !bannerAlreadyDisplayed
    }

    /**
     * Does nothing when no status has been computed yet.
     */
    fun setSpotifyConnectBannerDisplayed(displayed: Boolean) {
        val spotifyStatus = spotifyConnectStatus.value ?: return
        userPreferences
            .edit {
                put("banner_spotify_connect${spotifyStatus.artistId}", displayed)
            }
    }

    /**
     * The default argument is evaluated on each call that omits it. The LiveData is assigned only
     * when the new status differs by equality, so observers are not notified of an unchanged
     * status.
     */
    fun updateSpotifyConnectStatus(
        artist: ArtistModel,
        hasReleaseOnStores: Boolean = releaseRepository.hasReleaseReleasedOnStores()
    ) {
        val currentSpotifyStatus = spotifyConnectStatus.value
        val updatedSpotifyStatus = SpotifyConnectStatus.createFromArtist(
            artist,
            hasReleaseOnStores
        )
        if (currentSpotifyStatus != updatedSpotifyStatus) {
            spotifyConnectStatus.value = updatedSpotifyStatus
        }
    }

    /**
     * Recomputes the Spotify status from the locally stored current artist, using the default
     * release-on-stores check.
     */
    fun invalidateSpotifyConnectStatus() {
        artistRepository.localCurrentArtist
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateSpotifyConnectStatus(it)
            }
            .subscribe()
    }

    fun isShareReleaseBannerVisible() = ShareReleaseStatus.shouldShow(shareReleaseStatus.value)

    /**
     * Picks the RELEASED release with the latest releaseDate. Because the comparison is strict,
     * ties keep the earlier one in the list: dates 1, 3, 3 select the first 3. With no released
     * entries, the share status is left as it was.
     */
    fun updateReleaseStatus(releases: List<ReleaseModel>) {
        var latestReleaseModel: ReleaseModel? = null
        releases.filter { it.status == ReleaseStatus.RELEASED }.forEach {
            if (latestReleaseModel == null ||
                latestReleaseModel!!.releaseDate < it.releaseDate
            ) {
                latestReleaseModel = it
            }
        }

        latestReleaseModel?.let {
            // The release id is saved through ShareReleaseStatus before the status is replaced.
            ShareReleaseStatus.saveReleaseProcessData(it.id)
            shareReleaseStatus.value = ShareReleaseStatus.createFromRelease(it)
        }
    }

    /**
     * Saves the dismissal for the latest release id, then republishes a copy with isDismissed set.
     * With no status, both steps do nothing.
     */
    fun updateReleaseDismissed() {
        shareReleaseStatus.value?.run { ShareReleaseStatus.saveReleaseBannerDismissed(latestReleaseId) }
        shareReleaseStatus.value = shareReleaseStatus.value?.copy(isDismissed = true)
    }

    /**
     * Example: with an artist, not downgraded, on FREE with 0 pending releases the result is true.
     * With 2 pending on FREE it is false. With 2 pending on any other tier it is true.
     */
    fun canRelease(): Boolean {
        val isValidRelease = numberOfPendingReleases() == 0 || isUpgraded()
        val hasArtist = hasArtist()
        val isDowngrade = isDownGraded()
        return hasArtist && isValidRelease && !isDowngrade
    }

    /**
     * Counts pending releases for the stored current artist and returns 0 when no artist id is
     * stored. This is separate from the streamed pendingReleasesCount field.
     */
    fun numberOfPendingReleases(): Int {
        val artistId = preferenceRepository.getCurrentArtistId()
        return if (artistId != null) {
            releaseRepository.getNumberOfPendingReleases(artistId)
        } else {
            0
        }
    }

    /**
     * Reads the current user and artists synchronously from the repositories, not from this
     * ViewModel's LiveData.
     */
    fun isDownGraded() =
        RulesHelper.shouldShowDowngradedModal(
            currentUser = userRepository.getCurrentUserNonObservable(),
            currentArtists = artistRepository.artistsNonObservable
        )

    /**
     * Any tier other than FREE counts as upgraded.
     */
    fun isUpgraded() = getUserTier() != Tier.FREE

    fun hasArtist() = artistRepository.getArtistsCount() > 0

    fun isEmailVerified() = userRepository.isEmailVerified()

    /**
     * Null until currentUser has received a value.
     */
    fun getMainArtistId(): Long? {
        return currentUser.value?.mainArtistProfile
    }

    fun getUserTier() = userRepository.getUserTier()

    fun isUserDowngraded() =
        RulesHelper.isDowngraded(getUserTier(), userArtists.get(), currentArtist.get(), getMainArtistId())

    fun freeTrialTooManyReleases(): Boolean =
        RulesHelper.freeTrialTooManyReleases(pendingReleasesCount, userRepository.isFreeTrialActive())

    fun userHasTooManyReleases() = RulesHelper.userHasTooManyReleases(getUserTier(), pendingReleasesCount)

    /**
     * Unlike the isDormant field, this uses whatever currentArtist holds at call time.
     */
    fun isDormantForCurrentArtist() =
        RulesHelper.isDormant(currentUser.value, userArtists.get(), currentArtist.get())

    /**
     * At most one dialog is chosen per call. A forced update wins. The rate prompt is considered
     * only outside debug mode, and "update available" is checked only if neither of the others
     * applies.
     */
    fun checkPopupDialogs() {
        // Check if the app needs an update first
        if (DialogForceUpdate.requiresUpdate(firebaseRemoteConfig)) {
            dialogListener.setUpdate(DialogType.FORCE_UPDATE)
            return
        }
        if (!Constants.isDebugMode()) {
            // If not, then check if the user should rate the app
            if (preferenceHelper.shouldShowRateDialog() &&
                DialogRateUs.shouldShowDialog(firebaseRemoteConfig)
            ) {
                dialogListener.setUpdate(DialogType.RATE_US)
                return
            }
        }

        // Otherwise check whether an update is available
        if (VersionUpdater.needsSync(preferenceHelper)) {
            dialogListener.setUpdate(DialogType.UPDATE_AVAILABLE)
        }
    }

    fun refreshFirebaseNotificationToken() {
        userRepository.refreshFirebaseTokenIfNeeded()
    }

    /**
     * Values published through dialogListener by checkPopupDialogs.
     */
    enum class DialogType {
        FORCE_UPDATE,
        UPDATE_AVAILABLE,
        RATE_US
    }
}
