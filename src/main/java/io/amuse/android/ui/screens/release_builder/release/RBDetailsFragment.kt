/*
 * Shows the release-details step of the release builder: release name, title language, genre,
 * label, cover art and the track list, all bound to an RBReleaseViewModel obtained through
 * getParent(). onViewCreated wires click listeners and error handlers, then has the view model
 * load its extras and starts observing it. Edits flow from the views into view-model setters,
 * while observable fields and LiveData flow back into the views. Cover art goes from an image
 * picker to a confirm activity and then to an upload, whose completion arrives on the view model's
 * bus, which is registered only between onResume and onPause. Submit moves on to the splits step
 * only when validation passes.
 */
package io.amuse.android.ui.screens.release_builder.release

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.squareup.otto.Subscribe
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.broadcasts.CoverArtComplete
import io.amuse.android.core.repository.api.model.broadcasts.FileTransferState
import io.amuse.android.databinding.FragmentRbDetailsBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.scrollToView
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.showUpsell
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.CoverArtImageView
import io.amuse.android.ui.screens.release.builder.coverart_confirm.CoverArtConfirmActivity
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.dialogs.RBLanguagePickerDialog
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackFragment
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsFragment
import io.amuse.android.ui.screens.upsell.UpsellFeature
import io.amuse.android.util.UtilScreen
import kotlinx.android.synthetic.main.fragment_rb_details.*
import java.io.File

