/*
 * Binds the shared BaseDao operations to artist entities, adding nothing else.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.spotifyArtist.SpotifyArtistEntity;

public abstract class SpotifyArtistDao extends BaseDao<SpotifyArtistEntity> {
}
