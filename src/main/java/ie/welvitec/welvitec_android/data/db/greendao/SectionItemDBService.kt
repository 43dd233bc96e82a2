package ie.welvitec.welvitec_android.data.db.greendao

import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.db.room.toSectionItem

/** The stored dishes, with their option sets. */
class SectionItemDBService(private val menuDao: MenuDao) {

    /**
     * A null id, or an id that is not stored, gives null.
     */
    fun readById(id: Long?): SectionItem? = id?.let { menuDao.getSectionItem(it)?.toSectionItem() }
}
