/*
 * Turns a UserBodyModel into a JSON tree using the injected Gson, then drops the sms_code member
 * when its value is JSON null, so the request body leaves it out.
 */
package io.amuse.android.core.repository.api.adapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.amuse.android.core.repository.api.model.UserBodyModel
import java.lang.reflect.Type

class UserBodyAdapter constructor(private val gson: Gson) : JsonSerializer<UserBodyModel> {
    override fun serialize(
        model: UserBodyModel,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val userBody = gson.toJsonTree(model)
        // Only an object result is changed, and a non-null sms_code value stays as serialized.
        if (userBody.isJsonObject && userBody.asJsonObject["sms_code"].isJsonNull) {
            userBody.asJsonObject.remove("sms_code")
        }
        return userBody
    }
}
