/*
 * Shows a dialog telling the user that a release date was changed, with the new date formatted
 * into its message. newInstance turns the Date into a Gson JSON string in the arguments.
 * onCreateDialog inflates the layout and keeps it in dialogView, and onCreateView hands that same
 * view to the fragment. onViewCreated then parses the date back and fills the message. dialogView
 * is cleared in onDestroyView.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.amuse.android.ui.custom.dialogs.CoreDialog
import io.amuse.android.ui.screens.release_builder.UtilsRB
import java.util.Date

class RBDateAdjustedDialog : CoreDialog() {

    private var dialogView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = LayoutInflater
            .from(context)
            .inflate(R.layout.rb_dialog_date_adjusted, null, false)
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        builder.setView(dialogView)
            .setTitle(getString(R.string.rb_date_adjusted_title))
            .setCancelable(true)
            .setPositiveButton(R.string.ok_button, null)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the view inflated in onCreateDialog makes it the fragment's view, so view!! in
        // setupUI resolves to it and finds txtMessage.
        return dialogView
    }

    override fun onDestroyView() {
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        // If the arguments or the date key are missing, nothing is set and the layout's own text
        // stays.
        val argumentDate = arguments?.getString(DATA_EXTRA)
        if (argumentDate != null) {
            val date: Date = Gson().fromJson(argumentDate, Date::class.java)
            date?.also {
                val formattedDate = UtilsRB.getReleaseDateFormatter().format(it)
                val textField: TextView = view!!.findViewById(R.id.txtMessage)
                Sydalio.setText(textField, getResString(R.string.rb_date_adjusted_message, formattedDate))
            }
        }
    }

    companion object {

        private const val DATA_EXTRA = "date"

        fun newInstance(date: Date): RBDateAdjustedDialog {
            val dialog = RBDateAdjustedDialog()
            val arguments = Bundle()
            // Gson encodes the Date as a string so it fits in the Bundle; setupUI decodes it with
            // the same Date type.
            val jsonValue = Gson().toJson(date, Date::class.java)
            arguments.putString(DATA_EXTRA, jsonValue)
            dialog.arguments = arguments
            return dialog
        }
    }
}
