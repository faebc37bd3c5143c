package io.amuse.android.domain.redux.subscription

import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * compareTitle, compareDescription and featureValue hold Android string resource ids rather than
 * text, so a null means there is no string to show. Each subclass fixes its own compare strings
 * through the super constructor, while included and featureValue vary per instance.
 */
@Serializable
sealed class TierFeature(
    val compareTitle: Int?,
    val compareDescription: Int? = null,
    val expandable: Boolean = false
) {
    /**
     * Subclasses override this as a constructor property with a default, so a bare constructor
     * call yields a feature marked not included.
     */
    abstract val included: Boolean
    /**
     * This can be null, as in PrioritySupport, which has no value string.
     */
    abstract val featureValue: Int?

    @Serializable
    data class PrioritySupport(
        override val included: Boolean = false,
        override val featureValue: Int? = null
    ) : TierFeature(R.string.amuse_app_subscription_priority_support_compare_title, null)

    /**
     * This is the only subclass shown that passes expandable = true, and it supplies a
     * compareDescription to show in the expanded state.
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

    /**
     * Each tier is a fixed, ordered list of feature instances. Entries mix constructor calls that
     * set included with members of Analytics and ReleaseFeatures.
     */
    companion object {
        // by lazy builds the list on first access, and later reads return that same list. The
        // default lazy mode is synchronized, so concurrent first reads still build it once.
        val free by lazy {
            listOf(
                UploadRelease(included = true),
                PublishRelease(included = true),
                Analytics.one,
                Analytics.all,
                ReleaseUpdates(included = true),
                Presave(included = true),
                FanLinkPage(included = true),
                Playlisting(included = true),
                ProductCampaigns(included = true),
                Collaboration(included = true),
                UnlimitedReleases(included = true),
                UnlimitedArtists(included = true),
                Analytics.newestArtist(included = true),
                OnlineSupport(included = true),
                ReleaseFeatures.takenDown,
                ReleaseFeatures.audiomackStream,
                ReleaseFeatures.edmSupport,
                ReleaseFeatures.preRelease,
                ReleaseFeatures.newComposer,
                ReleaseFeatures.recommendGenre,
                ReleaseFeatures.legacyRelease(included = true),
                ReleaseFeatures.fullAISupport(included = true),
                ReleaseFeatures.coverSongs(included = true),
            )
        }
        // This list currently holds the same entries as free.
        val boost by lazy {
            listOf(
                UploadRelease(included = true),
                PublishRelease(included = true),
                Analytics.one,
                Analytics.all,
                ReleaseUpdates(included = true),
                Presave(included = true),
                FanLinkPage(included = true),
                Playlisting(included = true),
                ProductCampaigns(included = true),
                Collaboration(included = true),
                UnlimitedReleases(included = true),
                UnlimitedArtists(included = true),
                Analytics.newestArtist(included = true),
                OnlineSupport(included = true),
                ReleaseFeatures.takenDown,
                ReleaseFeatures.audiomackStream,
                ReleaseFeatures.edmSupport,
                ReleaseFeatures.preRelease,
                ReleaseFeatures.newComposer,
                ReleaseFeatures.recommendGenre,
                ReleaseFeatures.legacyRelease(included = true),
                ReleaseFeatures.fullAISupport(included = true),
                ReleaseFeatures.coverSongs(included = true),
            )
        }
        // This list currently holds the same entries as free and boost.
        val pro by lazy {
            listOf(
                UploadRelease(included = true),
                PublishRelease(included = true),
                Analytics.one,
                Analytics.all,
                ReleaseUpdates(included = true),
                Presave(included = true),
                FanLinkPage(included = true),
                Playlisting(included = true),
                ProductCampaigns(included = true),
                Collaboration(included = true),
                UnlimitedReleases(included = true),
                UnlimitedArtists(included = true),
                Analytics.newestArtist(included = true),
                OnlineSupport(included = true),
                ReleaseFeatures.takenDown,
                ReleaseFeatures.audiomackStream,
                ReleaseFeatures.edmSupport,
                ReleaseFeatures.preRelease,
                ReleaseFeatures.newComposer,
                ReleaseFeatures.recommendGenre,
                ReleaseFeatures.legacyRelease(included = true),
                ReleaseFeatures.fullAISupport(included = true),
                ReleaseFeatures.coverSongs(included = true),
            )
        }
    }
}
