/*
 * Shows a release-builder track slot that lets the user pick a WAV file, either from the phone or
 * through the Dropbox chooser. It checks the chosen file's name and audio duration off the main
 * thread, then reports the confirmed choice to a host Listener. The host must call setup with its
 * Fragment and Listener before the user can tap anything. setup registers the permission and
 * file-picker launchers that the upload dialog relies on. Dropbox results come back only when the
 * host forwards its activity results to onDropboxFilePickerResult. The state property decides
 * which container is visible and what the item row shows.
 */
package io.amuse.android.ui.custom.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.sydalio.android.Sydalio
import com.dropbox.chooser.android.DbxChooser
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.ItemViewBlack
import io.amuse.android.presentation.screens.release.builder.FilePickerAdapter
import io.amuse.android.ui.screens.release_builder.RBFileUtils
import io.amuse.android.ui.screens.release_builder.RBTrackFileData
import io.amuse.android.ui.screens.release_builder.RBTrackFileSource
import io.amuse.android.ui.screens.release_builder.RBTrackViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A FrameLayout that inflates layout_track_view into itself and switches between an upload-button
 * container and an item row that shows the chosen file.
 */
class RBTrackView : FrameLayout {

    /**
     * Callbacks for the host. They fire only after the user confirms the filename dialog, or taps
     * the item row's right icon to remove the file.
     */
    interface Listener {
        fun onLocalFileSelectConfirmed(data: RBTrackFileData)
        fun onDropboxFileSelectConfirmed(filename: String, uri: Uri)
        fun onFileRemoveClicked()
    }

    /**
     * Outcome of checkFileUri. Each non-OK value maps to one alert dialog in the parse methods.
     */
    enum class FileResult {
        OK,
        FILENAME_NOT_ALLOWED,
        FILE_NOT_FOUND,
        AUDIO_DURATION_NOT_ALLOWED
    }

