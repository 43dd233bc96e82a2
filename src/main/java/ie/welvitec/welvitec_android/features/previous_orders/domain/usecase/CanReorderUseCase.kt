/*
 * Decides whether a previous order can be placed again. Every item must still exist in the local
 * section-item table, and the items must convert into basket entries against the current menu
 * sections.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.SectionItemDBService
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder

class CanReorderUseCase {
     operator fun invoke(
        previousOrder: PreviousOrder,
        menuSections: List<MenuSection>
    ): Boolean {
        val sectionItemDBService = DaoServiceFactory.getInstance().getService(SectionItemDBService::class.java)
        // Items with menuItemId 0 are left out of both the database check and the basket
        // conversion.
        val itemsToRestore = previousOrder.previousOrderItemVms.filter { it.menuItemId != 0.toLong() }
        // `all` on an empty list is true, so an order with no restorable items passes this check.
        val areItemsInLocalDb = itemsToRestore.all {  sectionItemDBService.readById(it.menuItemId) != null }
        if (!areItemsInLocalDb) return false

        val basketItems = itemsToRestore.toBasketTypePreviousOrder(menuSections)
        // A non-null conversion result means the order can be reordered.
        if (basketItems != null ) return true
        return false
    }
}
