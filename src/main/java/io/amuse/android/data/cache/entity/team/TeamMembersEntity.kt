/*
 * Caches a team as one row whose roles and invites columns hold JSON arrays. Gson decodes these
 * back into the network DTO and then the domain model.
 */
package io.amuse.android.data.cache.entity.team

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.model.team.TeamInviteDto
import io.amuse.android.data.network.model.team.TeamMembersDto
import io.amuse.android.data.network.model.team.TeamRoleDto
import io.amuse.android.domain.model.team.TeamMembers

/**
 * The team of the current artist (table team_members), its roles and invites held as the JSON
 * text that TeamMembersDto.toEntity writes.
 */
@Entity(tableName = "team_members")
data class TeamMembersEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val roles: String?,
    val invites: String?,
) {
    fun toDto(): TeamMembersDto {
        val gson = Gson()
        // A null column stays a null list, and malformed JSON makes fromJson throw
        // JsonSyntaxException. The anonymous TypeToken keeps the List element type that erasure
        // would drop, so elements decode as DTOs rather than maps.
        return TeamMembersDto(
            roles = roles?.let { gson.fromJson<List<TeamRoleDto>>(it, object : TypeToken<List<TeamRoleDto>>() {}.type) },
            invites = invites?.let { gson.fromJson<List<TeamInviteDto>>(it, object : TypeToken<List<TeamInviteDto>>() {}.type) },
        )
    }

    fun toDomain(): TeamMembers = toDto().toDomain()
}
