/*
 * Lets the user edit one track of a release in the release builder and save it. Clicks open picker
 * dialogs and contributor screens, and each choice is written into RBTrackViewModel. The fragment
 * listens to the view model's observable fields and LiveData and redraws inputs, lists, the file
 * view and error markers. The release-wide RBReleaseViewModel is passed to the track view model at
 * setup, and its tier controls the TikTok and YouTube Content ID options. The done menu item calls
 * save. Validation errors then go to showError, and a non-null save result pops the fragment off
 * the back stack.
 */
package io.amuse.android.presentation.screens.release_builder.release.track

import android.app.Activity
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
import io.amuse.android.presentation.screens.release_builder.RBTrackFileData
import io.amuse.android.presentation.screens.release_builder.TrackError
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.release_builder.dialogs.RBExplicitDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBLanguagePickerDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBTrackLyricsLanguageDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBTrackOriginDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBTrackTikTokStartTimeDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBTrackTitleLanguageDialog
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.util.UtilScreen
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.autoDispose
import io.amuse.android.util.extensions.completedUpgradeFlow
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extensions.scrollToViewIfViewNotVisible
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.setRightDrawable
import io.amuse.android.util.extensions.setToolbarTitle

/**
 * Hilt injection is what lets the by viewModels() and by activityViewModels() delegates below
 * build view models with injected dependencies.
 */
@AndroidEntryPoint
class RBTrackFragment : Hilt_RBTrackFragment<FragmentRbTrackBinding, RBTrackViewModel>() {
    /**
     * Scoped to this fragment, so each opening of the screen gets its own track state.
     */
    override val viewModel: RBTrackViewModel by viewModels()
    /**
     * Scoped to the host activity, so it holds release-wide state such as the tier and is shared
     * with the other release builder screens.
     */
    override val sharedViewModel: RBReleaseViewModel by activityViewModels()
    override fun getLayoutRes() = R.layout.fragment_rb_track

