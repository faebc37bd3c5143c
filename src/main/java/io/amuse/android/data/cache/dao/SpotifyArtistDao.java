package io.amuse.android.data.cache.dao;

/**
 * Store of Spotify artist rows; declares nothing beyond BaseDao.
 */
public abstract class SpotifyArtistDao extends BaseDao {
}
