/*
 * Declares a mapper class with no members or mapping behaviour.
 */
package io.amuse.android.core.repository.room.mapper

class SpotifyArtistMapper
