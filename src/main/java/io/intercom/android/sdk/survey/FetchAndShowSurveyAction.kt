/*
 * Fetches a survey by id through the view model's repository and turns the result into the view
 * model's state: content on success, or an error state otherwise. On success it stores the survey
 * data, records an opened metric and sets the first step as current before building the content
 * state, so that order must hold.
 */
package io.intercom.android.sdk.survey

import io.intercom.android.sdk.R
import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponse

internal class FetchAndShowSurveyAction(
    private val surveyId: String,
    private val viewModel: SurveyViewModel,
    private val uiColors: SurveyUiColors,
) {
    suspend operator fun invoke() {
        // A blank id never reaches the network. It goes straight to the error state without a
        // retry button.
        if (surveyId.isBlank()) {
            viewModel.state.value =
                SurveyState.Error.WithoutCTA(
                    topBarState = TopBarState.NoTopBarState(true, uiColors),
                    colors = uiColors,
                )
            return
        }

        // Loading is emitted before the suspending fetch, so the screen shows loading while the
        // request is pending.
        viewModel.emitLoading()
        val fetchedSurvey = viewModel.surveyRepository.fetchSurvey(surveyId)
        when (fetchedSurvey) {
            is NetworkResponse.Success -> {
                viewModel.surveyData = fetchedSurvey.body.survey
                // With no steps, first() below would throw, so this case becomes the error state.
                if (viewModel.surveyData.steps.isEmpty()) {
                    viewModel.state.value =
                        SurveyState.Error.WithoutCTA(
                            topBarState = TopBarState.NoTopBarState(true, uiColors),
                            colors = uiColors,
                        )
                    return
                }

                viewModel.metricTracker.surveyOpened(
                    name = "opened",
                    source = "survey",
                    type = "from_programmatic",
                    surveyId = viewModel.surveyData.id,
                    format = viewModel.surveyData.formatMetric,
                )

                viewModel.currentStep = viewModel.surveyData.steps.first()
                viewModel.state.value = viewModel.buildContentState(viewModel.surveyData)
            }

            is NetworkResponse.ClientError -> {
                viewModel.state.value =
                    SurveyState.Error.WithoutCTA(
                        topBarState = TopBarState.NoTopBarState(true, uiColors),
                        colors = uiColors,
                    )
            }
            is NetworkResponse.NetworkError -> {
                // Only network errors offer a retry, which calls fetchAndShowSurvey again with the
                // same id.
                viewModel.state.value =
                    SurveyState.Error.WithCTA(
                        topBarState = TopBarState.NoTopBarState(
                            experienceNameVisibility = true,
                            uiColors = uiColors,
                        ),
                        colors = uiColors,
                        onRetryClick = FetchAndShowSurveyRetry(viewModel, surveyId),
                    )
            }
            is NetworkResponse.ServerError -> {
                // A server error shows the page-not-found text instead of the default error
                // message.
                viewModel.state.value =
                    SurveyState.Error.WithoutCTA(
                        errorMessage = R.string.intercom_page_not_found,
                        topBarState = TopBarState.NoTopBarState(true, uiColors),
                        colors = uiColors,
                    )
            }
        }
    }
}
