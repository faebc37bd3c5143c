/*
 * Finds the first track whose trackId matches, or returns null.
 */
@file:JvmName("TrackKt")

package io.amuse.android.domain.model.track.redux

fun List<Track>.getById(id: Long): Track? = firstOrNull { it.trackId == id }
