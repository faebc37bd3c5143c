/*
 * Holds a track's display texts (name, artists, writers, producers) as mutable nullable strings,
 * plus flags for writers and producers, and gives the class value equality over all six fields. A
 * default instance has empty strings and both flags false.
 */
package io.amuse.android.ui.screens.release_builder.splits

class TrackInfoModel(
    var name: String? = "",
    var artists: String? = "",
    var writers: String? = "",
    var writersNotEmpty: Boolean = false,
    var producers: String? = "",
    var producersNotEmpty: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackInfoModel) return false

        if (name != other.name) return false
        if (artists != other.artists) return false
        if (writers != other.writers) return false
        if (writersNotEmpty != other.writersNotEmpty) return false
        if (producers != other.producers) return false
        if (producersNotEmpty != other.producersNotEmpty) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects get equal hashes. A null
     * string counts as 0 and a flag as 1 or 0, each folded in with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (artists?.hashCode() ?: 0)
        result = 31 * result + (writers?.hashCode() ?: 0)
        result = 31 * result + (if (writersNotEmpty) 1 else 0)
        result = 31 * result + (producers?.hashCode() ?: 0)
        result = 31 * result + (if (producersNotEmpty) 1 else 0)
        return result
    }

    override fun toString(): String =
        "TrackInfoModel(name=$name, artists=$artists, writers=$writers, writersNotEmpty=$writersNotEmpty, " +
            "producers=$producers, producersNotEmpty=$producersNotEmpty)"
}
