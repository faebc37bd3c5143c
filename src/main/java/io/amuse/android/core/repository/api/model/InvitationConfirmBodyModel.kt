/*
 * Wraps a single token string as a request body.
 */
package io.amuse.android.core.repository.api.model

data class InvitationConfirmBodyModel(
	val token: String
)
