package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.repository.MapRepository

/** The map screen's delivery location; that screen is not part of this app. */
class GetDeliveryLocationUseCase(private val mapRepository: MapRepository)
