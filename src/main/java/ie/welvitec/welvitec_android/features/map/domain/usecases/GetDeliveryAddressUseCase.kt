package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** The map screen's delivery address; that screen is not part of this app. */
class GetDeliveryAddressUseCase(private val appSettings: AppSettings)
