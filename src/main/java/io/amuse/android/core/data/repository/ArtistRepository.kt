/*
 * Keeps the artist list, current artist, about links and team members in the Redux store in step
 * with the API and the local database, and carries out artist-related actions taken from an action
 * bus. Construction starts three coroutines in the given scope. One combines refreshed artists,
 * stored artists, the current artist and about links into an ArtistHolder. One follows team
 * members, and one hands each bus action to a suspend method. refreshArtists bumps a counter that
 * wakes the refresh-driven flows, whose fetches fall back to stored data and reach the store
 * through dispatchWrapper. Mutating operations call refreshArtists on success and report through
 * snack bar string resources and loading flags.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.cache.dao.AboutLinksDataDao
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.data.cache.dao.TeamMembersDao
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity
import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.convertDto
import io.amuse.android.data.cache.entity.artist.toEntityList
import io.amuse.android.data.cache.entity.artist.toViewData
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.requestBody.artist.DisconnectAudiomackBody
import io.amuse.android.data.network.requestBody.artist.DisconnectSpotifyBody
import io.amuse.android.data.network.requestBody.socials.SocialsBody
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteResendBody
import io.amuse.android.data.network.requestBody.teamRole.TeamRoleBody
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.domain.utils.ApiCallHandler
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asObservable
import org.reduxkotlin.TypedStore
import timber.log.Timber

/**
 * Collection starts as soon as an instance is built, so the scope must outlive every caller. The
 * default scope runs on IO with a SupervisorJob, so a failing child coroutine does not cancel its
 * siblings.
 */
