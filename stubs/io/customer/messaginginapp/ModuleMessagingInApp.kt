// A stand-in for Customer.io's in-app messaging module (io.customer.android:messaging-in-app),
// which no registry here serves: no in-app messages are shown.
package io.customer.messaginginapp

import io.customer.sdk.module.CustomerIOModule

class ModuleMessagingInApp : CustomerIOModule
