/*
 * Lets the user edit an existing release: its cover art through a custom image view, its release
 * date through a picker dialog, and a final submit. The view model is activity-scoped, so its
 * state is shared with the hosting activity. A picked image is shown, confirmed in a separate
 * activity, then uploaded through the view model. File-transfer events arrive on an RxEventBus and
 * move the image view between states. Submit results and validation errors come back through
 * observable view-model properties and lead to navigation, dialogs or field errors.
 */
package io.amuse.android.presentation.screens.releaseBuilder.edit

import android.app.ProgressDialog
import io.amuse.android.util.extensions.exists
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.services.fileTransfer.FileTransferEvent
import io.amuse.android.data.services.fileTransfer.FileTransferState
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtComplete
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.CoverArtImageView
import io.amuse.android.presentation.screens.release.builder.coverartConfirm.CoverArtConfirmActivity
import io.amuse.android.presentation.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.RBActivity
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel
import io.amuse.android.presentation.screens.releaseBuilder.release.ReleaseSubmitResult
import io.amuse.android.databinding.FragmentRbEditReleaseBinding
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.misc.parent
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extension.toast
import com.priralio.rxeventbus.RxEventBus
import java.io.File

@AndroidEntryPoint
class RBReleaseEditFragment : Hilt_RBReleaseEditFragment<FragmentRbEditReleaseBinding, RBReleaseEditViewModel>() {

    /**
     * Null until the first submit starts loading; showProgress replaces it on each loading signal.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so a second tap cannot open another picker while one is added, and so onDestroy can
     * dismiss it.
     */
    private var releaseDatePickerDialog: DatePickerDialog? = null

    /**
     * Scoped to the activity, so the same instance outlives a recreated fragment and is shared
     * with other fragments in that activity.
     */
    override val viewModel by activityViewModels<RBReleaseEditViewModel>()
    override val layoutRes: Int = R.layout.fragment_rb_edit_release

