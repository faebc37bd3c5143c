/*
 * Drives the details step of the release builder, where the user sets the release name, genre,
 * title language, label, track list and cover art. All values are read from and written to an
 * RBReleaseViewModel scoped to the host activity, and the track and genre screens this step opens
 * live in the same activity. Cover art goes from the image view's picker to
 * CoverArtConfirmActivity, then to viewModel.uploadCoverArt. Upload progress and completion come
 * back as FileTransferEvent on RxEventBus and are routed to the image view. The submit button runs
 * validateDetails, and validation errors from the view model become a scroll to the field plus an
 * inline error or an alert dialog.
 */
package io.amuse.android.presentation.screens.release_builder.release

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.services.file_transfer.FileTransferEvent
import io.amuse.android.data.services.file_transfer.FileTransferState
import io.amuse.android.data.services.file_transfer.cover_art.CoverArtComplete
import io.amuse.android.databinding.FragmentRbDetailsBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.CoverArtImageView
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release.builder.coverart_confirm.CoverArtConfirmActivity
import io.amuse.android.presentation.screens.release_builder.RBActivity
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.dialogs.RBLanguagePickerDialog
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackFragment
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.presentation.screens.release_builder.splits.RBSplitsFragment
import io.amuse.android.util.UtilScreen
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.rx.LifecycleAwareDisposable
import io.amuse.android.util.rx.RxEventBus
import java.io.File

/**
 * Implements RBLanguagePickerDialog.Listener so the language dialog opened here reports its choice
 * back through onLanguageSelected.
 */
