/*
 * Builds SubmitDeliveryAddressFormUseCase from the AddressRepository and the
 * DeliveryLocationFormDTOMapper in the Koin scope. The mapper is the DTO mapper, distinct from the
 * DeliveryAddressFormMapper that the form-loading use case uses.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SubmitDeliveryAddressFormUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitDeliveryAddressFormUseCaseFactory : Function2<Scope, DefinitionParameters, SubmitDeliveryAddressFormUseCase> {
    /**
     * The definition parameters are ignored, and both dependencies are resolved in this fixed
     * positional order.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = SubmitDeliveryAddressFormUseCase(
        scope.get<AddressRepository>(),
        scope.get<DeliveryLocationFormDTOMapper>()
    )
}
