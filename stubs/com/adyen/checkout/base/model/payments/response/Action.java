// A stand-in for Adyen Checkout's Action model (com.adyen.checkout.base.model.payments.response),
// which no registry here serves (see the PaymentMethod stand-in beside it): the action that a
// payments response asks the client to take next, read from its JSON by SERIALIZER. It keeps the
// fields that every action has (type, paymentData, paymentMethodType); the library's subclasses
// per type (redirect, threeDS2...) are not stood in for.
package com.adyen.checkout.base.model.payments.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Action {
    public static final String TYPE = "type";
    public static final String PAYMENT_DATA = "paymentData";
    public static final String PAYMENT_METHOD_TYPE = "paymentMethodType";

    /** Reads and writes an action as the JSON object of a payments response. */
    public interface Serializer<T> {
        JSONObject serialize(T model);

        T deserialize(JSONObject json);
    }

    public static final Serializer<Action> SERIALIZER = new Serializer<Action>() {
        @Override
        public JSONObject serialize(Action model) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt(TYPE, model.getType());
                json.putOpt(PAYMENT_DATA, model.getPaymentData());
                json.putOpt(PAYMENT_METHOD_TYPE, model.getPaymentMethodType());
            } catch (JSONException e) {
                throw new IllegalStateException("Action could not be written", e);
            }
            return json;
        }

        @Override
        public Action deserialize(JSONObject json) {
            String type = json.optString(TYPE, null);
            if (type == null || type.isEmpty()) {
                throw new IllegalStateException("Action type not found");
            }
            Action action = new Action();
            action.setType(type);
            action.setPaymentData(json.optString(PAYMENT_DATA, null));
            action.setPaymentMethodType(json.optString(PAYMENT_METHOD_TYPE, null));
            return action;
        }
    };

    private String type;
    private String paymentData;
    private String paymentMethodType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }
}
