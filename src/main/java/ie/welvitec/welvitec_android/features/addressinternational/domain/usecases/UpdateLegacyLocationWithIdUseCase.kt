package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository

/**
 * Registered with the other address use cases; nothing in the app calls it yet, so it declares no
 * operation.
 */
@Suppress("unused")
class UpdateLegacyLocationWithIdUseCase(private val addressRepository: AddressRepository)
