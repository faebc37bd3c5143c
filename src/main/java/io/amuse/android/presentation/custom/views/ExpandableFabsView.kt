/*
 * A speed-dial menu: a toggle button slides up to three action buttons in and out over a dimmed
 * backdrop and reports the chosen action to a Listener. toggle starts every animation from the
 * value of isExpanded before it flips, so each animator reads the old state and moves toward the
 * new one. While the menu is expanded, touches on this view's own background collapse it.
 * showShadow can instead install a backdrop whose touch reports onDismiss.
 */
package io.amuse.android.presentation.custom.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import io.amuse.android.R
import io.amuse.android.databinding.ViewExpandableFabsBinding

class ExpandableFabsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  var isExpanded: Boolean = false
    private set

  private var listener: Listener? = null

  fun setListener(listener: Listener?) {
      this.listener = listener
  }

  private val binding: ViewExpandableFabsBinding =
    ViewExpandableFabsBinding.inflate(LayoutInflater.from(context), this, true)

  // Returns true so the touch is consumed and does not reach views behind the backdrop.
  private val onToggleListener = OnTouchListener { _, _ ->
    toggle()

    true
  }

  // Hides the backdrop and removes its listener but leaves isExpanded and the buttons as they are.
  private val onShadowTouchListener = OnTouchListener { _, _ ->
    showShadow(false)
    listener?.onDismiss()

    true
  }

  init {
    // The release button starts hidden, which changes the offsets computed for the other two
    // buttons.
    setReleaseFabVisibility(false)
    setupListeners()
  }

  fun lockAddArtistBtn(locked: Boolean) {
    val addArtistRes =
      if (locked) {
        R.drawable.ic_badge_lock_isolated
      } else {
        R.drawable.ic_person_add_black
      }
    binding.imgFab1.setImageResource(addArtistRes)
  }

  fun lockReleaseBtn(locked: Boolean) {
    val releaseIcon =
      if (locked) {
        R.drawable.ic_badge_lock_isolated
      } else {
        R.drawable.ic_music_note_black_24dp
      }
    binding.imgFab3.setImageResource(releaseIcon)
  }

  fun setReleaseFabVisibility(visible: Boolean) {
    binding.fab3.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun showShadow(shown: Boolean) {
    setBackgroundColor(
      ContextCompat.getColor(context, if (shown) R.color.shadow_color else R.color.transparent)
    )
    setOnTouchListener(if (shown) onShadowTouchListener else null)
  }

  fun toggle() {
    val firstFabTranslationY = getFirstFabTranslationY()
    val secondFabTranslationY = getSecondFabTranslationY()
    // Offsets come from measured heights at call time, so a toggle before layout gives 0 for all
    // three.
    val thirdFabTranslationY = binding.fabToggle.height * 1.2

    // Animate each FAB
    animateFab(binding.fab1, firstFabTranslationY)
    animateFab(binding.fab2, secondFabTranslationY)
    animateFab(binding.fab3, thirdFabTranslationY)

    // Animate shadow
    animateShadow()

    // Animate toggle btn
    animateToggle()

    isExpanded = !isExpanded

    // Runs after the flip, so once the menu is expanded a touch anywhere on the backdrop collapses
    // it.
    setOnTouchListener(if (isExpanded) onToggleListener else null)
  }

  private fun animateFab(fab: View, translationY: Double) {
    // When collapsing, the button returns to rest and fades out; when expanding, it slides up by
    // the offset and fades in.
    val transY =
      if (isExpanded) {
        0f
      } else {
        -translationY.toFloat()
      }
    val alpha =
      if (isExpanded) {
        0f
      } else {
        1f
      }
    fab.animate().setDuration(200).alpha(alpha).translationY(transY)
  }

  private fun getFirstFabTranslationY(): Double {
    val thirdFabTranslation = binding.fabToggle.height * 1.2
    val multiplier =
      if (binding.fab3.visibility == View.VISIBLE) {
        2
      } else {
        1
      }
    // Example: with toggle height 100, fab1 height 80 and fab3 visible, this gives 120 + 80 × 1.3
    // × 2 = 328. With fab3 gone it is 224, the slot fab2 would otherwise take.
    return thirdFabTranslation + binding.fab1.height * 1.3 * multiplier
  }

  private fun getSecondFabTranslationY(): Double {
    val thirdFabTranslation = binding.fabToggle.height * 1.2
    val multiplier =
      if (binding.fab3.visibility == View.VISIBLE) {
        1
      } else {
        0
      }
    // With fab3 visible this is 120 + 104 = 224 in the example above. With fab3 gone the
    // multiplier is 0 and fab2 takes the 120 slot. Both offsets use fab1's height for spacing.
    return thirdFabTranslation + binding.fab1.height * 1.3 * multiplier
  }

  private fun animateShadow() {
    val colorFrom =
      ContextCompat.getColor(
        context,
        if (isExpanded) R.color.shadow_color else R.color.transparent
      )
    val colorTo =
      ContextCompat.getColor(
        context,
        if (isExpanded) R.color.transparent else R.color.shadow_color
      )

    ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
      duration = 200
      addUpdateListener { animator -> setBackgroundColor(animator.animatedValue as Int) }
    }.start()
  }

  private fun animateToggle() {
    // When collapsing, the toggle turns yellow and rotates back to 0°; when expanding, it turns
    // white and rotates to 135°.
    val tintColor =
      ContextCompat.getColor(
        context,
        if (isExpanded) R.color.amuse_yellow else R.color.white
      )
    val rotation =
      if (isExpanded) {
        0f
      } else {
        135f
      }
    binding.fabToggle.backgroundTintList = ColorStateList.valueOf(tintColor)
    binding.fabToggle.animate()?.setDuration(200)?.rotation(rotation)
  }

  private fun setupListeners() {
    binding.fabToggle.setOnClickListener { toggle() }
    // Each action notifies the listener first, then toggles to collapse the menu.
    binding.imgFab1.setOnClickListener {
      listener?.onAddArtistClicked()
      toggle()
    }
    binding.imgFab2.setOnClickListener {
      listener?.onWithdrawClicked()
      toggle()
    }
    binding.imgFab3.setOnClickListener {
      listener?.onNewReleaseClicked()
      toggle()
    }
  }

  interface Listener {
    fun onAddArtistClicked()

    fun onWithdrawClicked()

    fun onNewReleaseClicked()

    fun onDismiss()
  }
}
