/*
 * Adds checks on an Adyen checkout Action's type, matched without regard to case, so that a null
 * type makes every check false. Java callers reach these checks as static methods of
 * SubscriptionBodyModelKt.
 */
@file:JvmName("SubscriptionBodyModelKt")

package io.amuse.android.core.repository.api.model

import com.adyen.checkout.base.model.payments.response.Action

fun Action.isRedirect(): Boolean = type?.equals("redirect", ignoreCase = true) ?: false

fun Action.isThreeDS2Fingerprint(): Boolean =
    type?.equals("threeDS2Fingerprint", ignoreCase = true) ?: false

fun Action.isThreeDS2Challenge(): Boolean = type?.equals("threeDS2Challenge", ignoreCase = true) ?: false
