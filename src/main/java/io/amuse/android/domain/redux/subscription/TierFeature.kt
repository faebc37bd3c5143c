package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Subclasses must also be serializable, since a sealed serializable class encodes each subtype
 * polymorphically.
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    private val expandable: Boolean = false
) {

    /**
     * Each subtype chooses whether the feature counts as included for the tier that builds it; the
     * same subtype can be included in one list and not in another.
     */
    abstract val included: Boolean
    /**
     * Optional string resource id shown in place of a plain included or excluded mark, for example
     * a tier-specific release time; null means no value text.
     */
    abstract val featureValue: Int?

    companion object {
        // Built once on first access and then reused; later reads return the same list instance.
        val free: List<TierItem> by lazy {
            // The feature order here is the order shown on screen. Each entry is wrapped in a
            // TierItem whose first argument is always false and whose second copies the feature's
            // expandable flag, which is private to this class and so must be read inside it.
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

        // Same features in the same order as free, so items at one index line up across tiers for
        // comparison; only the included flags and feature values differ.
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

        // Keeps the order of free and boost; only the last three profile and team features turn
        // included on here, which sets pro apart from boost.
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
}
