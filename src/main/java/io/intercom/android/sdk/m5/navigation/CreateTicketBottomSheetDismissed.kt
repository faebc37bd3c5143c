/*
 * Wraps onBottomSheetDismissed in a no-argument function object, which
 * CreateTicketFileSheetContent passes as FileActionSheet's last argument.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketBottomSheetDismissed`(private val viewModel: CreateTicketViewModel) : Function0<Unit> {
    override operator fun invoke() { viewModel.onBottomSheetDismissed() }
}
