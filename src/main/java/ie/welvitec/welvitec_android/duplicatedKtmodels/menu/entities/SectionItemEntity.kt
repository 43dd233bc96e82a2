/*
 * Describes one menu item both as a row of the section_item table and as a parsed JSON object.
 * Each field maps to a column, and most fields also map to a JSON key through SerializedName.
 * section_id is the primary key, and SectionItemKt matches item options on it. menu_section_id is
 * the column MenuSectionKt groups items by. menu_section_id, actual_price and is_available carry
 * no SerializedName.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room stores each instance as one section_item row keyed by sectionId, so two items sharing a
 * section_id collide, and the inserting DAO's conflict strategy decides the outcome; available
 * defaults to true when the constructor omits it.
 */
@Entity(tableName = "section_item")
data class SectionItemEntity(
    @SerializedName("SectionId")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "section_id")
    var sectionId: Long?,

    @SerializedName("Name")
    @Expose
    @ColumnInfo(name = "name")
    var name: String?,

    @SerializedName("Description")
    @Expose
    @ColumnInfo(name = "description")
    var description: String?,

    @SerializedName("Price")
    @Expose
    @ColumnInfo(name = "price")
    var price: Double?,

    @SerializedName("DisplayOrder")
    @Expose
    @ColumnInfo(name = "display_order")
    var displayOrder: Int?,

    @SerializedName("Deleted")
    @Expose
    @ColumnInfo(name = "deleted")
    var deleted: Boolean,

    @SerializedName("Alcohol")
    @Expose
    @ColumnInfo(name = "is_alcohol")
    var alcohol: Boolean,

    // Field ONLY for UI logic purpose
    @ColumnInfo(name = "is_available")
    var available: Boolean = true, // By default every section item is available

    @SerializedName("Ratio")
    @Expose
    @ColumnInfo(name = "ratio")
    var ratio: Double?,

    @SerializedName("ImageUrl")
    @Expose
    @ColumnInfo(name = "image_url")
    var imageUrl: String?,

    // Indicates that options may increase the base price of the item
    @SerializedName("PriceCanIncrease")
    @ColumnInfo(name = "price_can_increase")
    var priceCanIncrease: Boolean,

    @SerializedName("TaxValue")
    @ColumnInfo(name = "tax_value")
    var taxValue: Double?,

    // UI logic purpose: layout type of the item cell
    @SerializedName("LayoutType")
    @ColumnInfo(name = "cell_layout_type")
    var cellLayoutType: Int?,

    // Price with discount applied
    @ColumnInfo(name = "actual_price")
    var actualPrice: Double?,

    @ColumnInfo(name = "menu_section_id")
    var menuSectionId: Long?
)
