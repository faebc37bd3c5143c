/*
 * Request body for resending an invite, where the invitee can be given by email, phone number or
 * id, each optional and null by default.
 */
package io.amuse.android.core.repository.api.model

data class TeamResendInviteBodyModel(var email: String? = null,
                                     var phoneNumber: String? = null,
                                     var invitee: Long? = null)
