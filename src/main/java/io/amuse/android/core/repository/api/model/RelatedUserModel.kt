package io.amuse.android.core.repository.api.model

/**
 * Model for related users
 *
 * @property id to find user
 */

data class RelatedUserModel(val id: Long, val name: String, val profilePhoto: String?)
