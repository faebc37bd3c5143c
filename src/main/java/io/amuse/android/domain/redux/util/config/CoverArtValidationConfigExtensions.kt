/*
 * Gives the step order TEXT, LOGOS, BLURRY and a shortcut to the pass check. The JvmName
 * annotation fixes the class name that Java callers see.
 */
@file:JvmName("CoverArtValidationConfigKt")

package io.amuse.android.domain.redux.util.config

fun CoverArtValidationStep.getNext() = when (this) {
    CoverArtValidationStep.TEXT -> CoverArtValidationStep.LOGOS
    CoverArtValidationStep.LOGOS -> CoverArtValidationStep.BLURRY
    // A null result marks the final step.
    CoverArtValidationStep.BLURRY -> null
}

fun CoverArtValidationStep.isCorrect(answer: Int) = CoverArtValidationConfig.validate(answer, this)
