// A stand-in for the app's backend, which can't be had here: the analytics answers, adding up the
// streams of streams.csv (those of the artist's tracks, by ISRC) by day, month, country, release,
// track, playlist and store.
package apiserver

import java.time.LocalDate
import java.time.ZoneOffset

class Insight(private val state: State) {
    private val today get() = LocalDate.now(ZoneOffset.UTC)

    private fun rowsOf(tracks: List<Track>): List<StreamRow> {
        val isrcs = tracks.map { it.isrc }.toSet()
        return state.lists.streams.filter { it.isrc in isrcs }
    }

    private fun tracksOf(artist: Artist) = state.releases.filter { it.artistId == artist.id }.flatMap { it.tracks }

    private fun sum(rows: List<StreamRow>, from: Long, to: Long) =
        rows.filter { !it.date.isBefore(today.minusDays(to - 1)) && !it.date.isAfter(today.minusDays(from)) }.sumOf { it.streams }

    /** The windowed counts of one store (or "total"): the last N days and the N days before them. */
    private fun windows(rows: List<StreamRow>): Map<String, String?> {
        val out = linkedMapOf<String, String?>("streams_total" to rows.sumOf { it.streams }.toString())
        for (n in listOf(365L, 90L, 28L, 7L, 1L)) {
            out["streams_${n}_d"] = sum(rows, 0, n).toString()
            out["streams_${n}_d_prev"] = sum(rows, n, 2 * n).toString()
        }
        out["last_seen_date"] = rows.maxOfOrNull { it.date }?.let { instant(it) }
        out["last_reported_date"] = state.lists.streams.maxOfOrNull { it.date }?.let { instant(it) }
        return out
    }

    private fun instant(d: LocalDate) = d.atStartOfDay().toInstant(ZoneOffset.UTC).toString()

    private fun perStore(rows: List<StreamRow>) =
        rows.groupBy { it.dsp }.map { (dsp, r) -> mapOf("dsp" to dsp) + windows(r) } + (mapOf("dsp" to "total") + windows(rows))

    private fun coverArt(r: Release) = r.coverArt?.let { state.objectUrl(it) }

    private fun trackMeta(t: Track) = state.releaseOf(t).let { r ->
        mapOf("name" to t.name, "version" to t.version, "release_date" to r.releaseDate, "cover_art" to coverArt(r))
    }

    private fun releaseMeta(r: Release) = mapOf("name" to r.name, "version" to null, "release_date" to r.releaseDate, "cover_art" to coverArt(r))

    private fun trackSummary(a: Artist, t: Track) = mapOf("user_id" to a.ownerId?.toString(), "artist_id" to a.id.toString(), "isrc" to t.isrc,
        "upc" to state.releaseOf(t).upc, "track_metadata" to trackMeta(t), "release_metadata" to releaseMeta(state.releaseOf(t)),
        "streams" to perStore(rowsOf(listOf(t))))

    private fun releaseSummary(a: Artist, r: Release) = mapOf("user_id" to a.ownerId?.toString(), "artist_id" to a.id.toString(), "isrc" to null,
        "upc" to r.upc, "track_metadata" to null, "release_metadata" to releaseMeta(r), "streams" to perStore(rowsOf(r.tracks)))

    /** One entry a day (or a month), every store that has streams, and "total". */
    private fun series(a: Artist, rows: List<StreamRow>, monthly: Boolean, limit: Int?, isrc: String?, upc: String?): List<Map<String, Any?>> {
        val n = (limit ?: if (monthly) 12 else 30).toLong()
        val key = { d: LocalDate -> if (monthly) d.withDayOfMonth(1) else d }
        val dates = (0 until n).map { if (monthly) today.withDayOfMonth(1).minusMonths(it) else today.minusDays(it) }.reversed()
        val byDate = rows.groupBy { key(it.date) }
        val dsps = rows.map { it.dsp }.distinct()
        return dates.map { d ->
            val day = byDate[d].orEmpty()
            mapOf("artist_id" to a.id.toString(), "isrc" to isrc, "upc" to upc, "date" to instant(d),
                "streams" to dsps.map { dsp -> mapOf("dsp" to dsp, "total" to day.filter { it.dsp == dsp }.sumOf { it.streams }.toString()) } +
                    mapOf("dsp" to "total", "total" to day.sumOf { it.streams }.toString()))
        }
    }

