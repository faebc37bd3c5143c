/*
 * Edits an existing release's date and cover art, then submits it through a view model shared with
 * the host activity. onViewCreated wires the listeners, then registers observers and calls
 * setupExtras. Submit results and validation errors arrive as observable properties. Cover art
 * moves from the image view's picker, through a confirm activity, to an upload in the view model.
 * Upload progress and completion come back on RxEventBus as FileTransferEvent and are matched to
 * the shown image by file name.
 */
package io.amuse.android.presentation.screens.release_builder.edit

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.services.file_transfer.FileTransferEvent
import io.amuse.android.data.services.file_transfer.FileTransferState
import io.amuse.android.data.services.file_transfer.cover_art.CoverArtComplete
import io.amuse.android.databinding.FragmentRbEditReleaseBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.CoverArtImageView
import io.amuse.android.presentation.screens.release.builder.coverart_confirm.CoverArtConfirmActivity
import io.amuse.android.presentation.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.presentation.screens.release_builder.RBActivity
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.release.ReleaseSubmitResult
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extensions.toast
import io.amuse.android.util.rx.RxEventBus
import java.io.File
import java.util.Date

@AndroidEntryPoint
class RBReleaseEditFragment : Hilt_RBReleaseEditFragment() {

    /**
     * Replaced on every loading signal; dismissed by hideProgress, which onDestroy also calls.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so a second tap opens no duplicate picker and onDestroy can dismiss it.
     */
    private var releaseDatePickerDialog: DatePickerDialog? = null

