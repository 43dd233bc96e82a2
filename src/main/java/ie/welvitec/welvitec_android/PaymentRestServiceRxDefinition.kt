/*
 * Koin definition for PaymentRestServiceRx. The scope supplies the unqualified Retrofit, which is
 * passed straight to ApiInitializers.createPaymentRestService, and any injection-time parameters
 * are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentRestServiceRxDefinition : Function2<Scope, DefinitionParameters, PaymentRestServiceRx> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentRestServiceRx {
        val retrofit = scope.get<Retrofit>()
        return ApiInitializers.createPaymentRestService(retrofit)
    }
}
