/*
 * Turns a UserUpdateBody into a Gson tree with the injected Gson, then removes the sms_code member
 * when its value is JSON null, so the request body leaves that field out.
 */
package io.amuse.android.data.network.adapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.amuse.android.data.network.requestBody.user.UserUpdateBody
import java.lang.reflect.Type

class UserBodyAdapter(private val gson: Gson) : JsonSerializer<UserUpdateBody> {
    override fun serialize(
        body: UserUpdateBody?, type: Type?, context: JsonSerializationContext?
    ): JsonElement {
        // Only sms_code is checked; every other null member stays in the tree just as the injected
        // Gson produced it.
        return gson.toJsonTree(body).also { element ->
            if (element.isJsonObject && element.asJsonObject["sms_code"].isJsonNull) {
                element.asJsonObject.remove("sms_code")
            }
        }
    }
}
