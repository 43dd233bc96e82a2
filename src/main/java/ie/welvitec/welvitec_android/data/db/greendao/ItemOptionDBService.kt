package ie.welvitec.welvitec_android.data.db.greendao

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.db.room.toItemOption

/** The stored option sets, with their elements. */
class ItemOptionDBService(private val menuDao: MenuDao) {

    /**
     * A null id, or an id that is not stored, gives null.
     */
    fun readById(id: Long?): ItemOption? = id?.let { menuDao.getItemOption(it)?.toItemOption() }
}
