/*
 * Room entity for one option element row, linked to its option through the option_id column, with
 * helpers that read validity, availability and next-option state from the stored fields.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "option_element")
data class OptionElementEntity(
    @PrimaryKey
    var optionElementId: Long?,
    var name: String?,
    var price: Double?,
    var available: Boolean,
    var displayOrder: Int,
    var deleted: Boolean,
    var ratio: Double,
    var imageurl: String?,
    var nextOption: Long?,
    var taxValue: Double,
    var cellLayoutType: Int,
    @ColumnInfo(name = "option_id")
    var itemOptionId: Long
) {

    fun hasSpecificNextOptionSet(): Boolean = nextOption != null

    val isValid: Boolean get() = !name.isNullOrEmpty()


    /**
     * Marked Ignore so Room stores no column for it; true only when not deleted and available.
     */
    @get:Ignore
    val isAvailable get() = !deleted && available
}
