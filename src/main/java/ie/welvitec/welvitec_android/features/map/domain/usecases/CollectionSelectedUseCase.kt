package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** The map screen's choice of collection; that screen is not part of this app. */
class CollectionSelectedUseCase(private val appSettings: AppSettings)
