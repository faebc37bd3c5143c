// A stand-in for Customer.io's Region (io.customer.android:tracking), which no registry here
// serves: the workspace region the app names; the stand-in sends nothing to it.
package io.customer.sdk.data.model

sealed class Region {
    object US : Region()
}