    companion object {

        /**
         * The bundle built here reaches the view model through setupExtras(arguments, ...) in
         * setupData.
         */
        fun newInstance(releaseId: Long): RBReleaseEditFragment {
            val fragment = RBReleaseEditFragment()
            val arguments = Bundle()
            arguments.putLong("releaseId", releaseId)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData(savedInstanceState)
    }

    /**
     * Forwarded so the cover-art view can handle results of intents launched from this fragment,
     * including the confirm screen started in onImageFileLoaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dataBinding.imgCoverArt.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Temporary image files are removed and both dialogs dismissed, so neither dialog outlives the
     * fragment.
     */
    override fun onDestroy() {
        dataBinding.imgCoverArt.cleanupImageFiles()
        hideDialogs()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permission array is copied into a nullable-element array to match the view's
        // signature; super is not called here.
        dataBinding.imgCoverArt.onRequestPermissionResult(requestCode, arrayOf<String?>(*permissions), grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the same bundle that setupExtras later receives as
        // savedInstanceState.
        viewModel.onSavedInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        dataBinding.imgCoverArt.cleanPendingTasks()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.title_activity_release_edit)
        setupCoverArt()
        setupClickListeners()
    }

    /**
     * Only cover-art completion and transfer-state events are acted on; any other
     * FileTransferEvent is ignored.
     */
    private fun handleEvents(event: FileTransferEvent) {
        when (event) {
            is FileTransferEvent.CoverArtCompleteEvent -> onCoverArtUploadComplete(event.coverArtComplete)
            is FileTransferEvent.FileTransferStateEvent -> onFileTransferUpdate(event.state)
            else -> {
                // NOP
            }
        }
    }

    private fun setupCoverArt() {
        dataBinding.imgCoverArt.setListener(object : CoverArtImageView.Listener {

            override fun onClickSelectImage() {
                // The picker is opened either directly from this click or after the storage
                // permission is granted below.
                dataBinding.imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }

            override fun onCoverArtConfirmCompleted(thumbnail: File?) {
                if (thumbnail != null) viewModel.uploadCoverArt(thumbnail)
            }

            // The file is shown at once, then opened as a file URI in the confirm screen, whose
            // result returns through onActivityResult.
            override fun onImageFileLoaded(file: File) {
                if (file != null) {
                    val imgUri = Uri.parse(file.toURI().toString())
                    dataBinding.imgCoverArt.setImage(file)
                    CoverArtConfirmActivity.startForResult(this@RBReleaseEditFragment, imgUri)
                }
            }

            // The uploaded file's name becomes the release's cover-art file name in the view
            // model.
            override fun onImageFileUploaded(file: File) {
                viewModel.setCoverArtFileName(file?.name)
            }

            override fun onImageRemoved() {
                viewModel.setCoverArtFileName(null)
            }

            override fun onImageStoragePermissionGranted() {
                dataBinding.imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }
        })
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // A null result is ignored. SUCCESS hands the release id to the host activity, so the
        // parent must be an RBActivity or the cast throws. ERROR shows the API messages if there
        // are any, otherwise a generic toast.
        viewModel.releaseSubmitResult.addOnPropertyChanged {
            val result = viewModel.releaseSubmitResult.get()
            if (result != null) {
                when (result) {
                    ReleaseSubmitResult.SUCCESS -> {
                        (parent as RBActivity).exitReleaseEditSuccess(viewModel.releaseId)
                    }
                    ReleaseSubmitResult.ERROR -> {
                        if (result.messages != null) {
                            DialogUtils.showApiErrorDialog(context, result.messages)
                        } else {
                            toast("Oops! Something went wrong")
                        }
                    }
                }
            }
        }
        viewModel.validationError.addOnPropertyChanged {
            // Each date error scrolls to the date field and sets a field error. Missing cover art
            // scrolls to the image and shows an alert. Other values, null included, do nothing.
            when (viewModel.validationError.get()) {
                ReleaseError.RELEASE_DATE_INVALID -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseDate, true)
                    dataBinding.inputReleaseDate.setError(getResString(R.string.core_lbl_error_field_invalid))
                }
                ReleaseError.RELEASE_DATE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseDate, true)
                    dataBinding.inputReleaseDate.setError(getResString(R.string.core_lbl_error_field_empty))
                }
                ReleaseError.RELEASE_COVERART_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.imgCoverArt, true)
                    DialogUtils.showAlertDialog(
                        context, R.string.release_cover_error_missing_info_title,
                        R.string.release_create_error_missing_cover_art_image
                    )
                }
                else -> {
                    // NOP
                }
            }
        }

        // Runs after both property listeners are registered, so changes made while loading extras
        // are already observed.
        viewModel.setupExtras(arguments, savedInstanceState)

        viewModel.coverArtThumb.observe(viewLifecycleOwner) {
            // A thumbnail is applied only if the file exists and the view is neither loading nor
            // already showing an image. A thumbnail arriving during a user's own pick therefore
            // does not replace it.
            if (it.exists() && !dataBinding.imgCoverArt.isStateLoading() && !dataBinding.imgCoverArt.hasImage()) {
                dataBinding.imgCoverArt.setImage(it)
            }
        }
        viewModel.releaseErrors.observe(viewLifecycleOwner) {
            // A null value leaves the previously shown error text in place.
            if (it != null) {
                dataBinding.txtCoverArtErrors.text = it
            }
        }
        viewModel.isSubmitLoading.observe(viewLifecycleOwner) {
            if (it) showProgress() else hideProgress()
        }

        // Every bus event is asserted non-null before dispatch, so a null event throws.
        RxEventBus.addSubscriber(this, FileTransferEvent::class.java) { handleEvents(it!!) }
    }

    private fun setupClickListeners() {
        // Opens the date picker on click without giving the field focus.
        dataBinding.inputReleaseDate.setNonFocusClickListener {
            showReleaseDatePicker()
        }
        dataBinding.btnSubmit.setOnSafeClickListener {
            // The keyboard is hidden before submitting so it does not cover the progress dialog or
            // any error shown afterward.
            hideKeyboard()
            viewModel.submit()
        }
    }

    private fun hideDialogs() {
        if (releaseDatePickerDialog != null) releaseDatePickerDialog!!.dismissSafely(childFragmentManager)
        hideProgress()
    }

    private fun hideProgress() {
        if (progressDialog != null) progressDialog!!.dismiss()
    }

    private fun onCoverArtUploadComplete(coverArtComplete: CoverArtComplete?) {
        // A completion counts only if it names the file the view currently holds. If the view
        // holds "b.jpg", a completion for "a.jpg" from an earlier pick is dropped. A null
        // completion throws at the assertion once the view has a file.
        if (dataBinding.imgCoverArt.hasFile() && TextUtils.equals(dataBinding.imgCoverArt.getFileName(), coverArtComplete!!.filename)) {
            // On success the name is recorded and the view shows the cover art. On failure the
            // view returns to the select state so the user can choose again.
            if (coverArtComplete.isSuccess) {
                viewModel.setCoverArtFileName(coverArtComplete.filename)
                dataBinding.imgCoverArt.setCoverArtState()
            } else {
                dataBinding.imgCoverArt.setSelectState()
            }
        }
    }

    private fun onFileTransferUpdate(state: FileTransferState?) {
        // The state is asserted non-null and passed straight to the view.
        dataBinding.imgCoverArt.onFileTransferUpdate(state!!)
    }

    private fun showProgress() {
        // A new dialog is built on every call and replaces the reference; any earlier one is
        // dismissed first.
        hideProgress()
        progressDialog = DialogUtils.buildMessageProgressDialog(parent, R.string.release_summary_state_submitting)
        if (progressDialog != null) progressDialog!!.show()
    }

    private fun showReleaseDatePicker() {
        // The picker reads the loaded release, which a failed load never sets.
        if (!viewModel.isStateLoaded()) return
        // If a picker already exists and is still added, a repeated tap returns without building
        // another.
        if (releaseDatePickerDialog != null) {
            if (releaseDatePickerDialog!!.isAdded) return
        }
        // The picker gets the child fragment manager and the state's suggested, minimum and
        // maximum release dates. A chosen date goes back through setReleaseDate.
        releaseDatePickerDialog = ReleaseDatePickerDialog.newInstance(
            childFragmentManager,
            { viewModel.setReleaseDate(it) },
            viewModel.state.suggestedReleaseDate,
            viewModel.state.minReleaseDate,
            viewModel.state.maxReleaseDate
        )
    }
}
