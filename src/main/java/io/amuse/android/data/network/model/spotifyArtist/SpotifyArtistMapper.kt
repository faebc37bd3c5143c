package io.amuse.android.data.network.model.spotifyArtist

import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist

/**
 * Extension function to convert Spotify Artist DTO to Domain model
 */
fun SpotifyArtistDto.toDomain(): SpotifyArtist {
    return SpotifyArtist(
        id = id,
        name = name,
        url = url ?: "",
        imageUrl = imageUrl ?: "",
        followers = followers ?: ""
    )
}

/**
 * Extension function to convert Spotify Artist DTO list to Domain list
 */
fun List<SpotifyArtistDto>.toDomainList(): List<SpotifyArtist> {
    return map { it.toDomain() }
}

/**
 * Extension function to convert Spotify Artist Domain to DTO
 */
fun SpotifyArtist.toDto(): SpotifyArtistDto {
    // Empty strings stay empty here and are not turned back into null.
    return SpotifyArtistDto(
        id = id,
        name = name,
        url = url,
        imageUrl = imageUrl,
        followers = followers
    )
}

/**
 * Extension function to convert Spotify Artist Domain list to DTO list
 */
fun List<SpotifyArtist>.toDtoList(): List<SpotifyArtistDto> {
    return map { it.toDto() }
}
