// Stands in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// a compiler plugin that no registry serves) generates for layout phone_view: each property looks its
// view up by id in the receiver's tree. Only the ids that the older ui/ PhoneView uses.
package kotlinx.android.synthetic.main.phone_view.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.amuse.android.R

val View.viewCountryCode: LinearLayout get() = findViewById<LinearLayout>(R.id.viewCountryCode)!!
val View.txtEmoji: TextView get() = findViewById<TextView>(R.id.txtEmoji)!!
val View.txtCountryCode: TextView get() = findViewById<TextView>(R.id.txtCountryCode)!!
val View.inputPhone: EditText get() = findViewById<EditText>(R.id.inputPhone)!!
val View.btnContacts: ImageView get() = findViewById<ImageView>(R.id.btnContacts)!!
val View.divider: View get() = findViewById<View>(R.id.divider)!!
val View.txtError: TextView get() = findViewById<TextView>(R.id.txtError)!!
