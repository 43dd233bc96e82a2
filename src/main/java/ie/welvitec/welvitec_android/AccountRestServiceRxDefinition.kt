/*
 * Koin definition for AccountRestServiceRx. When Koin resolves it, the unqualified Retrofit is
 * fetched from the calling scope and passed to ApiInitializers.createAccountRestService, and the
 * DefinitionParameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AccountRestServiceRxDefinition : Function2<Scope, DefinitionParameters, AccountRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createAccountRestService(retrofit)
    }
}