    /**
     * The layout is inflated before the click listeners are bound, because the view getters look
     * children up by id. The lambdas read the lateinit fragment and listener, so a click before
     * setup throws.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_track_view, this)
        btnUpload.setOnSafeClickListener { showUploadOptionsDialog(fragment) }
        itemView.imgRight.setOnSafeClickListener { listener.onFileRemoveClicked() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_track_view, this)
        btnUpload.setOnSafeClickListener { showUploadOptionsDialog(fragment) }
        itemView.imgRight.setOnSafeClickListener { listener.onFileRemoveClicked() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_track_view, this)
        btnUpload.setOnSafeClickListener { showUploadOptionsDialog(fragment) }
        itemView.imgRight.setOnSafeClickListener { listener.onFileRemoveClicked() }
    }

    /**
     * These getters call findViewById on every access rather than caching the view, and the !!
     * throws if the layout lacks the id.
     */
    private val btnUpload: Button get() = findViewById<Button>(R.id.btnUpload)!!
    private val itemView: ItemViewBlack get() = findViewById<ItemViewBlack>(R.id.itemView)!!
    private val containerDefault: LinearLayout get() = findViewById<LinearLayout>(R.id.containerDefault)!!
    private val progressBar4: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar4)!!

    private val mimeTypes = arrayOf("audio/wav", "audio/x-wav", "audio/wave", "audio/x-pn-wav", "audio/vnd.wave")
    /**
     * Set when a pick was deferred for a permission request, so the permission callback knows to
     * open the picker afterwards.
     */
    private var isPendingRequestFromPermissions = false
    private lateinit var listener: Listener
    private lateinit var fragment: Fragment
    private lateinit var resultPermissions: ActivityResultLauncher<Array<String>>
    private lateinit var resultLocalFilePick: ActivityResultLauncher<Intent>

    private val util = RBFileUtils
    /**
     * Lazy so the options are read from resources only when the upload dialog first needs them.
     */
    private val adapterUploadOptions by lazy {
        FilePickerAdapter(context, Sydalio.getStringArray(context.resources, R.array.file_source_options))
    }

    /**
     * The setter first clears any error on the item row, so only the ERROR branch leaves an error
     * shown.
     */
    var state = RBTrackViewState.DEFAULT
        set(value) {
            field = value
            itemView.setError("")
            when (value) {
                RBTrackViewState.DEFAULT -> {
                    showDefaultContainer()
                }

                RBTrackViewState.LOADING_FROM_LOCAL -> {
                    showProgressContainer()
                    itemView.apply {
                        updateTitleIfDifferent(value.filename)
                        setProgress(0, 100)
                        setSubtitle(getResString(R.string_legacy.release_track_lbl_uploading))
                    }
                }

                RBTrackViewState.UPLOADING -> {
                    showProgressContainer()
                    itemView.apply {
                        updateTitleIfDifferent(value.filename)
                        setProgress(value.progress, value.progressTotal)
                    }
                }

                RBTrackViewState.ERROR -> {
                    showProgressContainer()
                    // A null error on the state falls back to the generic file error text.
                    val error = value.error ?: getResString(R.string_legacy.release_track_error_file_generic)
                    itemView.apply {
                        hideProgress()
                        updateTitleIfDifferent(value.filename)
                        setSubtitle("")
                        setError(error)
                    }
                }

                RBTrackViewState.COMPLETE -> {
                    showProgressContainer()
                    itemView.apply {
                        hideProgress()
                        updateTitleIfDifferent(value.filename)

                        // Any other source leaves the subtitle as it was.
                        when (value.source) {
                            RBTrackFileSource.PHONE -> setSubtitle(getResString(R.string_legacy.release_track_upload_source_phone))
                            RBTrackFileSource.DROPBOX -> setSubtitle(getResString(R.string_legacy.release_track_upload_source_dropbox))
                            else -> {
                            }
                        }
                    }
                }
            }
        }

    /**
     * registerIntentResults registers with the fragment through registerForActivityResult, which
     * AndroidX requires to happen before the fragment is started, so setup belongs in early
     * fragment setup.
     */
    fun setup(fragment: Fragment, listener: Listener) {
        this.fragment = fragment
        this.listener = listener
        registerIntentResults(fragment)
    }

    /**
     * Only animates a move into or out of DEFAULT, and it does not change state itself. For
     * example, DEFAULT to UPLOADING animates, while UPLOADING to COMPLETE does not.
     */
    fun beginStateTransitionIfNeeded(fragment: Fragment, state: RBTrackViewState) {
        val isTransitioning = this.state != state && (this.state == RBTrackViewState.DEFAULT || state == RBTrackViewState.DEFAULT)
        if (isTransitioning) {
            (fragment.view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
    }

    fun stateDefault() {
        state = RBTrackViewState.DEFAULT
    }

    /**
     * filename and source are written onto the COMPLETE enum constant itself, so they stay on it
     * until the next write.
     */
    fun stateComplete(filename: String, source: RBTrackFileSource) {
        state = RBTrackViewState.COMPLETE.apply {
            this.filename = filename
            this.source = source
        }
    }

    private fun registerIntentResults(fragment: Fragment) {
        // Opens the picker only if storage read was granted and a pick is pending. A denial leaves
        // the pending flag set.
        resultPermissions = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            for (entry in map.entries) {
                Timber.d("${entry.key} = ${entry.value}")
                if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    if (entry.value && isPendingRequestFromPermissions) {
                        openFilePicker()
                        isPendingRequestFromPermissions = false
                    }
                }
            }
        }

        // Only a successful result with a content Uri is parsed. A SecurityException raised while
        // reading the Uri shows the file security dialog instead.
        resultLocalFilePick = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val intent = result.data
                val uri = intent?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    parseFilePickerResult(uri)
                }
            } catch (ex: SecurityException) {
                DialogUtils.showFileSecurityError(context)
            }
        }
    }

    /**
     * Is false on SDK levels below M, so those devices always take the permission-request path.
     */
    private fun hasPermissions(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * The host must forward its activity results here. Anything other than request code
     * DROPBOX_FILE_SELECT_CODE with RESULT_OK and a non-null intent is ignored.
     */
    fun onDropboxFilePickerResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == DROPBOX_FILE_SELECT_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            val result = DbxChooser.Result(intent)
            parseDropboxPickerResult(result)
        }
    }

    /**
     * The option at index 1 opens the local picker. Every other index, including 0, opens the
     * Dropbox chooser.
     */
    fun showUploadOptionsDialog(fragment: Fragment) {
        AlertDialog.Builder(context, R.style.AlertDialog_Release).apply {
            setTitle(getResString(R.string_legacy.release_track_upload_title))
            setAdapter(adapterUploadOptions) { _, which ->
                when (which) {
                    1 -> openFilePicker()
                    else -> openDropboxFilePicker(fragment)
                }
            }
            setCancelable(true)
        }.create().also { it.show() }
    }

    /**
     * The picker launch is wrapped so it waits for the storage permission when that is not yet
     * granted.
     */
    private fun openFilePicker() = startActionWithPermissionsCheck {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        resultLocalFilePick.launch(intent)
    }

    private fun openDropboxFilePicker(fragment: Fragment) {
        // Asks for a direct link, so the result's Uri points at the file itself, and the request
        // code lets onDropboxFilePickerResult recognise the reply.
        val chooser = DbxChooser(Sydalio.getStringNoDefaultValue(context, R.string_legacy.dropbox_app_key))
        chooser.forResultType(DbxChooser.ResultType.DIRECT_LINK)
        chooser.launch(fragment, DROPBOX_FILE_SELECT_CODE)
    }

    /**
     * A null filename becomes an empty string, which then goes through the same name check as any
     * other name.
     */
    private fun parseFilePickerResult(uri: Uri) {
        val data = util.createFileDataFromUri(context, uri)
        val filename = data.filename ?: ""

        // The checks run on the io scheduler and results are handled on the main thread.
        // doOnTerminate restores the upload button on both success and error, and errors are
        // dropped silently.
        checkFileUri(filename, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(true) }
            .doOnTerminate { showLoading(false) }
            .subscribe(
                {
                    when (it) {
                        FileResult.OK -> {
                            // The listener gets the parsed file data only after the user confirms
                            // the filename dialog. This path leaves the state unchanged, while the
                            // Dropbox path sets COMPLETE itself.
                            DialogUtils.showSongFileNameDialog(context, filename) { _, _ ->
                                listener.onLocalFileSelectConfirmed(data)
                            }
                        }

                        FileResult.FILENAME_NOT_ALLOWED -> {
                            showFileTypeNotSupportedDialog()
                        }

                        FileResult.AUDIO_DURATION_NOT_ALLOWED -> {
                            showAudioDurationNotAllowedDialog()
                        }

                        FileResult.FILE_NOT_FOUND -> {
                            showFileNotFoundDialog()
                        }

                        else -> {
                            // no-op
                        }
                    }
                },
                {
                    // no-op
                }
            )
    }

    private fun parseDropboxPickerResult(result: DbxChooser.Result) {
        val filename = result.getName()
        val uri = result.getLink()

        checkFileUri(filename, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(true) }
            .doOnTerminate { showLoading(false) }
            .subscribe(
                {
                    when (it) {
                        FileResult.OK -> {
                            // Sets COMPLETE with the DROPBOX source before notifying the listener,
                            // so the row already shows the file when the host reacts.
                            DialogUtils.showSongFileNameDialog(context, filename) { _, _ ->
                                stateComplete(filename = filename, source = RBTrackFileSource.DROPBOX)
                                listener.onDropboxFileSelectConfirmed(filename, uri)
                            }
                        }

                        FileResult.FILENAME_NOT_ALLOWED -> {
                            showFileTypeNotSupportedDialog()
                        }

                        FileResult.AUDIO_DURATION_NOT_ALLOWED -> {
                            showAudioDurationNotAllowedDialog()
                        }

                        FileResult.FILE_NOT_FOUND -> {
                            showFileNotFoundDialog()
                        }

                        else -> { /* no-op */ }
                    }
                },
                { }
            )
    }

    /**
     * The duration is read first, but the name check wins. For example, a disallowed name with
     * duration -1 yields FILENAME_NOT_ALLOWED. A duration of -1 means FILE_NOT_FOUND, and only a
     * readable duration is checked against the allowed range.
     */
    private fun checkFileUri(filename: String, uri: Uri): Observable<FileResult> {
        return Observable.fromCallable {
            var fileResult = FileResult.OK
            val duration = util.getAudioFileDurationFromUri(context, uri)

            when {
                !util.isFileNameAllowed(filename) -> { fileResult = FileResult.FILENAME_NOT_ALLOWED }
                duration == -1 -> { fileResult = FileResult.FILE_NOT_FOUND }
                !util.isAudioFileDurationAllowed(duration) -> { fileResult = FileResult.AUDIO_DURATION_NOT_ALLOWED }
            }

            fileResult
        }
    }

    private fun showDefaultContainer() {
        containerDefault.isVisible = true
        itemView.isVisible = false
    }

    private fun showProgressContainer() {
        containerDefault.isVisible = false
        itemView.isVisible = true
    }

    /**
     * While loading, the small progress bar shows and the upload button is disabled and
     * relabelled, so a second pick cannot start.
     */
    private fun showLoading(isLoading: Boolean) {
        progressBar4.isVisible = isLoading
        btnUpload.isEnabled = !isLoading
        Sydalio.setText(
            btnUpload,
            getResString(if (isLoading) R.string_legacy.core_lbl_status_loading else R.string_legacy.release_track_btn_upload)
        )
    }

    fun showFileTypeNotSupportedDialog() {
        DialogUtils.showAlertDialog(
            context,
            R.string_legacy.release_selected_song_disallowed_extension_title,
            R.string_legacy.release_selected_song_disallowed_extension_message
        )
    }

    fun showAudioDurationNotAllowedDialog() {
        DialogUtils.showAlertDialog(
            context,
            R.string_legacy.rb_track_error_audio_duration_title,
            R.string_legacy.rb_track_error_audio_duration_message
        )
    }

    fun showFileNotFoundDialog() {
        DialogUtils.showAlertDialog(
            context,
            R.string_legacy.rb_track_error_file_not_found_title,
            R.string_legacy.rb_track_error_file_not_found_message
        )
    }

    /**
     * Either runs the action at once or marks it pending and requests the permission. The
     * permission callback can only reopen the file picker, whatever action was passed here.
     */
    private fun startActionWithPermissionsCheck(function: () -> Unit) {
        if (hasPermissions()) {
            function.invoke()
        } else {
            isPendingRequestFromPermissions = true
            resultPermissions.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Skips setTitle when the title already matches, so repeated UPLOADING updates do not reset
     * the row's title.
     */
    private fun ItemViewBlack.updateTitleIfDifferent(filename: String?) {
        if (title != filename) setTitle(filename)
    }

    companion object {
        /**
         * Request code that ties Dropbox chooser results back to onDropboxFilePickerResult.
         */
        private const val DROPBOX_FILE_SELECT_CODE = 1002
    }
}
