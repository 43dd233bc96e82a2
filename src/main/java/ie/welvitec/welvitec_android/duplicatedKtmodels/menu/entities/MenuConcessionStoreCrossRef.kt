/*
 * Join table between menus and concession stores; the composite primary key lets each menu and
 * store pair appear only once.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "menu_concession_store", primaryKeys = ["menu_id", "concession_store_id"])
data class MenuConcessionStoreCrossRef(
    @ColumnInfo(name = "menu_id")
    val menuId: Long,
    @ColumnInfo(name = "concession_store_id")
    val concessionStoreId: String,
)
