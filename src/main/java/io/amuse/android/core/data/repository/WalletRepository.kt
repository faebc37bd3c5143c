/*
 * Keeps the wallet, its monthly royalty statements and the Hyperwallet payout setup in step
 * between the API, the local WalletDao cache and the Redux store. Work starts in the constructor,
 * where coroutines on the injected scope listen to the action bus, the store and a shared refresh
 * timestamp. refresh() moves that timestamp forward, which reruns the wallet load and the payee
 * request. The wallet load reads the cache or the API, writes the database, joins the newest month
 * with release metadata and dispatches the result on the main thread. The other public methods run
 * single requests for transfer methods, withdrawals, single months and account setup, and report
 * through analytics, snackbar or navigation actions.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.cache.dao.WalletDao
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseAndSongsMerged
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncAndReleasesMerged
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncEntity
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.wallet.WalletDto
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataSong
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatement
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrack
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrackExtraLabel
import io.amuse.android.domain.model.wallet.summary.WalletMonthlyRoyalty
import io.amuse.android.domain.model.wallet.summary.release.WalletReleaseSong
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.compose.screen.wallet.utils.WalletUtils
import io.amuse.android.util.extension.asFlow
import io.amuse.android.util.extension.isBeforeNotNull
import io.amuse.android.util.extension.isToday
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.reduxkotlin.TypedStore
import timber.log.Timber

/**
 * The scope defaults to a SupervisorJob on Dispatchers.IO, so one failing top-level launch does
 * not cancel the other top-level launches. Its collectors run for as long as the scope lives, and
 * nothing in this class cancels it.
 */
