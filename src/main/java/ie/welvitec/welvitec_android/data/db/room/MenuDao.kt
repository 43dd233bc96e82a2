package ie.welvitec.welvitec_android.data.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ItemOptionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuConcessionStoreCrossRef
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.MenuSectionEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.SectionItemEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.ItemOptionKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.MenuKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.MenuSectionKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.SectionItemKt

/**
 * Reads and writes the stored menus. A menu is written and deleted as a whole, in one
 * transaction.
 */
@Dao
abstract class MenuDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing. Rows the new menu no longer
     * has are not removed, so rewriting a menu leaves them unless deleteWholeMenu runs first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenu(menu: MenuEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenuSections(sections: List<MenuSectionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSectionItems(items: List<SectionItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItemOptions(options: List<ItemOptionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOptionElements(elements: List<OptionElementEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConcessionStores(stores: List<ConcessionStoreEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenuConcessionStores(links: List<MenuConcessionStoreCrossRef>)

    /**
     * Everything is written in one transaction, so an exception partway leaves none of the menu
     * written.
     */
    @Transaction
    open fun insertWholeMenu(
        menu: MenuEntity,
        sections: List<MenuSectionEntity>,
        items: List<SectionItemEntity>,
        options: List<ItemOptionEntity>,
        elements: List<OptionElementEntity>,
        stores: List<ConcessionStoreEntity>,
        links: List<MenuConcessionStoreCrossRef>
    ) {
        // The menu goes in first, then each level below it in turn.
        insertMenu(menu)
        insertMenuSections(sections)
        insertSectionItems(items)
        insertItemOptions(options)
        insertOptionElements(elements)
        insertConcessionStores(stores)
        insertMenuConcessionStores(links)
    }

    /**
     * Null when the menu is not stored or has no version guid.
     */
    @Query("SELECT version_guid FROM menu WHERE menu_id = :menuId")
    abstract fun getMenuVersion(menuId: Long): String?

    @Transaction
    @Query("SELECT * FROM menu WHERE menu_id = :menuId")
    abstract fun getMenuWithRelations(menuId: Long): MenuKt?

    @Transaction
    @Query("SELECT * FROM menu_section WHERE menu_section_id = :menuSectionId")
    abstract fun getMenuSection(menuSectionId: Long): MenuSectionKt?

    @Transaction
    @Query("SELECT * FROM section_item WHERE section_id = :sectionItemId")
    abstract fun getSectionItem(sectionItemId: Long): SectionItemKt?

    @Transaction
    @Query("SELECT * FROM item_option WHERE option_id = :itemOptionId")
    abstract fun getItemOption(itemOptionId: Long): ItemOptionKt?

    @Query(
        "DELETE FROM option_element WHERE option_id IN (SELECT option_id FROM item_option WHERE section_id IN " +
            "(SELECT section_id FROM section_item WHERE menu_section_id IN " +
            "(SELECT menu_section_id FROM menu_section WHERE menu_id = :menuId)))"
    )
    /**
     * Finds its rows through item_option, section_item and menu_section, so it must run while
     * those rows still exist.
     */
    abstract fun deleteOptionElementsOfMenu(menuId: Long)

    @Query(
        "DELETE FROM item_option WHERE section_id IN (SELECT section_id FROM section_item WHERE menu_section_id IN " +
            "(SELECT menu_section_id FROM menu_section WHERE menu_id = :menuId))"
    )
    abstract fun deleteItemOptionsOfMenu(menuId: Long)

    @Query(
        "DELETE FROM section_item WHERE menu_section_id IN " +
            "(SELECT menu_section_id FROM menu_section WHERE menu_id = :menuId)"
    )
    abstract fun deleteSectionItemsOfMenu(menuId: Long)

    @Query("DELETE FROM menu_section WHERE menu_id = :menuId")
    abstract fun deleteMenuSectionsOfMenu(menuId: Long)

    @Query("DELETE FROM menu_concession_store WHERE menu_id = :menuId")
    abstract fun deleteConcessionStoreLinksOfMenu(menuId: Long)

    /** Stores no menu links to any more. */
    @Query(
        "DELETE FROM concession_store WHERE concession_store_id NOT IN " +
            "(SELECT concession_store_id FROM menu_concession_store)"
    )
    abstract fun deleteUnlinkedConcessionStores()

    @Query("DELETE FROM menu WHERE menu_id = :menuId")
    abstract fun deleteMenuRow(menuId: Long)

    /** Deletes a menu with all its sections, items, option sets and elements. */
    @Transaction
    open fun deleteWholeMenu(menuId: Long) {
        // Deletes from the deepest level up. Each query finds its rows through the level above it,
        // so deleting a parent first would leave its children behind.
        deleteOptionElementsOfMenu(menuId)
        deleteItemOptionsOfMenu(menuId)
        deleteSectionItemsOfMenu(menuId)
        deleteMenuSectionsOfMenu(menuId)
        // The links go before the sweep below. A store used only by this menu is then removed,
        // while a store another menu links to stays.
        deleteConcessionStoreLinksOfMenu(menuId)
        deleteUnlinkedConcessionStores()
        deleteMenuRow(menuId)
    }
}
