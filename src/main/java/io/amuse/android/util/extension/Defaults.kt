/*
 * Null-coalescing helpers: each one returns the receiver when it is non-null, and otherwise the
 * argument or that type's fallback.
 */
package io.amuse.android.util.extension

import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.UserCategory
import java.util.Date

/* Defaults */

fun Int?.orDefault(default: Int = 0) = this ?: default

/**
 * Unlike the Int version, a missing Long falls back to -1 rather than 0.
 */
fun Long?.orDefault(default: Long = -1) = this ?: default

fun HyperwalletIntegration?.orDefault(default: HyperwalletIntegration = HyperwalletIntegration.NONE) = this ?: default

fun UserCategory?.orDefault(default: UserCategory = UserCategory.DEFAULT) = this ?: default

/**
 * The default Date() is created on each call, so a null becomes the current time.
 */
fun Date?.orDefault(default: Date = Date()) = this ?: default

fun Boolean?.orDefault(default: Boolean = false) = this ?: default
