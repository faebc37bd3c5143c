/*
 * Adapts the view model's answer-click handler into a one-argument function object that forwards
 * each AnswerClickData, unchanged, to onAnswerClicked.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketAnswerClicked`(private val viewModel: CreateTicketViewModel) : Function1<AnswerClickData, Unit> {
    override operator fun invoke(it: AnswerClickData) { viewModel.onAnswerClicked(it) }
}
