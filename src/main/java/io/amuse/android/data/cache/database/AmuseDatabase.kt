/*
 * Declares the app's Room database. The entity list fixes the tables, the converter list lets
 * columns hold types SQLite cannot store directly, and each abstract getter is implemented by Room
 * to hand out a DAO bound to this database. When the database opens, Room checks the stored schema
 * against these entities. Changing any entity's columns while keeping the same version therefore
 * fails that check. Raising the version needs a migration path for the installed versions.
 */
package io.amuse.android.data.cache.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import io.amuse.android.data.cache.converter.ContributorRoleConverter
import io.amuse.android.data.cache.converter.DateRangeTypeConverter
import io.amuse.android.data.cache.converter.InsightFilterCategoryTypeConverter
import io.amuse.android.data.cache.converter.InstantConverter
import io.amuse.android.data.cache.converter.IntArrayListConverter
import io.amuse.android.data.cache.converter.KotlinInstantConverter
import io.amuse.android.data.cache.converter.KotlinLocalDateConverter
import io.amuse.android.data.cache.converter.KotlinLocalTimeConverter
import io.amuse.android.data.cache.converter.LocalDateConverter
import io.amuse.android.data.cache.converter.ReleaseTypeConverter
import io.amuse.android.data.cache.converter.StringArrayListConverter
import io.amuse.android.data.cache.converter.StringListConverter
import io.amuse.android.data.cache.converter.TeamRoleConverter
import io.amuse.android.data.cache.converter.UserCategoryConverter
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
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity
import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import io.amuse.android.data.cache.entity.country.CountryEntity
import io.amuse.android.data.cache.entity.genre.GenreEntity
import io.amuse.android.data.cache.entity.genre.SubgenreEntity
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.data.cache.entity.language.LanguageEntity
import io.amuse.android.data.cache.entity.preference.PreferenceEntity
import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntity
import io.amuse.android.data.cache.entity.release.ReleaseEntity
import io.amuse.android.data.cache.entity.releaseDraft.ContributorInfoDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ContributorRoleDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity
import io.amuse.android.data.cache.entity.settings.SettingsEntity
import io.amuse.android.data.cache.entity.split.SplitEntity
import io.amuse.android.data.cache.entity.spotifyArtist.SpotifyArtistEntity
import io.amuse.android.data.cache.entity.store.StoreEntity
import io.amuse.android.data.cache.entity.subscription.SubscriptionEntity
import io.amuse.android.data.cache.entity.subscription.SubscriptionPlanEntity
import io.amuse.android.data.cache.entity.team.TeamMembersEntity
import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.data.cache.entity.trackSplit.TrackSplitEntity
import io.amuse.android.data.cache.entity.transaction.TransactionEntity
import io.amuse.android.data.cache.entity.user.UserEntity
import io.amuse.android.data.cache.entity.wallet.WalletEntity
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity
import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntity
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSongEntity
import io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSongEntity
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncEntity
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletPayeeEntity
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity

/**
 * The app's Room database ("amuse-db", built in CacheModule). Its implementation is the generated
 * AmuseDatabase_Impl: schema version 6235, versions 6224 to 6235 reached through the hand-written
 * migrations in data/cache/migration and the one automatic step from 6232 to 6233; anything older
 * is rebuilt.
 */
@Database(
    entities = [
        StoreEntity::class,
        GenreEntity::class,
        AboutLinksDataEntity::class,
        SpotifyArtistEntity::class,
        UserSessionEntity::class,
        UserEntity::class,
        RelatedUserEntity::class,
        TeamMembersEntity::class,
        ArtistEntity::class,
        ReleaseEntity::class,
        TrackEntity::class,
        TrackStoreStatsEntity::class,
        ReleaseStoreStatsEntity::class,
        InsightSettingsEntity::class,
        InsightDataFreshnessEntity::class,
        InsightDailyEntity::class,
        InsightMonthlyEntity::class,
        InsightPlaylistEntity::class,
        InsightStoreEntity::class,
        InsightCountryEntity::class,
        TransactionEntity::class,
        SplitEntity::class,
        TrackSplitEntity::class,
        PreferenceEntity::class,
        LanguageEntity::class,
        CountryEntity::class,
        ReleaseDataDraftEntity::class,
        TrackDataDraftEntity::class,
        DistributionStoreDraftEntity::class,
        CountryDraftEntity::class,
        SplitArtistDraftEntity::class,
        SubscriptionEntity::class,
        SubscriptionPlanEntity::class,
        ContributorInfoDraftEntity::class,
        ContributorRoleDraftEntity::class,
        SubgenreEntity::class,
        WalletEntity::class,
        WalletTransactionEntity::class,
        WalletMonthlyRoyaltyEntity::class,
        WalletReleaseEntity::class,
        WalletReleaseSongEntity::class,
        WalletMetadataSyncEntity::class,
        WalletMetadataReleaseEntity::class,
        WalletMetadataSongEntity::class,
        HyperwalletPayeeEntity::class,
        HyperwalletTransferMethodEntity::class,
        SettingsEntity::class,
    ],
    version = 6235,
    autoMigrations = [AutoMigration(from = 6232, to = 6233)],
)
/**
 * These converters apply database-wide, to every entity and DAO listed here. While a converter
 * keeps the same stored column type, changing the text it writes is invisible to Room's schema
 * check. Rows written earlier keep the old format, so they must still parse with the new reading
 * method.
 */
