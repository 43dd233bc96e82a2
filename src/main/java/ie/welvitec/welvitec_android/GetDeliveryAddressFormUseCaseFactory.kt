/*
 * Assembles GetDeliveryAddressFormUseCase from four dependencies in the Koin scope: the address
 * repository, the form mapper, and the white-label id and device language use cases. The arguments
 * are positional, so their order must match the constructor.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressFormMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeviceLanguageUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetWhiteLabelIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeliveryAddressFormUseCaseFactory : Function2<Scope, DefinitionParameters, GetDeliveryAddressFormUseCase> {
    /**
     * Both nested use cases must already be registered in this scope, as their own factories can
     * provide. Otherwise scope.get throws when this use case is created, and the definition
     * parameters are never consulted.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = GetDeliveryAddressFormUseCase(
        scope.get<AddressRepository>(),
        scope.get<DeliveryAddressFormMapper>(),
        scope.get<GetWhiteLabelIdUseCase>(),
        scope.get<GetDeviceLanguageUseCase>()
    )
}
