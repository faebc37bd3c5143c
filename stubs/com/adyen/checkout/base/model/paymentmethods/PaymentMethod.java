// A stand-in for Adyen Checkout's PaymentMethod model (com.adyen.checkout.base.model.paymentmethods),
// which no registry here serves: the payment method's name and type as the checkout API returns them.
package com.adyen.checkout.base.model.paymentmethods;

public class PaymentMethod {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
