/*
 * Binds a view model and a clicked answer into a callback that asks to retry that file.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketRetryFileClick`(private val viewModel: CreateTicketViewModel, private val item: AnswerClickData) : Function0<Unit> {
    /**
     * The cast throws ClassCastException unless item is FileClickData, which
     * CreateTicketFileSheetContent checks before building this.
     */
    override operator fun invoke() { viewModel.onRetryFileClicked(item as AnswerClickData.FileClickData) }
}
