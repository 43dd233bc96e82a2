package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository

/** Adds a delivery location from the map screen, which is not part of this app. */
class AddDeliveryLocationUseCase(private val addressRepository: AddressRepository)
