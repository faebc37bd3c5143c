package io.amuse.android.ui.custom.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.misc.moveCursorEnd
import io.amuse.android.util.Config
import io.amuse.android.util.InputFilterMinMax
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import kotlinx.android.synthetic.main.item_split_edit.view.*

class SplitEditBinder : Binder<SplitEditBinder.ViewHolder, SplitUserModel>() {

    // Read when text changes, not at bind time, so setting it later still reaches rows already
    // bound.
    var listener: Listener? = null

    // One formatter instance is shared by every row this binder binds.
    private val splitsInputFormatter = SplitsInputFormatter()

    override fun onBindViewHolder(viewHolder: ViewHolder, item: SplitUserModel, position: Int) {
        Sydalio.setText(viewHolder.itemView.txtTitle, item.name)
        Sydalio.setText(viewHolder.itemView.txtSubtitle, R.string.splits_royalties_share)

        // Rewrites the field with the formatter's result as the user types.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(string: Editable?) {
                string?.let { text ->
                    // Detached while reformatting so rewriting the text doesn't retrigger this watcher
                    viewHolder.itemView.editText.removeTextChangedListener(this)
                    // A non-null result replaces the field text and moves the cursor to the end. A
                    // null result leaves the typed text as it is.
                    splitsInputFormatter.parseInput(text)?.let { value ->
                        Sydalio.setText(viewHolder.itemView.editText, value.toString())
                        viewHolder.itemView.editText.moveCursorEnd()
                    }

                    viewHolder.itemView.editText.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }

        // Filters are assigned rather than appended, so rebinding a holder doesn't stack filters.
        viewHolder.itemView.editText.filters = arrayOf(InputFilterMinMax(0, 100))
        // Watchers from an earlier bind of this holder are removed before the new ones are added,
        // so only the current item and position are reported.
        viewHolder.formatWatcher?.let { viewHolder.itemView.editText.removeTextChangedListener(it) }
        viewHolder.inputWatcher?.let { viewHolder.itemView.editText.removeTextChangedListener(it) }
        viewHolder.formatWatcher = textWatcher
        viewHolder.itemView.editText.addTextChangedListener(textWatcher)
        // Reports the whole field on every change, together with the item and position captured at
        // this bind.
        val inputWatcher = object : TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                try {
                    // Text that isn't a number, such as an empty field after all digits are
                    // deleted, throws NumberFormatException and is reported as 0.0.
                    listener?.onInputChanged(item, value.toString().toDouble(), position)
                } catch (e: NumberFormatException) {
                    listener?.onInputChanged(item, 0.0, position)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        viewHolder.inputWatcher = inputWatcher
        viewHolder.itemView.editText.addTextChangedListener(inputWatcher)

        // A null rate shows as 0.
        val value = item.rate ?: 0
        // Both watchers are already attached, so this initial text runs the formatter and reports
        // the value to the listener during bind. For example, rate null gives "0" and then
        // onInputChanged(item, 0.0, position).
        Sydalio.setText(viewHolder.itemView.editText, value.toString())

        // The photo is keyed by userId, falling back to the item's id when userId is null.
        viewHolder.itemView.imgLeft.loadArtistPhoto(
            item.userId ?: item.id,
            item.photo,
            item.name,
            Config.DIMEN_50
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
    override fun getItemClass(): Class<SplitUserModel> = SplitUserModel::class.java
    override fun getLayoutId(): Int = R.layout.item_split_edit

    // Holds the two watchers added on this holder's last bind so the next bind can detach them.
    // Both are null before the first bind.
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var formatWatcher: TextWatcher? = null
        var inputWatcher: TextWatcher? = null
    }

    interface Listener {
        fun onInputChanged(item: SplitUserModel, value: Double, position: Int)
    }
}
