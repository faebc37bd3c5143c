// Stands in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// a compiler plugin that no registry serves) generates for layout item_split_edit: each property looks its
// view up by id in the receiver's tree. Only the ids that the older ui/ SplitEditBinder uses.
package kotlinx.android.synthetic.main.item_split_edit.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.amuse.android.R

val View.txtTitle: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val View.txtSubtitle: TextView get() = findViewById<TextView>(R.id.txtSubtitle)!!
val View.editText: EditText get() = findViewById<EditText>(R.id.editText)!!
val View.imgLeft: ImageView get() = findViewById<ImageView>(R.id.imgLeft)!!
