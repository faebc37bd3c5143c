/*
 * Puts the local Room cache and the repositories built on it into the Dagger graph. One database
 * instance is built, each DAO provider takes its DAO from that instance, and the repository
 * providers combine those DAOs with ApiService, the redux TypedStore, DispatchWrapper,
 * ActionBusMiddleware and a few other collaborators. Every binding is @Singleton, so all
 * repositories in one component share the same database, DAO and middleware objects. Dagger finds
 * bindings by return type, not by method name or position in the file, so a provider can come
 * after the provider that uses it and its name need not match the DAO accessor it calls.
 */
package io.amuse.android.di.module

import android.app.Application

import androidx.room.Room

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import io.amuse.android.AmuseApp
import io.amuse.android.core.data.preferences.PreferenceHelper
import io.amuse.android.core.data.repository.ActionCollectorRepository
import io.amuse.android.core.data.repository.AnalyticsRepository
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.CountryRepository
import io.amuse.android.core.data.repository.EditReleaseRepository
import io.amuse.android.core.data.repository.GenresRepository
import io.amuse.android.core.data.repository.HyperwalletRepository
import io.amuse.android.core.data.repository.LanguageRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.RelatedUserRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.SplashRepository
import io.amuse.android.core.data.repository.SpotifyArtistRepository
import io.amuse.android.core.data.repository.StoresRepository
import io.amuse.android.core.data.repository.TrackRepository
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.core.data.repository.UserSessionRepository
import io.amuse.android.core.data.repository.WalletRepository
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingHelper
import io.amuse.android.core.data.repository.googleplaybilling.SubscriptionPlanRepository
import io.amuse.android.core.data.repository.releaseBuilder.ContributorBuilderRepository
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseBuilderRepository
import io.amuse.android.core.data.repository.releaseBuilder.ReleaseDraftRepository
import io.amuse.android.data.cache.dao.AboutLinksDataDao
import io.amuse.android.data.cache.dao.ArtistDao
import io.amuse.android.data.cache.dao.CountryDao
import io.amuse.android.data.cache.dao.GenreDao
import io.amuse.android.data.cache.dao.LanguageDao
import io.amuse.android.data.cache.dao.PreferenceDao
import io.amuse.android.data.cache.dao.RelatedUserDao
import io.amuse.android.data.cache.dao.ReleaseDao
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao
import io.amuse.android.data.cache.dao.SettingsDao
import io.amuse.android.data.cache.dao.SplitsDao
import io.amuse.android.data.cache.dao.StoreDao
import io.amuse.android.data.cache.dao.SubscriptionDao
import io.amuse.android.data.cache.dao.TeamMembersDao
import io.amuse.android.data.cache.dao.TrackDao
import io.amuse.android.data.cache.dao.TrackDataDraftDao
import io.amuse.android.data.cache.dao.TrackSplitsDao
import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.data.cache.dao.UserSessionDao
import io.amuse.android.data.cache.dao.WalletDao
import io.amuse.android.data.cache.dao.insight.InsightCountryDao
import io.amuse.android.data.cache.dao.insight.InsightDailyDao
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao
import io.amuse.android.data.cache.dao.insight.InsightStoresDao
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao
import io.amuse.android.data.cache.database.AmuseDatabase
import io.amuse.android.data.cache.entity.country.CountryEntityMapper
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntityMapper
import io.amuse.android.data.cache.entity.store.StoreEntityMapper
import io.amuse.android.data.cache.migration.MIGRATION_6224_6225
import io.amuse.android.data.cache.migration.MIGRATION_6225_6226
import io.amuse.android.data.cache.migration.MIGRATION_6226_6227
import io.amuse.android.data.cache.migration.MIGRATION_6227_6228
import io.amuse.android.data.cache.migration.MIGRATION_6228_6229
import io.amuse.android.data.cache.migration.MIGRATION_6229_6230
import io.amuse.android.data.cache.migration.MIGRATION_6230_6231
import io.amuse.android.data.cache.migration.MIGRATION_6231_6232
import io.amuse.android.data.cache.migration.MIGRATION_6233_6234
import io.amuse.android.data.cache.migration.MIGRATION_6234_6235
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.country.CountryDtoMapper
import io.amuse.android.data.network.model.store.StoreDtoMapper
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.util.extension.fallbackToDestructiveMigrationFromTo
import io.amuse.android.util.transfer.AmuseUploaderBuilder

import javax.inject.Provider
import javax.inject.Singleton

