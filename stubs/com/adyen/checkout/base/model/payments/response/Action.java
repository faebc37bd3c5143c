// A stand-in for Adyen Checkout's Action model (com.adyen.checkout.base.model.payments.response),
// which no registry here serves (see the PaymentMethod stand-in beside it): the action that a
// payments response asks the client to take next, read from its JSON by SERIALIZER. It keeps only
// what the app reads, the action's type; the library's subclasses per type are not stood in for.
package com.adyen.checkout.base.model.payments.response;

import org.json.JSONObject;

public class Action {
    /** Reads an action from the JSON object of a payments response. */
    public interface Serializer<T> {
        T deserialize(JSONObject json);
    }

    public static final Serializer<Action> SERIALIZER = json -> {
        String type = json.optString("type", null);
        if (type == null || type.isEmpty()) {
            throw new IllegalStateException("Action type not found");
        }
        Action action = new Action();
        action.type = type;
        return action;
    };

    private String type;

    public String getType() {
        return type;
    }
}
