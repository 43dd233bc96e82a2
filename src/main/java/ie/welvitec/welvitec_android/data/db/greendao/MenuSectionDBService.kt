package ie.welvitec.welvitec_android.data.db.greendao

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.db.room.toMenuSection

/** The stored menu sections, with their items. */
class MenuSectionDBService(private val menuDao: MenuDao) {

    /**
     * A null id, or an id that is not stored, gives null.
     */
    fun readById(id: Long?): MenuSection? = id?.let { menuDao.getMenuSection(it)?.toMenuSection() }
}
