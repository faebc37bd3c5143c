package io.amuse.android.misc.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.util.extensions.getAnalytics

/**
 * Sends each event at most once for as long as this instance lives, unless forced.
 */
class AppAnalyticsWrapper : DefaultLifecycleObserver {

    /**
     * Holds only event names, so the same event with other properties still counts as already
     * sent.
     */
    private val setOfTriggeredEvents: HashSet<String> = hashSetOf() // events already triggered

    /**
     * Clearing on destroy lets events fire again once the observed lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        setOfTriggeredEvents.clear()
    }
    fun tagAnalyticsEvent(dispatchWrapper: DispatchWrapper,
              event: String,
              mapOfProperties: Map<String, Any> = mapOf(),
              force: Boolean = false) {
        // add returns false for a name already in the set; force skips the check but still records
        // the name.
        if (force || setOfTriggeredEvents.add(event)) {
            dispatchWrapper.dispatch(AnalyticsAction.TrackEvent(event, mapOfProperties))
        }
    }

    /**
     * Writes "signup_path" into the map it is given, so a map passed by the caller is changed in
     * place.
     */
    fun tagSignupEvent(
        dispatchWrapper: DispatchWrapper,
        event: String,
        propertiesMap: MutableMap<String, Any> = mutableMapOf(),
        isInvite: Boolean = false
    ) {
        if (isInvite) {
            propertiesMap["signup_path"] = "invite"
        } else {
            propertiesMap["signup_path"] = "regular"
        }

        tagAnalyticsEvent(dispatchWrapper, event, propertiesMap)
    }

    /**
     * Older form, for the View-based signup pages that hold no DispatchWrapper: sets "signup_path"
     * the same way and, once per event name, sends the event to the app's AppAnalytics, where the
     * store's TrackEvent action ends up too (AnalyticsRepository); null values are left out.
     */
    fun tagSignupEvent(
        event: String,
        propertiesMap: MutableMap<String, Any?> = mutableMapOf(),
        isInvitation: Boolean = false
    ) {
        propertiesMap["signup_path"] = if (isInvitation) "invite" else "regular"
        if (setOfTriggeredEvents.add(event)) {
            getAnalytics().trackEvent(
                event,
                propertiesMap.filterValues { it != null }.mapValues { it.value.toString() }
            )
        }
    }
}
