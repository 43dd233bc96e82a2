/*
 * Describes one order status as Gson reads it from JSON; every field except isError may be null.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property timeMessage is bound to the EstimatedCompletionDescription JSON key, not to
 * a key of its own name.
 */
data class OrderStatusDto(
    @SerializedName("StatusId")
    val statusId: String?,
    @SerializedName("StatusName")
    val statusName: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    @SerializedName("StatusPosition")
    val statusPosition: Int?,
    @SerializedName("TotalStatuses")
    val totalStatuses: Int?,
    @SerializedName("EstimatedCompletionDescription")
    val timeMessage: String?,
    @SerializedName("IsError")
    val isError: Boolean
)
