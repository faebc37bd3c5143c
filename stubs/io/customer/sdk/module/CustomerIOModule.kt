// A stand-in for Customer.io's module interface (io.customer.android:tracking), which no registry
// here serves.
package io.customer.sdk.module

interface CustomerIOModule
