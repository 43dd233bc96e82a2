/*
 * Koin definition that returns the Retrofit from NetworkClient.provideGeoCodingRetrofit. Unlike
 * RetrofitDefinition, it resolves nothing from the scope and ignores its parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.NetworkClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GeoCodingRetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        return NetworkClient.provideGeoCodingRetrofit()
    }
}
