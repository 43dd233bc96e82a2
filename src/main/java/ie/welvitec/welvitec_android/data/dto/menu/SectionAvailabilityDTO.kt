package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * When a section can be ordered from. availableTimes is a JSON array held as a string, one entry
 * per day: DayOfWeek, StartTime and Period as "H:M:S" (StartTimeEarly and PeriodEarly optional).
 */
data class SectionAvailabilityDTO(
    @SerializedName("AvailabilityMode")
    val availabilityMode: Int?,
    @SerializedName("AvailableTimes")
    val availableTimes: String?
)
