/*
 * Builds and shows a swipeable message bar that lists why a release was not approved, one page per
 * problem. showReleaseErrors stops at once unless the release is NOT_APPROVED. It then turns each
 * set release-level flag into an untitled Message, and each set flag on each track into a Message
 * titled with that track's name. createReleaseErrorView inflates each Message into a view, and the
 * collected views go to MessageBar.Builder. Every page's dismiss button calls the listener passed
 * to the constructor; the fix-it button shows only on pages whose Message asks for it.
 */
package io.amuse.android.ui.custom.views

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.arthursaveliev.messageview.MessageBar
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseStatus

/**
 * Holds one release and its listener for the life of the object, so one instance describes the
 * errors of a single release.
 */
class ReleaseErrorMessageBar(
    private val release: ReleaseModel,
    private val listener: ReleaseErrorDialogListener
) {

    /**
     * Suppresses the warning for Resources.getColor(int) without a theme, which is used when
     * styling the bar below.
     */
    @SuppressWarnings("deprecation")
    fun showReleaseErrors(activity: Activity) {

        // Releases in any other status return here before any string is read or view inflated, so
        // no bar appears.
        if (release.status != ReleaseStatus.NOT_APPROVED) {
            return
        }

        val res = activity.resources
        // Filled by both sections in order: release-level pages first, then track pages in
        // track-list order, which is the order the bar pages through them.
        val messageViews = mutableListOf<View>()
        // The release id goes into every Message, track ones included, so onFixClick always
        // receives the release id, never a track's.
        val id = release.id

        if (release.hasErrors()) {
            val releaseErrors = release.errorFlags
            val messages = mutableListOf<Message>()

            // The order of these checks is the page order. The Boolean sets the fix-it button:
            // true for the artwork flags, false for titles, duplicate, underage, metadata and
            // artist-name flags. With isArtworkText and isTitlesDiffers both set, two pages
            // result: the first with fix-it, the second without.
            if (releaseErrors.isArtworkText) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_text),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkSocialMedia) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_social),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkFormat) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_format),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkBlurry) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_blurry),
                    true,
                    id
                )
            }

            if (releaseErrors.isTitlesDiffers) {
                messages += Message(
                    res.getString(R.string.release_error_titles_differ),
                    false,
                    id
                )
            }

            if (releaseErrors.isReleaseDuplicate) {
                messages += Message(
                    res.getString(R.string.release_error_duplicate),
                    false,
                    id
                )
            }

            if (releaseErrors.isReleaseUnderage) {
                messages += Message(
                    res.getString(R.string.release_error_underage),
                    false,
                    id
                )
            }

            if (releaseErrors.isArtworkLogosBrands) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_logos_brands),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkPrimaryOrFeatured) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_primary_or_featured),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkGeneric) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_generic),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkSizeNew) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_size_new),
                    true,
                    id
                )
            }

            if (releaseErrors.isArtworkPaLogoMismatch) {
                messages += Message(
                    res.getString(R.string.release_error_artwork_logo_mismatch),
                    true,
                    id
                )
            }

            if (releaseErrors.isMetadataSymbolsOrEmoji) {
                messages += Message(
                    res.getString(R.string.release_error_metadata_symbols_or_emoji),
                    false,
                    id
                )
            }

            if (releaseErrors.isCompoundArtist) {
                messages += Message(
                    res.getString(R.string.release_error_compound_artist),
                    false,
                    id
                )
            }

            if (releaseErrors.isMetadataGenericTerms) {
                messages += Message(
                    res.getString(R.string.release_error_metadata_generic_terms),
                    false,
                    id
                )
            }

            if (releaseErrors.isReleaseGenericArtistName) {
                messages += Message(
                    res.getString(R.string.release_error_generic_artist_name),
                    false,
                    id
                )
            }

            if (releaseErrors.isReleaseMisleadingArtistName) {
                messages += Message(
                    res.getString(R.string.release_error_misleading_artist_name),
                    false,
                    id
                )
            }

            // The map lambda is used only for its side effect of appending to messageViews.
            // Because sequences are lazy, the toList() call is what actually runs it; without it
            // no release-level views would be created.
            messages
                .asSequence()
                .map {
                    messageViews += createReleaseErrorView(
                        activity,
                        it.title,
                        it.message,
                        it.isShowFixIt,
                        it.releaseId
                    )
                }
                .toList()
        }

        val trackList = release.tracks

        // When tracks are null or empty, track messages are skipped, but any release-level views
        // already collected are still shown.
        if (trackList != null && trackList.isNotEmpty()) {

            // Tracks whose hasErrors() is false are dropped. Each remaining track yields its own
            // list of Messages, and these lists are flattened in track order.
            release.tracks
                .filter { it.hasErrors() }
                .map { track ->
                    val messages = mutableListOf<Message>()
                    // The !! throws if a track reports errors but its errorFlags is null.
                    val trackErrors = track.errorFlags!!
                    val template =
                        res.getString(R.string.release_error_track_title)
                    // The track name is inserted into the localized template, and all messages for
                    // this track share the result as their title.
                    val title = String.format(template, track.name)

                    // Every track message passes false, so track pages never show the fix-it
                    // button.
                    if (trackErrors.isGenreNotApproved) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_genre),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isRightsSamplings) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_samplings),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isAudioTooShort) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_short),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isAudioBadQuality) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_audio_quality),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isRightsRemix) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_remix),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isWrongIsrc) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_wrong_isrc),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isMisleadingArtistName) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_misleading_artist_name),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isAudioSilentEndBeginning) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_audio_silent_end_beggining),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isAudioCutShort) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_audio_cut_short),
                            false,
                            id
                        )
                    }

                    if (trackErrors.isAudioContinuousMix) {
                        messages += Message(
                            title,
                            res.getString(R.string.release_error_track_audio_continuous_mix),
                            false,
                            id
                        )
                    }

                    // If none of the checked flags is set, this list is empty and the track adds
                    // no pages.
                    return@map messages
                }
                .asSequence()
                .flatten()
                .map {
                    // As above, the toList() at the end of this chain forces the lazy sequence so
                    // that these views are actually appended.
                    messageViews += createReleaseErrorView(
                        activity,
                        it.title,
                        it.message,
                        it.isShowFixIt,
                        it.releaseId
                    )
                }
                .toList()

        }

        // Reached with no views when nothing had errors, or when errors were reported but none of
        // the checked flags matched; no bar is shown then.
        if (messageViews.size == 0) {
            return
        }

        // Each view becomes one page of the bar. The indicator dots use gray4, with colorAccent
        // scaled 1.5× for the selected page, on a colorPrimary background.
        MessageBar.Builder(activity)
            .addMessages(messageViews)
            .setBackgroundColor(res.getColor(R.color.colorPrimary))
            .setIndicatorTint(res.getColor(R.color.gray4))
            .setIndicatorSelectedTint(res.getColor(R.color.colorAccent))
            .setIndicatorItemScale(1.5f)
            .setCustomView(R.layout.message_bar_release_errors)
            .show()
    }

    /**
     * Builds one page view. The title is set and made visible only when it is non-null and
     * non-empty. Dismiss always calls onDismissClick. The fix-it listener is attached even when
     * the button is GONE, so it can only fire on pages that show the button.
     */
    private fun createReleaseErrorView(
        context: Context,
        title: String?,
        message: String,
        showFixIt: Boolean,
        releaseId: Long
    ): ViewGroup {
        // Inflated with no parent and attachToRoot false, so the returned view is detached and
        // ready for MessageBar to place.
        val messageHolderView =
            LayoutInflater.from(context).inflate(R.layout.message_bar_item_release_error, null, false)

        if (!TextUtils.isEmpty(title)) {
            val titleView = messageHolderView.findViewById<TextView>(R.id.msgBarReleaseTitleTv)
            titleView.text = title
            titleView.visibility = View.VISIBLE
        }

        messageHolderView.findViewById<TextView>(R.id.msgBarReleaseMsgTv).text = message

        messageHolderView.findViewById<Button>(R.id.msgBarReleaseDismissBtn)
            .setOnClickListener { listener.onDismissClick() }

        val fixItBtn = messageHolderView.findViewById<Button>(R.id.msgBarReleaseApproveBtn)
        fixItBtn.visibility = if (showFixIt) View.VISIBLE else View.GONE
        fixItBtn.setOnClickListener { listener.onFixClick(releaseId) }

        // The cast throws ClassCastException if the layout's root is not a ViewGroup.
        return messageHolderView as ViewGroup
    }


    /**
     * Callback for the bar's buttons. onDismissClick takes no arguments; onFixClick receives the
     * release id stored in the Message.
     */
    interface ReleaseErrorDialogListener {
        fun onDismissClick()
        fun onFixClick(releaseId: Long)
    }

    /**
     * Plain holder for one page's content. The three-argument constructor leaves title null, which
     * createReleaseErrorView treats as "no title shown".
     */
    private inner class Message {

        val title: String?

        val message: String

        val isShowFixIt: Boolean

        val releaseId: Long

        constructor(title: String?, message: String, isShowFixIt: Boolean, releaseId: Long) {
            this.title = title
            this.message = message
            this.isShowFixIt = isShowFixIt
            this.releaseId = releaseId
        }

        constructor(message: String, isShowFixIt: Boolean, releaseId: Long) {
            this.title = null
            this.message = message
            this.isShowFixIt = isShowFixIt
            this.releaseId = releaseId
        }
    }
}
