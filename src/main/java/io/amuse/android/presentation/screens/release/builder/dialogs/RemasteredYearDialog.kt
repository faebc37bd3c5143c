/*
 * Supplies only the remastered-year title to RBYearDialog. show() displays the dialog immediately
 * through showNow, then passes the listener and year to setup. A null manager throws at the `!!`.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs

import androidx.fragment.app.FragmentManager
import io.amuse.android.R

class RemasteredYearDialog : RBYearDialog() {

    override fun getTitle(): String =
        getString(R.string.release_detail_lbl_remastered_year_title)

    companion object {
        fun show(
            manager: FragmentManager?,
            remasteredYear: Int?,
            listener: Listener?
        ): RemasteredYearDialog {
            val dialog = RemasteredYearDialog()
            dialog.showNow(manager!!, "")
            dialog.setup(listener, remasteredYear)
            return dialog
        }
    }

}
