/*
 * Holds one list item's title, captions, identifiers, cover art and store icon URLs, image type
 * and click value.
 */
package io.amuse.android.presentation.compose.component

data class ItemHolder(
    val title: String?,
    val captions: List<Any?>,
    val isrc: String? = null,
    val upc: String? = null,
    val playlistUUID: String? = null,
    val coverArtUrl: String? = null,
    val coverArtUrlMiniOverlay: String? = null,
    val imageType: ImageType = ImageType.URL,
    val storeIconUrl: String? = null,
    val onClick: String? = null
) {
    /**
     * Computed getters, so image and imageOverlayMini always mirror the cover art fields.
     */
    val image: String? get() = coverArtUrl
    val imageOverlayMini: String? get() = coverArtUrlMiniOverlay
}
