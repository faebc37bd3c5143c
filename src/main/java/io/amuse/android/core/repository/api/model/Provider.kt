/*
 * Payment providers that Gson reads and writes as the strings "1" to "3".
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

enum class Provider(val provider: Int?) {
    @SerializedName("1") ADYEN(1),
    @SerializedName("2") APPLE(2),
    @SerializedName("3") GOOGLE(3)
}
