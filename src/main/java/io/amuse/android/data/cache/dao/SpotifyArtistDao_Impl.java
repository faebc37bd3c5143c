/*
 * Abstract subclass of SpotifyArtistDao that tells Room the DAO needs no type converters.
 */
package io.amuse.android.data.cache.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class SpotifyArtistDao_Impl extends SpotifyArtistDao {

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
