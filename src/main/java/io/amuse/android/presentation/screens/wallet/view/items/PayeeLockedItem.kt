/*
 * Backs a data-bound wallet row whose text holds a link. Tapping the span passes the
 * customer-relations string resource to the optional onClick callback, which may be null, so then
 * the tap does nothing.
 */
package io.amuse.android.presentation.screens.wallet.view.items

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.BaseObservable
import io.amuse.android.R
import io.amuse.android.util.getResString

class PayeeLockedItem(
    val onClick: ((String?) -> Unit)?,
) : BaseObservable() {

    fun clickableSpan(): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(view: View) {
                onClick?.invoke(getResString(R.string.link_customer_relations))
            }
        }

    /**
     * A TextView needs this movement method for its ClickableSpan to receive taps; each read
     * returns the shared LinkMovementMethod instance.
     */
    val movementMethod: MovementMethod get() = LinkMovementMethod.getInstance()
}
