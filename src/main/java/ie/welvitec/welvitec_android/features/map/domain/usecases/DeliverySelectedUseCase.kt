package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** The map screen's choice of delivery; that screen is not part of this app. */
class DeliverySelectedUseCase(private val appSettings: AppSettings)