class ArtistRepository(
    internal val apiService: ApiService,
    internal val artistDao: ArtistDao,
    private val teamMembersDao: TeamMembersDao,
    internal val aboutLinksDataDao: AboutLinksDataDao,
    internal val preferenceRepository: PreferenceRepository,
    internal val validationManager: ValidationManager,
    internal val dispatchWrapper: DispatchWrapper,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val store: TypedStore<AppState, Any>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * Set true by refreshArtists and back to false by the artist fetch in
     * getArtistsFromApiByRefresh.
     */
    private val mutableIsRefreshingState = MutableStateFlow(false)
    /**
     * Read-only view of the refresh flag for outside callers.
     */
    internal val isRefreshState: StateFlow<Boolean> = mutableIsRefreshingState

    // The refreshes asked for, counted: the flows below start on each new count. The flag alone
    // can't start them, since StateFlow passes on only a changed value: set to true again right
    // after a fetch reset it, it may look unchanged, and that refresh, and with the flag left true
    // every later one, never starts.
    private val refreshRequests = MutableStateFlow(0)

    /**
     * The refresh counter starts at 0 and every refresh-driven flow filters for counts above 0.
     * Nothing is fetched from the API until something calls refreshArtists, for example a
     * RefreshArtists action.
     */
    init {
        scope.launch(Dispatchers.IO) {
            monitorArtists()
        }

        scope.launch(Dispatchers.IO) {
            monitorTeamMembers()
        }

        // Routes actions from the action bus to the matching repository operation
        scope.launch {
            // The collectLatest block has no scope of its own, so this launch is a child of the
            // outer coroutine. Each action runs concurrently in its own coroutine, and a later
            // action never cancels an earlier one.
            actionBusMiddleware.actionStack.collectLatest { action ->
                launch {
                    try {
                        // Action types not listed here are ignored. A null social or invite in the
                        // two Set actions dispatches nothing, so the stored validation model stays
                        // as it was.
                        when (action) {
                            is ArtistAction.RefreshArtists -> refreshArtists()
                            is ArtistAction.InitAudiomackConnect -> initAudiomackConnect(action.artistId)
                            is ArtistAction.InitSpotifyConnect -> initSpotifyConnect(action.artistId)
                            is ArtistAction.DisconnectAudiomackProfile -> disconnectAudiomackProfile(action.artistId)
                            is ArtistAction.DisconnectSpotifyProfile -> disconnectSpotifyProfile(action.artistId)
                            is ArtistAction.RemoveTeamMember -> removeArtistFromTeamAndUpdate(action.teamRole.id)
                            is ArtistAction.RemoveTeamInvite -> removeTeamInvite(action.teamInvite)
                            is ArtistAction.ResendTeamInvite -> resendTeamInvite(action.teamInvite, action.artistId)
                            is ArtistAction.SendTeamInvite -> sendTeamInvite(action.teamInviteBody, action.artistId)
                            is ArtistAction.UpdateTeamRole -> updateArtistRole(action.teamRole)
                            is ArtistAction.UpdateSocial -> updateSocial(action.social, action.artist)
                            is ArtistAction.SetNewTeamInviteToSend ->
                                updateNewTeamInviteValidation(action.teamInviteBody)
                            is ArtistAction.SetSocialToUpdate ->
                                action.social?.let { updateSocialToUpdateValidation(it) }
                            is ArtistAction.SetTeamInviteToResend ->
                                action.teamInvite?.let { updateTeamInviteToResendValidation(it) }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that cancelling the scope still stops the
                        // running operation.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure is logged and dropped. Left uncaught, it would fail
                        // the parent coroutine and end the routing of all later actions.
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * apiService.getArtists is awaited with blockingGet, which holds an IO thread until the call
     * ends. The database read is handed to ApiCallHandler as the fallback. The flag is cleared
     * after either path, whether the fetch worked or not.
     */
    suspend fun getArtistsFromApiByRefresh(): Flow<List<ArtistDto>?> {
        // Emits once per refresh asked for. mapLatest drops an in-flight fetch if a newer
        // refresh starts, so only the latest result is written.
        return refreshRequests.filter { it > 0 }.mapLatest {
            // The fetched list replaces the stored rows. That write re-emits getArtistsFromDb,
            // which is what actually carries new artists into monitorArtists.
            val entities = ApiCallHandler(
                apiCall = {
                    val artists = apiService.getArtists().blockingGet()
                    artistDao.deleteAllAndInsert(artists.toEntityList().toMutableList())
                    artists
                },
                onNullOrExceptionCallback = { getArtistsNonObservable() }
            )
            // The flag says whether a refresh is running.
            mutableIsRefreshingState.value = false
            // monitorArtists ignores this value; it only marks that a refresh has passed.
            entities
        }
    }

    /**
     * Re-emits on every write to the artist table; null emissions from the DAO are dropped.
     */
    fun getArtistsFromDb(): Flow<List<ArtistEntity>> {
        return artistDao.getArtistsFlow().filterNotNull()
    }

    /**
     * Emits nothing while no artists are stored. It picks the stored artist whose id is the saved
     * current id, otherwise the first in the list. For example, with stored ids [7, 9] a saved id
     * 9 gives artist 9, and a saved id 12 gives 7. Only changes to the artist list cause an
     * emission; a change of the saved id alone does not.
     */
    fun getLocalCurrentArtistFlow() = artistDao.getArtistsFlow()
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .map { artistList ->
            artistList[0]
        }
        .map { firstArtist ->
            (artistDao.getArtistById(preferenceRepository.getCurrentArtistId()) ?: firstArtist).convertDto()
        }

    /**
     * Without the JvmName, this getter would compile to getCurrentArtistFlow(), the same JVM
     * signature as the function of that name. It returns the local flow with the first-artist
     * fallback, not getCurrentArtistFlow.
     */
    @get:JvmName("getLocalCurrentArtistFlowProperty")
    val currentArtistFlow: Flow<ArtistDto?>
        get() = getLocalCurrentArtistFlow()

    /**
     * Synchronous read used as the fallback for the artist refresh. Null rows are dropped, and the
     * result is null when the DAO returns null.
     */
    fun getArtistsNonObservable(): List<ArtistDto>? {
        return artistDao.getArtistsNonObservable()?.mapNotNull {
            it?.convertDto()
        }
    }

    /**
     * Rx form of the fetch. It writes the same rows as the refresh but does not touch the refresh
     * flag or the counter. doOnError only logs, so the error still reaches the subscriber.
     */
    fun getArtistsRemote(): Observable<List<ArtistDto>> {
        return apiService.getArtists()
            .doOnSuccess {
                artistDao.deleteAllAndInsert(it.toEntityList().toMutableList())
            }
            .doOnError {
                Timber.d(it)
            }.toObservable()
    }

    /**
     * combine waits for both inputs, so nothing is fetched before the first refresh. After that, a
     * fetch runs on every new count and on every change of the store's artist id. For example,
     * refresh 1 with artist 5 fetches members of 5; the store then switching to 8 fetches members
     * of 8 without a new refresh. Null results are dropped.
     */
    private suspend fun getTeamMembersFromApiOrDatabaseOnFailure() =
        refreshRequests.filter { it > 0 }
            .combine(
                callbackFlow {
                    // The current state is sent at once, so the artist id is known without waiting
                    // for the next store change.
                    trySend(store.state)
                    // Every store change re-sends the whole state; distinctUntilChanged below
                    // keeps only real changes of the artist id.
                    val unsubscribe = store.subscribe { trySend(store.state) }
                    // The store subscription is removed when the collector stops.
                    awaitClose { unsubscribe() }
                }
                    .mapNotNull { state -> state.artistState.artist?.id }
                    .distinctUntilChanged()
            ) { _, artistId ->
                ApiCallHandler(
                    apiCall = {
                        apiService.getTeamMembersSuspend(artistId).also { teamMembersDao.deleteAllAndInsert(it.toEntity()) }.toDomain()
                    },
                    onNullOrExceptionCallback = { teamMembersDao.getTeamMembersSuspend()?.toDomain() }
                )
            }.mapNotNull { it }

    /**
     * combine emits only after all four flows have emitted once. Two of them need a refresh count
     * above 0, and getCurrentArtistFlow needs a stored row for the saved id. An error ends the
     * combined flow; it is logged and the store's loading flag is cleared.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun monitorArtists() {
        coroutineScope {
            combine(
                getArtistsFromApiByRefresh(),
                getArtistsFromDb(),
                getCurrentArtistFlow(),
                getAboutLinksFromApiByRefresh()
            ) { _, artists, currentArtist, aboutLinksData ->
                ArtistHolder(artists.orEmpty(), currentArtist, aboutLinksData)
            }
                .catch {
                    // The throwable is logged before the loading flag is reset.
                    Timber.e(it)
                    dispatchWrapper.dispatchOnMain(ArtistAction.SetRefreshLoading(false))
                }
                .debounce(1000)
                .collectLatest { holder ->
                    updateArtistsFromHolder(holder)
                }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCurrentArtistFlow(): Flow<ArtistDto> = channelFlow {
        preferenceRepository.getCurrentArtistIdFlow().collectLatest { artistId ->
            // Follows the row, so that a refresh that changes the artist reaches the screen.
            artistDao.getArtistByIdFlow(artistId)?.collect { row: ArtistEntity? -> row?.let { send(it.convertDto()) } }
        }
    }

    /**
     * Each team members result is dispatched to the store; collectLatest drops a pending dispatch
     * once a newer result arrives.
     */
    private suspend fun monitorTeamMembers() {
        coroutineScope {
            getTeamMembersFromApiOrDatabaseOnFailure().collectLatest { teamMembers ->
                dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamMembers(teamMembers))
            }
        }
    }

    /**
     * Precondition: a stored row exists for the saved current id; otherwise the !! throws
     * NullPointerException. hasCurrentArtist checks for that case.
     */
    fun getCurrentArtist(): ArtistDto {
        return artistDao.getArtistById(preferenceRepository.getCurrentArtistId())!!.convertDto()
    }

    /**
     * Sets the team role loading flag, removes the member and shows a snack bar message. On
     * success it also requests a refresh, which only bumps the counter and does not wait for the
     * fetch. The selected role and its loading flag are then cleared on either outcome.
     */
    internal suspend fun removeArtistFromTeamAndUpdate(memberId: Long) {
        coroutineScope {

            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdateLoading(true))

            val rmResponse = apiService.removeFromTeamSuspend(memberId)
            if (rmResponse.isSuccessful) {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.amuse_app_remove_team_member_success_toast_message))
                refreshArtists()
            } else {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.core_error_title))
            }
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdate(null))
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdateLoading(false))
        }
    }

    /**
     * Shares the resend-invite selection and loading flag. A failure is mapped through
     * resendInviteErrorResponseHandler, so a 400 shows the spam message here too.
     */
    internal suspend fun removeTeamInvite(invite: TeamInvite) {
        coroutineScope {

            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResendLoading(true))

            val rmResponse = apiService.removeTeamInvitationSuspend(invite.id)
            if (rmResponse.isSuccessful) {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.amuse_app_remove_invite_success_toast_message))
                refreshArtists()
            } else {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetSnackBarMessage(
                        resendInviteErrorResponseHandler(rmResponse.code())
                    )
                )
            }
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResend(null))
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResendLoading(false))
        }
    }

    /**
     * Shared by remove, resend and send. For example, 400 gives resend_invitation_spam_lbl_body,
     * while 404 or 500 gives core_error_title.
     */
    private fun resendInviteErrorResponseHandler(code: Int): Int {
        return if (code == 400) R.string.resend_invitation_spam_lbl_body else R.string.core_error_title
    }

    /**
     * The resend body is rebuilt from the stored invite's own fields, with the role sent as its
     * value. The selection and loading flag are cleared on either outcome.
     */
    internal suspend fun resendTeamInvite(teamInvite: TeamInvite, artistId: Long) {
        coroutineScope {

            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResendLoading(true))

            val teamInviteResendBody = TeamInviteResendBody(
                email = teamInvite.email,
                phoneNumber = teamInvite.phoneNumber,
                firstName = teamInvite.firstName,
                lastName = teamInvite.lastName,
                teamRole = teamInvite.teamRole?.value,
                artist = artistId
            )

            val rmResponse = apiService.resendTeamInvitationSuspend(
                inviteId = teamInvite.id,
                teamInviteBody = teamInviteResendBody
            )
            if (rmResponse.isSuccessful) {
                refreshArtists()
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.add_team_member_lbl_message_successful))
            } else {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetSnackBarMessage(
                        resendInviteErrorResponseHandler(rmResponse.code())
                    )
                )
            }
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResend(null))
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamInviteToResendLoading(false))
        }
    }

    /**
     * copy replaces whatever artist the body carried with artistId. The analytics event is sent
     * only on success, and the draft invite is cleared either way.
     */
    internal suspend fun sendTeamInvite(teamInviteBody: TeamInviteBody, artistId: Long) {
        coroutineScope {

            dispatchWrapper.dispatchOnMain(ArtistAction.SendTeamInviteLoading(true))

            val body = teamInviteBody.copy(
                artist = artistId
            )

            val rmResponse = apiService.sendTeamInvitationSuspend(body)
            if (rmResponse.isSuccessful) {
                refreshArtists()
                dispatchWrapper.dispatchOnMain(AnalyticsAction.TrackAddTeamMember)
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.add_team_member_lbl_message_successful))
            } else {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetSnackBarMessage(
                        resendInviteErrorResponseHandler(rmResponse.code())
                    )
                )
            }
            dispatchWrapper.dispatchOnMain(ArtistAction.SendTeamInviteLoading(false))
            dispatchWrapper.dispatchOnMain(ArtistAction.SetNewTeamInviteToSend(null))
        }
    }

    /**
     * With a null role type no request is made, yet the selection and loading flag are still
     * cleared. Success shows no message and only triggers a refresh.
     */
    internal suspend fun updateArtistRole(teamRole: TeamRole) {
        coroutineScope {

            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdateLoading(true))

            teamRole.type?.let {
                val teamRoleBody = TeamRoleBody(it)

                val rmResponse = apiService.updateRoleSuspend(id = teamRole.id, teamRoleBody)
                if (rmResponse.isSuccessful) {
                    refreshArtists()
                } else {
                    dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.core_error_title))
                }
            }
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdate(null))
            dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamRoleToUpdateLoading(false))
        }
    }

    /**
     * A null email is checked as an empty string.
     */
    internal fun validateTeamInvite(teamInvite: TeamInvite): ValidationModel {
        return validationManager.validator.isValidEmail(teamInvite.email.orEmpty())
    }

    /**
     * Same email rule as validateTeamInvite, applied to the body of a new invite.
     */
    private fun validateTeamInviteBody(teamInviteBody: TeamInviteBody): ValidationModel {
        return validationManager.validator.isValidEmail(teamInviteBody.email.orEmpty())
    }

    /**
     * blockingGet holds the calling thread until the DAO's Single yields the count.
     */
    fun getArtistsCount(): Int = artistDao.getCount().blockingGet()

    /* Social functions */

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun getAboutLinksFromApiByRefresh(): Flow<AboutLinksData?> {
        // Fetched on the same counter as the artists, so both refresh together; mapLatest drops an
        // older fetch once a newer count arrives.
        return refreshRequests.filter { it > 0 }.mapLatest {
            getAboutLinksFromRemoteOrLocalOnFailure()
        }
    }

    /**
     * A fetched result is stored before it is returned, and the stored data is handed over as the
     * fallback. A null entity gives null.
     */
    private suspend fun getAboutLinksFromRemoteOrLocalOnFailure(): AboutLinksData? {
        return coroutineScope {
            val entity: AboutLinksDataEntity? = ApiCallHandler(
                apiCall = {
                    apiService.getAboutLinksSuspend().also { aboutLinksDataDao.insert(it) }
                },
                onNullOrExceptionCallback = { aboutLinksDataDao.getAboutLinksData() }
            )
            entity?.toDomain()
        }
    }

    /**
     * Precondition: social.url is non-null, or the !! throws.
     */
    private fun buildUpdateSocialBody(social: Social, artist: Artist): SocialsBody {
        return SocialsBody.createFromArtist(social.titleRes, social.url!!, artist.convertDto())
    }

    /**
     * The response of updateSocialsSuspend is not used; the refresh fetches the change instead.
     * Both paths clear the loading flag, but only success clears the selected social, so the edit
     * stays selected after a failure.
     */
    internal suspend fun updateSocial(social: Social, artist: Artist) = coroutineScope {
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(true))
        val socialBody = buildUpdateSocialBody(social, artist)
        ApiCallHandler(
            apiCall = {
                apiService.updateSocialsSuspend(artist.id, socialBody)
                refreshArtists()
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdate(null))
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(false))
            },
            onNullOrExceptionCallback = {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(false))
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.core_error_title))
            }
        )
    }

    /**
     * A null social or a blank URL dispatches null in place of a validation result, rather than
     * marking the URL invalid.
     */
    internal suspend fun updateSocialToUpdateValidation(social: Social?) {
        coroutineScope {
            if (social?.url?.isNotBlank() == true) {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetSocialToUpdateValidationModel(
                        validationManager.validator.isSocialUrlValid(social)
                    )
                )
            } else {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateValidationModel(null))
            }
        }
    }

    /**
     * A null invite clears the validation model; otherwise the invite's email is checked.
     */
    internal suspend fun updateTeamInviteToResendValidation(invite: TeamInvite?) {
        coroutineScope {
            if (invite != null) {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetTeamInviteToResendValidationModel(validateTeamInvite(invite))
                )
            } else {
                dispatchWrapper.dispatchOnMain(
                    ArtistAction.SetTeamInviteToResendValidationModel(null),
                )
            }
        }
    }

    /* Initiate connections logic */

    internal suspend fun initAudiomackConnect(artistId: Long) = coroutineScope {
        // A successful response with no body or no url returns null from the block and dispatches
        // nothing. The trailing Unit gives the other paths a value. For example, a 404 shows
        // connect_error_404.
        val response = apiService.getAudiomackForArtistsUrlSuspend(artistId)
        if (response.isSuccessful) {
            val url = response.body()?.url ?: return@coroutineScope null
            dispatchWrapper.dispatchOnMain(ArtistAction.StartAudiomackConnect(url))
        } else {
            dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(audiomackConnectErrorResponseHandler(response.code())))
        }
        Unit
    }

    /**
     * Same path as initAudiomackConnect, with its own error mapping; for example, a 400 shows the
     * Spotify error_400 message.
     */
    internal suspend fun initSpotifyConnect(artistId: Long) = coroutineScope {
        val response = apiService.getSpotifyForArtistsUrlSuspend(artistId)
        if (response.isSuccessful) {
            val url = response.body()?.url ?: return@coroutineScope null
            dispatchWrapper.dispatchOnMain(ArtistAction.StartSpotifyConnect(url))
        } else {
            dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(spotifyErrorResponseHandler(response.code())))
        }
        Unit
    }

    /**
     * The profile selection is cleared before the request, so it is gone on either outcome.
     */
    internal suspend fun disconnectAudiomackProfile(artistId: Long) {
        coroutineScope {
            dispatchWrapper.dispatchOnMain(ArtistAction.SetUserProfileToDisconnect(null))
            val response = apiService.disconnectAudiomackForArtistsSuspend(DisconnectAudiomackBody(artistId))
            if (response.isSuccessful) {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.amuse_app_audiomack_disconnect_success_toast_message))
                refreshArtists()
            } else {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(audiomackDisconnectErrorResponseHandler(response.code())))
            }
        }
    }

    /**
     * Same path as disconnectAudiomackProfile, with the Spotify messages and mapping.
     */
    internal suspend fun disconnectSpotifyProfile(artistId: Long) {
        coroutineScope {
            dispatchWrapper.dispatchOnMain(ArtistAction.SetUserProfileToDisconnect(null))
            val response = apiService.disconnectSpotifyForArtistsSuspend(DisconnectSpotifyBody(artistId))
            if (response.isSuccessful) {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(R.string.amuse_app_spotify_disconnect_success_toast_message))
                refreshArtists()
            } else {
                dispatchWrapper.dispatchOnMain(ArtistAction.SetSnackBarMessage(spotifyDisconnectErrorResponseHandler(response.code())))
            }
        }
    }

    /**
     * Only these four codes get their own message. For example, 503 gives connect_error_503, while
     * 500 gives the generic message.
     */
    private fun audiomackConnectErrorResponseHandler(code: Int): Int {
        return when (code) {
            401 -> R.string.artist_audiomack_for_artists_connect_error_401
            503 -> R.string.artist_audiomack_for_artists_connect_error_503
            403 -> R.string.artist_audiomack_for_artists_connect_error_403
            404 -> R.string.artist_audiomack_for_artists_connect_error_404
            else -> R.string.artist_audiomack_for_artists_connect_error_generic
        }
    }

    /**
     * 401, 403 and 404 get their own disconnect messages; every other code gets the generic one.
     */
    private fun audiomackDisconnectErrorResponseHandler(code: Int): Int {
        return when (code) {
            401 -> R.string.artist_audiomack_for_artists_disconnect_error_401
            403 -> R.string.artist_audiomack_for_artists_disconnect_error_403
            404 -> R.string.artist_audiomack_for_artists_disconnect_error_404
            else -> R.string.artist_audiomack_for_artists_disconnect_error_generic
        }
    }

    /**
     * Same codes as the Audiomack disconnect mapping, with the Spotify messages.
     */
    private fun spotifyDisconnectErrorResponseHandler(code: Int): Int {
        return when (code) {
            401 -> R.string.artist_spotify_for_artists_disconnect_error_401
            403 -> R.string.artist_spotify_for_artists_disconnect_error_403
            404 -> R.string.artist_spotify_for_artists_disconnect_error_404
            else -> R.string.artist_spotify_for_artists_disconnect_error_generic
        }
    }

    /**
     * Unlike the disconnect mappings, 400 has its own message here and 404 falls to the generic
     * one.
     */
    private fun spotifyErrorResponseHandler(code: Int): Int {
        return when (code) {
            400 -> R.string.artist_spotify_for_artists_error_400
            401 -> R.string.artist_spotify_for_artists_error_401
            403 -> R.string.artist_spotify_for_artists_error_403
            else -> R.string.artist_spotify_for_artists_error_generic
        }
    }

    /**
     * A new count starts the API-backed flows above; the artist fetch resets the flag once it
     * finishes.
     */
    internal suspend fun refreshArtists() {
        // The flag is set before the count is bumped. Otherwise a fetch on another thread could
        // finish and clear it first, and this line would then leave it true.
        mutableIsRefreshingState.value = true
        refreshRequests.update { it + 1 }
        // The store's loading flag is cleared by updateArtistsFromHolder, or by the catch in
        // monitorArtists.
        dispatchWrapper.dispatchOnMain(ArtistAction.SetRefreshLoading(true))
    }

    /**
     * Equality, hashing and the string form cover all three fields, field by field.
     */
    internal class ArtistHolder(
        val artists: List<ArtistEntity>,
        val currentArtist: ArtistDto,
        val aboutLinksData: AboutLinksData?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArtistHolder) return false

            if (artists != other.artists) return false
            if (currentArtist != other.currentArtist) return false
            if (aboutLinksData != other.aboutLinksData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = artists.hashCode()
            // Each field is folded in with the factor 31; a null aboutLinksData counts as 0.
            result = 31 * result + currentArtist.hashCode()
            result = 31 * result + (aboutLinksData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ArtistHolder(artists=$artists, currentArtist=$currentArtist, aboutLinksData=$aboutLinksData)"
        }
    }

    /**
     * Stores and returns the fetched entity. Unlike the team members flow it has no database
     * fallback, so errors from the call reach the caller.
     */
    suspend fun fetchTeamMembersFromApi(artistId: Long) = run {
        apiService.getTeamMembersSuspend(artistId).toEntity().also { teamMembersDao.deleteAllAndInsert(it) }
    }

    /**
     * The exception is not read; the stored team members are returned as they are.
     */
    suspend fun fetchTeamMembersFromDao(exception: Throwable) = teamMembersDao.getTeamMembersSuspend()

    // The first list is not read.
    internal fun combineArtistHolder(
        ignoredArtists: List<*>,
        artists: List<ArtistEntity>,
        currentArtist: ArtistDto,
        aboutLinksData: AboutLinksData
    ) = ArtistHolder(
        artists = artists,
        currentArtist = currentArtist,
        aboutLinksData = aboutLinksData
    )

    /**
     * Uses dispatch rather than dispatchOnMain, so it dispatches in the caller's context.
     */
    suspend fun showArtistsLoadError(exception: Throwable) {
        Timber.e(exception)
        dispatchWrapper.dispatch(
            InformationAction.ShowInformationDialogWithResourceId(
                messageResourceId = R.string.core_error_title
            )
        )
    }

    /**
     * Artists are mapped before switching to Main, and the four actions are then dispatched in
     * order. The loading flag is cleared last, after the data has been set.
     */
    internal suspend fun updateArtistsFromHolder(artistHolder: ArtistHolder) {
        val artists = artistHolder.artists.map { it.toDomainArtist() }

        withContext(Dispatchers.Main) {
            dispatchWrapper.dispatch(ArtistAction.SetArtist(artistHolder.currentArtist.toViewData()))
            dispatchWrapper.dispatch(ArtistAction.SetArtists(artists))
            dispatchWrapper.dispatch(ArtistAction.SetAboutLinksData(artistHolder.aboutLinksData))
            dispatchWrapper.dispatch(ArtistAction.SetRefreshLoading(false))
        }
    }

    /**
     * Hands the model to the store on the main dispatcher.
     */
    suspend fun updateTeamMembers(model: TeamMembers) {
        dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamMembers(model))
    }

    /**
     * A missing invite or a null or blank email gives a null model, not an error. For example, ""
     * gives null, while a filled email gets the validator's result.
     */
    suspend fun updateNewTeamInviteValidation(newTeamInviteToSend: TeamInviteBody?) {
        val emailValidation = when {
            newTeamInviteToSend == null || newTeamInviteToSend.email.isNullOrBlank() -> null
            else -> validateTeamInviteBody(newTeamInviteToSend)
        }
        dispatchWrapper.dispatchOnMain(ArtistAction.SetNewTeamInviteToSendValidationModel(emailValidation))
    }

    /**
     * Unlike the other updateSocial, it sets the artist from the returned response at once, with
     * no refresh. It never sets the loading flag true and only clears it.
     */
    suspend fun updateSocial(artist: Artist, requestBody: SocialsBody) {
        val artistDto = apiService.updateSocialsSuspend(artist.id, requestBody)
        dispatchWrapper.dispatchOnMain(ArtistAction.SetArtist(artistDto.toViewData()))
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdate(null))
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(false))
    }

    /* Rx forms for the View-based release builder (presentation/screens/releaseBuilder) */

    /**
     * The current artist (getLocalCurrentArtistFlow) as an Observable, emitting again as the
     * stored artists change; disposing stops the collection.
     */
    val localCurrentArtistObservable: Observable<ArtistDto>
        get() = getLocalCurrentArtistFlow().asObservable()

    /**
     * True only when a stored row exists for the saved current id; getCurrentArtist requires this.
     */
    fun hasCurrentArtist(): Boolean =
        artistDao.getArtistById(preferenceRepository.getCurrentArtistId()) != null

    /**
     * The contributor artist with this Spotify id: the first the API finds (an empty result
     * completes the stream without an item).
     */
    fun getArtistBySpotifyId(spotifyId: String): Observable<ContributorArtistDto> =
        apiService.getContributorArtistsBySpotifyId(spotifyId).filter { it.isNotEmpty() }.map { it[0] }
}
