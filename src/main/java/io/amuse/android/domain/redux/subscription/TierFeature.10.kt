package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Each subclass must also be marked serializable for the sealed hierarchy to serialize.
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int? = null,
    val compareDescription: Int? = null,
    val expandable: Boolean = false,
) {
    /**
     * Set per instance by each subclass's constructor; the base class only fixes the display
     * metadata below.
     */
    abstract val included: Boolean
    /**
     * Optional numeric value shown with the feature; null means there is none. Pro passes 100 for
     * music videos, boost passes 0.
     */
    abstract val featureValue: Int?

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
     * A data class, so two instances with the same included and featureValue are equal;
     * YourEveryoneArtistProfile is a plain class and compares by identity.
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
     * Unlike the other features shown, this one defaults to not included and has no compare
     * description, so it is not expandable.
     */
    @Serializable
    data class ScheduleYourOwnReleaseDate(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_schedule_your_own_release_date_compare_title,
        compareDescription = null,
    )

    companion object {
        // Built on first access and then shared. The list order is the display order, and entries
        // with included = false stay in the list so the tier can show the feature as missing.
        val boost by lazy {
            listOf(
                YourEveryoneArtistProfile(),

                ReleaseAnUnlimitedNumberOfMusicVideos(featureValue = 0),
                ReleaseAnUnlimitedNumberOfSingles(),
                ReleaseAnUnlimitedNumberOfAlbum(),
                SoundOfYouFutureReleasePlaylist(included = false),
                Release2DaysFaster(included = false),
                DiscoverDisneyPlusHit(),

                LabelCopyAndPublishingAdministration(included = false),
                YouKeepAllOfYourRights(included = true),
                PitchYourMusicToSpotifyEditorialTeams(included = false),
                UnlimitedPitchingToGlAndUcgCommunity(included = false),
            )
        }

        val free by lazy {
            listOf(
                ReleaseAnUnlimitedNumberOfSingles(),
                ReleaseAnUnlimitedNumberOfMusicVideos(included = false),
                ReleaseAnUnlimitedNumberOfAlbum(included = false),
                YouKeepAllOfYourRights(),
                DiscoverDisneyPlusHit(),
                UnlimitedPitchingToGlAndUcgCommunity(included = false),
            )
        }


        val pro by lazy {
            listOf(
                ReleaseAnUnlimitedNumberOfSingles(),
                ReleaseAnUnlimitedNumberOfMusicVideos(featureValue = 100),
                ReleaseAnUnlimitedNumberOfAlbum(),
                AddAmuseSignatureByline(),
                YouKeepAllOfYourRights(),
                DiscoverDisneyPlusHit(),

                YourEveryoneArtistProfile(included = false),
                PitchYourMusicToSpotifyEditorialTeams(),
                UnlimitedPitchingToGlAndUcgCommunity(included = false),
                Spotlight(included = false),
                FastestReviewProcess(),
                SoundOfYouFutureReleasePlaylist(),
                ScheduleYourOwnReleaseDate(),
            )
        }
    }
}
