/*
 * An event with no data, posted to the bus after a 401 response.
 */
package io.amuse.android.data.network.interceptor.logout

import io.amuse.android.util.rx.BaseRxBusEvent

class LogoutEvent : BaseRxBusEvent()
