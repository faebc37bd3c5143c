/*
 * Builds the data layer's object graph for Dagger: one Room database, the DAOs taken from it, the
 * mappers, and repositories that combine the network ApiService with a DAO and a mapper. The
 * database is created from the Application handed to the module's constructor. Every DAO provider
 * receives that same database instance, so all DAOs read from one database. Mappers that depend on
 * other mappers receive them as provider parameters, so Dagger resolves each chain no matter where
 * its providers are declared. Repositories sit at the end of the graph, and every provider except
 * the release splits DAO is a scoped singleton.
 */
package io.amuse.android.core.di.module

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.GenreRepository
import io.amuse.android.core.repository.LanguageRepository
import io.amuse.android.core.repository.PreferenceRepository
import io.amuse.android.core.repository.RelatedUserRepository
import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.ReleaseSplitsRepository
import io.amuse.android.core.repository.SplitsRepository
import io.amuse.android.core.repository.SpotifyArtistRepository
import io.amuse.android.core.repository.StoreRepository
import io.amuse.android.core.repository.TeamRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.AmuseDatabase
import io.amuse.android.core.repository.room.dao.ArtistDao
import io.amuse.android.core.repository.room.dao.GenreDao
import io.amuse.android.core.repository.room.dao.InvitationDao
import io.amuse.android.core.repository.room.dao.LanguageDao
import io.amuse.android.core.repository.room.dao.PreferenceDao
import io.amuse.android.core.repository.room.dao.RelatedUserDao
import io.amuse.android.core.repository.room.dao.ReleaseDao
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao
import io.amuse.android.core.repository.room.dao.RoleDao
import io.amuse.android.core.repository.room.dao.SplitsDao
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao
import io.amuse.android.core.repository.room.dao.StoreDao
import io.amuse.android.core.repository.room.dao.StreamsDao
import io.amuse.android.core.repository.room.dao.TrackDao
import io.amuse.android.core.repository.room.dao.TrackStreamsDao
import io.amuse.android.core.repository.room.dao.UserDao
import io.amuse.android.core.repository.room.mapper.ArtistMapper
import io.amuse.android.core.repository.room.mapper.CountriesStreamsSummaryMapper
import io.amuse.android.core.repository.room.mapper.CountryStreamsSummaryMapper
import io.amuse.android.core.repository.room.mapper.DateStreamsMapper
import io.amuse.android.core.repository.room.mapper.GenreMapper
import io.amuse.android.core.repository.room.mapper.InvitationMapper
import io.amuse.android.core.repository.room.mapper.LanguageMapper
import io.amuse.android.core.repository.room.mapper.RBSplitsModelMapper
import io.amuse.android.core.repository.room.mapper.RelatedUserMapper
import io.amuse.android.core.repository.room.mapper.ReleaseMapper
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsInviteMapper
import io.amuse.android.core.repository.room.mapper.ReleaseSplitsMapper
import io.amuse.android.core.repository.room.mapper.RoleMapper
import io.amuse.android.core.repository.room.mapper.SplitsMapper
import io.amuse.android.core.repository.room.mapper.SpotifyArtistMapper
import io.amuse.android.core.repository.room.mapper.StoreMapper
import io.amuse.android.core.repository.room.mapper.StreamsMapper
import io.amuse.android.core.repository.room.mapper.StreamsOverviewMapper
import io.amuse.android.core.repository.room.mapper.StreamsSummaryMapper
import io.amuse.android.core.repository.room.mapper.StreamsSummaryProviderMapper
import io.amuse.android.core.repository.room.mapper.TrackMapper
import io.amuse.android.core.repository.room.mapper.TrackStreamsOverviewMapper
import io.amuse.android.core.repository.room.mapper.TracksStreamsSummaryMapper
import io.amuse.android.core.repository.room.mapper.UserMapper

import javax.inject.Singleton

/**
 * Because the constructor takes an Application, Dagger cannot create this module by itself. The
 * component must be given an instance when it is built, and that Application is the context the
 * database is built with.
 */
@Module
class RoomModule(private val application: Application) {

