/*
 * Runs the release-details step of the release builder: it edits the release name, genre, title
 * language, label, cover art and track list. All state lives in an RBReleaseViewModel scoped to
 * the hosting activity. onCreate subscribes to file-transfer events and the validation-error
 * observers, and onViewCreated then builds the UI, data bindings and listeners in that order.
 * Cover art moves from the image view's listener to CoverArtConfirmActivity, then to
 * viewModel.uploadCoverArt, and FileTransferEvent callbacks bring the result back into the image
 * view and the view model. Submitting validates the details, and only a passing result moves on to
 * the splits step.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import android.content.Intent
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.services.fileTransfer.FileTransferEvent
import io.amuse.android.data.services.fileTransfer.FileTransferState
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtComplete
import io.amuse.android.databinding.FragmentRbDetailsBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.CoverArtImageView
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release.builder.coverartConfirm.CoverArtConfirmActivity
import io.amuse.android.presentation.screens.releaseBuilder.RBActivity
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBLanguagePickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.presentation.screens.releaseBuilder.release.track.RBTrackFragment
import io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsFragment
import io.amuse.android.util.UtilScreen
import io.amuse.android.util.getResString
import io.amuse.android.util.rx.LifecycleAwareDisposable
import io.amuse.android.misc.analytics
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.misc.parent
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extensions.setToolbarTitle
import com.priralio.rxeventbus.RxEventBus
import java.io.File

/**
 * Implements the language picker's listener, so the dialog created in showLanguageEditDialog
 * reports its choice back through onLanguageSelected.
 */
