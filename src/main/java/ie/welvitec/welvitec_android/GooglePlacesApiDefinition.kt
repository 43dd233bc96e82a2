/*
 * Koin definition for GooglePlacesApi. It passes the unqualified Retrofit from the scope, not the
 * "geocoding"-qualified one, to ApiInitializers.provideGooglePlacesApi.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.api.ApiInitializers
import ie.welvitec.welvitec_android.data.api.GooglePlacesApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GooglePlacesApiDefinition : Function2<Scope, DefinitionParameters, GooglePlacesApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GooglePlacesApi {
        return ApiInitializers.provideGooglePlacesApi(scope.get<Retrofit>())
    }
}
