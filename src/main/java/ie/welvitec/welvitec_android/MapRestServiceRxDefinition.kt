/*
 * Koin definition for MapRestServiceRx. It resolves the default, unqualified Retrofit from the
 * calling scope and lets ApiInitializers.createMapRestService build the service from it, without
 * reading parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MapRestServiceRxDefinition : Function2<Scope, DefinitionParameters, MapRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createMapRestService(retrofit)
    }
}
