package ie.welvitec.welvitec_android

import android.app.Application
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber

/** Loads the settings and starts Koin with the app's modules before any screen opens. */
class WelvitecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // A tree is planted only when none is, so a second run of onCreate in the process does not
        // log each message twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // This must come before startKoin, since definitions read AppSettings.getInstance().
        AppSettings.init(this)
        val di = DI(this)
        startKoin {
            androidContext(this@WelvitecApplication)
            modules(
                module { RestModuleConfig(di)(this) },
                RepositoriesModule,
                UseCasesDefinitions(di).useCases,
                module { DiViewModelsModule(di)(this) },
                DefinitionsModule
            )
        }
    }
}
