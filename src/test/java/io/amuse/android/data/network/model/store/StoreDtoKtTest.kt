/*
 * Checks StoreDto.toInsightStore. Id, slug, name, hex colour, logo and coloured logo land in
 * InsightStoreEntity in that order. A null slug or logo becomes an empty string, and a null colour
 * becomes #000000.
 */
package io.amuse.android.data.network.model.store

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreDtoKtTest {
    /**
     * The fields the conversion does not read are null.
     */
    private fun dto(slug: String?, hexColor: String?, logo: String?, logoColor: String?) = StoreDto(
        id = 7, logo = logo, logoColor = logoColor, hexColor = hexColor, name = "Spotify", slug = slug,
        orgId = null, internalName = null, category = null, parent = null, extraInfo = null,
    )

    @Test
    fun storeFieldsLandInTheInsightStoreColumns() {
        assertEquals(
            InsightStoreEntity(7, "spotify", "Spotify", "#1DB954", "logo.png", "logo_color.png"),
            dto("spotify", "#1DB954", "logo.png", "logo_color.png").toInsightStore(),
        )
    }

    @Test
    fun missingFieldsBecomeEmptyAndTheColourBlack() {
        assertEquals(
            InsightStoreEntity(7, "", "Spotify", "#000000", "", ""),
            dto(null, null, null, null).toInsightStore(),
        )
    }
}
