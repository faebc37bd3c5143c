package com.android.vending.billing

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * A stand-in for the Play Store's billing service (no Play Store on these machines): the binder
 * that Play Billing (com.android.billingclient 7.1.1) binds with the action [ACTION] in the package
 * [PACKAGE], answering its IInAppBillingService calls. It answers only the calls that the library
 * makes for the app: every billing type and version is supported; the subscriptions of
 * products.csv (beside this file) have one yearly offer at that price; nothing is owned or was
 * bought; and every buy request ends unpaid (billing unavailable: no purchase is made), so the app
 * gets no purchase from here.
 */
class InAppBillingService : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in listOf(IS_BILLING_SUPPORTED, GET_SKU_DETAILS_EXTRA_PARAMS, GET_PURCHASES_EXTRA_PARAMS, GET_PURCHASE_HISTORY, GET_BUY_INTENT_EXTRA_PARAMS)) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        data.readInt() // the API version
        data.readString() // the app's package
        reply!!.writeNoException()
        if (code == IS_BILLING_SUPPORTED) {
            reply.writeInt(OK)
            return true
        }
        val answer = Bundle()
        when (code) {
            GET_SKU_DETAILS_EXTRA_PARAMS -> {
                val type = data.readString()
                val ids = data.bundle().getStringArrayList("ITEM_ID_LIST").orEmpty()
                answer.putStringArrayList("DETAILS_LIST", ArrayList(products.filter { it[0] in ids && type == "subs" }.map(::details)))
            }
            GET_PURCHASES_EXTRA_PARAMS, GET_PURCHASE_HISTORY -> {
                for (list in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")) {
                    answer.putStringArrayList(list, ArrayList())
                }
            }
            GET_BUY_INTENT_EXTRA_PARAMS -> {
                answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE)
                answer.putString("DEBUG_MESSAGE", "No payment is taken here: the purchase ends unpaid.")
            }
        }
        if (!answer.containsKey("RESPONSE_CODE")) answer.putInt("RESPONSE_CODE", OK)
        reply.writeInt(1)
        answer.writeToParcel(reply, 0)
        return true
    }

    private fun Parcel.bundle(): Bundle = if (readInt() != 0) Bundle.CREATOR.createFromParcel(this) else Bundle()

    /** A subscription's product details as Play lists them: one offer, one phase at the row's price. */
    private fun details(row: List<String>): String {
        val (id, name, price, micros, currency) = row
        val phase = JSONObject().put("formattedPrice", price).put("priceAmountMicros", micros.toLong())
            .put("priceCurrencyCode", currency).put("billingPeriod", row[5]).put("recurrenceMode", 1).put("billingCycleCount", 0)
        val offer = JSONObject().put("basePlanId", "yearly").put("offerIdToken", "offer-$id")
            .put("pricingPhases", JSONArray().put(phase)).put("offerTags", JSONArray())
        return JSONObject().put("productId", id).put("type", "subs").put("title", "$name (Amuse)").put("name", name)
            .put("description", name).put("skuDetailsToken", "details-$id")
            .put("subscriptionOfferDetails", JSONArray().put(offer)).toString()
    }

    companion object {
        const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PACKAGE = "com.android.vending"
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"

        // The interface's transaction codes that the library calls.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        private const val GET_PURCHASE_HISTORY = 9
        private const val GET_PURCHASES_EXTRA_PARAMS = 11
        private const val GET_SKU_DETAILS_EXTRA_PARAMS = 901

        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3

        /** The rows of products.csv: product id, name, formatted price, price in micros, currency, billing period. */
        private val products: List<List<String>> by lazy {
            val path = "stubs/com/android/vending/billing/products.csv" // in the working folder or above it
            val dir = generateSequence(File("").absoluteFile) { it.parentFile }.firstOrNull { File(it, path).isFile } ?: error("$path not found")
            File(dir, path).readLines().drop(1).filter { it.isNotBlank() }.map { it.split(',') }
        }
    }
}
