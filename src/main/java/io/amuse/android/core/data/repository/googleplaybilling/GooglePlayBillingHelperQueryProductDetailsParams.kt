/*
 * Builds a Play Billing product-details query from the product list given at construction; each
 * invoke builds a new params object.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.QueryProductDetailsParams

class GooglePlayBillingHelperQueryProductDetailsParams(
    private val productList: List<QueryProductDetailsParams.Product>
) {

    operator fun invoke(): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
    }

}
