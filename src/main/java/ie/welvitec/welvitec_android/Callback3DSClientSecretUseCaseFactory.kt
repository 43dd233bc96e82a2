/*
 * Creates Callback3DSClientSecretUseCase on top of the SharedPreferenceRepository from the Koin
 * scope. The definition parameters are ignored, so the use case depends only on what that
 * repository holds.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Callback3DSClientSecretUseCaseFactory :
    Function2<Scope, DefinitionParameters, Callback3DSClientSecretUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = Callback3DSClientSecretUseCase(
        scope.get<SharedPreferenceRepository>()
    )
}
