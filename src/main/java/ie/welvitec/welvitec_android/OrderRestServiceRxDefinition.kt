/*
 * Koin definition for OrderRestServiceRx. When invoked, it takes the unqualified Retrofit from the
 * scope and returns the result of ApiInitializers.createOrderRestService, and the
 * DefinitionParameters are left unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OrderRestServiceRxDefinition : Function2<Scope, DefinitionParameters, OrderRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createOrderRestService(retrofit)
    }
}
