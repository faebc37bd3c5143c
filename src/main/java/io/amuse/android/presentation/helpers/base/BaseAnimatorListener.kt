/*
 * Gives every Animator.AnimatorListener callback an empty default body, including the overloads
 * that take isReverse, so implementers override only the events they handle.
 */
package io.amuse.android.presentation.helpers.base

import android.animation.Animator

interface BaseAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
