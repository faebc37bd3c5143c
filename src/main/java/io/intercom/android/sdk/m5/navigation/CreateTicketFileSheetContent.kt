/*
 * Renders the action sheet for a clicked file answer, with retry, delete, delete-confirmed and
 * dismiss callbacks that all route back to the same view model. If the click data is null or is
 * not a file click, only an empty box is drawn.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheet
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Composable
internal
fun CreateTicketFileSheetContent(answerClickData: AnswerClickData?, viewModel: CreateTicketViewModel) {
    // Keeps the box at least 1dp in each dimension, even when nothing is drawn inside it.
    Box(Modifier.defaultMinSize(1.dp, 1.dp), Alignment.TopStart) {
        val data = answerClickData
        // The is check smart-casts data to FileClickData, which reads clickedItem and makes the
        // casts inside the retry and delete callbacks succeed.
        if (data != null && data is AnswerClickData.FileClickData) {
            FileActionSheet(data.clickedItem, CreateTicketRetryFileClick(viewModel, data), CreateTicketDeleteFileClick(viewModel, data), CreateTicketDeleteFileConfirmed(viewModel, data), CreateTicketBottomSheetDismissed(viewModel))
        }
    }
}
