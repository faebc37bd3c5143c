/*
 * Ties the yes and no choices to radio button ids; valueOf maps any unmatched id to EMPTY.
 */
package io.amuse.android.util.databinding.binders

import io.amuse.android.R

enum class BinaryOption(
    val btnId: Int,
) {
    EMPTY(-1),
    YES(R.id.btnYes),
    NO(R.id.btnNo), ;

    companion object {
        fun valueOf(intValue: Int): BinaryOption {
            for (value in values()) {
                if (value.btnId == intValue) {
                    return value
                }
            }
            return EMPTY
        }
    }
}
