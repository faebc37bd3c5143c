/*
 * Turns a server error body into bullet-point strings for display. The String overload parses a
 * JSON object with Gson and makes one "• message" line for each list element or scalar value,
 * optionally followed by the field name in parentheses. The ResponseBody overload reads the body
 * text and passes it to that overload. parseTeamErrorMessages instead expects a JSON array of
 * strings. Caught parse or read failures are logged through Timber and give null instead of an
 * exception.
 */
package io.amuse.android.core.data.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException

object ApiUtils {
    fun parseErrorMessages(body: String?, addFieldName: Boolean): List<String>? {
        var errorMessages: MutableList<String>? = null
        if (!TextUtils.isEmpty(body)) {
            try {
                // Parsed as a raw HashMap, so lines follow hash order, not JSON order; a body that
                // is not a JSON object throws JsonSyntaxException, which is logged and leaves the
                // result null.
                val fields = Gson().fromJson(body, HashMap::class.java)
                if (fields != null && fields.size > 0) {
                    errorMessages = ArrayList()
                    for (key in fields.keys) {
                        // Array values yield one line per element; e.g. {"email":["taken","too
                        // long"]} with addFieldName gives "• taken (email)\n" and "• too long
                        // (email)\n".
                        if (fields[key] is List<*>) {
                            val messages = fields[key] as List<String?>
                            for (message in messages) {
                                val errorDisplay: String
                                errorDisplay = if (addFieldName) {
                                    String.format("• %1\$s (%2\$s)\n", message, key)
                                } else {
                                    String.format("• %1\$s", message)
                                }
                                errorMessages.add(errorDisplay)
                            }
                        } else {
                            val errorDisplay: String
                            errorDisplay = if (addFieldName) {
                                String.format("• %1\$s(%2\$s)\n", fields[key], key)
                            } else {
                                String.format("• %1\$s", fields[key])
                            }
                            errorMessages!!.add(errorDisplay)
                        }
                    }
                    // The list can still be empty here when every value is an empty array, e.g.
                    // {"email":[]}, so that case returns null just like an empty body.
                    if (errorMessages!!.size <= 0) {
                        errorMessages = null
                    }
                }
            } catch (e: ClassCastException) {
                Timber.e(e)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
        return errorMessages
    }

    fun parseErrorMessages(errorBody: ResponseBody, addFieldName: Boolean): List<String>? {
        return try {
            // string() consumes the body. Besides read errors, this wrapper also logs the
            // JsonParseException subtypes that the inner overload does not catch.
            parseErrorMessages(errorBody.string(), addFieldName)
        } catch (ioException: IOException) {
            Timber.e(ioException)
            null
        } catch (e: JsonParseException) {
            Timber.e(e)
            null
        }
    }

    fun parseTeamErrorMessages(errorBody: ResponseBody?): List<String>? {
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            // A null body gives a null string, which Gson turns into a null result; a JSON object
            // instead of an array throws JsonSyntaxException and yields null.
            Gson().fromJson<Any>(errorBody?.string(), type) as List<String>?
        } catch (e: ClassCastException) {
            Timber.e(e)
            null
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            null
        } catch (ioException: IOException) {
            Timber.e(ioException)
            null
        }
    }
}
