/*
 * Shows a dialog saying the release date was adjusted, with the new date in the message.
 * newInstance stores the Date as a Gson JSON string in the arguments, and setupUI parses it back
 * and formats it with UtilsRB.releaseDateFormatter. The view is inflated in onCreateDialog and
 * returned again from onCreateView, so onViewCreated can find txtMessage before filling it.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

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
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.util.getResString
import java.util.Date

class RBDateAdjustedDialog: CoreDialog() {

    private var dialogView: View? = null
    private var txtMessage: TextView? = null

    private fun setupUI() {
        val argument = arguments?.getString(ARG_PARAM_DATE)
        // Gson returns null for a null string, so a missing argument leaves the layout's default
        // message text.
        val argumentDate = Gson().fromJson(argument, Date::class.java)
        argumentDate?.let {
            val text = UtilsRB.releaseDateFormatter.format(argumentDate)
            txtMessage?.text =  getResString(R.string.dialog_release_date_adjusted_message, text)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because the AlertDialog needs its view before onCreateView runs; the null
        // parent is fine because the dialog attaches the view itself.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_adjusted, null, false)
        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
            .setView(dialogView)
            .setTitle(getString(R.string.dialog_release_date_adjusted_title))
            .setCancelable(true)
            .setPositiveButton(R.string.core_btn_ok, null)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the dialog's own view lets the fragment lifecycle call onViewCreated with it.
        return dialogView
    }

    override fun onDestroyView() {
        // Drops the reference so the view is not kept after it is destroyed.
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtMessage = view.findViewById(R.id.txtMessage)
        setupUI()
    }

    companion object {
        private const val ARG_PARAM_DATE = "date"

        fun newInstance(date: Date): RBDateAdjustedDialog =
            RBDateAdjustedDialog().apply {
                arguments = Bundle().apply {
                    // The date is written with the same Date type that setupUI later parses with.
                    val json = Gson().toJson(date, Date::class.java)
                    putString(ARG_PARAM_DATE, json)
                }
            }
    }
}