    private fun countries(a: Artist, rows: List<StreamRow>, isrc: String?, upc: String?) = mapOf("artist_id" to a.id.toString(), "isrc" to isrc, "upc" to upc,
        "dsps" to (rows.groupBy { it.dsp } + ("total" to rows)).map { (dsp, r) ->
            mapOf("dsp" to dsp, "countries" to r.groupBy { it.country }.map { (c, cr) -> mapOf("country" to c) + windows(cr) }
                .sortedByDescending { it["streams_total"]!!.toLong() })
        })

    private fun playlists(a: Artist, rows: List<StreamRow>, upc: String?, limit: Int?) = mapOf("artist_id" to a.id, "upc" to upc,
        "playlists" to rows.filter { it.playlist != null }.groupBy { it.playlist!! to it.isrc }.mapNotNull { (key, r) ->
            val p = state.lists.playlists.firstOrNull { it["playlist_id"] == key.first } ?: return@mapNotNull null
            val w = windows(r)
            mapOf("dsp" to p["dsp"], "isrc" to key.second, "container_sub_type" to p["container_sub_type"],
                "source_uri" to "${p["dsp"]}:playlist:${key.first}", "playlist_id" to key.first, "playlist_name" to p["name"],
                "playlist_owner" to p["owner"], "follower_count" to p["followers"], "image_url" to p["image_url"].toString(),
                "streams" to w.filterKeys { it.startsWith("streams") } + mapOf("discovery_streams_total" to "0", "mean_playback_length" to 0.0),
                "first_stream_date" to instant(r.minOf { it.date }), "track_metadata" to state.trackByIsrc(key.second)?.let { trackMeta(it) })
        }.sortedByDescending { (it["streams"] as Map<*, *>)["streams_total"].toString().toLong() }.take(limit ?: 50))

    /** Every key of the answer's data filled (empty), so a reader that expects one finds it. */
    private fun base(a: Artist) = linkedMapOf<String, Any?>(
        "user_id" to a.ownerId?.toString().orEmpty(), "artist_id" to a.id.toString(), "artist_track_summaries" to emptyList<Any>(),
        "artist_daily" to emptyList<Any>(), "artist_monthly" to emptyList<Any>(), "artist_track_monthly" to emptyList<Any>(),
        "artist_track_daily" to emptyList<Any>(), "artist_release_summaries" to emptyList<Any>(), "artist_release_monthly" to emptyList<Any>(),
        "artist_release_daily" to emptyList<Any>(), "artist_release_track_summaries" to emptyList<Any>(),
        "country_summary" to mapOf("artist_id" to a.id.toString(), "dsps" to emptyList<Any>()),
        "artist_metadata" to mapOf("name" to a.name, "image" to state.user(a.ownerId)?.profilePhoto),
        "playlist_summary" to mapOf("artist_id" to a.id, "playlists" to emptyList<Any>()),
        "store_metadata" to mapOf("stores" to state.lists.stores.map { it.asJsonObject }.map {
            mapOf("internal_name" to it.s("internal_name"), "display_name" to it.s("name"), "logo" to it.s("logo"), "color" to it.s("hex_color"))
        }),
        "latest_release" to mapOf("release_summary" to null, "release_metadata" to null),
    )

    private fun answer(data: Map<String, Any?>) = mapOf("is_success" to true, "data" to data, "reason" to null)

    private fun unknown(): Nothing = refuse(404, "not-found", "Unknown analytics path.")