class RBDetailsFragment :
    BaseViewModelBindingFragment<FragmentRbDetailsBinding, RBReleaseViewModel>(),
    RBLanguagePickerDialog.Listener {

        /**
         * Held so a second tap cannot open another picker while one is added, and so onDestroy can
         * dismiss it.
         */
        private var languagePickerDialog: RBLanguagePickerDialog? = null

        /**
         * Set in onDestroyView, because the synthetic imgCoverArt reference no longer points at
         * this view by the time onDestroy runs.
         */
        private var destroyedCoverArtView: CoverArtImageView? = null

        /**
         * Scoped to the object returned by getParent() rather than to this fragment, so any
         * fragment using the same owner and class gets the same view model instance and sees the
         * same release state.
         */
        override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) =
            ViewModelProviders.of(getParent(), viewModelFactory).get(RBReleaseViewModel::class.java)

        override fun inject(appComponent: AppComponent) {
            appComponent.inject(this)
        }

        override fun getLayoutRes() = R.layout.fragment_rb_details

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Listeners and error handlers are attached before setupData, so observers are in
            // place when setupExtras fills the state from the arguments or the saved bundle.
            setupUI()
            setupListeners()
            setupErrors()
            setupData(savedInstanceState)
        }

        private fun setupUI() {
            setToolbarTitle(R.string.release_details)
        }

        private fun setupListeners() {
            setupTracks()
            setupCoverArt()
            // Genre and language fields act as buttons that open pickers instead of taking typed
            // input.
            inputTrackGenre.setNonFocusClickListener {
                showGenrePickerDialog()
            }
            inputReleaseLanguage.setNonFocusClickListener {
                showLanguageEditDialog()
            }
            // Only responds with the upsell when the tier lacks a custom label; with access, the
            // field behaves as a normal text input.
            inputLabelName.setNonFocusClickListener {
                if (!viewModel.hasAccessToCustomLabel()) {
                    showUpsell(UpsellFeature.CUSTOM_LABEL)
                }
            }
            // The keyboard is hidden before validation, so any error dialog or scroll that follows
            // is not covered by it.
            btnSubmit.setOnSafeClickListener {
                hideKeyboard()
                showSplitsStep()
            }
        }

        private fun setupData(savedInstanceState: Bundle?) {
            viewModel.setupExtras(arguments, savedInstanceState)
            // The initial name is read from state after setupExtras has run, and later edits are
            // pushed by the property callback registered just below.
            trackListingView.setReleaseName(viewModel.state.releaseName)
            viewModel.inputReleaseName.addOnPropertyChanged {
                trackListingView.setReleaseName(it.get())
            }.autoDispose(this)
            viewModel.observableTracks.observe(viewLifecycleOwner, Observer {
                trackListingView.setItems(it)
            })
            // Runs on every tier change. Without CUSTOM_LABEL, any typed label is cleared and
            // touch focus is turned off, which leaves the click listener from setupListeners as
            // the only response to a tap.
            viewModel.tier.observe(viewLifecycleOwner, Observer {
                val isLabelNameEnable = it.hasFeature(UpsellFeature.CUSTOM_LABEL)
                if (isLabelNameEnable.not()) {
                    inputLabelName.setText(null)
                }
                inputLabelName.inputEdit.isFocusableInTouchMode = isLabelNameEnable
                inputLabelName.setIndicatorType(
                    if (isLabelNameEnable) {
                        1
                    } else {
                        4
                    },
                )
            })
        }

        private fun setupErrors() {
            // A null error passes a null message, which clears the field's error.
            viewModel.inputReleaseNameError.addOnPropertyChanged {
                inputReleaseName.setError(it.get()?.message)
            }.autoDispose(this)
            viewModel.validationError.addOnPropertyChanged {
                // A null error value is skipped. Each handled case scrolls the offending view into
                // sight, then either sets an inline field error or shows a dialog. Any value not
                // listed falls through to the empty else branch.
                it.get()?.let {
                    when (it) {
                        ReleaseError.ARTIST_ID_EMPTY -> {
                            DialogUtils.showAlertDialog(
                                context = context,
                                title = R.string.error_title,
                                message = R.string.error_release_add_artist,
                            )
                        }
                        ReleaseError.RELEASE_MODEL_PARSING -> {
                            DialogUtils.showAlertDialog(
                                context = context,
                                title = R.string.error_title,
                                message = R.string.error_parsing_release,
                            )
                        }
                        ReleaseError.RELEASE_COVERART_EMPTY -> {
                            scrollView.scrollToView(
                                imgCoverArt,
                                smooth = true,
                            )
                            DialogUtils.showAlertDialog(
                                context = context,
                                title = R.string.error_title,
                                message = R.string.release_error_missing_coverart,
                            )
                        }
                        ReleaseError.RELEASE_NAME_EMPTY -> {
                            scrollView.scrollToView(
                                inputReleaseName,
                                smooth = true,
                            )
                            inputReleaseName.setError(it.message)
                        }
                        // These three name errors are handled the same way as an empty name; the
                        // text shown comes from the error's own message.
                        ReleaseError.RELEASE_NAME_SPECIAL_WORD,
                        ReleaseError.RELEASE_NAME_SPECIAL_CHAR,
                        ReleaseError.RELEASE_NAME_SPECIAL_WORD_END,
                        -> {
                            scrollView.scrollToView(
                                inputReleaseName,
                                smooth = true,
                            )
                            inputReleaseName.setError(it.message)
                        }
                        ReleaseError.RELEASE_TITLE_LANGUAGE_EMPTY -> {
                            scrollView.scrollToView(
                                inputReleaseLanguage,
                                smooth = true,
                            )
                            inputReleaseLanguage.setError(it.message)
                        }
                        ReleaseError.RELEASE_GENRE_EMPTY -> {
                            scrollView.scrollToView(
                                inputTrackGenre,
                                smooth = true,
                            )
                            inputTrackGenre.setError(it.message)
                        }
                        ReleaseError.RELEASE_TRACKS_EMPTY -> {
                            scrollView.scrollToView(
                                trackListingView,
                                smooth = true,
                            )
                            DialogUtils.showAlertDialog(
                                context = context,
                                title = R.string.error_title,
                                message = R.string.release_error_add_at_least_one_track,
                            )
                        }
                        // Unlike the empty-tracks case, the dialog text is taken from the error
                        // message, so the title is resolved to a string here rather than passed as
                        // a resource id.
                        ReleaseError.RELEASE_TRACKS_INCOMPLETE -> {
                            scrollView.scrollToView(
                                trackListingView,
                                smooth = true,
                            )
                            DialogUtils.showAlertDialog(
                                context = context,
                                title = getResString(R.string.error_title),
                                message = it.message,
                            )
                        }
                        ReleaseError.RELEASE_TRACKS_ISRC_REUSE -> {
                            scrollView.scrollToView(
                                trackListingView,
                                smooth = true,
                            )
                            // Shows the track name and ISRC that triggered the error; the listener
                            // lets the user copy that code to the clipboard under the label
                            // "isrc".
                            DialogUtils.showIsrcWarningDialog(
                                context,
                                it.trackName,
                                it.trackIsrc,
                                object : DialogUtils.IsrcListener {
                                    override fun onCopyCode(isrcCode: String) {
                                        UtilScreen.copyToClipBoard(context, "isrc", isrcCode)
                                    }
                                },
                            )
                        }
                        else -> {
                        }
                    }
                }
            }.autoDispose(this)
        }

        private fun setupTracks() {
            // Translates list gestures into view-model calls using track indexes. A click opens
            // RBTrackFragment for that index on the back stack, so the user comes back here
            // afterwards.
            trackListingView.setup(
                scrollView,
                object : RBTrackListView.Listener {
                    override fun onTrackListItemAdded(track: RBTrackModel) {
                        viewModel.addTrack(track)
                    }

                    override fun onTrackListItemRemoved(trackIndex: Int) {
                        viewModel.removeTrack(trackIndex)
                    }

                    override fun onTrackListItemClicked(trackIndex: Int) {
                        (getParent() as RBActivity).replaceFragment(
                            RBTrackFragment.newInstance(
                                trackIndex,
                            ),
                            toBackStack = true,
                            withAnimation = true,
                        )
                    }

                    override fun onTrackListItemMoved(fromIndex: Int, toIndex: Int) {
                        viewModel.swapTrack(oldPosition = fromIndex, newPosition = toIndex)
                    }
                },
            )
        }

        private fun setupCoverArt() {
            imgCoverArt.setListener(object : CoverArtImageView.Listener {
                // A null file is ignored. A loaded file is shown as a preview right away, and its
                // file URI is handed to the confirm screen. Uploading waits for
                // onCoverArtConfirmCompleted.
                override fun onImageFileLoaded(file: File?) {
                    file?.let {
                        val uri = Uri.parse(it.toURI().toString())
                        imgCoverArt.setImage(file)
                        CoverArtConfirmActivity.startForResult(this@RBDetailsFragment, uri)
                    }
                }

                override fun onImageFileUploaded(file: File?) {
                    viewModel.setCoverArtFileName(file?.name)
                }

                // Tapping the image and getting storage permission granted both open the picker
                // through the view.
                override fun onClickSelectImage() {
                    imgCoverArt.launchIntent(this@RBDetailsFragment)
                }

                override fun onImageStoragePermissionGranted() {
                    imgCoverArt.launchIntent(this@RBDetailsFragment)
                }

                override fun onImageRemoved() {
                    viewModel.setCoverArtFileName(null)
                }

                // Only a confirmed, non-null file is uploaded; the file name is recorded later,
                // once onCoverArtUploadComplete reports success or onImageFileUploaded fires.
                override fun onCoverArtConfirmCompleted(file: File?) {
                    if (file != null) {
                        viewModel.uploadCoverArt(file)
                    }
                }
            })
        }

        override fun onResume() {
            super.onResume()
            // Otto delivers events only to registered subscribers, so upload results and transfer
            // updates posted while the fragment is paused are not seen here.
            viewModel.bus.register(this)
        }

        override fun onPause() {
            super.onPause()
            viewModel.bus.unregister(this)
        }

        override fun onStop() {
            super.onStop()
            // Runs on every stop, including when the picker or confirm activity comes to the
            // front.
            imgCoverArt.cleanPendingTasks()
        }

        /**
         * Called before super so the cover art files are cleaned and the language dialog dismissed;
         * the view is already gone here, so the cover art view kept from onDestroyView is used.
         */
        override fun onDestroy() {
            destroyedCoverArtView?.cleanupImageFiles()
            destroyedCoverArtView = null
            hideDialogs()
            super.onDestroy()
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The safe call covers a result that arrives while the synthetic view reference is
            // null.
            imgCoverArt?.onActivityResult(requestCode, resultCode, data)
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Guards against saving before the view model has been set up, for example when state
            // is saved early in the lifecycle.
            if (isViewModelInitialized) {
                viewModel.saveState()
            }
        }

        /**
         * Opens as a full fragment on the back stack and passes the current genre id (possibly
         * null) so the picker can preselect it.
         */
        private fun showGenrePickerDialog() {
            (getParent() as RBActivity).replaceFragment(
                RBGenreFragment.newInstance(viewModel.state.genre?.id),
                toBackStack = true,
                withAnimation = true,
            )
        }

        private fun showLanguageEditDialog() {
            // Returns early while an earlier picker is still added, so repeated taps create only
            // one dialog.
            if (languagePickerDialog?.isAdded == true) return
            languagePickerDialog = RBLanguagePickerDialog.newInstance(
                childFragmentManager,
                this,
                viewModel.state.releaseTitleLanguage,
            )
        }

        private fun showSplitsStep() {
            // On a failed validation the fragment stays on this screen, and no analytics event is
            // sent.
            if (viewModel.validateDetails()) {
                getAnalytics().trackRBNext()
                (activity as RBActivity).replaceFragment(
                    RBSplitsFragment.newInstance(),
                    toBackStack = true,
                    withAnimation = true,
                )
            }
        }

        override fun onLanguageSelected(language: RBRLanguageModel) {
            viewModel.setReleaseTitleLanguage(language)
        }

        /**
         * Only applies when the result matches the image shown now. TextUtils.equals treats two
         * nulls as equal and a null versus a name as unequal. For example, with the view holding
         * "a.jpg", a successful "a.jpg" event records the name and sets the cover-art state, a
         * failed one resets to select, and an event for "b.jpg" is ignored.
         */
        @Subscribe
        fun onCoverArtUploadComplete(coverArtComplete: CoverArtComplete) {
            if (imgCoverArt.hasFile() && TextUtils.equals(
                    imgCoverArt.fileName,
                    coverArtComplete.filename,
                )
            ) {
                if (coverArtComplete.isSuccess) {
                    viewModel.setCoverArtFileName(coverArtComplete.filename)
                    imgCoverArt.setCoverArtState()
                } else {
                    imgCoverArt.setSelectState()
                }
            }
        }

        @Subscribe
        fun onFileTransferUpdate(state: FileTransferState) {
            imgCoverArt.onFileTransferUpdate(state)
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
        ) {
            // Forwarded so that the view can react when storage permission is granted, which leads
            // to onImageStoragePermissionGranted.
            imgCoverArt.onRequestPermissionResult(requestCode, permissions, grantResults)
        }

        private fun hideDialogs() {
            languagePickerDialog?.dismiss()
        }

        override fun getBindingVariable(): Int {
            return 4
        }

        override fun onDestroyView() {
            // Captured before super.onDestroyView, while imgCoverArt still resolves to this view.
            destroyedCoverArtView = imgCoverArt
            super.onDestroyView()
        }

    companion object {
        fun newInstance() =
            RBDetailsFragment().apply {
                // An empty Bundle is supplied so that arguments is not null when setupExtras reads
                // it.
                arguments = Bundle()
            }
    }
}