@TypeConverters(
    ContributorRoleConverter::class,
    DateRangeTypeConverter::class,
    InsightFilterCategoryTypeConverter::class,
    InstantConverter::class,
    IntArrayListConverter::class,
    KotlinInstantConverter::class,
    KotlinLocalDateConverter::class,
    KotlinLocalTimeConverter::class,
    LocalDateConverter::class,
    ReleaseTypeConverter::class,
    StringArrayListConverter::class,
    StringListConverter::class,
    TeamRoleConverter::class,
    UserCategoryConverter::class,
)
/**
 * Abstract because Room generates the concrete subclass at build time. Room's builder finds that
 * subclass by name and instantiates it, so this class takes no constructor arguments.
 */
abstract class AmuseDatabase : RoomDatabase() {

    // Room implements every abstract getter below. The generated code creates each DAO on its
    // first call and returns that same instance afterwards, so keeping a DAO reference is
    // equivalent to calling the getter again.
    abstract fun aboutLinksDataDao(): AboutLinksDataDao

    abstract fun artistDao(): ArtistDao

    abstract fun countryDao(): CountryDao

    abstract fun genreDao(): GenreDao

    // This getter and the next eight return the nine DAO types imported from dao.insight; nine
    // entities are likewise imported from entity.insight.
    abstract fun insightCountryDao(): InsightCountryDao

    abstract fun insightDailyDao(): InsightDailyDao

    abstract fun insightDataFreshnessDao(): InsightDataFreshnessDao

    abstract fun insightMonthlyDao(): InsightMonthlyDao

    abstract fun insightPlaylistDao(): InsightPlaylistDao

    abstract fun insightReleaseStoreStatsDao(): InsightReleaseStoreStatsDao

    abstract fun insightSettingsDao(): InsightSettingsDao

    abstract fun insightStoresDao(): InsightStoresDao

    abstract fun insightTrackStoreStatsDao(): InsightTrackStoreStatsDao

    abstract fun languageDao(): LanguageDao

    abstract fun preferencesDao(): PreferenceDao

    // The getter name differs from its type: code that needs SettingsDao reaches it through
    // refreshDao().
    abstract fun refreshDao(): SettingsDao

    abstract fun relatedUserDao(): RelatedUserDao

    // Deleting a row of releases, through this DAO or any other path, cascades to that release's
    // rows in tracks through TrackEntity's foreign key.
    abstract fun releaseDao(): ReleaseDao

    abstract fun releaseDraftDao(): ReleaseDataDraftDao

    // Returns TrackSplitsDao despite its name. SplitsDao is the separate type returned by
    // splitsDao() below.
    abstract fun releaseSplitDao(): TrackSplitsDao

    abstract fun splitsDao(): SplitsDao

    abstract fun storeDao(): StoreDao

    abstract fun subscriptionDao(): SubscriptionDao

    abstract fun teamMembersDao(): TeamMembersDao

    abstract fun trackDraftDao(): TrackDataDraftDao

    // Because TrackEntity declares a foreign key, Room turns on SQLite foreign-key enforcement
    // when it opens this database. Writing a track whose releaseId has no row in releases then
    // fails with a constraint error, so releases must be stored first.
    abstract fun tracksDao(): TrackDao

    abstract fun userDao(): UserDao

    abstract fun userSessionDao(): UserSessionDao

    // A new DAO is added by declaring another abstract getter here, which Room implements on the
    // next build. A new table also needs its entity in the list above and a raised version.
    abstract fun walletDao(): WalletDao
}