    @Singleton
    @Provides
    fun providesRoomDatabase(): AmuseDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a matching migration, so cached rows are lost instead of the
        // database failing to open. allowMainThreadQueries turns off Room's check that throws when
        // a query runs on the main thread, so DAO calls from UI code run synchronously.
        return Room.databaseBuilder(application, AmuseDatabase::class.java, "amuse-db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Each DAO provider below only forwards to the matching accessor on the singleton database.
     * The scope keeps one DAO object per component.
     */
    @Singleton
    @Provides
    fun providesGenreDao(amuseDatabase: AmuseDatabase): GenreDao {
        return amuseDatabase.genreDao()
    }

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
    fun providesArtistDao(amuseDatabase: AmuseDatabase): ArtistDao {
        return amuseDatabase.artistDao()
    }

    @Singleton
    @Provides
    fun providesSpotifyArtistDao(amuseDatabase: AmuseDatabase): SpotifyArtistDao {
        return amuseDatabase.spotifyArtistDao()
    }

    @Singleton
    @Provides
    fun providedRelatedUserDao(amuseDatabase: AmuseDatabase): RelatedUserDao {
        return amuseDatabase.relatedUserDao()
    }

    /**
     * This binds RoleDao. Dagger matches bindings by return type, so the method name has no effect
     * on injection; TeamRepository receives this instance.
     */
    @Singleton
    @Provides
    fun providedTeamMemberDao(amuseDatabase: AmuseDatabase): RoleDao {
        return amuseDatabase.roleDao()
    }

    @Singleton
    @Provides
    fun providedInvitationDao(amuseDatabase: AmuseDatabase): InvitationDao {
        return amuseDatabase.invitationDao()
    }


    @Singleton
    @Provides
    fun providedReleaseDao(amuseDatabase: AmuseDatabase): ReleaseDao {
        return amuseDatabase.releaseDao()
    }

    @Singleton
    @Provides
    fun providedStreamsDao(amuseDatabase: AmuseDatabase): StreamsDao {
        return amuseDatabase.streamsDao()
    }

    @Singleton
    @Provides
    fun providedTrackStreamsDao(amuseDatabase: AmuseDatabase): TrackStreamsDao {
        return amuseDatabase.trackStreamsDao()
    }

    @Singleton
    @Provides
    fun providesSplitsDao(amuseDatabase: AmuseDatabase): SplitsDao {
        return amuseDatabase.splitsDao()
    }

    @Provides
    fun providesReleaseSplitsDao(amuseDatabase: AmuseDatabase): ReleaseSplitsDao {
        return amuseDatabase.releaseSplitDao()
    }

    @Singleton
    @Provides
    fun providesPreferencesDao(amuseDatabase: AmuseDatabase): PreferenceDao {
        return amuseDatabase.preferencesDao()
    }

    @Singleton
    @Provides
    fun providesTrackDao(amuseDatabase: AmuseDatabase): TrackDao {
        return amuseDatabase.tracksDao()
    }

    @Singleton
    @Provides
    fun providesLanguagekDao(amuseDatabase: AmuseDatabase): LanguageDao {
        return amuseDatabase.languageDao()
    }

    /** Mappers */
    @Singleton
    @Provides
    fun providesStoreMapper(): StoreMapper {
        // This mapper takes no arguments. As a singleton it is created on first request and then
        // shared by every consumer of the type.
        return StoreMapper()
    }

    @Singleton
    @Provides
    fun providersGenreMapper(): GenreMapper {
        // The GenreMapper singleton is injected into GenreRepository. TrackMapper and
        // ReleaseMapper below construct their own GenreMapper objects instead of taking this one.
        return GenreMapper()
    }

    @Singleton
    @Provides
    fun providesUserMapper(): UserMapper {
        return UserMapper()
    }

    @Provides
    @Singleton
    fun providesRelatedUserMapper(): RelatedUserMapper {
        return RelatedUserMapper()
    }

    @Singleton
    @Provides
    fun providesSpotifyArtistMapper(): SpotifyArtistMapper =
        SpotifyArtistMapper()


    @Singleton
    @Provides
    fun providesRBSplitsMapper(): RBSplitsModelMapper {
        return RBSplitsModelMapper()
    }

    @Singleton
    @Provides
    fun providesRoleMapper(): RoleMapper {
        return RoleMapper()
    }

    @Singleton
    @Provides
    fun providesInvitationMapper(): InvitationMapper {
        return InvitationMapper()
    }

    @Singleton
    @Provides
    fun providesArtistMapper(): ArtistMapper {
        return ArtistMapper()
    }

    @Singleton
    @Provides
    fun providesTrackMapper(): TrackMapper {
        // Builds a new GenreMapper inline, so this TrackMapper singleton does not use the
        // GenreMapper binding above.
        return TrackMapper(GenreMapper())
    }

    @Singleton
    @Provides
    fun providesReleaseMapper(): ReleaseMapper {
        // One GenreMapper is created and passed both to ReleaseMapper and to a new TrackMapper, so
        // both use the same GenreMapper object. That TrackMapper is a separate object from the
        // TrackMapper singleton injected into ReleaseRepository.
        val genreMapper = GenreMapper()
        return ReleaseMapper(
            genreMapper,
            TrackMapper(genreMapper)
        )
    }

    @Singleton
    @Provides
    fun providesLanguageMapper(): LanguageMapper {
        return LanguageMapper()
    }

    /** Streams mappers */
    @Singleton
    @Provides
    fun providesCountriesStreamsSummaryMapper(countryStreamsSummaryMapper: CountryStreamsSummaryMapper): CountriesStreamsSummaryMapper {
        // Dagger supplies the CountryStreamsSummaryMapper singleton from the provider that
        // follows. Declaring it later is fine because Dagger resolves dependencies from the graph,
        // not from source order.
        return CountriesStreamsSummaryMapper(countryStreamsSummaryMapper)
    }

    @Singleton
    @Provides
    fun providesCountryStreamsSummaryMapper(): CountryStreamsSummaryMapper {
        return CountryStreamsSummaryMapper()
    }

    @Singleton
    @Provides
    fun providesDateStreamsMapper(streamsMapper: StreamsMapper): DateStreamsMapper {
        // Wraps the singleton StreamsMapper, so the date-based mapping shares that StreamsMapper
        // instance with any other consumer of it.
        return DateStreamsMapper(streamsMapper)
    }

    @Singleton
    @Provides
    fun providesStreamsMapper(): StreamsMapper {
        return StreamsMapper()
    }

    @Singleton
    @Provides
    fun providesStreamsOverviewMapper(
        streamsSummaryMapper: StreamsSummaryMapper,
        dateStreamsMapper: DateStreamsMapper,
        tracksStreamsSummaryMapper: TracksStreamsSummaryMapper,
        countriesStreamsSummaryMapper: CountriesStreamsSummaryMapper
    ): StreamsOverviewMapper {
        // Combines four sub-mappers. StreamsSummaryMapper and TracksStreamsSummaryMapper both
        // receive the single StreamsSummaryProviderMapper, so one provider mapper serves the whole
        // streams graph.
        return StreamsOverviewMapper(
            streamsSummaryMapper,
            dateStreamsMapper,
            tracksStreamsSummaryMapper,
            countriesStreamsSummaryMapper
        )
    }

    @Singleton
    @Provides
    fun providesStreamsSummaryMapper(streamsSummaryProviderMapper: StreamsSummaryProviderMapper): StreamsSummaryMapper {
        return StreamsSummaryMapper(streamsSummaryProviderMapper)
    }

    @Singleton
    @Provides
    fun providesStreamsSummaryProviderMapper(): StreamsSummaryProviderMapper {
        return StreamsSummaryProviderMapper()
    }

    @Singleton
    @Provides
    fun providesTracksStreamsSummaryMapper(streamsSummaryProviderMapper: StreamsSummaryProviderMapper): TracksStreamsSummaryMapper {
        return TracksStreamsSummaryMapper(streamsSummaryProviderMapper)
    }

    @Singleton
    @Provides
    fun providesTrackStreamsOverviewMapper(
        streamsSummaryMapper: StreamsSummaryMapper,
        dateStreamsMapper: DateStreamsMapper,
        tracksStreamsSummaryMapper: TracksStreamsSummaryMapper,
        countriesStreamsSummaryMapper: CountriesStreamsSummaryMapper
    ): TrackStreamsOverviewMapper {
        // Receives the same four singleton instances, in the same positional order, as
        // StreamsOverviewMapper, so the two overview mappers share every sub-mapper.
        return TrackStreamsOverviewMapper(
            streamsSummaryMapper,
            dateStreamsMapper,
            tracksStreamsSummaryMapper,
            countriesStreamsSummaryMapper
        )
    }

    /** Splits mappers */
    @Singleton
    @Provides
    fun providesSplitsMapper(): SplitsMapper {
        return SplitsMapper()
    }

    @Singleton
    @Provides
    fun providesReleaseSplitsInviteMapper(): ReleaseSplitsInviteMapper {
        return ReleaseSplitsInviteMapper()
    }

    @Singleton
    @Provides
    fun providesReleaseSplitsMapper(releaseSplitsInviteMapper: ReleaseSplitsInviteMapper): ReleaseSplitsMapper {
        // ReleaseSplitsMapper wraps the singleton ReleaseSplitsInviteMapper. SplitsMapper has no
        // dependencies and is not part of this chain.
        return ReleaseSplitsMapper(releaseSplitsInviteMapper)
    }

    /** Repository */
    @Singleton
    @Provides
    fun providesStoreRepository(
        apiService: ApiService,
        storeDao: StoreDao,
        storeMapper: StoreMapper
    ):
            StoreRepository {
        // ApiService and PreferenceHelper have no provider in this module, so the component must
        // include another module that binds them. Otherwise the graph does not compile.
        return StoreRepository(apiService, storeDao, storeMapper)
    }

    @Singleton
    @Provides
    fun providesGenreRepository(
        apiService: ApiService,
        genreDao: GenreDao,
        genreMapper: GenreMapper
    ): GenreRepository {
        return GenreRepository(
            apiService,
            genreDao,
            genreMapper
        )
    }

    @Singleton
    @Provides
    fun providesUserRepository(
        apiService: ApiService,
        userDao: UserDao,
        userMapper: UserMapper,
        preferences: PreferenceHelper,
        database: AmuseDatabase
    ): UserRepository {
        // Arguments are passed by position, and the order differs from the parameter list above:
        // database goes fourth and preferences fifth. Keep this order when editing. This
        // repository receives the whole AmuseDatabase in addition to UserDao.
        return UserRepository(
            apiService,
            userDao,
            userMapper,
            database,
            preferences
        )
    }

    @Singleton
    @Provides
    fun providesRelatedUserRepository(
        apiService: ApiService,
        userDao: RelatedUserDao,
        userMapper: RelatedUserMapper,
        preferenceHelper: PreferenceHelper,
    ): RelatedUserRepository {
        // The parameter named userDao holds the RelatedUserDao, and userMapper holds the
        // RelatedUserMapper. Dagger binds them by type, not by name.
        return RelatedUserRepository(
            apiService,
            userDao,
            userMapper,
            preferenceHelper
        )
    }

    @Singleton
    @Provides
    fun providesSpotifyArtistRepository(
        apiService: ApiService,
        spotifyArtistDao: SpotifyArtistDao,
        spotifyArtistMapper: SpotifyArtistMapper
    ): SpotifyArtistRepository {
        return SpotifyArtistRepository(
            apiService,
            spotifyArtistDao,
            spotifyArtistMapper
        )
    }

    @Singleton
    @Provides
    fun providesArtistRepository(
        apiService: ApiService,
        artistDao: ArtistDao,
        artistMapper: ArtistMapper,
        preferenceHelper: PreferenceHelper
    ): ArtistRepository {
        return ArtistRepository(apiService, artistDao, artistMapper, preferenceHelper)
    }

    @Singleton
    @Provides
    fun providesTeamRepository(
        apiService: ApiService,
        preferenceHelper: PreferenceHelper,
        roleDao: RoleDao,
        roleMapper: RoleMapper,
        invitationDao: InvitationDao,
        invitationMapper: InvitationMapper
    ): TeamRepository {
        // Team data uses two DAO and mapper pairs, one for roles and one for invitations, plus
        // PreferenceHelper. The arguments are positional and follow the order written here.
        return TeamRepository(
            apiService,
            preferenceHelper,
            roleDao,
            roleMapper,
            invitationDao,
            invitationMapper
        )
    }

    @Singleton
    @Provides
    fun providesReleaseRepository(
        preferenceHelper: PreferenceHelper,
        apiService: ApiService,
        releaseDao: ReleaseDao,
        trackDao: TrackDao,
        releaseMapper: ReleaseMapper,
        trackMapper: TrackMapper
    ): ReleaseRepository {
        // Takes two DAO and mapper pairs, one for releases and one for tracks. preferenceHelper
        // goes first here, whereas the other repositories in this module start with ApiService
        // when they take one.
        return ReleaseRepository(
            preferenceHelper,
            apiService,
            releaseDao,
            trackDao,
            releaseMapper,
            trackMapper
        )
    }

    @Singleton
    @Provides
    fun providesSplitsRepository(
        apiService: ApiService,
        splitsDao: SplitsDao,
        splitsMapper: SplitsMapper
    ): SplitsRepository {
        return SplitsRepository(apiService, splitsDao, splitsMapper)
    }

    @Singleton
    @Provides
    fun providesReleaseSplitsRepository(
        apiService: ApiService,
        releaseSplitsDao: ReleaseSplitsDao,
        releaseSplitsMapper: ReleaseSplitsMapper
    ): ReleaseSplitsRepository {
        return ReleaseSplitsRepository(apiService, releaseSplitsDao, releaseSplitsMapper)
    }

    @Provides
    @Singleton
    fun providesPreferencesRepository(
        preferenceDao: PreferenceDao,
        preferenceHelper: PreferenceHelper
    ): PreferenceRepository {
        // This is the only repository here without ApiService. It is built from the preference DAO
        // and PreferenceHelper alone.
        return PreferenceRepository(preferenceDao, preferenceHelper)
    }

    @Provides
    @Singleton
    fun providesLanguageRepository(
        apiService: ApiService,
        languageDao: LanguageDao,
        mapper: LanguageMapper
    ): LanguageRepository {
        // Follows the same ApiService, DAO and mapper pattern as the store, genre and splits
        // repositories.
        return LanguageRepository(
            apiService,
            languageDao,
            mapper
        )
    }

}
