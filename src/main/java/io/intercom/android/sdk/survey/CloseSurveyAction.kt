/*
 * Tells the server a survey was dismissed when it is closed. It returns early when the survey has
 * no steps or is already on its thank-you step.
 */
package io.intercom.android.sdk.survey

import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse
import io.intercom.android.sdk.survey.model.SurveyData

internal class CloseSurveyAction(private val viewModel: SurveyViewModel) {
    suspend operator fun invoke() {
        if (viewModel.surveyData.steps.isEmpty()) {
            return
        }

        val currentStep = viewModel.currentStep
        if (currentStep.type == SurveyData.StepType.THANK_YOU) {
            return
        }

        val dismiss =
            viewModel.surveyRepository.dismissSurvey(
                surveyId = viewModel.surveyData.id,
                surveyProgressId = viewModel.surveyData.surveyProgressId,
            )

        // Only a client error is reported as a failure. Server and network errors are ignored
        // here.
        if (dismiss is NetworkResponse.ClientError) {
            viewModel.reportFailure(
                viewModel.surveyData.id,
                viewModel.surveyData.surveyProgressId,
            )
        }
    }
}
