/*
 * Drives the screen for editing one track of a release being built, pairing a per-track view model
 * with a release view model shared through the parent. When the view is created, setupUI wires
 * picker fields to dialogs and buttons to contributor screens, setupErrors maps validation errors
 * to field highlights, and setupData subscribes to view-model properties before calling setupState
 * with the fragment arguments. Dialog choices, contributor activity results and track-file
 * callbacks all flow back into view-model setters, and the view model's observables then redraw
 * the lists, file state, switch and toolbar title. Saving starts from the menu's done action, and
 * a non-null save-complete value pops this fragment off the back stack.
 */
package io.amuse.android.ui.screens.release_builder.release.track

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType
import io.amuse.android.databinding.FragmentRbTrackBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.scrollToView
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setRightDrawable
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.checkTierPermissions
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.ErrorView
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.ui.custom.views.RBContributorRecyclerView
import io.amuse.android.ui.custom.views.RBTrackView
import io.amuse.android.ui.screens.release.builder.dialogs.IsrcDialog
import io.amuse.android.ui.screens.release.builder.dialogs.RecordingYearDialog
import io.amuse.android.ui.screens.release.builder.dialogs.TrackVersionPickerDialog
import io.amuse.android.ui.screens.release_builder.RBTrackFileData
import io.amuse.android.ui.screens.release_builder.TrackError
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.ui.screens.release_builder.dialogs.RBExplicitDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBLanguagePickerDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBTrackLyricsLanguageDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBTrackOriginDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBTrackTikTokStartTimeDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBTrackTitleLanguageDialog
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.ui.screens.upsell.UpsellFeature
import io.amuse.android.util.UtilScreen

/**
 * viewModel comes from this fragment's own provider, while sharedViewModel comes from the parent's
 * provider, so every child of that parent asking for RBReleaseViewModel gets the same instance.
 */
class RBTrackFragment : SharedViewModelFragment<FragmentRbTrackBinding, RBTrackViewModel, RBReleaseViewModel>() {

