/*
 * A FrameLayout that flags an error by drawing a red dotted border behind its content; hide passes
 * 0 to remove any background.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.amuse.android.R

class ErrorView
constructor(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

  fun show() {
    setBackgroundResource(R.drawable.shape_red_dotted_border)
  }

  fun hide() {
    setBackgroundResource(0)
  }
}
