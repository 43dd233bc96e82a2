/*
 * Koin definition that builds a CreateFeeItemsUseCase from the Android context held by Koin, wired
 * the same way as the status-off variant.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateFeeItemsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CreateFeeItemsUseCase> {
    /**
     * Needs Koin started with an Android context; the parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateFeeItemsUseCase =
        CreateFeeItemsUseCase(scope.androidContext())
}
