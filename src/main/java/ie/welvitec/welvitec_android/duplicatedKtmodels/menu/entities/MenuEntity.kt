/*
 * Room row for a menu, keyed by menu_id, holding an iso_currency string and a version_guid that
 * defaults to null when it is omitted.
 */
package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "menu")
data class MenuEntity(
    @PrimaryKey
    @ColumnInfo(name = "menu_id")
    var menuId: Long?,
    @ColumnInfo(name = "iso_currency")
    var isoCurrency: String?,
    @ColumnInfo(name = "version_guid")
    var versionGuid: String? = null,
)
