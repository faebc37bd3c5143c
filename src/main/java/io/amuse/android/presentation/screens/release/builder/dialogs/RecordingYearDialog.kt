/*
 * Supplies the recording-year title and subtitle strings to RBYearDialog. The companion shows the
 * dialog synchronously with showNow and only then passes the listener and year to setup. A null
 * manager throws at the `!!`.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.util.getResString

class RecordingYearDialog : RBYearDialog() {

    override fun getTitle(): String =
        getString(R.string.release_detail_lbl_recording_year_title)

    override fun getSubtitle(): String =
        getResString(R.string.release_track_recording_year_lbl_subtitle)

    companion object {
        fun show(
            manager: FragmentManager?,
            recordingYear: Int?,
            listener: Listener?
        ): RecordingYearDialog {
            val dialog = RecordingYearDialog()
            dialog.showNow(manager!!, "")
            dialog.setup(listener, recordingYear)
            return dialog
        }
    }
}
