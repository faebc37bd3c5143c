/*
 * Carries nullable page links and account names for six social services as one body.
 */
package io.amuse.android.core.repository.api.model

data class SocialsBodyModel(
    val spotifyPage: String?,
    val twitterName: String?,
    val facebookPage: String?,
    val instagramName: String?,
    val soundcloudPage: String?,
    val youtubeChannel: String?
)
