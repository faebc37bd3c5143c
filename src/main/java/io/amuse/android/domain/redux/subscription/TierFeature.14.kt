package io.amuse.android.domain.redux.subscription

import androidx.annotation.StringRes
import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Base for one row of the subscription comparison: compareTitle and compareDescription are string
 * resource ids, null meaning no text; expandable is false unless a subclass passes true.
 */
@Serializable
abstract class TierFeature(
    @StringRes val compareTitle: Int? = null,
    @StringRes val compareDescription: Int? = null,
    val expandable: Boolean = false,
) {
    /**
     * Subclasses decide whether the tier has this feature; featureValue carries an optional count,
     * such as 3 for distribution in free and 6 in pro.
     */
    abstract val included: Boolean
    abstract val featureValue: Int?

    companion object {
        // Features are listed in display order; the same base features open free, boost and pro,
        // so a row added to one tier's common block must be added to the others to keep the
        // comparison aligned.
        val free: List<TierFeature> by lazy {
            listOf(
                String(
                    stringResource = R.string.amuse_app_subscription_distribution_compare_title,
                    value = 3,
                ),
                Publishing,
                DjMixes,
                VideoContent,
                Upc,
                SpotifyArtistProfileSupport,
            )
        }

        // The lists are built on first access, so resource ids are read only when a tier is shown.
        val boost: List<TierFeature> by lazy {
            listOf(
                String(
                    stringResource = R.string.amuse_app_subscription_distribution_compare_title,
                    value = 3,
                ),
                Publishing,
                DjMixes,
                VideoContent,
                Upc,
                SpotifyArtistProfileSupport,
                String(
                    stringResource = R.string.amuse_app_subscription_pre_order_campaigns_on_spotify_compare_title,
                    value = 1,
                ),
                String(
                    stringResource = R.string.amuse_app_subscription_concierge_support_hours_compare_title,
                    value = 48,
                ),
                String(
                    stringResource = R.string.amuse_app_subscription_get_paid_custom_split_collaborators_compare_title,
                    value = 3,
                ),
            )
        }

        // Pro raises distribution from 3 to 6 and pre-order campaigns from 1 to 3; rows built
        // without a value leave it at its default.
        val pro: List<TierFeature> by lazy {
            listOf(
                String(
                    stringResource = R.string.amuse_app_subscription_distribution_compare_title,
                    value = 6
                ),
                Publishing,
                DjMixes,
                VideoContent,
                Upc,
                SpotifyArtistProfileSupport,
                String(
                    stringResource = R.string.amuse_app_subscription_pre_order_campaigns_on_spotify_compare_title,
                    value = 3
                ),
                String(stringResource = R.string.amuse_app_subscription_weekly_priority_support_compare_title),
                String(
                    stringResource = R.string.amuse_app_subscription_stores_distribution_compare_title,
                    value = 156,
                ),
                String(stringResource = R.string.amuse_app_subscription_release_on_specified_date_compare_title),
                String(stringResource = R.string.amuse_app_subscription_get_paid_custom_split_collaborators_compare_title),
                String(stringResource = R.string.amuse_app_subscription_withdraw_upcoming_royalties_early_access_compare_title),
                String(stringResource = R.string.amuse_app_subscription_exclusive_withdraw_fee_compare_title),
                String(stringResource = R.string.amuse_app_subscription_youtube_content_id_compare_title),
            )
        }
    }

    /**
     * Included by default with no value; the title is fixed here, so callers set only included and
     * featureValue.
     */
    @Serializable
    data class YoutubeContentID(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_youtube_content_id_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class WithdrawUpcomingRoyalties(
        override val included: Boolean = true,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_withdraw_upcoming_royalties_early_access_compare_title,
        compareDescription = null,
    )
}
