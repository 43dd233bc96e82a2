package ie.welvitec.welvitec_android.view.pre_order_view_slots

import com.google.gson.annotations.SerializedName

/**
 * A time window an order can be pre-ordered for; both ends are local date-times in ISO form
 * (yyyy-MM-ddTHH:mm:ss) at the restaurant.
 */
data class DeliverySlot(
    @SerializedName("StartTime")
    val startTime: String,
    @SerializedName("EndTime")
    val endTime: String
)
