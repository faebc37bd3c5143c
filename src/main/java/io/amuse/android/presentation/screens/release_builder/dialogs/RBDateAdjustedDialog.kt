/*
 * Shows an alert telling the user the release date was adjusted. The date travels through the
 * arguments as a Gson JSON string and is printed with UtilsRB.releaseDateFormatter. The view is
 * inflated in onCreateDialog and returned from onCreateView, so onViewCreated runs on that same
 * view and fills in the message. Build it with newInstance; without the date argument, the message
 * is left as the layout defines it.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.CoreDialog
import io.amuse.android.presentation.screens.release_builder.UtilsRB
import io.amuse.android.util.extensions.getResString
import java.util.Date

class RBDateAdjustedDialog: CoreDialog() {

    private var dialogView: View? = null

    private var txtMessage: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The root is null because the view is only attached later, through setView.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_adjusted, null, false)
        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
                .setView(dialogView)
                .setTitle(getString(R.string.dialog_release_date_adjusted_title))
                .setCancelable(true)
                .setPositiveButton(R.string.core_btn_ok, null)
                .create()
    }

    /**
     * Returning the dialog's own view makes onViewCreated fire for it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = dialogView

    override fun onDestroyView() {
        // Clearing the reference stops the fragment holding a view that has been destroyed.
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtMessage = view.findViewById(R.id.txtMessage)
        setupUI()
    }

    private fun setupUI() {
        // A missing argument or a null parse result skips the update.
        arguments?.getString(DATE_KEY)?.let {
            Gson().fromJson(it, Date::class.java) as Date
        }?.let {
            txtMessage?.text = getResString(R.string.dialog_release_date_adjusted_message, UtilsRB.releaseDateFormatter.format(it))
        }
    }

    companion object {
        private const val DATE_KEY = "date"
        fun newInstance(date: Date): RBDateAdjustedDialog {
            return RBDateAdjustedDialog().apply {
                arguments = Bundle().apply {
                    // Gson writes the date in its default format, and the same default format is
                    // used to parse it back in setupUI.
                    putString(DATE_KEY, Gson().toJson(date, Date::class.java))
                }
            }
        }
    }
}