import org.reduxkotlin.TypedStore

/**
 * Declared as an object, so the module holds no state of its own and only supplies bindings. Each
 * return type may be bound only once in the graph, so adding a second provider for an existing
 * type makes Dagger fail at compile time with a duplicate binding.
 */
@Module
object CacheModule {

    /**
     * Singleton scope means the Room builder runs only once per component. Every DAO provider
     * below receives this same instance, so all DAOs share one connection pool and one
     * invalidation tracker.
     */
    @Singleton
    @Provides
    fun providesRoomDatabase(app: AmuseApp): AmuseDatabase {
        // Creates the database file "amuse-db" from the application context. Room chains the
        // listed migrations to move a stored schema up one version at a time. For example, opening
        // a version 6233 file against a 6235 schema runs MIGRATION_6233_6234 and then
        // MIGRATION_6234_6235. Versions in the range 1..6223 go to the
        // fallbackToDestructiveMigrationFromTo extension, and that range ends just below the first
        // explicit migration start of 6224. enableMultiInstanceInvalidation lets a write made
        // through another instance of this database notify observers here. allowMainThreadQueries
        // turns off Room's main-thread check, so DAO calls made from the UI thread run and block
        // it instead of throwing.
        return Room.databaseBuilder(
            app, AmuseDatabase::class.java, "amuse-db"
        )
            .fallbackToDestructiveMigrationFromTo(1..6223)
            .addMigrations(
                MIGRATION_6224_6225,
                MIGRATION_6225_6226,
                MIGRATION_6226_6227,
                MIGRATION_6227_6228,
                MIGRATION_6228_6229,
                MIGRATION_6229_6230,
                MIGRATION_6230_6231,
                MIGRATION_6231_6232,
                MIGRATION_6233_6234,
                MIGRATION_6234_6235
            )
            .enableMultiInstanceInvalidation()
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Gives ArtistRepository three DAOs and the redux store together, so it can read cached artist
     * data and push results through DispatchWrapper or ActionBusMiddleware. The arguments are
     * passed in the same order as the parameters are declared.
     */
    @Singleton
    @Provides
    fun providesArtistRepository(
        apiService: ApiService,
        artistDao: ArtistDao,
        teamMembersDao: TeamMembersDao,
        aboutLinksDataDao: AboutLinksDataDao,
        preferenceRepository: PreferenceRepository,
        validationManager: ValidationManager,
        dispatchWrapper: DispatchWrapper,
        actionBusMiddlware: ActionBusMiddleware,
        store: TypedStore<AppState, Any>
    ): ArtistRepository {
        return ArtistRepository(
            apiService,
            artistDao,
            teamMembersDao,
            aboutLinksDataDao,
            preferenceRepository,
            validationManager,
            dispatchWrapper,
            actionBusMiddlware,
            store
        )
    }

    /**
     * Each DAO provider only delegates to the shared database. The singleton scope caches the
     * returned DAO, so every consumer receives the same DAO object.
     */
    @Singleton
    @Provides
    fun providesStoreDao(amuseDatabase: AmuseDatabase): StoreDao {
        return amuseDatabase.storeDao()
    }

    @Singleton
    @Provides
    fun providesUserDao(amuseDatabase: AmuseDatabase): UserDao {
        return amuseDatabase.userDao()
    }

    @Singleton
    @Provides
    fun providesSplitsDao(amuseDatabase: AmuseDatabase): SplitsDao {
        return amuseDatabase.splitsDao()
    }

    @Singleton
    @Provides
    fun providesTeamMembersDao(amuseDatabase: AmuseDatabase): TeamMembersDao {
        return amuseDatabase.teamMembersDao()
    }

    @Singleton
    @Provides
    fun providesAboutLinksDataDao(amuseDatabase: AmuseDatabase): AboutLinksDataDao {
        return amuseDatabase.aboutLinksDataDao()
    }

    /**
     * The accessor is tracksDao() while the bound type is TrackDao. Only the return type matters
     * for injection.
     */
    @Singleton
    @Provides
    fun providesTrackDao(amuseDatabase: AmuseDatabase): TrackDao {
        return amuseDatabase.tracksDao()
    }

    @Singleton
    @Provides
    fun providesReleaseDao(amuseDatabase: AmuseDatabase): ReleaseDao {
        return amuseDatabase.releaseDao()
    }

    /**
     * Binds TrackSplitsDao through releaseSplitDao(). TrackRepository consumes it as its splits
     * DAO. It is a separate type from SplitsDao, which goes to UserAndAccountRepository.
     */
    @Singleton
    @Provides
    fun providesReleaseSplitsDao(amuseDatabase: AmuseDatabase): TrackSplitsDao {
        return amuseDatabase.releaseSplitDao()
    }

    @Singleton
    @Provides
    fun providesPreferencesDao(amuseDatabase: AmuseDatabase): PreferenceDao {
        return amuseDatabase.preferencesDao()
    }

    @Singleton
    @Provides
    fun providesArtistDao(amuseDatabase: AmuseDatabase): ArtistDao {
        return amuseDatabase.artistDao()
    }

    /**
     * Binds SettingsDao through refreshDao(). ReleaseRepository is the only consumer in this
     * module.
     */
    @Singleton
    @Provides
    fun providesRefreshDao(amuseDatabase: AmuseDatabase): SettingsDao {
        return amuseDatabase.refreshDao()
    }

    /**
     * UserAndAccountRepository receives the whole database as well as three of its DAOs. The
     * constructor call moves dispatchWrapper from its place in the parameter list to the last
     * argument. Because every argument has a different type, a wrong reorder fails to compile
     * instead of silently swapping values.
     */
    @Singleton
    @Provides
    fun providesUserRepository(
        apiService: ApiService,
        userDao: UserDao,
        userSessionDao: UserSessionDao,
        userSplitsDao: SplitsDao,
        amuseDatabase: AmuseDatabase,
        preferenceHelper: PreferenceHelper,
        actionBusMiddleware: ActionBusMiddleware,
        dispatchWrapper: DispatchWrapper,
        firebaseAnalytics: FirebaseAnalytics,
        googleSignInClient: GoogleSignInClient,
    ): UserAndAccountRepository {
        return UserAndAccountRepository(
            apiService,
            userDao,
            userSessionDao,
            userSplitsDao,
            amuseDatabase,
            preferenceHelper,
            actionBusMiddleware,
            firebaseAnalytics,
            googleSignInClient,
            dispatchWrapper
        )
    }

    /**
     * The parameter name differs, but this is the same singleton ActionBusMiddleware that every
     * other repository here receives.
     */
    @Singleton
    @Provides
    fun provideActionCollectorRepository(
        apiHookMiddleware: ActionBusMiddleware,
    ): ActionCollectorRepository {
        return ActionCollectorRepository(apiHookMiddleware)
    }

    /**
     * Needs only the network service and no local DAO, so nothing in this repository touches the
     * database.
     */
    @Singleton
    @Provides
    fun providesSpotifyArtistRepository(
        apiService: ApiService,
    ): SpotifyArtistRepository {
        return SpotifyArtistRepository(apiService)
    }

    /**
     * RelatedUserDao is consumed only by providesRelatedUserRepository, where the parameter is
     * named userDao. It is still a different type from UserDao.
     */
    @Singleton
    @Provides
    fun providesRelatedUserDao(amuseDatabase: AmuseDatabase): RelatedUserDao {
        return amuseDatabase.relatedUserDao()
    }

    @Singleton
    @Provides
    fun providesLanguagesDao(amuseDatabase: AmuseDatabase): LanguageDao {
        return amuseDatabase.languageDao()
    }

    @Singleton
    @Provides
    fun providesGenreDao(amuseDatabase: AmuseDatabase): GenreDao {
        return amuseDatabase.genreDao()
    }

    @Singleton
    @Provides
    fun providesCountryDao(amuseDatabase: AmuseDatabase): CountryDao {
        return amuseDatabase.countryDao()
    }

    /**
     * StoresRepository gets both the DTO mapper and the entity mapper. This lets it convert
     * network store models and cached store rows, with StoreDao in between. Its
     * PreferenceRepository is the single instance built by providesPreferencesRepository.
     */
    @Singleton
    @Provides
    fun provideStoresRepository(
        apiService: ApiService,
        preferenceRepository: PreferenceRepository,
        dtoMapper: StoreDtoMapper,
        storeDao: StoreDao,
        entityMapper: StoreEntityMapper,
        dispatchWrapper: DispatchWrapper,
    ): StoresRepository {
        return StoresRepository(
            apiService, preferenceRepository, dtoMapper, storeDao, entityMapper
        )
    }

    /**
     * The constructor takes countryDao before countryEntityMapper and actionBusMiddleware before
     * firebaseVariables. This is the reverse of how the provider declares them, so keep the
     * argument list in constructor order when editing.
     */
    @Singleton
    @Provides
    fun provideCountriesRepository(
        apiService: ApiService,
        countryDtoMapper: CountryDtoMapper,
        countryEntityMapper: CountryEntityMapper,
        countryDao: CountryDao,
        dispatchWrapper: DispatchWrapper,
        firebaseVariables: FirebaseVariables,
        actionBusMiddleware: ActionBusMiddleware
    ): CountryRepository {
        return CountryRepository(
            apiService,
            countryDtoMapper,
            countryDao,
            countryEntityMapper,
            dispatchWrapper,
            actionBusMiddleware,
            firebaseVariables
        )
    }

    /**
     * Pairs RelatedUserDao with its entity mapper, and pairs both with the shared
     * PreferenceRepository, which ArtistRepository and StoresRepository also receive.
     */
    @Singleton
    @Provides
    fun providesRelatedUserRepository(
        apiService: ApiService,
        userDao: RelatedUserDao,
        userEntityMapper: RelatedUserEntityMapper,
        preferenceRepository: PreferenceRepository,
    ): RelatedUserRepository {
        return RelatedUserRepository(
            apiService,
            userDao,
            userEntityMapper,
            preferenceRepository
        )
    }

    /**
     * Genres and languages each follow the same plain pattern: an ApiService and a single DAO,
     * with no redux or middleware dependencies.
     */
    @Singleton
    @Provides
    fun providesGenresRepository(apiService: ApiService, genreDao: GenreDao): GenresRepository {
        return GenresRepository(apiService, genreDao)
    }

    @Singleton
    @Provides
    fun providesLanguageRepository(
        apiService: ApiService, languageDao: LanguageDao
    ): LanguageRepository {
        return LanguageRepository(apiService, languageDao)
    }

    /**
     * The constructor order is api, DAO, splits DAO, middleware, dispatch, store, which differs
     * from the parameter order. The singleton TrackSplitsDao from providesReleaseSplitsDao is
     * passed as the splits DAO.
     */
    @Singleton
    @Provides
    fun providesTrackRepository(
        apiService: ApiService,
        trackDao: TrackDao,
        splitsDao: TrackSplitsDao,
        store: TypedStore<AppState, Any>,
        dispatchWrapper: DispatchWrapper,
        actionBusMiddleware: ActionBusMiddleware
    ): TrackRepository {
        return TrackRepository(apiService, trackDao, splitsDao, actionBusMiddleware, dispatchWrapper, store)
    }

    /**
     * PreferenceRepository is built only from PreferenceDao. It is then shared by
     * ArtistRepository, StoresRepository and RelatedUserRepository, so they all see one preference
     * store.
     */
    @Singleton
    @Provides
    fun providesPreferencesRepository(
        preferenceDao: PreferenceDao
    ): PreferenceRepository {
        return PreferenceRepository(preferenceDao)
    }

    /**
     * ReleaseRepository receives ReleaseDao together with SettingsDao. The middleware, dispatch
     * and store come in the same trailing order as in TrackRepository.
     */
    @Singleton
    @Provides
    fun providesReleaseRepository(
        apiService: ApiService,
        releaseDao: ReleaseDao,
        settingsDao: SettingsDao,
        store: TypedStore<AppState, Any>,
        dispatchWrapper: DispatchWrapper,
        actionBusMiddleware: ActionBusMiddleware
    ): ReleaseRepository {
        return ReleaseRepository(
            apiService,
            releaseDao, settingsDao, actionBusMiddleware, dispatchWrapper, store
        )
    }

    /**
     * Only wraps AppAnalytics with the action bus, and has no DAO or ApiService.
     */
    @Singleton
    @Provides
    fun providesAnalyticsRepository(analytics: AppAnalytics, actionBusMiddlware: ActionBusMiddleware): AnalyticsRepository {
        return AnalyticsRepository(analytics, actionBusMiddlware)
    }

    /**
     * The method name says auth, but the bound type is UserSessionDao. UserAndAccountRepository,
     * UserSessionRepository and SplashRepository all receive this one instance.
     */
    @Singleton
    @Provides
    fun providesAuthDao(amuseDatabase: AmuseDatabase): UserSessionDao {
        return amuseDatabase.userSessionDao()
    }

    /**
     * The insight DAO providers below are exposed to the graph only. None of the repository
     * providers in this module take them as a parameter.
     */
    @Singleton
    @Provides
    fun providesInsightMonthlyDao(amuseDatabase: AmuseDatabase): InsightMonthlyDao {
        return amuseDatabase.insightMonthlyDao()
    }

    @Singleton
    @Provides
    fun providesInsightCountryDao(amuseDatabase: AmuseDatabase): InsightCountryDao {
        return amuseDatabase.insightCountryDao()
    }

    @Singleton
    @Provides
    fun providesInsightStoresDao(amuseDatabase: AmuseDatabase): InsightStoresDao {
        return amuseDatabase.insightStoresDao()
    }

    @Singleton
    @Provides
    fun providesInsightPlaylistDao(amuseDatabase: AmuseDatabase): InsightPlaylistDao {
        return amuseDatabase.insightPlaylistDao()
    }

    @Singleton
    @Provides
    fun providesInsightDailyDao(amuseDatabase: AmuseDatabase): InsightDailyDao {
        return amuseDatabase.insightDailyDao()
    }

    @Singleton
    @Provides
    fun providesInsightSettingsDao(amuseDatabase: AmuseDatabase): InsightSettingsDao {
        return amuseDatabase.insightSettingsDao()
    }

    @Singleton
    @Provides
    fun providesInsightDataFreshnessDao(amuseDatabase: AmuseDatabase): InsightDataFreshnessDao {
        return amuseDatabase.insightDataFreshnessDao()
    }

    @Singleton
    @Provides
    fun providesInsightReleaseStoreStatsDao(amuseDatabase: AmuseDatabase): InsightReleaseStoreStatsDao {
        return amuseDatabase.insightReleaseStoreStatsDao()
    }

    @Singleton
    @Provides
    fun providesInsightTrackStoreStatsDao(amuseDatabase: AmuseDatabase): InsightTrackStoreStatsDao {
        return amuseDatabase.insightTrackStoreStatsDao()
    }

    /**
     * UserSessionRepository shares the same UserSessionDao, UserDao and database singletons as
     * UserAndAccountRepository, so both work on one set of session and user tables. It receives
     * the context as Application, while the database provider receives it as AmuseApp.
     */
    @Singleton
    @Provides
    fun providesAuthRepository(
        application: Application,
        userSessionDao: UserSessionDao,
        userDao: UserDao,
        dispatchWrapper: DispatchWrapper,
        store: TypedStore<AppState, Any>,
        amuseDatabase: AmuseDatabase,
        googleSignInClient: GoogleSignInClient,
        appAnalytics: AppAnalytics
    ): UserSessionRepository {
        return UserSessionRepository(
            application,
            userSessionDao, userDao, dispatchWrapper, store, amuseDatabase, googleSignInClient, appAnalytics
        )
    }

    @Singleton
    @Provides
    fun providesSubscriptionDao(amuseDatabase: AmuseDatabase): SubscriptionDao {
        return amuseDatabase.subscriptionDao()
    }

    /**
     * The store moves to the second argument of HyperwalletRepository, ahead of the middleware and
     * dispatch wrapper. This differs from the declared parameter order.
     */
    @Singleton
    @Provides
    fun providesHyperwalletRepository(
        apiService: ApiService,
        actionBusMiddlware: ActionBusMiddleware,
        dispatchWrapper: DispatchWrapper,
        firebaseVariables: FirebaseVariables,
        store: TypedStore<AppState, Any>
    ): HyperwalletRepository {
        return HyperwalletRepository(
            apiService,
            store,
            actionBusMiddlware,
            dispatchWrapper,
            firebaseVariables
        )
    }

    /**
     * WalletRepository takes the same arguments as HyperwalletRepository plus WalletDao, which is
     * inserted before firebaseVariables. Its provider appears later in the file, which Dagger
     * allows.
     */
    @Singleton
    @Provides
    fun providesWalletRepository(
        apiService: ApiService,
        actionBusMiddlware: ActionBusMiddleware,
        dispatchWrapper: DispatchWrapper,
        walletDao: WalletDao,
        firebaseVariables: FirebaseVariables,
        store: TypedStore<AppState, Any>
    ): WalletRepository {
        return WalletRepository(
            apiService,
            store,
            actionBusMiddlware,
            dispatchWrapper,
            walletDao,
            firebaseVariables
        )
    }

    @Singleton
    @Provides
    fun providesWalletDao(amuseDatabase: AmuseDatabase): WalletDao {
        return amuseDatabase.walletDao()
    }


    /**
     * Combines the Google Play billing helper with SubscriptionDao and ApiService. Arguments are
     * passed in declaration order, and the ActionBusMiddleware is received under the name
     * apiHookMiddleware.
     */
    @Singleton
    @Provides
    fun providesSubscriptionPlanRepository(
        apiService: ApiService,
        googlePlayBillingHelper: GooglePlayBillingHelper,
        subscriptionDao: SubscriptionDao,
        dispatchWrapper: DispatchWrapper,
        apiHookMiddleware: ActionBusMiddleware
    ): SubscriptionPlanRepository {
        return SubscriptionPlanRepository(
            apiService,
            googlePlayBillingHelper,
            subscriptionDao,
            dispatchWrapper,
            apiHookMiddleware
        )
    }

    /**
     * Takes a Provider<ReleaseDateCalculator> instead of a calculator instance. The repository can
     * therefore obtain a calculator through get() only when it needs one. Each get() returns
     * whatever the calculator's own binding scope yields.
     */
    @Singleton
    @Provides
    fun providedReleaseBuilderRepository(
        actionBusMiddleware: ActionBusMiddleware,
        dateCalculator: Provider<ReleaseDateCalculator>,
        dispatchWrapper: DispatchWrapper
    ): ReleaseBuilderRepository {
        return ReleaseBuilderRepository(actionBusMiddleware, dateCalculator, dispatchWrapper)
    }

    /**
     * Unlike the builder repository, EditReleaseRepository receives ReleaseDateCalculator
     * directly, so one calculator is resolved when this singleton is built. actionBusMiddleware is
     * passed before dispatchWrapper, the reverse of their parameter order.
     */
    @Singleton
    @Provides
    fun providedEditReleaseRepository(
        apiService: ApiService,
        dateCalculator: ReleaseDateCalculator,
        releaseDao: ReleaseDao,
        validationManager: ValidationManager,
        amuseUploaderBuilder: AmuseUploaderBuilder,
        dispatchWrapper: DispatchWrapper,
        actionBusMiddleware: ActionBusMiddleware
    ): EditReleaseRepository {
        return EditReleaseRepository(
            apiService,
            dateCalculator,
            releaseDao,
            validationManager,
            amuseUploaderBuilder,
            actionBusMiddleware,
            dispatchWrapper
        )
    }

/**
 * ContributorBuilderRepository takes its dependencies almost in reverse: middleware, dispatch,
 * validation, api, store. Keep this order if the constructor is touched.
 */
@Singleton
    @Provides
    fun providedContributorBuilderRepository(
        apiService: ApiService,
        validationManager: ValidationManager,
        dispatchWrapper: DispatchWrapper,
        actionBusMiddleware: ActionBusMiddleware,
        store: TypedStore<AppState, Any>
    ): ContributorBuilderRepository {
        return ContributorBuilderRepository(
            actionBusMiddleware,
            dispatchWrapper,
            validationManager,
            apiService,
            store
        )
    }

    /**
     * SplashRepository reads UserSessionDao directly instead of going through
     * UserSessionRepository, alongside FirebaseVariables and DispatchWrapper.
     */
    @Singleton
    @Provides
    fun provideSplashRepository(
        firebaseVariables: FirebaseVariables,
        dispatchWrapper: DispatchWrapper,
        userSessionDao: UserSessionDao
    ): SplashRepository {
        return SplashRepository(
            firebaseVariables,
            dispatchWrapper,
            userSessionDao
        )
    }

    /**
     * Both draft DAOs are consumed only by provideReleaseDraftRepository.
     */
    @Singleton
    @Provides
    fun provideTrackDataDraftDao(amuseDatabase: AmuseDatabase): TrackDataDraftDao {
        return amuseDatabase.trackDraftDao()
    }

    @Singleton
    @Provides
    fun provideReleaseDataDraftDao(amuseDatabase: AmuseDatabase): ReleaseDataDraftDao {
        return amuseDatabase.releaseDraftDao()
    }

    /**
     * ReleaseDraftRepository is purely local. It combines the release and track draft DAOs with no
     * ApiService, store or middleware.
     */
    @Singleton
    @Provides
    fun provideReleaseDraftRepository(
        releaseDataDraftDao: ReleaseDataDraftDao,
        trackDataDraftDao: TrackDataDraftDao
    ): ReleaseDraftRepository {
        return ReleaseDraftRepository(
            releaseDataDraftDao,
            trackDataDraftDao,
        )
    }

}
