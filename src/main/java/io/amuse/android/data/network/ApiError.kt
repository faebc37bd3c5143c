/*
 * Maps a Throwable from a network call to one ApiError constant. toApiError sorts by exception
 * type and sends HTTP failures to parseHttpErrors, which reads the error body and picks one of
 * three Gson-based parsers by matching substrings. Those parsers write field, message and
 * errorCode onto the FIELD_ERROR or SINGLE_FIELD_ERROR constant before returning it, so these
 * properties hold whatever the latest parse stored.
 */
package io.amuse.android.data.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.amuse.android.R
import io.amuse.android.data.network.response.ApiFieldError
import io.amuse.android.data.network.response.hyperwallet.HyperwalletResponse
import io.amuse.android.util.getResString
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.NoSuchElementException

enum class ApiError(
    var field: ApiFieldError? = null,
    var message: String? = null,
    var errorCode: Int? = null,
) {
    /**
     * Messages come from getResString when the enum is first initialized; NO_SUCH_ELEMENT and the
     * two field constants start with no message.
     */
    CONNECT_ERROR(null, getResString(R.string.core_error_lbl_connect), null),
    CONNECT_TIMEOUT(null, getResString(R.string.core_error_lbl_timeout), null),
    BAD_NETWORK(null, getResString(R.string.core_error_lbl_bad_network), null),
    PARSE_ERROR(null, getResString(R.string.core_error_lbl_http_parsing), null),
    THROTTLE_ERROR(null, getResString(R.string.api_error_too_many_requests), null),
    UNKNOWN_ERROR(null, getResString(R.string.core_error_lbl_unknown), null),
    NO_SUCH_ELEMENT(null, null, null),
    FIELD_ERROR(null, null, null),
    SINGLE_FIELD_ERROR(null, null, null);

    companion object {

        /**
         * The first matching branch wins; a socket timeout, being an InterruptedIOException, maps
         * to CONNECT_TIMEOUT, and any unlisted type maps to UNKNOWN_ERROR.
         */
        fun toApiError(throwable: Throwable): ApiError =
            when (throwable) {
                is HttpException -> parseHttpErrors(throwable)
                is ConnectException -> CONNECT_ERROR
                is InterruptedIOException -> CONNECT_TIMEOUT
                is UnknownHostException -> BAD_NETWORK
                is JsonParseException,
                is JSONException,
                is ParseException,
                -> PARSE_ERROR

                is NoSuchElementException -> NO_SUCH_ELEMENT
                else -> UNKNOWN_ERROR
            }

        private fun parseHttpErrors(e: HttpException): ApiError {
            val responseBody = e.response()?.errorBody()
            // 429 Too Many Requests
            if (e.code() == 429) {
                // Throttling returns before the error body is read.
                return THROTTLE_ERROR
            }
            val errorResult = responseBody?.string()

            // A body containing {"errors":[{"message":" goes to the Hyperwallet parser, one
            // containing any '[' such as {"email":["Invalid"]} goes to parseFieldErrors, and
            // anything else such as {"detail":"Not found"} goes to parseSingleFieldError; an empty
            // or missing body gives PARSE_ERROR.
            return if (errorResult.isNullOrEmpty()) {
                PARSE_ERROR
            } else if (errorResult.contains("{\"errors\":[{\"message\":\"")) {
                parseHyperwalletError(errorResult, e.code())
            } else if (errorResult.contains("[")) {
                parseFieldErrors(errorResult, e.code())
            } else {
                parseSingleFieldError(errorResult, e.code())
            }
        }

        private fun parseFieldErrors(
            errorBody: String,
            code: Int,
        ): ApiError {
            // The body is read as a map from field name to value; only a JsonParseException turns
            // into PARSE_ERROR.
            val fieldsErrors = try {
                Gson().fromJson(errorBody, HashMap::class.java) as HashMap<String, Any?>
            } catch (ex: JsonParseException) {
                return PARSE_ERROR
            }
            val errors = fieldsErrors.entries.map { error ->
                FIELD_ERROR.apply {
                    this.field = ApiFieldError.getByField(error.key)
                    // A list value is joined, so ["Too short", "Required"] becomes "Too short,
                    // Required"; other values use toString and null stays null.
                    this.message = (error.value as? List<*>)?.joinToString(", ") ?: error.value?.toString()
                    this.errorCode = code
                }
            }

            return errors.first() // Every entry updates the same constant
        }

        private fun parseSingleFieldError(
            errorBody: String,
            code: Int,
        ): ApiError {
            // Each map value becomes the message as it is.
            val singleFieldError = try {
                Gson().fromJson(errorBody, HashMap::class.java) as HashMap<String, String>
            } catch (ex: JsonParseException) {
                return PARSE_ERROR
            }
            val errors = singleFieldError.entries.map { error ->
                SINGLE_FIELD_ERROR.apply {
                    this.field = ApiFieldError.getByField(error.key)
                    this.message = error.value
                    this.errorCode = code
                }
            }

            // An empty object yields UNKNOWN_ERROR; the last entry overwrites earlier ones.
            return errors.firstOrNull() ?: UNKNOWN_ERROR // Every entry updates the same constant
        }

        private fun parseHyperwalletError(
            hyperwalletError: String,
            code: Int,
        ): ApiError {
            val hyperwalletErrorResponse = Gson().fromJson(hyperwalletError, HyperwalletResponse::class.java)
            // Only the first entry in reason.errors is used; a missing reason, list or entry gives
            // UNKNOWN_ERROR.
            val fieldsHyperwalletError = hyperwalletErrorResponse.reason?.errors?.firstOrNull()

            return fieldsHyperwalletError?.let {
                FIELD_ERROR.apply {
                    // field stays null when fieldName is null.
                    this.field = it.fieldName?.let { fieldName -> ApiFieldError.getByField(fieldName) }
                    // For fieldName "email" and message "Invalid" this gives "email ", a line
                    // break, then " • Invalid" as a bulleted line.
                    this.message = "${it.fieldName} \n \u2022 ${it.message}"
                    this.errorCode = code
                }
            } ?: UNKNOWN_ERROR
        }
    }
}
