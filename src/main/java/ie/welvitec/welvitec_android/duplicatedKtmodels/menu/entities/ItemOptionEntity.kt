/*
 * Room row for one item option, linked to its section item through the section_id column, with
 * optional selection-count limits and a minimum price.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "item_option")
data class ItemOptionEntity(
    @PrimaryKey
    @ColumnInfo(name = "option_id")
    var itemOptionId: Long?,
    var name: String?,
    var masterOptionSet: Boolean,
    var displayOrder: Int?,
    var minSelectCount: Int?,
    var maxSelectCount: Int?,
    var deleted: Boolean,
    var minPrice: Double?,
    @ColumnInfo(name = "section_id")
    var sectionItemId: Long?,
)
