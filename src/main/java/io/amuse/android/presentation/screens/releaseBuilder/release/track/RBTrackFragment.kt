/*
 * Runs the edit screen for one track of a release: it shows form fields and pickers, sends each
 * user choice to RBTrackViewModel, and mirrors that view model's observable state back into the
 * views. onViewCreated runs setup in a fixed order (UI, listeners, error routing, then data), and
 * setupData registers observers before handing arguments and saved state to viewModel.setupState.
 * An activity-scoped RBReleaseViewModel is shared with the rest of the release builder and
 * supplies the subscription tier that gates TikTok start time and YouTube Content ID monetization.
 * Featured artists, contributors and writers come back from RBContributorActivity through
 * onActivityResult as JSON. Saving starts from the menu, and a completed save pops the fragment
 * off the back stack.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release.track

import android.app.Activity
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import io.amuse.android.misc.setup
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentRbTrackBinding
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.RBContributorRecyclerView
import io.amuse.android.presentation.custom.views.RBTrackView
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release.builder.dialogs.IsrcDialog
import io.amuse.android.presentation.screens.release.builder.dialogs.RecordingYearDialog
import io.amuse.android.presentation.screens.release.builder.dialogs.RemasteredYearDialog
import io.amuse.android.presentation.screens.release.builder.dialogs.TrackVersionPickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileData
import io.amuse.android.presentation.screens.releaseBuilder.TrackError
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBExplicitDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBLanguagePickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBTrackLyricsLanguageDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBTrackOriginDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBTrackTikTokStartTimeDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBTrackTitleLanguageDialog
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel
import io.amuse.android.util.UtilScreen
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.autoDispose
import io.amuse.android.util.extension.completedUpgradeFlow
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extensions.scrollToViewIfViewNotVisible
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extension.setRightDrawable
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.getResString

@AndroidEntryPoint
class RBTrackFragment :
    Hilt_RBTrackFragment<FragmentRbTrackBinding, RBTrackViewModel, RBReleaseViewModel>() {

    /**
     * Fragment-scoped, so it holds only this track's form state and is rebuilt for each track
     * screen.
     */
    override val viewModel: RBTrackViewModel by viewModels()
    /**
     * Activity-scoped, so every release-builder screen sees the same instance; it is passed into
     * setupState and queried for the tier.
     */
    override val sharedViewModel: RBReleaseViewModel by activityViewModels()
    override val layoutRes: Int
        get() = R.layout.fragment_rb_track


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state. Only a completed upgrade flow turns
     * monetization on; otherwise the switch stays off, as enableYoutubeContentIdMonetize unchecked
     * it before launching the paywall.
     */
    private val monetizeUpsellLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.completedUpgradeFlow()) {
                // The lambda reads monetizeUpsellCallback only when a result arrives, after
                // construction, so the field declared below is initialized by then.
                monetizeUpsellCallback.invoke()
            }
        }

    /**
     * Sets the switch from code, so isPressed is false and enableYoutubeContentIdMonetize ignores
     * the resulting check change; the type is then stored and the description rebuilt for the new
     * state.
     */
    private val monetizeUpsellCallback = {
        dataBinding.inputTrackYoutubeContentId.isChecked = true
        viewModel.setYoutubeContentIdType(TrackYoutubeCIDType.MONETIZE)
        setupYTCIDDescription()
    }

    private fun goBack() {
        // Pops synchronously, so the track screen is gone before the observer that called this
        // returns.
        parentFragmentManager.popBackStackImmediate()
    }

    // region SetupData
    private fun setupData(state: Bundle?) {
        // Every edit to the name field is written to the view model and validated at once, so
        // errors appear while typing rather than only on save.
        viewModel.inputTrackName.addOnPropertyChanged {
            val result = it.get()
            // Only a name field explicitly disabled is skipped
            if (viewModel.inputTrackNameEnabled.get() != false) {
                viewModel.setTrackName(result)
                viewModel.validateNameInput(result)
            }
        }.autoDispose(this)

        viewModel.labelHeaderSubtitle.addOnPropertyChanged {
            dataBinding.txtTrackHeaderSubtitle.layoutParams
        }.autoDispose(this)

        // A cleared error yields a null message, which is passed through as is; the scroll only
        // happens when the name field is off screen.
        viewModel.inputTrackNameError.addOnPropertyChanged {
            dataBinding.inputTrackName.setError(it.get()?.message)
            dataBinding.scrollView.scrollToViewIfViewNotVisible(
                dataBinding.inputTrackName,
                true
            )
        }.autoDispose(this)

        // Any non-null value means the save finished, and the screen closes itself; null values
        // are ignored.
        viewModel.trackSaveComplete.addOnPropertyChanged {
            if (it.get() != null)
                goBack()
        }.autoDispose(this)

        // The lyrics-question error view is hidden on every change, including a change to null,
        // but only a non-null option is stored.
        viewModel.inputLyricsQuestion.addOnPropertyChanged {
            dataBinding.errorViewLyricsQuestion.hide()
            val option = it.get()
            if (option != null) {
                viewModel.setLyricsQuestionOption(option)
            }
        }.autoDispose(this)

        // Mirrors the stored Content ID type into the switch: MONETIZE checks it and any other
        // non-null type unchecks it, while null leaves it untouched.
        viewModel.inputYoutubeContentId.addOnPropertyChanged {
            val type = it.get()
            if (type != null) {
                // Setting isChecked here does not loop back, because the check-change handler acts
                // only on pressed buttons.
                dataBinding.inputTrackYoutubeContentId.isChecked = type == TrackYoutubeCIDType.MONETIZE
            }
        }.autoDispose(this)

        // The property callbacks above are already registered, so values that setupState writes
        // into those fields reach the views. Without arguments, setupState is not called at all.
        arguments?.let { viewModel.setupState(it, sharedViewModel, state) }

        viewModel.trackIndex.observe(viewLifecycleOwner) {
            // trackIndex is zero-based and shifted for display, so index 0 is shown as track 1; a
            // null index throws here.
            val title = String.format(getResString(R.string.release_track_title, it!! + 1))
            setToolbarTitle(title)
        }

        viewModel.observableFeaturedArtists.observe(viewLifecycleOwner) {
            if (it != null) {
                // The id from the second component of userData is passed along with the list, and
                // the header is refreshed even when the list is null.
                val firstArtistDto = viewModel.userData.value?.second?.id
                dataBinding.recyclerViewFeaturedArtists.setItems(it, firstArtistDto)
            }
            viewModel.invalidateHeaderInfo()
        }

        viewModel.observableContributors.observe(viewLifecycleOwner) {
            if (it != null) {
                dataBinding.recyclerViewContributors.setItems(it)
            }
        }


        viewModel.observableWriters.observe(viewLifecycleOwner) {
            if (it != null) {
                dataBinding.recyclerViewWriters.setItems(it)
            }
        }

        viewModel.observableFileState.observe(viewLifecycleOwner) {
            if (it != null) {
                // The transition starts before the new state is assigned, so the view can still
                // compare the old state with the new one. A null state resets the view to its
                // default.
                dataBinding.trackView2.beginStateTransitionIfNeeded(this, it)
                dataBinding.trackView2.state = it
            } else {
                dataBinding.trackView2.stateDefault()
            }
        }

        // Header info depends on user data as well as on featured artists, so it is refreshed from
        // both observers.
        viewModel.userData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.invalidateHeaderInfo()
            }
        }

        // Each tier emission re-evaluates the TikTok start-time field's visibility and the lock
        // badge on the monetize title, then rebuilds the Content ID description.
        sharedViewModel.getTier().observe(viewLifecycleOwner) {
            dataBinding.inputTikTokStartTime.isVisible = it.hasFeature(Feature.TIKTOK_START_TIME)
            dataBinding.txtMonetizeTitle.setRightDrawable(if (viewModel.checkIfUserHasAccessToYTCID()) null else R.drawable.ic_badge_lock)
            setupYTCIDDescription()
        }
    }

    private fun setupErrors() {
        // Only the first error of each emitted list is shown; showError maps it to a field, a
        // dialog, or nothing.
        viewModel.validationErrors.addOnPropertyChanged {
            val errors = it.get()
            if (errors != null) {
                errors.first()?.let { error ->
                    showError(error)
                }
            }
        }.autoDispose(this)
    }
    // endregion

    // region Setup
    private fun enableYoutubeContentIdMonetize(compoundButton: CompoundButton, checked: Boolean) {
        // isPressed is true only while the user is touching the switch, so changes made from code
        // (the observer and monetizeUpsellCallback) are ignored here.
        if (compoundButton.isPressed) {
            if (!checked) {
                // Turning the switch off needs no gate and simply clears the type.
                viewModel.setYoutubeContentIdType(TrackYoutubeCIDType.NONE)
            } else {
                // The switch is unchecked at once; it ends up on only through
                // monetizeUpsellCallback, either directly for users with access or after a
                // completed paywall upgrade.
                dataBinding.inputTrackYoutubeContentId.isChecked = false
                if (viewModel.checkIfUserHasAccessToYTCID()) {
                    monetizeUpsellCallback.invoke()
                } else {
                    PaywallActivity.startForResult(
                        requireContext(),
                        Feature.YOUTUBE_MONETIZE,
                        monetizeUpsellLauncher
                    )
                }
            }
        }
    }

    private fun setupTrackView() {
        // The track view reports file actions through this listener: a confirmed local file starts
        // an upload, and removal clears the file in the view model.
        dataBinding.trackView2.setup(this, object : RBTrackView.Listener {
            override fun onLocalFileSelectConfirmed(data: RBTrackFileData) {
                viewModel.uploadTrack(data)
            }

            override fun onFileRemoveClicked() {
                viewModel.removeTrackFile()
            }
        })
    }

    private fun setupListeners() {
        // Each picker field opens its dialog on click instead of taking focus, so no keyboard
        // appears for these fields.
        dataBinding.inputTitleLanguage.setNonFocusClickListener {
            showTitleLanguageDialog()
        }

        dataBinding.inputTrackVersion.setNonFocusClickListener {
            showTrackVersionDialog()
        }

        dataBinding.inputLyricsLanguage.setNonFocusClickListener {
            showLyricsLanguageDialog()
        }

        dataBinding.inputTrackExplicitLyrics.setNonFocusClickListener {
            showTrackExplicitLyricsDialog()
        }
        dataBinding.inputTrackRecordingYear.setNonFocusClickListener {
            showTrackRecordingYearDialog()
        }
        dataBinding.inputRemasteredYear.setNonFocusClickListener {
            showTrackRemasteredYearDialog()
        }
        dataBinding.inputTrackIsrc.setNonFocusClickListener {
            showISRCDialog()
        }
        dataBinding.inputTrackYoutubeContentId.setOnCheckedChangeListener { compoundButton, checked ->
            enableYoutubeContentIdMonetize(compoundButton, checked)
        }
        dataBinding.inputTrackOrigin.setNonFocusClickListener {
            showTrackOriginDialog()
        }
        dataBinding.inputTikTokStartTime.setNonFocusClickListener {
            showTikTokStartTimeDialog()
        }
        // A null item means a new featured artist; the current list is passed so the picker sees
        // the existing entries.
        dataBinding.btnAddFeaturedArtist.setOnSafeClickListener {
            RBContributorActivity.startFeaturedArtistForResult(
                this@RBTrackFragment,
                null,
                viewModel.observableFeaturedArtists.value
            )
        }

        dataBinding.btnAddContributor.setOnSafeClickListener {
            RBContributorActivity.startContributorForResult(this@RBTrackFragment)
        }

        dataBinding.btnAddWriter.setOnSafeClickListener {
            RBContributorActivity.startWriterForResult(this@RBTrackFragment)
        }

        // The track view and the three contributor lists are wired last, after the field
        // listeners.
        setupTrackView()
        setupLists()
    }

    private fun setupYTCIDDescription() {
        // With the fee message, three strings are joined with single spaces and the last is bold;
        // without it, only the first string is shown.
        dataBinding.ytcidDescription.text =
            if (viewModel.showFeeMessageForYoutubeContentId()) {
                buildSpannedString {
                    append(getResString(R.string.release_track_lbl_content_id_description_pro_only_1))
                    append(" ")
                    append(getResString(R.string.release_track_lbl_content_id_description_pro_only_2))
                    append(" ")
                    bold { append(getResString(R.string.release_track_lbl_content_id_description_pro_only_3)) }
                }
            } else {
                getResString(R.string.release_track_lbl_content_id_description_pro_only_1)
            }
    }

    private fun setupLists() {
        dataBinding.recyclerViewFeaturedArtists.listener = object :
            RBContributorRecyclerView.Listener {
            override fun onItemClicked(item: RBContributorModel, position: Int) {
                // Tapping the featured artist whose artistId equals viewModel.artistId does
                // nothing. For example, with artistId 5, an item with id 5 is ignored, while an
                // item with id 7 or a null id opens the editor.
                val coverArtistId = viewModel.artistId
                val trackArtistId = item.artistId
                if (trackArtistId == null || coverArtistId != trackArtistId) {
                    RBContributorActivity.startFeaturedArtistForResult(
                        this@RBTrackFragment,
                        item,
                        viewModel.observableFeaturedArtists.value
                    )
                }
            }

            // The delayed transition starts before the list changes, so the scroll view animates
            // the layout shift caused by the removal.
            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            override fun onItemRemoved(position: Int) {
                viewModel.removeFeaturedArtist(position)
            }
        }
        // Contributors can be tapped for editing and removed, with the same removal animation as
        // featured artists.
        dataBinding.recyclerViewContributors.listener = object :
            RBContributorRecyclerView.Listener {
            override fun onItemClicked(item: RBContributorModel, position: Int) {
                RBContributorActivity.startContributorForResult(this@RBTrackFragment, item)
            }

            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            override fun onItemRemoved(position: Int) {
                viewModel.removeContributor(position)
            }
        }
        // Writers can only be removed; tapping one does nothing.
        dataBinding.recyclerViewWriters.listener = object : RBContributorRecyclerView.Listener {
            override fun onItemClicked(item: RBContributorModel, position: Int) {
                // do nothing
            }

            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            override fun onItemRemoved(position: Int) {
                viewModel.removeWriter(position)
            }
        }
    }

    private fun setupUI() {
        // The title without an index is a placeholder until trackIndex emits and setupData
        // replaces it.
        setToolbarTitle(R.string.release_track_title_no_index)
        // The description is built once with the current view model values, before any tier
        // emission rebuilds it.
        setupYTCIDDescription()
    }
    // endregion

    // region UI Logic
    private fun showTitleLanguageDialog() {
        // Dialogs are hosted in childFragmentManager and are given the current value so it can be
        // preselected.
        RBTrackTitleLanguageDialog.newInstance(
            childFragmentManager,
            viewModel.state.trackTitleLanguage,
            object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setTitleLanguage(language)
                }
            })
    }

    private fun showTrackVersionDialog() {
        TrackVersionPickerDialog.show(
            childFragmentManager,
            viewModel.state.trackVersion
        ) {
            // The version is stored before checkRemasteredAndUpdate runs, so that check sees the
            // newly chosen version.
            viewModel.setTrackVersion(it)
            viewModel.checkRemasteredAndUpdate()
        }
    }

    private fun showLyricsLanguageDialog() {
        RBTrackLyricsLanguageDialog.newInstance(
            childFragmentManager,
            viewModel.state.trackLyricsLanguage,
            object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setLyricsLanguage(language)
                }
            })
    }

    private fun showTrackExplicitLyricsDialog() {
        // Whether the release is a single is passed along with the current explicit type.
        RBExplicitDialog.show(childFragmentManager,
            viewModel.state.explicitType,
            viewModel.isReleaseSingle()) {
            viewModel.setExplicitType(it)
        }
    }

    private fun showTrackRecordingYearDialog() {
        RecordingYearDialog.show(
            childFragmentManager,
            viewModel.state.recordingYear
        ) {
            viewModel.setRecordingYear(it)
        }
    }

    private fun showTrackRemasteredYearDialog() {
        RemasteredYearDialog.show(
            childFragmentManager,
            viewModel.state.remasteredYear
        ) {
            viewModel.setRemasteredYear(it)
        }
    }

    private fun showISRCDialog() {
        IsrcDialog.show(childFragmentManager, viewModel.state.isrc) {
            viewModel.setIsrc(it)
        }
    }

    private fun showTrackOriginDialog() {
        // Origin and licensor are edited in one dialog and stored together in a single call.
        RBTrackOriginDialog.show(
            childFragmentManager,
            viewModel.state.trackOrigin,
            viewModel.state.licensor
        ) { origin, licensor ->
            viewModel.setTrackOrigin(origin, licensor)
        }
    }

    private fun showTikTokStartTimeDialog() {
        // The stored file URI is handed to the start-time dialog, which reports the chosen start
        // time as an Int.
        val uri = viewModel.state.fileUri


        RBTrackTikTokStartTimeDialog.show(
            childFragmentManager,
            uri,
            object : RBTrackTikTokStartTimeDialog.Listener {
                override fun tikTokStartTimeSelected(startTime: Int) {
                    viewModel.setTikTokStartTime(startTime)
                }
            })
    }

    private fun showError(error: TrackError) {
        // The four name errors share one branch: the message goes on the name field, and the
        // scroll happens only if that field is off screen.
        when (error) {
            TrackError.TRACK_NAME_EMPTY,
            TrackError.TRACK_NAME_SPECIAL_WORD,
            TrackError.TRACK_NAME_SPECIAL_CHAR,
            TrackError.TRACK_NAME_DUPLICATE -> {
                dataBinding.inputTrackName.setError(error.message)
                dataBinding.scrollView.scrollToViewIfViewNotVisible(
                    dataBinding.inputTrackName,
                    true
                )
            }

            TrackError.TRACK_TITLE_LANGUAGE_EMPTY -> {
                dataBinding.inputTitleLanguage.setError(error.message)
                dataBinding.scrollView.scrollToView(dataBinding.inputTitleLanguage, true)
            }

            // A missing audio file has no text field to mark, so the screen scrolls to the track
            // view and shows an alert instead.
            TrackError.TRACK_FILE_EMPTY -> {
                dataBinding.scrollView.scrollToView(dataBinding.trackView2, true)
                DialogUtils.showAlertDialog(
                    context,
                    R.string.release_cover_error_missing_info_title,
                    R.string.release_track_error_msg_audio_file_missing
                )
            }

            // The lyrics question is flagged through its own error view, which the
            // inputLyricsQuestion callback hides again on the next change.
            TrackError.TRACK_LYRICS_QUESTION_EMPTY -> {
                dataBinding.errorViewLyricsQuestion.show()
                dataBinding.scrollView.scrollToView(
                    dataBinding.errorViewLyricsQuestion,
                    true
                )
            }

            TrackError.TRACK_LYRICS_LANGUAGE_EMPTY -> {
                dataBinding.inputLyricsLanguage.setError(error.message)
                dataBinding.scrollView.scrollToView(
                    dataBinding.inputLyricsLanguage,
                    true
                )
            }

            TrackError.TRACK_EXPLICIT_EMPTY -> {
                dataBinding.inputTrackExplicitLyrics.setError(error.message)
                dataBinding.scrollView.scrollToView(
                    dataBinding.inputTrackExplicitLyrics,
                    true
                )
            }

            TrackError.TRACK_RECORDING_YEAR_EMPTY -> {
                dataBinding.inputTrackRecordingYear.setError(error.message)
                dataBinding.scrollView.scrollToView(
                    dataBinding.inputTrackRecordingYear,
                    true
                )
            }

            TrackError.TRACK_REMASTERED_YEAR_EMPTY -> {
                dataBinding.inputRemasteredYear.setError(error.message)
                dataBinding.scrollView.scrollToView(dataBinding.inputRemasteredYear, true)
            }

            TrackError.TRACK_ORIGIN_EMPTY -> {
                dataBinding.inputTrackOrigin.setError(error.message)
                dataBinding.scrollView.scrollToView(dataBinding.inputTrackOrigin, true)
            }

            // Writers are a list, not a field, so a missing writer is reported through an alert
            // after scrolling to the list.
            TrackError.TRACK_WRITERS_EMPTY -> {
                dataBinding.scrollView.scrollToView(dataBinding.recyclerViewWriters, true)
                DialogUtils.showAlertDialog(
                    context,
                    R.string.release_cover_error_missing_info_title,
                    R.string.release_track_error_writers_empty
                )
            }

            // The warning names the track and the ISRC from the error; its callback copies a value
            // to the clipboard under the label "isrc".
            TrackError.TRACK_ISRC_REUSE -> {
                dataBinding.scrollView.scrollToView(dataBinding.inputTrackIsrc, true)
                DialogUtils.showIsrcWarningDialog(
                    context,
                    error.trackName,
                    error.trackIsrc
                ) {
                    UtilScreen.copyToClipBoard(context, "isrc", it)
                }
            }

            else -> {}
        }
    }
    // endregion

    // region Results

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Each one carries a contributor as JSON under the
        // "contributor" extra, and a missing extra is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 600: featured artist, 601: contributor, 603: writer
            if (requestCode == 600) {
                // The result is parsed into RBContributorModel with Gson and added as a featured
                // artist.
                data?.getStringExtra("contributor")?.let {
                    val contributor: RBContributorModel =
                        Gson().fromJson(it, RBContributorModel::class.java)
                    viewModel.addArtist(contributor)
                }
            } else if (requestCode == 601) {
                // Same JSON payload as the featured-artist case, added to contributors instead.
                data?.getStringExtra("contributor")?.let {
                    val contributor: RBContributorModel =
                        Gson().fromJson(it, RBContributorModel::class.java)
                    viewModel.addContributor(contributor)
                }
            } else if (requestCode == 603) {
                // Same JSON payload again, added to writers.
                data?.getStringExtra("contributor")?.let {
                    val contributor: RBContributorModel =
                        Gson().fromJson(it, RBContributorModel::class.java)
                    viewModel.addWriter(contributor)
                }
            }
        }
    }
    // endregion

    // region Other
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment receives no options-menu callbacks, so the done action
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.release_track_menu, menu)
        // The done action is always enabled; completeness is checked by the view model when save
        // runs.
        menu.findItem(R.id.action_done).isEnabled = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // The keyboard is hidden first. Save returns nothing here; any outcome reaches the
            // screen through the observers registered in setupData and setupErrors.
            hideKeyboard()
            viewModel.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Lifecycle
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the bundle, which setupData hands back to
        // setupState when the fragment is recreated.
        viewModel.onSavedInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and error routing are set up before setupData, so they are in place when
        // setupState fills in the form.
        setupUI()
        setupListeners()
        setupErrors()
        setupData(savedInstanceState)
    }
    // endregion

    companion object {
        /**
         * The index is stored in the arguments bundle under "track_index"; setupData passes that
         * bundle to setupState.
         */
        fun newInstance(index: Int): RBTrackFragment {
            return RBTrackFragment().apply {
                arguments = Bundle().apply {
                    putInt("track_index", index)
                }
            }
        }
    }

}
