/*
 * Binds a view model and clicked answer into a callback that asks to delete that file.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketDeleteFileClick`(private val viewModel: CreateTicketViewModel, private val item: AnswerClickData) : Function0<Unit> {
    /**
     * The cast throws ClassCastException for any other AnswerClickData subtype, and
     * CreateTicketFileSheetContent only builds this with FileClickData.
     */
    override operator fun invoke() { viewModel.onDeleteFileClicked(item as AnswerClickData.FileClickData) }
}