@AndroidEntryPoint
class RBDetailsFragment : BaseViewModelBindingFragment<FragmentRbDetailsBinding, RBReleaseViewModel>(),
    RBLanguagePickerDialog.Listener {

    /**
     * Scoped to the activity, so release state outlives this fragment's view and survives leaving
     * for the track, genre or splits screens and coming back.
     */
    override val viewModel: RBReleaseViewModel by activityViewModels()
    /**
     * Kept so a second tap cannot stack another picker and so onDestroy can dismiss it.
     */
    private var languagePickerDialog: RBLanguagePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the activity lifecycle, so events can arrive while this fragment has no view;
        // both event handlers therefore check isDataBindingInitialized first.
        RxEventBus.addSubscriber(requireActivity(), FileTransferEvent::class.java) { handleEvents(it) }
        // Registered once per fragment instance in onCreate, not per view, so a recreated view
        // does not add duplicate error observers.
        setupErrors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // Runs before setupListeners so extras and saved state are loaded into the view model
        // before any listener can change it.
        setupData(savedInstanceState)
        setupListeners()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rb_details
    }

    private fun setupUI() {
        setToolbarTitle(R.string.title_activity_release_create)
        dataBinding.trackListingView.setReleaseName(viewModel.state.releaseName)
    }

    private fun setupListeners() {
        setupTracks()
        setupCoverArt()

        dataBinding.inputTrackGenre.setNonFocusClickListener { showGenrePickerDialog() }
        dataBinding.inputReleaseLanguage.setNonFocusClickListener { showLanguageEditDialog() }
        dataBinding.inputLabelName.setNonFocusClickListener {
            // Opens the paywall only for plans without the custom label feature; otherwise the tap
            // does nothing here and the field stays editable through the focus setting made in
            // setupData.
            if (viewModel.hasAccessToCustomLabel().not()) {
                PaywallActivity.start(requireContext(), Feature.CUSTOM_LABEL)
            }
        }
        // Hides the keyboard before validating, so a scroll to an invalid field is not hidden by
        // the keyboard.
        dataBinding.btnSubmit.setOnSafeClickListener {
            hideKeyboard()
            showSplitsStep()
        }

        // A second subscription on the same event type, this time tied to the fragment's view. Each
        // event can therefore reach handleEvents twice; both handlers only set state again from the
        // same data.
        RxEventBus.addSubscriber(viewLifecycleOwner, FileTransferEvent::class.java) { handleEvents(it) }
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // setupUI already showed the release name, but setupExtras can change it from the
        // arguments or saved state, so the name is shown again right after.
        viewModel.setupExtras(arguments, savedInstanceState)
        dataBinding.trackListingView.setReleaseName(viewModel.state.releaseName)
        // Keeps the track list header in step with every edit of the release name field.
        val releaseNameSubscription = viewModel.inputReleaseName.addOnPropertyChanged {
            dataBinding.trackListingView.setReleaseName(it.get())
        }
        // The subscription is handed to an observer of the view lifecycle, not the fragment
        // lifecycle, because it writes into dataBinding.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleAwareDisposable().also { it.addRxSubscription(releaseNameSubscription) }
        )
        viewModel.observableTracks.observe(viewLifecycleOwner) { dataBinding.trackListingView.setItems(it) }
        // Without CUSTOM_LABEL the label text is cleared and the field cannot take focus on touch,
        // so a tap only reaches the non-focus click listener that opens the paywall.
        viewModel.getTier().observe(viewLifecycleOwner) { plan ->
            plan.hasFeature(Feature.CUSTOM_LABEL).also {
                if (!it) {
                    dataBinding.inputLabelName.setText("")
                }
                dataBinding.inputLabelName.inputEdit.isFocusableInTouchMode = it
                // 1 = regular indicator, 4 = locked indicator
                dataBinding.inputLabelName.setIndicatorType(
                    if (it) 1 else 4,
                )
            }
        }
    }

    /**
     * Both subscriptions land here; the two event types go to separate handlers, and each handler
     * guards against a missing view on its own.
     */
    private fun handleEvents(event: FileTransferEvent) {
        when (event) {
            is FileTransferEvent.CoverArtCompleteEvent -> onCoverArtUploadComplete(event.coverArtComplete)
            is FileTransferEvent.FileTransferStateEvent -> onFileTransferUpdate(event.state)
        }
    }

    private fun setupErrors() {
        // A null error passes null to setError, which clears any message left from an earlier
        // validation.
        viewModel.getInputReleaseNameError().observe(this) { error: ReleaseError? ->
            dataBinding.inputReleaseName.setError(error?.message)
        }

        viewModel.getValidationError().observe(this) { releaseError: ReleaseError? ->
            val error = releaseError ?: return@observe
            when (error) {
                ReleaseError.RELEASE_MODEL_PARSING -> {
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.rb_release_error_parsing_release,
                    )
                }

                ReleaseError.ARTIST_ID_EMPTY -> {
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.rb_release_error_missing_artist_id,
                    )
                }

                ReleaseError.RELEASE_NAME_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseName, true)
                    dataBinding.inputReleaseName.setError(error.message)
                }

                // Handled the same way as an empty name, but each case shows its own
                // error.message.
                ReleaseError.RELEASE_NAME_SPECIAL_CHAR, ReleaseError.RELEASE_NAME_SPECIAL_WORD, ReleaseError.RELEASE_NAME_SPECIAL_WORD_END -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseName, true)
                    dataBinding.inputReleaseName.setError(error.message)
                }

                ReleaseError.RELEASE_TRACKS_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.release_create_error_missing_tracks,
                    )
                }

                // Uses error.message rather than a fixed string resource, so the dialog can carry
                // the specific reason the tracks are incomplete.
                ReleaseError.RELEASE_TRACKS_INCOMPLETE -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    DialogUtils.showAlertDialog(
                        context,
                        getResString(R.string.release_cover_error_missing_info_title),
                        error.message,
                    )
                }

                ReleaseError.RELEASE_COVERART_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.imgCoverArt, true)
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.release_create_error_missing_cover_art_image,
                    )
                }

                ReleaseError.RELEASE_TITLE_LANGUAGE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseLanguage, true)
                    dataBinding.inputReleaseLanguage.setError(error.message)
                }

                // Shows the reused track's name and ISRC, and the dialog's callback copies the
                // given text to the clipboard under the label "isrc".
                ReleaseError.RELEASE_TRACKS_ISRC_REUSE -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    DialogUtils.showIsrcWarningDialog(
                        context,
                        error.trackName,
                        error.trackIsrc,
                    ) { text -> UtilScreen.copyToClipBoard(context, "isrc", text) }
                }

                ReleaseError.RELEASE_GENRE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputTrackGenre, true)
                    dataBinding.inputTrackGenre.setError(error.message)
                }

                else -> {}
            }
        }
    }

    private fun setupTracks() {
        dataBinding.trackListingView.setup(
            nestedScrollView = dataBinding.scrollView,
            listener = object : RBTrackListView.Listener {
                // The list position is passed to RBTrackFragment, so the track editor works on the
                // track at that index.
                override fun onTrackListItemClicked(position: Int) {
                    (getParent() as RBActivity).replaceFragment(RBTrackFragment.newInstance(position), true, true)
                }

                override fun onTrackListItemAdded(track: RBTrackModel) {
                    // A new track takes the release title language before it is added, so each
                    // track starts with the release's language.
                    track.setTrackTitleLanguage(viewModel.state.releaseTitleLanguage)
                    viewModel.addTrack(track)
                }

                override fun onTrackListItemRemoved(position: Int) {
                    viewModel.removeTrack(position)
                }

                override fun onTrackListItemMoved(fromPosition: Int, toPosition: Int) {
                    viewModel.swapTrack(fromPosition, toPosition)
                }
            },
        )
    }

    private fun setupCoverArt() {
        dataBinding.imgCoverArt.setListener(object : CoverArtImageView.Listener {
            override fun onImageRemoved() {
                // Clears the stored cover art name so the view model no longer holds the removed
                // image.
                viewModel.setCoverArtFileName(null)
            }

            override fun onImageFileLoaded(file: File?) {
                // A null file is ignored. Otherwise the image is shown at once and the confirm
                // screen starts with its file URI; the result comes back through onActivityResult
                // below.
                file?.let {
                    dataBinding.imgCoverArt.setImage(it)
                    val imageURi = Uri.parse(it.toURI().toString())
                    CoverArtConfirmActivity.startForResult(this@RBDetailsFragment, imageURi)
                }
            }

            override fun onImageFileUploaded(file: File?) {
                // A null file also stores null, which clears the name.
                viewModel.setCoverArtFileName(file?.name)
            }

            override fun onClickSelectImage() {
                dataBinding.imgCoverArt.launchIntent(this@RBDetailsFragment)
            }

            override fun onImageStoragePermissionGranted() {
                dataBinding.imgCoverArt.launchIntent(this@RBDetailsFragment)
            }

            override fun onCoverArtConfirmCompleted(filePath: File?) {
                // Upload starts only after the user confirms and a file is returned; a null path
                // leaves the view model untouched.
                filePath?.let {
                    viewModel.uploadCoverArt(filePath)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Upload is paused in onPause and resumed here, so it only moves while the fragment is in
        // the foreground.
        viewModel.resumeCoverArtUpload()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseCoverArtUpload()
    }

    override fun onDestroy() {
        // onDestroy can run without a binding ever being created, so cleanup is skipped then and
        // only super runs.
        if (isDataBindingInitialized().not()) {
            super.onDestroy()
            return
        }
        dataBinding.imgCoverArt?.cleanPendingTasks()
        dataBinding.imgCoverArt?.cleanupImageFiles()
        hideDialogs()
        super.onDestroy()
    }

    /**
     * Every result is forwarded, because the image view handles both the image picker and the
     * cover art confirm results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dataBinding.imgCoverArt.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, on every save, so the view model can persist state that setupExtras
        // reads back when the view is next created.
        viewModel.saveState()
    }

    // ----------------------------------------
    // Genre
    // ----------------------------------------
    private fun showGenrePickerDialog() {
        // Passes the current genre id, null when none is chosen, so the genre screen can preselect
        // it.
        val rbGenreFragment = RBGenreFragment.newInstance(viewModel.state.genre?.id)
        (getParent() as RBActivity).replaceFragment(rbGenreFragment, true, true)
    }

    private fun showLanguageEditDialog() {
        // Stops a fast second tap from opening another picker while one is still attached.
        if (languagePickerDialog?.isAdded == true) {
            return
        }
        // Built on childFragmentManager, so the dialog belongs to this fragment and hideDialogs
        // can dismiss it with the same manager.
        languagePickerDialog = RBLanguagePickerDialog.newInstance(
            parentFragmentManager = childFragmentManager,
            listener = this,
            selectedLanguage = viewModel.state.releaseTitleLanguage,
        )
    }

    private fun showSplitsStep() {
        // Navigation to the splits step and the analytics event happen only when validation
        // passes.
        if (viewModel.validateDetails()) {
            getAnalytics().trackRBNext()
            (activity as RBActivity).replaceFragment(RBSplitsFragment.newInstance(), true, true)
        }
    }

    override fun onLanguageSelected(language: RBRLanguageModel) {
        // Clears the error left by RELEASE_TITLE_LANGUAGE_EMPTY as soon as a language is chosen.
        dataBinding.inputReleaseLanguage.setError("")
        viewModel.setReleaseTitleLanguage(language)
    }

    private fun onCoverArtUploadComplete(complete: CoverArtComplete) {
        // Checks that a view exists and that the image view still holds a file, since the
        // activity-level subscription can deliver this after the view is gone.
        if (isDataBindingInitialized() && dataBinding.imgCoverArt.hasFile()) {
            val fileName = dataBinding.imgCoverArt.fileName
            val filename = complete.filename
            // Applied only when the event names the file now shown. If the view holds "a.jpg" and
            // an event for "b.jpg" arrives, it is ignored, so a stale upload cannot overwrite a
            // newer choice.
            if (TextUtils.equals(fileName, filename)) {
                if (complete.isSuccess) {
                    viewModel.setCoverArtFileName(filename)
                    dataBinding.imgCoverArt.setCoverArtState()
                } else {
                    // A failed upload puts the view back to the select state so the user can pick
                    // again.
                    dataBinding.imgCoverArt.setSelectState()
                }
            }
        }
    }

    private fun onFileTransferUpdate(state: FileTransferState?) {
        if (isDataBindingInitialized()) {
            // The state may be null and is passed on as is; the image view decides how to show it.
            dataBinding.imgCoverArt?.onFileTransferUpdate(state)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super is not called; the image view handles all permission results for this fragment.
        dataBinding.imgCoverArt.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    private fun hideDialogs() {
        // The language picker is the only dialog this fragment tracks.
        languagePickerDialog?.dismissSafely(childFragmentManager)
    }

    companion object {
        fun newInstance(): RBDetailsFragment {
            return RBDetailsFragment().apply {
                // An empty Bundle is set so arguments is never null when setupData passes it to
                // setupExtras.
                arguments = Bundle()
            }
        }
    }
}
