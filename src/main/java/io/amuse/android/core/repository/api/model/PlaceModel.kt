package io.amuse.android.core.repository.api.model

/**
 * Model for location
 *
 * @property placeId to find location
 * @property fullText full location string
 */

data class PlaceModel(var placeId: String?, var fullText: String = "")
