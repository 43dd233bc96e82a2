package com.amplitude.ampli

/**
 * Options sent with an event: who it is about, when it happened (ms since the epoch); null
 * leaves the analytics client's own value.
 */
data class EventOptions(
    val userId: String? = null,
    val deviceId: String? = null,
    val timestamp: Long? = null
)
