/*
 * A floating-action-button menu that inflates its own layout and fans three option buttons up from
 * a toggle button. Each call to toggle animates the options, the background shade and the toggle's
 * tint and rotation from the current state, and only then flips isExpanded. Clicks on the options
 * go to the Listener and then collapse the menu. showShadow and toggle both install a touch
 * listener on this whole view, so whichever runs last decides what a touch on the shaded area
 * does.
 */
package io.amuse.android.ui.custom.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.amuse.android.R

class ExpandableFabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: Listener? = null

    private var isExpanded: Boolean = false

    /**
     * These getters run findViewById on every access and throw if the inflated layout lacks the
     * id.
     */
    private val fabToggle: FloatingActionButton
        get() = findViewById<FloatingActionButton>(R.id.fabToggle)!!

    private val fab1: LinearLayout
        get() = findViewById<LinearLayout>(R.id.fab1)!!

    private val fab2: LinearLayout
        get() = findViewById<LinearLayout>(R.id.fab2)!!

    private val fab3: LinearLayout
        get() = findViewById<LinearLayout>(R.id.fab3)!!

    private val imgFab1: FloatingActionButton
        get() = findViewById<FloatingActionButton>(R.id.imgFab1)!!

    private val imgFab3: FloatingActionButton
        get() = findViewById<FloatingActionButton>(R.id.imgFab3)!!

    init {
        inflate(context, R.layout.view_expandable_fabs, this)
        // The release option starts hidden, and the option offsets depend on whether it is
        // visible.
        setReleaseFabVisibility(false)
        setupListeners()
    }

    private fun setupListeners() {
        fabToggle.setOnClickListener {
            toggle()
        }

        // Each option first notifies the listener and then calls toggle, so the menu collapses
        // after every choice.
        fab1.setOnClickListener {
            listener?.onAddArtistClicked()
            toggle()
        }

        fab2.setOnClickListener {
            listener?.onWithdrawClicked()
            toggle()
        }

        fab3.setOnClickListener {
            listener?.onNewReleaseClicked()
            toggle()
        }
    }

    /**
     * Installed while expanded, so a touch on the shaded area outside the buttons collapses the
     * menu.
     */
    private val onToggleListener = object : OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            toggle()
            return true
        }
    }

    /**
     * Used only in shadow mode, set by showShadow(true); a touch clears the shade and calls
     * onDismiss without changing isExpanded.
     */
    private val onShadowTouchListener = object : OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            showShadow(false)
            listener?.onDismiss()
            return true
        }
    }

    fun showShadow(show: Boolean) {
        setBackgroundColor(
            if (show) ContextCompat.getColor(context, R.color.shadow_color)
            else ContextCompat.getColor(context, R.color.transparent)
        )
        setOnTouchListener(
            when {
                show -> onShadowTouchListener
                else -> null
            }
        )
    }

    fun setReleaseFabVisibility(show: Boolean) {
        fab3.visibility = if (show) VISIBLE else GONE
    }

    fun isExpanded() = isExpanded

    /**
     * The animate calls read isExpanded before it is flipped at the end, so they animate toward
     * the opposite state; flipping first would reverse every animation.
     */
    fun toggle() {
        // fab3 sits closest to the toggle, at 1.2 times its height; heights are 0 before layout,
        // so a toggle before layout does not move anything.
        val firstFabMargin = fabToggle.height * 1.2
        animateFab(fab1, getFirstFabTranslationY())
        animateFab(fab2, getSecondFabTranslationY())
        animateFab(fab3, firstFabMargin)
        animateShadow()
        animateToggle()
        isExpanded = !isExpanded
        setOnTouchListener(
            when {
                isExpanded -> onToggleListener
                else -> null
            }
        )
    }

    fun lockAddArtistBtn(isLocked: Boolean) {
        imgFab1.setImageResource(
            if (isLocked) R.drawable.ic_badge_lock_isolated
            else R.drawable.ic_person_add_black
        )
    }

    fun lockReleaseBtn(isLocked: Boolean) {
        imgFab3.setImageResource(
            if (isLocked) R.drawable.ic_badge_lock_isolated
            else R.drawable.ic_music_note_black_24dp
        )
    }

    /**
     * Expanding moves the view up by margin and fades it in, and collapsing returns it to 0 and
     * fades it out, all over 200 ms.
     */
    private fun animateFab(view: View, margin: Double) {
        val translationY =
            if (isExpanded) 0F
            else -margin.toFloat()

        val alpha =
            if (isExpanded) 0f
            else 1f

        val duration = 200L

        view.animate()
            .setDuration(duration)
            .alpha(alpha)
            .translationY(translationY)
    }

    /**
     * Fades the container background between transparent and the shadow colour over 200 ms, in the
     * direction set by the current isExpanded.
     */
    private fun animateShadow() {
        val duration = 200L

        val colorFrom =
            if (isExpanded)
                ContextCompat.getColor(context, R.color.shadow_color)
            else
                ContextCompat.getColor(context, R.color.transparent)

        val colorTo =
            if (isExpanded)
                ContextCompat.getColor(context, R.color.transparent)
            else
                ContextCompat.getColor(context, R.color.shadow_color)

        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)

        colorAnimation.duration = duration

        colorAnimation.addUpdateListener { animator ->
            setBackgroundColor(animator.animatedValue as Int)
        }

        colorAnimation.start()
    }

    private fun animateToggle() {
        val duration = 200L

        // Expanding tints the toggle white and turns it 135 degrees, and collapsing sets it back
        // to yellow and 0 degrees; the tint changes at once, and only the rotation is animated.
        val color =
            if (isExpanded)
                ContextCompat.getColor(context, R.color.amuse_yellow)
            else
                ContextCompat.getColor(context, R.color.white)

        val rotation =
            if (isExpanded)
                0f
            else
                135f

        fabToggle.backgroundTintList = ColorStateList.valueOf(color)

        fabToggle.animate()
            .setDuration(duration)
            .rotation(rotation)
    }

    /**
     * With toggle and fab1 both 100 px tall, the margins are 120 and 130, so fab1 rises 120 + 260
     * = 380 px when fab3 is visible, or 250 px when it is hidden.
     */
    private fun getFirstFabTranslationY(): Double {
        val firstFabMargin = fabToggle.height * 1.2
        val secondFabMargin = fab1.height * 1.3
        return firstFabMargin + if (fab3.visibility == VISIBLE) (secondFabMargin * 2) else (secondFabMargin)
    }

    /**
     * In the same 100 px example fab2 rises 250 px when fab3 is visible, or 120 px when hidden,
     * taking over fab3's slot.
     */
    private fun getSecondFabTranslationY(): Double {
        val firstFabMargin = fabToggle.height * 1.2
        val secondFabMargin = fab1.height * 1.3
        return firstFabMargin + if (fab3.visibility == VISIBLE) (secondFabMargin) else 0.0
    }

    interface Listener {
        fun onNewReleaseClicked()
        fun onAddArtistClicked()
        fun onWithdrawClicked()
        fun onDismiss()
    }

}
