/*
 * Wraps a repeat of fetchAndShowSurvey for one survey id as a no-argument callback.
 */
package io.intercom.android.sdk.survey

internal class FetchAndShowSurveyRetry(
    private val viewModel: SurveyViewModel,
    private val surveyId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchAndShowSurvey(surveyId)
    }
}
