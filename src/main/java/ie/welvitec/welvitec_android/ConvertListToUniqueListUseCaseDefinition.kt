/*
 * Koin definition that builds a ConvertListToUniqueListUseCase around the Basket from
 * Basket.getInstance(), ignoring any definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.basket.domain.usecases.ConvertListToUniqueListUseCase
import ie.welvitec.welvitec_android.model.Basket
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConvertListToUniqueListUseCaseDefinition :
    Function2<Scope, DefinitionParameters, ConvertListToUniqueListUseCase> {
    /**
     * The basket comes from its own accessor, not from the scope, so Basket needs no Koin
     * definition for this to resolve.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ConvertListToUniqueListUseCase(Basket.getInstance())
}