    /**
     * Registered while the object is built, because the Activity Result API needs registration
     * before the fragment is created. The launcher is passed to the paywall when the user lacks
     * Content ID access.
     */
    private val monetizeUpsellLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.completedUpgradeFlow()) {
                // The callback property is declared below but is only read when a result arrives,
                // by which point it is initialized.
                monetizeUpsellCallback()
            }
        }

    /**
     * Applies monetization once access is known: it checks the switch, sets the type to MONETIZE
     * and refreshes the description. It runs directly when the user already has access, or after a
     * completed upgrade flow.
     */
    private val monetizeUpsellCallback: () -> Unit = {
        dataBinding.inputTrackYoutubeContentId.setChecked(checked = true)
        viewModel.youtubeContentIdType = TrackYoutubeCIDType.MONETIZE
        setupYTCIDDescription()
    }

    /**
     * Rebuilds the Content ID description from the view model's current state. It is called at
     * setup, after monetization is enabled and on every tier change, so the text follows the
     * user's tier.
     */
    private fun setupYTCIDDescription() = with(dataBinding.ytcidDescription) {
        // When a fee message applies, the three string parts are joined, with only the third in
        // bold.
        text = if (viewModel.showFeeMessageForYoutubeContentId()) {
            buildSpannedString {
                append(getResString(R.string.release_track_lbl_content_id_description_pro_only_1))
                append(getResString(R.string.release_track_lbl_content_id_description_pro_only_2))
                bold {
                    append(getResString(R.string.release_track_lbl_content_id_description_pro_only_3))
                }
            }
        } else {
            getResString(R.string.release_track_lbl_content_id_description_pro_only_1) // use only the first part of the string
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
        // done action would not exist.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: listeners and error handling are in place before setupData calls
        // setupState. Any property changes made during setup therefore reach the handlers.
        setupUI()

        setupListeners()

        setupErrors()

        setupData(savedInstanceState)
    }

    /**
     * The toolbar first shows a title without a number, and the trackIndex observer in setupData
     * replaces it once the index is known.
     */
    private fun setupUI() {
        setToolbarTitle(R.string.release_track_title_no_index)

        setupYTCIDDescription()
    }

    private fun setupListeners() {
        // Each non-focus click listener opens a picker dialog instead of letting the field take
        // keyboard input.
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

        // Every checked change goes through enableYoutubeContentIdMonetize, which decides whether
        // access allows it or the paywall must be shown.
        dataBinding.inputTrackYoutubeContentId.setOnCheckedChangeListener { button, checked ->
            enableYoutubeContentIdMonetize(button, checked)
        }

        dataBinding.inputTrackOrigin.setNonFocusClickListener {
            showTrackOriginDialog()
        }

        dataBinding.inputTikTokStartTime.setNonFocusClickListener {
            showTikTokStartTimeDialog()
        }

        dataBinding.btnAddFeaturedArtist.setOnSafeClickListener {
            // Passes null as the model to add a new featured artist, together with the current
            // list.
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

        // The file view and contributor lists get their own listeners in the helpers below.
        setupTrackView()

        setupLists()
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // Forwards typed names to the view model. The check treats null as enabled, so text is
        // ignored only when inputTrackNameEnabled is explicitly false.
        viewModel.inputTrackName.addOnPropertyChanged {
            val trackName = it.get()

            if (viewModel.inputTrackNameEnabled.get() != false) {
                viewModel.setTrackName(trackName)
                viewModel.validateNameInput(trackName)
            }
        }.autoDispose(this)

        viewModel.labelHeaderSubtitle.addOnPropertyChanged {
            with(dataBinding.txtTrackHeaderSubtitle) {
                layoutParams

            }
        }.autoDispose(this)

        // Shows the name error on the field and scrolls there only if the field is off screen,
        // highlighting it.
        viewModel.inputTrackNameError.addOnPropertyChanged {
            dataBinding.inputTrackName.setError1(it.get()?.message)

            dataBinding.scrollView.scrollToViewIfViewNotVisible(
                view = dataBinding.inputTrackName,
                highlight = true
            )
        }.autoDispose(this)

        // Any non-null value means the save finished, so the screen closes.
        viewModel.trackSaveComplete.addOnPropertyChanged {
            if (it.get() != null) {
                goBack()
            }
        }.autoDispose(this)

        // Any change to the answer hides the missing-answer error, while only a non-null option is
        // stored.
        viewModel.inputLyricsQuestion.addOnPropertyChanged {
            dataBinding.errorViewLyricsQuestion.hide()
            it.get()?.let { option ->
                viewModel.setLyricsQuestionOption(option)
            }
        }.autoDispose(this)

        // Keeps the switch in step with the stored type: only MONETIZE checks it, and a null value
        // leaves it as it is.
        viewModel.inputYoutubeContentId.addOnPropertyChanged {
            it.get()?.let { status ->
                dataBinding.inputTrackYoutubeContentId.setChecked(status == TrackYoutubeCIDType.MONETIZE)
            }
        }.autoDispose(this)

        // newInstance always sets arguments, so setupState runs for fragments built that way.
        // savedInstanceState lets it restore what onSaveInstanceState wrote.
        arguments?.let {
            viewModel.setupState(it, sharedViewModel, savedInstanceState)
        }

        // The index is zero-based and the title one-based; for example, trackIndex 2 gives the
        // formatted title for track 3.
        viewModel.trackIndex.observe(viewLifecycleOwner) {
            setToolbarTitle(
                String.format(getResString(R.string.release_track_title, it + 1))
            )
        }

        // The list is drawn with the second element of userData's id, or null before user data
        // loads. The header is refreshed even when the list is null.
        viewModel.observableFeaturedArtists.observe(viewLifecycleOwner) {
            it?.let {
                dataBinding.recyclerViewFeaturedArtists.setItems(it, viewModel.userData.value?.second?.id)
            }
            viewModel.invalidateHeaderInfo()
        }

        viewModel.observableContributors.observe(viewLifecycleOwner) {
            it?.let {
                dataBinding.recyclerViewContributors.setItems(it)
            }
        }

        viewModel.observableWriters.observe(viewLifecycleOwner) {
            it?.let {
                dataBinding.recyclerViewWriters.setItems(it)
            }
        }

        // A non-null state may start a transition before it is applied, and a null state resets
        // the view to its default.
        viewModel.observableFileState.observe(viewLifecycleOwner) {
            if (it != null) {
                dataBinding.trackView2.beginStateTransitionIfNeeded(this@RBTrackFragment, it)
                dataBinding.trackView2.setState(it)
            } else {
                dataBinding.trackView2.stateDefault()
            }
        }

        // The header depends on user data too, so it is refreshed once that data arrives.
        viewModel.userData.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.invalidateHeaderInfo()
            }
        }

        // On each tier change, the TikTok field is shown only if the tier includes that feature.
        // The lock badge appears when Content ID access is missing, and the description is
        // rebuilt.
        sharedViewModel.tier.observe(viewLifecycleOwner) {
            dataBinding.inputTikTokStartTime.isVisible = it.hasFeature(Feature.TIKTOK_START_TIME)
            dataBinding.txtMonetizeTitle.setRightDrawable(
                if (!viewModel.checkIfUserHasAccessToYTCID()) R.drawable.ic_badge_lock else null
            )
            setupYTCIDDescription()
        }
    }

    private fun setupErrors() {
        // Only the first error of a validation result is shown. For example, [TRACK_NAME_EMPTY,
        // TRACK_ORIGIN_EMPTY] marks just the name field, and the next save attempt surfaces the
        // next one.
        viewModel.validationErrors.addOnPropertyChanged { event ->
            event.get()?.let {
                it.first()?.run {
                    showError(this)
                }
            }
        }.autoDispose(this)
    }

    /**
     * Maps each error to its input. Field errors are set on the field itself, while a missing
     * file, missing writers or a reused ISRC also get a dialog. Every branch scrolls to the
     * affected view with a highlight, and error kinds not listed are ignored.
     */
    private fun showError(error: TrackError) {
        when (error) {
            TrackError.TRACK_FILE_EMPTY -> {
                dataBinding.scrollView.scrollToView(
                    dataBinding.trackView2,
                    highlight = true
                )

                DialogUtils.showAlertDialog(
                    context = context,
                    titleResId = R.string.release_cover_error_missing_info_title,
                    messageResId = R.string.release_track_error_msg_audio_file_missing
                )
            }
            // The name cases use the scroll that does nothing when the field is already visible,
            // unlike the other fields.
            TrackError.TRACK_NAME_EMPTY,
            TrackError.TRACK_NAME_SPECIAL_WORD,
            TrackError.TRACK_NAME_SPECIAL_CHAR,
            TrackError.TRACK_NAME_DUPLICATE -> {
                dataBinding.inputTrackName.setError1(error.message)

                dataBinding.scrollView.scrollToViewIfViewNotVisible(
                    view = dataBinding.inputTrackName,
                    highlight = true
                )
            }
            TrackError.TRACK_TITLE_LANGUAGE_EMPTY -> {
                dataBinding.inputTitleLanguage.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputTitleLanguage,
                    highlight = true
                )
            }
            TrackError.TRACK_LYRICS_QUESTION_EMPTY -> {
                dataBinding.errorViewLyricsQuestion.show()
                dataBinding.scrollView.scrollToView(
                    view = dataBinding.errorViewLyricsQuestion,
                    highlight = true
                )
            }
            TrackError.TRACK_LYRICS_LANGUAGE_EMPTY -> {
                dataBinding.inputLyricsLanguage.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputLyricsLanguage,
                    highlight = true
                )
            }
            TrackError.TRACK_EXPLICIT_EMPTY -> {
                dataBinding.inputTrackExplicitLyrics.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputTrackExplicitLyrics,
                    highlight = true
                )
            }
            TrackError.TRACK_RECORDING_YEAR_EMPTY -> {
                dataBinding.inputTrackRecordingYear.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputTrackRecordingYear,
                    highlight = true
                )
            }
            TrackError.TRACK_REMASTERED_YEAR_EMPTY -> {
                dataBinding.inputRemasteredYear.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputRemasteredYear,
                    highlight = true
                )
            }
            TrackError.TRACK_ORIGIN_EMPTY -> {
                dataBinding.inputTrackOrigin.setError1(error.message)

                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputTrackOrigin,
                    highlight = true
                )
            }
            TrackError.TRACK_WRITERS_EMPTY -> {
                dataBinding.scrollView.scrollToView(
                    view = dataBinding.recyclerViewWriters,
                    highlight = true
                )

                DialogUtils.showAlertDialog(
                    context = context,
                    titleResId = R.string.release_cover_error_missing_info_title,
                    messageResId = R.string.release_track_error_writers_empty
                )
            }
            TrackError.TRACK_ISRC_REUSE -> {
                dataBinding.scrollView.scrollToView(
                    view = dataBinding.inputTrackIsrc,
                    highlight = true
                )

                // The warning shows the track name and ISRC carried by the error, and tapping the
                // code copies it to the clipboard under the label "isrc".
                DialogUtils.showIsrcWarningDialog(
                    context = context,
                    trackName = error.trackName,
                    trackIsrc = error.trackIsrc,
                    onClickListener = { code ->
                        UtilScreen.copyToClipBoard(context, "isrc", code)
                    }
                )
            }
            else -> {}
        }
    }

    private fun setupTrackView() {
        // The track view only reports user actions; upload and removal are done by the view model,
        // whose file state then flows back through observableFileState.
        dataBinding.trackView2.setup(this, object : RBTrackView.Listener {
            override fun onLocalFileSelectConfirmed(data: RBTrackFileData) {
                viewModel.uploadTrack(data)
            }

            override fun onFileRemoveClicked() {
                viewModel.removeTrackFile()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored. For each handled request code, a "contributor" extra is
        // read as JSON, turned into RBContributorModel with Gson and added to the matching list. A
        // missing extra or an unknown code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Featured artists.
                600 -> {
                    data?.getStringExtra("contributor")?.let {
                        viewModel.addArtist(
                            Gson().fromJson(it, RBContributorModel::class.java)
                        )
                    }
                }
                // Contributors.
                601 -> {
                    data?.getStringExtra("contributor")?.let {
                        viewModel.addContributor(
                            Gson().fromJson(it, RBContributorModel::class.java)
                        )
                    }
                }
                // Writers.
                603 -> {
                    data?.getStringExtra("contributor")?.let {
                        viewModel.addWriter(
                            Gson().fromJson(it, RBContributorModel::class.java)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.release_track_menu, menu)
        // Done is always enabled, and checking happens in save, which reports problems through
        // validationErrors.
        menu.findItem(R.id.action_done).isEnabled = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // The keyboard is hidden first so the screen is clear for any scroll or dialog that
            // validation triggers.
            hideKeyboard()
            viewModel.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the bundle, and the same bundle returns to
        // setupState after re-creation.
        viewModel.onSavedInstanceState(outState)
    }

    private fun goBack() {
        // Does nothing if the fragment is no longer attached to a fragment manager.
        fragmentManager?.popBackStackImmediate()
    }

    private fun enableYoutubeContentIdMonetize(button: CompoundButton, checked: Boolean) {
        // Only changes made while the button is pressed are handled, so checked-state updates
        // pushed from code don't change the type or open the paywall.
        if (button.isPressed) {
            if(!checked){
                viewModel.youtubeContentIdType = TrackYoutubeCIDType.NONE
            }else{
                // stay unchecked until access is confirmed or the upgrade flow completes
                dataBinding.inputTrackYoutubeContentId.setChecked(checked = false)
                // With access, monetization is applied at once; otherwise the paywall opens for
                // YOUTUBE_MONETIZE, and monetizeUpsellLauncher applies it only if the upgrade flow
                // completes.
                if (viewModel.checkIfUserHasAccessToYTCID()) {
                    monetizeUpsellCallback()
                } else {
                    PaywallActivity.startForResult(
                        requireContext(), Feature.YOUTUBE_MONETIZE, monetizeUpsellLauncher
                    )
                }
            }
        }
    }

    /**
     * Every picker below is shown in childFragmentManager, opened with the current value from
     * viewModel.state, and writes the choice back through a view model setter.
     */
    private fun showTitleLanguageDialog() {
        RBTrackTitleLanguageDialog.newInstance(
            parentFragmentManager = childFragmentManager,
            currentLanguage = viewModel.state.trackTitleLanguage,
            listener = object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setTitleLanguage(language)
                }
            }
        )
    }

    /**
     * After the version changes, checkRemasteredAndUpdate runs so the remastered data is checked
     * against the new version.
     */
    private fun showTrackVersionDialog() {
        TrackVersionPickerDialog.show(
            parentFragmentManager = childFragmentManager,
            currentVersion = viewModel.state.trackVersion,
            versionPickerListener = { version ->
                viewModel.setTrackVersion(version)
                viewModel.checkRemasteredAndUpdate()
            }
        )
    }

    private fun showLyricsLanguageDialog() {
        RBTrackLyricsLanguageDialog.newInstance(
            parentFragmentManager = childFragmentManager,
            currentLanguage = viewModel.state.trackLyricsLanguage,
            listener = object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setLyricsLanguage(language)
                }
            }
        )
    }

    /**
     * The dialog also gets whether the release is a single.
     */
    private fun showTrackExplicitLyricsDialog() {
        RBExplicitDialog.show(
            parentFragmentManager = childFragmentManager,
            currentType = viewModel.state.explicitType,
            isRBSingle = viewModel.isReleaseSingle(),
            explicitPickerListener = { type ->
                viewModel.setExplicitType(type)
            }
        )
    }

    private fun showTrackRecordingYearDialog() {
        RecordingYearDialog.show(
            parentFragmentManager = childFragmentManager,
            currentYear = viewModel.state.recordingYear,
            yearPickerListener = { year ->
                viewModel.setRecordingYear(year)
            }
        )
    }

    private fun showTrackRemasteredYearDialog() {
        RemasteredYearDialog.show(
            parentFragmentManager = childFragmentManager,
            currentYear = viewModel.state.remasteredYear,
            yearPickerListener = { year ->
                viewModel.setRemasteredYear(year)
            }
        )
    }

    private fun showISRCDialog() {
        IsrcDialog.show(
            parentFragmentManager = childFragmentManager,
            currentIsrcPrefix = viewModel.state.isrc,
            isrcPickerListener = { prefix ->
                viewModel.setIsrc(prefix)
            }
        )
    }

    private fun showTrackOriginDialog() {
        RBTrackOriginDialog.show(
            parentFragmentManager = childFragmentManager,
            currentOrigin = viewModel.state.trackOrigin,
            currentLicensor = viewModel.state.licensor,
            trackOriginPickerListener = { origin, licensor ->
                viewModel.setTrackOrigin(origin, licensor)
            }
        )
    }

    /**
     * All three lists start a delayed transition on the scroll view before a row is removed, so
     * the layout change is animated. Removal is then passed to the view model by position.
     */
    private fun setupLists() {
        (dataBinding.recyclerViewFeaturedArtists).setListener(object : RBContributorRecyclerView.Listener {
            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            override fun onItemClicked(model: RBContributorModel, pos: Int) {
                // Tapping a featured artist opens the editor unless the model's artistId equals
                // the main artist id. For example, a null artistId always opens it, while an id
                // equal to viewModel.artistId does nothing.
                val mainArtistId = viewModel.artistId
                if (model.artistId == null || mainArtistId != model.artistId) {
                    RBContributorActivity.startFeaturedArtistForResult(
                        this@RBTrackFragment,
                        model,
                        viewModel.observableFeaturedArtists.value
                    )
                }
            }

            override fun onItemRemoved(pos: Int) {
                viewModel.removeFeaturedArtist(pos)
            }
        })

        (dataBinding.recyclerViewContributors).setListener(object : RBContributorRecyclerView.Listener {
            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            override fun onItemClicked(model: RBContributorModel, pos: Int) {
                // Opens the contributor screen with the tapped model for editing.
                RBContributorActivity.startContributorForResult(this@RBTrackFragment, model)
            }

            override fun onItemRemoved(pos: Int) {
                viewModel.removeContributor(pos)
            }
        })

        (dataBinding.recyclerViewWriters).setListener(object : RBContributorRecyclerView.Listener {
            override fun onBeforeItemRemoved() {
                TransitionManager.beginDelayedTransition(dataBinding.scrollView)
            }

            // Tapping a writer does nothing; writers can only be added or removed.
            override fun onItemClicked(model: RBContributorModel, pos: Int) {
            }

            override fun onItemRemoved(pos: Int) {
                viewModel.removeWriter(pos)
            }
        })
    }

    private fun showTikTokStartTimeDialog() {
        // The dialog gets the uploaded file's uri so the start time can be chosen against that
        // audio, and the result is stored in seconds.
        val fileUri = viewModel.state.fileUri
        RBTrackTikTokStartTimeDialog.show(
            parentFragmentManager = childFragmentManager,
            fileUri = fileUri,
            listener = object : RBTrackTikTokStartTimeDialog.Listener {
                override fun tikTokStartTimeSelected(seconds: Int) {
                    viewModel.setTikTokStartTime(seconds)
                }
            }
        )
    }

    companion object {

        /**
         * Stores the index under "track_index" in the arguments that setupData hands to
         * viewModel.setupState.
         */
        fun newInstance(trackIndex: Int) = RBTrackFragment().apply {
            arguments = Bundle().apply {
                putInt("track_index", trackIndex)
            }
        }
    }

}
