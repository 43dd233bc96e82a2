package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.repository.AddressRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; resolving fails unless AddressRestService is bound in Koin.
 */
internal object AddressRepositoryDefinition : Function2<Scope, DefinitionParameters, AddressRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressRepository {
        return AddressRepository(scope.get<AddressRestService>())
    }
}
