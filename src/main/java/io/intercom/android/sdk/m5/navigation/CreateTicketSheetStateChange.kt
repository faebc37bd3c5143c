/*
 * Filters bottom-sheet state changes and tells the view model the sheet was dismissed whenever it
 * moves to Hidden.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.compose.material.ModalBottomSheetValue

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketSheetStateChange`(private val viewModel: CreateTicketViewModel) : Function1<ModalBottomSheetValue, Boolean> {
    override operator fun invoke(it: ModalBottomSheetValue): Boolean {
        if (it == ModalBottomSheetValue.Hidden) {
            viewModel.onBottomSheetDismissed()
        }
        // Returning true never vetoes a transition, so changes to states other than Hidden pass
        // through with no view-model call.
        return true // Allow all state changes
    }
}
