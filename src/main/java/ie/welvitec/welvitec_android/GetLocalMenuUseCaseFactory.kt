/*
 * Builds a GetLocalMenuUseCase over the MenuDBService resolved from the supplied Koin scope.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLocalMenuUseCaseFactory : Function2<Scope, DefinitionParameters, GetLocalMenuUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetLocalMenuUseCase {
        // If no MenuDBService definition exists, this lookup throws rather than returning null.
        return GetLocalMenuUseCase(scope.get<MenuDBService>())
    }
}
