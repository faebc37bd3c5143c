/*
 * Describes the rows of a subscription tier comparison as a serializable sealed hierarchy. Each
 * subtype holds an Android string resource id for its title, an optional description resource,
 * whether the tier includes it, and an optional value resource. The companion lazily builds three
 * fixed lists: free, boost and pro. Each list holds the same 25 subtypes in the same order, so
 * index i names the same feature in every tier. Only the included flags and value resources differ
 * between the lists, and each entry is wrapped in a TierItem together with the base class's
 * private expandable flag.
 */
package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Subtypes pass compareTitle, compareDescription and expandable as constant arguments, so these
 * three are fixed per subtype. Only included and featureValue vary between instances. expandable
 * is private, so only code inside TierFeature, such as the companion's map calls, can read it.
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    private val expandable: Boolean = false
) {

    /**
     * Each subtype sets its own default, and the tier lists override it only where a tier differs
     * from that default. For example, RoyaltySplits defaults to true and is built with no
     * arguments in all three lists, so every tier includes it.
     */
    abstract val included: Boolean
    /**
     * A string resource id for text tied to this feature in a tier, or null when there is none.
     */
    abstract val featureValue: Int?

    companion object {
        // Built once, on first access, by Kotlin's lazy delegate. Compared with its default,
        // UnlimitedReleasesToMajorDsPs keeps included false but gains a value resource, and
        // MusicStaysLiveWhenDowngrading has its default true turned to false and gains a start
        // value. YoutubeContentID is likewise forced from its default true to false, while
        // HundredPercentRoyalties and SpotifyVerifiedArtistCheckmark are raised from false to
        // true.
        val free: List<TierItem> by lazy {
            // Every TierItem gets false as its first argument and the feature's expandable flag as
            // its second. Reading items.expandable compiles only because this lambda sits inside
            // TierFeature's own companion.
            listOf(
                UnlimitedReleasesToMajorDsPs(
                    included = false,
                    featureValue = R.string.amuse_app_subscription_unlimited_releases_feature_value
                ),
                UnlimitedReleasesToSocialAndDiscoveryPlatforms(),
                ScheduleYourOwnReleaseDate(),
                TimeToRelease(
                    featureValue = R.string.amuse_app_subscription_time_to_release_start_feature_value
                ),
                PrioritySupport(),
                PreSavesAndSmartlinks(),
                HundredPercentRoyalties(included = true),
                SpotifyVerifiedArtistCheckmark(included = true),
                RoyaltySplits(),
                AccessToMobileApps(),
                DetailedFinancialStatements(),
                DailyTrendReports(),
                AdvancedInsights(),
                YoutubeContentID(included = false),
                ReleaseCoverSongs(),
                AccessToAutomatedAdvances(),
                WithdrawUpcomingRoyalties(),
                UseYourOwnISRC(),
                FreeUPC(),
                FreeISRC(),
                ReleaseLevelCountryRestrictions(),
                MusicStaysLiveWhenDowngrading(
                    included = false,
                    featureValue = R.string.amuse_app_subscription_music_stays_life_when_downgrading_start_feature_value
                ),
                MultipleArtistProfiles(),
                InviteTeamMembersToArtistTeam(),
                ReleaseUnderMultipleArtistProfiles(),
            ).map { items ->
                TierItem(false, items.expandable, items)
            }
        }

        // Compared with free, the first three rows and PreSavesAndSmartlinks become included,
        // TimeToRelease and PrioritySupport carry boost value resources, and YoutubeContentID and
        // MusicStaysLiveWhenDowngrading fall back to their default true. The last three
        // artist-profile rows keep their default false.
        val boost: List<TierItem> by lazy {
            listOf(
                UnlimitedReleasesToMajorDsPs(included = true, featureValue = null),
                UnlimitedReleasesToSocialAndDiscoveryPlatforms(included = true),
                ScheduleYourOwnReleaseDate(included = true),
                TimeToRelease(
                    featureValue = R.string.amuse_app_subscription_time_to_release_boost_feature_value
                ),
                PrioritySupport(
                    featureValue = R.string.amuse_app_subscription_priority_support_boost_feature_value
                ),
                PreSavesAndSmartlinks(included = true),
                HundredPercentRoyalties(included = true),
                SpotifyVerifiedArtistCheckmark(included = true),
                RoyaltySplits(),
                AccessToMobileApps(),
                DetailedFinancialStatements(),
                DailyTrendReports(),
                AdvancedInsights(),
                YoutubeContentID(),
                ReleaseCoverSongs(),
                AccessToAutomatedAdvances(),
                WithdrawUpcomingRoyalties(),
                UseYourOwnISRC(),
                FreeUPC(),
                FreeISRC(),
                ReleaseLevelCountryRestrictions(),
                MusicStaysLiveWhenDowngrading(),
                MultipleArtistProfiles(),
                InviteTeamMembersToArtistTeam(),
                ReleaseUnderMultipleArtistProfiles(),
            ).map { items ->
                TierItem(false, items.expandable, items)
            }
        }

        // Matches boost row for row, except that TimeToRelease and PrioritySupport use pro value
        // resources and the last three artist-profile rows are set to included.
        val pro: List<TierItem> by lazy {
            listOf(
                UnlimitedReleasesToMajorDsPs(included = true, featureValue = null),
                UnlimitedReleasesToSocialAndDiscoveryPlatforms(included = true),
                ScheduleYourOwnReleaseDate(included = true),
                TimeToRelease(
                    featureValue = R.string.amuse_app_subscription_time_to_release_pro_feature_value
                ),
                PrioritySupport(
                    featureValue = R.string.amuse_app_subscription_priority_support_pro_feature_value
                ),
                PreSavesAndSmartlinks(included = true),
                HundredPercentRoyalties(included = true),
                SpotifyVerifiedArtistCheckmark(included = true),
                RoyaltySplits(),
                AccessToMobileApps(),
                DetailedFinancialStatements(),
                DailyTrendReports(),
                AdvancedInsights(),
                YoutubeContentID(),
                ReleaseCoverSongs(),
                AccessToAutomatedAdvances(),
                WithdrawUpcomingRoyalties(),
                UseYourOwnISRC(),
                FreeUPC(),
                FreeISRC(),
                ReleaseLevelCountryRestrictions(),
                MusicStaysLiveWhenDowngrading(),
                MultipleArtistProfiles(included = true),
                InviteTeamMembersToArtistTeam(included = true),
                ReleaseUnderMultipleArtistProfiles(included = true),
            ).map { items ->
                TierItem(false, items.expandable, items)
            }
        }
    }

    /**
     * Passes title and null description by position, so expandable takes the base default false.
     */
    @Serializable
    data class AccessToMobileApps(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        R.string.amuse_app_subscription_access_to_mobile_apps_compare_title,
        null
    )

    @Serializable
    data class AccessToAutomatedAdvances(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        R.string.amuse_app_subscription_access_to_automated_advances_compare_title,
        null
    )

    @Serializable
    data class AdvancedInsights(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ): TierFeature(
        compareTitle = R.string.amuse_app_subscription_advanced_insights_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class DailyTrendReports(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ): TierFeature(
        compareTitle = R.string.amuse_app_subscription_daily_trend_reports_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class DetailedFinancialStatements(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_detailed_financial_statements_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class FreeISRC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_free_isrc_compare_title,
        compareDescription = null,
    )

    /**
     * A plain class, so equality, hashing and text are written by hand below, covering the same
     * two properties a data class would use.
     */
    @Serializable
    class FreeUPC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_free_upc_compare_title,
        compareDescription = null,
    ) {

        // The is check makes null and every other subtype unequal. The base properties are left
        // out because they are the same constants for every FreeUPC.
        override fun equals(other: Any?) =
            other is FreeUPC &&
                other.included == included &&
                other.featureValue == featureValue

        // Combines the two fields with the usual 31 multiplier. On the JVM, included=true with
        // featureValue=null gives 31 * 1231 + 0 = 38161, since a null Int? hashes to 0.
        override fun hashCode(): Int {
            var result = included.hashCode()
            result = 31 * result + featureValue.hashCode()
            return result
        }

        // Follows the data class text format, so a log line reads the same as for the other
        // subtypes.
        override fun toString() = "FreeUPC(included=$included, featureValue=$featureValue)"
    }

    /**
     * Defaults to false, yet every tier list passes included = true, so all three tiers show it as
     * included.
     */
    @Serializable
    class HundredPercentRoyalties(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_100_percent_royalties_compare_title,
        compareDescription = null,
    ) {

        /**
         * Like FreeUPC, compares only the two per-instance fields after an is check that rejects
         * null and other types.
         */
        override fun equals(other: Any?) =
            other is HundredPercentRoyalties &&
                other.included == included &&
                other.featureValue == featureValue

        /**
         * Same 31-based combination as FreeUPC; a null featureValue adds 0.
         */
        override fun hashCode(): Int {
            var result = included.hashCode()
            result = 31 * result + featureValue.hashCode()
            return result
        }

        /**
         * Uses the data class text format.
         */
        override fun toString() = "HundredPercentRoyalties(included=$included, featureValue=$featureValue)"
    }

    /**
     * Defaults to false; only the pro list sets it true.
     */
    @Serializable
    data class InviteTeamMembersToArtistTeam(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        R.string.amuse_app_subscription_invite_team_members_to_artist_team_compare_title,
        compareDescription = null
    )

    /**
     * One of the few subtypes with a description and expandable set to true, so its TierItem
     * receives true as its second argument.
     */
    @Serializable
    data class MultipleArtistProfiles(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        R.string.amuse_app_subscription_multiple_artist_profiles_compare_title,
        compareDescription = R.string.amuse_app_subscription_multiple_artist_profiles_compare_description,
        expandable = true
    )

    /**
     * Free overrides this to false and adds a start value; boost and pro keep the default true.
     */
    @Serializable
    data class MusicStaysLiveWhenDowngrading(
        override val included: Boolean = true,
        override val featureValue: Int? = null
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_music_stays_live_when_downgrading_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class PreSavesAndSmartlinks(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_presaves_and_smartlinks_compare_title,
        compareDescription = null,
    )

    /**
     * Title and null description are passed by position. Boost and pro give it only a value
     * resource, and included stays false.
     */
    @Serializable
    data class PrioritySupport(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(R.string.amuse_app_subscription_priority_support_compare_title, null)

    /**
     * The default featureValue is non-null, and no list overrides it. Every tier therefore carries
     * this value resource with included false.
     */
    @Serializable
    data class ReleaseCoverSongs(
        override val included: Boolean = false,
        override val featureValue: Int? = R.string.amuse_app_subscription_release_cover_songs_feature_value
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_release_cover_songs_compare_title,
        compareDescription = R.string.amuse_app_subscription_release_cover_songs_compare_description,
        expandable = true
    )

    @Serializable
    data class ReleaseLevelCountryRestrictions(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_release_level_country_restrictions_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class ReleaseUnderMultipleArtistProfiles(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_release_under_multiple_artist_profiles_compare_title,
        compareDescription = null,
    )

    /**
     * Unlike FreeUPC, this class overrides neither equals nor hashCode, so two instances compare
     * by identity.
     */
    @Serializable
    class YourEveryoneArtistProfile(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_artist_profile_compare_title,
        compareDescription = R.string.amuse_app_subscription_artist_profile_description,
        expandable = true,
    )

    /**
     * Has a description and is expandable. All three lists use the defaults, so it shows as
     * included in every tier.
     */
    @Serializable
    data class RoyaltySplits(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_royalty_splits_compare_title,
        compareDescription = R.string.amuse_app_subscription_royalty_splits_description,
        expandable = true,
    )

    /**
     * Free keeps the default false; boost and pro set it true.
     */
    @Serializable
    data class ScheduleYourOwnReleaseDate(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_schedule_your_own_release_date_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class SpotifyVerifiedArtistCheckmark(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_spotify_verified_aratist_checkmark_compare_title,
        compareDescription = null,
    )

    /**
     * Every list leaves included false and passes a different value resource (start, boost or
     * pro). The tiers therefore differ here only by that text.
     */
    @Serializable
    data class TimeToRelease(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_time_to_release_compare_title,
        compareDescription = null,
    )

    /**
     * Has a description but no expandable argument, so its TierItem gets false. Boost and pro pass
     * featureValue = null explicitly, which matches the default.
     */
    @Serializable
    data class UnlimitedReleasesToMajorDsPs(override val included: Boolean = false, override val featureValue: Int? = null) :
        TierFeature(
            compareTitle = R.string.amuse_app_subscription_unlimited_releases_to_major_dsps_compare_title,
            compareDescription = R.string.amuse_app_subscription_unlimited_releases_to_major_dsps_compare_description
        )

    /**
     * Same shape as the major-platform row, with a description but not expandable. It is included
     * in boost and pro only.
     */
    @Serializable
    data class UnlimitedReleasesToSocialAndDiscoveryPlatforms(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_unlimited_releases_to_social_discovery_platforms_compare_title,
        compareDescription = R.string.amuse_app_subscription_unlimited_releases_to_social_discovery_platforms_compare_description
    )

    @Serializable
    data class UseYourOwnISRC(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_use_your_own_isrc_compare_title,
        compareDescription = null,
    )

    /**
     * Defaults to true; the free list is the only one that overrides it to false.
     */
    @Serializable
    data class YoutubeContentID(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_youtube_content_id_compare_title,
        compareDescription = null,
    )

    /**
     * Defaults to true and is built with no arguments in every list, so all tiers include it.
     */
    @Serializable
    data class WithdrawUpcomingRoyalties(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_withdraw_upcoming_royalties_early_access_compare_title,
        compareDescription = null,
    )
}
