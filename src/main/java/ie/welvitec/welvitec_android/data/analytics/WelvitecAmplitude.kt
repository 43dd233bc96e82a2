package ie.welvitec.welvitec_android.data.analytics

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.ampli.Event
import org.json.JSONObject
import timber.log.Timber

/**
 * Hands the app's tracking-plan events to the Amplitude SDK. Events are sent only once the client
 * was initialised with an API key (the SDK drops them before that); each is also logged.
 */
class WelvitecAmplitude(private val client: AmplitudeClient = Amplitude.getInstance()) {

    fun track(event: Event<*>) {
        Timber.tag(TAG).d("track %s", event)
        val properties = JSONObject(event.eventProperties)
        val options = event.options
        // The user id is set before the event is logged, so the event carries it.
        if (options?.userId != null) client.setUserId(options.userId)
        if (options?.timestamp != null) {
            // The event's own timestamp replaces the time of logging. The last argument false
            // marks the event as part of the session.
            client.logEvent(event.eventType, properties, null, options.timestamp, false)
        } else {
            client.logEvent(event.eventType, properties)
        }
    }

    fun track(eventType: String, eventProperties: Map<String, Any?> = emptyMap()) {
        Timber.tag(TAG).d("track %s %s", eventType, eventProperties)
        // Properties with a null value are left out of the event.
        client.logEvent(eventType, JSONObject(eventProperties.filterValues { it != null }))
    }

    /** Ties the events that follow to the user. */
    fun identify(userId: String) {
        Timber.tag(TAG).d("identify %s", userId)
        client.setUserId(userId)
    }

    /** Events that follow are no longer tied to the user. */
    fun reset() {
        Timber.tag(TAG).d("reset user")
        client.setUserId(null)
    }

    private companion object {
        const val TAG = "WelvitecAmplitude"
    }
}
