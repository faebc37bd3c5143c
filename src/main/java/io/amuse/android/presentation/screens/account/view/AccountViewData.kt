/*
 * Groups a User, an artist count and a Subscription into one value with data-class equality and
 * copy.
 */
package io.amuse.android.presentation.screens.account.view

import io.amuse.android.domain.model.subscription.Subscription
import io.amuse.android.domain.model.user.User

data class AccountViewData(
    val user: User,
    val artistCount: Int,
    val subscription: Subscription
)
