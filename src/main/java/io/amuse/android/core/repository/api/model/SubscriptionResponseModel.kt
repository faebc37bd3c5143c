/*
 * Holds a subscription payment result; a raw Gson action can be turned into an Adyen checkout
 * Action.
 */
package io.amuse.android.core.repository.api.model

import com.adyen.checkout.base.model.payments.response.Action
import com.google.gson.JsonObject
import org.json.JSONObject

data class SubscriptionResponseModel(
    val isSuccess: Boolean = false,
    val errorMessage: String?,
    val transactionId: Long?,
    private val action: JsonObject?
) {
    /**
     * Converts to text for org.json and parses again on every call.
     */
    fun getAction(): Action? =
        action?.let { Action.SERIALIZER.deserialize(JSONObject(it.toString())) }

    fun hasAction(): Boolean = action != null

}