@AndroidEntryPoint
class RBDetailsFragment : Hilt_RBDetailsFragment<FragmentRbDetailsBinding, RBReleaseViewModel>(),
    RBLanguagePickerDialog.Listener {

    /**
     * Kept so showLanguageEditDialog can refuse to open a second picker while one is added, and so
     * onDestroy can dismiss it.
     */
    private var languagePickerDialog: RBLanguagePickerDialog? = null
    private val activityViewModel: RBReleaseViewModel by activityViewModels()

    override val layoutRes: Int get() = R.layout.fragment_rb_details
    /**
     * Returns the activity-scoped instance, so the entered details outlive this fragment's view
     * and any fragment replaced on top of it.
     */
    override val viewModel: RBReleaseViewModel get() = activityViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands results to the cover art view, which receives results for intents started from it
        // via launchIntent and for the CoverArtConfirmActivity started in onImageFileLoaded.
        dataBinding.imgCoverArt.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subscription is tied to the activity rather than the view, so events can arrive
        // while no binding exists; both event handlers guard on isDataBindingInitialized for that
        // reason.
        RxEventBus.addSubscriber(requireActivity(), FileTransferEvent::class.java) { handleEvents(it) }
        // Runs once per fragment instance, because the observers in setupErrors use the fragment
        // itself as lifecycle owner.
        setupErrors()
    }

    override fun onDestroy() {
        // If the binding was never created, there are no image tasks or dialogs to clean up, so
        // only the superclass teardown runs.
        if (!isDataBindingInitialized) {
            super.onDestroy()
            return
        }
        dataBinding.imgCoverArt.cleanPendingTasks()
        dataBinding.imgCoverArt.cleanupImageFiles()
        hideDialogs()
        super.onDestroy()
    }

    /**
     * Clears the language field's error and stores the language as the release title language;
     * onTrackListItemAdded later copies it onto each new track.
     */
    override fun onLanguageSelected(language: RBRLanguageModel) {
        dataBinding.inputReleaseLanguage.error = ""
        viewModel.setReleaseTitleLanguage(language)
    }

    override fun onPause() {
        super.onPause()
        // Paired with resumeCoverArtUpload in onResume, so an upload is paused whenever the screen
        // is not in the foreground.
        viewModel.pauseCoverArtUpload()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Spreads the permissions into an Array<String?> to match the image view's parameter type;
        // only the cover art view acts on permission results here.
        dataBinding.imgCoverArt.onRequestPermissionResult(requestCode, arrayOf<String?>(*permissions), grantResults)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeCoverArtUpload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists view-model state alongside the bundle; setupExtras receives savedInstanceState
        // again when the view is rebuilt.
        viewModel.saveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI reads viewModel.state before setupExtras runs in setupData, which is why
        // setupData writes releaseName to the track list a second time.
        setupUI()
        setupData(savedInstanceState)
        setupListeners()
    }

    private fun handleEvents(event: FileTransferEvent) {
        // Dispatches on the two event subtypes; any other subtype falls through and is ignored.
        when (event) {
            is FileTransferEvent.CoverArtCompleteEvent -> onCoverArtUploadComplete(event.coverArtComplete)
            is FileTransferEvent.FileTransferStateEvent -> onFileTransferUpdate(event.state)
        }
    }

    private fun hideDialogs() {
        languagePickerDialog?.dismissSafely(childFragmentManager)
    }

    /**
     * A completion is applied only if the image view still holds a file with the same name. For
     * example, if a.jpg is replaced by b.jpg and a.jpg's completion arrives late, the names differ
     * and the event is dropped.
     */
    private fun onCoverArtUploadComplete(data: CoverArtComplete) {
        if (!isDataBindingInitialized) {
            return
        }
        val hasFile = dataBinding.imgCoverArt.hasFile()

        if (hasFile && TextUtils.equals(
                dataBinding.imgCoverArt.getFileName(),
                data.filename
            )
        ) {
            // On success the name is recorded and the view shows the cover; on failure it returns
            // to the select state so another image can be chosen.
            if (data.isSuccess) {
                viewModel.setCoverArtFileName(data.filename)
                dataBinding.imgCoverArt.setCoverArtState()
            } else {
                dataBinding.imgCoverArt.setSelectState()
            }
        }
    }

    private fun onFileTransferUpdate(data: FileTransferState) {
        if (isDataBindingInitialized) {
            dataBinding.imgCoverArt.onFileTransferUpdate(data)
        }
    }

    private fun setupCoverArt() {
        // The callbacks chain: selecting an image or being granted storage permission launches the
        // picker, a loaded file opens the confirm screen, and a confirmed file starts the upload.
        dataBinding.imgCoverArt.setListener(object : CoverArtImageView.Listener {
            override fun onClickSelectImage() {
                dataBinding.imgCoverArt.launchIntent(this@RBDetailsFragment)
            }

            // A null file from the confirm step starts no upload.
            override fun onCoverArtConfirmCompleted(imageFile: File?) {
                if (imageFile != null) {
                    viewModel.uploadCoverArt(imageFile)
                }
            }

            override fun onImageFileLoaded(imageFile: File) {
                if (imageFile != null) {
                    dataBinding.imgCoverArt.setImage(imageFile)
                    // Passes the file URI to the confirm screen; its result returns through
                    // onActivityResult to the image view.
                    CoverArtConfirmActivity.startForResult(
                        this@RBDetailsFragment,
                        Uri.parse(imageFile.toURI().toString())
                    )
                }
            }

            override fun onImageFileUploaded(imageFile: File) {
                viewModel.setCoverArtFileName(imageFile?.name)
            }

            // Removing the image clears the stored file name, so validation sees no cover art.
            override fun onImageRemoved() {
                viewModel.setCoverArtFileName(null)
            }

            override fun onImageStoragePermissionGranted() {
                dataBinding.imgCoverArt.launchIntent(this@RBDetailsFragment)
            }
        })
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // arguments is the empty Bundle from newInstance unless the host supplies another.
        viewModel.setupExtras(arguments, savedInstanceState)

        // Setting up track listing
        dataBinding.trackListingView.releaseName = viewModel.state.releaseName
        // Keeps the track list header in step with the release name as it is typed; the
        // subscription is released when this fragment's view is destroyed.
        val releaseNameSubscription = viewModel.getInputReleaseName().addOnPropertyChanged {
            dataBinding.trackListingView.releaseName = it.get() as String?
        }
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleAwareDisposable().also { it.addRxSubscription(releaseNameSubscription) }
        )

        // Bound to viewLifecycleOwner, so list updates stop once this view is destroyed.
        viewModel.getObservableTracks().observe(viewLifecycleOwner) {
            dataBinding.trackListingView.setItems(it)
        }

        // Without the CUSTOM_LABEL feature, the label is cleared and the field cannot take focus
        // by touch, so a tap reaches the non-focus click listener that opens the paywall.
        viewModel.getTier().observe(viewLifecycleOwner) { tier ->
            val hasLabelFeature = tier.hasFeature(Feature.CUSTOM_LABEL)
            if (!hasLabelFeature) {
                dataBinding.inputLabelName.setText("")
            }
            dataBinding.inputLabelName.inputEdit.isFocusableInTouchMode = hasLabelFeature
            dataBinding.inputLabelName.setIndicatorType(if (hasLabelFeature) 1 else 4)
        }
    }

    private fun setupErrors() {
        viewModel.getInputReleaseNameError().observe(this) {
            dataBinding.inputReleaseName.setError(it?.message)
        }

        viewModel.getValidationError().observe(this) {
            // Each error scrolls to the field it concerns. Name, genre and language errors show
            // inline, track and cover art errors show a dialog, and any other value does nothing.
            when (it) {
                ReleaseError.RELEASE_NAME_EMPTY,
                ReleaseError.RELEASE_NAME_SPECIAL_CHAR,
                ReleaseError.RELEASE_NAME_SPECIAL_WORD,
                ReleaseError.RELEASE_NAME_SPECIAL_WORD_END -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseName, true)
                    dataBinding.inputReleaseName.setError(it.message)
                }
                ReleaseError.RELEASE_GENRE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputTrackGenre, true)
                    dataBinding.inputTrackGenre.setError(it.message)
                }
                ReleaseError.RELEASE_TITLE_LANGUAGE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseLanguage, true)
                    dataBinding.inputReleaseLanguage.setError(it.message)
                }
                ReleaseError.RELEASE_COVERART_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.imgCoverArt, true)
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.release_create_error_missing_cover_art_image
                    )
                }
                ReleaseError.RELEASE_TRACKS_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.release_create_error_missing_tracks
                    )
                }
                ReleaseError.RELEASE_TRACKS_INCOMPLETE -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    DialogUtils.showAlertDialog(
                        context,
                        getResString(R.string.release_cover_error_missing_info_title),
                        it.message
                    )
                }
                ReleaseError.RELEASE_TRACKS_ISRC_REUSE -> {
                    dataBinding.scrollView.scrollToView(dataBinding.trackListingView, true)
                    // The ISRC dialog's callback copies the reported ISRC to the clipboard under
                    // the label "isrc".
                    DialogUtils.showIsrcWarningDialog(
                        context,
                        it.trackName,
                        it.trackIsrc
                    ) { isrcString ->
                        UtilScreen.copyToClipBoard(
                            context,
                            "isrc",
                            isrcString
                        )
                    }
                }
                // Parsing and missing-artist errors are not tied to a field, so they show a dialog
                // without scrolling.
                ReleaseError.RELEASE_MODEL_PARSING -> {
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.rb_release_error_parsing_release
                    )
                }
                ReleaseError.ARTIST_ID_EMPTY -> {
                    DialogUtils.showAlertDialog(
                        context,
                        R.string.release_cover_error_missing_info_title,
                        R.string.rb_release_error_missing_artist_id
                    )
                }
                else -> {}
            }
        }
    }

    private fun setupListeners() {
        setupTracks()
        setupCoverArt()

        dataBinding.inputTrackGenre.setNonFocusClickListener {
            showGenrePickerDialog()
        }

        dataBinding.inputReleaseLanguage.setNonFocusClickListener {
            showLanguageEditDialog()
        }

        dataBinding.inputLabelName.setNonFocusClickListener {
            // The paywall opens only when custom labels are locked; otherwise the tap just edits
            // the field.
            if (!viewModel.hasAccessToCustomLabel()) {
                PaywallActivity.start(requireContext(), Feature.CUSTOM_LABEL)
            }
        }

        dataBinding.btnSubmit.setOnSafeClickListener {
            // Closes the keyboard before validation may scroll to a field or open a dialog.
            hideKeyboard()
            showSplitsStep()
        }

        // Adds a second subscription to the same event type, tied to this fragment's view; with the
        // activity-scoped one from onCreate, each FileTransferEvent can reach handleEvents twice,
        // so both handlers must tolerate repeated delivery.
        RxEventBus.addSubscriber(viewLifecycleOwner, FileTransferEvent::class.java) { handleEvents(it) }
    }

    /**
     * Track edits go straight to the view model, so its list, rather than the view, is the source
     * for positions and order.
     */
    private fun setupTracks() {
        dataBinding.trackListingView.setup(
            dataBinding.scrollView,
            object : RBTrackListView.Listener {
                override fun onTrackListItemAdded(item: RBTrackModel) {
                    // A new track inherits the release's current title language before it is
                    // stored.
                    item.trackTitleLanguage = viewModel.state.releaseTitleLanguage
                    viewModel.addTrack(item)
                }

                // Opens the track editor for the tapped position and adds it to the back stack, so
                // back returns to these details.
                override fun onTrackListItemClicked(position: Int) {
                    (parent as RBActivity).replaceFragment(
                        RBTrackFragment.newInstance(position),
                        animate = true,
                        addToBackStack = true
                    )
                }

                override fun onTrackListItemMoved(indexFrom: Int, indexTo: Int) {
                    viewModel.swapTrack(indexFrom, indexTo)
                }

                override fun onTrackListItemRemoved(position: Int) {
                    viewModel.removeTrack(position)
                }
            }
        )
    }

    private fun setupUI() {
        setToolbarTitle(R.string.title_activity_release_create)
        // Fills the track list header with whatever name the view model holds before extras are
        // applied.
        dataBinding.trackListingView.releaseName = viewModel.state.releaseName
    }

    /**
     * Genre is chosen on its own back-stacked fragment, preselecting the current genre id, which
     * may be null.
     */
    private fun showGenrePickerDialog() {
        (parent as RBActivity).replaceFragment(
            RBGenreFragment.newInstance(viewModel.state.genre?.id),
            animate = true,
            addToBackStack = true
        )
    }

    private fun showLanguageEditDialog() {
        // Prevents a second picker when the field is tapped again while one is already added.
        if (languagePickerDialog?.isAdded == true) {
            return
        }

        // Passes the child fragment manager and this fragment as listener, preselecting the
        // current release title language.
        languagePickerDialog = RBLanguagePickerDialog.newInstance(
            manager = childFragmentManager,
            listener = this,
            preselectedLanguage = viewModel.state.releaseTitleLanguage
        )
    }

    private fun showSplitsStep() {
        // Only a passing validation records the analytics event and navigates; otherwise the
        // fragment stays on screen.
        if (viewModel.validateDetails()) {
            analytics.trackRBNext()
            (activity as RBActivity).replaceFragment(
                RBSplitsFragment.newInstance(),
                animate = true,
                addToBackStack = true
            )
        }
    }

    companion object {
        /**
         * Always sets a non-null, empty arguments bundle for setupExtras to read.
         */
        fun newInstance() = RBDetailsFragment().apply {
            arguments = Bundle()
        }
    }
}
