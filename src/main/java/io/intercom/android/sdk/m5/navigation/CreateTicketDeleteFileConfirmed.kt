/*
 * Works exactly like CreateTicketDeleteFileClick, so clicking delete and confirming the delete
 * reach the same view-model method.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketDeleteFileConfirmed`(private val viewModel: CreateTicketViewModel, private val item: AnswerClickData) : Function0<Unit> {
    /**
     * The cast needs FileClickData, which the type check in CreateTicketFileSheetContent
     * guarantees.
     */
    override operator fun invoke() { viewModel.onDeleteFileClicked(item as AnswerClickData.FileClickData) }
}
