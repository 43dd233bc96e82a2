package ie.welvitec.welvitec_android.data.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuConcessionStoreCrossRef
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity

/**
 * The menus kept on the device, one table per level of a menu.
 */
@Database(
    entities = [
        MenuEntity::class,
        MenuSectionEntity::class,
        SectionItemEntity::class,
        ItemOptionEntity::class,
        OptionElementEntity::class,
        ConcessionStoreEntity::class,
        MenuConcessionStoreCrossRef::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The version must be raised with any schema change. The destructive fallback in DaoServiceFactory
 * then drops the stored menus.
 */
abstract class MenuDatabase : RoomDatabase() {
    abstract fun menuDao(): MenuDao

    companion object {
        /**
         * The database file name. Changing it starts an empty store and leaves the old file on the
         * device.
         */
        const val NAME = "menu.db"
    }
}
