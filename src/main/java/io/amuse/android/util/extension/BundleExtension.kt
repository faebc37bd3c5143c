/*
 * Converts a string-keyed map into a Bundle by spreading its entries into bundleOf as pairs.
 */
package io.amuse.android.util.extension

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle {
    return bundleOf(*toList().toTypedArray())
}
