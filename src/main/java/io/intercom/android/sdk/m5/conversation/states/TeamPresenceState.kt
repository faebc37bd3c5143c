/*
 * Models who a conversation's header presents as answering: an unassigned team, a bot or an admin.
 * Each case maps its own fields onto the shared avatars, title, subtitle, caption, bio,
 * participants and twitter properties, so the base type can be read without checking the case.
 */
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.SocialAccount

/**
 * Every case sets avatars, and any shared property a case does not pass stays null.
 */
internal sealed class TeamPresenceState(
    val avatars: List<AvatarWrapper>,
    val title: String? = null,
    val subtitle: String? = null,
    val userBio: String? = null,
    val caption: String? = null,
    val groupParticipants: GroupParticipants? = null,
    val twitter: SocialAccount? = null,
) {
    data class UnassignedPresenceState(
        val teamAvatars: List<Avatar>,
        val expectedResponseText: String? = null,
        val teamBio: String? = null,
    ) : TeamPresenceState(
        avatars = teamAvatars.map { AvatarWrapper(it) },
        title = expectedResponseText,
        subtitle = teamBio,
    )

    /**
     * Only botName reaches the shared title. The bot avatar, AI flag and display flags are read
     * only by code that checks for this case.
     */
    data class BotPresenceState(
        val botAvatar: Avatar,
        val botName: String,
        val isAiBot: Boolean,
        val teamAvatars: List<Avatar>,
        val humanAvatarPair: Pair<Avatar?, Avatar?> = null to null,
        val showTeamPresenceMessage: Boolean = false,
        val showFacePile: Boolean = false,
    ) : TeamPresenceState(avatars = teamAvatars.map { AvatarWrapper(it) }, title = botName)

    /**
     * The caption joins jobTitle and location with " • " and then strips a separator left dangling
     * by an empty side. If getLocationName returns an empty string, jobTitle "Designer" gives
     * "Designer", and if both sides are empty the caption is empty.
     */
    data class AdminPresenceState(
        val avatar: Avatar,
        val name: String,
        val jobTitle: String,
        val cityName: String,
        val countryName: String,
        val adminBio: String,
        val participants: GroupParticipants?,
        val socialAccount: SocialAccount?,
    ) : TeamPresenceState(
        avatars = listOf(AvatarWrapper(avatar)),
        title = name,
        caption = "$jobTitle • ${getLocationName(cityName, countryName)}"
            .removePrefix(" • ")
            .removeSuffix(" • "),
        userBio = adminBio,
        groupParticipants = participants,
        twitter = socialAccount,
    )
}
