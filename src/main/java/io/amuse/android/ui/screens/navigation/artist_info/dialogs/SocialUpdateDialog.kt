/*
 * Shows a dialog where the user can add, edit or clear one social-network link of an artist.
 * newInstance writes the artist and the social model into the arguments as JSON, and onViewCreated
 * decodes them. setupUI then fills the title, hint and current URL, and it picks the URL pattern
 * for that network through getHint. The update button calls validate, which checks the trimmed
 * input against that pattern, then update, which passes the input with the network's titleRes to
 * ArtistInfoViewModel and closes the dialog. getHint is the only place that sets pattern, so it
 * must run before validate.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.google.gson.Gson

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.SocialModel
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel
import kotlinx.android.synthetic.main.dialog_social_account_update.*

import java.util.regex.Pattern

class SocialUpdateDialog : BaseViewModelDialog<ArtistInfoViewModel>() {
    /**
     * Decoded from ARG_ARTIST in onViewCreated; while it is null, update does nothing.
     */
    private var artist: ArtistModel? = null
    private var social: SocialModel? = null
    /**
     * Set only by getHint, so it stays null when social is null or its titleRes matches none of
     * the six networks.
     */
    private var pattern: Pattern? = null

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    /**
     * The view model is scoped to getParent(this) rather than to the dialog, so the update reaches
     * the same ArtistInfoViewModel instance that any other code gets from that owner.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ArtistInfoViewModel {
        return ViewModelProviders.of(
            getParent(this), viewModelFactory
        ).get(ArtistInfoViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_social_account_update

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments are JSON strings written by newInstance; a missing key leaves its field
        // null.
        arguments?.getString(ARG_ARTIST)?.let {
            artist = Gson().fromJson(it, ArtistModel::class.java)
        }
        arguments?.getString(ARG_SOCIAL)?.let {
            social = Gson().fromJson(it, SocialModel::class.java)
        }

        // setupUI runs before the listeners are set up because it is what sets pattern (through
        // getHint), which validate needs.
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // With no social model, the views keep their layout defaults and pattern stays null.
        social?.let {
            Sydalio.setText(txtSocial, getString(it.titleRes))
            inputUrl.hint = getHint()
            inputUrl.text = it.url
            // An empty or null stored URL means the link is new, so the button reads add;
            // otherwise it reads save.
            Sydalio.setText(btnUpdate, if (it.url.isNullOrEmpty()) {
                getString(R.string_legacy.artist_add_social_btn_add)
            } else {
                getString(R.string_legacy.artist_add_social_btn_save)
            })
        }
    }

    // Selects the URL pattern for the current network and returns its example hint
    private fun getHint(): String {
        // Matching uses the label's string resource id, so any other titleRes gets an empty hint
        // and no pattern.
        return when (social?.titleRes) {
            R.string_legacy.artist_socials_lbl_spotify -> {
                pattern = SocialLinkValidator.spotifyRegex
                getResString(R.string_legacy.artist_add_social_lbl_spotify_hint)
            }
            R.string_legacy.artist_socials_lbl_twitter -> {
                pattern = SocialLinkValidator.twitterRegex
                getResString(R.string_legacy.artist_add_social_lbl_twitter_hint)
            }
            R.string_legacy.artist_socials_lbl_soundcloud -> {
                pattern = SocialLinkValidator.soundcloudRegex
                getResString(R.string_legacy.artist_add_social_lbl_soundcloud_hint)
            }
            R.string_legacy.artist_socials_lbl_youtube -> {
                pattern = SocialLinkValidator.youtubeRegex
                getResString(R.string_legacy.artist_add_social_lbl_youtube_hint)
            }
            R.string_legacy.artist_socials_lbl_instagram -> {
                pattern = SocialLinkValidator.instagramRegex
                getResString(R.string_legacy.artist_add_social_lbl_instagram_hint)
            }
            R.string_legacy.artist_socials_lbl_facebook -> {
                pattern = SocialLinkValidator.facebookRegex
                getResString(R.string_legacy.artist_add_social_lbl_facebook_hint)
            }
            else -> {
                ""
            }
        }
    }

    private fun setupListeners() {
        // Cancel closes with no change; update goes through validate, which reaches update only
        // for empty or matching input.
        btnCancel.setOnClickListener { dismiss() }
        btnUpdate.setOnClickListener { validate() }
    }

    /**
     * Input is trimmed; a lower-cased copy is matched. Empty input skips the pattern and is sent
     * as is, so it clears the link. lookingAt only anchors the start, so trailing text after a
     * valid prefix still passes. If titleRes matched no branch in getHint, pattern stays null and
     * non-empty input throws here.
     */
    private fun validate() {
        with(
            inputUrl.text.toString().trim()
        ) {
            if (isNotEmpty() && !pattern!!.matcher(toLowerCase()).lookingAt()) {
                // On a mismatch the error is shown on the field and the dialog stays open for
                // another try.
                inputUrl.error = R.string_legacy.artist_add_social_lbl_invalid_social_url
                return
            }
            // The value sent is the trimmed text in its original case; only the match used the
            // lower-cased copy.
            update(this)
        }
    }

    private fun update(input: String) {
        // If either argument failed to decode, the click does nothing and the dialog stays open.
        if (artist != null && social != null) {
            // The network is identified to the view model by its titleRes label id, not by a
            // separate key.
            viewModel.updateSocialAccount(artist!!, social!!.titleRes, input)
            dismiss()
        }
    }

    companion object {

        private const val ARG_SOCIAL = "social"
        private const val ARG_ARTIST = "artist"

        /**
         * The models are carried as JSON strings in the arguments Bundle, so they survive the
         * fragment being recreated and are decoded again in onViewCreated.
         */
        fun newInstance(artist: ArtistModel, social: SocialModel): SocialUpdateDialog {
            val dialog = SocialUpdateDialog()
            val args = Bundle()

            args.putString(ARG_ARTIST, Gson().toJson(artist, ArtistModel::class.java))
            args.putString(ARG_SOCIAL, Gson().toJson(social, SocialModel::class.java))
            dialog.arguments = args

            return dialog
        }
    }

}
