/*
 * Shows a dialog that explains a bundled store and lists the stores it reaches, numbered one per
 * line, closed by a "got it" button or by cancelling. newInstance puts the store name and a JSON
 * list of stores in the arguments. onCreateDialog inflates the layout and keeps the view,
 * onCreateView hands that same view to the fragment, and onViewCreated then fills both text views
 * from the arguments. onDestroyView drops the kept view.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.CoreDialog
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.setOnSafeClickListener

/**
 * Arguments are supplied through newInstance.
 */
class RBStoresAggregatorDialog : CoreDialog() {

    private var messageTv: TextView? = null
    private var storesTv: TextView? = null
    private var dialogView: View? = null

    /**
     * If the store-name argument is missing, the message view keeps its layout text; the name is
     * formatted into the message resource otherwise.
     */
    private fun setupUI() {
        arguments?.getString(ARG_AGGREGATOR_STORE_NAME)?.let {
            messageTv?.text = it.let { String.format(getResString(R.string.bundled_store_details_dialog_message), it) }
        }

        val sb = StringBuilder()
        arguments?.getString(ARG_AGGREGATOR_STORES)?.let {
            // The TypeToken keeps the element type as String when parsing; a missing argument or a
            // JSON null leaves the list text empty.
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.getType())
                ?.mapIndexed { index, store -> (index + 1).toString() + ". " + store + " \n" }
                ?.forEach { sb.append(it) }
        }
        storesTv?.text = sb.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated here, not in onCreateView, because the dialog is created first and
        // needs it; onCreateView then returns this same instance.
        dialogView = LayoutInflater.from(context).inflate(R.layout.rb_stores_aggregator_dialog, null, false)
        dialogView?.findViewById<MaterialButton>(R.id.gotItButton)?.setOnSafeClickListener {
            dismiss()
        }

        messageTv = dialogView?.findViewById(R.id.message)
        storesTv = dialogView?.findViewById(R.id.list)

        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
            .setView(dialogView)
            .setCancelable(true)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = dialogView

    override fun onDestroyView() {
        // Clears the kept view so it is not held past the view's lifetime; the next onCreateDialog
        // inflates a new one.
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    companion object {
        private const val ARG_AGGREGATOR_STORE_NAME = "aggregator_store_name"
        private const val ARG_AGGREGATOR_STORES = "aggregator_stores"

        fun newInstance(storeName: String, stores: List<String>): RBStoresAggregatorDialog {
            val dialog = RBStoresAggregatorDialog()
            val args = Bundle()
            args.putString(ARG_AGGREGATOR_STORE_NAME, storeName)
            // Stores the list as JSON because the argument is a string; setupUI reads it back as a
            // list of strings.
            args.putString(ARG_AGGREGATOR_STORES, Gson().toJson(stores, List::class.java))
            dialog.arguments = args
            return dialog
        }
    }
}
