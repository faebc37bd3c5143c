/*
 * Null-coalescing helpers: each returns its receiver when it is non-null, else the given fallback
 * or a per-type default. The Date default is created anew on each call, so it holds the time of
 * the call.
 */
@file:JvmName("DefaultsKt")

package io.amuse.android.util.extensions

import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.UserCategory
import java.util.Date

fun Boolean?.orDefault(boolean: Boolean = false): Boolean =
    this ?: boolean

fun Long?.orDefault(long: Long = -1): Long = this ?: long
fun HyperwalletIntegration?.orDefault(default: HyperwalletIntegration = HyperwalletIntegration.NONE): HyperwalletIntegration =
    this ?: default

fun UserCategory?.orDefault(default: UserCategory = UserCategory.DEFAULT): UserCategory =
    this ?: default

fun Date?.orDefault(default: Date = Date()): Date = this ?: default

fun Int?.orDefault(default: Int = 0): Int = this ?: default
