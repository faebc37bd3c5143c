/*
 * Declares the app's Room database: the entity tables it holds, the converters that turn
 * non-column field types into storable values, and a DAO getter for each area of data. Room
 * generates the concrete subclass at build time. Callers get an instance through Room's builder
 * and reach the tables only through the abstract getters. Every DAO returned from one instance
 * works on the same underlying SQLite file and shares its transactions.
 */
package io.amuse.android.core.repository.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.amuse.android.core.repository.room.converter.CountryStreamsSummaryListConverter
import io.amuse.android.core.repository.room.converter.DateConverter
import io.amuse.android.core.repository.room.converter.DateStreamsListConverter
import io.amuse.android.core.repository.room.converter.GenreEntityListConverter
import io.amuse.android.core.repository.room.converter.IntArrayListConverter
import io.amuse.android.core.repository.room.converter.InvitationStatusTypeConverter
import io.amuse.android.core.repository.room.converter.ReleaseContributorRoleListConverter
import io.amuse.android.core.repository.room.converter.ReleaseSplitInvitesListConverter
import io.amuse.android.core.repository.room.converter.ReleaseSplitStatusConverter
import io.amuse.android.core.repository.room.converter.ReleaseStatusConverter
import io.amuse.android.core.repository.room.converter.ReleaseTypeConverter
import io.amuse.android.core.repository.room.converter.StringArrayListConverter
import io.amuse.android.core.repository.room.converter.TeamRoleConverter
import io.amuse.android.core.repository.room.converter.TierConverter
import io.amuse.android.core.repository.room.converter.TrackContributorRoleListConverter
import io.amuse.android.core.repository.room.converter.TrackExplicitTypeConverter
import io.amuse.android.core.repository.room.converter.TrackOriginTypeConverter
import io.amuse.android.core.repository.room.converter.TrackStreamsSummaryListConverter
import io.amuse.android.core.repository.room.converter.TrackYoutubeCIDTypeConverter
import io.amuse.android.core.repository.room.converter.UserCategoryTypeConverter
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
import io.amuse.android.core.repository.room.entity.ArtistEntity
import io.amuse.android.core.repository.room.entity.GenreEntity
import io.amuse.android.core.repository.room.entity.InvitationEntity
import io.amuse.android.core.repository.room.entity.LanguageEntity
import io.amuse.android.core.repository.room.entity.PreferenceEntity
import io.amuse.android.core.repository.room.entity.RelatedUserEntity
import io.amuse.android.core.repository.room.entity.ReleaseEntity
import io.amuse.android.core.repository.room.entity.ReleaseSplitEntity
import io.amuse.android.core.repository.room.entity.RoleEntity
import io.amuse.android.core.repository.room.entity.SpotifyArtistEntity
import io.amuse.android.core.repository.room.entity.StoreEntity
import io.amuse.android.core.repository.room.entity.StreamsEntity
import io.amuse.android.core.repository.room.entity.TrackEntity
import io.amuse.android.core.repository.room.entity.TrackSplitEntity
import io.amuse.android.core.repository.room.entity.TrackStreamsEntity
import io.amuse.android.core.repository.room.entity.UserEntity

/**
 * The entities array fixes the set of tables, and version 110 is the schema number stored in the
 * database file. A change to any entity's columns, indices or keys means raising this number. It
 * also needs either a migration from each older installed version or a fallback set on the
 * builder; otherwise Room fails when it opens a file whose schema no longer matches. With
 * exportSchema set to true, the annotation processor writes each version's schema as JSON, which
 * migration tests can compare against.
 */
@Database(
    entities = [
        UserEntity::class,
        RelatedUserEntity::class,
        PreferenceEntity::class,
        InvitationEntity::class,
        ReleaseEntity::class,
        TrackEntity::class,
        TrackStreamsEntity::class,
        ReleaseSplitEntity::class,
        TrackSplitEntity::class,
        StreamsEntity::class,
        SpotifyArtistEntity::class,
        ArtistEntity::class,
        GenreEntity::class,
        LanguageEntity::class,
        RoleEntity::class,
        StoreEntity::class,
    ],
    version = 110,
    exportSchema = true,
)
/**
 * Converters listed here apply to every entity and DAO in this database. Room creates each one
 * through its no-argument constructor and matches methods by their exact parameter and return
 * types. That is why TierConverter and ReleaseSplitStatusConverter can both read Int columns, and
 * why IntArrayListConverter and StringArrayListConverter can both write String. An entity field of
 * a new type with no matching converter here fails at compile time.
 */
@TypeConverters(
    ReleaseSplitInvitesListConverter::class,
    StringArrayListConverter::class,
    TrackStreamsSummaryListConverter::class,
    CountryStreamsSummaryListConverter::class,
    DateStreamsListConverter::class,
    InvitationStatusTypeConverter::class,
    UserCategoryTypeConverter::class,
    TeamRoleConverter::class,
    IntArrayListConverter::class,
    GenreEntityListConverter::class,
    DateConverter::class,
    TrackOriginTypeConverter::class,
    TrackYoutubeCIDTypeConverter::class,
    TrackExplicitTypeConverter::class,
    ReleaseStatusConverter::class,
    ReleaseTypeConverter::class,
    ReleaseSplitStatusConverter::class,
    ReleaseContributorRoleListConverter::class,
    TrackContributorRoleListConverter::class,
    TierConverter::class,
)
/**
 * The class is abstract so Room's processor can generate it, and each abstract getter below
 * becomes a method that returns a DAO bound to this database instance.
 */
abstract class AmuseDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun relatedUserDao(): RelatedUserDao

    abstract fun preferencesDao(): PreferenceDao

    abstract fun invitationDao(): InvitationDao

    abstract fun releaseDao(): ReleaseDao

    abstract fun releaseSplitDao(): ReleaseSplitsDao

    abstract fun tracksDao(): TrackDao

    abstract fun splitsDao(): SplitsDao

    abstract fun trackStreamsDao(): TrackStreamsDao

    abstract fun streamsDao(): StreamsDao

    abstract fun artistDao(): ArtistDao

    abstract fun spotifyArtistDao(): SpotifyArtistDao

    abstract fun languageDao(): LanguageDao

    abstract fun genreDao(): GenreDao

    abstract fun storeDao(): StoreDao

    abstract fun roleDao(): RoleDao
}
