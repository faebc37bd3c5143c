/*
 * Dialog that shows a message naming one store and a numbered list of the stores it covers.
 * newInstance puts both values into the fragment arguments, with the list encoded as a JSON string
 * through Gson. onCreateDialog inflates the layout once and wraps it in an AlertDialog.
 * onCreateView returns that same view, so onViewCreated fills the texts from the arguments.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.CoreDialog
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setOnSafeClickListener

class RBStoresAggregatorDialog : CoreDialog() {

    private var storesTv: TextView? = null
    private var messageTv: TextView? = null

    private var dialogView: View? = null


    companion object {

        /**
         * The arguments bundle survives fragment recreation, so setupUI reads its data from there
         * and not from fields.
         */
        fun newInstance(storeName: String, stores: List<String>): RBStoresAggregatorDialog {

            return RBStoresAggregatorDialog().apply {

                val extras = bundleOf(
                    "aggregator_store_name" to storeName,
                    "aggregator_stores" to Gson().toJson(stores, List::class.java)
                )

                arguments = extras
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the AlertDialog built below supplies the window.
        dialogView = inflater.inflate(R.layout.rb_stores_aggregator_dialog, null, false)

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hands back the view already inflated for the dialog, so onViewCreated runs against the
        // same text views.
        return dialogView
    }

    override fun onDestroyView() {
        // Clears the reference before the superclass call so the destroyed view is not held.
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        // Without a store name the message keeps its layout text.
        arguments?.getString("aggregator_store_name")?.let {
            messageTv?.text = String.format(getResString(R.string.bundled_store_details_dialog_message), it)
        }

        val builder = StringBuilder()

        // Stores ["A", "B"] give "1. A \n2. B \n". If the argument is missing the list text is set
        // to an empty string.
        arguments?.getString("aggregator_stores")?.let {
            val stores = Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>(){}.type)

            stores.mapIndexed { index: Int, store: String ->
                "${index + 1}. $store \n"
            }.forEach { builder.append(it) }
        }

        storesTv?.text = builder.toString()
    }
}
