/*
 * Room entity for one menu section row, keyed by menu_section_id and linked to its menu by
 * menu_id, whose availability times are kept as a raw JSON string. availableTimesParsed turns that
 * string into BusinessHours values, one per array entry, and uses getTime to read each of the four
 * time fields.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "menu_section")
data class MenuSectionEntity(
    @PrimaryKey
    @ColumnInfo(name = "menu_section_id")
    var menuSectionId: Long?,
    var name: String?,
    var description: String?,
    var displayOrder: Int?,
    var deleted: Boolean,
    var available: Boolean,
    var hiddenFromUsers: Boolean,
    var availabilityMode: Int? = 0,
    var availabileTimes: String?,
    var concessionStoreId: String?,
    @ColumnInfo(name = "menu_id")
    var menuId: Long?
) {

    /**
     * Re-parsed on every read with no caching; any JSONException, including one raised inside
     * getTime, is rethrown as a RuntimeException.
     */
    val availableTimesParsed: List<BusinessHours> get() =
        try {
            val array = JSONArray(availabileTimes);
            (0 until array.length()).map{
                array.getJSONObject(it).run{
                    BusinessHours(
                        getInt("DayOfWeek"),
                        getTime("StartTime"),
                        getTime("Period"),
                        getTime("StartTimeEarly"),
                        getTime("PeriodEarly")
                    )
                }
            }
        } catch (x : JSONException) {
            throw RuntimeException("Invalid AvailableTimes json");
        }

    data class BusinessHours(
        val dayOfWeek : Int,
        val startTime : Time?,
        val period : Time?,
        val earlyStartTime : Time?,
        val earlyPeriod : Time?
        )

    data class Time(
        val hour : Int,
        val min : Int,
        val sec : Int
    )

    private fun JSONObject.getTime(key: String): Time? {
        /**
         * A missing key and an explicit JSON null both give a null Time.
         */
        if (!has(key) || isNull(key))
            return null

        val value = get(key)
        if(value is String){
            try{
                // A string such as "08:30:00" becomes Time(8, 30, 0); fewer than three parts or a
                // non-number part throws, which is swallowed here.
                val parts = value.split(":").toTypedArray()
                return Time(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]))
            }catch (x : Exception){
                //We got something that wasn't really a time serialised the way we are expecting. Ignoring.
            }
        }

        /**
         * Reached for object values such as {"Hours":8,"Minutes":30,"Seconds":0}, and also after a
         * string failed to parse, where getJSONObject throws on the string value.
         */
        return getJSONObject(key).run{
            Time(
                getInt("Hours"),
                getInt("Minutes"),
                getInt("Seconds")
            )
        }
    }
}
