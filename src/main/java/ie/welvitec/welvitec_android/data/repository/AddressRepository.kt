package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AddressRestService

/**
 * The user's saved delivery locations and address forms on the backend. Its calls are the ones
 * the address use cases make of AddressRestService.
 */
class AddressRepository(private val addressRestService: AddressRestService)
