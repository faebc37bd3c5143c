/*
 * Wraps the view model's onAnswerUpdated in a no-argument function object, and each call makes
 * exactly one call to it.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

@Suppress("ClassNaming")
internal class `CreateTicketAnswerUpdated`(private val viewModel: CreateTicketViewModel) : Function0<Unit> {
    override operator fun invoke() { viewModel.onAnswerUpdated() }
}
