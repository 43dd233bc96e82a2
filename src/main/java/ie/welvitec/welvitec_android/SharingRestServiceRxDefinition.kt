/*
 * Koin definition for SharingRestServiceRx. On resolution it fetches the unqualified Retrofit from
 * the scope and returns what ApiInitializers.createSharingRestService creates from it, ignoring
 * DefinitionParameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SharingRestServiceRxDefinition : Function2<Scope, DefinitionParameters, SharingRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createSharingRestService(retrofit)
    }
}
