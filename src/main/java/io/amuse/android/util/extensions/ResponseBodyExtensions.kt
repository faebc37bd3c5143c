/*
 * Reduces error response bodies to one message, with ApiUtils doing the parsing.
 */
package io.amuse.android.util.extensions

import io.amuse.android.R
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.util.FieldErrors
import okhttp3.ResponseBody

/**
 * singleOrNull gives null for zero or several messages.
 */
fun ResponseBody.getFirstMessage(isFinance: Boolean = false): String? =
    ApiUtils.parseErrorMessages(this, isFinance)?.singleOrNull()

/**
 * Otherwise the generic error title is used.
 */
fun getTeamErrorMessage(errorBody: ResponseBody?): String =
    ApiUtils.parseTeamErrorMessages(errorBody)?.singleOrNull() ?: getResString(R.string.core_error_title)


fun ResponseBody?.toFieldErrors(): FieldErrors = FieldErrors(this!!.string())
