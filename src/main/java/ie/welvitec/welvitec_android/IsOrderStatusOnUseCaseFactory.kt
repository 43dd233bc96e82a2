/*
 * Builds an IsOrderStatusOnUseCase from the AppSettings resolved in the given Koin scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsOrderStatusOnUseCaseFactory : Function2<Scope, DefinitionParameters, IsOrderStatusOnUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): IsOrderStatusOnUseCase {
        // AppSettings is taken from the scope here, so the instance that scope registers is the
        // one used.
        return IsOrderStatusOnUseCase(scope.get<AppSettings>())
    }
}