    /**
     * Scoped to the activity, so this fragment shares one instance with the activity's other
     * users.
     */
    override val viewModel: RBReleaseEditViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_rb_edit_release

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData(savedInstanceState)
    }

    private fun setupUI() {
        setToolbarTitle(R.string.title_activity_release_edit)

        setupCoverArt()

        // The date field opens the picker on click instead of taking typed text.
        dataBinding.inputReleaseDate.setNonFocusClickListener {
            showReleaseDatePicker()
        }
        dataBinding.btnSubmit?.setOnSafeClickListener {
            hideKeyboard()
            // The result comes back later through releaseSubmitResult and isSubmitLoading, not
            // from this call.
            viewModel.submit()
        }
    }

    private fun setupData(savedInstanceState: Bundle?) {
        addOnPropertyChanged(viewModel.releaseSubmitResult) {
            when (it.get()) {
                // Requires the host to be RBActivity; any other host makes this cast throw.
                ReleaseSubmitResult.SUCCESS -> (parent as RBActivity).exitReleaseEditSuccess(viewModel.releaseId)
                ReleaseSubmitResult.ERROR -> {
                    // API messages get a dialog; a null message list falls back to a generic
                    // toast.
                    if (viewModel.releaseSubmitResult.get()?.messages != null) {
                        DialogUtils.showApiErrorDialog(context, viewModel.releaseSubmitResult.get()?.messages)
                    } else {
                        toast("Oops! Something went wrong")
                    }
                }
                else -> {
                }
            }
        }

        // Each error first scrolls to the offending view. Date errors show inline on the field. A
        // missing cover uses an alert dialog instead.
        addOnPropertyChanged(viewModel.validationError) {
            when (it.get()) {
                ReleaseError.RELEASE_DATE_INVALID -> {
                    scrollToView(dataBinding.scrollView, dataBinding.inputReleaseDate, true)
                    dataBinding.inputReleaseDate.setError1(getResString(R.string.core_lbl_error_field_invalid))
                }
                ReleaseError.RELEASE_DATE_EMPTY -> {
                    scrollToView(dataBinding.scrollView, dataBinding.inputReleaseDate, true)
                    dataBinding.inputReleaseDate.setError1(getResString(R.string.core_lbl_error_field_empty))
                }
                ReleaseError.RELEASE_COVERART_EMPTY -> {
                    scrollToView(dataBinding.scrollView, dataBinding.imgCoverArt, true)
                    DialogUtils.showAlertDialog(context, R.string.release_cover_error_missing_info_title, R.string.release_create_error_missing_cover_art_image)
                }
                else -> {
                    // no-op
                }
            }
        }

        // Reads the release id from the arguments, stored under the key newInstance uses, or from
        // the restored state.
        viewModel.setupExtras(arguments, savedInstanceState)
        viewModel.coverArtThumb.observe(viewLifecycleOwner, {
            // The thumbnail is applied only when the view is idle and empty, so a picked or
            // uploading image is never replaced.
            if (it.exists() && !dataBinding.imgCoverArt.isStateLoading && !dataBinding.imgCoverArt.hasImage()) {
                dataBinding.imgCoverArt.setImage(it)
            }
        })

        viewModel.releaseErrors.observe(viewLifecycleOwner, {
            // A null value leaves the previous error text in place.
            if (it != null) {
                dataBinding.txtCoverArtErrors.text = it
            }
        })

        viewModel.isSubmitLoading().observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Each bus event goes to handleEvents, which sends it to the cover art view.
        RxEventBus.addSubscriber(this, FileTransferEvent::class.java) { handleEvents(it) }
    }

    private fun handleEvents(result: FileTransferEvent) {
        when (result) {
            is FileTransferEvent.CoverArtCompleteEvent -> onCoverArtUploadComplete(result.coverArtComplete)
            is FileTransferEvent.FileTransferStateEvent -> onFileTransferUpdate(result.state)
        }
    }

    private fun showReleaseDatePicker() {
        // The picker reads the loaded release, which a failed load never sets.
        if (!viewModel.isStateLoaded()) return
        // Returns early while a picker is still attached, so double taps don't stack dialogs.
        if (releaseDatePickerDialog?.isAdded == true) {
            return
        }
        // The picked date goes to the view model. The suggested, min and max dates come from the
        // loaded state checked above.
        releaseDatePickerDialog = ReleaseDatePickerDialog.newInstance(
            childFragmentManager,
            { date: Date -> viewModel.setReleaseDate(date) },
            viewModel.state.suggestedReleaseDate,
            viewModel.state.minReleaseDate,
            viewModel.state.maxReleaseDate
        )
    }

    /**
     * The image view's callbacks drive the cover art sequence: select or grant permission, launch
     * the picker, load, confirm, then upload.
     */
    private fun setupCoverArt() {
        dataBinding.imgCoverArt.setListener(object : CoverArtImageView.Listener {
            override fun onClickSelectImage() {
                dataBinding.imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }

            override fun onImageRemoved() {
                // Clears the stored cover name, so later edits see no cover art.
                viewModel.setCoverArtFileName(null)
            }

            override fun onImageFileUploaded(file: File?) {
                viewModel.setCoverArtFileName(file?.name)
            }

            override fun onImageFileLoaded(file: File?) {
                if (file != null) {
                    // The local file is previewed at once, and its URI is passed to the confirm
                    // screen.
                    val uri = Uri.parse(file.toURI().toString())
                    dataBinding.imgCoverArt.setImage(file)
                    CoverArtConfirmActivity.startForResult(this@RBReleaseEditFragment, uri)
                }
            }

            override fun onCoverArtConfirmCompleted(file: File?) {
                // CoverArtConfirm has been performed
                if (file != null) {
                    // A null file means nothing was confirmed, so nothing is uploaded.
                    viewModel.uploadCoverArt(file)
                }
            }

            override fun onImageStoragePermissionGranted() {
                dataBinding.imgCoverArt.launchIntent(this@RBReleaseEditFragment)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pending image work is dropped whenever the fragment stops.
        dataBinding.imgCoverArt.cleanPendingTasks()
    }

    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy so none outlive the fragment's window.
        dataBinding.imgCoverArt?.cleanupImageFiles()
        hideDialogs()
        hideProgress()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the image view can handle both the picker result and the confirm screen's
        // result.
        dataBinding.imgCoverArt?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state, which setupExtras reads back on recreation.
        viewModel.onSavedInstanceState(outState)
    }

    private fun onCoverArtUploadComplete(complete: CoverArtComplete) {
        // Only events for the file now shown count. For example, if the view holds "a.jpg", an
        // event for "b.jpg" is ignored. TextUtils.equals also treats two nulls as equal.
        if (dataBinding.imgCoverArt.hasFile()) {
            val remoteFileName = dataBinding.imgCoverArt.fileName
            val fileName = complete.filename
            if (TextUtils.equals(remoteFileName, fileName)) {
                if (complete.isSuccess) {
                    // On success the server-side name is stored and the view shows the finished
                    // cover. On failure the view goes back to the select state.
                    viewModel.setCoverArtFileName(fileName)
                    dataBinding.imgCoverArt.setCoverArtState()
                } else {
                    dataBinding.imgCoverArt.setSelectState()
                }
            }
        }
    }

    private fun onFileTransferUpdate(state: FileTransferState) {
        // Progress updates pass straight to the image view, which renders the transfer state.
        dataBinding.imgCoverArt.onFileTransferUpdate(state)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Every permission result goes to the image view; super is not called.
        dataBinding.imgCoverArt.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    private fun hideDialogs() {
        val dialog = releaseDatePickerDialog
        if (dialog != null) {
            dismissSafely(dialog, childFragmentManager)
        }
    }

    /**
     * A new dialog is built on every loading signal, after any earlier one is dismissed.
     */
    private fun showProgress() {
        hideProgress()
        // Built on the parent context with the submitting message.
        progressDialog = DialogUtils.buildMessageProgressDialog(parent, R.string.release_summary_state_submitting)
        progressDialog?.show()
    }

    private fun hideProgress() {
        // Dismisses only; the field keeps the old dialog until showProgress replaces it.
        progressDialog?.dismiss()
    }

    companion object {

        fun newInstance(releaseId: Long): RBReleaseEditFragment {
            val fragment = RBReleaseEditFragment()
            val args = Bundle()
            // The key setupExtras reads to find the release to edit.
            args.putLong("releaseId", releaseId)
            fragment.arguments = args
            return fragment
        }
    }
}
