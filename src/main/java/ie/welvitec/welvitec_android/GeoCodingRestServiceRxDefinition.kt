/*
 * Koin definition for GeoCodingRestServiceRx, built by ApiInitializers.createGeoCodingRestService
 * from a qualified Retrofit.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.GeoCodingRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GeoCodingRestServiceRxDefinition : Function2<Scope, DefinitionParameters, GeoCodingRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoCodingRestServiceRx {
        // The named("geocoding") qualifier selects a Retrofit binding separate from the
        // unqualified one the other services use. Koin fails the lookup if nothing is registered
        // under that name.
        val retrofit = scope.get<Retrofit>(named("geocoding"))
        return ApiInitializers.createGeoCodingRestService(retrofit)
    }
}
