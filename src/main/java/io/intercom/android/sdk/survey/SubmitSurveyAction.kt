/*
 * Binds survey content and a coroutine scope into a no-argument callback that hands both to the
 * view model's submitSurvey.
 */
package io.intercom.android.sdk.survey

import kotlinx.coroutines.CoroutineScope

internal class SubmitSurveyAction(
    private val viewModel: SurveyViewModel,
    private val surveyContent: SurveyState.Content,
    private val compositionAwareScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        viewModel.submitSurvey(surveyContent, compositionAwareScope)
    }
}