class WalletRepository(
    internal val apiService: ApiService,
    internal val store: TypedStore<AppState, Any>,
    private val actionBusMiddleware: ActionBusMiddleware,
    internal val dispatchWrapper: DispatchWrapper,
    internal val walletDao: WalletDao,
    private val firebaseVariables: FirebaseVariables,
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    /**
     * Taken once at construction. It seeds the refresh flow and is the reference point that later
     * refresh timestamps and cache ages are compared with.
     */
    internal val initialTimeStamp = Clock.System.now()
    /**
     * Holds the time of the last refresh request. Collectors react to a change of this value, not
     * to a call, so a refresh that stores an equal Instant produces no new emission.
     */
    private val mutableRefreshStateFlow = MutableStateFlow(initialTimeStamp)

    private val refreshStateFlow = mutableRefreshStateFlow.asStateFlow()


    /**
     * Collection starts as soon as the object is built. Each launch below suspends on a store or
     * action-bus flow, except the auth-token launch, which ends after one request.
     */
    init {

        // Any RefreshingData action on the bus calls refresh(), and other actions are ignored by
        // this collector.
        scope.launch {
            actionBusMiddleware.actionStack.collect { action ->
                if (action is WalletAction.RefreshingData) {
                    refresh()
                }
            }
        }

        scope.launch(Dispatchers.IO) {
            launch {
                FetchPayeeCollector(this@WalletRepository).run()
            }
            launch {
                monitorUserCountry()
            }
            // Recomputes whether the user's country has Hyperwallet whenever the account country
            // or the non-empty configured country list changes. distinctUntilChanged lets the
            // first answer through and then only changed answers, and each dispatch goes to the
            // main thread.
            launch {
                combine(
                    UserCountryFlow(
                        AccountUserFlow(store.asFlow().map { it.accountState })
                    ),
                    NonEmptyCountriesFlow(
                        ConfigCountriesFlow(store.asFlow().map { it.configState })
                    ),
                ) { country, countries -> checkIfUserCountryHasHyperwallet(country.orEmpty(), countries) }
                    .distinctUntilChanged()
                    .collect { withContext(Dispatchers.Main) { dispatchUserCountryHasHyperwallet(it) } }
            }
            // Waits for the first state that has a user, then asks for the auth token once; later
            // user changes do not request it again from here.
            launch {
                store.asFlow().mapNotNull { it.accountState.user }.first()
                retrieveHyperwalletAuthToken()
            }
        }

        scope.launch {
            launch {
                monitorForWalletRefreshAndPrepopulateOnStart()
            }
            launch {
                // The same action bus is collected a second time, by a collector independent of
                // the RefreshingData one above.
                actionBusMiddleware.actionStack.collect(WalletRepositoryActionCollector(this@WalletRepository))
            }

        }

    }

    /**
     * The method does not suspend or switch threads, so both actions go out on the caller's
     * thread: analytics first, then the snackbar with the reason text.
     */
    private fun addTransferMethodFailed(reason: String) {
        dispatchWrapper.dispatch(
            AnalyticsAction.TrackEvent(
                "HW TransferMethod Submit",
                mapOf(
                    "successful" to "false"
                )
            )
        )
        dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(
                R.string.amuse_app_wallet_adding_transfer_method_failed,
                reason
            )
        )
    }

    /**
     * Records success and then calls refresh(), so wallet and payee data are reloaded after a
     * method is added.
     */
    private suspend fun addTransferMethodSuccessful() {
        dispatchWrapper.dispatch(
            AnalyticsAction.TrackEvent(
                "HW TransferMethod Submit",
                mapOf("successful" to "true")
            )
        )
        refresh()
    }

    /**
     * A response with data counts as success. A null response, or one without data, fails with its
     * first error, or with an empty reason when there is none.
     */
    suspend fun createWalletTransferMethod(hyperwalletTRMBody: HyperwalletTRMBody) {
        try {
            val hyperwalletResponse =
                apiService.createHyperwalletTransferMethodSuspend(hyperwalletTRMBody)
            if (hyperwalletResponse?.data != null) {
                addTransferMethodSuccessful()
            } else {
                addTransferMethodFailed(hyperwalletResponse?.reason?.firstError ?: "")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            addTransferMethodFailed(e.localizedMessage ?: "")
        }
    }

    /**
     * Requests a payee token on each refresh while a user is present. transformLatest cancels an
     * unfinished request when a newer refresh arrives. The payee and its transfer methods are
     * emitted only when a token came back; a null token emits nothing and shows no message, while
     * an exception shows the snackbar.
     */
    fun fetchHyperWalletPayee(): Flow<PayeeData> {
        return isRefreshingAndHaveUser().transformLatest { result ->
            if (result) {
                try {
                    val hyperwalletResponse =
                        apiService.createHyperWalletPayeeSuspend()
                    val token = hyperwalletResponse?.data?.value
                    if (token != null) {
                        // The setup action carries the new token to the store on the main thread
                        // before the payee is collected.
                        withContext(Dispatchers.Main) {
                            dispatchWrapper.dispatch(
                                WalletAction.GatherHyperwalletSetupInformation(
                                    token = token
                                )
                            )
                        }
                        // Errors while collecting the payee go to emitHyperWalletPayeeError rather
                        // than the outer catch, so they do not show the auth-token snackbar.
                        try {
                            collectHyperWalletPayee(this, forceUpdate = true)
                        } catch (e: Exception) {
                            emitHyperWalletPayeeError(e)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        dispatchWrapper.dispatch(
                            InformationAction.ShowSnackBarWithResourceId(
                                R.string.amuse_app_hyperwallet_auth_token_failed,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends until the launched work ends, because coroutineScope waits for its children. The
     * month is not returned; the call's effect is what getSpecificRoyaltyMonthFromRemoteOrDatabase
     * stores in the database.
     */
    suspend fun fetchSpecificMonth(monthYear: String) = coroutineScope {
        launch(Dispatchers.IO) {
            val user = store.asFlow()
                .mapNotNull { it.accountState.user }
                .first()
            // Compares the repository start time with the cached wallet's update time plus the
            // remote-config delta. Example: a wallet updated at 10:00 with a 60-minute delta and a
            // start at 10:30 takes this branch. There the month is reloaded only if it is cached
            // and its processed date is not today; a month with no processed date, or no cached
            // month at all, is left alone.
            if (
                isBeforeNotNull(
                    initialTimeStamp,
                    walletDao.getWalletSuspend()?.walletEntity?.latestUpdated?.plus(
                        firebaseVariables.walletRoyaltySpecificMonthCacheDelta()
                    )
                )
            ) {
                walletDao.getReleasesForRoyalityMonthSuspend(monthYear)?.walletMonthlyRoyaltyEntity?.processedDate?.let { date ->
                    if (!date.isToday() || date == Instant.DISTANT_PAST) {
                        getSpecificRoyaltyMonthFromRemoteOrDatabase(user.id, monthYear)
                    }
                }
            } else {
                // Otherwise the call always goes ahead, and the called method still serves a month
                // processed today from the cache.
                getSpecificRoyaltyMonthFromRemoteOrDatabase(user.id, monthYear)
            }
        }


    }

    /**
     * Emits one list unless an exception is thrown. The cache is used when it was synced today and
     * holds at least one release; otherwise the API is asked.
     */
    private fun fetchWalletMetadataFromRemoteOrDatabase(): Flow<List<WalletMetadataReleaseDto>?> {
        return flow {
            val metadataReleases = walletDao.getReleasesMetadataSuspend()
            val isSyncedToday = metadataReleases?.syncEntity?.syncedAt?.isToday() == true
            if (metadataReleases != null && isSyncedToday && !metadataReleases.releasesAndSongsMerged.isNullOrEmpty()) {
                emit(metadataReleases.toDto())
            } else {
                // On success the whole metadata cache is replaced with the fetched releases, each
                // song tied to its release id. Everything is stamped with the same instant, so
                // later calls the same day read the cache.
                apiService.getReleasesMetadataSuspend()?.let { fetchedReleases ->
                    val now = Clock.System.now()
                    val syncEntity = WalletMetadataSyncEntity(syncedAt = now)
                    val mergedReleasesAndSongs = fetchedReleases.map { metaDataRelease ->
                        val releaseEntity = WalletMetadataReleaseEntity(
                            id = metaDataRelease.id,
                            syncedAt = now,
                            coverArt = metaDataRelease.coverArt?.toEntity(),
                            mainPrimaryArtist = metaDataRelease.mainPrimaryArtist,
                            name = metaDataRelease.name,
                            status = metaDataRelease.status
                        )
                        val songs = metaDataRelease.songs.map { metaDataSong ->
                            metaDataSong.toEntity(releaseId = metaDataRelease.id)
                        }
                        WalletMetadataReleaseAndSongsMerged(releaseEntity, songs)
                    }

                    val wallerMetadataSyncAndMerged = WalletMetadataSyncAndReleasesMerged(
                        syncEntity,
                        mergedReleasesAndSongs
                    )
                    walletDao.deleteAllAndInsertWalletMetadata(wallerMetadataSyncAndMerged)
                    emit(fetchedReleases)
                } ?: run {
                    emit(metadataReleases?.toDto() ?: emptyList())
                }
            }
        }
    }

    /**
     * Runs on IO. The month is passed through to the API, and the returned wallet's lastUpdated is
     * overwritten with the current time.
     */
    private suspend fun fetchWalletRemote(userId: Long, month: String? = null): WalletDto? {
        return withContext(Dispatchers.IO) {
            apiService.getWalletSuspend(userId, month)?.let { wallet ->
                val lastUpdated = Clock.System.now()
                wallet.copy(lastUpdated = lastUpdated)
            }
        }
    }

    /**
     * Returns the cached wallet when it is fresh and no refresh is forced; fresh means now is
     * before latestUpdated plus cacheDelta. Example: cached at 10:00 with a 30-minute delta, now
     * at 10:20 gives the cache, while now at 10:40, or refresh true, goes to the API.
     */
    internal suspend fun getLatestWalletFromRemoteOrDatabase(
        userId: Long,
        now: Instant,
        refresh: Boolean,
        cacheDelta: Duration
    ): Wallet? {
        val localWallet =
            walletDao.getWalletSuspend()
        val checkDateBoolean =
            isBeforeNotNull(now, localWallet?.walletEntity?.latestUpdated?.plus(cacheDelta))

        if (checkDateBoolean && !refresh) {
            return localWallet?.toDto()?.toDomain()
        }

        // The fetched wallet is stamped with the caller's now rather than the fetch time, and then
        // replaces all stored wallet data.
        val latestWallet = fetchWalletRemote(userId)?.let { fetchedWallet ->
            fetchedWallet.copy(lastUpdated = now)
        }

        latestWallet?.let { wallet ->
            walletDao.deleteAllAndInsertWalletData(wallet.toEntity(now, userId))
        }

        // When the API returns nothing, the stored wallet is returned even though it is stale; the
        // result is null only when neither exists.
        return (latestWallet ?: localWallet?.toDto())?.toDomain()
    }

    /**
     * Produces one track per song release, in the same order. Songs without metadata still appear,
     * with only the formatted amount. Explicit maps to EXPLICIT, clean to CLEAN, and any other
     * value to no label.
     */
    private fun getMonthlyStatementTrack(
        songMetadata: Map<Long, WalletMetadataSong>,
        songReleases: List<WalletReleaseSong>
    ): List<WalletMonthlyStatementTrack> {
        return songReleases.map { songRelease ->
            val track = songMetadata[songRelease.songId]
            track?.let {
                val extraLabel = when (track.explicit) {
                    TrackExplicitType.EXPLICIT -> WalletMonthlyStatementTrackExtraLabel.EXPLICIT
                    TrackExplicitType.CLEAN -> WalletMonthlyStatementTrackExtraLabel.CLEAN
                    else -> null
                }
                WalletMonthlyStatementTrack(
                    trackName = track.name,
                    trackAmount = WalletUtils.formatAmount(amount = songRelease.summary.total),
                    trackExtraLabel = extraLabel,
                    primaryArtistsString = track.primaryArtists
                )
            } ?: WalletMonthlyStatementTrack(
                trackName = null,
                trackAmount = WalletUtils.formatAmount(amount = songRelease.summary.total),
                trackExtraLabel = null,
                primaryArtistsString = null
            )
        }

    }


    /**
     * Builds one statement release per royalty release of the month, matched to cached metadata by
     * release id; a null month gives an empty list. Releases without metadata keep their amounts
     * but get a null title, artist and cover, and their tracks carry amounts only.
     */
    fun getMonthlyStatements(
        royaltyForMonth: WalletMonthlyRoyalty?,
        cachedReleasesMetaData: List<WalletMetadataRelease>
    ): List<WalletMonthlyStatementRelease> {
        return royaltyForMonth?.releases.orEmpty().map { release ->
            val releaseMetaData = cachedReleasesMetaData.associateBy { it.id }[release.releaseId]
            val songMetaData = releaseMetaData?.songs?.associateBy { song -> song.id }.orEmpty()
            val tracks = getMonthlyStatementTrack(songMetaData, release.songReleases)
            WalletMonthlyStatementRelease(
                title = releaseMetaData?.name,
                artistName = releaseMetaData?.mainPrimaryArtist,
                amount = release.summary.total,
                displayAmount = WalletUtils.formatAmount(amount = release.summary.total),
                coverArtUrl = releaseMetaData?.coverArt?.thumbnail,
                tracks = tracks
            )
        }
    }


    /**
     * A month cached with at least one release and processed today is served from the database; in
     * every other case the month is fetched by its label.
     */
    suspend fun getSpecificRoyaltyMonthFromRemoteOrDatabase(
        userId: Long,
        monthLabel: String
    ): WalletMonthlyRoyalty? {
        return withContext(Dispatchers.IO) {
            val localRoyaltyMonthData =
                walletDao.getReleasesForRoyalityMonthSuspend(monthLabel)
            val isLatestRoyaltyData = localRoyaltyMonthData?.walletMonthlyRoyaltyEntity?.processedDate?.isToday() ?: false
            if (localRoyaltyMonthData != null && localRoyaltyMonthData.releaseAndSongs.isNotEmpty() && isLatestRoyaltyData) {
                localRoyaltyMonthData.toDto().toDomain()
            } else {
                // Returns null when the API gives no wallet. first throws NoSuchElementException
                // if the response has no month with exactly this label.
                val monthlyRoyalty =
                    fetchWalletRemote(
                        userId,
                        monthLabel
                    )?.let { wallet ->
                        wallet.transactionSummary.royaltiesMonthly.first { it.label == monthLabel }
                    } ?: return@withContext null
                val royaltiesWithRelease =
                    monthlyRoyalty.releases.map { release -> release.toEntity(monthlyRoyalty.startDate) }
                val releasesWithSongs =
                    monthlyRoyalty.releases.flatMap { release -> release.songReleases.map { song -> song.toEntity(release.releaseId) } }
                val monthlyRoyaltyEntity =
                    monthlyRoyalty.toEntity(userId = userId, processedDate = Clock.System.now())
                // Writes the month, then its releases keyed by the month start date, then their
                // songs keyed by release id. processedDate is set to now, so the cache branch
                // above applies for the rest of the day.
                walletDao.insertReplaceMonthlyRoyaltySuspend(
                    royaltyEntity = monthlyRoyaltyEntity
                )
                walletDao.insertMonthlyRoyaltyWithReleases(
                    royaltiesWithRelease
                )
                walletDao.insertReleaseSongs(
                    releasesWithSongs
                )
                monthlyRoyalty.toDomain()
            }
        }
    }

    /**
     * Upstream work runs on IO through flowOn. A failure is logged and turned into null, which
     * mapNotNull drops, so a failed fetch passes no metadata list on to WalletMetadataSplitsFlow.
     */
    fun getWalletMetaDataAndSetSplits(royalty: WalletMonthlyRoyalty?): Flow<WalletMonthlyStatement?> {
        return fetchWalletMetadataFromRemoteOrDatabase()
            .catch {
                Timber.e(it, "Failed to fetch release metaData ${it.message}")
                emit(null)
            }
            .mapNotNull { metaDatas -> metaDatas?.map { it.toDomain() } }
            .let { metaDatas -> WalletMetadataSplitsFlow(metaDatas, this, royalty) }
            .flowOn(Dispatchers.IO)


    }

    /**
     * Once both sides have emitted, this emits true whenever a refresh timestamp or an account
     * state with a user arrives. Only timestamps that isBeforeNotNull places after
     * initialTimeStamp pass. Account states are deduplicated as whole values, so any account
     * change, not only a new user, emits again.
     */
    private fun isRefreshingAndHaveUser(): Flow<Boolean> {
        return refreshStateFlow
            .filter { timestamp -> isBeforeNotNull(initialTimeStamp, timestamp) }
            .combine(
                store
                    .asFlow()
                    .map { it.accountState }
                    .filter { it.user != null }
                    .distinctUntilChanged()
            ) { _, _ ->
                true
            }
    }

    /**
     * Drives the wallet load. It reruns when the refresh timestamp changes, when the user id
     * changes (null ids are dropped), and when the stored wallet's update time changes. When the
     * user id is null the step yields no wallet and is skipped.
     */
    suspend fun monitorForWalletRefreshAndPrepopulateOnStart() {
        // The refresh flag is true when the store wallet's lastUpdated lies before the timestamp
        // plus the refresh interval. Example: stored at 10:00, timestamp 10:05 and a 15-minute
        // interval give 10:00 before 10:20, so the API is asked even when the cache is fresh. The
        // same interval also serves as the cache delta. flatMapLatest then loads metadata for the
        // month with the latest startDate, and a newer wallet cancels the previous metadata load.
        combine(
            refreshStateFlow,
            store
                .asFlow()
                .map { it.accountState }
                .map { it.user?.id }
                .filter { userId -> userId != null }
                .distinctUntilChanged(),
            store.asFlow()
                .map { state -> state.walletState?.wallet?.lastUpdated }
                .distinctUntilChanged()
        ) { timeStamp, userId, walletLatestUpdated ->
            Triple(timeStamp, userId, walletLatestUpdated)
        }
            .mapNotNull { (currentTimeStamp, userId, walletLatestUpdated) ->
                return@mapNotNull getLatestWalletFromRemoteOrDatabase(
                    userId = userId ?: return@mapNotNull null,
                    now = currentTimeStamp,
                    refresh = isBeforeNotNull(
                        walletLatestUpdated,
                        currentTimeStamp.plus(
                            firebaseVariables.walletReportRefreshIntervalInMinutes()
                        )
                    ),
                    cacheDelta = firebaseVariables.walletReportRefreshIntervalInMinutes()
                )
            }
            .flatMapLatest { wallet ->
                getWalletMetaDataAndSetSplits(
                    wallet.transactionSummary.royaltiesMonthly.maxByOrNull { month -> month.startDate }
                ).map { statement -> wallet to statement }
            }
            .collectLatest { (wallet, statement) ->
                // Every month except the first one, newest first
                val allMonthsFiltered = wallet.transactionSummary.royaltiesMonthly
                    .filterIndexed { index, _ -> index > 0 }
                    .sortedByDescending { month -> month.startDate }
                // Both store updates happen on the main thread. The full prepopulate action goes
                // first, then PrepopulateWalletStore receives the remaining months as statements
                // that carry only their totals and empty release lists.
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(
                        WalletAction.WalletPrepopulateAll(
                            wallet,
                            statement,
                            allMonthsFiltered,
                        )
                    )
                    PrepopulateWalletStore(
                        this@WalletRepository,
                        wallet,
                        statement,
                        allMonthsFiltered.map { month ->
                            WalletMonthlyStatement(
                                month.startDate,
                                month.label,
                                month.royaltyTotal,
                                WalletUtils.formatAmount(month.royaltyTotal),
                                emptyList(),
                            )
                        },
                    ).prepopulate()
                }
            }
    }

    /**
     * Nothing is dispatched until the store holds a wallet, because combine waits for both sides
     * to emit.
     */
    suspend fun monitorUserCountry() {
        store
            .asFlow()
            .map { it.accountState }
            .map { it.user?.country }
            .combine(
                store
                    .asFlow()
                    .mapNotNull { it.walletState }
                    .filter { it.wallet != null }
            ) { userCountry, walletState ->
                when (val walletCountry = walletState.wallet?.country) {
                    // In both branches the result is true exactly when the user's country equals
                    // SINGAPORE_ALPHA_2_CODE; the wallet's country only selects the branch.
                    // Repeated answers are dropped before dispatch.
                    WalletUtils.SINGAPORE_ALPHA_2_CODE -> {
                        walletCountry == userCountry
                    }
                    else -> {
                        WalletUtils.SINGAPORE_ALPHA_2_CODE == userCountry
                    }
                }
            }
            .distinctUntilChanged()
            .collectLatest { canShow ->
                withContext(Dispatchers.Main) {
                    dispatchWrapper.dispatch(
                        WalletAction.UpdateWalletHasPrivacyNoticeToShow(
                            showPrivacyNotice = canShow
                        )
                    )
                }
            }
    }


    /**
     * Marks the UI as refreshing first, then stores the current time. Collectors of the refresh
     * flow then rerun the wallet load and the payee request.
     */
    suspend fun refresh() {
        withContext(Dispatchers.Main) {
            dispatchWrapper.dispatch(WalletAction.Refreshing(true))
        }
        // compareAndSet retries if another caller changed the value between the read and the
        // write, so each concurrent refresh ends with a time stored.
        do {
            val oldValue = mutableRefreshStateFlow.value
            val newValue = Clock.System.now()
        } while (!mutableRefreshStateFlow.compareAndSet(oldValue, newValue))
    }

    /**
     * A null token and a thrown exception both show the same snackbar, and only a token updates
     * the store. Every dispatch runs on the main thread.
     */
    suspend fun retrieveHyperwalletAuthToken() {
        try {
            val response = apiService.getHyperwalletAuthTokenSuspend()
            withContext(Dispatchers.Main) {
                when (val token = response?.data?.value) {
                    null -> dispatchWrapper.dispatch(
                        InformationAction.ShowSnackBarWithResourceId(
                            R.string.amuse_app_hyperwallet_auth_token_failed
                        )
                    )

                    else -> dispatchWrapper.dispatch(
                        WalletAction.UpdateHyperwalletAuthToken(token = token)
                    )
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBarWithResourceId(
                        R.string.amuse_app_hyperwallet_auth_token_failed
                    )
                )
            }
        }
    }

    /**
     * Runs on the main thread. Only an allowed country tracks the start event and navigates: to
     * the information route for mobile integration, and to the create-user route otherwise.
     */
    suspend fun setupAccount(isMobileIntegration: Boolean, countryAllowed: Boolean) = withContext(Dispatchers.Main) {
        if (countryAllowed) {
            dispatchWrapper.dispatch(AnalyticsAction.TrackEvent("HW Account Start"))
            dispatchWrapper.dispatch(
                if (isMobileIntegration) {
                    NavigationAction.Navigate("wallet_hyperwallet_information")
                } else {
                    NavigationAction.Navigate("wallet_hyperwallet_create_user")
                }
            )
        } else {
            dispatchWrapper.dispatch(
                InformationAction.ShowSnackBarWithResourceId(
                    R.string.hypwerwallet_not_supported_for_country_message
                )
            )
        }
    }

    /**
     * Sends one analytics event, with message recorded under "successful". Any offer type other
     * than the two FFWD ones, NONE included, is reported as Pipeline, and no offer at all is
     * reported as a Balance Withdrawal.
     */
    fun triggerWithdrawalEvent(offerType: WalletFastForwardOfferType?, message: String) {
        if (offerType != null) {
            val advanceType = when (offerType) {
                WalletFastForwardOfferType.FFWD_AUTO,
                WalletFastForwardOfferType.FFWD_MANUAL -> "FFWD"

                else -> "Pipeline"
            }
            val parameters = mapOf(
                "successful" to message,
                "advance_type" to advanceType
            )

            dispatchWrapper.dispatch(AnalyticsAction.TrackEvent("FFWD Withdrawal", parameters))
        } else {
            val parameters = mapOf("successful" to message)
            dispatchWrapper.dispatch(AnalyticsAction.TrackEvent("Balance Withdrawal", parameters))
        }
    }

    /**
     * A null destination token returns without a request. A withdrawal against an offer sends the
     * offer id as its source; the wallet is refreshed when the request succeeds.
     */
    suspend fun withdraw(
        destinationToken: String?,
        sourceToken: String?,
        offerType: WalletFastForwardOfferType?,
        offerAmount: Double?
    ) {
        if (destinationToken == null) {
            Timber.d("Destination token is null")
            return
        } else {
            withContext(Dispatchers.IO) {
                // Runs on IO. sourceToken is passed as the offer id, and a missing offer type
                // becomes NONE, so the request always has a type.
                withdrawRequest(
                    offerId = sourceToken,
                    destinationToken = destinationToken,
                    offerType = offerType ?: WalletFastForwardOfferType.NONE,
                    amount = offerAmount,
                )
            }
        }
    }
}
