/*
 * Wraps one team role in a type field so it can be serialized as a body.
 */
package io.amuse.android.core.repository.api.model

data class RoleBodyModel(
    val type: TeamRole
)
