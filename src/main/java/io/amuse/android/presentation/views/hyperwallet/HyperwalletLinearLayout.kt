/*
 * LinearLayout that discards every listener passed to setOnClickListener, so assigning one has no
 * effect on this layout.
 */
package io.amuse.android.presentation.views.hyperwallet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HyperwalletLinearLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
) {

    override fun setOnClickListener(l: OnClickListener?) {
        // no-op
    }
}
