package com.amplitude.ampli

/**
 * The base of the events of the app's tracking plan (the form Ampli's generated code gives them):
 * an event type, its properties and options. eventFactory rebuilds the concrete event, so options
 * can be set on a copy.
 */
open class Event<E : Event<E>>(
    val eventType: String,
    val eventProperties: Map<String, Any>,
    val options: EventOptions?,
    private val eventFactory: (Map<String, Any>, EventOptions?) -> E
) {

    /** A copy of this event with the given options. */
    fun options(options: EventOptions): E = eventFactory(eventProperties, options)

    /**
     * Only the type and properties are printed; options are left out, so events differing only in
     * options print alike.
     */
    override fun toString(): String = "$eventType $eventProperties"
}
