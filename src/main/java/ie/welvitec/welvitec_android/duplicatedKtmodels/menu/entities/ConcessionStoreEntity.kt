package ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Concession store row; its id is a String, as in MenuConcessionStoreCrossRef.
 */
@Entity(tableName = "concession_store")
data class ConcessionStoreEntity(
    @PrimaryKey
    @ColumnInfo(name = "concession_store_id")
    val concessionStoreId: String,
    val name: String?,
    val description: String?,
    val imageName: String?,
    val imageUrl: String?,
)
