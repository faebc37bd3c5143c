/*
 * Sealed error type for API calls: an HTTP failure carries a message and a code that is -1 unless
 * given, and a generic failure carries a localized resource message.
 */
package io.amuse.android.domain.model.signup

import io.amuse.android.R
import io.amuse.android.util.getResString

sealed class ApiException(val errorMessage: String = "") : Exception(errorMessage) {
    class HttpException(message: String, val code: Int = -1) : ApiException(message)
    class GenericException() : ApiException(getResString(R.string.core_lbl_error_generic_msg))
}
