@file:JvmName("SubscriptionPlanDtoKt")

package io.amuse.android.data.network.model.subscription_plan

import io.amuse.android.util.DateTimeUtils
import java.util.Date

/**
 * Null receiver or no introductory price means no offer; otherwise today must fall strictly after
 * the start and before the end of the end date's day.
 */
fun SubscriptionPlanDto?.hasIntroductoryOffer(): Boolean {
    val date = Date()
    return if (this == null || this.introductoryPrice == null) false else
        date.before(DateTimeUtils.getDateEndOfDay(this.introductoryPrice.endDate)) && date.after(
            this.introductoryPrice.startDate
        )
}
