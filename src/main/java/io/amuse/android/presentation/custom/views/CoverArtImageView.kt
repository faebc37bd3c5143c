/*
 * A square cover-art picker that switches between four displays: a select button, a loading
 * spinner, an upload progress bar and the shown image. A tap on the button, or on the image while
 * it is shown, asks the Listener to start picking. launchIntent then either requests a media
 * permission or opens a content picker, and the host must pass the results back through
 * onActivityResult and onRequestPermissionResult. A picked Uri is copied into the app's files
 * directory, checked for a square size and handed to the Listener, while upload progress arrives
 * through onFileTransferUpdate. The state, file, URL, width and progress survive recreation
 * through a Bundle.
 */
package io.amuse.android.presentation.custom.views

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import io.amuse.android.R
import io.amuse.android.data.services.fileTransfer.FileTransferState
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.BitmapUtils
import io.amuse.android.util.Config
import io.amuse.android.util.CopyFileTask
import io.amuse.android.util.FileUtils

import java.io.File
import java.io.IOException

import timber.log.Timber

class CoverArtImageView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * The request codes tell apart the results the host passes back, the KEY_STATE_ strings are
     * Bundle keys, and the STATE_ strings are the values that setState compares.
     */
    companion object {
        private val mimeTypes = arrayOf("image/jpeg", "image/png")
        private const val LAUNCH_IMAGE_REQUEST_CODE = 1200
        private const val LAUNCH_IMAGE_STORAGE_PERMISSIONS_REQUEST_CODE = 124
        private const val LAUNCH_COVER_ART_CONFIRMATION_CODE = 2000
        private const val KEY_STATE_FILE = "file"
        private const val KEY_STATE_IMAGE_WIDTH = "imageWidth"
        private const val KEY_STATE_STATE = "state"
        private const val KEY_STATE_IMG_URL = "imgUrl"
        private const val KEY_STATE_COUNT = "count"
        private const val KEY_STATE_TOTAL = "total"
        private const val STATE_SELECT_COVER_ART = "select_coverart"
        private const val STATE_COVER_ART_DISPLAYING = "coverart_displaying"
        private const val STATE_LOADING_COVER_ART = "loading_coverart"
        private const val STATE_UPLOADING_COVER_ART = "uploading_coverart"
    }

    /**
     * Holds one of the STATE_ values, or null before the first setState; onClickCoverArt and
     * isStateLoading read it, and it is saved in the Bundle.
     */
    private var state: String? = null
    var imageView: ImageView? = null
    var btnSelect: Button? = null
    /**
     * Resource id from the image attribute, with 0 meaning none; removeImage resets it to 0, so
     * restoreImage no longer falls back to it.
     */
    private var srcImage = 0
    var progressBarUpload: ProgressBar? = null
    var progressBarLoading: ProgressBar? = null
    var wrapperProgressbar: RelativeLayout? = null
    var txtProgressPercentage: TextView? = null
    var txtButtonTitle: TextView? = null
    /**
     * A value of 0 means the width is not known yet, and calculateImageWidth measures it.
     */
    private var imageWidth = 0
    private var isLayoutCalculated = false
    private var imageUrl: String? = null
    /**
     * The copied cover art in private storage; removeImage and cleanupImageFiles delete it from
     * disk but keep this reference, so hasFile then returns false.
     */
    private var file: File? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
    /**
     * The single pending copy; starting a new load or calling cleanPendingTasks cancels it.
     */
    private var copyFileTask: CopyFileTask? = null
    /**
     * The last upload progress, kept so it can be saved and compared with restored values in
     * handleSavedProgress.
     */
    private var count: Long = 0L
    private var total: Long = 0L

    init {
        init(context, attrs, 0)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        // Because attachToRoot is true, the returned view is this FrameLayout, and findViewById
        // searches the inflated children.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_release_coverart, this, true)
        imageView = view.findViewById(R.id.imageView)
        btnSelect = view.findViewById(R.id.btnSelect)
        progressBarUpload = view.findViewById(R.id.progressBarUpload)
        progressBarLoading = view.findViewById(R.id.progressBarLoading)
        wrapperProgressbar = view.findViewById(R.id.wrapperProgressbar)
        txtProgressPercentage = view.findViewById(R.id.txtProgressPercentage)
        txtButtonTitle = view.findViewById(R.id.txtButtonTitle)
        btnSelect?.setOnClickListener { onClickSelectCoverArt() }
        imageView?.setOnClickListener { onClickCoverArt() }

        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CoverArtImageView,
            defStyle, 0
        )
        // The finally block recycles the TypedArray even if the read throws; a missing attribute
        // gives 0.
        srcImage = try {
            typedArray.getResourceId(R.styleable.CoverArtImageView_image, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Taps on the image are ignored while loading or uploading, and only reopen selection once the
     * image is shown.
     */
    private fun onClickCoverArt() {
        if (listener != null && STATE_COVER_ART_DISPLAYING == this.state) {
            listener?.onClickSelectImage()
        }
    }

    private fun onClickSelectCoverArt() {
        if (listener != null) {
            listener?.onClickSelectImage()
        }
    }

    /**
     * Applies restored progress only if neither value went backwards and the upload is part-way.
     * For example, count 500 of total 1000 shows 50%. Counts of 1000 of 1000, or any zero, are
     * skipped.
     */
    private fun handleSavedProgress(
        count: Long,
        total: Long
    ) {
        if (count >= this.count && total >= this.total) {
            if (count != 0L && total != 0L && total != count) {
                setProgress(count, total)
            }
        }
    }

    /**
     * The image view is made square, with the same width and height. Once the view has been laid
     * out, onLayout stops calling this method until isLayoutCalculated is cleared.
     */
    private fun adjustImageView() {
        val width = calculateImageWidth()
        this.imageView?.layoutParams!!.height = width
        this.imageView?.layoutParams!!.width = width
        // isLaidOut is false before the first layout pass, so onLayout keeps retrying until the
        // view has really been placed.
        this.isLayoutCalculated = isLaidOut
        this.imageView?.invalidate()
        // A new layout pass is needed for the changed layout params to take effect.
        this.imageView?.requestLayout()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (!this.isLayoutCalculated) {
            adjustImageView()
        }
    }

    /**
     * The image source is chosen in a fixed order: the local file, then the URL, then the
     * resource. Each setImage call resets the state to displaying, so the saved state is copied first
     * to bring back the uploading state afterwards.
     */
    private fun restoreImage() {
        val state = this.state
        // The layout's source image is read again on recreation, so it comes last.
        if (null != this.file) {
            this.setImage(this.file)
        } else if (!TextUtils.isEmpty(this.imageUrl)) {
            this.setImage(this.imageUrl)
        } else if (0 != this.srcImage) {
            this.setImage(this.srcImage)
        }
        if (STATE_UPLOADING_COVER_ART == state) {
            this.setUploadingState()
        }
    }

    /**
     * The children exist only after inflation, so the layout image is shown here. The upload bar
     * is set to a determinate 0 to 100 range, matching the percentage that setProgress computes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (0 != this.srcImage) {
            this.setImage(this.srcImage)
        }
        progressBarUpload!!.max = 100
        progressBarUpload!!.progress = 0
        progressBarUpload!!.isIndeterminate = false
    }

    /**
     * A picker result with data loads the Uri, while a cancelled or empty pick changes nothing.
     * For the confirmation code, OK passes the current file (which may be null) to the listener
     * and cancel returns to the select state. All other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && LAUNCH_IMAGE_REQUEST_CODE == requestCode && null != data) {
            val uri = data.data
            loadImageFromUri(uri)
        } else if (LAUNCH_IMAGE_REQUEST_CODE != requestCode) {
            if (LAUNCH_COVER_ART_CONFIRMATION_CODE == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != listener) {
                        listener?.onCoverArtConfirmCompleted(file)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    setSelectState()
                }
            }
        }
    }

    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, because launchIntent asks for one permission at
        // a time.
        if ((grantResults.isNotEmpty() && PackageManager.PERMISSION_GRANTED == grantResults[0]) && LAUNCH_IMAGE_STORAGE_PERMISSIONS_REQUEST_CODE == requestCode) {
            listener?.onImageStoragePermissionGranted()
        }
    }

    private fun loadImageFromUri(uri: Uri?) {
        // Deletes the previously copied file before a new copy replaces it.
        cleanupImageFiles()
        setLoadingState()
        val context = this.context
        val applicationContext = context.applicationContext

        // Parse image file
        val filename = parseFilename(uri)
        val copiedFile = File(this.context.applicationContext.filesDir, filename)
        val copyPath = copiedFile.absolutePath
        Timber.d("URI: $uri, ParsedFileName: $filename, File to create: $copyPath")

        // Copy file to private storage
        try {
            // Canonical paths resolve links and relative parts, so the load goes ahead only when
            // the copy's real parent is exactly the files directory.
            val filesDir = this.context.applicationContext.filesDir.canonicalFile
            if (copiedFile.canonicalFile.parentFile != filesDir) {
                Timber.e("Cover art file name does not resolve inside files dir!")
                DialogUtils.showFileErrorDialog(context)
                setSelectState()
                return
            }
            // A stale file with the same name is removed first, so a false result from
            // createNewFile means the file truly could not be created.
            if (copiedFile.exists()) {
                copiedFile.delete()
            }
            val result = copiedFile.createNewFile()
            if (!result) {
                Timber.e("Failed to create cover art file!")
                DialogUtils.showFileErrorDialog(context)
                setSelectState()
                return
            }

            // Cancel any other pending task
            copyFileTask?.cancel(true)
            // The task copies the Uri's content into the file named by filename; its onComplete
            // callback runs only after the copy ends.
            copyFileTask =
                CopyFileTask(applicationContext, uri, filename, object : CopyFileTask.OnCompleteListener {
                    // A missing file or a bad size shows a dialog and falls through to
                    // setSelectState. A valid file goes to the listener and returns, leaving the
                    // loading state in place; this.file is not set here.
                    override fun onComplete() {
                        if (!copiedFile.exists()) {
                            Timber.e("Failed to find cover art file after copy!")
                            DialogUtils.showFileErrorDialog(context)
                        } else {
                            val bitmapOptions = BitmapUtils.decodeBitmapFileOptions(copiedFile)
                            val errorMessage = validateImageSize(bitmapOptions)
                            if ("invalid_coverart_size" == errorMessage) {
                                val title = applicationContext.getString(R.string.release_cover_error_title)
                                var message =
                                    applicationContext.getString(R.string.release_cover_error_size_android)
                                // The format arguments are the decoded width and then the height,
                                // so a 2000 by 1500 image reports those two numbers.
                                message = String.format(
                                    message,
                                    bitmapOptions.outWidth,
                                    bitmapOptions.outHeight
                                )
                                DialogUtils.showAlertDialog(context, title, message)
                            } else {
                                if (null != listener) {
                                    listener?.onImageFileLoaded(copiedFile)
                                }
                                return
                            }
                        }
                        setSelectState()
                    }
                })
            copyFileTask?.execute()
        } catch (e: IOException) {
            Timber.e(e)
            DialogUtils.showFileErrorDialog(context)
            setSelectState()
        }
    }

    /**
     * Returns an empty string when the image is valid, otherwise the marker that loadImageFromUri
     * checks for. An image is valid only when the bounds are present, the width equals the height,
     * and the width is from 3000 to 6000. For example, 3000x3000 and 6000x6000 pass, while
     * 2999x2999, 6001x6001 and 3000x3001 fail.
     */
    internal fun validateImageSize(bitmapOptions: BitmapFactory.Options?): String {
        var errorMessage = ""
        val imageSize = 3000
        if (null != bitmapOptions) {
            val height = bitmapOptions.outHeight
            val width = bitmapOptions.outWidth

            // check that the image is square (width and height being the same)
            if (height != width) {
                errorMessage = "invalid_coverart_size"
            } else if (imageSize <= width && width < 6001) {
                errorMessage = ""
            } else {
                errorMessage = "invalid_coverart_size"
            }
        } else {
            errorMessage = "invalid_coverart_size"
        }
        return errorMessage
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Cleared so that after recreation onLayout squares the image view again.
        this.isLayoutCalculated = false
        val bundle = Bundle()
        // The parent's state is nested under the "super" key and unpacked again in
        // onRestoreInstanceState.
        bundle.putParcelable("super", super.onSaveInstanceState())
        if (null != this.file) {
            bundle.putSerializable(KEY_STATE_FILE, this.file)
        }
        bundle.putInt(KEY_STATE_IMAGE_WIDTH, this.imageWidth)
        bundle.putString(KEY_STATE_STATE, this.state)
        bundle.putString(KEY_STATE_IMG_URL, this.imageUrl)
        bundle.putLong(KEY_STATE_COUNT, this.count)
        bundle.putLong(KEY_STATE_TOTAL, this.total)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // The typed getters are used only above TIRAMISU; that level and older use the untyped
            // calls.
            val superState: Parcelable? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("super", Parcelable::class.java)
            } else {
                state.getParcelable("super")
            }
            super.onRestoreInstanceState(superState)
            // Each key is checked separately, so an absent entry leaves the current field as it
            // is.
            if (state.containsKey(KEY_STATE_FILE)) {
                this.file = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    state.getSerializable(KEY_STATE_FILE, File::class.java)
                } else {
                    state.getSerializable(KEY_STATE_FILE) as? File
                }
            }
            if (state.containsKey(KEY_STATE_IMAGE_WIDTH)) {
                this.imageWidth = state.getInt(KEY_STATE_IMAGE_WIDTH)
            }
            if (state.containsKey(KEY_STATE_STATE)) {
                this.state = state.getString(KEY_STATE_STATE)
            }
            if (state.containsKey(KEY_STATE_IMG_URL)) {
                this.imageUrl = state.getString(KEY_STATE_IMG_URL)
            }
            // Progress is restored only when both values were saved.
            if (state.containsKey(KEY_STATE_COUNT) && state.containsKey(KEY_STATE_TOTAL)) {
                handleSavedProgress(
                    state.getLong(KEY_STATE_COUNT),
                    state.getLong(KEY_STATE_TOTAL)
                )
            }
            // Runs last, because it picks the image source from the fields restored above.
            this.restoreImage()
        } else {
            // A state that is not a Bundle was not written by this view, so it goes straight to
            // the parent.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The result is cached in imageWidth, and the saved instance state keeps it too, so the size
     * is measured only once the view is placed. The view is assumed to be centred horizontally: twice its left offset
     * on screen is taken as the total side margin. For example, with SCREEN_WIDTH 1080 and x 60,
     * the width is 1080 - 120 = 960. An x of 0 (not placed yet) falls back to the
     * cover_art_displayed_size dimension, which is not cached, so a later call computes the width.
     */
    private fun calculateImageWidth(): Int {
        if (0 == this.imageWidth) {
            val location = IntArray(2)
            this.imageView!!.getLocationOnScreen(location)
            var totalHorizontalPadding = 2 * location[0]
            this.imageWidth = if (0 != totalHorizontalPadding) {
                Config.SCREEN_WIDTH - totalHorizontalPadding
            } else {
                return this.context.resources.getDimensionPixelOffset(R.dimen.cover_art_displayed_size)
            }
        }
        return this.imageWidth
    }

    fun setCoverArtState() {
        setState(STATE_COVER_ART_DISPLAYING)
    }

    fun setSelectState() {
        setState(STATE_SELECT_COVER_ART)
    }

    private fun setLoadingState() {
        setState(STATE_LOADING_COVER_ART)
    }

    private fun setUploadingState() {
        setState(STATE_UPLOADING_COVER_ART)
    }

    /**
     * Animates the changes, then sets the visibility of the button, spinner and upload bar for the
     * new state. Select and loading also call removeImage, which deletes the file and notifies
     * onImageRemoved. Uploading leaves the image in place, and a null or unknown state is only
     * stored.
     */
    private fun setState(newState: String?) {
        this.state = newState
        animateStuff()
        if (STATE_SELECT_COVER_ART == newState) {
            hideProgressUploading()
            hideProgressLoading()
            removeImage()
            showSelectButton()
        } else if (STATE_LOADING_COVER_ART == newState) {
            hideProgressUploading()
            hideSelectButton()
            removeImage()
            showProgressLoading()
        } else if (STATE_UPLOADING_COVER_ART == newState) {
            hideSelectButton()
            hideProgressLoading()
            showProgressUploading()
        } else if (STATE_COVER_ART_DISPLAYING == newState) {
            hideSelectButton()
            hideProgressUploading()
            hideProgressLoading()
        }
    }

    private fun hideSelectButton() {
        btnSelect!!.visibility = View.GONE
        txtButtonTitle!!.visibility = View.GONE
    }

    private fun showSelectButton() {
        btnSelect!!.visibility = View.VISIBLE
        txtButtonTitle!!.visibility = View.VISIBLE
    }

    private fun hideProgressUploading() {
        wrapperProgressbar!!.visibility = View.GONE
    }

    private fun showProgressUploading() {
        wrapperProgressbar!!.visibility = View.VISIBLE
    }

    private fun hideProgressLoading() {
        progressBarLoading!!.visibility = View.GONE
    }

    private fun showProgressLoading() {
        progressBarLoading!!.visibility = View.VISIBLE
    }

    /**
     * Clears every image source field except file, which is only deleted from disk. The listener
     * is notified on each call, including calls made through setSelectState.
     */
    fun removeImage() {
        this.imageView!!.setImageDrawable(null)
        if (null != this.file && this.file!!.exists()) {
            this.file!!.delete()
        }
        this.imageUrl = null
        this.srcImage = 0
        if (null != this.listener) {
            listener?.onImageRemoved()
        }
    }

    @SuppressLint("CheckResult")
    fun setImage(file: File?) {
        this.file = file
        this.setState("coverart_displaying")
        if (null != file && file.exists()) {
            val width = this.calculateImageWidth()
            Glide.with(context).load(file).override(width, width)
                .into(imageView!!)
        } else {
            this.removeImage()
            this.setSelectState()
        }
    }

    /**
     * An empty or null URL leads to the select state. Otherwise the view is squared first, then
     * the image is loaded at that width.
     */
    fun setImage(imageUrl: String?) {
        this.imageUrl = imageUrl
        setState(STATE_COVER_ART_DISPLAYING)
        if (TextUtils.isEmpty(imageUrl)) {
            removeImage()
            setSelectState()
        } else {
            adjustImageView()
            val width = calculateImageWidth()
            Glide.with(context).load(imageUrl).override(width, width).into(
                imageView!!
            )
        }
    }

    /**
     * Returns a name only while the file exists on disk, and null otherwise.
     */
    fun getFileName(): String? {
        return if (hasFile()) {
            file?.name
        } else null
    }

    /**
     * Keeps only the last path segment of the generated name and adds .jpeg when there is no dot,
     * so "cover" becomes "cover.jpeg" while "cover.png" is kept as it is.
     */
    private fun parseFilename(uri: Uri?): String {
        var filename: String = File(FileUtils.generateFileName(context, uri)).name
        if (!filename.contains(".")) {
            filename = String.format("%s.jpeg", filename)
        }
        return filename
    }

    @SuppressLint("CheckResult")
    private fun setImage(imgResource: Int) {
        this.setState(STATE_COVER_ART_DISPLAYING)
        if (0 == imgResource) {
            this.removeImage()
            this.setSelectState()
        }
        val width = this.calculateImageWidth()
        Glide.with(context).load(imgResource).override(width, width)
            .into(imageView!!)
    }

    private fun animateStuff() {
        // Animates the layout changes made to this view's children in the current frame.
        TransitionManager.beginDelayedTransition(this)
    }

    /**
     * Deletes the file on disk without changing the state or notifying the listener.
     */
    fun cleanupImageFiles() {
        if (null != file && file!!.exists()) {
            file!!.delete()
        }
    }

    fun isStateLoading(): Boolean {
        return STATE_LOADING_COVER_ART == state
    }

    /**
     * Switches to the uploading state and stores the counts for saving. The percentage is rounded
     * down, so 250 of 1000 gives 25 and 999 of 1000 gives 99; a total of 0 shows 0%. From API 24
     * the bar animates to the new value.
     */
    fun setProgress(
        count: Long,
        total: Long
    ) {
        setState(STATE_UPLOADING_COVER_ART)
        this.count = count
        this.total = total
        val percentage =
            if (total > 0) ((count / total.toFloat()) * 100).toInt() else 0
        this.txtProgressPercentage!!.text = String.format("%d%%", percentage)
        Timber.e("Progress $percentage")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.progressBarUpload!!.setProgress(percentage, true)
        } else {
            this.progressBarUpload!!.progress = percentage
        }
    }

    /**
     * True whenever a drawable is set, whatever its source.
     */
    fun hasImage(): Boolean {
        return null != imageView!!.drawable
    }

    /**
     * Below API 23 the picker opens at once. From 23 to 32 it needs READ_EXTERNAL_STORAGE, and
     * from 33 it needs READ_MEDIA_IMAGES. A missing permission is requested through the fragment
     * instead of opening the picker, so the fragment must pass the answer to
     * onRequestPermissionResult.
     */
    fun launchIntent(fragment: Fragment) {
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        if (version >= Build.VERSION_CODES.M
            && version < Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                LAUNCH_IMAGE_STORAGE_PERMISSIONS_REQUEST_CODE
            )
        } else if (version >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                LAUNCH_IMAGE_STORAGE_PERMISSIONS_REQUEST_CODE
            )
        } else {
            // Permission granted
            // Launch the picker
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // The fragment receives the pick and must pass it to onActivityResult with this
            // request code.
            fragment.startActivityForResult(intent, LAUNCH_IMAGE_REQUEST_CODE)
        }
    }

    /**
     * False once the file has been deleted, even though the reference remains.
     */
    fun hasFile(): Boolean {
        return if (null != file && file!!.exists()) {
            true
        } else false
    }

    fun cleanPendingTasks() {
        copyFileTask?.cancel(true)
    }

    /**
     * Handles only cover-art transfers. In progress with a positive total shows progress, and
     * completed shows the image and reports the file if one is set. Failed returns to the select
     * state, which deletes the file. Waiting for the network shows 0%.
     */
    fun onFileTransferUpdate(state: FileTransferState) {
        if ("file_transfer_coverart" == state.type) {
            if (state.isInProgress) {
                if (state.bytesTotal > 0) {
                    setProgress(state.bytesCount, state.bytesTotal)
                }
            } else if (state.isCompleted) {
                setCoverArtState()
                if (null != listener && null != file) {
                    listener?.onImageFileUploaded(file!!)
                }
            } else if (state.isFailed) {
                setSelectState()
            } else if (state.isWaitingForNetwork) {
                setProgress(0, 0)
            }
        }
    }

    /**
     * Callbacks to the host for picking, removal, loading, upload completion, confirmation and
     * permission grants.
     */
    interface Listener {
        fun onClickSelectImage()
        fun onImageRemoved()
        fun onImageFileLoaded(imageFile: File)
        fun onImageFileUploaded(imageFile: File)
        fun onCoverArtConfirmCompleted(imageFile: File?)
        fun onImageStoragePermissionGranted()
    }
}
