/*
 * Error response for a resend, carrying a nullable list of messages not tied to any single field.
 */
package io.amuse.android.core.repository.api.model

data class TeamResendInviteErrorResult(val nonFieldErrors: ArrayList<String>?)
