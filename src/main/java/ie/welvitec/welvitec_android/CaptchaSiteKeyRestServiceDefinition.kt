/*
 * Koin definition for CaptchaSiteKeyRestService. On resolution it pulls the unqualified Retrofit
 * from the scope and returns what ApiInitializers.provideCaptchaRestService builds from it,
 * ignoring the DefinitionParameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.CaptchaSiteKeyRestService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CaptchaSiteKeyRestServiceDefinition : Function2<Scope, DefinitionParameters, CaptchaSiteKeyRestService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CaptchaSiteKeyRestService {
        return ApiInitializers.provideCaptchaRestService(scope.get<Retrofit>())
    }
}
