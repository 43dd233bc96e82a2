/*
 * Koin definition that builds a CreateFeeItemsStatusOffUseCase from the Android context registered
 * with Koin; the definition parameters are unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateFeeItemsStatusOffUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CreateFeeItemsStatusOffUseCase> {
    /**
     * androidContext() fails if Koin was started without an Android context, so this must only be
     * resolved after that setup.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateFeeItemsStatusOffUseCase =
        CreateFeeItemsStatusOffUseCase(scope.androidContext())
}
