package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.dsl.module

/** The definition objects and app-wide singles that no other module registers. */
internal val DefinitionsModule = module {
    single { AppSettings.getInstance() }
    single { SchedulerProvider() }
}
