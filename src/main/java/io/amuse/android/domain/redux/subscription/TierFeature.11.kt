package io.amuse.android.domain.redux.subscription

import androidx.annotation.StringRes
import io.amuse.android.R
import kotlinx.serialization.Serializable

/**
 * Each subtype passes its compare strings to this constructor; a null compareDescription means the
 * feature has no description text, and expandable is false unless a subtype sets it.
 */
@Serializable
sealed class TierFeature(
    @StringRes val compareTitle: Int?,
    @StringRes val compareDescription: Int?,
    val expandable: Boolean = false,
) {

    /**
     * free, boost and pro are delegated, so each value is produced by its delegate on access
     * rather than stored here.
     */
    companion object {
        val free by freeDelegate
        val boost by boostDelegate
        val pro by proDelegate
    }

    /**
     * Defaults give an excluded feature with no featureValue, so a missing field deserializes as
     * not included.
     */
    @Serializable
    data class SpotifyVerifiedArtistCheckmark(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_spotify_verified_aratist_checkmark_compare_title,
        compareDescription = null,
    )

    @Serializable
    data class TimeToRelease(
        override val included: Boolean = false,
        override val featureValue: Int? = null,
    ) : TierFeature(
        compareTitle = R.string.amuse_app_subscription_time_to_release_compare_title,
        compareDescription = null,
    )
}
