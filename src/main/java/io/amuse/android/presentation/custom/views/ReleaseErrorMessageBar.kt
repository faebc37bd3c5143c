/*
 * Turns the review error flags of a release that was not approved, and of its tracks, into a
 * series of message views shown together in one MessageBar over an activity. showReleaseErrors
 * reads the release given at construction and builds one Message for each set flag. It inflates a
 * view for each message through createReleaseErrorView and passes all the views to a single bar.
 * Each view's dismiss and fix-it buttons call back into the ReleaseErrorDialogListener, and the
 * fix-it call carries the release id. Nothing is shown unless the status is NOT_APPROVED and at
 * least one flag produces a message.
 */
package io.amuse.android.presentation.custom.views

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.arthursaveliev.messageview.MessageBar
import io.amuse.android.R
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.domain.model.release.ReleaseStatus

class ReleaseErrorMessageBar(
    private val release: ReleaseDto,
    private val listener: ReleaseErrorDialogListener
) {
    /**
     * Inflates one message view. With no parent and attachToRoot false, inflate returns the
     * layout's root unattached so it can be handed to the bar. The root must be a ViewGroup, or
     * the cast at the end throws a ClassCastException.
     */
    private fun createReleaseErrorView(
        context: Context,
        title: String?,
        text: String?,
        showFixIt: Boolean,
        releaseId: Long
    ): ViewGroup {
        val layoutInflater = LayoutInflater.from(context)
        val viewGroup = layoutInflater.inflate(
            R.layout.layout_messageview_1, null, false
        )

        // The title view is touched only for a non-empty title, so untitled release-level messages
        // keep whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            val titleView = viewGroup.findViewById<TextView>(R.id.txtTitle)!!
            titleView.text = title
            titleView.visibility = View.VISIBLE
        }

        viewGroup.findViewById<TextView>(R.id.textView)!!.text = text
        // Dismiss reports no release id, unlike fix-it.
        viewGroup.findViewById<Button>(R.id.btnDismiss)!!.setOnClickListener {
            listener.onDismissClick()
        }

        // The click listener is attached even when the button is GONE; a GONE button cannot be
        // tapped, so only messages with showFixIt can trigger onFixClick.
        val fixItButton = viewGroup.findViewById<Button>(R.id.btnFixIt)!!
        fixItButton.visibility = if (showFixIt) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fixItButton.setOnClickListener {
            listener.onFixClick(releaseId)
        }
        return viewGroup as ViewGroup
    }

    /**
     * Views appear in the bar in this order: release-level messages first, in the fixed flag order
     * below, then each track's messages in track order. For example, a release flagged
     * isArtworkBlurry and isTitlesDiffers, with one track flagged isAudioTooShort, gives three
     * views. The blurry-artwork view shows fix-it, the differing-titles view does not, and the
     * third is the track message titled with the track name.
     */
    fun showReleaseErrors(activity: Activity) {
        // Any other status returns before anything is built or shown.
        if (release.status != ReleaseStatus.NOT_APPROVED) {
            return
        }

        // Strings come from the activity's resources, so they follow its current configuration.
        val resources = activity.resources

        // Collects views from both release and track messages so that all of them go into one bar.
        val messageViews = mutableListOf<View>()

        // Every message, including track messages, carries this same release id, so fix-it always
        // refers to the whole release.
        val releaseId = release.id

        // Release-level flags are read only when hasErrors() returns true, and these messages have
        // no title.
        if (release.hasErrors()) {
            val errorFlags = release.errorFlags
            val messages = mutableListOf<Message>()

            // The boolean decides whether fix-it is offered. Every artwork flag passes true, and
            // the title, duplicate, underage, metadata, compound-artist and artist-name flags pass
            // false.
            if (errorFlags.isArtworkText) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_text), true, releaseId))
            }
            if (errorFlags.isArtworkSocialMedia) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_social), true, releaseId))
            }
            if (errorFlags.isArtworkFormat) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_format), true, releaseId))
            }
            if (errorFlags.isArtworkBlurry) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_blurry), true, releaseId))
            }
            if (errorFlags.isTitlesDiffers) {
                messages.add(Message(resources.getString(R.string.release_error_titles_differ), false, releaseId))
            }
            if (errorFlags.isReleaseDuplicate) {
                messages.add(Message(resources.getString(R.string.release_error_duplicate), false, releaseId))
            }
            if (errorFlags.isReleaseUnderage) {
                messages.add(Message(resources.getString(R.string.release_error_underage), false, releaseId))
            }
            if (errorFlags.isArtworkLogosBrands) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_logos_brands), true, releaseId))
            }
            if (errorFlags.isArtworkPrimaryOrFeatured) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_artwork_primary_or_featured),
                        true,
                        releaseId
                    )
                )
            }
            if (errorFlags.isArtworkGeneric) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_generic), true, releaseId))
            }
            if (errorFlags.isArtworkSizeNew) {
                messages.add(Message(resources.getString(R.string.release_error_artwork_size_new), true, releaseId))
            }
            if (errorFlags.isArtworkPaLogoMismatch) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_artwork_logo_mismatch),
                        true,
                        releaseId
                    )
                )
            }
            if (errorFlags.isMetadataSymbolsOrEmoji) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_metadata_symbols_or_emoji),
                        false,
                        releaseId
                    )
                )
            }
            if (errorFlags.isCompoundArtist) {
                messages.add(Message(resources.getString(R.string.release_error_compound_artist), false, releaseId))
            }
            if (errorFlags.isMetadataGenericTerms) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_metadata_generic_terms),
                        false,
                        releaseId
                    )
                )
            }
            if (errorFlags.isReleaseGenericArtistName) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_generic_artist_name),
                        false,
                        releaseId
                    )
                )
            }
            if (errorFlags.isReleaseMisleadingArtistName) {
                messages.add(
                    Message(
                        resources.getString(R.string.release_error_misleading_artist_name),
                        false,
                        releaseId
                    )
                )
            }

            // Views are inflated with the activity as context, so they use its theme.
            messages.forEach { message ->
                messageViews.add(
                    createReleaseErrorView(
                        activity,
                        message.title,
                        message.text,
                        message.isShowFixIt,
                        message.releaseId
                    )
                )
            }
        }

        // Track messages use the titled Message constructor, and none of them offers fix-it.
        if (release.tracks.isNotEmpty()) {
            release.tracks.forEach { trackDto ->
                if (trackDto.hasErrors()) {
                    // Each track gets its own list, turned into views before the next track is
                    // read.
                    val messages = mutableListOf<Message>()
                    val errorFlags = trackDto.errorFlags
                    // The track name is substituted into the title format string using the default
                    // locale, and every message for this track shares that title.
                    val trackTitle = String.format(resources.getString(R.string.release_error_track_title), trackDto.name)

                    if (errorFlags.isGenreNotApproved) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_genre),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isRightsSamplings) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_samplings),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isAudioTooShort) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_short),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isAudioBadQuality) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_audio_quality),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isRightsRemix) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_remix),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isWrongIsrc) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_wrong_isrc),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isMisleadingArtistName) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_misleading_artist_name),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isAudioSilentEndBeginning) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_audio_silent_end_beggining),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isAudioCutShort) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_audio_cut_short),
                                false,
                                releaseId
                            )
                        )
                    }
                    if (errorFlags.isAudioContinuousMix) {
                        messages.add(
                            Message(
                                trackTitle,
                                resources.getString(R.string.release_error_track_audio_continuous_mix),
                                false,
                                releaseId
                            )
                        )
                    }

                    // This track's views are appended after all earlier ones, which keeps the bar
                    // in track order.
                    messages.forEach { message ->
                        messageViews.add(
                            createReleaseErrorView(
                                activity,
                                message.title,
                                message.text,
                                message.isShowFixIt,
                                message.releaseId
                            )
                        )
                    }
                }
            }
        }

        // A NOT_APPROVED release whose hasErrors() checks fail, or whose set flags are none of
        // those checked here, shows no bar.
        if (messageViews.isEmpty()) {
            return
        }

        // Colours come from resources: the bar background, the indicator tint, and the tint of its
        // selected item, with an indicator item scale of 1.5.
        val backgroundColor = ContextCompat.getColor(activity, R.color.almost_white)
        val indicatorColor = ContextCompat.getColor(activity, R.color.amuse_black)
        val indicatorSelectedColor = ContextCompat.getColor(activity, R.color.almost_black)

        // All views go to the builder at once with a custom container layout, and show() displays
        // the bar for the given activity.
        MessageBar.Builder(activity)
            .addMessages(messageViews)
            .setBackgroundColor(backgroundColor)
            .setIndicatorTint(indicatorColor)
            .setIndicatorSelectedTint(indicatorSelectedColor)
            .setIndicatorItemScale(1.5f)
            .setCustomView(R.layout.layout_custom_messageview_1)
            .show()
    }

    /**
     * Holds one message until its view is built. The title is null for release-level messages,
     * which use the secondary constructor.
     */
    private class Message(val title: String?, val text: String, val isShowFixIt: Boolean, val releaseId: Long) {
        constructor(text: String, isShowFixIt: Boolean, releaseId: Long) : this(null, text, isShowFixIt, releaseId)
    }

    /**
     * Receives clicks from the buttons in each message view. onFixClick gets the id of the release
     * this bar was built for.
     */
    interface ReleaseErrorDialogListener {
        fun onDismissClick()
        fun onFixClick(releaseId: Long)
    }
}
