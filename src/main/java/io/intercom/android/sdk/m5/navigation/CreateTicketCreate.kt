/*
 * Binds one view model and one coroutine scope into a no-argument function object that passes that
 * same scope to createTicket on every call.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel

import kotlinx.coroutines.CoroutineScope

@Suppress("ClassNaming")
internal class `CreateTicketCreate`(private val viewModel: CreateTicketViewModel, private val scope: CoroutineScope) : Function0<Unit> {
    override operator fun invoke() { viewModel.createTicket(scope) }
}