    /** analytics/artist/{id}/{metric} */
    fun artist(a: Artist, metric: String, limit: Int?): Map<String, Any?> {
        val tracks = tracksOf(a)
        val rows = rowsOf(tracks)
        val data = base(a)
        when (metric) {
            "countries" -> data["country_summary"] = countries(a, rows, null, null)
            "daily" -> data["artist_daily"] = series(a, rows, false, limit, null, null)
            "monthly" -> data["artist_monthly"] = series(a, rows, true, limit, null, null)
            "tracks" -> data["artist_track_summaries"] = tracks.map { trackSummary(a, it) }
            "playlists" -> data["playlist_summary"] = playlists(a, rows, null, limit)
            "releases" -> {
                val releases = state.releases.filter { it.artistId == a.id }
                data["artist_release_summaries"] = releases.map { releaseSummary(a, it) }
                releases.maxByOrNull { it.releaseDate ?: "" }?.let {
                    data["latest_release"] = mapOf("release_summary" to releaseSummary(a, it), "release_metadata" to releaseMeta(it))
                }
            }
            else -> unknown()
        }
        return answer(data)
    }

    /** analytics/artist/{id}/release/{upc}/{metric} and analytics/artist/{id}/track/{isrc}/{metric} */
    fun item(a: Artist, kind: String, id: String, metric: String, limit: Int?): Map<String, Any?> {
        val tracks = when (kind) {
            "release" -> state.releases.firstOrNull { it.artistId == a.id && it.upc == id }?.tracks
            "track" -> tracksOf(a).filter { it.isrc == id }.ifEmpty { null }
            else -> null
        } ?: unknown()
        val (isrc, upc) = if (kind == "track") id to null else null to id
        val rows = rowsOf(tracks)
        val data = base(a)
        when (metric) {
            "daily" -> data["artist_${kind}_daily"] = series(a, rows, false, limit, isrc, upc)
            "monthly" -> data["artist_${kind}_monthly"] = series(a, rows, true, limit, isrc, upc)
            "countries" -> data["country_summary"] = countries(a, rows, isrc, upc)
            "playlists" -> data["playlist_summary"] = playlists(a, rows, upc, limit)
            "tracks" -> if (kind == "release") data["artist_release_track_summaries"] = tracks.map { trackSummary(a, it) } else unknown()
            else -> unknown()
        }
        return answer(data)
    }

    /** The older overview: spotify, applemusic and total over 7 days, by day, track and country. */
    fun overview(a: Artist, isrc: String?): Map<String, Any?> {
        val tracks = tracksOf(a).filter { isrc == null || it.isrc == isrc }
        if (isrc != null && tracks.isEmpty()) unknown()
        val rows = rowsOf(tracks)
        fun provider(r: List<StreamRow>) = mapOf("streams_7d" to sum(r, 0, 7), "streams_7d_prev" to sum(r, 7, 14),
            "streams_total" to r.sumOf { it.streams }, "most_recent_date" to r.maxOfOrNull { it.date }?.toString())
        fun summary(r: List<StreamRow>) = mapOf("artist_id" to a.id, "spotify" to provider(r.filter { it.dsp == "spotify" }),
            "applemusic" to provider(r.filter { it.dsp == "applemusic" }), "total" to provider(r))
        val daily = (0 until 30L).map { today.minusDays(it) }.reversed().map { d ->
            val r = rows.filter { it.date == d }
            mapOf("date" to d.toString(), "streams" to mapOf("spotify" to r.filter { it.dsp == "spotify" }.sumOf { it.streams },
                "applemusic" to r.filter { it.dsp == "applemusic" }.sumOf { it.streams }, "total" to r.sumOf { it.streams }))
        }
        val trackSummaries = tracks.map { t ->
            summary(rowsOf(listOf(t))) + mapOf("isrc" to t.isrc, "cover_art_url" to coverArt(state.releaseOf(t)), "track_name" to t.name,
                "release_date" to state.releaseOf(t).releaseDate)
        }
        val countries = mapOf("artist_id" to a.id, "countries" to rows.groupBy { it.country }.map { (c, r) ->
            mapOf("country" to c, "streams_7d" to sum(r, 0, 7), "streams_7d_prev" to sum(r, 7, 14), "streams_total" to r.sumOf { it.streams })
        })
        return if (isrc == null) mapOf("artist_id" to a.id, "artist_summary" to summary(rows), "artist_daily" to daily,
            "artist_track_summaries" to trackSummaries, "artist_countries" to countries)
        else mapOf("artist_id" to a.id, "isrc" to isrc, "artist_track_summary" to summary(rows), "artist_track_daily" to daily,
            "artist_track_summaries" to trackSummaries, "artist_track_countries" to countries)
    }
}
