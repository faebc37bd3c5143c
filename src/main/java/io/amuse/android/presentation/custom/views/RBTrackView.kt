/*
 * Wires the release builder's audio pick flow. setup stores the listener and registers the result
 * launcher, the upload button launches the picker through that launcher, and the picker's result
 * feeds checkPickedFile. The check reads the file's metadata on an IO thread, then on the main
 * thread either hands the file data to the listener or shows an alert, and the button stays locked
 * while it runs. Separately, the host moves the view through its states, calling
 * beginStateTransitionIfNeeded before assigning state so the cross-fade captures the old layout.
 */
package io.amuse.android.presentation.custom.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUtils
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackFileData
import io.amuse.android.presentation.screens.releaseBuilder.RBTrackViewState
import io.amuse.android.util.extension.setOnSafeClickListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The audio file row of the release builder's track screen (layout_track_view): an upload button
 * that opens the system picker for a WAV file, and, once a file is chosen, the file's row with its
 * upload progress, error or completion. A picked file is checked (name, readable, duration) before
 * the listener gets it; the view state itself is set by the host from the upload's progress.
 */
class RBTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onLocalFileSelectConfirmed is reached only after a picked file passes every check;
     * onFileRemoveClicked comes from the right icon of the file row.
     */
    interface Listener {
        fun onLocalFileSelectConfirmed(data: RBTrackFileData)
        fun onFileRemoveClicked()
    }

    /**
     * Declared before init, so the views exist when init first runs the state setter.
     */
    private val views = Views(inflate(context, R.layout.layout_track_view, this))

    /** The views of layout_track_view that this view drives. */
    private class Views(root: android.view.View) {
        // If an id is missing from the layout, the non-null assertion makes construction fail
        // here.
        val btnUpload: Button = root.findViewById<Button>(R.id.btnUpload)!!
        val containerDefault: LinearLayout = root.findViewById<LinearLayout>(R.id.containerDefault)!!
        val itemView: ItemViewBlack = root.findViewById<ItemViewBlack>(R.id.itemView)!!
        val progressBar4: ProgressBar = root.findViewById<ProgressBar>(R.id.progressBar4)!!
    }
    private val mimeTypes = arrayOf("audio/wav", "audio/x-wav", "audio/wave", "audio/x-pn-wav", "audio/vnd.wave")
    private var listener: Listener? = null
    /**
     * Null until setup runs, so the upload button does nothing before then.
     */
    private var resultLocalFilePick: ActivityResultLauncher<Intent>? = null
    /**
     * At most one check is kept; a new pick disposes the previous one.
     */
    private var checkDisposable: Disposable? = null

    var state: RBTrackViewState = RBTrackViewState.DEFAULT
        set(value) {
            // The error is cleared on every change so that an error from an earlier ERROR state
            // does not linger.
            field = value
            views.itemView.setError("")
            val showDefault = value == RBTrackViewState.DEFAULT
            views.containerDefault.isVisible = showDefault
            views.itemView.isVisible = !showDefault
            // DEFAULT shows only the upload container and returns before the title and progress
            // are touched.
            if (showDefault) return
            views.itemView.setTitle(value.filename ?: "")
            when (value) {
                RBTrackViewState.LOADING_FROM_LOCAL -> {
                    // A local load has no progress yet, so the bar starts at 0 of 100.
                    views.itemView.setProgress(0, 100)
                    views.itemView.setSubtitle(context.getString(R.string_legacy.release_track_lbl_uploading))
                }
                RBTrackViewState.UPLOADING -> {
                    views.itemView.setProgress(value.progress, value.progressTotal)
                    views.itemView.setSubtitle(context.getString(R.string_legacy.release_track_lbl_uploading))
                }
                RBTrackViewState.ERROR -> {
                    views.itemView.hideProgress()
                    views.itemView.setSubtitle("")
                    // A null error falls back to the generic file error text.
                    views.itemView.setError(value.error ?: context.getString(R.string_legacy.release_track_error_file_generic))
                }
                else -> {
                    // Any other state shows the file row with no progress, no subtitle and no
                    // error.
                    views.itemView.hideProgress()
                    views.itemView.setSubtitle("")
                }
            }
        }

    init {
        views.btnUpload.setOnSafeClickListener { openFilePicker() }
        views.itemView.imgRight.setOnSafeClickListener { listener?.onFileRemoveClicked() }
        // A property initializer skips the setter, so this assignment is what first applies the
        // DEFAULT visibility.
        state = RBTrackViewState.DEFAULT
    }

    /** Must be called while the fragment can still register result launchers (before it starts). */
    fun setup(fragment: Fragment, listener: Listener) {
        this.listener = listener
        // Only an OK result that carries a uri is checked; a cancelled pick does nothing.
        resultLocalFilePick = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                try {
                    checkPickedFile(uri)
                } catch (ex: SecurityException) {
                    DialogUtils.showFileErrorDialog(context)
                }
            }
        }
    }

    /** Cross-fades only when entering or leaving DEFAULT; other changes update in place. */
    fun beginStateTransitionIfNeeded(fragment: Fragment, state: RBTrackViewState) {
        // It compares against the current state, so it must run before the new state is set.
        // DEFAULT to UPLOADING animates, UPLOADING to ERROR does not, and equal states never do.
        if (this.state != state && (this.state == RBTrackViewState.DEFAULT || state == RBTrackViewState.DEFAULT)) {
            (fragment.view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
    }

    fun stateDefault() {
        state = RBTrackViewState.DEFAULT
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        resultLocalFilePick?.launch(intent)
    }

    private fun checkPickedFile(uri: Uri) {
        // The file data is built on the calling thread before the background check starts; a null
        // name is checked as an empty one.
        val data = RBFileUtils.createFileDataFromUri(context, uri)
        val filename = data.filename ?: ""
        checkDisposable?.dispose()
        checkDisposable = Single.fromCallable {
            // The first failing check decides: name, then readability (-1), then duration.
            val duration = RBFileUtils.getAudioFileDurationFromUri(context, uri)
            // Yields a pair of title and message resources for the alert, or two nulls when every
            // check passes.
            when {
                !RBFileUtils.isFileNameAllowed(filename) -> R.string_legacy.release_selected_song_disallowed_extension_title to
                    R.string_legacy.release_selected_song_disallowed_extension_message
                duration == -1L -> R.string_legacy.rb_track_error_file_not_found_title to
                    R.string_legacy.rb_track_error_file_not_found_message
                !RBFileUtils.isAudioFileDurationAllowed(duration) -> R.string_legacy.rb_track_error_audio_duration_title to
                    R.string_legacy.rb_track_error_audio_duration_message
                else -> null to null
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribe({ (title, message) ->
                if (title == null || message == null) {
                    // The listener receives the data that was built before the check.
                    listener?.onLocalFileSelectConfirmed(data)
                } else {
                    DialogUtils.showAlertDialog(context, title, message)
                }
            }, { Timber.e(it) })
    }

    /**
     * While the check runs, the button is disabled and relabelled so a second pick cannot start;
     * doFinally restores it on success, on error or on dispose.
     */
    private fun showLoading(isLoading: Boolean) {
        views.progressBar4.isVisible = isLoading
        views.btnUpload.isEnabled = !isLoading
        views.btnUpload.text = context.getString(
            if (isLoading) R.string.core_lbl_status_loading else R.string_legacy.release_track_btn_upload
        )
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops a check that finishes after detach from calling the listener or
        // showing a dialog.
        checkDisposable?.dispose()
        super.onDetachedFromWindow()
    }
}
