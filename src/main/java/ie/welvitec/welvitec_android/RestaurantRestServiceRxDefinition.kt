/*
 * Koin definition for RestaurantRestServiceRx. It resolves the scope's unqualified Retrofit, the
 * same binding the account, order and payment services request, and returns
 * ApiInitializers.createRestaurantRestService applied to it.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RestaurantRestServiceRxDefinition : Function2<Scope, DefinitionParameters, RestaurantRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RestaurantRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createRestaurantRestService(retrofit)
    }
}
