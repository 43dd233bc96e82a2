/*
 * Koin definition for AddressRestService. It looks up the resolving scope's unqualified Retrofit
 * and hands it to ApiInitializers.provideAddressRestService, and it never reads any parameters
 * passed at injection time.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.AddressRestService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AddressRestServiceDefinition : Function2<Scope, DefinitionParameters, AddressRestService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressRestService {
        return ApiInitializers.provideAddressRestService(scope.get<Retrofit>())
    }
}
