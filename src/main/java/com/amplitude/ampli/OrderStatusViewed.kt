/*
 * Builds the "Order Status Viewed" analytics event, whose property map holds only the arguments
 * that were not null. The public constructor filters those arguments and hands the finished map to
 * the private one, which passes it, with a reference to itself, to Event.
 */
package com.amplitude.ampli

/**
 * Outside code reaches this only through the secondary constructor, which passes no options. For
 * example, OrderStatusViewed(orderId = 5) produces the map {orderId=5}.
 */
class OrderStatusViewed private constructor(
    eventProperties: Map<String, Any>,
    options: EventOptions? = null,
) : Event<OrderStatusViewed>("Order Status Viewed", eventProperties, options, ::OrderStatusViewed) {
    /**
     * Only properties that are not null are added to the event.
     */
    constructor(
        orderId: Int? = null,
        orderStatus: String? = null,
        statusPosition: Int? = null,
        totalStatuses: Int? = null,
    ) : this(
        eventProperties = mapOf(
            *(if (orderId != null) arrayOf("orderId" to orderId) else arrayOf()),
            *(if (orderStatus != null) arrayOf("orderStatus" to orderStatus) else arrayOf()),
            *(if (statusPosition != null) arrayOf("statusPosition" to statusPosition) else arrayOf()),
            *(if (totalStatuses != null) arrayOf("totalStatuses" to totalStatuses) else arrayOf()),
        ),
    )
}
