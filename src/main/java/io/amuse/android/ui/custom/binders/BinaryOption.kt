/*
 * Maps each yes/no choice to its radio button id, and an id back to its choice.
 */
package io.amuse.android.ui.custom.binders

import io.amuse.android.R

enum class BinaryOption(val btnId: Int) {
    EMPTY(-1),
    YES(R.id.rbtYes),
    NO(R.id.rbtNo);

    companion object {
        fun valueOf(id: Int): BinaryOption {
            for (enum in BinaryOption.values()) {
                if (enum.btnId == id) {
                    return enum
                }
            }
            // Any id that matches no constant also gives EMPTY.
            return EMPTY
        }
    }
}
