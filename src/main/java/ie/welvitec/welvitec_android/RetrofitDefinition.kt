/*
 * Koin definition that builds the unqualified Retrofit through NetworkClient.provideRetrofit. A
 * Context binding must therefore be resolvable in the scope, or this resolution fails.
 */
package ie.welvitec.welvitec_android

import android.content.Context
import ie.welvitec.welvitec_android.common.network.NetworkClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        return NetworkClient.provideRetrofit(scope.get<Context>())
    }
}
