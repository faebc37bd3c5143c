/*
 * Converts a domain Store into a DistributionStore by copying each matching field one to one.
 */
package io.amuse.android.domain.model.distributionStore

import io.amuse.android.domain.model.store.Store

/**
 * isPicked is not read from the Store; the caller supplies it, and it stays false when left out.
 */
fun Store.toViewData(isPicked: Boolean = false) = DistributionStore(
    id = this.id,
    logo = this.logo,
    logoColor = this.logoColor,
    name = this.name,
    slug = this.slug,
    hexColor = this.hexColor,
    orgId = this.orgId,
    order = this.order,
    active = this.active,
    isPro = this.isPro,
    category = this.category,
    parent = this.parent,
    includedStores = this.includedStores,
    isPicked = isPicked
)
