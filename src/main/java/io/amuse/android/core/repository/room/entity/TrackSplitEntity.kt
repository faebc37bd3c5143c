package io.amuse.android.core.repository.room.entity

/**
 * Listed among AmuseDatabase's entities; no DAO of that database reads or writes it.
 */
class TrackSplitEntity