    /**
     * Registered as a property initializer because AndroidX only accepts registerForActivityResult
     * before the fragment reaches the created state. The callback runs only when
     * completedUpgradeFlow accepts the result; otherwise the switch stays off, as
     * enableYoutubeContentIdMonetize left it.
     */
    private val monetizeUpsellLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (completedUpgradeFlow(result)) monetizeUpsellCallback()
    }
    /**
     * Passed both to the launcher above and to checkTierPermissions, so monetizing is applied by
     * whichever path finishes. Setting the type makes the inputYoutubeContentId listener in
     * setupData turn the switch back on.
     */
    private val monetizeUpsellCallback = {
        viewModel.setYoutubeContentIdType(TrackYoutubeCIDType.MONETIZE)
    }

    companion object {

        /**
         * The index travels in the arguments bundle under "track_index" so it survives fragment
         * recreation. setupData hands the whole bundle to setupState rather than reading the key
         * here.
         */
        fun newInstance(trackIndex: Int): RBTrackFragment {
            val fragment = RBTrackFragment()
            val bundle = Bundle()
            bundle.putInt("track_index", trackIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each track screen gets its own RBTrackViewModel.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBTrackViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(RBTrackViewModel::class.java)
    }

    /**
     * Scoped to the parent, so the release-level state, including the user tier, is shared rather
     * than recreated per track.
     */
    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): RBReleaseViewModel {
        return ViewModelProviders.of(getParent(), viewModelFactory).get(RBReleaseViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rb_track
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getSharedBindingVariable(): Int {
        return 5
    }

    /**
     * Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected are never
     * called, and the done action could not trigger save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * setupErrors and the listeners in setupData are registered before setupState runs at the end
     * of setupData, so changes made while the state is set up already reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupErrors()
        setupData(savedInstanceState)
    }
    private fun setupUI() {
        // Shows a title without a number until the trackIndex observer in setupData replaces it.
        setToolbarTitle(this, R.string_legacy.release_track_title_no_index)
        // Picker fields open a dialog on click rather than taking typed input; each dialog writes
        // its choice back through a view-model setter.
        findViewById<InputTextUpdated>(R.id.inputTitleLanguage).setNonFocusClickListener {
            showTitleLanguageDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputTrackVersion).setNonFocusClickListener {
            showTrackVersionDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputLyricsLanguage).setNonFocusClickListener {
            showLyricsLanguageDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputTrackExplicitLyrics).setNonFocusClickListener {
            showTrackExplicitLyricsDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputTrackRecordingYear).setNonFocusClickListener {
            showTrackRecordingYearDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputTrackIsrc).setNonFocusClickListener {
            showISRCDialog()
        }
        // The listener fires on programmatic changes too, such as the inputYoutubeContentId
        // listener setting isChecked, so enableYoutubeContentIdMonetize checks isPressed to act
        // only on user touches.
        findViewById<SwitchCompat>(R.id.inputTrackYoutubeContentId).setOnCheckedChangeListener { buttonView, isChecked ->
            enableYoutubeContentIdMonetize(
                buttonView,
                isChecked
            )
        }
        findViewById<InputTextUpdated>(R.id.inputTrackOrigin).setNonFocusClickListener {
            showTrackOriginDialog()
        }
        findViewById<InputTextUpdated>(R.id.inputTikTokStartTime).setNonFocusClickListener {
            showTikTokStartTimeDialog()
        }


        // The current featured-artist list is passed along with the request; the chosen artist
        // comes back through onActivityResult.
        findViewById<Button>(R.id.btnAddFeaturedArtist).setOnSafeClickListener {
            RBContributorActivity.startFeaturedArtistForResult(
                parent = this@RBTrackFragment,
                artists = viewModel.observableFeaturedArtists.value
            )
        }
        // Contributors and writers are started without an existing entry; their results also
        // return through onActivityResult.
        findViewById<Button>(R.id.btnAddContributor).setOnSafeClickListener {
            RBContributorActivity.startContributorForResult(parent = this)
        }
        findViewById<Button>(R.id.btnAddWriter).setOnSafeClickListener {
            RBContributorActivity.startWriterForResult(parent = this)
        }
        setupTrackView()
        setupLists()
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // Edits are dropped only when inputTrackNameEnabled is explicitly false; a null flag
        // counts as enabled because the check is != false. Each accepted edit is stored and then
        // validated.
        viewModel.inputTrackName.addOnPropertyChanged {
            val value = it.get()
            if (viewModel.inputTrackNameEnabled.get() != false) {
                viewModel.setTrackName(value)
                viewModel.validateNameInput(value)
            }
        }.autoDispose(this)

        viewModel.labelHeaderSubtitle.addOnPropertyChanged { subtitle ->
            findViewById<TextView>(R.id.txtTrackHeaderSubtitle).apply {
                if (layoutParams != null) {
                }
            }
        }.autoDispose(this)

        // Runs on every change, so a null error passes a null message and clears the field's error
        // text.
        viewModel.inputTrackNameError.addOnPropertyChanged {
            val error = it.get()
            findViewById<InputTextUpdated>(R.id.inputTrackName).setError(error?.message)
        }.autoDispose(this)
        // Only a non-null value navigates back, so resetting it to null does nothing.
        viewModel.trackSaveComplete.addOnPropertyChanged {
            if (it.get() != null) {
                goBack()
            }
        }.autoDispose(this)
        viewModel.inputLyricsQuestion.addOnPropertyChanged {
            // The error view is hidden before the value is read, so even a null answer clears a
            // shown lyrics-question error.
            findViewById<ErrorView>(R.id.errorViewLyricsQuestion).hide()
            val lyricsQuestion = it.get()
            if (lyricsQuestion != null) {
                viewModel.setLyricsQuestionOption(lyricsQuestion)
            }
        }.autoDispose(this)
        // MONETIZE checks the switch, any other non-null type unchecks it, and null leaves it as
        // is. The programmatic change reaches the switch listener with isPressed false, so no
        // upsell starts.
        viewModel.inputYoutubeContentId.addOnPropertyChanged {
            val youtubeContentIdType = it.get()
            if (youtubeContentIdType != null) {
                val monetizeYoutube = youtubeContentIdType == TrackYoutubeCIDType.MONETIZE
                findViewById<SwitchCompat>(R.id.inputTrackYoutubeContentId).isChecked = monetizeYoutube
            }
        }.autoDispose(this)

        // Skipped when there are no arguments; newInstance always sets them. The saved state is
        // passed so the view model can restore its own fields.
        arguments?.let { safeArgs ->
            viewModel.setupState(
                arguments = safeArgs,
                releaseSharedViewModel = sharedViewModel,
                savedInstanceState = savedInstanceState
            )
        }
        // The index is zero-based, so index 0 is shown as track 1 and index 2 as track 3.
        viewModel.trackIndex.observe(viewLifecycleOwner, Observer { index ->
            val tempTitle = String.format(getResString(R.string_legacy.release_track_title, index + 1))
            setToolbarTitle(this, tempTitle)
        })
        // The user id from the second element of userData goes to the list along with the artists.
        // Header info is refreshed even when the list is null.
        viewModel.observableFeaturedArtists.observe(viewLifecycleOwner, Observer { artists ->
            if (artists != null) {
                findViewById<RBContributorRecyclerView>(R.id.recyclerViewFeaturedArtists)
                    .setItems(artists, viewModel.userData.value?.second?.id)
            }
            viewModel.invalidateHeaderInfo()
        })
        viewModel.observableContributors.observe(viewLifecycleOwner, Observer { contributors ->
            if (contributors != null) {
                findViewById<RBContributorRecyclerView>(R.id.recyclerViewContributors)
                    .setItems(contributors)
            }
        })
        viewModel.observableWriters.observe(viewLifecycleOwner, Observer { writers ->
            if (writers != null) {
                findViewById<RBContributorRecyclerView>(R.id.recyclerViewWriters)
                    .setItems(writers)
            }
        })
        // A non-null state first runs any needed transition and then applies the state; null
        // resets the view to its default look.
        viewModel.observableFileState.observe(viewLifecycleOwner, Observer { fileState ->
            if (fileState != null) {
                findViewById<RBTrackView>(R.id.trackView2).beginStateTransitionIfNeeded(this, fileState)
                findViewById<RBTrackView>(R.id.trackView2).setState(fileState)
            } else {
                findViewById<RBTrackView>(R.id.trackView2).stateDefault()
            }
        })
        // Header info also depends on user data, so it is refreshed once that data arrives, not
        // only when the artists change.
        viewModel.userData.observe(viewLifecycleOwner, Observer { userData ->
            if (userData != null) {
                viewModel.invalidateHeaderInfo()
            }
        })
        // On each tier change, the TikTok start-time field is shown only when the tier has that
        // feature, and the monetize title shows a lock badge only when the tier lacks YouTube
        // monetizing.
        sharedViewModel.tier.observe(viewLifecycleOwner, Observer {
            findViewById<InputTextUpdated>(R.id.inputTikTokStartTime).isVisible = it.hasFeature(UpsellFeature.TIKTOK_START_TIME)
            findViewById<TextView>(R.id.txtMonetizeTitle).setRightDrawable(if (it.hasFeature(UpsellFeature.YOUTUBE_MONETIZE)) null else R.drawable.ic_badge_lock)
        })
    }

    private fun setupErrors() {
        // Only the special-word error scrolls here, and it calls scrollToView without the extra
        // true flag that showError passes.
        viewModel.inputTrackNameError.addOnPropertyChanged {
            val error = it.get()
            if (error != null) {
                when (error) {
                    TrackError.TRACK_NAME_SPECIAL_WORD -> {
                        findViewById<InputTextUpdated>(R.id.inputTrackName).setError(error.message)
                        scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackName))
                    }
                    else -> {
                    }
                }
            }
        }.autoDispose(this)

        // Only the first error in the list is surfaced on each change, so after one field is
        // fixed, the next save shows the next error.
        viewModel.validationErrors.addOnPropertyChanged {
            it.get()?.first()?.let { error -> showError(error) }
        }.autoDispose(this)
    }

    /**
     * Field errors set the message on that input and scroll to it with the flag set to true.
     * Errors with no inline field, such as a missing file or missing writers, scroll to the area
     * and show an alert instead. Errors not listed do nothing.
     */
    private fun showError(error: TrackError) {
        when (error) {
            TrackError.TRACK_NAME_EMPTY, TrackError.TRACK_NAME_SPECIAL_WORD, TrackError.TRACK_NAME_DUPLICATE -> {
                findViewById<InputTextUpdated>(R.id.inputTrackName).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackName), true)
            }
            TrackError.TRACK_TITLE_LANGUAGE_EMPTY -> {
                findViewById<InputTextUpdated>(R.id.inputTitleLanguage).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTitleLanguage), true)
            }
            TrackError.TRACK_FILE_EMPTY -> {
                scrollToView(findViewById(R.id.scrollView), findViewById<RBTrackView>(R.id.trackView2), true)
                DialogUtils.showAlertDialog(context, R.string_legacy.release_cover_error_missing_info_title, R.string_legacy.release_track_error_msg_audio_file_missing)
            }
            TrackError.TRACK_LYRICS_QUESTION_EMPTY -> {
                // The lyrics question has no input field of its own, so a separate error view is
                // shown; the inputLyricsQuestion listener hides it again.
                findViewById<ErrorView>(R.id.errorViewLyricsQuestion).show()
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.errorViewLyricsQuestion), true)
            }
            TrackError.TRACK_LYRICS_LANGUAGE_EMPTY -> {
                findViewById<InputTextUpdated>(R.id.inputLyricsLanguage).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputLyricsLanguage), true)
            }
            TrackError.TRACK_EXPLICIT_EMPTY -> {
                findViewById<InputTextUpdated>(R.id.inputTrackExplicitLyrics).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackExplicitLyrics), true)
            }
            TrackError.TRACK_RECORDING_YEAR_EMPTY -> {
                findViewById<InputTextUpdated>(R.id.inputTrackRecordingYear).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackRecordingYear), true)
            }
            TrackError.TRACK_ORIGIN_EMPTY -> {
                findViewById<InputTextUpdated>(R.id.inputTrackOrigin).setError(error.message)
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackOrigin), true)
            }
            TrackError.TRACK_WRITERS_EMPTY -> {
                scrollToView(findViewById(R.id.scrollView), findViewById<RBContributorRecyclerView>(R.id.recyclerViewWriters), true)
                DialogUtils.showAlertDialog(context, R.string_legacy.release_cover_error_missing_info_title, R.string_legacy.release_track_error_writers_empty)
            }
            TrackError.TRACK_ISRC_REUSE -> {
                scrollToView(findViewById(R.id.scrollView), findViewById(R.id.inputTrackIsrc), true)
                // The warning uses the track name and ISRC carried by the error value itself; the
                // copy action puts the code on the clipboard under the label "isrc".
                DialogUtils.showIsrcWarningDialog(context, error.trackName, error.trackIsrc, object : DialogUtils.IsrcListener {
                    override fun onCopyCode(isrcCode: String?) {
                        UtilScreen.copyToClipBoard(context, "isrc", isrcCode)
                    }
                })
            }
            else -> {
            }
        }
    }

    /**
     * A local file selection starts an upload right away through uploadTrack, while a Dropbox
     * selection only records the file name and the URI string in the view-model state.
     */
    private fun setupTrackView() {
        findViewById<RBTrackView>(R.id.trackView2).setup(
            lifecycleOwner = this,
            listener = object : RBTrackView.Listener {

                override fun onLocalFileSelectConfirmed(fileData: RBTrackFileData) {
                    viewModel.uploadTrack(fileData)
                }

                override fun onDropboxFileSelectConfirmed(filename: String, uri: Uri) {
                    viewModel.state.setFileDataDropbox(filename, uri.toString())
                }

                override fun onFileRemoveClicked() {
                    viewModel.removeTrackFile()
                }
            }
        )
    }

    /**
     * Every result is forwarded to the track view first, whatever its request code, so the track
     * view can pick out its own file-picker results. Contributor results are read only with
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        findViewById<RBTrackView>(R.id.trackView2).onDropboxFilePickerResult(
            requestCode,
            resultCode,
            data
        )

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The "contributor" extra holds JSON that Gson decodes into RBContributorModel; a
                // missing extra skips the branch. Each handled request code sends the decoded
                // value to a different list, and other codes are ignored here.
                600 -> data?.getStringExtra("contributor")?.let { contributorValue ->
                    val contributor = Gson().fromJson(contributorValue, RBContributorModel::class.java)
                    viewModel.addArtist(contributor)
                }
                601 -> data?.getStringExtra("contributor")?.let { contributorValue ->
                    val contributor = Gson().fromJson(contributorValue, RBContributorModel::class.java)
                    viewModel.addContributor(contributor)
                }
                603 -> data?.getStringExtra("contributor")?.let { contributorValue ->
                    val contributor = Gson().fromJson(contributorValue, RBContributorModel::class.java)
                    viewModel.addWriter(contributor)
                }
            }
        }
    }

    /**
     * The done item is enabled each time the menu is built, and its titles are localized after
     * inflation from the same menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.release_track_menu, menu)
        Sydalio.localizeMenu(inflater, R.menu.release_track_menu, menu)
        val item = menu.findItem(R.id.action_done)
        item.isEnabled = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Done hides the keyboard and asks the view model to save; the outcome arrives later through
     * the validationErrors or trackSaveComplete listeners, not through this return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                hideKeyboard()
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The guard skips the view model's state when the base class has not set it up yet, so saving
     * state before that point is still allowed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isViewModelInitialized) viewModel.onSavedInstanceState(outState)
    }

    /**
     * Pops synchronously, so the fragment is gone before the save-complete listener returns.
     */
    private fun goBack() {
        fragmentManager?.popBackStackImmediate()
    }

    /**
     * Acts only when the user presses the switch on while the tier lacks YouTube monetizing: the
     * switch is reverted and the tier check starts, which may end in monetizeUpsellCallback. Any
     * other case leaves the switch as toggled and makes no view-model call here.
     */
    private fun enableYoutubeContentIdMonetize(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && !sharedViewModel.userTier.hasFeature(UpsellFeature.YOUTUBE_MONETIZE) && isChecked) {
            findViewById<SwitchCompat>(R.id.inputTrackYoutubeContentId).isChecked = false
            checkTierPermissions(this, UpsellFeature.YOUTUBE_MONETIZE, sharedViewModel.userTier, monetizeUpsellLauncher, monetizeUpsellCallback)
        }
    }

    private fun showTitleLanguageDialog() {
        // Each picker below is seeded with the current value from viewModel.state and reports the
        // choice to the matching view-model setter.
        RBTrackTitleLanguageDialog.newInstance(childFragmentManager, viewModel.state.trackTitleLanguage,
            object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setTitleLanguage(language)
                }
            }
        )
    }

    private fun showTrackVersionDialog() {
        TrackVersionPickerDialog.show(childFragmentManager, viewModel.state.trackVersion) { version ->
            viewModel.setTrackVersion(version)
        }
    }

    private fun showLyricsLanguageDialog() {
        RBTrackLyricsLanguageDialog.newInstance(childFragmentManager, viewModel.state.trackLyricsLanguage,
            object : RBLanguagePickerDialog.Listener {
                override fun onLanguageSelected(language: RBRLanguageModel) {
                    viewModel.setLyricsLanguage(language)
                }
            }
        )
    }

    private fun showTrackExplicitLyricsDialog() {
        // The explicit-lyrics dialog also gets whether the release is a single.
        RBExplicitDialog.show(childFragmentManager, viewModel.state.explicitType,
            viewModel.isReleaseSingle()
        ) { explicitType ->
            viewModel.setExplicitType(explicitType)
        }
    }

    private fun showTrackRecordingYearDialog() {
        RecordingYearDialog.show(
            childFragmentManager,
            viewModel.state.recordingYear,
            object : RecordingYearDialog.Listener {
                // The year may come back null, and it is passed on to setRecordingYear unchanged.
                override fun onRecordingYearSelected(recordingYear: Int?) {
                    viewModel.setRecordingYear(recordingYear)
                }
            })
    }

    private fun showISRCDialog() {
        IsrcDialog.show(
            childFragmentManager,
            viewModel.state.isrc
        ) { isrc ->
            viewModel.setIsrc(isrc)
        }
    }

    private fun showTrackOriginDialog() {
        // Origin and licensor are edited together, so one callback returns both values to
        // setTrackOrigin.
        RBTrackOriginDialog.show(childFragmentManager, viewModel.state.trackOrigin,
            viewModel.state.licensor) { trackOrigin, licensorName ->
            viewModel.setTrackOrigin(trackOrigin, licensorName)
        }
    }

    private fun showTikTokStartTimeDialog() {
        // The start-time dialog gets the track's current file URI from the state rather than a
        // previous start time.
        val fileUri = viewModel.state.fileUri
        RBTrackTikTokStartTimeDialog.show(childFragmentManager, fileUri,
            object : RBTrackTikTokStartTimeDialog.Listener {
                override fun tikTokStartTimeSelected(startTime: Int) {
                    viewModel.setTikTokStartTime(startTime)
                }
            })
    }

    private fun setupLists() {
        // The three lists share one pattern: a delayed transition is started on the scroll view
        // before removal, so the layout change is animated, and then the view model drops the item
        // at that position.
        findViewById<RBContributorRecyclerView>(R.id.recyclerViewFeaturedArtists)
            .setListener(object : RBContributorRecyclerView.Listener {
                override fun onBeforeItemRemoved() {
                    TransitionManager.beginDelayedTransition(findViewById<ScrollView>(R.id.scrollView))
                }

                override fun onItemRemoved(position: Int) {
                    viewModel.removeFeaturedArtist(position)
                }

                override fun onItemClicked(item: RBContributorModel, position: Int) {
                    // An entry opens for editing when it has no artistId or when its artistId
                    // differs from the view model's artistId. For example, with viewModel.artistId
                    // 7, an item whose artistId is 7 cannot be opened, while items with id 9 or
                    // with no id open the featured-artist screen.
                    val artistId = viewModel.artistId
                    if (item.artistId == null || artistId != item.artistId) {
                        RBContributorActivity.startFeaturedArtistForResult(
                            parent = this@RBTrackFragment,
                            artist = item,
                            artists = viewModel.observableFeaturedArtists.value
                        )
                    }
                }
            })

        findViewById<RBContributorRecyclerView>(R.id.recyclerViewContributors)
            .setListener(object : RBContributorRecyclerView.Listener {
                override fun onBeforeItemRemoved() {
                    TransitionManager.beginDelayedTransition(findViewById<ScrollView>(R.id.scrollView))
                }

                override fun onItemRemoved(position: Int) {
                    viewModel.removeContributor(position)
                }

                // Tapping a contributor reopens the contributor screen with that entry, and the
                // result returns through onActivityResult.
                override fun onItemClicked(item: RBContributorModel, position: Int) {
                    RBContributorActivity.startContributorForResult(
                        parent = this@RBTrackFragment,
                        contributor = item
                    )
                }
            })
        findViewById<RBContributorRecyclerView>(R.id.recyclerViewWriters)
            .setListener(object : RBContributorRecyclerView.Listener {
                override fun onBeforeItemRemoved() {
                    TransitionManager.beginDelayedTransition(findViewById<ScrollView>(R.id.scrollView))
                }

                override fun onItemRemoved(position: Int) {
                    viewModel.removeWriter(position)
                }

                // Writers cannot be edited by tapping; they can only be removed or added.
                override fun onItemClicked(item: RBContributorModel, position: Int) {
                    // no-op
                }
            })
    }

    // Looks up a view in this fragment's layout
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)
}
