package ie.welvitec.welvitec_android.data.db

import android.content.Context
import androidx.room.Room
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.db.greendao.MenuSectionDBService
import ie.welvitec.welvitec_android.data.db.greendao.SectionItemDBService
import ie.welvitec.welvitec_android.data.db.room.MenuDao
import ie.welvitec.welvitec_android.data.db.room.MenuDatabase
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Hands out the services of the local menu store, all over one database. The screens read the
 * store on the main thread (the reads are small), so main-thread queries are allowed.
 */
class DaoServiceFactory private constructor(context: Context) {

    /**
     * With destructive fallback, a schema version change drops the stored menus instead of
     * migrating them.
     */
    private val database: MenuDatabase =
        Room.databaseBuilder(context.applicationContext, MenuDatabase::class.java, MenuDatabase.NAME)
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

    /** The store's DAO, for writing whole menus. */
    internal val menuDao: MenuDao
        get() = database.menuDao()

    /**
     * Every service wraps the same DAO. getService looks up the exact class, so a subclass of one
     * of these is not found.
     */
    private val services: Map<Class<*>, Any> = menuDao.let { dao ->
        mapOf(
            MenuDBService::class.java to MenuDBService(dao),
            MenuSectionDBService::class.java to MenuSectionDBService(dao),
            SectionItemDBService::class.java to SectionItemDBService(dao),
            ItemOptionDBService::class.java to ItemOptionDBService(dao)
        )
    }

    /**
     * The service of the given class; an unknown class throws.
     */
    fun <T> getService(serviceClass: Class<T>): T =
        serviceClass.cast(services[serviceClass] ?: throw IllegalArgumentException("No service ${serviceClass.name}"))

    companion object {
        // Volatile so that a factory set inside the lock is seen by threads that read it outside
        // the lock.
        @Volatile
        private var instance: DaoServiceFactory? = null

        /** The app-wide factory, over the application context the settings hold. */
        @JvmStatic
        fun getInstance(): DaoServiceFactory =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still build only one factory.
                instance ?: DaoServiceFactory(AppSettings.getInstance().applicationContext).also { instance = it }
            }
    }
}
