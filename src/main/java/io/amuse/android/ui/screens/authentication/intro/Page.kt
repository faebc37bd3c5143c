/*
 * Lists the intro pages with their layouts. Declaration order sets the ordinals, which the adapter
 * uses as positions and view types.
 */
package io.amuse.android.ui.screens.authentication.intro

import androidx.annotation.LayoutRes
import io.amuse.android.R

enum class Page(@LayoutRes val layout: Int) {
    INTRO_PAGE_1(R.layout.fragment_intro_page_1),
    INTRO_PAGE_2(R.layout.fragment_intro_page_2),
    INTRO_PAGE_3(R.layout.fragment_intro_page_3),
    PAGE_SIGN_IN(R.layout.fragment_intro_page_4);

    companion object {
        /**
         * Looks up a page by ordinal and falls back to INTRO_PAGE_1 for any out-of-range value,
         * such as 7.
         */
        fun valueOf(value: Int): Page {
            return values().find { it.ordinal == value } ?: INTRO_PAGE_1
        }
    }
}
