package ie.welvitec.welvitec_android.data.db.room

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.ConcessionStoreEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.entities.OptionElementEntity
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.ItemOptionKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.MenuKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.MenuSectionKt
import ie.welvitec.welvitec_android.duplicatedKtmodels.menu.relations.SectionItemKt

// The stored rows (Room entities with their relations) as the menu model the screens read. Each
// level keeps the server's display order; rows without one keep their stored order.

internal fun MenuKt.toMenu(sections: List<MenuSectionKt> = menuSections): Menu = Menu(
    id = menu.menuId,
    isoCurrency = menu.isoCurrency,
    versionGuid = menu.versionGuid,
    menuSections = sections.sortedBy { it.menuSectionEntity.displayOrder ?: Int.MAX_VALUE }.map { it.toMenuSection() },
    concessionStores = concessionStores.map { it.toConcessionStore() }
)

/**
 * Items without a display order sort after all the others. sortedBy is stable, so equal orders
 * keep their stored order.
 */
internal fun MenuSectionKt.toMenuSection(): MenuSection = with(menuSectionEntity) {
    MenuSection(
        id = menuSectionId,
        name = name,
        description = description,
        displayOrder = displayOrder,
        deleted = deleted,
        available = available,
        hiddenFromUsers = hiddenFromUsers,
        availabilityMode = availabilityMode,
        availableTimes = availabileTimes,
        concessionStoreId = concessionStoreId,
        menuId = menuId,
        sectionItems = sectionItems.orEmpty()
            .sortedBy { it.sectionItemEntity.displayOrder ?: Int.MAX_VALUE }
            .map { it.toSectionItem() }
    )
}

/**
 * Option sets keep the order in which they were read and are not sorted.
 */
internal fun SectionItemKt.toSectionItem(): SectionItem = with(sectionItemEntity) {
    SectionItem(
        id = sectionId,
        name = name,
        description = description,
        price = price,
        displayOrder = displayOrder,
        deleted = deleted,
        alcohol = alcohol,
        available = available,
        ratio = ratio,
        imageUrl = imageUrl,
        canIncreasePrice = priceCanIncrease,
        taxValue = taxValue,
        cellLayoutType = cellLayoutType,
        actualPrice = actualPrice,
        menuSectionId = menuSectionId,
        itemOptions = itemOptions.orEmpty().map { it.toItemOption() }
    )
}

/**
 * Elements are sorted by displayOrder; sortedBy is stable, so ties keep their stored order.
 */
internal fun ItemOptionKt.toItemOption(): ItemOption = with(itemOptionEntity) {
    ItemOption(
        id = itemOptionId,
        name = name,
        masterOptionSet = masterOptionSet,
        displayOrder = displayOrder,
        minSelectCount = minSelectCount,
        maxSelectCount = maxSelectCount,
        deleted = deleted,
        minPrice = minPrice,
        sectionItemId = sectionItemId,
        optionElements = optionElementEntity.orEmpty().sortedBy { it.displayOrder }.map { it.toOptionElement() }
    )
}

/**
 * The entity's names differ from the model's (imageurl, nextOption), so a rename on either side
 * must be carried over here.
 */
internal fun OptionElementEntity.toOptionElement(): OptionElement = OptionElement(
    id = optionElementId,
    name = name,
    price = price,
    available = available,
    displayOrder = displayOrder,
    deleted = deleted,
    ratio = ratio,
    imageUrl = imageurl,
    nextOptionSet = nextOption,
    taxValue = taxValue,
    cellLayoutType = cellLayoutType,
    itemOptionId = itemOptionId
)

/**
 * openingHoursText is never filled from the stored row, so a store read back from the database has
 * none.
 */
internal fun ConcessionStoreEntity.toConcessionStore(): ConcessionStore = ConcessionStore(
    id = concessionStoreId,
    name = name,
    description = description,
    openingHoursText = null,
    imageUrl = imageUrl
)
