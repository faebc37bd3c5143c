package io.amuse.android.util.databinding.binders

import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter

/**
 * The same padding, in pixels, on every side of the card's content.
 */
@BindingAdapter("cardContentPadding")
fun cardContentPadding(cardView: CardView, padding: Int) {
    cardView.setContentPadding(padding, padding, padding, padding)
}
