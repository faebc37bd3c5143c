/*
 * Request body pairing two identifiers, sent under the keys appsflyer_id and aaid.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class AppsflyerBody(
    @SerializedName(value = "appsflyer_id") private val appsflyerId: String,
    @SerializedName(value = "aaid") private val aaid: String
)
