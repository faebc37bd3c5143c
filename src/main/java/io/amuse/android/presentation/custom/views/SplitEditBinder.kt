/*
 * Binds each SplitUserModel to an editable split row showing its name, a fixed subtitle, a photo
 * and its rate as whole-number text. Every bind attaches two watchers to the row's EditText: one
 * rewrites the text into SplitsInputFormatter's whole-number form, and the other reports the
 * parsed number to listener. The watchers are kept on the ViewHolder so that the next bind of a
 * recycled row can detach them first; otherwise one EditText would keep reporting edits for items
 * it showed earlier.
 */
package io.amuse.android.presentation.custom.views

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.util.Config
import io.amuse.android.util.extension.loadArtistPhoto
import io.amuse.android.util.extension.moveCursorEnd
import io.amuse.android.util.inputfilters.InputFilterMinMax
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SplitEditBinder : Binder<SplitEditBinder.ViewHolder, SplitUserModel>() {

	interface Listener {
		fun onInputChanged(item: SplitUserModel, value: Double, position: Int)
	}

	/**
	 * Receives every text change from every row; while it is null, changes are dropped.
	 */
	var listener: Listener? = null

	override fun getLayoutId(): Int = R.layout.list_item_split_edit

	override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

	override fun getItemClass(): Class<SplitUserModel> = SplitUserModel::class.java

	private val splitsInputFormatter = SplitsInputFormatter()

	override fun onBindViewHolder(viewHolder: ViewHolder, item: SplitUserModel, position: Int) {
		viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.name

		viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.setText(R.string.splits_user_select_list_item_lbl_person)

		val editText = viewHolder.itemView.findViewById<EditText>(R.id.editText)!!
		val imgLeft = viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!

		// A new pair of watchers is added on every bind, and the ones from the previous bind are
		// removed from a recycled EditText first.
		viewHolder.formatTextWatcher?.let { editText.removeTextChangedListener(it) }
		viewHolder.inputTextWatcher?.let { editText.removeTextChangedListener(it) }

		val formatTextWatcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				if (s != null) {
					// Detach while rewriting the text so this watcher is not triggered again
					editText.removeTextChangedListener(this)

					// For example, "05" gives 5 and "12.5" gives 12, so the text is rewritten; "7"
					// gives null and is left alone; empty or non-numeric text gives 0, so a
					// cleared field shows "0".
					val formattedValue = splitsInputFormatter.parseInput(s)

					if (formattedValue != null) {
						editText.setText(formattedValue.toString())
						editText.moveCursorEnd()
					}

					editText.addTextChangedListener(this)
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		}

		editText.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 100))
		editText.addTextChangedListener(formatTextWatcher)
		val inputTextWatcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				try {
					// Text that does not parse as a double, such as an empty field, is still
					// reported, as 0.0, rather than skipped.
					listener?.onInputChanged(
						item = item,
						value = s.toString().toDouble(),
						position = position
					)
				} catch (e: NumberFormatException) {
					listener?.onInputChanged(
						item = item,
						value = 0.0,
						position = position
					)
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		}
		editText.addTextChangedListener(inputTextWatcher)
		viewHolder.formatTextWatcher = formatTextWatcher
		viewHolder.inputTextWatcher = inputTextWatcher

		// This runs after both watchers are attached, so binding a row also reports its initial
		// value to listener; a missing rate is shown and reported as 0.
		editText.setText((item.rate ?: 0).toString())

		imgLeft.loadArtistPhoto(
			artistId = item.userId ?: item.id,
			photoUrl = item.photo,
			name = item.name,
			size = Config.DIMEN_50
		)
	}

	class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
		var formatTextWatcher: TextWatcher? = null
		var inputTextWatcher: TextWatcher? = null
	}
}
