/*
 * Supplies the three cover-art check steps, each with a question and its answer string resources,
 * and decides which answer passes each step.
 */
package io.amuse.android.domain.redux.util.config

import androidx.annotation.StringRes
import io.amuse.android.R

object CoverArtValidationConfig {

    private val textAnswers = listOf(
        R.string.release_cover_check_text_answer_artist_only,
        R.string.release_cover_check_text_answer_other,
        R.string.release_cover_check_text_answer_none
    )
    private val logosAnswers = listOf(
        R.string.release_cover_check_logo_answer_social,
        R.string.release_cover_check_logo_answer_other,
        R.string.release_cover_check_logo_answer_none
    )

    private val blurryAnswers = listOf(
        R.string.release_cover_check_quality_answer_crisp,
        R.string.release_cover_check_quality_answer_artistic,
        R.string.release_cover_check_quality_answer_some
    )

    /**
     * answerList is not annotated, but it holds string resource ids, the same as question.
     */
    data class ValidationStepData(
        @StringRes val question: Int,
        val answerList: List<Int>
    )

    fun getData(step: CoverArtValidationStep): ValidationStepData {
        return when (step) {
            CoverArtValidationStep.TEXT -> ValidationStepData(
                R.string.release_cover_check_text_question,
                textAnswers
            )

            CoverArtValidationStep.LOGOS -> ValidationStepData(
                R.string.release_cover_check_logo_question,
                logosAnswers
            )

            CoverArtValidationStep.BLURRY -> ValidationStepData(
                R.string.release_cover_check_quality_question,
                blurryAnswers
            )
        }
    }

    /**
     * When answer is a position in the step's answer list: TEXT fails only at position 1, LOGOS
     * passes only at position 2, and BLURRY fails only at position 2. For example, answer 0 passes
     * TEXT, fails LOGOS and passes BLURRY. Numbers outside 0..2 pass TEXT and BLURRY and fail
     * LOGOS.
     */
    fun validate(answer: Int, validationStep: CoverArtValidationStep) = when (validationStep) {
        CoverArtValidationStep.TEXT -> answer != 1
        CoverArtValidationStep.LOGOS -> answer == 2
        CoverArtValidationStep.BLURRY -> answer != 2
    }
}
