/*
 * Three takedown outcomes; url and errorCode sit on the single shared enum constant, so a value
 * written there is seen by every user of that constant.
 */
package io.amuse.android.domain.model.release

import io.amuse.android.data.network.response.TakedownDisplayCode

enum class TakedownStatus {
    SUCCESSFUL,
    SUPPORT,
    ERROR;

    var url: String? = null
    var errorCode: TakedownDisplayCode? = null
}
