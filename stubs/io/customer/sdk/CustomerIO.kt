// A stand-in for the Customer.io SDK (io.customer.android:tracking), which no registry here
// serves. Nothing goes over the network: identify, clearIdentify, screen and deleteDeviceToken
// are recorded in memory, where tests can read them. The builder's options are taken and change
// nothing, as nothing is sent; build() makes the instance that instance() returns.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.data.model.Region
import io.customer.sdk.module.CustomerIOModule

class CustomerIO private constructor() {
    private val recordedScreens = mutableListOf<String>()

    /** The profile named by the last identify, or null when none is identified. */
    @Volatile
    var identifier: String? = null
        private set

    /** Whether deleteDeviceToken was called. */
    @Volatile
    var deviceTokenDeleted: Boolean = false
        private set

    /** The screen names sent, oldest first. */
    val screens: List<String>
        get() = synchronized(recordedScreens) { recordedScreens.toList() }

    fun identify(identifier: String) {
        this.identifier = identifier
    }

    fun clearIdentify() {
        identifier = null
    }

    fun screen(name: String) {
        synchronized(recordedScreens) { recordedScreens.add(name) }
    }

    fun deleteDeviceToken() {
        deviceTokenDeleted = true
    }

    class Builder(
        siteId: String,
        apiKey: String,
        region: Region = Region.US,
        application: Application,
    ) {
        fun addCustomerIOModule(module: CustomerIOModule): Builder = this

        fun autoTrackScreenViews(shouldTrackScreenViews: Boolean): Builder = this

        fun setRequestTimeout(timeout: Long): Builder = this

        fun setRegion(region: Region): Builder = this

        fun build(): CustomerIO = CustomerIO().also { instance = it }
    }

    companion object {
        @Volatile
        private var instance: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO =
            instance ?: throw IllegalStateException("CustomerIO is not initialized: build one with CustomerIO.Builder first")
    }
}
